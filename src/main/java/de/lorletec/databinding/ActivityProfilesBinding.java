/*
 * Binds the activity_profiles layout: a LinearLayout root from which bind finds a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar and a Toolbar by id. bind throws a NullPointerException naming
 * the first missing id. Otherwise it builds the binding with the root stored both as rootView and
 * as mContentLayout.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class ActivityProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout mContentLayout;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mContentLayout, @NonNull Toolbar mToolbar,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
    this.mToolbar = mToolbar;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the addView below does,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // recyclerView comes from id recyclerView5 and is looked up first, so it is the one reported
      // when several views are missing.
      id = R.id.recyclerView5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Cast, not looked up. Because it sits between lookups, a non-LinearLayout root throws
      // ClassCastException only after recyclerView, swipeRefresh and progressbar were found.
      LinearLayout mContentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      return new ActivityProfilesBinding(mContentLayout, mContentLayout, mToolbar,
          progressbar, recyclerView, swipeRefresh);
    }
    // Only reached through a break; the failed id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
