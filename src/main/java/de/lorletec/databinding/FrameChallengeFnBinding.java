/*
 * Inflates or wraps the frame_challenge_fn layout and binds its spacers, button, image and text
 * views into public fields, with a CardViewConstraint as root. bind searches the IDs in a fixed
 * order and throws a NullPointerException naming the first one that resolves to nothing, so a
 * partly bound instance never exists. Field names follow type and position, and the resource ID
 * behind each field is noted there.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;
import de.lorletec.view.cardViews.CardViewConstraint;

public final class FrameChallengeFnBinding implements ViewBinding {
  @NonNull
  private final CardViewConstraint rootView;

  /**
   * Holds the view with ID challengeSpacer; spacer2 and spacer3 hold challengeSpacer2 and
   * challengeSpacer3.
   */
  @NonNull
  public final Space spacer;

  /**
   * Holds the view with ID challengeButton.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Holds the view with ID challengeText; textView2 holds challengeText2.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Holds the view with ID challengeImage.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final Space spacer2;

  /**
   * Holds the view with ID textView5, not one with the challenge prefix.
   */
  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final Space spacer3;

  private FrameChallengeFnBinding(@NonNull CardViewConstraint rootView, @NonNull Space spacer,
      @NonNull MaterialButton button, @NonNull AppCompatTextView textView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView2,
      @NonNull Space spacer2, @NonNull AppCompatTextView textView3, @NonNull Space spacer3) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.button = button;
    this.textView = textView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.spacer2 = spacer2;
    this.textView3 = textView3;
    this.spacer3 = spacer3;
  }

  @Override
  @NonNull
  public CardViewConstraint getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameChallengeFnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameChallengeFnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters during inflation. Attaching separately keeps the
    // layout root as the argument to bind, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frame_challenge_fn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameChallengeFnBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so the exception after a break names
    // exactly the first view that was not found.
    missingId: {
      id = R.id.challengeSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.challengeButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.challengeText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.challengeImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.challengeText2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.challengeSpacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.challengeSpacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardViewConstraint.
      return new FrameChallengeFnBinding((CardViewConstraint) rootView, spacer, button, textView,
          imageView, textView2, spacer2, textView3, spacer3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
