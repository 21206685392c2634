package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.selection.ItemActionCallback;
import app.selection.ItemSelectionListener;
import de.lorletec.R;
import media.MediaItem;

/**
 * The media picker's grid: a thumbnail per item (with a play mark on videos). A tap makes the item
 * the current one (the one shown large): the item left is reported as dismissed, the new one as
 * moved to. In multi-select mode taps also add items to the selection or take them out of it;
 * otherwise the selection is the current item. The listener is asked first and may refuse:
 * onItemSelected returning true keeps an item out, onItemDeselected returning false keeps it in.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private final RequestManager requestManager;
    private final ItemSelectionListener listener;
    private final List<MediaItem> images = new ArrayList<>();
    private final List<MediaItem> selected = new ArrayList<>();
    private ItemActionCallback actionCallback;
    private MediaItem current;
    private boolean multiSelect;

    public ImageGridAdapter(Context context, boolean multiSelect, List<MediaItem> selectedImages, ItemSelectionListener listener) {
        this.requestManager = Glide.with(context);
        this.multiSelect = multiSelect;
        this.listener = listener;
        if (selectedImages != null) {
            selected.addAll(selectedImages);
        }
    }

    public void setImages(List<MediaItem> items) {
        images.clear();
        if (items != null) {
            images.addAll(items);
        }
        selected.retainAll(images);
        if (current != null && !images.contains(current)) {
            current = null;
        }
        notifyDataSetChanged();
        // The first item is shown large until another one is tapped.
        if (current == null && !images.isEmpty()) {
            makeCurrent(images.get(0));
        }
    }

    public List<MediaItem> getSelectedImages() {
        if (multiSelect) {
            return new ArrayList<>(selected);
        }
        ArrayList<MediaItem> result = new ArrayList<>(1);
        if (current != null) {
            result.add(current);
        }
        return result;
    }

    public boolean isEmpty() {
        return images.isEmpty();
    }

    /**
     * Leaving multi-select keeps only the current item.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        selected.clear();
        if (multiSelect && current != null) {
            selected.add(current);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(ItemActionCallback callback) {
        this.actionCallback = callback;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_img_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        MediaItem item = images.get(position);
        requestManager.load(item.getUri() != null ? item.getUri() : item.getPath()).centerCrop().into(holder.thumbnail);
        holder.playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        boolean marked = multiSelect ? selected.contains(item) : item == current;
        holder.itemView.setActivated(marked);
        holder.thumbnail.setAlpha(marked ? 0.6f : 1f);
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getBindingAdapterPosition()));
    }

    private void onItemClick(View view, int position) {
        if (position == RecyclerView.NO_POSITION || position >= images.size()) {
            return;
        }
        MediaItem item = images.get(position);
        if (multiSelect) {
            if (selected.contains(item)) {
                if (listener != null && !listener.onItemDeselected(view, item, position, true)) {
                    return;
                }
                selected.remove(item);
            } else {
                if (listener != null && listener.onItemSelected(view, item, position, true)) {
                    return;
                }
                selected.add(item);
            }
        }
        makeCurrent(item);
        notifyDataSetChanged();
    }

    private void makeCurrent(MediaItem item) {
        if (current != null && current != item && listener != null) {
            listener.onItemDismissed(current);
        }
        current = item;
        if (actionCallback != null) {
            actionCallback.onItemMoved(images, item);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView playIcon;

        ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumb_imageView);
            playIcon = view.findViewById(R.id.play_icon_imageView);
        }
    }
}
