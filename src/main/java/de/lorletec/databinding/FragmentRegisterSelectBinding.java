/*
 * Binds the fragment_register_select layout, whose root must be a FrameLayout, to twenty-seven
 * public view fields. inflate builds the tree and gives its root to bind. bind resolves twenty-six
 * ids in a fixed order and either returns a fully filled binding or throws for the first absent
 * id. The container field is not looked up: it is the root itself, so container and getRoot return
 * the same object.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.R;

public final class FragmentRegisterSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as container, since both come from casting the
   * view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.backButton. The backButton field comes from a different id, R.id.backButton3.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Filled from R.id.passwordInput and typed as a plain EditText, while the other inputs are
   * AppCompatEditText.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatTextView labelText;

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

  /**
   * actionButton comes from R.id.loginButton and nameInput from R.id.nameInput3.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Filled from R.id.secondTextInput. inputLayout below keeps its own id name.
   */
  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Filled from R.id.progressIndicator and typed as ImageView.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Not a child view but the root, cast to FrameLayout in the middle of the lookup sequence.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * headerText comes from R.id.errorText. Further down, hintText comes from R.id.footerText and
   * footerText from R.id.footerText2.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from R.id.inputSecond.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View overlayView;

  private FragmentRegisterSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageView iconView,
      @NonNull MaterialButton secondaryButton, @NonNull EditText searchInput,
      @NonNull AppCompatTextView labelText, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineCenter,
      @NonNull MaterialButton actionButton, @NonNull AppCompatEditText nameInput,
      @NonNull MaterialButton nextButton, @NonNull AppCompatImageView logoImage,
      @NonNull MaterialButton backButton, @NonNull AppCompatEditText emailInput,
      @NonNull TextInputLayout inputLayout, @NonNull ImageView avatarImage,
      @NonNull FrameLayout container, @NonNull TextView headerText, @NonNull CheckBox agreeCheckBox,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView hintText,
      @NonNull TextView footerText, @NonNull AppCompatEditText codeInput,
      @NonNull View dividerView, @NonNull View overlayView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.searchInput = searchInput;
    this.labelText = labelText;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.actionButton = actionButton;
    this.nameInput = nameInput;
    this.nextButton = nextButton;
    this.logoImage = logoImage;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.inputLayout = inputLayout;
    this.avatarImage = avatarImage;
    this.container = container;
    this.headerText = headerText;
    this.agreeCheckBox = agreeCheckBox;
    this.captionText = captionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.codeInput = codeInput;
    this.dividerView = dividerView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and parent only sets the root's layout params. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    // The id of each lookup is stored before the call. A break from this labeled block lets the
    // message code name exactly that id. For example, a layout lacking R.id.nextButton stops at
    // the thirteenth lookup, after the five guidelines and R.id.loginButton, and never checks the
    // rest.
    missingId: {
      id = R.id.backButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      id = R.id.loginButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.nameInput3;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.backButton3;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.secondTextInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root cast sits between the lookups, not after them. A root that is not a FrameLayout
      // therefore throws ClassCastException here once the first eighteen lookups succeed. Any view
      // missing after this point is then never reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.errorText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText2;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The root is cast again here
      // and also passed as container, so both fields point to one view.
      return new FragmentRegisterSelectBinding((FrameLayout) rootView, primaryButton, iconView,
          secondaryButton, searchInput, labelText, guidelineTop, guidelineBottom, guidelineStart,
          guidelineEnd, guidelineCenter, actionButton, nameInput, nextButton, logoImage,
          backButton, emailInput, inputLayout, avatarImage, container, headerText, agreeCheckBox,
          captionText, hintText, footerText, codeInput, dividerView, overlayView);
    }
    // Converts the stored numeric id into its full resource name. The thrown type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
