/*
 * Binds the activity_profile layout, whose root is a SwipeRefreshLayout, to typed, final
 * references for its child views. Both inflate methods inflate the layout and end in bind. bind
 * resolves each child by its R.id, casts the root to SwipeRefreshLayout, and passes everything to
 * the private constructor; if any lookup fails, it throws with that ID's resource name instead.
 * getRoot returns the same object that is held in swipeRefreshLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;

/**
 * Only bind creates instances, and all fields are final, so each binding stays tied to a single
 * inflated tree.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Filled by casting the view handed to bind, so it is the same object as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Filled from the view with ID appBar, not an ID named after this field, so a missing view here
   * is reported under that name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CommentAndImageEditText commentAndImage;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerUnderline;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout interactionBar;

  @NonNull
  public final AppCompatTextView nameInitials;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatTextView regardsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootContent;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the root itself rather than a searched child; bind passes the cast root for both this
   * field and rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given without checks; bind has already made sure that each is
   * non-null.
   */
  private ActivityProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CommentAndImageEditText commentAndImage, @NonNull TextView commentLabel,
      @NonNull AppCompatImageButton editButton, @NonNull RelativeLayout headerLayout,
      @NonNull View headerUnderline, @NonNull FrameLayout frameContainer, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout interactionBar, @NonNull AppCompatTextView nameInitials,
      @NonNull ViewPager pager, @NonNull AppCompatTextView regardsText,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootContent,
      @NonNull FrameLayout rootLayout, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.commentAndImage = commentAndImage;
    this.commentLabel = commentLabel;
    this.editButton = editButton;
    this.headerLayout = headerLayout;
    this.headerUnderline = headerUnderline;
    this.frameContainer = frameContainer;
    this.imageContainer = imageContainer;
    this.interactionBar = interactionBar;
    this.nameInitials = nameInitials;
    this.pager = pager;
    this.regardsText = regardsText;
    this.progressBar = progressBar;
    this.rootContent = rootContent;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the SwipeRefreshLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the caller must place
   * getRoot() into the view hierarchy.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that it can build the root's layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a failure in bind leaves the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds these IDs. A view found under an ID but of another type throws
   * ClassCastException when assigned to its typed local.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the ID that failed; only
    // when no lookup fails is the return inside the block reached. For example, a missing pager
    // stops the search there, and regardsText and the IDs after it are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentAndImage;
      CommentAndImageEditText commentAndImage = ViewBindings.findChildViewById(rootView, id);
      if (commentAndImage == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerUnderline;
      View headerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (headerUnderline == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.interactionBar;
      LinearLayout interactionBar = ViewBindings.findChildViewById(rootView, id);
      if (interactionBar == null) {
        break missingId;
      }

      id = R.id.nameInitials;
      AppCompatTextView nameInitials = ViewBindings.findChildViewById(rootView, id);
      if (nameInitials == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.regardsText;
      AppCompatTextView regardsText = ViewBindings.findChildViewById(rootView, id);
      if (regardsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootContent;
      CoordinatorLayout rootContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast instead of looked up; throws ClassCastException if the root is not a
      // SwipeRefreshLayout, but only after all lookups above have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The single lookup placed after the cast, so a root of the wrong type is reported before a
      // missing toolbar would be.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are positional; swipeRefreshLayout is passed both as the root and as its own
      // field.
      return new ActivityProfileBinding(swipeRefreshLayout, appBarLayout,
          collapsingToolbar, commentAndImage, commentLabel, editButton, headerLayout,
          headerUnderline, frameContainer, imageContainer, interactionBar, nameInitials, pager, regardsText,
          progressBar, rootContent, rootLayout, scrollView, swipeRefreshLayout, toolbar);
    }
    // Maps the ID left by the break to its resource name for the message; the exception thrown is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
