/*
 * Binds the fragment_dialog_recovery layout: a LinearLayout root holding a TextView, an EditText
 * and a MaterialButton. inflate produces the tree and passes it to bind, which looks up the three
 * children by id in that order. bind either throws naming the first one missing or returns a
 * binding around the cast root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

public final class FragmentDialogRecoveryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  public final EditText editText;

  public final MaterialButton button;

  private FragmentDialogRecoveryBinding(LinearLayout rootView, TextView textView, EditText editText,
      MaterialButton button) {
    this.rootView = rootView;
    this.textView = textView;
    this.editText = editText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_recovery, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRecoveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recoveryTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only editText is read from an id that matches its field name; textView and button come
      // from recoveryTextView and recoveryButton.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recoveryButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, only after all three
      // lookups have passed.
      return new FragmentDialogRecoveryBinding((LinearLayout) rootView, textView, editText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
