/*
 * Drives the gym discovery screen: it builds POI search jobs from a FilterModel, receives their
 * results as EventBus events and feeds them to a map child fragment and a list child fragment that
 * the two tabs swap between. A search starts in onLoadStateChanged, which cancels a running job,
 * clears old results and calls loadPois; handlePoiResults then drops duplicates, shows the results
 * and moves the map camera. Picking a POI in the search field sets selectedPoiId, so the next load
 * fetches only that POI. The details card shows the selected result with guest pass, trial
 * training, tencard and membership buttons that open web pages. A new filter arrives either
 * through onSuccess or through onActivityResult, and both restart the search.
 */
package de.lorletec.ui.gyms;

import com.birbit.android.jobqueue.TagConstraint;

import app.util.AndroidUtils;
import app.util.ButtonStyler;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.ViewAnimations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.api.request.PoiListByIdRequestB;
import app.api.request.PoiRequest;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.Callback;
import app.core.callback.JobsPresenter;
import app.core.ui.ThemeManager;
import app.db.adapter.AppSettings;
import app.image.MapCamera;
import app.image.ServiceClient;
import app.model2.Dimensions;
import app.promo.SectionTab;
import app.search2.GlideImageAdapter;
import app.search2.SearchFilterDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.core.model.user.UserSettings;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.gyms.adapters.CategoriesDbAdapter;
import de.lorletec.ui.gyms.filter.FilterModel;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.view.ratingbar.BaseRatingBar;

import flags.Flag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import menu.ActionMenus;

import org.parceler.Parcels;

import org.greenrobot.eventbus.ThreadMode;

import androidx.activity.result.ActivityResult;
import androidx.viewbinding.ViewBinding;
import dagger.Lazy;
import org.greenrobot.eventbus.Subscribe;

/**
 * Discover gyms - search
 */
public class GymLocationsFragment extends GymsTabbedFragment<ViewBinding> implements Callback<FilterModel> {

    /* Header */
    private LinearLayout llToolbar;
    private MaterialButton btnFilter;
    private EditText etSearch;

    /* Tabs */
    private TextView tabList;
    private TextView tabMap;
    /**
     * True while the list tab is active; onCreateView resets it to false, and updateTabs and
     * updateFragments read it to choose the visible child fragment and whether the details card
     * may show.
     */
    private boolean listMode;

    private boolean isPremium;
    /**
     * Read once from the EXTRA_OPEN_LIST argument in onCreate; onViewCreated uses it so each new
     * view opens on the list tab.
     */
    private boolean openListOnStart;

    // Details card
    private View cardPoi;
    private ImageView ivPoiImg;
    private TextView tvPoiTitle;
    private TextView tvPoiAddress;
    private TextView tvPoiCityZip;
    private TextView tvPoiServiceList;
    private BaseRatingBar ratingBar;
    private TextView tvRatingCount;
    private RecyclerView rvAvatar;
    private ViewGroup focusLayout;

    private GymsLocationsMapFragment mapFragment;

    private GymsLocationsListFragment listFragment;

    /* Guest pass stuff */
    // Used when the POI flags for these features are not requested
    private boolean defaultGuestPass;
    private boolean defaultTrialTraining;
    /**
     * Set in onCreate for partner or kiosk builds; when true the guest pass and trial flags are
     * requested per POI and read from each result, otherwise showPoiDetails falls back to the two
     * default fields above.
     */
    private boolean hasExtraFeatures;

    Lazy<PoiApi> poiApi;

    JobsPresenter categoryLoader;
    private RecyclerView rvSubtabs;
    private View subtabsOverscroll;
    private CategoriesDbAdapter subtabsAdapter;
    private RecyclerAdapterController<CategoryDB, CategoriesDbAdapter.ViewHolder> categoryAdapter;

    private RecyclerAdapterController<String, GlideImageAdapter.ImageViewHolder> imageAdapter;

    /**
     * Profile country, set only when the project allows country limits; loadPois passes it to
     * approved() for non-premium searches.
     */
    private String countryCode;
    /**
     * Area that decides where the camera goes after a new search; it is also handed to the map
     * fragment as its visible bounds.
     */
    private LatLngBounds defaultBounds;
    /**
     * Marker sizes in pixels, converted from 64 dp and 30 dp; both go to SearchResultPoi.fromPois
     * and the larger one also to the map fragment as its fallback icon.
     */
    private Dimensions iconBitmapSize;
    private Dimensions iconBitmapSizeSmall;

    /* Field selections for API
     * We fetch expanded category, services, subprojects and subsubprojects.
     */
    private String expand;
    private String fields;

    private String locationLabel;
    private FilterModel filter;

    private SearchResultPoi selectedPoi;
    /**
     * Set by onPoiSelected and reset to the empty string by resetSearch and clearSelection;
     * handlePoiResults uses a non-empty value to put the returned POI on the card.
     */
    private String selectedPoiId;

