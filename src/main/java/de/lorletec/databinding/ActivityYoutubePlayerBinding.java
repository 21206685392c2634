/*
 * Binds the activity_youtube_player layout: inflate builds the tree and passes its root to bind,
 * which needs two views by id. The root must be a LinearLayout, since bind casts it first, and the
 * same object is both getRoot's result and playerContainer.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, taken by a cast in bind and not by an id lookup.
   */
  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final WebView playerWebView;

  @NonNull
  public final ImageButton close;

  private ActivityYoutubePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerContainer, @NonNull WebView playerWebView,
      @NonNull ImageButton close) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerWebView = playerWebView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong class fails with a
    // ClassCastException even when both children exist.
    LinearLayout playerContainer = (LinearLayout) rootView;

    // Each required lookup is checked inline, without a labeled block.
    int id = R.id.playerWebView;
    WebView playerWebView = ViewBindings.findChildViewById(rootView, id);
    // A missing web view throws here at once, so the close lookup below never runs. The message
    // then names R.id.playerWebView even if close is also absent.
    if (playerWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.close;
    ImageButton close = ViewBindings.findChildViewById(rootView, id);
    // Reached only when the web view was found. This check reports R.id.close.
    if (close == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityYoutubePlayerBinding((LinearLayout) rootView, playerContainer, playerWebView,
        close);
  }
}
