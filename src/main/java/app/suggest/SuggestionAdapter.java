/*
 * Supplies the rows of the suggestion dropdown, one TextView per entry showing its subtitle and a
 * type icon. The icons are tinted with the colour resolved from textColorRes when the adapter is
 * built. Each icon is created on first use and then shared by all rows. setItems only swaps the
 * list, so the owner must call notifyDataSetChanged or re-show the popup to see the change.
 */
package app.suggest;

import app.json.AutoSuggestEntry;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.lorletec.R;
import de.lorletec.api.model.AutoSuggestType;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AutoSuggestEntry> items;
    private Drawable tagIcon;
    private Drawable poiIcon;
    private Drawable profileIcon;
    private Context context;
    private int tintColor;

    public SuggestionAdapter(Context context, int textColorRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Resolved once, so later theme or resource changes do not reach icons built from it.
        this.tintColor = ContextCompat.getColor(context, textColorRes);
    }

    private Drawable loadIcon(int resId) {
        Drawable ico = ViewUtils.getTintedDrawable(resId, context, tintColor);
        // Bounds are set here because setCompoundDrawablesRelative draws a drawable only at its
        // own bounds.
        ico.setBounds(0, 0, ico.getIntrinsicWidth(), ico.getIntrinsicHeight());
        return ico;
    }

    private SuggestionViewHolder createViewHolder(ViewGroup parent) {
        View newView = inflater.inflate(R.layout.item_auto_suggest, parent, false);
        SuggestionViewHolder viewHolder = new SuggestionViewHolder(newView);

        newView.setTag(viewHolder);
        return viewHolder;
    }


    private Drawable getPoiIcon() {
        if (poiIcon == null) {
            poiIcon = loadIcon(R.drawable.ic_profile);
        }
        return poiIcon;
    }

    private Drawable getTagIcon() {
        if (tagIcon == null) {
            tagIcon = loadIcon(R.drawable.ic_edit);
        }
        return tagIcon;
    }

    private Drawable getProfileIcon() {
        if (profileIcon == null) {
            profileIcon = loadIcon(R.drawable.ic_person);
        }
        return profileIcon;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null while no list is set; position must be within getCount.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not identify an entry across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SuggestionViewHolder vh;
        if (convertView == null) {
            // A holder is stored as the view tag on creation, so a recycled convertView always
            // carries one.
            vh = createViewHolder(viewGroup);
        } else {
            vh = (SuggestionViewHolder) convertView.getTag();
        }
        // items is non-null here because getCount reports 0 without a list.
        vh.bind(items.get(position));
        return vh.itemView;
    }

    public void setItems(List<AutoSuggestEntry> items) {
        this.items = items;
    }

    private class SuggestionViewHolder {

        private final View itemView;
        private final TextView titleView;

        SuggestionViewHolder(View v) {
            this.itemView = v;
            this.titleView = v.findViewById(R.id.title);
        }

        public void bind(AutoSuggestEntry item) {
            // A null entry hides the title instead of failing.
            if (item == null) {
                titleView.setVisibility(View.GONE);
                return;
            }
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.subtitle);

            // poi and tag get their own icons; any other type, null included, falls back to the
            // profile icon.
            if (item.suggestType == AutoSuggestType.poi) {
                titleView.setCompoundDrawablesRelative(getPoiIcon(), null, null, null);
            } else if (item.suggestType == AutoSuggestType.tag) {
                titleView.setCompoundDrawablesRelative(getTagIcon(), null, null, null);
            } else {
                titleView.setCompoundDrawablesRelative(getProfileIcon(), null, null, null);
            }

        }
    }
}
