/*
 * Displays gym and location search results in a paged RecyclerView, in one of two modes chosen by
 * the "EXTRA_FAV" argument. In favorites mode it runs FavoritedPoisJob itself and receives the
 * list through an EventBus subscriber created in onFirstStart. Otherwise each page request is
 * handed to the parent GymLocationsFragment, which delivers results back through onPoisLoaded.
 * RecyclerAdapterController drives paging and row clicks, while PoiSearchAdapter renders rows and
 * reports book, secondary and click actions that open web pages. userSettings must be assigned,
 * for example through GymsLocationsListSetter, before onCreate reads it.
 */
package de.lorletec.ui.gyms;

import adapters2.RecyclerAdapterController;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.db.store.DatabaseStore;
import app.model2.Dimensions;
import flags.Flag;
import app.image.ServiceClient;
import app.listing.PoiSearchAdapter;
import menu.ActionMenus;
import org.parceler.Parcels;
import app.prefs.PreferenceStore;
import app.api.request.PoiListRequest;
import app.core.ui.ThemeManager;
import app.util.AndroidUtils;
import app.util.EqualityUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.poi.FavoritedPoisJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.poi.PoiType;
import de.lorletec.core.model.poi.SearchResultPoi;
import de.lorletec.databinding.FragmentGymsLocationsListBinding;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows gyms and locations as a list.
 */
public class GymsLocationsListFragment extends BaseFragment<FragmentGymsLocationsListBinding> {
    ThemeManager poiHelper;

    PreferenceStore userSettings;

    AppConfig appSession;

    ServiceClient poiLinks;

    private PoiSearchAdapter listAdapter;

    /**
     * Kept outside the adapter so onViewCreated can refill a recreated view; resetList replaces it
     * with an empty list.
     */
    public List<SearchResultPoi> poiResults;

    /**
     * Read when onViewCreated builds the adapter and when favorites are converted into rows, so it
     * must be set before the view is created to take effect.
     */
    public boolean showDistance;

    /**
     * Like showDistance, only read when onViewCreated builds the adapter.
     */
    public boolean showRating;

    public boolean showFavorite;

    /**
     * Created in onViewCreated; loadPage, resetList, onPoisLoaded and the favorites handler all
     * use it, so they need the view to exist first.
     */
    private RecyclerAdapterController<SearchResultPoi, PoiSearchAdapter.PoiViewHolder> pagingController;

    /**
     * Set from the arguments in onAttach, which runs before onCreate, so onCreate can already
     * depend on it.
     */
    public boolean favoritesMode;

    /**
     * Created on the first favorites result as 30 dp in pixels, then reused for every later
     * result.
     */
    private Dimensions smallIcon;

    /**
     * Created on the first favorites result as 64 dp in pixels, then reused.
     */
    private Dimensions largeIcon;

    /**
     * Snapshot of userSettings.isAuthenticated() taken once in onCreate and not updated later in
     * this class.
     */
    private boolean hasProfile;

    /** EventBus subscriber for favorites results */
    private Object eventSubscriber;

    /** country from the user profile */
    private String country;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle b = getArguments();
        if (b != null) {
            favoritesMode = b.getBoolean("EXTRA_FAV");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        if (!favoritesMode) {
            eventBusEnabled = false;
        }
        super.onCreate(savedInstanceState);
        hasProfile = userSettings.isAuthenticated();
        setHasOptionsMenu(false);
        loadCountryFromProfile();
    }

