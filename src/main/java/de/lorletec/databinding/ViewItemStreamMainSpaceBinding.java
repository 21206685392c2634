/*
 * Gives typed access to the view_item_stream_main_space layout, whose root is itself a Space. Both
 * inflate overloads inflate the layout without attaching it and pass the root to bind, which casts
 * it, so getRoot and space return the same view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;

public final class ViewItemStreamMainSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space space;

  private ViewItemStreamMainSpaceBinding(@NonNull Space rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching happens below and
    // only on request, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_stream_main_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamMainSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Space space = (Space) rootView;

    return new ViewItemStreamMainSpaceBinding((Space) rootView, space);
  }
}
