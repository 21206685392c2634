/*
 * Binds the activity_profile_list_header layout to typed fields, so callers reach its views
 * without repeating id lookups. Either inflate overload inflates the layout, may add it to a
 * parent, and hands the root to bind. bind finds every required child by resource id in a fixed
 * order and stops at the first absent one with a NullPointerException that names that id. On
 * success bind passes all views to the private constructor, which stores them in final fields. The
 * root LinearLayout is stored twice, as rootView for getRoot and as the public contentLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import de.lorletec.R;
import de.lorletec.common.text.SizeAwareTextView;
import de.lorletec.common.views.viewpager2.TabLayoutAuto;
import de.lorletec.view.cardViews.CardViewConstraint;
import de.lorletec.view.ratingbar.BaseRatingBar;

/**
 * One instance wraps one inflated header. Every public field is final, and bind only constructs
 * after all its lookups succeed, so none is null once an instance exists.
 */
public final class ActivityProfileListHeaderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind fills it with the very object it
   * also stores in contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutAuto tabLayout;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final androidx.legacy.widget.Space firstLegacySpace;

  @NonNull
  public final View firstView;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final AppCompatTextView firstCompatTextView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final SizeAwareTextView firstSizeAwareTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SizeAwareTextView secondSizeAwareTextView;

  /**
   * Not found by id: bind casts the root itself to LinearLayout and stores it here, so
   * contentLayout == getRoot() holds for every instance.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to the child with id headerContainer. Field names in this class need not match the ids
   * they come from, so check bind before assuming which view a field holds.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView secondCompatTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final SizeAwareTextView thirdSizeAwareTextView;

  @NonNull
  public final CardViewConstraint cardView;

  @NonNull
  public final AppCompatTextView thirdCompatTextView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final AppCompatTextView fourthCompatTextView;

  @NonNull
  public final AppCompatImageView fourthImageView;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final androidx.legacy.widget.Space secondLegacySpace;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final Space fourthSpace;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthCompatTextView;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final Barrier thirdBarrier;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final SizeAwareTextView fourthSizeAwareTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final SizeAwareTextView fifthSizeAwareTextView;

  /**
   * Private, so bind is the only way to build an instance; it copies each argument to the field of
   * the same name. Many parameters share a type, so two swapped arguments in bind would still
   * compile and silently bind the wrong views.
   */
  private ActivityProfileListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutAuto tabLayout, @NonNull AppCompatImageView firstImageView,
      @NonNull ShapeableImageView shapeableImageView, @NonNull Space firstSpace,
      @NonNull Space secondSpace, @NonNull androidx.legacy.widget.Space firstLegacySpace,
      @NonNull View firstView, @NonNull Space thirdSpace, @NonNull View secondView,
      @NonNull View thirdView, @NonNull MaterialButton firstButton,
      @NonNull AppCompatTextView firstCompatTextView, @NonNull AppCompatImageView secondImageView,
      @NonNull TextView firstTextView, @NonNull SizeAwareTextView firstSizeAwareTextView,
      @NonNull TextView secondTextView, @NonNull SizeAwareTextView secondSizeAwareTextView,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialButton secondButton, @NonNull AppCompatTextView secondCompatTextView,
      @NonNull TextView thirdTextView, @NonNull SizeAwareTextView thirdSizeAwareTextView,
      @NonNull CardViewConstraint cardView, @NonNull AppCompatTextView thirdCompatTextView,
      @NonNull AppCompatImageView thirdImageView, @NonNull AppCompatTextView fourthCompatTextView,
      @NonNull AppCompatImageView fourthImageView, @NonNull Barrier firstBarrier,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull androidx.legacy.widget.Space secondLegacySpace,
      @NonNull MaterialButton sixthButton, @NonNull Space fourthSpace,
      @NonNull MaterialButton seventhButton, @NonNull TextView fourthTextView,
      @NonNull AppCompatTextView fifthCompatTextView, @NonNull Barrier secondBarrier,
      @NonNull BaseRatingBar ratingBar, @NonNull Barrier thirdBarrier,
      @NonNull TextView fifthTextView, @NonNull SizeAwareTextView fourthSizeAwareTextView,
      @NonNull TextView sixthTextView, @NonNull SizeAwareTextView fifthSizeAwareTextView) {
    // Plain assignments in parameter order; no view is checked or touched here, because all checks
    // happen in bind.
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.firstImageView = firstImageView;
    this.shapeableImageView = shapeableImageView;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.firstLegacySpace = firstLegacySpace;
    this.firstView = firstView;
    this.thirdSpace = thirdSpace;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstButton = firstButton;
    this.firstCompatTextView = firstCompatTextView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.firstSizeAwareTextView = firstSizeAwareTextView;
    this.secondTextView = secondTextView;
    this.secondSizeAwareTextView = secondSizeAwareTextView;
    this.contentLayout = contentLayout;
    this.constraintLayout = constraintLayout;
    this.secondButton = secondButton;
    this.secondCompatTextView = secondCompatTextView;
    this.thirdTextView = thirdTextView;
    this.thirdSizeAwareTextView = thirdSizeAwareTextView;
    this.cardView = cardView;
    this.thirdCompatTextView = thirdCompatTextView;
    this.thirdImageView = thirdImageView;
    this.fourthCompatTextView = fourthCompatTextView;
    this.fourthImageView = fourthImageView;
    this.firstBarrier = firstBarrier;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.secondLegacySpace = secondLegacySpace;
    this.sixthButton = sixthButton;
    this.fourthSpace = fourthSpace;
    this.seventhButton = seventhButton;
    this.fourthTextView = fourthTextView;
    this.fifthCompatTextView = fifthCompatTextView;
    this.secondBarrier = secondBarrier;
    this.ratingBar = ratingBar;
    this.thirdBarrier = thirdBarrier;
    this.fifthTextView = fifthTextView;
    this.fourthSizeAwareTextView = fourthSizeAwareTextView;
    this.sixthTextView = sixthTextView;
    this.fifthSizeAwareTextView = fifthSizeAwareTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the caller must add
   * getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root can get layout params from it. Attaching is
    // always refused here, so the addView below is the single place the view joins the parent.
    View root = inflater.inflate(R.layout.activity_profile_list_header, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, and still throws if the layout
    // lacks a required id.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only if all are present;
   * otherwise it throws for the first missing one.
   */
  @NonNull
  public static ActivityProfileListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. Control
    // falls to the throw after the block, with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each. For example, if
      // tabLayout is found but firstImageView is not, the break happens with id set to
      // R.id.firstImageView, and only that name is reported even when later ids are missing too.
      id = R.id.tabLayout;
      // findChildViewById returns the view typed to the declared local, so a view of a different
      // class under this id throws ClassCastException here instead of reaching the missing-id
      // report.
      TabLayoutAuto tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // The field shapeableImageView comes from id avatarView; renaming the field does not change
      // the lookup, only changing this id does.
      id = R.id.avatarView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.secondSpace;
      Space secondSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      // firstLegacySpace uses androidx.legacy.widget.Space, a different class from
      // android.widget.Space, so the view under id space must be that legacy class.
      id = R.id.space;
      androidx.legacy.widget.Space firstLegacySpace = ViewBindings.findChildViewById(rootView, id);
      if (firstLegacySpace == null) {
        break missingId;
      }

      id = R.id.firstView2;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.thirdSpace;
      Space thirdSpace = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpace == null) {
        break missingId;
      }

      id = R.id.secondView2;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView2;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // firstButton is the view with id actionView.
      id = R.id.actionView;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstCompatTextView;
      AppCompatTextView firstCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstCompatTextView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // Ids here come in pairs: a TextView from a ...CountView id and a SizeAwareTextView from the
      // matching ...DetailView id, as for follower and appointment further down.
      id = R.id.followingCountView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.followingDetailView;
      SizeAwareTextView firstSizeAwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSizeAwareTextView == null) {
        break missingId;
      }

      id = R.id.followerCountView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.followerDetailView;
      SizeAwareTextView secondSizeAwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSizeAwareTextView == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes contentLayout. A root that is not a LinearLayout
      // throws ClassCastException at this cast, after the lookups above have already run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.headerContainer;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.bioView;
      AppCompatTextView secondCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondCompatTextView == null) {
        break missingId;
      }

      id = R.id.secondFollowerCountView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.secondFollowerDetailView;
      SizeAwareTextView thirdSizeAwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSizeAwareTextView == null) {
        break missingId;
      }

      // The field cardView is the CardViewConstraint with id statsContainer.
      id = R.id.statsContainer;
      CardViewConstraint cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.thirdCompatTextView;
      AppCompatTextView thirdCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdCompatTextView == null) {
        break missingId;
      }

      // thirdImageView is the view with id verifiedView.
      id = R.id.verifiedView;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.fourthCompatTextView;
      AppCompatTextView fourthCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthCompatTextView == null) {
        break missingId;
      }

      id = R.id.fourthImageView;
      AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      // The ordinal field names do not follow the ids: thirdButton is actionButtonFour,
      // fourthButton is actionButtonFive, fifthButton is actionButtonTwo and seventhButton is
      // actionButtonThree.
      id = R.id.actionButtonFour;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.actionButtonFive;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.actionButtonTwo;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.secondLegacySpace;
      androidx.legacy.widget.Space secondLegacySpace = ViewBindings.findChildViewById(rootView, id);
      if (secondLegacySpace == null) {
        break missingId;
      }

      id = R.id.sixthButton;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.fourthSpace2;
      Space fourthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpace == null) {
        break missingId;
      }

      id = R.id.actionButtonThree;
      MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthCompatTextView;
      AppCompatTextView fifthCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthCompatTextView == null) {
        break missingId;
      }

      // Several ids end in a digit (secondBarrier2, ratingBar2, fourthSpace2, the ...View2 views),
      // but the field names drop it, so search the layout by id, not by field name.
      id = R.id.secondBarrier2;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.thirdBarrier;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.fourthSizeAwareTextView;
      SizeAwareTextView fourthSizeAwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSizeAwareTextView == null) {
        break missingId;
      }

      id = R.id.appointmentCountView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.appointmentDetailView;
      SizeAwareTextView fifthSizeAwareTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthSizeAwareTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. contentLayout is passed twice, first as rootView
      // and again as the contentLayout field; the other arguments must stay in constructor
      // parameter order.
      return new ActivityProfileListHeaderBinding(contentLayout, tabLayout, firstImageView,
          shapeableImageView, firstSpace, secondSpace, firstLegacySpace, firstView, thirdSpace,
          secondView, thirdView, firstButton, firstCompatTextView, secondImageView, firstTextView,
          firstSizeAwareTextView, secondTextView, secondSizeAwareTextView, contentLayout,
          constraintLayout, secondButton, secondCompatTextView, thirdTextView,
          thirdSizeAwareTextView, cardView, thirdCompatTextView, thirdImageView,
          fourthCompatTextView, fourthImageView, firstBarrier, thirdButton, fourthButton,
          fifthButton, secondLegacySpace, sixthButton, fourthSpace, seventhButton, fourthTextView,
          fifthCompatTextView, secondBarrier, ratingBar, thirdBarrier, fifthTextView,
          fourthSizeAwareTextView, sixthTextView, fifthSizeAwareTextView);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to recover from
    // an incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
