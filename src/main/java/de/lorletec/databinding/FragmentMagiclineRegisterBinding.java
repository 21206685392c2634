/*
 * Gives typed access to the sign-up layout's image button, e-mail field and submit button. inflate
 * builds R.layout.fragment_magicline_register, adds it to a parent only on request and hands the
 * root to bind. bind searches for the three views in order and constructs the binding only when
 * all of them exist; otherwise it throws, naming the first missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorletec.R;

/**
 * Views of the first sign-up dialog, layout fragment_magicline_register.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentMagiclineRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final EditText email;

  /**
   * The lookup assigns straight to MaterialButton, so if the layout gave this id to a plain
   * Button, bind would throw ClassCastException.
   */
  @NonNull
  public final MaterialButton submitButton;

  private FragmentMagiclineRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButton, @NonNull EditText email,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.email = email;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_magicline_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagiclineRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With imageButton present and email absent, the break leaves id at R.id.email, and
      // submitButton is never searched.
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMagiclineRegisterBinding((LinearLayout) rootView, imageButton, email,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
