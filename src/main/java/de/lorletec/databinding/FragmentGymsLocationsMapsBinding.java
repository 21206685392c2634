/*
 * Binds the layout R.layout.fragment_gyms_locations_maps, whose only bound child is a
 * TouchableFrameLayout with ID map_container. inflate creates the tree, optionally attaches it to
 * a parent and passes it to bind. bind either returns a binding holding the root and that child,
 * or throws a NullPointerException naming the absent view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.R;
import de.lorletec.view.TouchableFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGymsLocationsMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchableFrameLayout mapContainer;

  private FragmentGymsLocationsMapsBinding(@NonNull FrameLayout rootView,
      @NonNull TouchableFrameLayout mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGymsLocationsMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymsLocationsMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true, so parent only supplies
    // layout params; the add happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_gyms_locations_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymsLocationsMapsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by resource name.
    int id;
    missingId: {
      id = R.id.map_container;
      // If a view with this ID exists but is not a TouchableFrameLayout, the cast throws
      // ClassCastException instead of the missing-view exception.
      TouchableFrameLayout mapContainer = (TouchableFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new FragmentGymsLocationsMapsBinding((FrameLayout) rootView, mapContainer);
    }
    // There is only one lookup, so whenever this line runs, id still holds R.id.map_container and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
