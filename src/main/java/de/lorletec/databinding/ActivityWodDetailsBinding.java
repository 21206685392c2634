/*
 * Holds typed references to the views of the activity_wod_details layout, so callers reach them
 * without repeated lookups. inflate builds the tree from that layout and passes its root to bind.
 * bind resolves 37 views by id in a fixed order, takes coordinatorLayout from the root itself, and
 * builds the binding only after every view was found, so an instance never has a null field. The
 * root must be a CoordinatorLayout, and both getRoot and coordinatorLayout return that object. The
 * first id not found ends in a NullPointerException that names that id's resource.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.CropImageView;
import de.lorletec.view.TextViewTintDrawable;

public final class ActivityWodDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coordinatorLayout, because bind passes the root
   * cast to CoordinatorLayout for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared with the custom CommentAndImageEditText type. The layout must put this class, or a
   * subclass, at R.id.commentInput, or the typed lookup in bind fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CommentAndImageEditText commentInput;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TextView commentsCountText;

  @NonNull
  public final LinearLayout commentsSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final LinearLayout ratingSection;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Also a custom view type. The view found at R.id.imageCropView is cast to CropImageView on
   * assignment, so changing its class in the layout means changing this field's type as well.
   */
  @NonNull
  public final CropImageView imageCropView;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final TextView photosCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout timeSection;

  @NonNull
  public final RecyclerView exercisesList;

  @NonNull
  public final TextView exercisesCountText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout durationSection;

  /**
   * Custom TextViewTintDrawable type, cast in the same way as the other custom views when bind
   * assigns it.
   */
  @NonNull
  public final TextViewTintDrawable tintedText;

  @NonNull
  public final TextView caloriesText;

  /**
   * Not looked up by id: bind casts the root to CoordinatorLayout and stores it here, so this
   * field and getRoot always refer to the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TextView tagsTitleText;

  @NonNull
  public final TextView tagsCountText;

  @NonNull
  public final LinearLayout tagsSection;

  /**
   * Private, and called only from bind after every lookup succeeded. Arguments are matched by
   * position, and many share the type TextView, LinearLayout or RecyclerView. Swapping two of them
   * in the call would still compile but would bind the wrong view to a field, so the order in bind
   * must track this parameter list exactly.
   */
  private ActivityWodDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CommentAndImageEditText commentInput, @NonNull TextView headerText,
      @NonNull RecyclerView commentsList, @NonNull TextView commentsCountText,
      @NonNull LinearLayout commentsSection, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull WebView descriptionWebView,
      @NonNull LinearLayout ratingSection, @NonNull RatingBar ratingBar,
      @NonNull CropImageView imageCropView, @NonNull ImageButton shareButton,
      @NonNull TextView ratingLabel, @NonNull RecyclerView photosList,
      @NonNull TextView photosCountText, @NonNull TextView dateText,
      @NonNull LinearLayout timeSection, @NonNull RecyclerView exercisesList,
      @NonNull TextView exercisesCountText, @NonNull TextView durationText,
      @NonNull LinearLayout durationSection, @NonNull TextViewTintDrawable tintedText,
      @NonNull TextView caloriesText, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton closeButton,
      @NonNull TextView footerText, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull TextView infoText, @NonNull RecyclerView tagsList,
      @NonNull TextView tagsTitleText, @NonNull TextView tagsCountText,
      @NonNull LinearLayout tagsSection) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.fab = fab;
    this.collapsingToolbar = collapsingToolbar;
    this.commentInput = commentInput;
    this.headerText = headerText;
    this.commentsList = commentsList;
    this.commentsCountText = commentsCountText;
    this.commentsSection = commentsSection;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.descriptionWebView = descriptionWebView;
    this.ratingSection = ratingSection;
    this.ratingBar = ratingBar;
    this.imageCropView = imageCropView;
    this.shareButton = shareButton;
    this.ratingLabel = ratingLabel;
    this.photosList = photosList;
    this.photosCountText = photosCountText;
    this.dateText = dateText;
    this.timeSection = timeSection;
    this.exercisesList = exercisesList;
    this.exercisesCountText = exercisesCountText;
    this.durationText = durationText;
    this.durationSection = durationSection;
    this.tintedText = tintedText;
    this.caloriesText = caloriesText;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.tagsList = tagsList;
    this.tagsTitleText = tagsTitleText;
    this.tagsCountText = tagsCountText;
    this.tagsSection = tagsSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root stored at construction, the top of the tree that inflate built or that the
    // caller passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityWodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then gets no layout params derived from a
    // parent, and the caller decides where the tree goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to create
    // matching layout params and does not add the view itself.
    View root = inflater.inflate(R.layout.activity_wod_details, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child. It runs only when attachToParent is
      // true, and a null parent at this point would throw.
      parent.addView(root);
    }
    // Inflated and manually attached roots both go through bind, so every instance passes the same
    // lookup checks.
    return bind(root);
  }

  @NonNull
  public static ActivityWodDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup that finds nothing breaks out of this block to the throw below. The block ends
    // in a return, so leaving it normally never reaches the throw.
    missingId: {
      // Each step sets id before its lookup, so on a break id names exactly the view that was not
      // found.
      id = R.id.actionButton;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // another class under this id raises a ClassCastException rather than the missing-view
      // error.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // Lookups run in this fixed order, and only the first miss is reported. If both fab and
      // tagsSection are absent, the message names fab, and the tagsSection miss shows only after
      // fab is present.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentAndImageEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.commentsCountText;
      TextView commentsCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountText == null) {
        break missingId;
      }

      id = R.id.commentsSection;
      LinearLayout commentsSection = ViewBindings.findChildViewById(rootView, id);
      if (commentsSection == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.ratingSection;
      LinearLayout ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.imageCropView;
      CropImageView imageCropView = ViewBindings.findChildViewById(rootView, id);
      if (imageCropView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.photosList;
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.photosCountText;
      TextView photosCountText = ViewBindings.findChildViewById(rootView, id);
      if (photosCountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeSection;
      LinearLayout timeSection = ViewBindings.findChildViewById(rootView, id);
      if (timeSection == null) {
        break missingId;
      }

      id = R.id.exercisesList;
      RecyclerView exercisesList = ViewBindings.findChildViewById(rootView, id);
      if (exercisesList == null) {
        break missingId;
      }

      id = R.id.exercisesCountText;
      TextView exercisesCountText = ViewBindings.findChildViewById(rootView, id);
      if (exercisesCountText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationSection;
      LinearLayout durationSection = ViewBindings.findChildViewById(rootView, id);
      if (durationSection == null) {
        break missingId;
      }

      id = R.id.tintedText;
      TextViewTintDrawable tintedText = ViewBindings.findChildViewById(rootView, id);
      if (tintedText == null) {
        break missingId;
      }

      id = R.id.caloriesText;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      // The root is cast here, after the 27 lookups above have all succeeded. If one of those
      // views is absent, the NullPointerException comes first. If they are all present but the
      // root is not a CoordinatorLayout, this cast throws a ClassCastException instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups resume after the cast and keep the same break-on-null rule for the remaining ten
      // views.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tagsTitleText;
      TextView tagsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitleText == null) {
        break missingId;
      }

      id = R.id.tagsCountText;
      TextView tagsCountText = ViewBindings.findChildViewById(rootView, id);
      if (tagsCountText == null) {
        break missingId;
      }

      id = R.id.tagsSection;
      LinearLayout tagsSection = ViewBindings.findChildViewById(rootView, id);
      if (tagsSection == null) {
        break missingId;
      }

      // Casts the same root object a second time for the rootView argument, so rootView and
      // coordinatorLayout end up identical.
      return new ActivityWodDetailsBinding((CoordinatorLayout) rootView, actionButton, appBar, fab,
          collapsingToolbar, commentInput, headerText, commentsList, commentsCountText,
          commentsSection, titleText, descriptionText, descriptionWebView, ratingSection, ratingBar,
          imageCropView, shareButton, ratingLabel, photosList, photosCountText, dateText,
          timeSection, exercisesList, exercisesCountText, durationText, durationSection, tintedText,
          caloriesText, coordinatorLayout, scrollView, closeButton, footerText, subtitleText,
          toolbar, infoText, tagsList, tagsTitleText, tagsCountText, tagsSection);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, making the
    // message show which layout entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown at bind time, so a layout without a required view fails at
    // once instead of when a caller first touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
