/*
 * Gives typed access to the popup layout's image and floating action button under a FrameLayout
 * root. inflate builds R.layout.fragment_popup, attaches it to a parent only when asked and hands
 * the root to bind. bind finds icon, then fab, and throws a NullPointerException naming the first
 * missing id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.R;

/**
 * Views of the banner popup, layout fragment_popup.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Assigned from a generic lookup, so if the layout gave this id to a view that is not a
   * FloatingActionButton, bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fab;

  private FragmentPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.icon = icon;
    this.fab = fab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing icon ends the search before fab is looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root.
      return new FragmentPopupBinding((FrameLayout) rootView, icon, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
