/*
 * Binds a list of News items into rows of the recommended_item layout, each row showing an image,
 * a title and a date. The constructor fixes the image size and the Glide request manager that all
 * rows share. Each ViewHolder looks up its views once and registers itself with the adapter's
 * click handling, and bindValue then fills those views for each item.
 */
package de.lorletec.ui.magazine.adapters;

import app.util.AndroidUtils;
import app.util.TimeUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;

import app.image.MediaImageUrls;
import app.image.NewsDates;
import app.model2.Dimensions;

import country.CountryProvider;

import java.util.List;

public class RecommendedListAdapter extends RecyclerAdapterController.BaseListAdapter<News, RecommendedListAdapter.ViewHolder> {

    private RequestManager requestManager;
    private Dimensions imageConfig;
    private CountryProvider settings;

    public RecommendedListAdapter(Context context, List<News> newsList, CountryProvider settings) {
        super(R.layout.recommended_item);
        items = newsList;
        this.settings = settings;
        // The size is width 0 with a height taken from the item-height dimension, and every row's
        // image URL is built from it.
        imageConfig = new Dimensions(0, AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.news_recommended_item_height));
        requestManager = Glide.with(context);
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<News> {
        ImageView image;
        TextView title;
        TextView date;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.item_image);
            this.title = itemView.findViewById(R.id.news_title);
            this.date = itemView.findViewById(R.id.date);
            RecommendedListAdapter.this.attachClickListener(this);
        }

        @Override
        public void bindValue(News item) {
            // The media returned by getHeaderOrThumbMedia becomes a URL sized by imageConfig,
            // which Glide loads into the row's image.
            requestManager.load(MediaImageUrls.buildSimpleImageUrlForSize(item.media.getHeaderOrThumbMedia(), imageConfig)).into(image);
            title.setText(item.title);
            date.setText(NewsDates.getEventDateText(item, settings, false, TimeUtils.longDateFormat));
        }
    }
}
