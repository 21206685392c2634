/*
 * Binds a settings dialog layout with a LinearLayout root to seven required children: two
 * text-field and input-layout pairs, a label, an AppCompatButton and a title text view. The
 * inflate overloads always create the root and hand it to bind. bind finds each child by ID in a
 * set order and throws naming the first one absent. The constructor is private, so the fields are
 * set only through bind.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.lorletec.R;

public final class DialogSportrickSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Resolved from the passwordInput ID; the second field pair uses IDs that match its names.
   */
  public final TextInputEditText textInput;

  public final TextInputLayout inputLayout;

  public final TextView labelView;

  /**
   * Resolved from the loginButton ID, and typed as AppCompatButton, so a view of another class
   * with that ID fails the cast in bind.
   */
  public final AppCompatButton button;

  public final TextInputEditText secondTextInput;

  public final TextInputLayout secondInputLayout;

  /**
   * Resolved from the messageText ID.
   */
  public final TextView titleView;

  private DialogSportrickSettingsBinding(LinearLayout rootView,
      TextInputEditText textInput, TextInputLayout inputLayout,
      TextView labelView, AppCompatButton button,
      TextInputEditText secondTextInput, TextInputLayout secondInputLayout,
      TextView titleView) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.inputLayout = inputLayout;
    this.labelView = labelView;
    this.button = button;
    this.secondTextInput = secondTextInput;
    this.secondInputLayout = secondInputLayout;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSportrickSettingsBinding inflate(LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  public static DialogSportrickSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly rather than the parent;
    // when a parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_sportrick_settings, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSportrickSettingsBinding bind(View rootView) {
    int id;
    // Seven lookups in a set order, each null-checked; the first miss breaks out with id set to
    // that view's ID, so with labelView2 missing, the error names labelView2 and the four later
    // IDs are never tried.
    missingId: {
      id = R.id.passwordInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.labelView2;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.secondTextInput;
      TextInputEditText secondTextInput = ViewBindings.findChildViewById(rootView, id);
      if (secondTextInput == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogSportrickSettingsBinding((LinearLayout) rootView, textInput, inputLayout,
          labelView, button, secondTextInput, secondInputLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
