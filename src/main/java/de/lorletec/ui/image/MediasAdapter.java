/*
 * Binds Image items into the list_item_image grid cells used by MediasActivity. Each cell loads
 * the preview through Glide and marks YouTube and video items with an icon. Items are either given
 * as Images or converted from Media through setMedias.
 */
package de.lorletec.ui.image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.core.model.media.Media;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;

public class MediasAdapter extends RecyclerAdapterController.BaseListAdapter<Image, MediasAdapter.ViewHolder> {

    private final RequestManager glide;

    /**
     * images may be null here; setMedias replaces the list with converted media.
     */
    public MediasAdapter(FragmentActivity activity, ArrayList<Image> images) {
        super(R.layout.list_item_image);
        items = images;
        glide = Glide.with(activity);
    }

    public void setMedias(ArrayList<Media> medias) {
        // Swaps the whole backing list; MediasActivity calls this before the adapter is attached
        // to the list.
        items = ImageCompat.fromMediaList(medias);
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<Image> {

        ImageView previewImage;

        ImageView playIcon;

        ImageView youtubeIcon;

        @Keep
        public ViewHolder(final View itemView) {
            super(itemView);

            playIcon = itemView.findViewById(R.id.play_icon);
            youtubeIcon = itemView.findViewById(R.id.youtube);
            previewImage = itemView.findViewById(R.id.bg_preview_image);
            attachClickListener(this);
        }

        @Override
        public void bindValue(Image image) {
            // A null image or a null previewUrl hides the preview, and the icons are left as they
            // are.
            String url = image != null ? image.previewUrl : null;
            if (url != null) {
                previewImage.setVisibility(View.VISIBLE);
                glide.load(url).into(previewImage);

                // YouTube is checked before video, so an item flagged as both shows the YouTube
                // icon. The null check lets the code work with a layout that has no youtube view,
                // in which case the play icon is never changed.
                if (image.isYoutube && youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.INVISIBLE);
                } else if (image.isVideo && youtubeIcon != null) {
                    youtubeIcon.setVisibility(View.INVISIBLE);
                    playIcon.setVisibility(View.VISIBLE);
                } else if (youtubeIcon != null) {
                    // Plain images use GONE, so neither icon takes space, while the video cases
                    // use INVISIBLE for the hidden icon.
                    youtubeIcon.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);
                }
            } else {
                previewImage.setVisibility(View.GONE);
            }
        }
    }
}
