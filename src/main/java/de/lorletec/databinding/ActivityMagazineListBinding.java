/*
 * Binds the views of the activity_magazine_list layout: the root LinearLayout plus a RecyclerView,
 * a SwipeRefreshLayout, a Toolbar and a TextView. inflate builds the tree and passes its root to
 * bind, which looks up the four children in order and either constructs the object or throws for
 * the first one missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMagazineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView magazineList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyView;

  private ActivityMagazineListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView magazineList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.magazineList = magazineList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed, which is never used because attachToParent is false, so addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent below, so bind receives the layout root rather than
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_magazine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.magazineList;
      RecyclerView magazineList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (magazineList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field emptyView is filled from the view whose id is toolbarTitle.
      id = R.id.toolbarTitle;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMagazineListBinding((LinearLayout) rootView, magazineList, refreshLayout,
          toolbar, emptyView);
    }
    // id still holds the id of the failed lookup, for example R.id.refreshLayout when only that
    // view is absent, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
