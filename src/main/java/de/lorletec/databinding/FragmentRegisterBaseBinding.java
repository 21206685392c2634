/*
 * Binds the fragment_register_base layout, whose root must be a ScrollView, to ten typed child
 * views. inflate builds the tree and passes its root to bind. bind looks the children up in a
 * fixed order and either fills every public field or throws for the first id it cannot find.
 * Several fields take their view from an id with a different name: overlayView comes from
 * R.id.imageFirst, iconImage from R.id.avatarImage and confirmInput from R.id.inputSecond.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentRegisterBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. bind casts the root only after all ten lookups succeed,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AutoCompleteTextView confirmInput;

  private FragmentRegisterBaseBinding(@NonNull ScrollView rootView, @NonNull View separatorView,
      @NonNull View overlayView, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull AutoCompleteTextView emailInput, @NonNull AutoCompleteTextView passwordInput,
      @NonNull TextView errorText, @NonNull AutoCompleteTextView confirmInput) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.overlayView = overlayView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.confirmInput = confirmInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a given parent only shapes the root's layout params.
    // The addView below does the attaching, so attachToParent true with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.fragment_register_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends in an exception naming its id.
    int id;
    // Every lookup sets id first and breaks out of this labeled block on a null result. The code
    // after the block reads id to name the missing view. For example, a layout without
    // R.id.avatarImage passes the first two lookups, stops at the third and reports that resource
    // name.
    missingId: {
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hintText2;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.emailInput2;
      AutoCompleteTextView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput2;
      AutoCompleteTextView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.inputSecond;
      AutoCompleteTextView confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which is what lets every field carry
      // the NonNull mark.
      return new FragmentRegisterBaseBinding((ScrollView) rootView, separatorView, overlayView,
          iconImage, titleText, subtitleText, hintText, emailInput, passwordInput, errorText,
          confirmInput);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception is a NullPointerException whichever view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
