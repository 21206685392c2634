/*
 * Exposes an inner frame, a list and a progress bar of a FrameLayout-rooted layout as final
 * fields. inflate loads R.layout.activity_edit_profile_basic and passes the root to bind. bind
 * resolves the three children and aliases the root as contentLayout. A missing child stops bind
 * with an exception naming that ID, so any returned binding is fully populated.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.lorletec.R;

public final class ActivityEditProfileBasicBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same instance as rootView, set from the root cast rather than from a lookup.
   */
  public final FrameLayout contentLayout;

  public final FrameLayout frameLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  private ActivityEditProfileBasicBinding(FrameLayout rootView,
      FrameLayout frameLayout, RecyclerView recyclerView,
      ProgressBar progressBar, FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityEditProfileBasicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditProfileBasicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added. addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_edit_profile_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditProfileBasicBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // progressBar is read from the ID basicProgressBar, not progressBar.
      id = R.id.basicProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException after all
      // three lookups have passed.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new ActivityEditProfileBasicBinding((FrameLayout) rootView, frameLayout,
          recyclerView, progressBar, contentLayout);
    }
    // With frameLayout absent, id is still R.id.frameLayout and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