    ServiceClient urlBuilder;

    AppConfig regionConfig;

    /**
     * Parameters of the last page-one search; loadPois reuses them for further pages and only
     * changes the page count, so a changed filter takes effect only after a new page-one search.
     */
    private PoiSearchJob.PoiSearchParams poiSearchParams;
    private PoiSearchController poiSearchController;

    ThemeManager uiHelper;

    @Override
    protected void onViewReady() {
        // Without an enabled theme the tabs and the filter icon keep their layout colors.
        if (!uiHelper.isThemeEnabled()) {
            return;
        }
        this.uiHelper.applyColors(tabList, tabMap);
        this.btnFilter.setIconTint(uiHelper.getSecondaryTintList());
    }

    /**
     * Try to get the tab label for the ActionBar title.
     */
    public String getLocationLabel() {
        return locationLabel;
    }

    public String getFragmentTag() {
        return getTag();
    }

    /**
     * Handles three request codes. Results are dropped while the fragment is not visible or
     * cardPoi is still null, which means onCreateView has not run yet, because the handlers touch
     * views and child fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isVisible() || cardPoi == null) {
            return;
        }
        switch (requestCode) {
            case 212:
                if (data != null) {
                    // Code 212 carries the new filter as a Parcels-wrapped extra; resetSearch then
                    // clears the selection and restarts the search from page 1 with it. A null
                    // intent leaves the current filter as it was.
                    filter = (FilterModel) Parcels.unwrap(data.getParcelableExtra("EXTRA_FILTER"));
                    resetSearch();
                }
                break;
            // Code 216 acts only in partner builds and only when the host is MainActivity, which
            // is asked to reload its home fragments.
            case 216:
                if (BaseApp.isPartnerBuild()) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).reloadHomeFragments();
                    }
                }
                break;
            // Code 253 goes on to the map fragment with its request and result codes but without
            // the intent data.
            case 253:
                if (mapFragment != null) {
                    mapFragment.onActivityResult(requestCode, resultCode, null);
                }
                break;
        }
    }

    /**
     * Sets up state that outlives the view: the start filter, the country limit, the marker sizes
     * and the field lists sent with every search and detail request. regionConfig and uiHelper are
     * read here, so they must be set before onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without the key, openListOnStart keeps its current value.
        if (args != null && args.containsKey("EXTRA_OPEN_LIST")) {
            openListOnStart = args.getBoolean("EXTRA_OPEN_LIST", false);
        }
        // Each instance starts with an empty FilterModel; later filters replace this object, while
        // a category tap edits it in place.
        filter = new FilterModel();

        // limit search to accepted countries:
        if (regionConfig.getProjectData().isCountryAllowed()) {
            countryCode = regionConfig.getProfileInfo().getCountry();
        }

        // Partner builds start with onlyPremium set, which loadPois hands to hasLocation; a
        // category tap turns it off again.
        isPremium = BaseApp.isPartnerBuild();
        if (isPremium) {
            filter.onlyPremium = true;
        }

        defaultBounds = MapCamera.countryBounds.get("es");
        iconBitmapSize = new Dimensions(AndroidUtils.dpToPixels(getResources(), 64));
        iconBitmapSizeSmall = new Dimensions(AndroidUtils.dpToPixels(getResources(), 30));

        expand = "category,services,sub_project,sub_sub_project";
        fields = "services.title,settings.pro,title,desc,media.thumb,media.headers,media.images," +
                "category.hide,category.title,category.media.thumb.cloudinary_id,category.media.thumb.cloudinary_name," +
                "act_rte_stat,loc,street,zip,city";
        // Add flags, which can add several features for each POI
        fields += ",sub_project.settings.enable_online_membership,sub_sub_project.settings.enable_online_membership"
                + ",sub_project.settings.enableMagicline,sub_sub_project.settings.enableMagicline"
                + ",sub_project.settings.enableTencard,sub_sub_project.settings.enableTencard";

        // Partner and kiosk builds ask the API for the guest pass, ticket and trial training flags
        // of both project levels. Other premium or flagged builds take app-wide defaults from
        // AppSettings instead, and all remaining builds leave both defaults false.
        if (BaseApp.isPartnerBuild() || BaseApp.isKioskMode()) {
            hasExtraFeatures = true;
            fields += ",sub_project.settings.enableGuestPass,sub_sub_project.settings.enableGuestPass"
                    + ",sub_project.settings.enableFitnessNationSellingTickets,sub_sub_project.settings.enableFitnessNationSellingTickets"
                    + ",sub_project.settings.enable_trial_training,sub_sub_project.settings.enable_trial_training";
        } else if (BoolConstants.BOOL_ALIAS_02 || BaseApp.isPremium()) {
            AppSettings s = uiHelper.settings;
            defaultGuestPass = s.enableGuestpassLocation;
            defaultTrialTraining = s.enableTrialTraining;
        }
    }

    /**
     * Inflates the compact layout in partner builds and binds the header, tab and details card
     * views; only click handlers are attached here, while search, categories and tabs are set up
     * in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts on the map. onViewCreated switches to the list when EXTRA_OPEN_LIST
        // was set, before updateTabs attaches a child fragment.
        listMode = false;
        View v = inflater.inflate(isPremium ? R.layout.fragment_gyms_locations_10 : R.layout.fragment_gyms_locations, container, false);
        llToolbar = v.findViewById(R.id.toolbar_layout);

        // POI details and list/map/overscroll stuff
        cardPoi = v.findViewById(R.id.layout_poi);
        ivPoiImg = v.findViewById(R.id.iv_poi_img);
        tvPoiTitle = v.findViewById(R.id.tv_poi_title);
        tvPoiAddress = v.findViewById(R.id.tv_poi_address);
        tvPoiCityZip = v.findViewById(R.id.tv_poi_city_zip);
        tvPoiServiceList = v.findViewById(R.id.tv_poi_service_list);
        ratingBar = v.findViewById(R.id.rating_view);
        tvRatingCount = v.findViewById(R.id.tv_poi_rating_count);
        focusLayout = v.findViewById(R.id.focus_layout);
        rvAvatar = v.findViewById(R.id.rv_avatars);
        rvSubtabs = v.findViewById(R.id.rv_subtabs);
        subtabsOverscroll = v.findViewById(R.id.overscroll);
        btnFilter = v.findViewById(R.id.btn_filter);
        etSearch = v.findViewById(R.id.et_search_criteria);
        tabList = v.findViewById(R.id.tab_list);
        tabMap = v.findViewById(R.id.tab_map);
        // Tab click handlers attach only to the tab views that the inflated layout contains.
        if (tabList != null)
            tabList.setOnClickListener(this::onListClick);
        if (tabMap != null)
            tabMap.setOnClickListener(this::onMapClick);
        btnFilter.setOnClickListener(this::onFilterClick);
        // Tapping the card opens the selected POI; the buttons inside the card get their own
        // listeners in showPoiDetails.
        cardPoi.setOnClickListener(this::onDetailsClick);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the category and avatar adapters are bound to this view's lists and are created again for the next view
        categoryAdapter = null;
        imageAdapter = null;
        // detach the search helper from the views
        if (poiSearchController != null) {
            // The controller was built around this view's etSearch, so it is detached and dropped;
            // onViewCreated builds a new one for the next view.
            poiSearchController.detach();
            poiSearchController = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest e) {
        // Detail responses carry requestId and search responses carry uuid. Events from other
        // requests are ignored.
        if (isNewValue(e, requestId)) {
            return;
        }
        // A detail event becomes a one-item list, or an empty list when it has no value, and is
        // handled as page 1 just like a search result.
        ArrayList<Poi> items = new ArrayList<>();
        if (e.value != null) {
            items.add(e.value);
        }
        handlePoiResults(items, 1);
    }

    /**
     * Callback for {@link #loadPois(int, boolean)}
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPoiEvent(PoiListByIdRequestB e) {
        if (isNewValue(e, uuid)) {
            return;
        }
        // The raw cast hands the event's list to handlePoiResults, and e.statusCode is passed on
        // as requestCount, which showResults gives the list fragment as its page.
        handlePoiResults((ArrayList) e.value, e.statusCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.showBanner(this, llToolbar, SectionTab.Locations);

        // setup editText and subtabs helper
        initPoiLoader();
        // Loading categories does work only in partner builds whose layout has the sub tab list.
        loadCategories();

        // updateTabs runs last so that the first child fragment matches the list or map start
        // mode.
        if (openListOnStart) {
            listMode = true;
        }
        updateTabs();
    }

    /**
     * @param changed
     * @param totalItemsCount
     */
    @Override
    public void onLoadStateChanged(boolean changed, int totalItemsCount) {
        // changed means a new search: a request still marked in flight by resultsLoaded is
        // cancelled by its uuid tag, and results and seen ids are cleared without moving the map.
        // Without a change, a call while a request is pending returns, so the same page is not
        // requested twice.
        if (changed) {
            if (resultsLoaded) {
                // cancel the running search
                requestDispatcher.cancelJobsInBackground(null, TagConstraint.ANY, uuid);
            }

            resultsLoaded = false;
            resetPois(false);
        } else if (resultsLoaded) {
            // We are waiting for results from the listener
            return;
        }
        // dedupeEnabled is false for a new search and true for a further page; handlePoiResults
        // uses it so that the empty-result toast and the camera move happen only for new searches.
        dedupeEnabled = !changed;
        // resultsLoaded marks a request as in flight until handlePoiResults clears it.
        resultsLoaded = true;
        // changed is passed on as loadMore, so in loadPois a new search made while a camera state
        // exists drops the location and radius it has just set. Example: a category tap with a
        // known camera state searches that category with no location or radius.
        loadPois(totalItemsCount, changed);
    }

