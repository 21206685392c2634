/*
 * Binds autopayment_hint_dialog: a ConstraintLayout root holding three MaterialButtons and a
 * message text view. inflate builds the view tree and passes it to bind. bind looks the four
 * children up in a fixed order and either returns a binding with all of them set or throws a
 * NullPointerException that names the first id not found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import de.lorletec.R;

public final class AutopaymentHintDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final AppCompatTextView messageText;

  public final MaterialButton thirdButton;

  private AutopaymentHintDialogBinding(ConstraintLayout rootView, MaterialButton firstButton,
      MaterialButton secondButton, AppCompatTextView messageText, MaterialButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
    this.thirdButton = thirdButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params; suitable when the caller supplies the
   * container itself, such as a dialog.
   */
  public static AutopaymentHintDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly
   * after inflation.
   */
  public static AutopaymentHintDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.autopayment_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutopaymentHintDialogBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    // Each lookup assigns id first, so a break leaves id naming exactly the view that was missing.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AutopaymentHintDialogBinding((ConstraintLayout) rootView, firstButton, secondButton,
          messageText, thirdButton);
    }
    // Converts the numeric id into its resource name, so the exception message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
