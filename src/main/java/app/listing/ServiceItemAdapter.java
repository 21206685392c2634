/*
 * Read-only list adapter that shows each ServiceItem's title and an image loaded through Glide.
 * The list is fixed at construction, and each view holder registers itself for clicks through the
 * base adapter's attachClickListener.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.db.model.ServiceItem;

import java.util.List;

public class ServiceItemAdapter extends RecyclerAdapterController.BaseListAdapter<ServiceItem, ServiceItemAdapter.ServiceItemViewHolder> {

    private final RequestManager requestManager;

    public ServiceItemAdapter(Context context, List<ServiceItem> items) {
        super(R.layout.item_custom_list_baseservice);
        // Bound with Glide.with(context), so image loads follow that context's lifecycle.
        requestManager = Glide.with(context);
        // Stores the caller's list object itself rather than a copy.
        this.items = items;
    }

    @Override
    public ServiceItemViewHolder createViewHolderByConstructor(View inflate, int viewType) {
        return new ServiceItemViewHolder(inflate);
    }

    public class ServiceItemViewHolder extends RecyclerAdapterController.BindableViewHolder<ServiceItem> {

        private final TextView title;
        private final ImageView image;

        public ServiceItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);

            ServiceItemAdapter.this.attachClickListener(this);
        }

        @Override
        public void bindValue(ServiceItem item) {
            title.setText(item.title);
            // Starting a new Glide load into the same ImageView replaces any earlier request for
            // that view, so a recycled row shows its new item's image.
            getImageLoader().load(item.imageUrl).into(image);
        }
    }

    private RequestManager getImageLoader() {
        return requestManager;
    }
}