    /**
     * Shows the details card for the POI.
     *
     * @param poi - can be null
     */
    public void showPoiDetails(final SearchResultPoi poi, boolean selected) {
        // The selection is stored even when null, so openSelectedPoi does nothing once the card is
        // hidden.
        selectedPoi = poi;
        // selected only decides whether the focus layout animates; the card is hidden or filled
        // either way.
        if (poi == null) {
            // hide
            if (selected) {
                ViewAnimations.animateGroupTransitionAlt(focusLayout, 150L);
            }
            cardPoi.setVisibility(View.GONE);
        } else {
            if (selected) {
                ViewAnimations.animateGroupTransitionAlt(focusLayout, 150L);
            }
            // The avatar adapter is created on the first shown POI, stacks from the end, and is
            // nulled in onDestroyView so the next view gets its own.
            if (this.imageAdapter == null) {
                this.imageAdapter = new RecyclerAdapterController<>(rvAvatar, new GlideImageAdapter(this), false, false);
                ((LinearLayoutManager) imageAdapter.layoutManager).setStackFromEnd(true);
            }
            showAvatars(poi);

            // Tencard and membership always come from the POI; guest pass and trial come from the
            // POI only when their flags were requested, otherwise from the defaults read in
            // onCreate.
            boolean tencard = poi.enableTencard;
            boolean membership = poi.enableOnlineMembership;
            boolean guestpass = hasExtraFeatures ? poi.enableGuestpass : defaultGuestPass;
            boolean trialTraining = hasExtraFeatures ? poi.enableTrialTraining : defaultTrialTraining;
            // One button serves both guest pass and trial training; it shows when either is
            // available, and its listener receives both flags.
            View btnGuestpass = cardPoi.findViewById(R.id.btn_details_item);
            ButtonStyler.setVisible(btnGuestpass, guestpass || trialTraining);
            // Listeners are set only when a button is shown, each one capturing this poi.
            if (guestpass || trialTraining) {
                btnGuestpass.setOnClickListener(v -> onGuestPassClick(guestpass, trialTraining, poi, v));
            }

            View btnTencard = cardPoi.findViewById(R.id.btn_enable_tencard);
            ButtonStyler.setVisible(btnTencard, tencard);
            if (tencard) {
                btnTencard.setOnClickListener(v -> onTencardClick(poi, v));
            }

            View btnOnlineMembership = cardPoi.findViewById(R.id.btn_enable_membership);
            ButtonStyler.setVisible(btnOnlineMembership, membership);
            if (membership) {
                btnOnlineMembership.setOnClickListener(v -> onOnlineMembershipClick(poi, v));
            }

            if (uiHelper != null && uiHelper.isThemeEnabled()) {
                uiHelper.applySecondaryTint(
                        getContext(),
                        btnTencard,
                        btnOnlineMembership,
                        btnGuestpass);
            }

            // The card is only made visible in map mode. updateFragments hides it in list
            // mode.
            if (!listMode)
                cardPoi.setVisibility(View.VISIBLE);
            // Glide is bound to this fragment, so the image request follows the fragment's
            // lifecycle.
            Glide.with(this).load(poi.imgSrc).into(ivPoiImg);
            tvPoiTitle.setText(poi.title);
            tvPoiAddress.setText(poi.address);
            tvPoiCityZip.setText(poi.cityZip);

            // An empty services string hides the line instead of leaving a blank gap.
            if (EmptyUtils.isEmptyString(poi.services)) {
                tvPoiServiceList.setVisibility(View.GONE);
            } else {
                tvPoiServiceList.setVisibility(View.VISIBLE);
                tvPoiServiceList.setText(poi.services);
            }

            ratingBar.setRating(poi.ratingAvg);
            tvRatingCount.setText(StringUtils.formatRating(poi.ratingAvg, poi.ratingCount, getString(R.string.reviews_short)));
        }
    }

