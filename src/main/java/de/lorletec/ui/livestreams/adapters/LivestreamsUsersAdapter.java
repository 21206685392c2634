/*
 * Shows livestream profiles as list rows, each with an avatar loaded through the ImageLoader and
 * Glide, a full name, a rounded heart rate and, when known, a city. The adapter holds the
 * ImageLoader and the Glide RequestManager, and its inner view holder reads both while binding, so
 * both must be set before any row is bound.
 */
package de.lorletec.ui.livestreams.adapters;

import app.util.EmptyUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import app.image2.ImageLoader;
import app.injection.AdapterBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.courses.LivestreamProfile;

public class LivestreamsUsersAdapter extends RecyclerAdapterController.BaseListAdapter<LivestreamProfile, LivestreamsUsersAdapter.LivestreamsUsersViewHolder> {

    /**
     * Package-private so AdapterImageLoaderSetter can assign it; bindValue calls it for every row.
     */
    ImageLoader imageLoader;
    private RequestManager requestManager;

    @SuppressWarnings("unchecked")
    public LivestreamsUsersAdapter(Activity activity) {
        super(R.layout.livestreams_users_item_list);
        AdapterBinder.inject(this, activity);
        // Glide.with(activity) ties the image requests to the activity's lifecycle.
        requestManager = Glide.with(activity);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the profile id, so equal profile ids give equal item ids.
        return items.get(position).id.hashCode();
    }

    public class LivestreamsUsersViewHolder extends RecyclerAdapterController.BindableViewHolder<LivestreamProfile> {

        TextView nameView;
        TextView cityView;
        TextView heartRateView;
        ImageView avatarView;

        @Keep
        public LivestreamsUsersViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            cityView = (TextView) itemView.findViewById(R.id.city_view);
            heartRateView = (TextView) itemView.findViewById(R.id.heart_rate_view);
            avatarView = (ImageView) itemView.findViewById(R.id.person_iv);
        }

        @Override
        public void bindValue(LivestreamProfile value) {
            imageLoader.loadIntoManager(requestManager, value.avatarUrl, avatarView);
            nameView.setText(value.getFullName());
            // Both branches set the text so a recycled row never keeps an older rate; hr 72.6
            // shows "73", while hr 0 shows an empty label.
            if (value.hr <= 0f) {
                heartRateView.setText("");
            } else {
                heartRateView.setText(String.valueOf(Math.round(value.hr)));
            }
            // Visibility is set on both paths for the same recycling reason; the check uses
            // getTitle, but the text shown comes from getTitleCity.
            if (value.poi == null || EmptyUtils.isEmptyString(value.poi.getTitle())) {
                cityView.setVisibility(View.GONE);
            } else {
                cityView.setVisibility(View.VISIBLE);
                cityView.setText(value.poi.getTitleCity());
            }
        }
    }

}
