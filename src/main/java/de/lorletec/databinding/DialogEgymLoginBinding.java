/*
 * Binds dialog_egym_login: a LinearLayout root with a login button, a username field, a region
 * picker and an error text view. The username field and the region picker each sit inside a
 * TextInputLayout, and both the inner view and its wrapper are kept as separate fields. bind
 * resolves six views in order and throws a NullPointerException naming the first one missing, so a
 * returned binding has all of them.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.lorletec.R;

public final class DialogEgymLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton loginButton;

  /**
   * Holds the typed username text. Its TextInputLayout wrapper, below, is the view that shows hint
   * and error decoration.
   */
  public final TextInputEditText usernameInput;

  public final TextInputLayout usernameLayout;

  /**
   * Region selection uses an auto-complete text view wrapped in regionLayout, the Material setup
   * for a dropdown-style field.
   */
  public final MaterialAutoCompleteTextView regionInput;

  public final TextInputLayout regionLayout;

  public final TextView errorText;

  private DialogEgymLoginBinding(LinearLayout rootView, MaterialButton loginButton,
      TextInputEditText usernameInput, TextInputLayout usernameLayout,
      MaterialAutoCompleteTextView regionInput, TextInputLayout regionLayout, TextView errorText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.usernameInput = usernameInput;
    this.usernameLayout = usernameLayout;
    this.regionInput = regionInput;
    this.regionLayout = regionLayout;
    this.errorText = errorText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogEgymLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating detached.
   */
  public static DialogEgymLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_egym_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEgymLoginBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    // Lookup order decides the reported id. For example, if usernameLayout and messageText are
    // both absent, usernameLayout is named.
    missingId: {
      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The inner input and its layout are looked up separately by their own ids, so each must
      // carry an id in the layout.
      id = R.id.usernameInput;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.regionInput;
      MaterialAutoCompleteTextView regionInput = ViewBindings.findChildViewById(rootView, id);
      if (regionInput == null) {
        break missingId;
      }

      id = R.id.regionLayout;
      TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // errorText is the TextView with id messageText.
      id = R.id.messageText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogEgymLoginBinding((LinearLayout) rootView, loginButton, usernameInput,
          usernameLayout, regionInput, regionLayout, errorText);
    }
    // Reached only via a break. id names the missing view, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