    /**
     * Reads the country from the stored user profile. Only runs when
     * {@link BoolConstants#BOOL_ALIAS_04} is set and the user is not authenticated.
     */
    private void loadCountryFromProfile() {
        if (!BoolConstants.BOOL_ALIAS_04 || hasProfile) return;
        UserProfile profile = DatabaseStore.getUserProfile();
        if (profile != null) {
            country = profile.getCountry();
        }
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same object is registered twice, so the check lets this run on
        // every start, including after onFirstStart has registered it.
        if (!eventBus.isRegistered(eventSubscriber)) eventBus.register(eventSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered while stopped so favorites results are not delivered to a stopped fragment.
        if (eventBus.isRegistered(eventSubscriber)) eventBus.unregister(eventSubscriber);
    }

    @Override
    protected void onViewReady() {
        poiHelper.applySecondaryTint(getContext(), binding.swipeRefreshLayout);
    }

    private void refreshList() {
        // Pull-to-refresh always restarts from page 1, which loadPage reports to the parent as a
        // fresh search in list mode.
        loadPage(1);
    }

    public void refreshIfCountryChanged() {
        // When loadCountryFromProfile returns early, country keeps its old value and no update
        // follows; e.g. "A" then "A" does nothing, while "A" then "B" sets "B" as the adapter's
        // search term.
        String prevCountry = country;
        loadCountryFromProfile();
        if (!EqualityUtils.stringsEqual(prevCountry, country)) {
            listAdapter.setSearchTerm(country);
        }
    }

    /**
     * Opens the terms page of the given POI.
     */
    private void openTermsPage(String poiId) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.image_rights), poiLinks.getTermsUrl(poiId), null);
        // Each web page opened for a booking action also posts a Flag(true) on the event bus, as
        // openPrivacyPage does.
        eventBus.post(new Flag(true));
    }

    /**
     * Opens the privacy page of the given POI.
     */
    private void openPrivacyPage(String poiId) {
        WebViewActivity.getResultLauncher(getActivity(), getString(R.string.hygiene_privacy), poiLinks.getPrivacyUrl(poiId), null);
        eventBus.post(new Flag(true));
    }

    public void resetList() {
        // Starts a new empty list instead of clearing the old one, so a list handed out earlier
        // keeps its contents.
        poiResults = new ArrayList<>();
        pagingController.clearItems();
    }

    public void onPoisLoaded(ArrayList<SearchResultPoi> result, int pageIndex) {
        // Stops the pull-to-refresh spinner whether or not the page has items.
        binding.swipeRefreshLayout.setRefreshing(false);
        pagingController.replaceDataWithPage(result, pageIndex, 50);
    }

    private void loadPage(int newPageIndex) {
        // The controller decides whether this page index may load and records it; a false result
        // ends the call without any request.
        if (!pagingController.updatePage(newPageIndex)) {
            // this page must not be loaded
            return;
        }
        if (favoritesMode) {
            // Favorites come as one list per request; the result returns through
            // onGetFavoritedPoisEvent, matched by requestId, and newPageIndex is not passed on.
            requestDispatcher.addJobInBackground(new FavoritedPoisJob(requestId));
        } else {
            // let the parent search; newPageIndex <= 1 means a fresh search
            GymLocationsFragment parent = (GymLocationsFragment) getParentFragment();
            // The parent must be a GymLocationsFragment, or the cast throws.
            if (parent != null) parent.onLoadStateChanged(newPageIndex <= 1, newPageIndex);
        }
    }

    /**
     * Profile results open by their id; any other type opens as a gym, which requires item.source
     * to be a Poi or the cast throws.
     */
    private void onPoiClick(SearchResultPoi item, int position, View v, RecyclerView.ViewHolder vh) {
        if (PoiType.profile.equals(item.poiType)) {
            BaseProfileActivity.openProfileById(getContext(), item.id);
        } else {
            GymDetailsActivity.startWithPoiFromFragment(this, (Poi) item.source);
        }
    }

    @Override
    protected void onFirstStart() {
        // Held in a field so onStart and onStop can register and unregister this same object.
        eventSubscriber = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onGetFavoritedPoisEvent(PoiListRequest event) {
                // When showErrorIfMatchContext returns true for this requestId, nothing below
                // runs.
                if (event.showErrorIfMatchContext(getContext(), requestId)) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);

                if (largeIcon == null) {
                    largeIcon = new Dimensions(AndroidUtils.dpToPixels(getResources(), 64));
                }

                if (smallIcon == null) {
                    smallIcon = new Dimensions(AndroidUtils.dpToPixels(getResources(), 30));
                }

                // Converts the raw POIs into rows with the localized open and closed labels and
                // both icon sizes; setData replaces the whole list rather than one page.
                ArrayList<SearchResultPoi> data = SearchResultPoi.fromPois(event.value, getString(R.string.open), getString(R.string.closed), largeIcon, smallIcon, showDistance);
                pagingController.setData(data);
            }
        };
        eventBus.register(eventSubscriber);
        // The first load follows registration so a favorites result cannot arrive before the
        // subscriber is listening.
        loadPage(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshList());
        // The adapter receives country and the three show flags as they are now; later country
        // changes reach it only through setSearchTerm in refreshIfCountryChanged.
        listAdapter = new PoiSearchAdapter(this, poiHelper, country, showDistance, showRating, showFavorite, new PoiSearchAdapter.PoiClickListener() {
            @Override
            public void onPoiBook(SearchResultPoi item, View button, boolean openTerms, boolean openPrivacy) {
                // With both pages available the user picks one from a popup; otherwise privacy
                // opens if allowed, else terms, so both flags false still opens terms.
                if (openTerms && openPrivacy) {
                    ActionMenus.show(getContext(), button, choice -> {
                        handleChoice(item, choice);
                    }, getResources(), R.string.image_rights, R.string.hygiene_privacy);
                    return;
                }
                if (openPrivacy) {
                    openPrivacyPage(item.id);
                } else {
                    openTermsPage(item.id);
                }
            }

            private void handleChoice(SearchResultPoi item, TitleValue choice) {
                int value = choice.getValue();
                // Choices are matched by the string resource id used as their title, so a value
                // matching neither id is ignored.
                if (value == R.string.image_rights) {
                    openTermsPage(item.id);
                } else if (value == R.string.hygiene_privacy) {
                    openPrivacyPage(item.id);
                }
            }

            @Override
            public void onPoiSecondary(SearchResultPoi item, View button) {
                // Opens the trainer page with an empty result callback, so nothing happens when it
                // returns.
                WebViewActivity.getResultLauncher(getActivity(), getString(R.string.trainer_info), poiLinks.getTrainerUrl(item.id), result -> {
                });
            }

            @Override
            public void onPoiClick(SearchResultPoi item, View button) {
                // Opens the offer page with an empty result callback.
                WebViewActivity.getResultLauncher(getActivity(), getString(R.string.specials), poiLinks.getOfferUrl(item.id), result -> {
                });
            }
        });

        listAdapter.setHasStableIds(true);

        pagingController = new RecyclerAdapterController<>(binding.recyclerView, listAdapter, false);
        pagingController.removeItemAnimator();
        // Scrolling asks loadPage for further page indexes, and updatePage there filters which
        // ones actually load.
        pagingController.setScrollListener(this::loadPage);
        pagingController.setOnItemClickListener(this::onPoiClick);
        // Refills a recreated view from poiResults without starting a new request.
        if (poiResults != null) {
            listAdapter.setItemsNotify(poiResults, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this one request code is handled; super has already seen every result.
        if (requestCode == 216) {
            if (BaseApp.isPartnerBuild()) {
                if (data != null) {
                    // The extra holds a Parceler wrapper, unwrapped here into the Poi the detail
                    // screen sent back.
                    Poi p = (Poi) Parcels.unwrap(data.getParcelableExtra("EXTRA_POI"));
                    if (p != null && !appSession.getProfileInfo().isFavorite(p.getId())) {
                        // A POI that is no longer a favorite is removed from the list, keyed by
                        // the hashCode of its id string.
                        pagingController.adapter.removeByIdNotify(p.getId().hashCode(), true);
                    }
                }
                FragmentActivity activity = getActivity();
                // Home fragments are reloaded only when the host is MainActivity; other hosts are
                // left alone.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).reloadHomeFragments();
                }
            } else if (!favoritesMode || (BoolConstants.BOOL_ALIAS_04 && !hasProfile)) {
                // Outside the partner build, the country is re-read and the list's search term
                // updated if it changed.
                refreshIfCountryChanged();
            }
        }
    }
}
