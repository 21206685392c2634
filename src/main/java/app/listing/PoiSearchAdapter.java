/*
 * List adapter for POI search results. Each row shows an image, text fields, a rating, trainer
 * avatars, a selection marker and up to three action buttons whose clicks are forwarded to a
 * PoiClickListener. Whether guest pass and trial booking are offered comes from either each
 * result's own flags or the adapter-wide defaults, depending on customFlags. That choice is made
 * the same way when binding and when the book button is clicked. The row whose id equals
 * searchTerm is marked as selected, and setSearchTerm re-binds all rows. Images load through one
 * Glide RequestManager tied to the fragment, with a default placeholder.
 */
package app.listing;

import app.util.ButtonStyler;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.search2.GlideImageAdapter;
import app.image2.ImageLoader;
import app.core.ui.ThemeManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.view.ratingbar.BaseRatingBar;

import com.bumptech.glide.request.RequestOptions;

public class PoiSearchAdapter extends RecyclerAdapterController.BaseListAdapter<SearchResultPoi, PoiSearchAdapter.PoiViewHolder> {

    /**
     * Created with Glide.with(fragment), so its loads follow the fragment's lifecycle.
     */
    private final RequestManager requestManager;
    /**
     * Compared against each result's id, not its title, to mark the selected row.
     */
    private String searchTerm;
    private PoiClickListener clickListener;
    /**
     * When true, guest pass and trial come from each result; when false, from guestpassDefault and
     * trialDefault.
     */
    private boolean customFlags;
    private boolean guestpassDefault;
    private boolean trialDefault;
    private Fragment fragment;
    private ThemeManager themeManager;

