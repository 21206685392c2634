/*
 * Inflates the profile hint layout and binds its title text, body text and action button by view
 * id into one immutable holder. Both inflate overloads end in bind, which is the only path to the
 * private constructor. bind looks the views up in a fixed order and throws on the first one it
 * cannot find, so a returned binding always holds all three views.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

/**
 * Views of the profile hint dialog, layout fragment_profile_hint.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentProfileHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button actionButton;

  private FragmentProfileHintBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply the root's layout params; attaching is done separately
    // by addView so that it happens only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_profile_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id; the code after the block runs only on such a miss.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentProfileHintBinding((LinearLayout) rootView, titleText, bodyText,
          actionButton);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the missing view
    // easy to find in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
