/*
 * Shows Image items in a recycler list: each row loads the image's preview URL through one Glide
 * request manager and shows or hides a video badge. Lists given to setItems and addItems are first
 * filtered in place against seenIds, so duplicate ids never reach the base adapter. Constructors
 * chain down to the three-argument one, which picks the row layout and fixes Glide's defaults;
 * each holder sends card clicks to the base adapter's click listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import adapters2.RecyclerAdapterController;

import app.util.EmptyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.model.common.Image;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends RecyclerAdapterController.BaseListAdapter<Image, ImageAdapter.ImageViewHolder> {

    /**
     * Built once from the activity, so every load follows that activity's lifecycle and shares the
     * defaults set in the constructor.
     */
    private final RequestManager glideRequests;
    /**
     * Starts null, so a caller must assign a set to get filtering; it is never cleared here, so an
     * id kept from an earlier setItems call drops that id from every later list.
     */
    public HashSet<String> seenIds;

    public ImageAdapter(Activity activity) {
        this(activity, null);
    }

    private void removeDuplicateImages(List<Image> items) {
        // A null set turns this off.
        if (seenIds == null || EmptyUtils.isEmptyCollection(items)) {
            return;
        }
        // Removing through the Iterator avoids ConcurrentModificationException mid-loop; the
        // caller's list is changed and must support removal.
        Iterator<Image> it = items.iterator();
        while (it.hasNext()) {
            Image image = it.next();
            // Example: ids [a, b, a] with an empty set leave [a, b]; items whose id is empty are
            // always kept.
            if (!EmptyUtils.isEmptyString(image.id) && seenIds.contains(image.id)) {
                // same image was added before -> remove it
                it.remove();
            } else {
                seenIds.add(image.id);
            }
        }
    }

    @Override
    public void setItems(List<Image> items) {
        // Filtering first means the base adapter only ever stores the reduced list.
        removeDuplicateImages(items);
        super.setItems(items);
    }

    @Override
    public void bindItem(ImageViewHolder holder, int position, Image image) {
        glideRequests.load(image.previewUrl).into(holder.imageView);

        // A layout without video_icon leaves this null; both branches are needed because recycled
        // holders may still show the badge from an earlier video item.
        if (holder.videoIcon != null) {
            if (image.isVideo) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ImageViewHolder createViewHolderByConstructor(View view, int viewType) {
        return new ImageViewHolder(view);
    }

    @Override
    public void addItems(List<Image> items, boolean reloaded) {
        removeDuplicateImages(items);
        super.addItems(items, reloaded);
    }

    public ImageAdapter(Activity activity, List<Image> items) {
        this(activity, items, R.layout.adapter_image_view);
    }

    public ImageAdapter(Activity activity, List<Image> items, int layout) {
        super(layout);
        // May be null when built through the one-argument constructor.
        this.items = items;

        // The placeholder drawable shows while loading and on failure; dontAnimate turns off
        // Glide's fade-in.
        this.glideRequests = Glide.with(activity).setDefaultRequestOptions(new RequestOptions()
                .dontAnimate()
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
        );
    }

    public class ImageViewHolder extends RecyclerAdapterController.BaseViewHolder {
        private ImageView imageView;
        private CardView cardView;
        private ImageView videoIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.cardView);

            videoIcon = itemView.findViewById(R.id.video_icon);
            // The layout must contain cardView and imageView, or this line and bindItem fail on a
            // null view.
            cardView.setOnClickListener(createClickListener(this));
        }
    }
}
