/*
 * Binds the fragment_register_lucy layout, whose root is a CoordinatorLayout, to nineteen typed
 * child views, five of them guidelines. inflate creates the tree from the layout and hands the
 * root to bind. bind resolves each id in turn and either returns a binding with every field set or
 * throws for the first absent id. The binding holds nothing beyond these final references, so the
 * views themselves carry all changing state.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class FragmentRegisterLucyBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the passed view to CoordinatorLayout after the
   * lookups, so a root of another type fails at that point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Each of the five Guideline fields comes from its own underscored id, such as
   * R.id.guideline_top. They are required in the same way as the visible views, so a layout
   * without one cannot be bound.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView clearImage;

  /**
   * Filled from R.id.loginButton, not from an id named after the field.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * Filled from R.id.errorText. It is typed as a plain TextView, while the other three text fields
   * are AppCompatTextView.
   */
  @NonNull
  public final TextView statusText;

  /**
   * titleText and subtitleText come from R.id.messageText and R.id.captionText respectively;
   * footerText keeps its own id name.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  private FragmentRegisterLucyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText passwordInput,
      @NonNull AppCompatImageView avatarImage, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineCenter,
      @NonNull AppCompatImageView clearImage, @NonNull MaterialButton submitButton,
      @NonNull AppCompatCheckBox termsCheckBox, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatEditText phoneInput, @NonNull TextView statusText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.avatarImage = avatarImage;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.clearImage = clearImage;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.cancelButton = cancelButton;
    this.phoneInput = phoneInput;
    this.statusText = statusText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLucyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot into its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterLucyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so when attachToParent is true the parent must not
    // be null. The parent passed here only provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_register_lucy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterLucyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this labeled block hands
    // that value to the message code after it, so a missing R.id.termsCheckBox, the thirteenth
    // lookup, is reported by that name even though the twelve before it succeeded.
    missingId: {
      id = R.id.backButton;
      // Assigning the lookup result to a typed variable casts it. A view of another class under
      // this id throws ClassCastException here instead of reaching the missing-view message.
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.clearImage;
      AppCompatImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the constructor takes them in
      // the same order as the fields.
      return new FragmentRegisterLucyBinding((CoordinatorLayout) rootView, backButton, nameInput,
          emailInput, passwordInput, avatarImage, guidelineTop, guidelineBottom, guidelineStart,
          guidelineEnd, guidelineCenter, clearImage, submitButton, termsCheckBox, cancelButton,
          phoneInput, statusText, titleText, subtitleText, footerText);
    }
    // The message carries the full resource name of the first id that was not found, and the
    // exception type is NullPointerException in every case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
