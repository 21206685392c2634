/*
 * Shows a list of images as rows with a preview picture, a description and a creation text. Each
 * row's view holder looks up its views once, and any of them may be missing from the layout. It
 * attaches one click listener, then fills whichever views exist each time a row is bound. The
 * preview loads a smaller preview URL when one is given, otherwise the full image URL.
 */
package de.lorletec.ui.home.adapters;

import app.util.EmptyUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.model.common.Image;

import images.ImageHelper;

public class HomeImagesAdapter extends RecyclerAdapterController.BaseListAdapter<Image, HomeImagesAdapter.ViewHolder> {

    static ImageHelper getImageLoader(HomeImagesAdapter adapter) {
        throw null;
    }

    static View.OnClickListener getContainerClickListener(HomeImagesAdapter adapter, RecyclerView.ViewHolder holder) {
        throw null;
    }

    static View.OnClickListener getImageClickListener(HomeImagesAdapter adapter, RecyclerView.ViewHolder holder) {
        throw null;
    }

    /**
     * Every view field may be null, so each use below is guarded and a layout may leave out any of
     * them.
     */
    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<Image> {
        private final ImageView preview;
        private final TextView description;
        private final TextView created;
        private final ViewGroup container;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.image);
            description = (TextView) itemView.findViewById(R.id.text);
            created = (TextView) itemView.findViewById(R.id.date);
            container = (ViewGroup) itemView.findViewById(R.id.container);

            // The whole container handles clicks; without one, the image does
            if (container != null) {
                container.setOnClickListener(HomeImagesAdapter.getContainerClickListener(HomeImagesAdapter.this, this));
            } else if (preview != null) {
                preview.setOnClickListener(HomeImagesAdapter.getImageClickListener(HomeImagesAdapter.this, this));
            }
        }

        @Override
        public void bindValue(Image value) {
            // The value itself must not be null; description and created are passed to setText as
            // they are.
            if (description != null) {
                description.setText(value.description);
            }
            if (created != null) {
                created.setText(value.created);
            }
            if (preview != null) {
                // An empty or missing previewUrl falls back to url: previewUrl "" with url "a.jpg"
                // loads "a.jpg".
                String url = EmptyUtils.isEmptyString(value.previewUrl) ? value.url : value.previewUrl;
                HomeImagesAdapter.getImageLoader(null).load(url, preview);
            }

        }

    }
}
