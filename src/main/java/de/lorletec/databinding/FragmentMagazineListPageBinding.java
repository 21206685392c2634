/*
 * Gives typed access to a page holding a SwipeRefreshLayout and a RecyclerView under a FrameLayout
 * root. inflate builds R.layout.fragment_magazine_list_page and delegates to bind. bind looks up
 * swipeRefresh before recyclerView and throws on the first one missing, so the constructor only
 * ever receives views that were found.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

/**
 * Views of one magazine category page, layout fragment_magazine_list_page.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentMagazineListPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the references without checks; only bind calls it.
   */
  private FragmentMagazineListPageBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagazineListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagazineListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, the view bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_magazine_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagazineListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only swipeRefresh is reported, because it is looked up first
      // and the break ends the block.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMagazineListPageBinding((FrameLayout) rootView, swipeRefresh,
          recyclerView);
    }
    // The root's resources resolve the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
