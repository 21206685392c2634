/*
 * Binds dialog_cookies_settings: a LinearLayout root with two plain Buttons and a TextView. bind
 * finds the three children in order. The first one missing ends the lookup with a
 * NullPointerException naming its resource; otherwise all three fields are set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class DialogCookiesSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button acceptButton;

  public final TextView messageText;

  public final Button settingsButton;

  private DialogCookiesSettingsBinding(LinearLayout rootView, Button acceptButton,
      TextView messageText, Button settingsButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.messageText = messageText;
    this.settingsButton = settingsButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  public static DialogCookiesSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it
   * directly.
   */
  public static DialogCookiesSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cookies_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCookiesSettingsBinding bind(View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = 2131362381;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new DialogCookiesSettingsBinding((LinearLayout) rootView, acceptButton, messageText,
          settingsButton);
    }
    // Reached only via a break. The resource name of the missing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
