/*
 * Binds the views of the frame_foodplan_ai_promo layout to typed final fields, so callers reach
 * the button, texts, image, spacer and dividers without searching the tree again. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent. The root must be a ConstraintLayout,
 * and that one object serves as getRoot() and as the section1 field. After construction the
 * binding only holds references and never queries the tree again.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameFoodplanAiPromoBinding implements ViewBinding {
  /**
   * The same object as section1, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id button5, so renaming the field does not change which view it receives.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final Space space1;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View firstDivider;

  /**
   * Not looked up by id: this is the root view itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout section1;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private FrameFoodplanAiPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatTextView description,
      @NonNull View divider1, @NonNull View divider2, @NonNull RoundedImageView image,
      @NonNull Space space1, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View firstDivider, @NonNull ConstraintLayout section1) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.image = image;
    this.space1 = space1;
    this.subtitle = subtitle;
    this.title = title;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.firstDivider = firstDivider;
    this.section1 = section1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFoodplanAiPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFoodplanAiPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, not the parent. The parent
    // still supplies LayoutParams when it is given. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.frame_foodplan_ai_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFoodplanAiPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the order the fields are declared, so the error names the first missing id.
    // For example, if description and title are both absent, the message names description.
    missingId: {
      id = R.id.button5;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when all the children are present.
      ConstraintLayout section1 = (ConstraintLayout) rootView;
      return new FrameFoodplanAiPromoBinding(section1, button, description, divider1, divider2,
          image, space1, subtitle, title, divider4, divider5, divider6, divider7, firstDivider,
          section1);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "<package>:id/divider2", so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
