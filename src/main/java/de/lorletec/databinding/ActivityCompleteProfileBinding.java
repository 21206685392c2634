/*
 * Binds the activity_complete_profile layout, whose root is a ConstraintLayout. inflate builds the
 * tree and passes the root to bind, which looks up the close and save buttons, avatar image,
 * spacer, content frame, title and subtitle texts and three guidelines by id, then builds the
 * binding through the private constructor. The root is also exposed as profileLayout. Any missing
 * id ends bind with a NullPointerException that names it, so a returned binding never holds a null
 * field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; profileLayout points to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind throw even though a Guideline has nothing to show.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Parameter order must match the call at the end of bind; the three Guideline parameters and the
   * two AppCompatTextView parameters share a type, so swapping them would still compile.
   */
  private ActivityCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView avatarImage,
      @NonNull Space spacer, @NonNull FrameLayout contentFrame, @NonNull MaterialButton saveButton,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull ConstraintLayout profileLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull Guideline guidelineBottom) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.spacer = spacer;
    this.contentFrame = contentFrame;
    this.saveButton = saveButton;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.profileLayout = profileLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guidelineBottom = guidelineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself rather than parent; when
    // attachToParent is true, addView attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the ten lookups leaves the block on a null with id set to that lookup, so the
    // message always names the first view in this order that is absent.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The id here is content_frame while the field is contentFrame; renaming the id in the
      // layout means changing this lookup too.
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // profileLayout is the root cast directly, so it needs no lookup and is never the reported
      // missing view; a root that is not a ConstraintLayout fails with a ClassCastException.
      ConstraintLayout profileLayout = (ConstraintLayout) rootView;

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // guideline_bottom is looked up last, so a layout missing both this and an earlier view
      // reports only the earlier one.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      return new ActivityCompleteProfileBinding((ConstraintLayout) rootView, closeButton,
          avatarImage, spacer, contentFrame, saveButton, guidelineStart, guidelineEnd, profileLayout,
          titleText, subtitleText, guidelineBottom);
    }
    // Only reached through a break; for example, if saveButton is absent but the four views before
    // it exist, the message names saveButton by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