    @Override
    public void onSuccess(FilterModel f) {
        this.filter = f;
        // Called by SearchFilterDialog, which openFilter opens in partner builds; the category sub
        // tabs are checked to match the new filter before the search restarts.
        subtabsAdapter.updateChecked(f.categories);
        // trigger refresh
        resetSearch();
        AndroidUtils.hideKeyboard(getActivity());
    }

    private void initPoiLoader() {
        // The controller works on the search field and the POI API; the POIs picked in it arrive
        // in onPoiSelected.
        poiSearchController = new PoiSearchController(getActivity(), settings, etSearch, this.poiApi.get());
        poiSearchController.setCallback(this::onPoiSelected);
    }

    /**
     * Sets the given label, or creates one from the filter if it is null.
     *
     * @param locationLabel
     */
    private void applySearchLabel(String locationLabel) {
        // A given label wins; only a null label is built from the filter.
        if (locationLabel != null) {
            setLocationLabel(locationLabel);
            return;
        }
        FilterModel f = filter;
        if (f == null) {
            return;
        }
        // Each part is null when its filter value is empty. Example: studioName Alpha gives
        // 'Alpha' in quotes, and two selected categories give 2 followed by the disciplines
        // string; the parts are joined with a comma and a space.
        String t1 = EmptyUtils.isEmptyString(f.studioName) ? null : "'" + f.studioName + "'";
        String t2 = EmptyUtils.isEmptyString(f.placeCityShort) ? null : f.placeCityShort;
        UserSettings.Distance radius = f.radius;
        String t3 = radius == null ? null : radius.getTitle(getContext());
        String t4 = EmptyUtils.isEmptyCollection(f.categories) ? null : f.categories.size() + " " + getString(R.string.disciplines);
        String t5 = EmptyUtils.isEmptyCollection(f.services) ? null : f.services.size() + " " + getString(R.string.services);
        setLocationLabel(StringUtils.join(", ", t1, t2, t3, t4, t5));
    }

