/*
 * Inflates or wraps the frame_foodplan_ai layout and binds a button, a rounded image, two text
 * views and three image views into public fields. bind looks up the children by ID in a fixed
 * order and throws a NullPointerException naming the first one missing. The ConstraintLayout root
 * is exposed both by getRoot and by constraintContainer. The local names in bind are numbered
 * differently from the fields, so the constructor's argument positions decide which view each
 * field gets.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

public final class FrameFoodplanAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with ID foodplanButton.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Typed as RoundedImageView, so a view with ID roundedImage of an incompatible class fails its
   * lookup with a ClassCastException rather than at the null check.
   */
  @NonNull
  public final RoundedImageView roundedImage;

  /**
   * Holds the view with ID foodplanText; textView2 holds foodplanText2.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Holds the view with ID foodplanImage; imageView2 and imageView3 hold foodplanImage2 and
   * foodplanImage3.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * The root itself, cast in bind rather than searched for, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  private FrameFoodplanAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull RoundedImageView roundedImage,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull ConstraintLayout constraintContainer) {
    this.rootView = rootView;
    this.button = button;
    this.roundedImage = roundedImage;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.constraintContainer = constraintContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFoodplanAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFoodplanAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps bind working on the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frame_foodplan_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFoodplanAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foodplanButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.roundedImage;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.foodplanText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.foodplanText2;
      AppCompatTextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.foodplanImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.foodplanImage2;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.foodplanImage3;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another type, and only after all seven
      // lookups have succeeded.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      // By position, textView0 becomes the textView2 field, and imageView1 and imageView2 become
      // imageView2 and imageView3.
      return new FrameFoodplanAiBinding((ConstraintLayout) rootView, button, roundedImage, textView,
          textView0, imageView, imageView1, imageView2, constraintContainer);
    }
    // id holds the ID of the failed lookup, which is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
