/*
 * Inflates or wraps the fragment_workout_invitation layout, a RelativeLayout holding two buttons
 * and one text view, and exposes them as fields. bind resolves invitationButton, textView5 and
 * invitationButton2 in that order. It stops with a NullPointerException naming the first ID that
 * is absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentWorkoutInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with ID invitationButton; button2 holds invitationButton2.
   */
  @NonNull
  public final Button button;

  /**
   * Holds the view with ID textView5.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final Button button2;

  private FragmentWorkoutInvitationBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull AppCompatTextView textView, @NonNull Button button2) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The optional addView below keeps bind working on
    // the layout root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_workout_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invitationButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.invitationButton2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a RelativeLayout.
      return new FragmentWorkoutInvitationBinding((RelativeLayout) rootView, button, textView,
          button2);
    }
    // id still holds the resource ID of the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
