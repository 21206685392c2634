/*
 * Gives typed access to the photomission layout's tab strip and pager under a LinearLayout root.
 * inflate builds R.layout.fragment_photomission, attaches it to a parent only on request and
 * delegates to bind. bind finds tabLayout, then pager, and throws a NullPointerException naming
 * the first one absent.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.R;

/**
 * Views of the photomission pager, layout fragment_photomission.
 * Every field is non-null because bind throws when a view is missing.
 */
public final class FragmentPhotomissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The classic androidx ViewPager rather than ViewPager2, so it takes a PagerAdapter, not a
   * RecyclerView adapter.
   */
  @NonNull
  public final ViewPager pager;

  private FragmentPhotomissionBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotomissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotomissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.fragment_photomission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotomissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tabLayout is missing, the break leaves id on R.id.tabLayout and pager is never
      // searched.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentPhotomissionBinding((LinearLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
