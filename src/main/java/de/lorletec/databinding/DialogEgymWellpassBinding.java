/*
 * Binds the children of a dialog layout whose root is a LinearLayout, holding a text field, its
 * input layout, a button and a text view in final fields. Both inflate overloads end in bind, and
 * a root that was inflated elsewhere can be passed to bind directly. bind either returns a
 * complete binding or throws, so a binding never holds a null view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.lorletec.R;

public final class DialogEgymWellpassBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText textInput;

  public final TextInputLayout inputLayout;

  /**
   * Resolved from the saveIcon ID, not an ID named after the field.
   */
  public final MaterialButton button;

  /**
   * Resolved from the messageText ID.
   */
  public final TextView titleView;

  private DialogEgymWellpassBinding(LinearLayout rootView,
      TextInputEditText textInput, TextInputLayout inputLayout,
      MaterialButton button, TextView titleView) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.inputLayout = inputLayout;
    this.button = button;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogEgymWellpassBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static DialogEgymWellpassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself for bind;
    // parent, if given, only shapes layout params here.
    View root = inflater.inflate(R.layout.dialog_egym_wellpass, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEgymWellpassBinding bind(View rootView) {
    int id;
    // The four lookups run in a fixed order and leave this block at the first one missing; id
    // keeps the ID last tried, so the message below names that view, e.g. a missing saveIcon ends
    // the search before messageText is tried.
    missingId: {
      id = R.id.textInput2;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new DialogEgymWellpassBinding((LinearLayout) rootView, textInput, inputLayout, button,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
