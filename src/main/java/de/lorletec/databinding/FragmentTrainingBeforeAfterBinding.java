/*
 * Holds typed references to the children of the fragment_training_before_after layout, whose root
 * must be a FrameLayout. inflate builds the tree and hands it to bind; bind looks up twelve
 * children by ID in a fixed order, throws naming the first ID it cannot find, and otherwise passes
 * all of them to the private constructor, so every field is non-null once an instance exists. The
 * tree holds two image buttons, two frame layouts, four image views, two progress bars and two
 * text views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrainingBeforeAfterBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to FrameLayout; frameLayout1 and frameLayout2 are separate
   * children found by ID, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButton1;

  @NonNull
  public final AppCompatImageButton imageButton2;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * imageView1 reads R.id.imageView12 and imageView2 reads R.id.imageView23; imageView1 and
   * imageView3 are plain ImageView while imageView2 and imageView4 are AppCompatImageView, so the
   * casts in bind require those kinds or subclasses at the matching IDs.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * textView1 is read from R.id.textView16 and textView2 from R.id.textView27.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameter order follows the lookup sequence in bind, not the field order; several parameters
   * share a type, so a reordered call would still compile and mix up the views.
   */
  private FragmentTrainingBeforeAfterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton imageButton1, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageButton imageButton2,
      @NonNull ImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageButton1 = imageButton1;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.imageButton2 = imageButton2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBeforeAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; the false
   * passed to the inflater only borrows parent for layout parameters.
   */
  @NonNull
  public static FragmentTrainingBeforeAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_before_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBeforeAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing ID there for the error
    // message below.
    missingId: {
      id = R.id.imageButton1;
      AppCompatImageButton imageButton1 = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      AppCompatImageButton imageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view of the expected type.
      return new FragmentTrainingBeforeAfterBinding((FrameLayout) rootView, imageButton1,
          frameLayout1, frameLayout2, imageButton2, imageView1, imageView2, imageView3, imageView4,
          progressBar1, progressBar2, textView1, textView2);
    }
    // Example: without R.id.progressBar2 in the layout, the nine earlier lookups succeed, id is
    // R.id.progressBar2 at the break, the two text view lookups never run, and the
    // NullPointerException carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
