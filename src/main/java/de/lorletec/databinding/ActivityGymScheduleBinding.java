/*
 * Binds the gym schedule layout, R.layout.activity_gym_schedule, whose LinearLayout root has a
 * RecyclerView, a SwipeRefreshLayout and a Toolbar somewhere below it. inflate builds the tree and
 * passes the root to bind, which finds the three children in order and throws NullPointerException
 * naming the first missing id. The root is held twice, as the private root and as the public
 * container field.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.lorletec.R;

public final class ActivityGymScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root itself, not a looked-up child; same object as getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGymScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout refresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_gym_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView2;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView2);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast without lookup; a root that is not a LinearLayout throws ClassCastException, after
      // the RecyclerView lookup has already succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.refresh;
      SwipeRefreshLayout refresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // container fills both the rootView slot and the container field.
      return new ActivityGymScheduleBinding(container, recyclerView, container, refresh, toolbar);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