    /* Apply label to the ActionBar title. */
    private void setLocationLabel(String label) {
        // The cast requires that the fragment is hosted by MainActivity.
        this.locationLabel = label;
        ((MainActivity) getActivity()).setActionBarTitle(this.locationLabel);
    }

    /**
     * Clears the selection and starts a new search with the current filter.
     */
    private void resetSearch() {
        // Unlike clearSelection, this always restarts the search when a filter exists, and it
        // drops cameraState so that the new search is not tied to the last map position or radius.
        this.selectedPoiId = "";
        this.selectedPoi = null;
        showPoiDetails(null, false);
        if (this.filter != null) {
            this.cameraState = null;
            onLoadStateChanged(true, 1);
        }
    }

    /**
     * Hides the card, and only when a POI was picked through the search field does it rebuild the
     * title from the filter and reload the normal search; with no selectedPoiId nothing is
     * reloaded.
     */
    private void clearSelection() {
        this.selectedPoi = null;
        showPoiDetails(null, false);
        if (!EmptyUtils.isEmptyString(this.selectedPoiId)) {
            this.selectedPoiId = "";
            applySearchLabel(null);
            onLoadStateChanged(true, 1);
        }
    }

    /**
     * Drops the result list and empties both children; mapFragment and listFragment stay null
     * until their tab has been opened once.
     */
    private void clearResults() {
        this.results = null;
        if (mapFragment != null) {
            mapFragment.clearClusters();
        }
        if (listFragment != null) {
            listFragment.resetList();
        }
    }

    private void focusOnLocation(LatLng latLng) {
        if (mapFragment != null) {
            mapFragment.onLatLngSelected(latLng);
        }
    }

    private void zoomToBounds(LatLngBounds bounds) {
        if (mapFragment != null) {
            mapFragment.onBoundsChanged(bounds);
        }
    }

    private void zoomToDefault() {
        if (mapFragment != null) {
            mapFragment.applyCountryBounds();
        }
    }

    /**
     * The map gets only filteredItems, the ones not shown before, added to its clusters, while the
     * list gets the whole page with its page number.
     */
    private void showResults(ArrayList<SearchResultPoi> items, ArrayList<SearchResultPoi> filteredItems, int page) {
        if (mapFragment != null) {
            mapFragment.addPois(filteredItems, -1);
        }
        if (listFragment != null) {
            listFragment.onPoisLoaded(items, page);
        }
    }

    /**
     * A null avatar list hides the row; an empty list still shows it.
     */
    private void showAvatars(SearchResultPoi poi) {
        if (poi.avatars == null) {
            rvAvatar.setVisibility(View.GONE);
        } else {
            rvAvatar.setVisibility(View.VISIBLE);
            imageAdapter.setData(poi.avatars);
        }
    }

    private void onListClick(View view) {
        showList();
    }

    private void onMapClick(View view) {
        showMap();
    }

    private void onFilterClick(View view) {
        openFilter();
    }

    private void onDetailsClick(View view) {
        openSelectedPoi();
    }

