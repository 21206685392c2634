/*
 * Gives typed fields for a ConstraintLayout-rooted layout holding an ExoPlayerView, an image, a
 * controls container and four LinearLayout/AppCompatTextView pairs. inflate loads
 * R.layout.activity_fullscreen_player and hands the root to bind. bind resolves eleven children in
 * order and aliases the root as contentLayout. It either returns a binding with every field set or
 * throws a NullPointerException naming the first absent ID.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsavio.ui.ExoPlayerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.lorletec.R;

public final class ActivityFullscreenPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout controlsLayout;

  public final ConstraintLayout contentLayout;

  /**
   * firstLayout through fourthLayout and firstText through fourthText are separate lookups. bind
   * fetches each layout just before its text, so when both members of the third pair are absent
   * the reported ID is thirdLayout.
   */
  public final LinearLayout firstLayout;

  public final AppCompatTextView firstText;

  public final LinearLayout fourthLayout;

  public final AppCompatTextView fourthText;

  public final AppCompatImageView imageView;

  /**
   * The view under playerView must be ExoPlayerView or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  public final ExoPlayerView playerView;

  public final LinearLayout secondLayout;

  public final AppCompatTextView secondText;

  public final LinearLayout thirdLayout;

  public final AppCompatTextView thirdText;

  /**
   * There are five LinearLayout and four AppCompatTextView parameters, so two swapped arguments of
   * the same type would compile yet wire the wrong views.
   */
  private ActivityFullscreenPlayerBinding(ConstraintLayout rootView,
      LinearLayout firstLayout, AppCompatTextView firstText,
      LinearLayout secondLayout, AppCompatTextView secondText,
      LinearLayout thirdLayout, AppCompatTextView thirdText,
      LinearLayout fourthLayout, AppCompatTextView fourthText,
      AppCompatImageView imageView, ConstraintLayout contentLayout,
      LinearLayout controlsLayout, ExoPlayerView playerView) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.thirdText = thirdText;
    this.fourthLayout = fourthLayout;
    this.fourthText = fourthText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.controlsLayout = controlsLayout;
    this.playerView = playerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFullscreenPlayerBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves the root without XML-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivityFullscreenPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching LayoutParams. With attachToRoot false, the
    // root is attached only by the explicit addView.
    View root = inflater.inflate(R.layout.activity_fullscreen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root. Each cast to a child type also requires the view under that
   * ID to match, for example a LinearLayout under controlsLayout.
   */
  public static ActivityFullscreenPlayerBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.thirdText;
      AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here after nine lookups, so a non-ConstraintLayout root fails before
      // controlsLayout and playerView are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // playerView is looked up last, so a layout lacking only this view still runs every other
      // lookup before failing.
      id = R.id.playerView;
      ExoPlayerView playerView = (ExoPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityFullscreenPlayerBinding((ConstraintLayout) rootView, firstLayout,
          firstText, secondLayout, secondText, thirdLayout, thirdText, fourthLayout, fourthText,
          imageView, contentLayout, controlsLayout, playerView);
    }
    // id holds the last attempted ID. If imageView is absent, the message names R.id.imageView's
    // resource name and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
