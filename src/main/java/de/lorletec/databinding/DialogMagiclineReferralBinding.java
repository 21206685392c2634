/*
 * Binds a dialog layout with a LinearLayout root to four required children: a text field, its
 * input layout, a button and a text view. Inflating through either inflate overload and binding an
 * existing root share one path through bind. bind resolves the children by ID and builds the
 * binding only if all four are found.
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

public final class DialogMagiclineReferralBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText textInput;

  public final TextInputLayout inputLayout;

  /**
   * Resolved from the button3 ID.
   */
  public final MaterialButton button;

  /**
   * Resolved from the messageText ID.
   */
  public final TextView titleView;

  private DialogMagiclineReferralBinding(LinearLayout rootView,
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

  public static DialogMagiclineReferralBinding inflate(LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  public static DialogMagiclineReferralBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.dialog_magicline_referral, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMagiclineReferralBinding bind(View rootView) {
    int id;
    // Each lookup is null-checked in turn, and a failure jumps past the constructor call. id still
    // holds the ID that failed, so when several views are missing only the first in this order,
    // starting with textInput, is reported.
    missingId: {
      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogMagiclineReferralBinding((LinearLayout) rootView, textInput, inputLayout,
          button, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