    private void onOnlineMembershipClick(SearchResultPoi poi, View v) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.online_membership),
                urlBuilder.getOnlineMembershipUrl(poi.id),
                GymLocationsFragment::onWebViewResult);
    }

    /**
     * If both guest pass and trial training are available, we show a menu for choice.
     *
     * @param poi
     * @param v
     */
    private void onGuestPassClick(boolean guestpass, boolean trialTraining, SearchResultPoi poi, View v) {
        // Runs only when at least one flag is true, so the last branch means guest pass alone.
        if (guestpass && trialTraining) {
            ActionMenus.show(getContext(), v, value -> onGuestPassOptionSelected(poi, value), getResources(),
                    R.string.guestpass,
                    R.string.book_trial_training);
        } else if (trialTraining) {
            openOtherWebPage(poi.id);
        } else {
            openWebPage(poi.id);
        }
    }

    private void onGuestPassOptionSelected(SearchResultPoi poi, TitleValue value) {
        // The menu item values are the string resource ids passed to ActionMenus.show, so the
        // switch matches on them.
        switch (value.getValue()) {
            case R.string.book_trial_training:
                openOtherWebPage(poi.id);
                break;
            case R.string.guestpass:
                openWebPage(poi.id);
                break;
        }
    }

    private void onTencardClick(SearchResultPoi poi, View v) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.activity_enable_tencard),
                urlBuilder.getTencardUrl(poi.id),
                GymLocationsFragment::onDialogResult);
    }

    /**
     * Both result callbacks are empty, so nothing is done with what the tencard and membership
     * pages return.
     */
    private static void onDialogResult(ActivityResult result) {
    }

    private static void onWebViewResult(ActivityResult result) {
    }

    /**
     * Searches for the POI picked in the search field, or clears the selection.
     *
     * @param poi
     */
    private void onPoiSelected(Poi poi) {
        // A null pick clears the selection; a POI starts a new load for its id only, through the
        // detail branch of loadPois.
        if (poi == null) {
            clearSelection();
        } else {
            // start search with POI ID
            this.selectedPoiId = poi.getId();
            AndroidUtils.hideSoftInput(getContext(), etSearch);
            // Passing changed as true cancels a running search and clears the current results
            // before the detail request goes out.
            onLoadStateChanged(true, 1);
        }
    }

    private void loadCategories() {
        // Category sub tabs exist only in partner builds whose layout contains rv_subtabs.
        if (!isPremium || rvSubtabs == null) {
            return;
        }
        categoryLoader.loadPoiCategories(getResources(), new JobsPresenter.Callback<List<CategoryDB>>() {
            @Override
            public void onResult(List<CategoryDB> result, int requestId, boolean showErrorOnConnectionProblem) {
                if (rvSubtabs == null) {
                    // we don't have views anymore
                    return;
                }
                // With no categories the tab row is hidden and the overscroll view takes its
                // place.
                if (EmptyUtils.isEmptyCollection(result)) {
                    rvSubtabs.setVisibility(View.GONE);
                    subtabsOverscroll.setVisibility(View.VISIBLE);
                } else {
                    rvSubtabs.setVisibility(View.VISIBLE);
                    subtabsOverscroll.setVisibility(View.GONE);
                    // The adapter is built once per view and later results only update its items;
                    // onDestroyView nulls categoryAdapter so the next view builds a fresh one.
                    if (categoryAdapter == null) {
                        subtabsAdapter = new CategoriesDbAdapter(result);
                        categoryAdapter = new RecyclerAdapterController<>();
                        categoryAdapter.fixedSize = true;
                        categoryAdapter.init(rvSubtabs, subtabsAdapter.layoutId, subtabsAdapter, false, false, null);
                        // add click listener to submit search
                        categoryAdapter.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<CategoryDB>() {
                            @Override
                            public void onItemClick(CategoryDB item, int position, View v, RecyclerView.ViewHolder holder) {
                                // A tap replaces the filter's categories with just this one and
                                // turns off onlyPremium, editing the current filter in place, then
                                // starts a new search from page 1.
                                filter.categories = new ArrayList<>(1);
                                filter.categories.add(item.id);
                                filter.onlyPremium = false;
                                onLoadStateChanged(true, 1);
                            }
                        });
                    } else {
                        subtabsAdapter.updateItems(result);
                    }
                }
            }
        });
    }

    private void openFilter() {
        // A null filter becomes an empty one so that both filter screens get an object to edit.
        if (this.filter == null) {
            this.filter = new FilterModel();
        }
        // Partner builds use a dialog that reports back through onSuccess; the others launch
        // SearchFilterActivity, whose result comes back through onActivityResult.
        if (isPremium) {
            SearchFilterDialog.show(this, this.filter, this);
        } else {
            SearchFilterActivity.launch(this, filter);
        }
    }

    private void showMap() {
        this.listMode = false;
        updateTabs();
    }

    private void openSelectedPoi() {
        SearchResultPoi p = this.selectedPoi;
        if (p == null) {
            return;
        }
        // Profile POIs open the profile screen by id; every other type opens the gym details with
        // the source object cast to Poi.
        if (PoiType.profile.equals(p.poiType)) {
            BaseProfileActivity.openProfileById(getContext(), p.id);
        } else {
            GymDetailsActivity.startWithPoiFromFragment(this, (Poi) p.source);
        }
    }

    private void showList() {
        this.listMode = true;
        updateTabs();
    }

    /**
     * Adds pois from loader, skip duplicates. Focuses the map on the results that lie in the default bounds.
     *
     * @param loadedPois - results from loader
     * @param requestCount
     */
    private void handlePoiResults(ArrayList<Poi> loadedPois, int requestCount) {
        // Clearing resultsLoaded first lets onLoadStateChanged accept the next page request even
        // when this result is empty.
        resultsLoaded = false;

        if (EmptyUtils.isEmptyCollection(loadedPois)) {
            // An empty first page of a new search shows a toast and sends the map back to the
            // default bounds; an empty later page is ignored.
            if (!dedupeEnabled) {
                Toast.makeText(getContext(), R.string.no_results, Toast.LENGTH_SHORT).show();
                resetPois(true);
            }
            return;
        }

        // The rating strings, marker sizes and hasExtraFeatures go to the converter that builds
        // the display objects.
        ArrayList<SearchResultPoi> poiArrayList = SearchResultPoi.fromPois(loadedPois, getString(R.string.no_ratings), getString(R.string.ratings_count), iconBitmapSize, iconBitmapSizeSmall, hasExtraFeatures);

        /* Drop items that were already added */
        ArrayList<SearchResultPoi> filteredPoiArrayList = filterNewResults(poiArrayList);

        // showResults runs even when every item was a duplicate.
        showResults(poiArrayList, filteredPoiArrayList, requestCount);

        if (!EmptyUtils.isEmptyCollection(filteredPoiArrayList)) {
            // if ID is set, this is a direct request for a single POI
            if (!EmptyUtils.isEmptyString(this.selectedPoiId)) {
                // With a selectedPoiId the first entry of results fills the card, and the map
                // centres on it when it is the only result.
                this.selectedPoi = this.results.get(0);
                showPoiDetails(selectedPoi, false);

                if (this.results.size() == 1) {
                    focusOnLocation(this.results.get(0).getLatLng());
                }
            } else if (!dedupeEnabled) {
                // For a new search the camera moves: one result is centred; more results are
                // framed by the box around those inside defaultBounds; if none lie there, the map
                // falls back to the country view. Example: 3 results with 2 inside the bounds zoom
                // to the box around those 2.
                int found = 0;

                if (this.results.size() == 1) {
                    focusOnLocation(this.results.get(0).getLatLng());
                } else {
                    LatLngBounds.Builder defaultCountryBounds = LatLngBounds.builder();
                    for (SearchResultPoi poi : this.results) {
                        LatLng latLng = poi.getLatLng();
                        if (defaultBounds.contains(latLng)) {
                            defaultCountryBounds.include(latLng);
                            found++;
                        }
                    }

                    if (found > 0) {
                        zoomToBounds(defaultCountryBounds.build());
                    } else {
                        zoomToDefault();
                    }
                }
            }
        }
    }

    /**
     * Loads a page of POIs for the current filter, or a single POI if one is selected.
     *
     * @param currentPage
     * @param loadMore
     */
    private void loadPois(int currentPage, boolean loadMore) {
        // An empty selectedPoiId means a normal search. Any other value loads only that POI
        // through PoiDetailJob under requestId.
        if (EmptyUtils.isEmptyString(this.selectedPoiId)) {
            // Pages above 1 reuse the stored parameters and change only the count, so the filter
            // and location of the first page stay in force.
            if (currentPage > 1) {
                // use old object to load more
                showLoading();
                submitRequestWithProgress(this.poiSearchParams.withCount(currentPage).createJob());
                return;
            }

            // new search by user settings
            this.poiSearchParams = (PoiSearchJob.PoiSearchParams) PoiSearchJob.create(uuid)
                    .withInclude(expand, true)
                    .withCount(currentPage)
                    .withLimit(50)
                    .withFields(fields);

            // The project filter and the partner filter exclude each other, and the flag takes
            // precedence over isPremium.
            if (BoolConstants.BOOL_ALIAS_02) {
                this.poiSearchParams.withProject("prj::10e243b5-b84b-471a-9e78-745184c30de4");
            } else if (isPremium) {
                this.poiSearchParams.withPartnerFilter();
            }

            this.poiSearchParams
                    .hasLocation(filter.onlyPremium)
                    .setSearchQuery("title");
            // A studio name turns on tag resolving and is searched in the title field.
            if (!EmptyUtils.isEmptyString(filter.studioName)) {
                this.poiSearchParams
                        .enableResolveTag()
                        .withSearchFields("title")
                        .withQ(filter.studioName);
            }
            // The filter's place wins over the camera target, and below the filter's distance wins
            // over the camera's radiusKm; with neither, no location or radius is set.
            if (filter.placeLatLng != null) {
                this.poiSearchParams.addLatLng(filter.placeLatLng);
            } else if (this.cameraState != null) {
                this.poiSearchParams.addLatLng(cameraState.target);
            }

            if (filter.radius != null) {
                this.poiSearchParams.setRadius(filter.radius.getDistanceValue());
            } else if (this.cameraState != null) {
                this.poiSearchParams.setRadius(cameraState.radiusKm);
            }
            // Services go into the category query and categories are added on their own; an empty
            // categories list is still passed, only null is skipped.
            if (!EmptyUtils.isEmptyCollection(filter.services)) {
                this.poiSearchParams.setCategoryQuery(filter.services);
            }
            if (filter.categories != null) {
                this.poiSearchParams.addCategories(filter.categories);
            }
            // The approved country limit applies only to non-premium builds that have a country
            // code, and only with the flag off.
            if (!BoolConstants.BOOL_ALIAS_19 && !EmptyUtils.isEmptyString(countryCode) && !isPremium) {
                this.poiSearchParams.approved(countryCode);
            }
            // loadMore carries the changed flag from onLoadStateChanged; with a camera state
            // present it clears the location and radius set above.
            if (loadMore && this.cameraState != null) {
                this.poiSearchParams.location = null;
                this.poiSearchParams.radius = null;
            }
            // The job is created with uuid, the same value onLoadStateChanged cancels by and
            // onSearchPoiEvent checks.
            submitRequestWithProgress(this.poiSearchParams.createJob());

        } else {
            // load details for a single POI
            submitRequestWithProgress(PoiDetailJob.createParams(requestId).withId(this.selectedPoiId).withInclude(expand, true).withFields(fields).createJob());
        }
    }

    /**
     * Resets the map/list view.
     *
     * @param withMap - if false, map bounds are not changed
     */
    public void resetPois(boolean withMap) {
        // Clears the selection and the seen ids used to drop duplicates, then empties both child
        // fragments; the camera goes back to the country view only when withMap is true.
        this.selectedPoi = null;
        this.results = new ArrayList<>();
        this.seenIds = new HashSet<>();

        clearResults();
        if (withMap) {
            zoomToDefault();
        }
    }

    private void updateTabs() {
        // The selection state of the two tabs follows listMode before the child fragment is
        // switched.
        tabList.setSelected(listMode);
        tabMap.setSelected(!listMode);

        updateFragments();
    }

    private void updateFragments() {
        if (!listMode) {
            if (this.mapFragment == null) {
                this.mapFragment = new GymsLocationsMapFragment();
                this.mapFragment.fallbackIcon = iconBitmapSize;
                this.mapFragment.compactMode = isPremium;
            }
            // visibleBounds is set again on every switch to the map, not only when the fragment is
            // created.
            this.mapFragment.visibleBounds = defaultBounds;
            switchFragment(mapFragment, listFragment);
        } else {
            // The details card belongs to map mode, so it is hidden whenever the list opens.
            cardPoi.setVisibility(View.GONE);
            if (this.listFragment == null) {
                this.listFragment = new GymsLocationsListFragment();
                // The list fragment gets the results list object held when it is created, along
                // with display options taken from hasExtraFeatures and the two default fields.
                this.listFragment.poiResults = this.results;
                this.listFragment.showDistance = hasExtraFeatures;
                this.listFragment.showRating = defaultGuestPass;
                this.listFragment.showFavorite = defaultTrialTraining;
            }
            switchFragment(listFragment, mapFragment);
        }
    }

    /**
     * Shows the new fragment and hides the old one.
     *
     * @param show
     * @param hide
     */
    private void switchFragment(Fragment show, Fragment hide) {
        // hide is null on the first switch, when the other tab's fragment was never created: the
        // container is replaced unless show is already attached. Otherwise show is shown again if
        // hidden or added if new, and hide is hidden, so both fragments stay alive and keep their
        // state. Example: map first (replace), then list (add list, hide map), then map again
        // (show map, hide list).
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> list = fm.getFragments();
        if (hide == null) {
            if (list.contains(show)) {
                return;
            }
            fm.beginTransaction().replace(R.id.fragment_container, show).commit();
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            if (show.isHidden()) {
                ft.show(show);
            } else if (!list.contains(show)) {
                ft.add(R.id.fragment_container, show);
            }
            ft.hide(hide).commit();
        }
    }

    /**
     * Opens the guest pass page without a result callback; the Flag event is posted right after
     * launching, without waiting for the page.
     */
    private void openWebPage(String poiId) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.guestpass), urlBuilder.getGuestpassUrl(poiId), null);
        eventBus.post(new Flag(true));
    }

    /**
     * Does the same as openWebPage but with the trial training title and URL.
     */
    private void openOtherWebPage(String poiId) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.book_trial_training), urlBuilder.getTrialTrainingUrl(poiId),
                null);
        eventBus.post(new Flag(true));
    }

    @Override
    public String getScreenName() {
        return "Locations";
    }
}
