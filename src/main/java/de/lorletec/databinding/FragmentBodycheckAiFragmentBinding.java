/*
 * Binds a fragment layout with a ConstraintLayout root to nineteen required children, among them a
 * button, two check boxes, a rounded image, two barriers, two plain dividers, a spacer and several
 * text views. Whether built through inflate or by binding an existing root, construction runs
 * through bind, which looks up each child in a fixed order. Every child is required, including the
 * barriers and the spacer that show no content, so a layout variant missing any of them fails to
 * bind. The exception names the first ID the lookup sequence fails on.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import de.lorletec.R;

public final class FragmentBodycheckAiFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Resolved from the button2 ID.
   */
  public final MaterialButton button;

  public final AppCompatCheckBox checkBox;

  public final AppCompatCheckBox secondCheckBox;

  /**
   * Resolved from the avatarView ID and typed by the RoundedImageView library class, so the layout
   * must use that class for this ID.
   */
  public final RoundedImageView imageView;

  /**
   * Barriers are ConstraintLayout helpers; they are bound here only because bind requires every
   * listed ID.
   */
  public final Barrier barrier;

  public final Barrier secondBarrier;

  public final AppCompatTextView textView;

  /**
   * Resolved from the iconImage ID.
   */
  public final AppCompatImageView iconView;

  /**
   * Looked up in bind by a numeric literal rather than a named R.id constant; a missing view is
   * still reported through getResourceName like the rest.
   */
  public final AppCompatTextView labelView;

  /**
   * Typed as plain View, so any view class with this ID is accepted, unlike the typed fields,
   * where a different class fails the cast in bind.
   */
  public final View divider;

  public final View secondDivider;

  public final AppCompatTextView valueView;

  public final AppCompatTextView nameView;

  /**
   * Resolved from the dateView2 ID.
   */
  public final AppCompatTextView dateView;

  public final Space spacer;

  /**
   * Resolved from the messageText ID, not from an ID named after the field.
   */
  public final AppCompatTextView statusView;

  /**
   * Resolved from the countView2 ID.
   */
  public final AppCompatTextView countView;

  public final AppCompatTextView hintView;

  /**
   * Resolved from the footerView2 ID.
   */
  public final AppCompatTextView footerView;

  private FragmentBodycheckAiFragmentBinding(ConstraintLayout rootView,
      MaterialButton button, AppCompatCheckBox checkBox,
      AppCompatCheckBox secondCheckBox, RoundedImageView imageView,
      Barrier barrier, Barrier secondBarrier, AppCompatTextView textView,
      AppCompatImageView iconView, AppCompatTextView labelView,
      View divider, View secondDivider, AppCompatTextView valueView,
      AppCompatTextView nameView, AppCompatTextView dateView,
      Space spacer, AppCompatTextView statusView,
      AppCompatTextView countView, AppCompatTextView hintView,
      AppCompatTextView footerView) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.secondCheckBox = secondCheckBox;
    this.imageView = imageView;
    this.barrier = barrier;
    this.secondBarrier = secondBarrier;
    this.textView = textView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.valueView = valueView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.spacer = spacer;
    this.statusView = statusView;
    this.countView = countView;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBodycheckAiFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentBodycheckAiFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the view passed to bind is always the layout
    // root itself.
    View root = inflater.inflate(R.layout.fragment_bodycheck_ai_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with all nineteen fields non-null, or throws a NullPointerException naming
   * the first missing child.
   */
  public static FragmentBodycheckAiFragmentBinding bind(View rootView) {
    int id;
    // Lookups run from button2 to footerView2 and stop at the first null; id still holds the
    // failing ID, so with both checkBox and hintView absent the message names only checkBox.
    missingId: {
      id = R.id.button2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.secondCheckBox;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The numeric literal ID is used as written; the failure path turns it into a name the same
      // way as the named constants.
      id = 2131362381;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.dateView2;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.countView2;
      AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.hintView;
      AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.footerView2;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of another class throws
      // ClassCastException only when every child is present.
      return new FragmentBodycheckAiFragmentBinding((ConstraintLayout) rootView, button, checkBox,
          secondCheckBox, imageView, barrier, secondBarrier, textView, iconView, labelView, divider,
          secondDivider, valueView, nameView, dateView, spacer, statusView, countView, hintView,
          footerView);
    }
    // The ID is turned into a resource name only for the message; the thrown type is
    // NullPointerException regardless of which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
