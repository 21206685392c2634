/*
 * Binds the training-partner layout, a LinearLayout root with header, partner and footer areas,
 * buttons, images and texts, to typed fields. The inflate overloads inflate the layout and hand it
 * to bind. bind resolves thirteen views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root is not looked up: bind casts it and stores it both
 * as the private root behind getRoot and as the public headerLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTrainingPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Bound to the id c_closed as an AppCompatTextView, while closed below is an image view; the two
   * are separate views under separate ids.
   */
  @NonNull
  public final AppCompatTextView cClosed;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Space is an invisible view that only takes up room in its layout.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView closed;

  @NonNull
  public final ConstraintLayout partnerLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The root layout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only way in; rootView and headerLayout arrive as the same object.
   */
  private ActivityTrainingPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView cClosed,
      @NonNull AppCompatImageView avatarImage, @NonNull Space spacer,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageView closed,
      @NonNull ConstraintLayout partnerLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView footerText, @NonNull Toolbar toolbar,
      @NonNull MaterialButton secondaryButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.cClosed = cClosed;
    this.avatarImage = avatarImage;
    this.spacer = spacer;
    this.primaryButton = primaryButton;
    this.closed = closed;
    this.partnerLayout = partnerLayout;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout parameters; attaching
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_training_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingPartnerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives a break and names the missing
    // view.
    int id;
    missingId: {
      // The checks run top to bottom, and the first null stops them, so when several views are
      // missing only the first of this order is reported.
      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.c_closed;
      AppCompatTextView cClosed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cClosed == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.closed;
      AppCompatImageView closed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.partner_layout;
      // partner_layout must be a ConstraintLayout; a view of another layout class with this id
      // makes the cast throw ClassCastException.
      ConstraintLayout partnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taking the root needs no id. If the root is not a LinearLayout, the cast throws
      // ClassCastException even though footer_layout and the other earlier views were found.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // headerLayout is passed twice, as the root and as the public field, so getRoot() and
      // headerLayout return the same view.
      return new ActivityTrainingPartnerBinding(headerLayout, footerLayout, cClosed,
          avatarImage, spacer, primaryButton, closed, partnerLayout, descriptionText, iconImage,
          headerLayout, footerText, toolbar, secondaryButton, titleText);
    }
    // getResourceName turns the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
