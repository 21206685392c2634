/*
 * Binds the fragment_gallery_video layout, a FrameLayout root holding an ExoPlayerView, to two
 * public fields. The inflate overloads inflate the layout detached and call bind. bind reuses the
 * root as container and looks up only the player view by id.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;

public final class FragmentGalleryVideoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as the root returned by getRoot(), not a separate child.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ExoPlayerView playerView;

    private FragmentGalleryVideoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull ExoPlayerView playerView) {
        this.rootView = rootView;
        this.container = container;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does. So parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_gallery_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a FrameLayout throws
            // ClassCastException even when the player view exists.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.playerView;
            ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // rootView and container are passed as the same object.
            return new FragmentGalleryVideoBinding((FrameLayout) rootView, container,
                    playerView);
        }
        // id is assigned only at the player lookup, so a break always reports the playerView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
