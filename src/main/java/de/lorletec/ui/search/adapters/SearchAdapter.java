/*
 * Binds search results to rows whose layout and image loading depend on one view type shared by
 * the whole adapter. setViewType picks the item layout, and getItemViewType reports that same type
 * for every position. Each ViewHolder reads the type when it is built and again when it is bound.
 * The constructor that takes a view type creates only the image helper its branch needs: an
 * ImageHelper for type 8, and a Glide RequestManager otherwise. updateSource puts a refreshed
 * StreamItem in place as the source of a matching result.
 */
package de.lorletec.ui.search.adapters;

import app.util.EmptyUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import adapters2.RecyclerAdapterController;

import app.image2.ImageLoader;
import app.injection.AdapterBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.search.SearchResultModel;

import images.ImageHelper;

public class SearchAdapter extends RecyclerAdapterController.BaseListAdapter<SearchResultModel, SearchAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<SearchResultModel> {

        ImageView imageView;
        TextView titleView;
        TextView dateView;

        @Keep
        public ViewHolder(android.view.View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image3);
            titleView = itemView.findViewById(R.id.title);
            dateView = itemView.findViewById(R.id.dateView);

            // viewType here is the adapter's field, so every holder of a type 4 adapter hides the
            // view whose id is layout.
            if (viewType == 4) {
                hideView(R.id.layout);
            }

            attachClickListener(this);
        }

        private void hideView(int layoutId) {
            android.view.View target = itemView.findViewById(layoutId);
            if (target != null) {
                target.setVisibility(android.view.View.GONE);
            }
        }

        @Override
        public void bindData(SearchResultModel data, int position) {
            // A result with an empty id is skipped entirely, so a recycled row keeps the image and
            // text it showed before.
            if (EmptyUtils.isEmptyString(data.id)) {
                return;
            }

            // Type 8 rows get only an image, through ImageHelper; their title and date are never
            // set.
            if (viewType == 8) {
                fragmentHelper.load(data.imgSrc, imageView);
                return;
            }
            if (viewType == 6) {
                // Type 6 loads through imageLoader with the shared RequestManager; every other
                // type, type 10 included, loads straight through Glide.
                imageLoader.loadIntoManager(requestManager, data.imgSrc, imageView);
            } else {
                requestManager
                        .load(data.imgSrc)
                        .into(imageView);
            }

            if (titleView != null) {
                titleView.setText(data.title);
            }

            dateView:
            {
                // Only type 2 rows show a date; for every other type, breaking out of the labelled
                // block skips it.
                if (viewType != 2) {
                    break dateView;
                }

                if (dateView != null) {
                    dateView.setText(data.date);
                }
            }
        }
    }

    private ImageHelper fragmentHelper;
    private RequestManager requestManager;
    /**
     * Package-private so that SearchAdapterAccessor can assign it; it is read only for type 6
     * rows.
     */
    ImageLoader imageLoader;
    private int viewType;

    public SearchAdapter(Fragment parent, int viewType) {
        super(R.layout.item_search_result);
        AdapterBinder.inject(this, parent);
        setViewType(viewType);
        if (viewType == 8) {
            fragmentHelper = new ImageHelper(parent, true);
        } else {
            requestManager = Glide.with(parent);
        }
    }

    /**
     * Never calls setViewType, so viewType stays 0: rows keep item_search_result and load images
     * through Glide.
     */
    public SearchAdapter(Fragment fragment) {
        super(R.layout.item_search_result);
        AdapterBinder.inject(this, fragment);
        requestManager = Glide.with(fragment);
    }

    @Override
    public int getItemViewType(int i) {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // item layout per view type; other types keep the current layout
        switch (viewType) {
            case 1:
            case 2:
                layoutId = R.layout.item_news;
                break;
            case 4:
                layoutId = R.layout.item_search_course;
                break;
            case 6:
            case 10:
                layoutId = R.layout.item_search_profile;
                break;
            case 8:
                layoutId = R.layout.item_search_video;
                break;
        }
    }

    /**
     * Replaces the source of the first result whose StreamItem source has the same id and copies
     * over its loaded flags. Later matches are left alone, and no row is redrawn here.
     */
    public void updateSource(StreamItem item) {
        if (item == null || EmptyUtils.isEmptyString(item.id)) {
            return;
        }

        String itemId = item.id;
        for (SearchResultModel resultModel : items) {
            Object source = resultModel.source;
            if (source instanceof StreamItem && ((StreamItem) source).id != null && ((StreamItem) source).id.equals(itemId)) {
                resultModel.isSourceDetailLoaded = item.detailsLoaded;
                resultModel.isSourceCommentsLoaded = item.commentsLoaded;
                resultModel.source = item;
                break;
            }
        }
    }
}
