/*
 * Binds NewsSimple items into rows showing an image, a title and a count line, loading images
 * through a Glide RequestManager tied to the construction context. The singular and plural labels
 * are read once from string resources in the constructor, and each holder registers the adapter's
 * click handling when it is created.
 */
package app.category2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters2.RecyclerAdapterController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.db.model.NewsSimple;

import java.util.List;

public class NewsAdapter extends RecyclerAdapterController.BaseListAdapter<NewsSimple, NewsAdapter.NewsViewHolder> {
    private String pluralText;
    private RequestManager requestManager;
    private String singularText;

    public class NewsViewHolder extends RecyclerAdapterController.BaseViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView countView;

        public NewsViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.countView = (TextView) view.findViewById(R.id.count);
            // Click handling is attached once per holder at creation, not on every bind.
            NewsAdapter.this.attachClickListener(this);
        }
    }

    public NewsAdapter(Context context) {
        this(context, null);
    }

    public NewsAdapter(Context context, List<NewsSimple> list) {
        super(2131558680);
        this.singularText = context.getString(2131951771);
        this.pluralText = context.getString(2131951772);
        this.items = list;
        this.requestManager = Glide.with(context);
    }

    @Override
    public NewsViewHolder createViewHolderByConstructor(View view, int viewType) {
        return new NewsViewHolder(view);
    }

    @Override
    public void bindItem(NewsViewHolder newsViewHolder, int position, NewsSimple newsSimple) {
        this.requestManager.load(newsSimple.imageHeader).into(newsViewHolder.imageView);
        newsViewHolder.titleView.setText(newsSimple.title);
        // Count line: 1 gives "(1 " plus the singular label plus ")", 3 gives "(3 " plus the
        // plural label plus ")", and 0 or a negative count shows the date instead.
        int i2 = newsSimple.countChilds;
        if (i2 == 1) {
            newsViewHolder.countView.setText("(" + newsSimple.countChilds + " " + this.singularText + ")");
        } else if (i2 > 1) {
            newsViewHolder.countView.setText("(" + newsSimple.countChilds + " " + this.pluralText + ")");
        } else {
            newsViewHolder.countView.setText(newsSimple.date);
        }
    }
}
