/*
 * Binds AutoSuggest items to rows in a recycler list. Each row shows the item's title with a
 * leading icon: a place icon for point-of-interest suggestions and a user icon for all others.
 * Both icons are tinted once in the constructor and shared by every view holder.
 */
package de.lorletec.ui.woym.adapters;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.core.model.AutoSuggest;

public class SuggestionListAdapter extends RecyclerAdapterController.BaseListAdapter<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder> {

    /**
     * Created once per adapter and reused by every bind, so binding never builds a new Drawable.
     */
    private Drawable poiIcon, defaultIcon;

    public SuggestionListAdapter(Context c) {
        super(R.layout.search_list_item_suggestion);
        defaultIcon = ViewUtils.tintedDrawable(R.drawable.ic_user, R.color.img_tint, c);
        poiIcon = ViewUtils.tintedDrawable(R.drawable.ic_place_black, R.color.img_tint, c);
    }

    public class SuggestionViewHolder extends RecyclerAdapterController.BindableViewHolder<AutoSuggest> {

        TextView titleView;

        @Keep
        public SuggestionViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.search_list_item_suggestion_title);
            // The click listener is attached once, when the holder is created, and not again on
            // each bind.
            v.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindValue(AutoSuggest item) {
            // A null item hides the title instead of showing stale text from a recycled row.
            if (item == null) {
                titleView.setVisibility(View.GONE);
                return;
            }

            // The title must be made visible again here, because a recycled holder may have been
            // hidden by an earlier null bind.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.title);
            // Only the poi type gets the place icon; every other type, including a null type,
            // falls through to the default icon.
            if (item.type == AutoSuggestType.poi) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(poiIcon, null, null, null);
            } else {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(defaultIcon, null, null, null);
            }
        }
    }
}
