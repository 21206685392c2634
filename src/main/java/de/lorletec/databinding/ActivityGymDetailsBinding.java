/*
 * Gives typed, final references to the views of the gym details layout, so callers do not need
 * repeated findViewById calls. inflate builds the tree from R.layout.activity_gym_details,
 * attaches it to a parent only when asked, and hands the layout root to bind; bind can also wrap a
 * tree inflated elsewhere. bind looks up 26 children by id in a fixed order. It either returns a
 * fully filled binding or throws on the first id it cannot find. The root must be a
 * ConstraintLayout and is held twice, privately for getRoot and publicly as rootLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.TextViewTintDrawable;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

/**
 * Each instance is a snapshot of one view tree: every field is set once at construction, so views
 * added to or swapped into the tree later are not seen through this object.
 */
public final class ActivityGymDetailsBinding implements ViewBinding {
  /**
   * Same instance as rootLayout; getRoot is the accessor that the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Found under R.id.backButton2, not an id that matches the field name; search the layout for
   * that id when changing this view.
   */
  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final MaterialButton mainButton;

  /**
   * Found under R.id.commentInput; the cast in bind fails if the layout declares another class for
   * that id.
   */
  @NonNull
  public final CommentAndImageEditText commentEditText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final AppCompatImageButton commentSendButton;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * Typed as plain View, so bind needs no cast and the layout may use any view class for this id;
   * the same holds for tabDivider.
   */
  @NonNull
  public final View commentDivider;

  @NonNull
  public final TextViewTintDrawable addButton;

  @NonNull
  public final FloatingActionButton favoriteButton;

  @NonNull
  public final AppCompatImageView imgGym;

  @NonNull
  public final ConstraintLayout imgGymContainer;

  /**
   * Found under R.id.tabLayout2.
   */
  @NonNull
  public final TabLayoutAuto2 tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TextViewTintDrawable imgDirection;

  @NonNull
  public final TextViewTintDrawable reviewsText;

  /**
   * Not looked up as a child: bind casts the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Found under R.id.scrollContent.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewTintDrawable scheduleButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout toolbarActions;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextViewTintDrawable visitButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are positional and several share a type (five TextViewTintDrawable, three
   * LinearLayout, three ConstraintLayout), so swapping two of one type in the call compiles but
   * binds each field to the other view.
   */
  private ActivityGymDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButton, @NonNull LinearLayout actionLayout,
      @NonNull FloatingActionButton backButton, @NonNull MaterialButton mainButton,
      @NonNull CommentAndImageEditText commentEditText, @NonNull TextView commentText,
      @NonNull AppCompatImageButton commentSendButton, @NonNull RelativeLayout commentLayout,
      @NonNull View commentDivider, @NonNull TextViewTintDrawable addButton,
      @NonNull FloatingActionButton favoriteButton, @NonNull AppCompatImageView imgGym,
      @NonNull ConstraintLayout imgGymContainer, @NonNull TabLayoutAuto2 tabLayout,
      @NonNull ViewPager2 viewpager, @NonNull View tabDivider,
      @NonNull TextViewTintDrawable imgDirection, @NonNull TextViewTintDrawable reviewsText,
      @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextViewTintDrawable scheduleButton, @NonNull MaterialButton submitButton,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout toolbarActions, @NonNull AppCompatTextView toolbarTitle,
      @NonNull TextViewTintDrawable visitButton) {
    // These assignments do no checking of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.backButton = backButton;
    this.mainButton = mainButton;
    this.commentEditText = commentEditText;
    this.commentText = commentText;
    this.commentSendButton = commentSendButton;
    this.commentLayout = commentLayout;
    this.commentDivider = commentDivider;
    this.addButton = addButton;
    this.favoriteButton = favoriteButton;
    this.imgGym = imgGym;
    this.imgGymContainer = imgGymContainer;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.tabDivider = tabDivider;
    this.imgDirection = imgDirection;
    this.reviewsText = reviewsText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.scheduleButton = scheduleButton;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarActions = toolbarActions;
    this.toolbarTitle = toolbarTitle;
    this.visitButton = visitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root that bind received, which is also the object inflate got back from
    // LayoutInflater.
    return rootView;
  }

  @NonNull
  public static ActivityGymDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent;
    // parent is still passed so that the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_gym_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup breaks out it still names the view
    // that was missing.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error path after it,
    // and only a run where every view is found reaches the return inside.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none carries the id; a view of another class under that id throws ClassCastException
      // at the cast instead.
      LinearLayout actionButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actionLayout);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.backButton2;
      FloatingActionButton backButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.backButton2);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mainButton;
      MaterialButton mainButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.mainButton);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentAndImageEditText commentEditText =
          (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, R.id.commentInput);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.commentText);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentSendButton;
      AppCompatImageButton commentSendButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.commentSendButton);
      if (commentSendButton == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      RelativeLayout commentLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.commentLayout);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentDivider;
      // No cast here, since the field is typed View.
      View commentDivider = ViewBindings.findChildViewById(rootView, R.id.commentDivider);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.addButton;
      TextViewTintDrawable addButton =
          (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, R.id.addButton);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      FloatingActionButton favoriteButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.favoriteButton);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.imgGym;
      AppCompatImageView imgGym =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgGym);
      if (imgGym == null) {
        break missingId;
      }

      id = R.id.imgGymContainer;
      ConstraintLayout imgGymContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.imgGymContainer);
      if (imgGymContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayoutAuto2 tabLayout = (TabLayoutAuto2) ViewBindings.findChildViewById(rootView, R.id.tabLayout2);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, R.id.tabDivider);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.imgDirection;
      TextViewTintDrawable imgDirection =
          (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, R.id.imgDirection);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.reviewsText;
      TextViewTintDrawable reviewsText =
          (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, R.id.reviewsText);
      if (reviewsText == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup or null check. If it is not a ConstraintLayout,
      // the cast throws ClassCastException, but only after the 18 lookups above have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollContent;
      NestedScrollView scrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollContent);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      TextViewTintDrawable scheduleButton =
          (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, R.id.scheduleButton);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.submitButton);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarActions;
      LinearLayout toolbarActions =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarActions);
      if (toolbarActions == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.visitButton;
      TextViewTintDrawable visitButton =
          (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, R.id.visitButton);
      if (visitButton == null) {
        break missingId;
      }

      // rootLayout fills both the rootView slot and the rootLayout field, which is why the two are
      // the same object.
      return new ActivityGymDetailsBinding(rootLayout, actionButton, actionLayout, backButton,
          mainButton, commentEditText, commentText, commentSendButton, commentLayout,
          commentDivider, addButton, favoriteButton, imgGym, imgGymContainer, tabLayout,
          viewpager, tabDivider, imgDirection, reviewsText, rootLayout, scrollView, scheduleButton,
          submitButton, toolbar, toolbarLayout, toolbarActions, toolbarTitle, visitButton);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/name form, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with both imgGym and toolbar absent,
    // the message names imgGym, because its lookup breaks out before toolbar's runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
