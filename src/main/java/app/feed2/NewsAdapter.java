/*
 * Adapter that lists news items in one of two layouts, chosen once in the constructor. Both
 * layouts are reduced to the same holder, which takes the root, title, an optional date view and
 * an image view. Binding writes the title and date and loads the header image through ImageHelper.
 * A tap on the root is forwarded to the adapter's item click listener together with the item.
 */
package app.feed2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;
import images.ImageHelper;

import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.databinding.ActivityGymDetailsNewsItemBinding;
import de.lorletec.databinding.ViewItemHomeScreenNewsThinBinding;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerAdapterController.BaseListAdapter<NewsSimple, NewsAdapter.NewsViewHolder> {
    private final ImageHelper imageLoader;
    private final boolean useGymLayout;

    /**
     * Defaults to the compact home-screen layout.
     */
    public NewsAdapter(Context context, boolean useGlide) {
        this(context, useGlide, false);
    }

    public NewsAdapter(Context context, boolean useGlide, boolean useGymLayout) {
        this.useGymLayout = useGymLayout;
        this.imageLoader = new ImageHelper(context, useGlide);
        // Starts with an empty list until items are supplied.
        this.items = new ArrayList<>();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (useGymLayout) {
            ActivityGymDetailsNewsItemBinding b = ActivityGymDetailsNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsViewHolder(b.cardview, b.titleText, b.subtitle, b.imgNews);
        } else {
            ViewItemHomeScreenNewsThinBinding b = ViewItemHomeScreenNewsThinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The compact layout has no date view, so null is passed and bindValue skips the date.
            return new NewsViewHolder(b.news, b.title, null, b.image);
        }
    }

    public class NewsViewHolder extends RecyclerAdapterController.BindableViewHolder<NewsSimple> {
        private final TextView titleView;
        private final TextView dateView;
        private final ImageView imageView;

        public NewsViewHolder(View v, TextView titleView, TextView dateView, ImageView imageView) {
            super(v);
            this.titleView = titleView;
            this.dateView = dateView;
            this.imageView = imageView;
            v.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Taps are dropped when no listener is set or the holder no longer has an item.
            if (itemClickListener != null) {
                NewsSimple item = getItem(this);
                if (item == null) return;
                // The listener receives NO_POSITION instead of an adapter position, so it must
                // rely on the item and holder.
                itemClickListener.onItemClick(item, RecyclerView.NO_POSITION, view, this);
            }
        }

        @Override
        public void bindValue(NewsSimple value) {
            titleView.setText(value.title);
            if (dateView != null) {
                dateView.setText(value.date);
            }
            imageLoader.load(value.imageHeader, imageView);
        }
    }
}
