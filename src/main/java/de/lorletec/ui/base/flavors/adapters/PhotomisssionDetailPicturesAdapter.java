/*
 * Shows each StreamItem as a clickable card with its thumbnail, loaded through Glide, and a video
 * badge that appears only for videos. Card clicks go to the click listener that the base adapter
 * creates for the holder. Row ids come from the hash of each item's id string.
 */
package de.lorletec.ui.base.flavors.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.ui.home.model.StreamItem;

public class PhotomisssionDetailPicturesAdapter extends RecyclerAdapterController.BaseListAdapter<StreamItem, PhotomisssionDetailPicturesAdapter.PicturesAdapterImageViewHolder> {

    /**
     * Created once from the constructor's context and reused for every bind, so all thumbnail
     * loads go through the same Glide request manager.
     */
    private RequestManager requestManager;

    public PhotomisssionDetailPicturesAdapter(Context context) {
        super(R.layout.cell_photomission_detail_picture);
        requestManager = Glide.with(context);
    }

    @Override
    public long getItemId(int position) {
        // Equal id strings give equal row ids; for example, an id of "a" hashes to 97.
        return items.get(position).id.hashCode();
    }

    public class PicturesAdapterImageViewHolder extends RecyclerAdapterController.BindableViewHolder<StreamItem> {

        CardView card;
        ImageView thumbnail;
        ImageView videoIcon;

        @Keep
        public PicturesAdapterImageViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
            videoIcon = (ImageView)itemView.findViewById(R.id.img_video_icon);
            card = (CardView)itemView.findViewById(R.id.card);
            card.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindValue(StreamItem item) {
            // Both branches set the badge because a recycled holder still has the visibility left
            // by its previous item.
            if (item.isVideo()) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            // Glide replaces any load still pending for this ImageView, so a recycled cell never
            // ends up showing the previous item's picture.
            requestManager.load(item.getThumbUrl())
                    .into(thumbnail);
        }
    }
}
