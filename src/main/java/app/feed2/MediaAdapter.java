/*
 * Adapter for a swipeable list of media, where each entry is either an image or a video. Images
 * get a plain ImageView filled through Glide at a fixed width. Videos get an inflated player
 * layout that loads a thumbnail. The adapter keeps the RecyclerView passed to attachRecyclerView.
 * It uses it to find the holder at the current position, either to query that holder's player or
 * to release it. So attachRecyclerView must run before getCurrentPlayerView, isPlayerIdle or
 * releaseCurrentPlayer. Recycling a holder resets and stops its player, or clears its Glide
 * request for images.
 */
package app.feed2;

import adapters.BaseItemAdapter;
import adapters2.RecyclerAdapterController;
import app.util.ImageLoader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.alsavio.ui.ExoPlayerView;

import de.lorletec.R;
import de.lorletec.model.common.Image;

import java.util.List;

public class MediaAdapter extends BaseItemAdapter<Image, MediaAdapter.MediaViewHolder> {
    private final RequestManager glide;
    private ImageLoader playerConfig;
    private final int imageSize;
    private RecyclerView recyclerView;

    public MediaAdapter(RequestManager glide, ImageLoader playerConfig, int imageSize, List<Image> items) {
        this.glide = glide;
        this.playerConfig = playerConfig;
        this.imageSize = imageSize;
        setItems(items);
    }

    // view type 1 shows a video, 0 an image
    @Override
    public int getItemViewType(int position) {
        // A position with no item gets the image type.
        Image item = getItemAt(position);
        if (item != null && item.isVideo) {
            return 1;
        }
        return 0;
    }

    @Override
    public void attachRecyclerView(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        super.attachRecyclerView(linearLayoutManager, recyclerView);
        // Kept for holder lookups by position; the player methods below dereference it directly.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the current item only when it is a video, otherwise null.
     */
    public Image getVideoItem() {
        Image item = getCurrentItem();
        if (item != null && item.isVideo) {
            return item;
        }
        return null;
    }

    public ExoPlayerView getCurrentPlayerView() {
        // The lookup gives null when the current position has no laid-out holder, and then there
        // is no player.
        MediaViewHolder h = (MediaViewHolder) recyclerView.findViewHolderForAdapterPosition(getCurrentPosition());
        if (h == null) return null;
        View v = h.itemView;
        // Image holders hold an ImageView, so an image at the current position also yields null.
        return v instanceof ExoPlayerView ? (ExoPlayerView) v : null;
    }

    /**
     * True when there is no player at the current position, or when that player is not playing.
     */
    public boolean isPlayerIdle() {
        ExoPlayerView playerView = getCurrentPlayerView();
        return playerView == null || !playerView.isPlaying();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Image holders are built in code: the view fills the parent, is center-cropped and gets a
        // fresh generated id.
        if (viewType == 0) {
            final Context c = parent.getContext();
            ImageView v = new ImageView(c);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            v.setId(ViewCompat.generateViewId());
            return new MediaViewHolder(v);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // bindVideo and onRecycled cast this layout's root to ExoPlayerView, so the root must be
        // that view.
        View view = inflater.inflate(R.layout.profile_fragment_content_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(MediaViewHolder holder) {
        View v = holder.itemView;
        // A player view that comes back on screen shows its thumbnail again.
        if (v instanceof ExoPlayerView) {
            ((ExoPlayerView) v).showThumb();
        }
    }

    public void releaseCurrentPlayer() {
        // Runs the same reset as recycling, but on the current holder while it stays in place.
        MediaViewHolder h = (MediaViewHolder) recyclerView.findViewHolderForAdapterPosition(getCurrentPosition());
        if (h != null) {
            h.onRecycled();
        }
    }

    @Override
    public void onViewRecycled(MediaViewHolder holder) {
        holder.onRecycled();
    }

    public class MediaViewHolder extends RecyclerAdapterController.BindableViewHolder<Image> {

        public MediaViewHolder(View itemView) {
            super(itemView);
            attachClickListener(this);
        }

        private void bindImage(Image image) {
            // Width is pinned to imageSize, while the height is left at the source's original
            // size.
            glide.load(image.previewUrl)
                    .override(imageSize, Target.SIZE_ORIGINAL)
                    .into((ImageView) itemView);
        }

        private void bindVideo(Image item) {
            ExoPlayerView itemView = (ExoPlayerView) this.itemView;
            // While the player is showing an ad, binding leaves the view untouched.
            if (itemView.isPlayingAd()) {
                // ignore it
                return;
            }
            itemView.loadThumbnail(item.getVideoThumb(), item.width, item.height, playerConfig, false, false);
        }

        @Override
        public void onRecycled() {
            // A holder that no longer maps to an item is left as is.
            final Image image = getItem(this);
            if (image == null) return;
            if (image.isVideo) {
                ExoPlayerView itemView = (ExoPlayerView) this.itemView;
                // The player resets to the thumbnail and stops, whether or not it is playing.
                itemView.showThumb();
                itemView.stop(true, true);
            } else {
                // For images, the pending or shown Glide load on this view is cleared.
                glide.clear(itemView);
            }
        }

        @Override
        public void bindValue(Image item) {
            // The branch uses isVideo, just as getItemViewType does, so each cast matches the view
            // that was created.
            if (item.isVideo) {
                bindVideo(item);
            } else {
                bindImage(item);
            }
        }
    }
}
