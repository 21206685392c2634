/*
 * Binds the 28 child views of R.layout.activity_gym_tab_main, under a LinearLayout root, to typed
 * final fields. inflate builds the tree and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. Each lookup must succeed, or bind throws NullPointerException naming the
 * missing id. The root is cast only when the binding is built, after every lookup. Several fields
 * come from ids unlike their names, and one comes from a literal numeric id rather than an R.id
 * constant.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.common.views.MapViewCompat;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class ActivityGymTabMainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; that cast is the last step, after all 28 lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addReviewButton;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final MaterialButton directionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up by a literal numeric id instead of an R.id constant, so searching the layout by an
   * id name will not lead back to this field.
   */
  @NonNull
  public final TextView hoursHeadline;

  /**
   * A Space draws nothing and only takes room in the layout.
   */
  @NonNull
  public final Space hoursSpace;

  @NonNull
  public final MaterialButton emailButton;

  /**
   * Typed AppCompatButton, unlike the MaterialButton fields around it; the cast in bind must match
   * the class the layout declares for R.id.infoButton.
   */
  @NonNull
  public final AppCompatButton infoButton;

  @NonNull
  public final CardViewConstraint cardInfo;

  @NonNull
  public final MaterialButton moreInfoButton;

  /**
   * Bound like any other view; the binding calls none of its methods, so any setup it needs is up
   * to the caller.
   */
  @NonNull
  public final MapViewCompat mapView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView openingHoursText;

  /**
   * One of three RecyclerView fields; the binding sets no adapter or layout manager on any of
   * them.
   */
  @NonNull
  public final RecyclerView ratingList;

  @NonNull
  public final TextView ratingHeadline;

  /**
   * Found under R.id.secondFollowerDetailView, not an id named after the field.
   */
  @NonNull
  public final TextView ratingAverage;

  @NonNull
  public final FrameLayout ratingLayout;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final RecyclerView listAmenities;

  @NonNull
  public final AppCompatTextView amenitiesHeadline;

  @NonNull
  public final RecyclerView listClasses;

  @NonNull
  public final TextView classesHeadline;

  /**
   * Found under R.id.shareButton2.
   */
  @NonNull
  public final AppCompatButton shareButton;

  /**
   * Found under R.id.messageText, the same id name that the news item binding reads into its own
   * titleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView topInfoText;

  @NonNull
  public final MaterialButton websiteButton;

  @NonNull
  public final AppCompatButton footerButton;

  @NonNull
  public final AppCompatButton reserveButton;

  /**
   * Arguments are positional, and many share a type: five MaterialButton, five AppCompatButton,
   * three RecyclerView and six AppCompatTextView. Swapping two of the same type compiles silently
   * but binds each field to the other view.
   */
  private ActivityGymTabMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addReviewButton, @NonNull AppCompatTextView addressText,
      @NonNull MaterialButton directionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView hoursHeadline, @NonNull Space hoursSpace,
      @NonNull MaterialButton emailButton, @NonNull AppCompatButton infoButton,
      @NonNull CardViewConstraint cardInfo, @NonNull MaterialButton moreInfoButton,
      @NonNull MapViewCompat mapView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView openingHoursText, @NonNull RecyclerView ratingList,
      @NonNull TextView ratingHeadline, @NonNull TextView ratingAverage,
      @NonNull FrameLayout ratingLayout, @NonNull AppCompatButton reviewButton,
      @NonNull RecyclerView listAmenities, @NonNull AppCompatTextView amenitiesHeadline,
      @NonNull RecyclerView listClasses, @NonNull TextView classesHeadline,
      @NonNull AppCompatButton shareButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView topInfoText, @NonNull MaterialButton websiteButton,
      @NonNull AppCompatButton footerButton, @NonNull AppCompatButton reserveButton) {
    // These assignments do no checking; every argument has already passed a null check in bind.
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.addressText = addressText;
    this.directionButton = directionButton;
    this.contentLayout = contentLayout;
    this.hoursHeadline = hoursHeadline;
    this.hoursSpace = hoursSpace;
    this.emailButton = emailButton;
    this.infoButton = infoButton;
    this.cardInfo = cardInfo;
    this.moreInfoButton = moreInfoButton;
    this.mapView = mapView;
    this.nameText = nameText;
    this.openingHoursText = openingHoursText;
    this.ratingList = ratingList;
    this.ratingHeadline = ratingHeadline;
    this.ratingAverage = ratingAverage;
    this.ratingLayout = ratingLayout;
    this.reviewButton = reviewButton;
    this.listAmenities = listAmenities;
    this.amenitiesHeadline = amenitiesHeadline;
    this.listClasses = listClasses;
    this.classesHeadline = classesHeadline;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.topInfoText = topInfoText;
    this.websiteButton = websiteButton;
    this.footerButton = footerButton;
    this.reserveButton = reserveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityGymTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams, so the root's layout_ attributes
    // are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, while parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_gym_tab_main, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds 28 child views under rootView in the order listed and stops at the first one that is
   * missing. The order decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityGymTabMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, and only a run with all
    // 28 views found reaches the return.
    missingId: {
      id = R.id.addReviewButton;
      // findChildViewById searches below rootView, not rootView itself, and returns null if no
      // descendant has the id; a view of another class under that id throws ClassCastException at
      // the cast instead.
      MaterialButton addReviewButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.addReviewButton);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.addressText;
      AppCompatTextView addressText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.addressText);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.directionButton;
      MaterialButton directionButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.directionButton);
      if (directionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      // The same literal is stored in id and used for the lookup, so a missing view here is still
      // reported through the shared error path.
      id = 2131362381;
      TextView hoursHeadline = (TextView) ViewBindings.findChildViewById(rootView, 2131362381);
      if (hoursHeadline == null) {
        break missingId;
      }

      id = R.id.hoursSpace;
      Space hoursSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.hoursSpace);
      if (hoursSpace == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.emailButton);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatButton infoButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.infoButton);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardViewConstraint cardInfo =
          (CardViewConstraint) ViewBindings.findChildViewById(rootView, R.id.cardInfo);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      MaterialButton moreInfoButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.moreInfoButton);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewCompat mapView = (MapViewCompat) ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.openingHoursText;
      AppCompatTextView openingHoursText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.openingHoursText);
      if (openingHoursText == null) {
        break missingId;
      }

      id = R.id.ratingList;
      RecyclerView ratingList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ratingList);
      if (ratingList == null) {
        break missingId;
      }

      id = R.id.ratingHeadline;
      TextView ratingHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.ratingHeadline);
      if (ratingHeadline == null) {
        break missingId;
      }

      id = R.id.secondFollowerDetailView;
      // The local name ratingAverage, not the id, decides which field this view fills, through its
      // position in the constructor call.
      TextView ratingAverage = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondFollowerDetailView);
      if (ratingAverage == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      // The layout must declare a FrameLayout or a subclass of it for R.id.ratingLayout, or the
      // cast throws.
      FrameLayout ratingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ratingLayout);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      AppCompatButton reviewButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.reviewButton);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.listAmenities;
      RecyclerView listAmenities =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listAmenities);
      if (listAmenities == null) {
        break missingId;
      }

      id = R.id.amenitiesHeadline;
      AppCompatTextView amenitiesHeadline =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amenitiesHeadline);
      if (amenitiesHeadline == null) {
        break missingId;
      }

      id = R.id.listClasses;
      RecyclerView listClasses = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listClasses);
      if (listClasses == null) {
        break missingId;
      }

      id = R.id.classesHeadline;
      TextView classesHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.classesHeadline);
      if (classesHeadline == null) {
        break missingId;
      }

      id = R.id.shareButton2;
      AppCompatButton shareButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.shareButton2);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topInfoText;
      AppCompatTextView topInfoText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.topInfoText);
      if (topInfoText == null) {
        break missingId;
      }

      id = R.id.websiteButton;
      MaterialButton websiteButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.websiteButton);
      if (websiteButton == null) {
        break missingId;
      }

      id = R.id.footerButton;
      AppCompatButton footerButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.footerButton);
      if (footerButton == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return.
      id = R.id.reserveButton;
      AppCompatButton reserveButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.reserveButton);
      if (reserveButton == null) {
        break missingId;
      }

      // The root is cast here, after every lookup; a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityGymTabMainBinding((LinearLayout) rootView, addReviewButton, addressText,
          directionButton, contentLayout, hoursHeadline, hoursSpace, emailButton, infoButton,
          cardInfo, moreInfoButton, mapView, nameText, openingHoursText, ratingList,
          ratingHeadline, ratingAverage, ratingLayout, reviewButton, listAmenities,
          amenitiesHeadline, listClasses, classesHeadline, shareButton, titleText, topInfoText,
          websiteButton, footerButton, reserveButton);
    }
    // Reached only by a break. getResourceName turns id into its full resource name, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, not as an inflation error. For example, a
    // layout lacking both mapView and footerButton reports only mapView, the earlier lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
