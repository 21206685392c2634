/*
 * Binds the activity_routine_detail layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and calls bind. bind looks up ten required children in order, takes one more
 * field from the root itself, and calls the constructor only when every lookup succeeded. The
 * first id found missing is named in a NullPointerException. Fields are final and assigned once.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityRoutineDetailBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind casts the view it receives, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final MaterialButton button;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final RoundedImageView roundedImageView;
  @NonNull
  public final AppCompatImageView imageView2;
  /**
   * This is the same object as rootLayout. bind assigns the root view here without any lookup.
   */
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final MaterialButton button2;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final WebView webView;
  /**
   * The parameters follow the order of the lookups in bind, not the order of the field
   * declarations, so the call in bind must keep matching this list.
   */
  private ActivityRoutineDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull WebView webView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imageView, @NonNull RoundedImageView roundedImageView,
      @NonNull AppCompatImageView imageView2, @NonNull LinearLayout layout,
      @NonNull MaterialButton button2, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull Barrier barrier, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.button = button;
    this.imageView = imageView;
    this.roundedImageView = roundedImageView;
    this.imageView2 = imageView2;
    this.layout = layout;
    this.button2 = button2;
    this.scrollView = scrollView;
    this.textView = textView;
    this.barrier = barrier;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRoutineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added with addView, which
   * requires a non-null parent, and bind then runs on the attached root.
   */
  @NonNull
  public static ActivityRoutineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_routine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutineDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in this order, and the first null breaks to the throw with id still set to that
    // view's id. The web view is checked first, so its absence is reported even if others are
    // missing too.
    missingId: {
      id = 2131362381;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imgGym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.imageView22;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Filled from the root itself, so id keeps its previous value. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.button22;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.barrier5;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all ten lookups returned non-null.
      return new ActivityRoutineDetailBinding((LinearLayout) rootView, webView, button, imageView,
          roundedImageView, imageView2, layout, button2, scrollView, textView, barrier, toolbar);
    }
    // Only a break reaches this. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
