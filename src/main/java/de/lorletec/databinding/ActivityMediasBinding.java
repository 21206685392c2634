/*
 * Binds the views of the activity_medias layout: a CoordinatorLayout root holding a RecyclerView
 * and a Toolbar. bind finds both children by id and builds the object, or throws naming the first
 * one missing.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMediasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never used because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mediaList;
      RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; a root that is not a CoordinatorLayout fails this
      // cast.
      return new ActivityMediasBinding((CoordinatorLayout) rootView, mediaList, toolbar);
    }
    // If mediaList is absent, the toolbar lookup never runs and the message names mediaList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
