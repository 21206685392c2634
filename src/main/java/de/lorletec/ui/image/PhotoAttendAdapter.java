/*
 * Grid adapter for StreamItems with stable ids, an optional selectable mode that shows a check
 * icon, and separate handlers for tap and long press. A tap goes to the controller's
 * itemClickListener, and a long press goes to the ItemLongClickListener passed to the constructor.
 */
package de.lorletec.ui.image;

import app.util.EmptyUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.ui.home.model.StreamItem;

public class PhotoAttendAdapter extends RecyclerAdapterController.BaseListAdapter<StreamItem, PhotoAttendAdapter.ViewHolder> {

    private RequestManager glide;

    private final ItemLongClickListener listener;

    private boolean selectable;

    public PhotoAttendAdapter(Activity activity, ItemLongClickListener listener) {
        super(R.layout.list_item_image);
        this.listener = listener;

        glide = Glide.with(activity);

        // Stable ids let RecyclerView keep track of rows across updates; they come from getItemId.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the item's id, so two items whose ids share a hash get the same
        // row id.
        return items.get(position).id.hashCode();
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * No change notification is sent here, so the check icon changes only when rows are bound
     * again.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Receives the long-pressed item from each ViewHolder.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(StreamItem item);

        boolean isEditable();
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        ImageView previewImage;

        ImageView checkIcon;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.bg_preview_image);
            checkIcon = itemView.findViewById(R.id.check);
            attachClickListener(this);
            // Before looking up the item, checks that the position is at least 0 (RecyclerView
            // gives -1 when the holder has no position) and that the list is not empty; no view
            // holder is passed on.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int i = getAdapterPosition();
                        if (i >= 0 && !EmptyUtils.isEmptyCollection(getItems2())) {
                            itemClickListener.onItemClick(getItemAt(i), i, v, null);
                        }
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        int i = getAdapterPosition();
                        if (i >= 0 && !EmptyUtils.isEmptyCollection(getItems2())) {
                            listener.onItemLongClick(getItemAt(i));
                        }
                    }
                    // Returning true consumes the long click, so the click handler above does not
                    // run when the finger lifts.
                    return true;
                }
            });
        }

        @Override
        public void bindValue(StreamItem item) {
            // With no image the check icon is left untouched; it is shown or hidden only for rows
            // that have an image.
            if (item.image == null) {
                previewImage.setVisibility(View.GONE);
            } else {
                previewImage.setVisibility(View.VISIBLE);
                glide.load(item.image.previewUrl).into(previewImage);
                checkIcon.setVisibility(selectable ? View.VISIBLE : View.GONE);
            }
        }
    }
}
