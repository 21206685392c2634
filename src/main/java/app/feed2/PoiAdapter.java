/*
 * Adapter that lists points of interest as cards with a title and an image. The constructor
 * computes one thumbnail size, and every bind asks each Poi for the image URL fitting that size.
 */
package app.feed2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import adapters2.RecyclerAdapterController;
import app.model2.Dimensions;
import app.util.AndroidUtils;

import de.lorletec.R;
import de.lorletec.core.model.gyms.Poi;

public class PoiAdapter extends RecyclerAdapterController.BaseListAdapter<Poi, PoiAdapter.PoiViewHolder> {
    private final RequestManager glide;
    private final Dimensions thumbSize;

    public PoiAdapter(Context context) {
        super(R.layout.item_poi_bound_to_center);
        glide = Glide.with(context);
        int height = AndroidUtils.getDimensionPixelSize(context.getResources(), R.dimen.frag_gym_details_map_image_height);
        // Width is the screen width minus 24dp converted to pixels. For example, a 1080px screen
        // at density 3 gives 1080 − 72 = 1008.
        int width = (int) (AndroidUtils.getScreenWidth(context) - AndroidUtils.dpToPixelsFloat(context.getResources().getDisplayMetrics(), 24));
        thumbSize = new Dimensions(width, height);
    }

    @Override
    public PoiViewHolder createViewHolderByConstructor(View v, int viewType) {
        return new PoiViewHolder(v);
    }

    public class PoiViewHolder extends RecyclerAdapterController.BindableViewHolder<Poi> {
        CardView cardView;
        ImageView thumbView;
        TextView titleView;

        public PoiViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_avatar);
            titleView = itemView.findViewById(R.id.proData1);
            cardView = itemView.findViewById(R.id.card_view);
            // Only the card reacts to taps, not the rest of the item view.
            cardView.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindValue(Poi item) {
            titleView.setText(item.getTitle());
            // The URL comes from the same thumbSize for every item.
            glide.load(item.getHeaderOrThumbUrl(thumbSize)).into(thumbView);
        }
    }
}
