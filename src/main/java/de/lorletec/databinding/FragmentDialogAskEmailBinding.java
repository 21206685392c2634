/*
 * Binds the fragment_dialog_ask_email layout, whose ConstraintLayout root holds an email field,
 * two buttons, a guideline and a message text. inflate creates the tree and hands it to bind. bind
 * resolves the five children by id in field order and throws naming the first absent one. getRoot
 * returns the ConstraintLayout for the caller to show.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentDialogAskEmailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText emailEditText;

  public final Button firstButton;

  public final Button secondButton;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. It is still bound like any view,
   * so it must exist under this id or bind fails.
   */
  public final Guideline guideline;

  public final TextView messageTextView;

  private FragmentDialogAskEmailBinding(ConstraintLayout rootView, EditText emailEditText,
      Button firstButton, Button secondButton, Guideline guideline, TextView messageTextView) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.guideline = guideline;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAskEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAskEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get fitting LayoutParams. Attaching is left to addView
    // below, so that bind receives this root and not parent.
    View root = inflater.inflate(R.layout.fragment_dialog_ask_email, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAskEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups pass, so a missing view
      // is reported before a wrong root type.
      return new FragmentDialogAskEmailBinding((ConstraintLayout) rootView, emailEditText,
          firstButton, secondButton, guideline, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