    public PoiSearchAdapter(Fragment fragment, ThemeManager themeManager, String searchTerm, boolean customFlags, boolean guestpassDefault, boolean trialDefault, PoiClickListener clickListener) {
        super(R.layout.item_custom_search_result_poi);
        this.searchTerm = searchTerm;
        this.themeManager = themeManager;
        this.fragment = fragment;
        this.clickListener = clickListener;
        requestManager = Glide.with(fragment);
        // Set as a default option, so every load through this manager shows the POI placeholder
        // until its image arrives.
        requestManager.applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_image_placeholder_poi_list));
        this.customFlags = customFlags;
        this.guestpassDefault = guestpassDefault;
        this.trialDefault = trialDefault;
    }

    @Override
    public long getItemId(int position) {
        // Derives the stable item id from the result id's hash code, so each item's id string must
        // be non-null.
        return items.get(position).id.hashCode();
    }

    @Override
    public PoiViewHolder createViewHolderByConstructor(View inflate, int viewType) {
        return new PoiViewHolder(inflate);
    }

    @Override
    public void bindItem(PoiViewHolder holder, int pos, SearchResultPoi item) {
        holder.bindPoi(item);
    }

    public void setSearchTerm(String newSearchTerm) {
        this.searchTerm = newSearchTerm;
        // Rebinds every row, because the selection marker can move to any position.
        notifyDataSetChanged();
    }

    public class PoiViewHolder extends RecyclerAdapterController.BaseViewHolder {

        private final ImageView image;
        private final TextView title, address, cityZip, services;
        private final BaseRatingBar ratingBar;
        private final TextView ratingText;
        private final RecyclerView avatarList;
        private final ImageView selectedIcon;
        private final Button bookButton, tencardButton, onlineButton;
        private final GlideImageAdapter avatarAdapter;

        public PoiViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            address = (TextView) itemView.findViewById(R.id.street);
            cityZip = (TextView) itemView.findViewById(R.id.cityzip);
            services = (TextView) itemView.findViewById(R.id.treatments);
            ratingBar = (BaseRatingBar) itemView.findViewById(R.id.rating_bar);
            ratingText = (TextView) itemView.findViewById(R.id.ratings);
            avatarList = (RecyclerView) itemView.findViewById(R.id.trainers);
            selectedIcon = (ImageView) itemView.findViewById(R.id.selected);
            bookButton = (Button) itemView.findViewById(R.id.book);
            tencardButton = (Button) itemView.findViewById(R.id.tencard);
            onlineButton = (Button) itemView.findViewById(R.id.online);

            // Wiring as the code has it: the book button calls onInfoClick, which reports
            // onPoiBook; the tencard button reports onPoiSecondary; the online button calls
            // onBookClick, which reports onPoiClick.
            bookButton.setOnClickListener(v -> onInfoClick(v));
            tencardButton.setOnClickListener(v -> onSecondaryClick(v));
            onlineButton.setOnClickListener(v -> onBookClick(v));

            itemView.setOnClickListener(createClickListener(this));

            // Each row gets its own avatar adapter, built with the same fragment.
            avatarAdapter = new GlideImageAdapter(getFragment());
            // The cast assumes the controller set up a LinearLayoutManager. Stacking from the end
            // lays avatars out from the end of the list.
            RecyclerAdapterController adapter = new RecyclerAdapterController<>(avatarList, avatarAdapter, false, false);
            ((LinearLayoutManager) adapter.layoutManager).setStackFromEnd(true);

            // apply theme
            if (getHelper() != null && getHelper().isThemeEnabled()) {
                // Tinting is applied only when a theme manager is present and its theme is
                // enabled.
                getHelper().applySecondaryTint(itemView.getContext(), bookButton, tencardButton, onlineButton);
            }
        }

        private void onBookClick(View clickedItem) {
            // Each click handler returns silently when no listener is set or the row has no
            // current item.
            if (getClickListener() == null) {
                return;
            }
            SearchResultPoi e = getItem2(this);
            if (e == null) {
                return;
            }

            getClickListener().onPoiClick(e, clickedItem);
        }

        private void onSecondaryClick(View clickedItem) {
            if (getClickListener() == null) {
                return;
            }
            SearchResultPoi e = getItem2(this);
            if (e == null) {
                return;
            }

            getClickListener().onPoiSecondary(e, clickedItem);
        }

        private void onInfoClick(View clickedItem) {
            if (getClickListener() == null) {
                return;
            }
            SearchResultPoi e = getItem2(this);
            if (e == null) {
                return;
            }

            boolean enableGuestpass, enableTrialTraining;
            // Same flag choice as in bindPoi, so the callback receives exactly the options the row
            // displayed.
            if (isCustomFlags()) {
                enableGuestpass = e.enableGuestpass;
                enableTrialTraining = e.enableTrialTraining;
            } else {
                enableGuestpass = isGuestpassDefault();
                enableTrialTraining = isTrialDefault();
            }
            getClickListener().onPoiBook(e, clickedItem, enableGuestpass, enableTrialTraining);
        }

        private void setTextOrHide(TextView view, String text) {
            // GONE rather than INVISIBLE, so an empty field takes no space in the row.
            if (EmptyUtils.isEmptyString(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            }
        }

        public void bindPoi(SearchResultPoi e) {
            boolean enableTencard = e.enableTencard;
            boolean enableMembership = e.enableOnlineMembership;
            // per-poi flags or the adapter's defaults for guest pass and trial
            boolean enableGuestpass, enableTrialTraining;
            if (isCustomFlags()) {
                enableGuestpass = e.enableGuestpass;
                enableTrialTraining = e.enableTrialTraining;
            } else {
                enableGuestpass = isGuestpassDefault();
                enableTrialTraining = isTrialDefault();
            }

            // at least one of two is needed to enable book button
            ButtonStyler.setVisible(bookButton, enableGuestpass || enableTrialTraining);
            // Tencard and online membership buttons follow the result's own flags, independent of
            // customFlags.
            ButtonStyler.setVisible(tencardButton, enableTencard);
            ButtonStyler.setVisible(onlineButton, enableMembership);

            ImageLoader.loadWithManagerOptional(getImageLoader(), e.imgSrc, image, true);
            setTextOrHide(title, e.title);
            setTextOrHide(address, e.address);
            setTextOrHide(cityZip, e.cityZip);
            setTextOrHide(services, e.services);
            ratingBar.setRating(e.ratingAvg);

            ratingText.setText(StringUtils.formatRating(e.ratingAvg, e.ratingCount, itemView.getResources().getString(R.string.ratings)));

            // Only the result whose id equals the current search term shows the selected icon.
            if (EqualityUtils.stringsEqual(e.id, getSearchTerm())) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            // The avatar list is hidden when the result has no avatars.
            avatarAdapter.setItems(e.avatars);
            if (!EmptyUtils.isEmptyCollection(e.avatars)) {
                avatarList.setVisibility(View.VISIBLE);
            } else {
                avatarList.setVisibility(View.GONE);
            }
        }
    }

    private boolean isCustomFlags() {
        return customFlags;
    }

    private PoiClickListener getClickListener() {
        return clickListener;
    }

    private Fragment getFragment() {
        return fragment;
    }

    private String getSearchTerm() {
        return searchTerm;
    }

    private RequestManager getImageLoader() {
        return requestManager;
    }

    private ThemeManager getHelper() {
        return themeManager;
    }

    private boolean isGuestpassDefault() {
        return guestpassDefault;
    }

    private boolean isTrialDefault() {
        return trialDefault;
    }

    /**
     * One callback per action button. onPoiBook also receives the resolved guest pass and trial
     * flags.
     */
    public interface PoiClickListener {
        void onPoiClick(SearchResultPoi poi, View view);

        void onPoiSecondary(SearchResultPoi poi, View view);

        void onPoiBook(SearchResultPoi poi, View view, boolean guestpass, boolean trial);
    }
}
