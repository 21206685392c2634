/*
 * Gives typed access to the view_item_stream_main_video layout, whose root is an ExoPlayerView.
 * The inflate overloads inflate the layout detached and hand the root to bind, which casts it, so
 * getRoot and player are the same view.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;

public final class ViewItemStreamMainVideoBinding implements ViewBinding {
  @NonNull
  private final ExoPlayerView rootView;

  @NonNull
  public final ExoPlayerView player;

  private ViewItemStreamMainVideoBinding(@NonNull ExoPlayerView rootView,
      @NonNull ExoPlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ExoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params without being added to
    // it; addView runs only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_item_stream_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamMainVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the player; a root of any other type fails here with ClassCastException.
    ExoPlayerView player = (ExoPlayerView) rootView;

    return new ViewItemStreamMainVideoBinding((ExoPlayerView) rootView, player);
  }
}
