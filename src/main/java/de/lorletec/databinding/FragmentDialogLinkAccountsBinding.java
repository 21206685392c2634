/*
 * Binds the fragment_dialog_link_accounts layout: a ScrollView root holding a Button, an
 * AutoCompleteTextView and a TextView. inflate creates the tree and passes it to bind. bind
 * resolves those three children by id, throws naming the first absent one, and otherwise wraps
 * them together with the root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentDialogLinkAccountsBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Fields use short names while their ids carry the linkAccounts prefix; for example, button is
   * read from linkAccountsButton.
   */
  public final Button button;

  public final AutoCompleteTextView autoCompleteTextView;

  public final TextView textView;

  private FragmentDialogLinkAccountsBinding(ScrollView rootView, Button button,
      AutoCompleteTextView autoCompleteTextView, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.autoCompleteTextView = autoCompleteTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams until the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_link_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLinkAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.linkAccountsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linkAccountsAutoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.linkAccountsTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all three lookups succeed, so a missing view is
      // reported ahead of a wrong root type.
      return new FragmentDialogLinkAccountsBinding((ScrollView) rootView, button,
          autoCompleteTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
