/*
 * Gives typed access to the view_item_stream_main_video_thumb layout, a FrameLayout root holding
 * an AppCompatImageView. inflate inflates the layout detached and adds the root to parent only
 * when asked. bind then looks up the image by R.id.firstImage and throws if it is absent, so every
 * instance has both views set.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemStreamMainVideoThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView thumb;

  private ViewItemStreamMainVideoThumbBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStreamMainVideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStreamMainVideoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_stream_main_video_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStreamMainVideoThumbBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns on success; if the lookup yields null, break leaves the block
    // with id still holding the ID that failed, and the code after the block names it in the
    // exception.
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView thumb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child has been found.
      return new ViewItemStreamMainVideoThumbBinding((FrameLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
