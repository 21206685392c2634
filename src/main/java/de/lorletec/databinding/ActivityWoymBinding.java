/*
 * Binds the activity_woym layout: inflate builds the tree and passes its root to bind. bind looks
 * up four views by id in order and stops at the first absent one, then takes coordinatorLayout
 * from the root by casting. The root must therefore be a CoordinatorLayout, and getRoot and
 * coordinatorLayout return that same object.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class ActivityWoymBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Bound to the view with id R.id.woymActionButton, not an id spelled like the field.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Not looked up by id: it is the root itself, cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityWoymBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageButton backButton,
      @NonNull RecyclerView itemsList, @NonNull AppCompatButton actionButton,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.backButton = backButton;
    this.itemsList = itemsList;
    this.actionButton = actionButton;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_woym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoymBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so a break leaves id naming the view that was absent,
      // for example R.id.woymActionButton when only the button is missing.
      id = R.id.woymActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, so a root that is not a CoordinatorLayout raises
      // a ClassCastException only once every child is present.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityWoymBinding((CoordinatorLayout) rootView, frameContainer, backButton,
          itemsList, actionButton, coordinatorLayout);
    }
    // Converts the last id set above into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
