/*
 * Gives final fields for sixteen children of a ConstraintLayout-rooted layout: two shapeable
 * images, five material buttons, two dividers, two spaces, an inner frame, a list, a progress bar,
 * a toolbar and a title text. inflate loads R.layout.activity_edit_profile and delegates to bind,
 * which resolves the children in a fixed order and aliases the root as contentLayout. The first
 * absent ID aborts bind with a NullPointerException naming it, so callers either get every field
 * set or no binding at all.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.lorletec.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The layout must use ShapeableImageView or a subclass under avatarImage and coverImage for the
   * casts in bind to pass.
   */
  public final ShapeableImageView avatarImage;

  public final ConstraintLayout contentLayout;

  public final MaterialButton firstButton;

  /**
   * Plain View, so any view type under firstDivider or secondDivider is accepted without a cast.
   */
  public final View firstDivider;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final ShapeableImageView coverImage;

  public final FrameLayout frameLayout;

  public final Space firstSpace;

  public final MaterialButton secondButton;

  public final View secondDivider;

  public final Space secondSpace;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public final MaterialButton thirdButton;

  /**
   * The eighteen parameters come in an order unlike the fields'. Several share a type (five
   * MaterialButton, two Space, two View, two ShapeableImageView), so swapping two of them in the
   * bind call would still compile yet wire views to the wrong fields.
   */
  private ActivityEditProfileBinding(ConstraintLayout rootView,
      ShapeableImageView avatarImage, View firstDivider,
      View secondDivider, ShapeableImageView coverImage,
      MaterialButton firstButton, FrameLayout frameLayout,
      MaterialButton secondButton, MaterialButton thirdButton,
      RecyclerView recyclerView, Space firstSpace, Space secondSpace,
      ProgressBar progressBar, ConstraintLayout contentLayout,
      MaterialButton fourthButton, Toolbar toolbar,
      MaterialButton fifthButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.firstDivider = firstDivider;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.coverImage = coverImage;
    this.frameLayout = frameLayout;
    this.firstSpace = firstSpace;
    this.secondButton = secondButton;
    this.secondDivider = secondDivider;
    this.secondSpace = secondSpace;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its layout_ attributes from the XML are dropped and
   * a later container supplies default params.
   */
  public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root while attachToRoot stays false. Adding the root to
    // parent is left to the addView step.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID the exception reports when several are absent. With both
   * coverImage and toolbar missing, bind stops at coverImage and never reaches toolbar.
   */
  public static ActivityEditProfileBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.secondSpace;
      Space secondSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (secondSpace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child. A root that is not a ConstraintLayout throws
      // ClassCastException here, after twelve lookups and before fourthButton is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fourthButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object as contentLayout.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, avatarImage, firstDivider,
          secondDivider, coverImage, firstButton, frameLayout, secondButton, thirdButton,
          recyclerView, firstSpace, secondSpace, progressBar, contentLayout, fourthButton, toolbar,
          fifthButton, titleText);
    }
    // getResourceName turns the failed int ID back into its full name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
