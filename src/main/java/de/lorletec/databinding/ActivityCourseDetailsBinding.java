/*
 * Binds the activity_course_details layout, whose root is a CoordinatorLayout holding the app bar,
 * toolbar, tabs, pager, several lists and the course's texts, images and buttons. inflate builds
 * the tree and passes its root to bind, which runs thirty-three id lookups in a fixed order, each
 * one required, and passes the results with the root to the private constructor. The root is
 * exposed both through getRoot and as coordinatorLayout. A missing id ends bind with a
 * NullPointerException naming the first one absent, so a returned binding has all its fields set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; coordinatorLayout is the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to activity_course_details_enrollButton; joinButton uses the matching
   * activity_course_details_joinButton id, while bookButton uses the plain bookButton id.
   */
  @NonNull
  public final AppCompatButton enrollButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton bookButton;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The cast in bind requires the view with id commentInput to be a CommentAndImageEditText or a
   * subclass; a different widget under that id gives a ClassCastException.
   */
  @NonNull
  public final CommentAndImageEditText commentInput;

  /**
   * Bound to course_name; priceText is bound to course_price in the same way.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from the view with id commentList, not from an id named after sessions; look for
   * commentList when editing this list in the layout.
   */
  @NonNull
  public final RecyclerView sessionList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView locationText;

  /**
   * Filled from the view with id linearLayout, which is a different view from infoLayout even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Filled from new_pager_image, while thumbnailImage comes from wodImage; both are plain
   * ImageViews, so only the id tells them apart.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView tagList;

  /**
   * pager and tabs are separate lookups (pager and tabLayout ids); this binding only exposes them
   * and does not connect the tab bar to the pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Filled from the view with id txt_type.
   */
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final AppCompatButton joinButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Filled from the view with id new_scroll.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the view with id active_state, cast to ImageButton.
   */
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView capacityText;

  /**
   * participantList, instructorText and instructorImage are filled from update_list, update_name
   * and update_profile_image, so these field names differ from their ids.
   */
  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final TextView instructorText;

  @NonNull
  public final ImageView instructorImage;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Takes the root plus thirty-four views, thirty-five parameters in all, and must be called with
   * them in exactly this order. Many share a type (ten TextViews, four RecyclerViews, three
   * ImageViews, three AppCompatButtons), so two swapped arguments in bind compile without error
   * and silently bind the wrong widgets.
   */
  private ActivityCourseDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton enrollButton, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton bookButton, @NonNull ConstraintLayout detailsLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CommentAndImageEditText commentInput,
      @NonNull TextView nameText, @NonNull RecyclerView sessionList, @NonNull TextView priceText,
      @NonNull LinearLayout infoLayout, @NonNull TextView durationText,
      @NonNull TextView locationText, @NonNull LinearLayout actionsLayout,
      @NonNull ImageView coverImage, @NonNull RecyclerView reviewList, @NonNull TextView ratingText,
      @NonNull RecyclerView tagList, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull TextView descriptionText, @NonNull ImageButton shareButton,
      @NonNull TextView categoryText, @NonNull AppCompatButton joinButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageButton favoriteButton, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull Toolbar toolbar, @NonNull TextView capacityText,
      @NonNull RecyclerView participantList, @NonNull TextView instructorText,
      @NonNull ImageView instructorImage, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.enrollButton = enrollButton;
    this.appBar = appBar;
    this.bookButton = bookButton;
    this.detailsLayout = detailsLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.commentInput = commentInput;
    this.nameText = nameText;
    this.sessionList = sessionList;
    this.priceText = priceText;
    this.infoLayout = infoLayout;
    this.durationText = durationText;
    this.locationText = locationText;
    this.actionsLayout = actionsLayout;
    this.coverImage = coverImage;
    this.reviewList = reviewList;
    this.ratingText = ratingText;
    this.tagList = tagList;
    this.pager = pager;
    this.tabs = tabs;
    this.descriptionText = descriptionText;
    this.shareButton = shareButton;
    this.categoryText = categoryText;
    this.joinButton = joinButton;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.favoriteButton = favoriteButton;
    this.dateText = dateText;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.capacityText = capacityText;
    this.participantList = participantList;
    this.instructorText = instructorText;
    this.instructorImage = instructorImage;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to put getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the CoordinatorLayout root rather than parent;
    // attaching then happens through addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups leave this block on the first null with id set to that lookup, so after a
    // failure only the earliest missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.activity_course_details_enrollButton;
      AppCompatButton enrollButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bookButton;
      AppCompatButton bookButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentAndImageEditText commentInput = (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The commentList id feeds sessionList here; it is a separate id from review_list, tag_list
      // and update_list, which fill the other three RecyclerView fields.
      id = R.id.commentList;
      RecyclerView sessionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.label_durationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.label_locationText;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.new_pager_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.activity_course_details_joinButton;
      AppCompatButton joinButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      // coordinatorLayout is the root cast directly rather than found by id, so it can never be
      // the reported missing view; a root that is not a CoordinatorLayout fails here with a
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.new_scroll;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.active_state;
      ImageButton favoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The toolbar is looked up by id like every other child; whether it sits inside
      // collapsingToolbar depends only on the layout.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_capacity;
      TextView capacityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.update_list;
      RecyclerView participantList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.update_name;
      TextView instructorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructorText == null) {
        break missingId;
      }

      id = R.id.update_profile_image;
      ImageView instructorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (instructorImage == null) {
        break missingId;
      }

      // wodImage is the thirty-third and last lookup; once it succeeds, every local variable
      // passed to the constructor is non-null.
      id = R.id.wodImage;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      return new ActivityCourseDetailsBinding((CoordinatorLayout) rootView, enrollButton, appBar,
          bookButton, detailsLayout, collapsingToolbar, commentInput, nameText, sessionList,
          priceText, infoLayout, durationText, locationText, actionsLayout, coverImage, reviewList,
          ratingText, tagList, pager, tabs, descriptionText, shareButton, categoryText, joinButton,
          coordinatorLayout, scrollView, favoriteButton, dateText, timeText, toolbar, capacityText,
          participantList, instructorText, instructorImage, thumbnailImage);
    }
    // Only a break reaches this point. For example, a layout that has every id up to timeText but
    // lacks toolbar stops at the toolbar lookup, and the message names that id as a full resource
    // name, even if txt_capacity is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
