/*
 * Binds each Image into a grid cell by loading its URL into the cell's thumbnail with one Glide
 * request manager and showing the play icon only for videos. The base adapter inflates
 * grid_img_item for each cell, builds the holder through createViewHolderByConstructor and fills
 * it in bindItem.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.model.common.Image;

/**
 * Grid adapter
 *
 */
public class ImageGridAdapter extends RecyclerAdapterController.BaseListAdapter<Image, ImageGridAdapter.ImageViewHolder> {

    private RequestManager requestManager;

    public ImageGridAdapter(Context ctx) {
        super(R.layout.grid_img_item);

        // The request manager comes from the constructor's context once and is reused for every
        // bind.
        requestManager = Glide.with(ctx);
    }

    @Override
    public ImageViewHolder createViewHolderByConstructor(View view, int viewType) {
        return new ImageViewHolder(view);
    }

    @Override
    public void bindItem(ImageGridAdapter.ImageViewHolder holder, int position, Image item) {
        requestManager
                .load(item.getUrl())
                .into(holder.thumbnail);

        // Both states are set because holders are reused; a play icon left visible by a video cell
        // would otherwise show on an image.
        holder.playIcon.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
    }


    /**
     * View holder with a thumbnail and a play icon
     *
     */
    public static class ImageViewHolder extends RecyclerAdapterController.BaseViewHolder {
        ImageView thumbnail;
        ImageView playIcon;

        public ImageViewHolder(View v) {
            super(v);

            this.thumbnail = (ImageView) v.findViewById(R.id.thumb_imageView);
            this.playIcon = (ImageView) v.findViewById(R.id.play_icon_imageView);
        }
    }

}
