/*
 * Binds the view_item_stream_ad_video layout, whose root is itself an ExoPlayerView, with no child
 * lookups. bind checks for null and then casts the root, so exoplayerView and getRoot return the
 * same object.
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

public final class ViewItemStreamAdVideoBinding implements ViewBinding {
  @NonNull
  private final ExoPlayerView rootView;

  @NonNull
  public final ExoPlayerView exoplayerView;

  private ViewItemStreamAdVideoBinding(@NonNull ExoPlayerView rootView,
      @NonNull ExoPlayerView exoplayerView) {
    this.rootView = rootView;
    this.exoplayerView = exoplayerView;
  }

  @Override
  @NonNull
  public ExoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. With attachToParent true it must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.view_item_stream_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamAdVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ExoPlayerView fails here with ClassCastException. The check above
    // makes a null root fail instead with the message rootView.
    ExoPlayerView exoplayerView = (ExoPlayerView) rootView;

    return new ViewItemStreamAdVideoBinding((ExoPlayerView) rootView, exoplayerView);
  }
}
