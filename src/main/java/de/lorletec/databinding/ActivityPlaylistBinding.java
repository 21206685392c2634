/*
 * Binds the activity_playlist layout to typed, final references for its child views, so callers
 * reach each widget through a field instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated tree
 * to bind directly. bind resolves each required child by its R.id. Only when every lookup succeeds
 * does it call the private constructor, which stores the references; otherwise it throws with the
 * resource name of the unresolved ID. The root of the tree must be a ConstraintLayout, and getRoot
 * returns that same view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.view.TextViewPercentage;

/**
 * Instances can only come from bind, through the inflate methods or directly. Every field is
 * final, so a binding stays tied to the one view tree it was built from; inflating again yields a
 * new binding with new views.
 */
public final class ActivityPlaylistBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the root view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView actionImage;

  @NonNull
  public final AppCompatImageView backdropImage;

  @NonNull
  public final TextViewPercentage badgeTextPercentage;

  @NonNull
  public final TextViewPercentage bottomLeftPercentage;

  /**
   * Declared as plain View, so bind accepts any view type under this ID, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View centerGuideline;

  @NonNull
  public final TextViewPercentage contentPlaceholder;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final AppCompatImageView exerciseIcon;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextViewPercentage headerPercentage1;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextViewPercentage statsPercentage;

  @NonNull
  public final TextViewPercentage subtitlePercentage;

  @NonNull
  public final TextViewPercentage summaryPercentage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextViewPercentage textPercentage;

  @NonNull
  public final Space textSpacer;

  @NonNull
  public final AppCompatButton timerControlButton;

  @NonNull
  public final Space timerSpacer;

  @NonNull
  public final AppCompatImageView trainerImage;

  @NonNull
  public final ExoPlayerView videoView;

  /**
   * Filled from the view with ID progressBar, not an ID named after this field, so a missing view
   * here is reported under that resource name.
   */
  @NonNull
  public final ProgressBar videoLoadingView;

  /**
   * Holds the same object as rootView, because bind passes its cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout workoutTrackerContainer;

  @NonNull
  public final TextViewPercentage workoutTrackerPercentage1;

  @NonNull
  public final TextViewPercentage workoutTrackerPercentage2;

  @NonNull
  public final TextViewPercentage workoutTrackerPercentage3;

  @NonNull
  public final Guideline workoutTrackerPercentage4;

  @NonNull
  public final Guideline workoutTrackerPercentage5;

  @NonNull
  public final ConstraintLayout workoutTrackerLayout;

  @NonNull
  public final Guideline workoutTrackerGuideline1;

  @NonNull
  public final Guideline workoutTrackerGuideline2;

  @NonNull
  public final TextView workoutTrackerTitle;

  @NonNull
  public final AppCompatTextView workoutTrackerText;

  @NonNull
  public final FrameLayout workoutTrackerFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewPercentage footerPercentage1;

  @NonNull
  public final TextViewPercentage footerPercentage2;

  /**
   * Only stores the references it receives and checks none of them; bind has already made sure
   * that each one is non-null before calling it.
   */
  private ActivityPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView actionImage,
      @NonNull AppCompatImageView backdropImage,
      @NonNull TextViewPercentage badgeTextPercentage, @NonNull TextViewPercentage bottomLeftPercentage,
      @NonNull View centerGuideline, @NonNull TextViewPercentage contentPlaceholder,
      @NonNull TextView emptyMessage, @NonNull AppCompatImageView exerciseIcon,
      @NonNull FrameLayout headerContainer, @NonNull TextViewPercentage headerPercentage1,
      @NonNull ConstraintLayout headerSection,
      @NonNull AppCompatImageView heroImage, @NonNull FrameLayout indicatorContainer,
      @NonNull Barrier leftBarrier, @NonNull Barrier rightBarrier,
      @NonNull TextViewPercentage statsPercentage, @NonNull TextViewPercentage subtitlePercentage,
      @NonNull TextViewPercentage summaryPercentage, @NonNull TextView infoText,
      @NonNull TextViewPercentage textPercentage,
      @NonNull Space textSpacer, @NonNull AppCompatButton timerControlButton, @NonNull Space timerSpacer,
      @NonNull AppCompatImageView trainerImage, @NonNull ExoPlayerView videoView,
      @NonNull ProgressBar videoLoadingView, @NonNull ConstraintLayout workoutTrackerContainer,
      @NonNull TextViewPercentage workoutTrackerPercentage1,
      @NonNull TextViewPercentage workoutTrackerPercentage2,
      @NonNull TextViewPercentage workoutTrackerPercentage3,
      @NonNull Guideline workoutTrackerPercentage4, @NonNull Guideline workoutTrackerPercentage5,
      @NonNull ConstraintLayout workoutTrackerLayout, @NonNull Guideline workoutTrackerGuideline1,
      @NonNull Guideline workoutTrackerGuideline2, @NonNull TextView workoutTrackerTitle,
      @NonNull AppCompatTextView workoutTrackerText, @NonNull FrameLayout workoutTrackerFrame,
      @NonNull Toolbar toolbar, @NonNull TextViewPercentage footerPercentage1,
      @NonNull TextViewPercentage footerPercentage2) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.backdropImage = backdropImage;
    this.badgeTextPercentage = badgeTextPercentage;
    this.bottomLeftPercentage = bottomLeftPercentage;
    this.centerGuideline = centerGuideline;
    this.contentPlaceholder = contentPlaceholder;
    this.emptyMessage = emptyMessage;
    this.exerciseIcon = exerciseIcon;
    this.headerContainer = headerContainer;
    this.headerPercentage1 = headerPercentage1;
    this.headerSection = headerSection;
    this.heroImage = heroImage;
    this.indicatorContainer = indicatorContainer;
    this.leftBarrier = leftBarrier;
    this.rightBarrier = rightBarrier;
    this.statsPercentage = statsPercentage;
    this.subtitlePercentage = subtitlePercentage;
    this.summaryPercentage = summaryPercentage;
    this.infoText = infoText;
    this.textPercentage = textPercentage;
    this.textSpacer = textSpacer;
    this.timerControlButton = timerControlButton;
    this.timerSpacer = timerSpacer;
    this.trainerImage = trainerImage;
    this.videoView = videoView;
    this.videoLoadingView = videoLoadingView;
    this.workoutTrackerContainer = workoutTrackerContainer;
    this.workoutTrackerPercentage1 = workoutTrackerPercentage1;
    this.workoutTrackerPercentage2 = workoutTrackerPercentage2;
    this.workoutTrackerPercentage3 = workoutTrackerPercentage3;
    this.workoutTrackerPercentage4 = workoutTrackerPercentage4;
    this.workoutTrackerPercentage5 = workoutTrackerPercentage5;
    this.workoutTrackerLayout = workoutTrackerLayout;
    this.workoutTrackerGuideline1 = workoutTrackerGuideline1;
    this.workoutTrackerGuideline2 = workoutTrackerGuideline2;
    this.workoutTrackerTitle = workoutTrackerTitle;
    this.workoutTrackerText = workoutTrackerText;
    this.workoutTrackerFrame = workoutTrackerFrame;
    this.toolbar = toolbar;
    this.footerPercentage1 = footerPercentage1;
    this.footerPercentage2 = footerPercentage2;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, which is also the object held
   * in workoutTrackerContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the layout is inflated with no parent and
   * attached to nothing, and the caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_playlist and then binds it, so a layout missing any required view fails here
   * with the same NullPointerException that bind throws. When attachToParent is true, parent must
   * be non-null, because it receives addView directly.
   */
  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet. For example, inflate(inflater, container, true) sizes the
    // root for container here and adds it on the next step.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      // Attaching is done here, rather than by the inflater, so that the call always returns the
      // layout's own root, which is what bind needs.
      parent.addView(root);
    }
    // Binding happens after any attaching, so the view is already in parent when a missing child
    // makes bind throw.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the activity_playlist children, not only one made by
   * inflate. Each ViewBindings.findChildViewById result is cast to the type of the local it is
   * assigned to, so a view found under a matching ID but of another type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup uses break to leave this labeled block with id still set to the ID that
    // failed; the return at the end of the block is only reached when none of them failed. For
    // example, if heroImage and toolbar are both absent, the break comes at heroImage, and toolbar
    // is never searched.
    missingId: {
      // Each lookup assigns id first, so the value left in id after a break always names the view
      // that was just searched.
      id = R.id.actionImage;
      RoundedImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.backdropImage;
      AppCompatImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.badgeTextPercentage;
      TextViewPercentage badgeTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextPercentage == null) {
        break missingId;
      }

      id = R.id.bottomLeftPercentage;
      TextViewPercentage bottomLeftPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftPercentage == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      View centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.contentPlaceholder;
      TextViewPercentage contentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholder == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.exerciseIcon;
      AppCompatImageView exerciseIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseIcon == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerPercentage1;
      TextViewPercentage headerPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (headerPercentage1 == null) {
        break missingId;
      }

      id = R.id.headerSection;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.heroImage;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.statsPercentage;
      TextViewPercentage statsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (statsPercentage == null) {
        break missingId;
      }

      id = R.id.subtitlePercentage;
      TextViewPercentage subtitlePercentage = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePercentage == null) {
        break missingId;
      }

      id = R.id.summaryPercentage;
      TextViewPercentage summaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (summaryPercentage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextViewPercentage textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textSpacer;
      Space textSpacer = ViewBindings.findChildViewById(rootView, id);
      if (textSpacer == null) {
        break missingId;
      }

      id = R.id.timerControlButton;
      AppCompatButton timerControlButton = ViewBindings.findChildViewById(rootView, id);
      if (timerControlButton == null) {
        break missingId;
      }

      id = R.id.timerSpacer;
      Space timerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (timerSpacer == null) {
        break missingId;
      }

      id = R.id.trainerImage;
      AppCompatImageView trainerImage = ViewBindings.findChildViewById(rootView, id);
      if (trainerImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The local takes the field name videoLoadingView, but the ID searched is progressBar, the
      // same ID another layout in this package uses for its own progress bar.
      id = R.id.progressBar;
      ProgressBar videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      // The root is not searched for; it is cast, and this throws ClassCastException if the root
      // is not a ConstraintLayout. Because the cast comes after the lookups above, a missing view
      // among them is reported before the root's type is ever checked.
      ConstraintLayout workoutTrackerContainer = (ConstraintLayout) rootView;

      id = R.id.workoutTrackerPercentage1;
      TextViewPercentage workoutTrackerPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerPercentage1 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerPercentage2;
      TextViewPercentage workoutTrackerPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerPercentage2 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerPercentage3;
      TextViewPercentage workoutTrackerPercentage3 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerPercentage3 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerPercentage4;
      Guideline workoutTrackerPercentage4 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerPercentage4 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerPercentage5;
      Guideline workoutTrackerPercentage5 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerPercentage5 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerLayout;
      ConstraintLayout workoutTrackerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerLayout == null) {
        break missingId;
      }

      id = R.id.workoutTrackerGuideline1;
      Guideline workoutTrackerGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerGuideline1 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerGuideline2;
      Guideline workoutTrackerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerGuideline2 == null) {
        break missingId;
      }

      id = R.id.workoutTrackerTitle;
      TextView workoutTrackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerTitle == null) {
        break missingId;
      }

      id = R.id.workoutTrackerText;
      AppCompatTextView workoutTrackerText = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerText == null) {
        break missingId;
      }

      id = R.id.workoutTrackerFrame;
      FrameLayout workoutTrackerFrame = ViewBindings.findChildViewById(rootView, id);
      if (workoutTrackerFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerPercentage1;
      TextViewPercentage footerPercentage1 = ViewBindings.findChildViewById(rootView, id);
      if (footerPercentage1 == null) {
        break missingId;
      }

      id = R.id.footerPercentage2;
      TextViewPercentage footerPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (footerPercentage2 == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's order; workoutTrackerContainer
      // appears twice, once as the root and once as its own field.
      return new ActivityPlaylistBinding(workoutTrackerContainer, actionImage, backdropImage,
          badgeTextPercentage, bottomLeftPercentage, centerGuideline, contentPlaceholder,
          emptyMessage, exerciseIcon, headerContainer, headerPercentage1,
          headerSection, heroImage, indicatorContainer, leftBarrier, rightBarrier,
          statsPercentage, subtitlePercentage, summaryPercentage, infoText, textPercentage,
          textSpacer, timerControlButton, timerSpacer,
          trainerImage, videoView, videoLoadingView, workoutTrackerContainer,
          workoutTrackerPercentage1, workoutTrackerPercentage2, workoutTrackerPercentage3,
          workoutTrackerPercentage4, workoutTrackerPercentage5, workoutTrackerLayout,
          workoutTrackerGuideline1, workoutTrackerGuideline2, workoutTrackerTitle,
          workoutTrackerText, workoutTrackerFrame, toolbar, footerPercentage1, footerPercentage2);
    }
    // Turns the numeric ID left by the break into its full resource name, so the message names the
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing required view, so callers that catch other
    // exception types will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
