/*
 * Binds the views of the activity_magazine_details layout into one object whose public final
 * fields hold typed references to each required child. The two inflate overloads turn the layout
 * resource into a view tree, optionally add it to a parent, and then hand the root to bind, the
 * single place where lookups and casts happen. bind searches the tree for each id in a fixed
 * order. It either builds the object through the private constructor or throws on the first id it
 * cannot find. After construction no reference changes, so the object stays valid for as long as
 * its view tree is in use.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorletec.R;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.view.CropImageView;
import de.lorletec.view.TextViewTintDrawable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each field a caller reads was found, or is the root
 * itself, at construction time; none is null and none is reassigned.
 */
public final class ActivityMagazineDetailsBinding implements ViewBinding {
  /**
   * The non-null promise rests on bind, which refuses to construct the object when the view with
   * id appBar is absent.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed with a project view class, so the element carrying id commentInput must be that class or
   * a subclass; any other type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final CommentAndImageEditText commentInput;

  @NonNull
  public final TextView titleView;

  /**
   * Filled from the view with id detailsList, not from an id spelled like this field, so the
   * layout must keep detailsList for bind to succeed.
   */
  @NonNull
  public final RecyclerView magazineList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Also a project view class, so the element with id coverImage must match it for the cast in
   * bind to pass.
   */
  @NonNull
  public final CropImageView coverImage;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Looked up under the snake_case id tinted_label, unlike the camelCase ids used for the other
   * fields.
   */
  @NonNull
  public final TextViewTintDrawable tintedLabel;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout commentsLayout;

  /**
   * The inflated or bound root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView likesView;

  @NonNull
  public final TextView viewsView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id toolbarTitle, so the id and the field name differ here.
   */
  @NonNull
  public final TextView timeView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final LinearLayout container;

  /**
   * Only stores the references; no checks are needed here because bind has already rejected any
   * null lookup before calling this.
   */
  private ActivityMagazineDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CommentAndImageEditText commentInput, @NonNull TextView titleView,
      @NonNull RecyclerView magazineList, @NonNull TextView subtitleView,
      @NonNull LinearLayout headerLayout, @NonNull TextView authorView, @NonNull TextView dateView,
      @NonNull WebView contentWebView, @NonNull LinearLayout contentLayout,
      @NonNull RatingBar ratingBar, @NonNull CropImageView coverImage,
      @NonNull ImageButton shareButton, @NonNull TextView priceView,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView relatedList,
      @NonNull TextView categoryView, @NonNull TextView countView,
      @NonNull LinearLayout actionsLayout, @NonNull TextViewTintDrawable tintedLabel,
      @NonNull TextView infoView, @NonNull RelativeLayout overlayLayout,
      @NonNull RecyclerView commentList, @NonNull TextView emptyView,
      @NonNull LinearLayout commentsLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton favoriteButton,
      @NonNull TextView likesView, @NonNull TextView viewsView, @NonNull Toolbar toolbar,
      @NonNull TextView timeView, @NonNull RecyclerView tagList, @NonNull TextView ratingView,
      @NonNull TextView shareView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.commentInput = commentInput;
    this.titleView = titleView;
    this.magazineList = magazineList;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.authorView = authorView;
    this.dateView = dateView;
    this.contentWebView = contentWebView;
    this.contentLayout = contentLayout;
    this.ratingBar = ratingBar;
    this.coverImage = coverImage;
    this.shareButton = shareButton;
    this.priceView = priceView;
    this.footerLayout = footerLayout;
    this.relatedList = relatedList;
    this.categoryView = categoryView;
    this.countView = countView;
    this.actionsLayout = actionsLayout;
    this.tintedLabel = tintedLabel;
    this.infoView = infoView;
    this.overlayLayout = overlayLayout;
    this.commentList = commentList;
    this.emptyView = emptyView;
    this.commentsLayout = commentsLayout;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.favoriteButton = favoriteButton;
    this.likesView = likesView;
    this.viewsView = viewsView;
    this.toolbar = toolbar;
    this.timeView = timeView;
    this.tagList = tagList;
    this.ratingView = ratingView;
    this.shareView = shareView;
    this.container = container;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast, and returns
   * the same root on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; because attachToParent is false, that null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityMagazineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; a non-null parent is still used to
    // build LayoutParams for the root, which addView below keeps.
    View root = inflater.inflate(R.layout.activity_magazine_details, parent, false);
    // Attaching by hand after inflation means the view handed to bind is always the layout root,
    // whereas inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach; attaching changes the root's parent but not its children, so the
    // lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout and casts it to CoordinatorLayout, so a root
   * of another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityMagazineDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById yields null when no descendant carries the id; a view that exists but
      // has another type fails the cast with ClassCastException instead.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentAndImageEditText commentInput = (CommentAndImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The id looked up here is detailsList, while the local variable and the field are named
      // magazineList.
      id = R.id.detailsList;
      RecyclerView magazineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (magazineList == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.authorView;
      TextView authorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      WebView contentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.coverImage;
      CropImageView coverImage = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.relatedList;
      RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.categoryView;
      TextView categoryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.tinted_label;
      TextViewTintDrawable tintedLabel = (TextViewTintDrawable) ViewBindings.findChildViewById(rootView, id);
      if (tintedLabel == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so no break follows; id still holds
      // R.id.commentsLayout, which is harmless because the next lookup overwrites it before it can
      // be read.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.likesView;
      TextView likesView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.viewsView;
      TextView viewsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view with id toolbarTitle goes into timeView; a layout without toolbarTitle fails here
      // even when every other id is present.
      id = R.id.toolbarTitle;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.shareView;
      TextView shareView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when each of the 36 lookups returned non-null; the root is passed twice, once
      // as rootView and once as coordinator.
      return new ActivityMagazineDetailsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, commentInput, titleView, magazineList, subtitleView, headerLayout,
          authorView, dateView, contentWebView, contentLayout, ratingBar, coverImage, shareButton,
          priceView, footerLayout, relatedList, categoryView, countView, actionsLayout, tintedLabel,
          infoView, overlayLayout, commentList, emptyView, commentsLayout, coordinator, scrollView,
          favoriteButton, likesView, viewsView, toolbar, timeView, tagList, ratingView, shareView,
          container);
    }
    // Runs only after a break; getResourceName expands the integer id into its full package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException; for example, a layout without collapsingToolbar passes the
    // first lookup, stops at the second, and the message ends with id/collapsingToolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
