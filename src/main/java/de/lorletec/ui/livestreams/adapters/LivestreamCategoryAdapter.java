/*
 * Shows category rows, each with a thumbnail, a title and a favorite heart, from CategoryDB items,
 * and reports favorite taps to one Callback. Before handing the tapped category to the callback,
 * the view holder sets its transactionActive flag so the receiver sees it marked as pending.
 * Thumbnails load through one Glide RequestManager that is created on the first bind and then
 * reused by every holder through the adapter field.
 */
package de.lorletec.ui.livestreams.adapters;

import app.contract.Callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.db.model.CategoryDB;

public class LivestreamCategoryAdapter extends RecyclerAdapterController.BaseListAdapter<CategoryDB, LivestreamCategoryAdapter.ViewHolder> {

    private Drawable notFavoriteIcon;
    private Drawable favoriteIcon;
    private RequestManager imageLoader;
    /**
     * May be null, in which case favorite taps are ignored.
     */
    private Callback<CategoryDB> categoryListener;

    public LivestreamCategoryAdapter(Callback<CategoryDB> categoryListener) {
        this.categoryListener = categoryListener;
    }

    public class ViewHolder extends BindableViewHolder<CategoryDB> {

        ImageView favoriteButton;
        ImageView thumbView;
        TextView titleView;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);

            favoriteButton = itemView.findViewById(R.id.favorite_button);
            thumbView = itemView.findViewById(R.id.thumbView);
            titleView = itemView.findViewById(R.id.titleView);

            favoriteButton.setOnClickListener(this::onFavoriteClicked);
            // The favorite button keeps the listener set just above, while taps on the rest of the
            // row go through the base adapter's attachClickListener.
            attachClickListener(this);
        }

        private void onFavoriteClicked(View v) {
            toggleFavorite();
        }

        private void toggleFavorite() {
            if (categoryListener == null) {
                return;
            }

            // getItem can return null for this holder, and the tap is then dropped without
            // touching any category.
            CategoryDB category = getItem(this);
            if (category == null) {
                return;
            }

            // The flag is set before the callback runs so the callback receives the category
            // already marked; nothing here clears it again.
            category.transactionActive = true;
            categoryListener.onSuccess(category);
        }

        @Override
        public void bindValue(CategoryDB value) {
            // Glide is bound to the first view that gets bound, and later binds in any holder
            // reuse that same loader.
            if (imageLoader == null) imageLoader = Glide.with(thumbView);
            LivestreamCategoryAdapter.this.imageLoader.load(value.imageUrl).into(thumbView);
            titleView.setText(value.title);

            favoriteButton.setImageDrawable(value.isFavorite ? favoriteIcon : notFavoriteIcon);
        }
    }
}
