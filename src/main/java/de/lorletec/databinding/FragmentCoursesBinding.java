/*
 * Binds the fragment_courses layout: a FrameLayout root holding a ProgressBar and a RecyclerView.
 * inflate produces the tree and passes it to bind, which finds both children by id, fails on the
 * first one missing, and wraps them together with the root.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentCoursesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from an id lookup.
   */
  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  private FragmentCoursesBinding(FrameLayout rootView, ProgressBar progressBar,
      FrameLayout frameLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException before the RecyclerView is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The field is named recyclerView, but the id it is read from is coursesRecyclerView.
      id = R.id.coursesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCoursesBinding((FrameLayout) rootView, progressBar, frameLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
