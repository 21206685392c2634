/*
 * Binds the activity_scoring_detail layout, rooted at a LinearLayout, to eighteen typed child
 * fields. inflate builds the tree and calls bind. bind looks up each child by id in a fixed order
 * and builds the binding only if all were found. A missing view aborts at its id with a
 * NullPointerException naming it. The layout helpers (two barriers, a guideline and a space) are
 * looked up and required just like visible views. Every field is final and set once.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import de.lorletec.R;
import de.lorletec.view.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScoringDetailBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. bind gets it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final Barrier barrier2;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final AppCompatImageView imageView2;
  @NonNull
  public final AppCompatImageView imageView3;
  /**
   * This ConstraintLayout is a child found under R.id.layout, not the root view.
   */
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Typed as the app's BaseRatingBar. The lookup casts to that type, so the view with this id must
   * be one.
   */
  @NonNull
  public final BaseRatingBar ratingBar;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final AppCompatTextView textView3;
  @NonNull
  public final AppCompatTextView textView4;
  @NonNull
  public final AppCompatTextView textView5;
  /**
   * Filled from the view with id R.id.progressIndicator, cast to ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final Space space;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView textView1;
  /**
   * The parameter order follows the lookups in bind, which must pass the arguments in exactly this
   * order.
   */
  private ActivityScoringDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView textView, @NonNull Guideline guideline, @NonNull TextView textView1,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull Barrier barrier, @NonNull AppCompatTextView textView3, @NonNull Space space,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull BaseRatingBar ratingBar, @NonNull Barrier barrier2,
      @NonNull AppCompatTextView textView5, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.guideline = guideline;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.layout = layout;
    this.barrier = barrier;
    this.textView3 = textView3;
    this.space = space;
    this.progressBar = progressBar;
    this.textView4 = textView4;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ratingBar = ratingBar;
    this.barrier2 = barrier2;
    this.textView5 = textView5;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityScoringDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the root is added with addView, which
   * requires a non-null parent, and bind runs afterwards, so a failing bind leaves the root
   * attached.
   */
  @NonNull
  public static ActivityScoringDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scoring_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoringDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every lookup sets id first and breaks out on null, so the thrown message names the first
    // missing view in this order. For example, if the text views, guideline, image, layout and
    // first barrier are found but the space is not, id holds R.id.space2.
    missingId: {
      id = R.id.textView11;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // Guideline and Barrier are views too, so findChildViewById locates them among the root's
      // descendants like any other child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.imgGym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.textView34;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The cast to ProgressBar happens on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView45;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.barrier22;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.textView54;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The root cast happens here, last.
      return new ActivityScoringDetailBinding((LinearLayout) rootView, textView, guideline,
          textView1, imageView, layout, barrier, textView3, space, progressBar, textView4,
          imageView2, imageView3, ratingBar, barrier2, textView5, scrollView, toolbar,
          recyclerView);
    }
    // Only a break reaches this. getResourceName gives the id's resource name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
