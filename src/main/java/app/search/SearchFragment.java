/*
 * Runs a search screen that fans one query out to several result sections: news, playlists, gyms,
 * profile search, train-together matches and, when the query names a tag, tag posts. Each
 * section's load*Page method builds request params and submits a job. The matching @Subscribe
 * handler turns the event into SearchResultModel lists and hands them to a show*Results method on
 * the UI thread. Events are matched to this screen by requestId, or by requestId3 for profile
 * search. selectedTab is 0 for the scrolling overview; tapping a section view sets it,
 * refreshResults mirrors that section into one full-screen list, and handleBack undoes this.
 */
package app.search;

import adapters2.RecyclerAdapterController;

import app.api.request.PoiListByIdRequestB;
import app.api.request2.ProfileSearchRequest;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.Callback;
import app.contract.Checkable;
import app.core.callback.Pager;
import app.core.callback.ValueStore;
import app.core.ui.Language;
import app.core.ui.ThemeManager;
import country.CountryProvider;
import app.image.DataListAdapter;
import app.model.FeedSection;
import app.model2.Dimensions;
import app.model2.Grid;
import app.model3.RelationProfile;
import app.news.request.NewsListRequest;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import api.model.SortOrder;
import widget.EditTextIconHelper;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.tags.TagSearchJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.FragmentSearchBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.search.FilterModel;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.tags.TagsGroupsAdapter;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> implements Checkable {

    /**
     * Key of the argument that holds the initial query; onAttach reads it and falls back to an
     * empty string when the key is absent.
     */
    private static final String EXTRA_STRING = "EXTRA_STRING";

    private void onFilterClick(View v) {
        showFilterDialog();
    }

    private void onNewsTabClick(View v) {
        selectNewsTab();
    }

    private void onPlaylistsTabClick(View v) {
        selectPlaylistsTab();
    }

    private void onGymsTabClick(View v) {
        selectGymsTab();
    }

    private void onTrainTogetherTabClick(View v) {
        selectTrainTogetherTab();
    }

    private void onNewestSortClick(View v) {
        selectNewestSort();
    }

    private void onPopularSortClick(View v) {
        selectPopularSort();
    }

    private void onNameSortClick(View v) {
        selectNameSort();
    }

    /**
     * Opens the tag search screen only for leaf tags; a tag with child tags gets no action from
     * this listener.
     */
    private static void onTagClicked(CustomTag tag, int position, View v, RecyclerView.ViewHolder holder) {
        if (EmptyUtils.isEmptyCollection(tag.childs)) {
            TagsSearchNewActivity.start(v.getContext(), -1, tag.tag, tag.id);
        }
    }

    private void onOpenTagClick(View v) {
        openSelectedTag();
    }

    /**
     * Null until the filter dialog first succeeds; buildProfilesRequest applies it only when set,
     * and showFilterDialog pre-fills the dialog from it.
     */
    public FilterModel filterModel;

    private CustomTag selectedTag;
    /**
     * Result count per request: 10 with no query, 20 with one, and 30 once the train-together or
     * profile tab is opened in the full list; handleBack and reloadAllTabs restore 10 or 20.
     */
    private int pageSize;
    private String searchQuery;
    /**
     * Separate request id for profile search, so onLoadMembersData accepts only events created by
     * buildProfilesRequest, and TrainTogetherCallback looks up the returned Pager in stateStore
     * under it.
     */
    private String requestId3 = UUID.randomUUID().toString();

    protected ThemeManager tutorialHelper;

    protected Language configStore;

    /**
     * Created lazily by createLayoutManager and reused, so switching tabs swaps between the same
     * two instances.
     */
    private RecyclerView.LayoutManager gridLayoutManager;
    private RecyclerView.LayoutManager linearLayoutManager;

    private SearchAdapter searchAdapter;

    /**
     * Full-screen list in secondaryRecyclerView that shows whichever section selectedTab names;
     * the section controllers below feed it through refreshResults and the show*Results methods.
     */
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> mainResults;
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> newsResults;
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> playlistResults;
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> gymResults;
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> trainTogetherResults;
    private RecyclerAdapterController<SearchResultModel, SearchAdapter.ViewHolder> tagResults;
    /**
     * Last profile search params, kept so openTrainTogetherActivity can page from them and
     * TrainTogetherCallback can move their page.
     */
    private ProfileSearchJob.ProfileSearchParams trainTogetherParams;
    private DataListAdapter<SearchResultModel, SearchAdapter.ViewHolder> trainTogetherList;
    private RecyclerAdapterController<CustomTag, TagsGroupsAdapter.ViewHolder> tagsGroupsList;
    private TagsGroupsAdapter tagsGroupsAdapter;

    private Dimensions posterSize;
    private Dimensions profileImageSize;
    private Dimensions queryImageSize;
    private Grid gridSpec;
    private boolean requestPending;
    /**
     * 0 shows the overview; 1 news, 2 playlists, 4 gyms, 6 train together and 10 profile search
     * each show that section in mainResults.
     */
    private int selectedTab;

    protected PreferenceStore profileSettings;
    protected CountryProvider countryProvider;
    protected ValueStore stateStore;
    protected AppConfig sessionManager;

    /**
     * Package-level accessors let TrainTogetherCallback read this private state when the activity
     * result arrives.
     */
    static ProfileSearchJob.ProfileSearchParams getTrainTogetherParams(SearchFragment fragment) {
        return fragment.trainTogetherParams;
    }

    static String getRequestId(SearchFragment fragment) {
        return fragment.requestId3;
    }

    static DataListAdapter getTrainTogetherList(SearchFragment fragment) {
        return fragment.trainTogetherList;
    }

    @Override
    public String getScreenName() {
        return "Search";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);

        // The three sort labels pick tag group 0, 1 or 2 through applyTagsSort; the other views
        // open a section tab, the filter dialog or the matched tag.
        binding.secondLabel.setOnClickListener(this::onNewestSortClick);
        binding.thirdLabel.setOnClickListener(this::onPopularSortClick);
        binding.firstLabel.setOnClickListener(this::onNameSortClick);
        binding.fifthTextView.setOnClickListener(this::onOpenTagClick);
        binding.thirdTextView.setOnClickListener(this::onNewsTabClick);
        binding.fourthHeader.setOnClickListener(this::onPlaylistsTabClick);
        binding.materialButton.setOnClickListener(this::onFilterClick);
        binding.sixthHeader.setOnClickListener(this::onTrainTogetherTabClick);
        binding.firstHeader.setOnClickListener(this::onGymsTabClick);
    }

    @Override
    public boolean handleBack() {
        // The first back press leaves a full-screen tab: pageSize returns to the reloadAllTabs
        // value, so 30 after tab 6 becomes 20 for a query such as "yoga", and the overview scroll
        // view comes back.
        if (selectedTab > 0) {
            selectedTab = 0;
            if (EmptyUtils.isEmptyString(searchQuery)) {
                pageSize = 10;
            } else {
                pageSize = 20;
            }

            binding.secondaryRecyclerView.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            return true;
        }

        // With no tab open, back walks up the tag tree; when navigateUp lands on the root, the
        // sort labels return and the tag list hides, undoing applyTagsSort. A null result means
        // there is nothing to go up to, so false is returned and the caller handles back.
        if (tagsGroupsAdapter != null) {
            CustomTag newRootTag = tagsGroupsAdapter.navigateUp();
            if (newRootTag != null) {
                if (newRootTag == tagsGroupsAdapter.rootTag) {
                    binding.thirdLabel.setVisibility(View.VISIBLE);
                    binding.firstLabel.setVisibility(View.VISIBLE);
                    binding.secondLabel.setVisibility(View.VISIBLE);

                    binding.recyclerView.setVisibility(View.GONE);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onViewReady() {
        if (tutorialHelper.isThemeEnabled()) {
            tutorialHelper.applySecondaryTint(getContext(), binding.thirdProgressBar);
        }
    }

    @Override
    protected void onFirstStart() {
        // requestPending and the bus registration check make this run at most once per fragment
        // instance, and only while the result events can be received; it starts the tag tree load
        // and the first page of every section.
        if (!requestPending && eventBus.isRegistered(this)) {
            requestPending = true;
            requestDispatcher.addJobInBackground(new CustomTagsJob(requestId));
            reloadAllTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(CustomTagsJob.CustomTagsCallback c) {
        // Events that carry another screen's request id are ignored.
        if (c.hasMessageFor(requestId) == false) {
            return;
        }

        // receive all tags
        if (tagsGroupsAdapter == null) {
            // The first delivery builds the tag adapter and its list, with horizontal scroll
            // locked against the pager; later deliveries only swap in the new tags. This handler
            // runs on the main thread, so it touches views directly.
            tagsGroupsAdapter = new TagsGroupsAdapter(getContext(), c.value);
            tagsGroupsList = new RecyclerAdapterController<>(binding.recyclerView, tagsGroupsAdapter, false, false);
            tagsGroupsList.lockPagerOnHorizontalScroll();
            tagsGroupsList.setOnItemClickListener(SearchFragment::onTagClicked);
        } else {
            tagsGroupsAdapter.updateTags(c.value, getContext());
        }
    }

    @Subscribe
    public void getTrainTogetherEvent(TrainTogetherJob.TrainTogetherRequest event) {
        // Accepts only events for requestId. When showErrorDialog reports an error, status 1 hides
        // the train-together spinner and layout, and any other code leaves the UI unchanged.
        // Successful results are posted to the UI thread because this handler uses the bus's
        // default thread mode.
        if (EqualityUtils.stringsEqual(event.message, requestId) == false) {
            return;
        }

        if (event.showErrorDialog(getActivity())) {
            if (event.statusCode == 1) {
                runOnUiThreadSafe(this::hideEmptyStates);
                return;
            }
            return;
        }
        List<SearchResultModel> list = event.value.searchResults;
        runOnUiThreadSafe(() -> showTrainTogetherResults(list, event));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For this request code, takes the StreamItem that openWoymDetails stored under requestId
        // and passes it to the tag results adapter through updateSource.
        if (requestCode == 243) {
            // refreshes the stream item stored under this request id
            StreamItem streamItem = (StreamItem) stateStore.removeAndReturn(requestId);

            if (streamItem != null) {
                SearchAdapter adapter = (SearchAdapter) tagResults.adapter;
                adapter.updateSource(streamItem);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onViewCreated, so the query from the arguments is in place when the edit
        // text is filled and reloadAllTabs first runs; without arguments searchQuery stays null.
        Bundle extras = getArguments();
        if (extras != null) {
            searchQuery = extras.getString(EXTRA_STRING, "");
        }
    }

    //region events listener

    @Subscribe
    public void onGetPlaylistsListEvent(PlaylistsJob.PlaylistsCacheKey event) {
        // The list handlers share one pattern: drop events once the activity is gone or finishing,
        // return when showErrorIfMatch reports true for requestId, build the models on the posting
        // thread, then update views on the UI thread.
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }
        if (event.showErrorIfMatch(getActivity(), requestId)) {
            return;
        }

        // Playlists get the full-width poster size from getPosterSize.
        List<SearchResultModel> list = SearchResultModel.buildListPlaylists(event.value, getPosterSize());
        runOnUiThreadSafe(() -> showPlaylistResults(list, event));
    }

    @Subscribe
    public void onLoadGymsData(PoiListByIdRequestB event) {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (event.showErrorIfMatch(getActivity(), requestId)) {
            return;
        }

        List<SearchResultModel> list = SearchResultModel.buildListPoi(event.value);
        List<SearchResultModel> gymsList = gymResults.getData();
        // A later page can repeat gyms that are already listed. Items whose id is already in
        // gymResults are dropped from the new page. Empty ids are never collected, so items
        // without an id are always kept. The check is skipped for page 1 and when either list is empty.
        if (gymResults.page > 1 && EmptyUtils.isEmptyCollection(list) == false && EmptyUtils.isEmptyCollection(gymsList) == false) {
            Set<String> gymsIds = new HashSet<>();
            for (SearchResultModel model : gymsList) {
                if (EmptyUtils.isEmptyString(model.id) == false) {
                    gymsIds.add(model.id);
                }
            }

            //remove duplicates
            Iterator<SearchResultModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                SearchResultModel item = iterator.next();
                if (gymsIds.contains(item.id)) {
                    iterator.remove();
                }
            }
        }
        runOnUiThreadSafe(() -> showGymResults(list, event));
    }

    @Subscribe
    public void onLoadMembersData(ProfileSearchRequest event) {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        // The id is checked before showErrorIfMatch, so events from other profile searches are
        // dropped silently; on error the spinner stops and the section data is cleared.
        if (EqualityUtils.stringsEqual(event.message, requestId3) == false) {
            return;
        }

        if (event.showErrorIfMatch(getActivity(), requestId3)) {
            runOnUiThreadSafe(this::hideProfileEmptyState);
            return;
        }

        // The image size depends on selectedTab when the event arrives: square tiles while tab 6
        // or 10 is open, otherwise the width-only query size.
        List<SearchResultModel> list = SearchResultModel.buildListProfile(event.value, getProfileImageSize());
        runOnUiThreadSafe(() -> showProfileResults(list, event));
    }

    @Subscribe
    public void onLoadNewsData(NewsListRequest event) {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (event.showErrorIfMatch(getActivity(), requestId)) {
            return;
        }

        List<SearchResultModel> list = SearchResultModel.buildListNews(event.value, countryProvider, false);
        runOnUiThreadSafe(() -> showNewsResults(list, event));
    }

    @Subscribe
    public void onLoadTagsData(TagSearchJob.TagSearchCallback event) {
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (event.showErrorIfMatch(getActivity(), requestId)) {
            return;
        }

        List<SearchResultModel> list = SearchResultModel.buildListTags(event.value);
        runOnUiThreadSafe(() -> showTagResults(list, event));
    }
    //endregion

    //region events
    private void hideProfileEmptyState() {
        // Stops the profile spinner and replaces the section data with a null list.
        binding.secondProgressBar.setVisibility(View.GONE);
        trainTogetherList.replaceDataWithViews(null, 1, 1, binding.secondLayout);
    }

    /**
     * Section controllers get the status code and page size together with their wrapper layout;
     * the full list is updated only when it currently shows this section, so an open tab receives
     * later pages as they arrive.
     */
    private void showProfileResults(List<SearchResultModel> list, ProfileSearchRequest event) {
        binding.secondProgressBar.setVisibility(View.GONE);
        trainTogetherList.replaceDataWithViews(list, event.statusCode, pageSize, binding.secondLayout);
        if (selectedTab == 10) {
            mainResults.replaceDataWithPage(list, event.statusCode, pageSize);
        }
    }

    private void showTrainTogetherResults(List<SearchResultModel> list, TrainTogetherJob.TrainTogetherRequest event) {
        binding.sixthProgressBar.setVisibility(View.GONE);
        // Train-together results pass 0 as the page size, matching buildTrainTogetherRequest,
        // which sends a limit of 0.
        trainTogetherResults.replaceDataWithViews(list, event.statusCode, 0, binding.sixthLayout);
        if (selectedTab == 6) {
            mainResults.replaceDataWithPage(list, event.statusCode, 0);
        }
    }

    private void hideEmptyStates() {
        binding.sixthProgressBar.setVisibility(View.GONE);
        binding.sixthLayout.setVisibility(View.GONE);
    }

    private void showGymResults(List<SearchResultModel> list, PoiListByIdRequestB event) {
        binding.firstProgressBar.setVisibility(View.GONE);
        gymResults.replaceDataWithViews(list, event.statusCode, pageSize, binding.firstLayout);
        // hasMore comes from the page the server returned, before duplicates were removed: with
        // pageSize 20, a page of 20 items keeps paging on and a page of 7 stops it. When
        // hasSelectedPois is true, paging is switched off regardless.
        gymResults.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= pageSize;
        if (tutorialHelper.hasSelectedPois()) {
            gymResults.hasMore = false;
        }
        if (selectedTab == 4) {
            mainResults.replaceDataWithPage(list, event.statusCode, pageSize);
        }
    }

    private void showPlaylistResults(List<SearchResultModel> list, PlaylistsJob.PlaylistsCacheKey event) {
        binding.fourthProgressBar.setVisibility(View.GONE);
        playlistResults.replaceDataWithViews(list, event.statusCode, pageSize, binding.fourthLayout);
        if (selectedTab == 2) {
            mainResults.replaceDataWithPage(list, event.statusCode, pageSize);
        }
    }

    private void showNewsResults(List<SearchResultModel> list, NewsListRequest event) {
        binding.thirdProgressBar.setVisibility(View.GONE);
        newsResults.replaceDataWithViews(list, event.statusCode, pageSize, binding.thirdLayout);
        if (selectedTab == 1) {
            mainResults.replaceDataWithPage(list, event.statusCode, pageSize);
        }
    }

    private void showTagResults(List<SearchResultModel> list, TagSearchJob.TagSearchCallback event) {
        binding.fifthProgressBar.setVisibility(View.GONE);
        tagResults.replaceDataWithViews(list, event.statusCode, pageSize, binding.fifthLayout);
        if (selectedTab == 5) {
            mainResults.replaceDataWithPage(list, event.statusCode, pageSize);
        }
    }
    //endregion

    //region buildRequests
    private NewsListJob2.NewsListParams buildNewsRequest(int page) {
        // Builds the article query for one page: an optional text search over title and desc_str,
        // a project with a city and sport filter chosen by build flags and the profile's filter
        // settings, and a label unless the build uses a fixed project or the user is premium.
        NewsListJob2.NewsListParams params = NewsListJob2.paramsFor(requestId)
                .setSectionFromEnum(FeedSection.article);

        if (EmptyUtils.isEmptyString(searchQuery) == false) {
            // huge text search
            params.withSearch(searchQuery).withSearchFields("title,desc_str");
        }

        // cityFilter keeps its "$null" start only in the non-fixed case without a city. With a
        // fixed project and no filter location, both filters are cleared; otherwise city is the
        // profile city or null, and sport is the profile sport or "$null". Without a fixed
        // project, a city "Berlin" gives "$null,Berlin" with sport "$null".
        String projectId;
        String cityFilter = "$null";
        String sportFilter;
        if (BoolConstants.USES_FIXED_PROJECT) {
            projectId = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
            if (EmptyUtils.isEmptyString(sessionManager.getProfileInfo().getFilterLocation())) {
                cityFilter = null;
                sportFilter = null;
            } else {
                cityFilter = null;
                sportFilter = "$null";
                if (!EmptyUtils.isEmptyString(sessionManager.getProfileInfo().getFilterCity())) {
                    cityFilter = sessionManager.getProfileInfo().getFilterCity();
                }
                if (!EmptyUtils.isEmptyString(sessionManager.getProfileInfo().getFilterSport())) {
                    sportFilter = sessionManager.getProfileInfo().getFilterSport();
                }
            }
        } else {
            if (!EmptyUtils.isEmptyString(sessionManager.getProfileInfo().getFilterCity())) {
                projectId = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
                cityFilter = "$null," + sessionManager.getProfileInfo().getFilterCity();
                sportFilter = "$null";
            } else {
                projectId = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
                sportFilter = "$null";
            }
        }

        params.withProject(projectId).withCityFilter(cityFilter).withSportFilter(sportFilter);
        // Fixed-project and premium builds call clearR; other builds send configStore.code as the
        // label.
        if (BoolConstants.USES_FIXED_PROJECT) {
            params.clearR();
        } else if (BaseApp.isPremium()) {
            params.clearR();
        } else {
            params.withLabel(configStore.code);
        }

        Log.d("DBG", "getNewsParams: " + configStore.code);

        // As in the other builders, withCount receives the page number and withLimit the current
        // pageSize.
        params.withQ("-order_number")
                .withFields("title,media.headers.cloudinary_id,event_date_interval")
                .withCount(page)
                .withLimit(pageSize);
        return params;
    }

    private PlaylistsJob.PlaylistsJobParams buildPlaylistsRequest(int page) {
        String projectId;
        // With country selection, the profile's country project is used, falling back to the
        // default project when none is stored; otherwise the default applies.
        if (BoolConstants.HAS_COUNTRY_SELECT) {
            projectId = profileSettings.getCountryProject();
            if (EmptyUtils.isEmptyString(projectId)) {
                projectId = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
            }
        } else {
            projectId = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        }

        PlaylistsJob.PlaylistsJobParams params = PlaylistsJob.createParams(requestId);
        if (EmptyUtils.isEmptyString(searchQuery) == false) {
            // huge text search
            params.withPlaylistId(searchQuery);
        }

        params.withQ("-created")
                .withFields("name,created,media.thumb")
                .withCount(page)
                .withLimit(pageSize)
                .withCityFilter("$null")
                .withProject(projectId);
        return params;
    }

    private PoiSearchJob.PoiSearchParams buildGymsRequest(int page) {
        PoiSearchJob.PoiSearchParams params = PoiSearchJob.create(requestId);
        // A query also attaches selectedTag, which is null unless the query matched a tag name.
        // Fixed-project builds pin the project; otherwise partner builds add the partner filter.
        // Results use SortOrder.CREATED_DESC.
        if (EmptyUtils.isEmptyString(searchQuery) == false) {
            // huge text search
            params.setTag(selectedTag).withQ(searchQuery).withSearchFields("title,desc,street,city,country,website");
        }
        if (BoolConstants.USES_FIXED_PROJECT) {
            params.withProject("prj::10e243b5-b84b-471a-9e78-745184c30de4");
        } else if (BaseApp.isPartnerBuild()) {
            params.withPartnerFilter();
        }
        params.withFields("title,desc,media.thumb,media.headers")
                .withQFrom(SortOrder.CREATED_DESC)
                .withCount(page)
                .withLimit(pageSize);
        return params;
    }

    private ProfileSearchJob.ProfileSearchParams buildProfilesRequest(int page) {
        // The params go into trainTogetherParams rather than a local, because
        // openTrainTogetherActivity hands them to the pager and TrainTogetherCallback later moves
        // their page. clearTag starts from no tag before the filters apply.
        trainTogetherParams = ProfileSearchJob.newParams(requestId3).clearTag();

        if (filterModel != null) {
            trainTogetherParams.setSport(filterModel.gender)
                    .setLocation(filterModel.city)
                    .setTrainTogetherTags(filterModel.sport)
                    .setTag(filterModel.locationId);
        }

        if (EmptyUtils.isEmptyString(searchQuery) == false) {
            // huge text search
            trainTogetherParams.setQuery(searchQuery).withSearchFields("username,first_name,last_name,address.city");
        }
        // Fixed-project builds add mandatory filters from the session through a fresh local
        // FilterModel that shadows the field; its setTag call comes after the user filter's, so
        // its locationId is the one set last.
        if (BoolConstants.USES_FIXED_PROJECT) {
            FilterModel filterModel = new FilterModel();
            filterModel.addMandatoryFilters(sessionManager);

            trainTogetherParams.setGender(filterModel.country)
                    .setAgeRange(filterModel.forcedProject)
                    .setTag(filterModel.locationId);
        }
        // Users are sorted by SortOrder.DATE_ACTIVATED, and the poi relation is populated so that
        // poi.title is filled.
        trainTogetherParams.withFields(
                "train2gether,username,birthdate,is_professional,profession,sub_profession,sub_sub_profession,profession_data.description,poi.title,"
                        + Cloudinary.toSelect("media.thumb"))
                .withPopulate("poi", true)
                .withUserId(sessionManager.getProfileId())
                .withQFrom(SortOrder.DATE_ACTIVATED)
                .withCount(page)
                .withLimit(pageSize);
        return trainTogetherParams;
    }

    private TrainTogetherJob.TrainTogetherParams buildTrainTogetherRequest(int page) {
        // Asks for relations tagged "pending,accept", sorted by match, with square profile image
        // sizes; the page comes in through withCount while setPage and withLimit stay 0.
        return (TrainTogetherJob.TrainTogetherParams) TrainTogetherJob.newParams(requestId)
                .setTag("pending,accept")
                .setPage(0)
                .sortByMatch()
                .withImageSizes(new Grid(getProfileImageSize()))
                .withFields("status,owner,relations.profiles.username," + Cloudinary.toSelect("relations.profiles.media.thumb"))
                .withPopulate("relations.profiles", true)
                .withCount(page)
                .withLimit(0);
    }

    private TagSearchJob.TagSearchParams buildTagsRequest(int page) {
        // Needs selectedTag to be non-null, which loadTagsPage checks first; fetches four activity
        // types under that tag, with media and owner thumbnail fields sized by the gridSpec built
        // in onViewCreated.
        return (TagSearchJob.TagSearchParams) TagSearchJob.create(requestId)
                .simple()
                .withTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
                .withTagId(selectedTag.id)
                .withImageSizes(gridSpec)
                .withQ("-order_number")
                .withFields("sub_type,activity_type,target,has_video," +
                        "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                        "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                        "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,"
                        + "owner.media.thumb.imageUrl")
                .withPopulate("relations", true)
                .withCount(page)
                .withLimit(pageSize);
    }
    //endregion

    //region buildDataModels
    private Dimensions getPosterSize() {
        // Computed once and cached: the width is the screen width less 20dp, and the height is the
        // feed image height. If 20dp maps to 60px on a 1080px-wide screen, the width is 1020.
        if (posterSize == null) {
            int postHeight = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.feed_image_height);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int postWidth = displayMetrics.widthPixels - AndroidUtils.dpToPixels(displayMetrics, 20);
            posterSize = new Dimensions(postWidth, postHeight);
        }
        return posterSize;
    }

    private Dimensions getProfileImageSize() {
        // Two cached sizes: a square tile while tab 6 or 10 is open, otherwise the query image
        // width with height 0. The result depends on the tab that is open at call time.
        if (selectedTab == 6 || selectedTab == 10) {
            if (profileImageSize == null) {
                int size = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.train_together_user_image_size_tile);
                profileImageSize = new Dimensions(size, size);
            }
            return profileImageSize;
        }

        if (queryImageSize == null) {
            int dimension = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.feed_query_image_size);
            queryImageSize = new Dimensions(dimension, 0);
        }
        return queryImageSize;
    }
    //endregion

    //region helpers
    private RecyclerView.LayoutManager createLayoutManager() {
        // A four-column grid for the train-together and profile tabs and a vertical list for the
        // rest; both are cached and reused by mainResults.
        if (selectedTab == 10 || selectedTab == 6) {
            if (gridLayoutManager == null) {
                gridLayoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
            }
            return gridLayoutManager;
        }

        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(getContext());
        }
        return linearLayoutManager;
    }

    private void reloadAllTabs() {
        // No query means 10 per page and no tag; a query means 20 per page and, once the tag tree
        // has loaded, a tag lookup by name.
        if (EmptyUtils.isEmptyString(searchQuery)) {
            pageSize = 10;
            selectedTag = null;
        } else {
            pageSize = 20;
            // On the first load tagsGroupsAdapter is still null, because onFirstStart queues
            // CustomTagsJob and reloads right away. Until that result arrives, no tag is matched
            // and the tags section is not loaded. A tag is selected only when the query matches a
            // tag name, and only then does the tags section load.
            if (tagsGroupsAdapter != null) {
                selectedTag = tagsGroupsAdapter.findTagByName(searchQuery);
                if (selectedTag != null) {
                    loadTagsPage(1);
                }
            }
        }

        // Every reload restarts each section at page 1; profile and train-together loads happen
        // only when social features are on, matching the controllers created in onViewCreated.
        loadNewsPage(1);
        loadPlaylistsPage(1);
        if (sessionManager.getSession().getSettings().isSocialEnabled()) {
            loadProfilesPage(1);
            loadTrainTogetherPage(1);
        }
        loadGymsPage(1);
    }

    private void onQueryChanged(String query) {
        // One-character queries are ignored, so "a" changes nothing while "ab" reloads; a null or
        // empty query clears the search and returns to a page size of 10.
        if (query != null && query.length() == 1) {
            return;
        }
        searchQuery = query;
        reloadAllTabs();
    }

    private void refreshResults() {
        // mainResults is created on the first tab selection and reused; its clicks and load-more
        // calls are routed by selectedTab.
        if (mainResults == null) {
            searchAdapter = new SearchAdapter(this);
            mainResults = new DataListAdapter<>(binding.secondaryRecyclerView, searchAdapter, false);
            mainResults.setOnItemClickListener(this::onItemClickByTab);
            mainResults.setScrollListener(this::onLoadMoreByTab);
        }

        searchAdapter.setViewType(selectedTab);
        binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        List<SearchResultModel> data = null;
        // Copies the chosen section's page, hasMore and data so the full list continues where the
        // section stopped. Tabs 6 and 10 switch to 30 per page, and tab 6 also requests its next
        // page at once when more exist. For any other tab, data stays null and the list keeps its
        // current data.
        switch (selectedTab) {
            case 1:
                mainResults.page = newsResults.page;
                mainResults.hasMore = newsResults.hasMore;
                data = newsResults.getData();
                break;
            case 2:
                mainResults.page = playlistResults.page;
                mainResults.hasMore = playlistResults.hasMore;
                data = playlistResults.getData();
                break;
            case 4:
                mainResults.page = gymResults.page;
                mainResults.hasMore = gymResults.hasMore;
                data = gymResults.getData();
                break;
            case 6:
                pageSize = 30;
                mainResults.page = trainTogetherResults.page;
                mainResults.hasMore = trainTogetherResults.hasMore;
                data = trainTogetherResults.getData();
                if (trainTogetherResults.hasMore) {
                    loadTrainTogetherPage(trainTogetherResults.page + 1);
                }
                break;
            case 10:
                pageSize = 30;
                mainResults.page = trainTogetherList.page;
                mainResults.hasMore = trainTogetherList.hasMore;
                data = trainTogetherList.getData();
                break;
        }
        // The layout manager is set after the switch so it matches the new tab; resetLoadMore then
        // restarts the scroll trigger from the copied page.
        mainResults.setLayoutManager(createLayoutManager());

        if (data != null) {
            mainResults.setData(data);
        }

        mainResults.resetLoadMore();
    }

    private void loadNewsPage(int page) {
        // When updatePage returns false, no job is submitted; the other load methods follow the
        // same rule.
        if (newsResults.updatePage(page) == false) {
            return;
        }
        NewsListJob2.NewsListParams params = buildNewsRequest(page);
        submitRequestOptionally(params.createJob(), false);
    }

    private void loadPlaylistsPage(int page) {
        // Playlists load only in builds that have the magazine and visible playlists, the same
        // flags that decide in onViewCreated whether playlistResults exists.
        if (BoolConstants.HAS_MAGAZINE && !BoolConstants.HIDE_PLAYLISTS && playlistResults.updatePage(page)) {
            PlaylistsJob.PlaylistsJobParams params = buildPlaylistsRequest(page);
            submitRequestOptionally(params.createJob(), false);
        }
    }

    private void loadGymsPage(int page) {
        if (gymResults.updatePage(page) == false) {
            return;
        }
        PoiSearchJob.PoiSearchParams params = buildGymsRequest(page);
        submitRequestOptionally(params.createJob(), false);
    }

    private void loadTrainTogetherPage(int page) {
        if (trainTogetherResults.updatePage(page) == false) {
            return;
        }
        TrainTogetherJob.TrainTogetherParams params = buildTrainTogetherRequest(page);
        submitRequestOptionally(params.createJob(), false);
    }

    private void loadProfilesPage(int page) {
        if (trainTogetherList.updatePage(page) == false) {
            return;
        }
        ProfileSearchJob.ProfileSearchParams params = buildProfilesRequest(page);
        submitRequestOptionally(params.createJob(), false);
    }

    private void loadTagsPage(int page) {
        // No matched tag means no tag section; the controller is created on first use, so it
        // appears only for queries that name a tag.
        if (selectedTag == null) {
            return;
        }

        if (tagResults == null) {
            tagResults = new DataListAdapter<>(binding.fifthRecyclerView, new SearchAdapter(this), false, false);
            tagResults.setOnItemClickListener(this::openWoymDetails);
            tagResults.setEndlessScrollListener(5, this::requestTagsPage);
        }

        if (tagResults.updatePage(page) == false) {
            return;
        }

        TagSearchJob.TagSearchParams params = buildTagsRequest(page);
        submitRequestOptionally(params.createJob(), false);
    }

    private void applyTagsSort(int sort) {
        // Does nothing until the tags have loaded. Picking group 0, 1 or 2 hides the three labels
        // and shows the tag list; handleBack restores them when navigateUp returns to the root
        // tag.
        if (tagsGroupsAdapter == null) {
            return;
        }

        binding.thirdLabel.setVisibility(View.GONE);
        binding.firstLabel.setVisibility(View.GONE);
        binding.secondLabel.setVisibility(View.GONE);

        binding.recyclerView.setVisibility(View.VISIBLE);
        tagsGroupsAdapter.selectGroup(sort);
    }

    private void selectNewestSort() {
        applyTagsSort(0);
    }

    private void selectPopularSort() {
        applyTagsSort(1);
    }

    private void selectNameSort() {
        applyTagsSort(2);
    }

    private void openSelectedTag() {
        // Opens the tag search for the tag matched by the current query; nothing happens when no
        // tag matched.
        if (selectedTag == null) {
            return;
        }
        TagsSearchNewActivity.start(getContext(), -1, selectedTag.tag, selectedTag.id);
    }

    private void selectNewsTab() {
        // Each tab selector sets selectedTab before calling refreshResults, which reads it.
        selectedTab = 1;
        refreshResults();
    }

    private void selectPlaylistsTab() {
        selectedTab = 2;
        refreshResults();
    }

    private void selectGymsTab() {
        selectedTab = 4;
        refreshResults();
    }

    private void selectTrainTogetherTab() {
        selectedTab = 6;
        refreshResults();
    }

    private void showFilterDialog() {
        // Pre-fills the dialog with the current filter when there is one. On success the model is
        // created if needed, its fields are replaced from the dialog, and the profile section
        // reloads from page 1.
        TrainTogetherFilter trainTogetherFilter = null;
        if (filterModel != null) {
            trainTogetherFilter = new TrainTogetherFilter(filterModel);
        }

        TrainTogetherFilterDialog.showDialog(getChildFragmentManager(), trainTogetherFilter, new Callback<TrainTogetherFilter>() {
            @Override
            public void onSuccess(TrainTogetherFilter result) {
                if (filterModel == null) {
                    filterModel = new FilterModel();
                }
                filterModel.gender = result.gender;
                filterModel.locationId = result.studioId;
                filterModel.locationName = result.studioName;
                filterModel.city = result.city;
                filterModel.cityFull = result.cityFull;
                filterModel.sport = result.sport;

                loadProfilesPage(1);
            }
        });
    }

    private void requestTagsPage(int page) {
        loadTagsPage(page);
    }

    private void onItemClickByTab(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        // Source objects are cast by tab: News, Playlist and Poi; a RelationProfile converted to a
        // Profile for tab 6; and a Profile for tabs 9 and 10.
        switch (selectedTab) {
            case 1:
                MagazineDetailsActivity.startWithNews(getActivity(), (News) result.source);
                break;
            case 2:
                PlaylistsDetailsActivity.launch(getActivity(), (Playlist) result.source, null);
                break;
            case 4:
                GymDetailsActivity.startWithPoiFromFragment(this, (Poi) result.source);
                break;
            case 6:
                BaseProfileActivity.openProfile(getContext(), Profile.fromTrainTogether((RelationProfile) result.source), sessionManager.getProfileId());
                break;
            case 9:
            case 10:
                BaseProfileActivity.openProfile(getContext(), (Profile) result.source, profileSettings.getProfileId());
                break;
        }
    }

    /**
     * Load-more in the full list requests the next page of the section that selectedTab names;
     * other values do nothing.
     */
    private void onLoadMoreByTab(int page) {
        switch (selectedTab) {
            case 1:
                loadNewsPage(page);
                break;
            case 2:
                loadPlaylistsPage(page);
                break;
            case 4:
                loadGymsPage(page);
                break;
            case 6:
                loadTrainTogetherPage(page);
                break;
            case 10:
                loadProfilesPage(page);
                break;
        }
    }
    //endregion

    //region listenerTrainTogether
    private void openProfileDetail(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        BaseProfileActivity.openProfile(getContext(), Profile.fromTrainTogether((RelationProfile) result.source), sessionManager.getProfileId());
    }

    private void openGymDetail(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        GymDetailsActivity.startWithPoiFromFragment(this, (Poi) result.source);
    }

    private void openTrainTogetherActivity(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        // Opens the train-together pager with the profile list, the last profile params, the
        // tapped position and the page size; TrainTogetherCallback applies the returned paging
        // state.
        TrainTogetherActivity.createIntent(this, getProfileImageSize(), stateStore, requestId3,
                new Pager<>(trainTogetherList, trainTogetherParams, position, pageSize), new TrainTogetherCallback(this));
    }

    private void openPlaylistDetail(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        PlaylistsDetailsActivity.launch(getActivity(), (Playlist) result.source, null);
    }

    private void openNewsDetail(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        MagazineDetailsActivity.startWithNews(getActivity(), (News) result.source);
    }

    private void openWoymDetails(SearchResultModel result, int position, View view, RecyclerView.ViewHolder holder) {
        // Stores the item in stateStore under requestId, where onActivityResult reads it back, and
        // asks the detail screen to load comments and details only when the item does not have
        // them yet.
        WOYMDetailActivity.Builder builder = new WOYMDetailActivity.Builder(this).setSharedValue(requestId, stateStore, result.source);

        StreamItem streamItem = (StreamItem) result.source;
        if (streamItem.commentsLoaded == false) {
            builder.setLoadComments();
        }
        if (streamItem.detailsLoaded == false) {
            builder.setLoadDetails();
        }

        builder.launch();
    }
    //endregion

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // gridSpec holds the query image width with height 0 and is used by buildTagsRequest.
        gridSpec = new Grid();
        gridSpec.dimensions = new Dimensions(AndroidUtils.getDimensionPixelSize(getResources(),
                R.dimen.feed_query_image_size), 0);

        binding.editText.setText(searchQuery);
        // Pressing done on the edit text sends the query to onQueryChanged.
        new EditTextIconHelper(binding.editText, 2131231288, 2131231111, 2131099758)
                .setOnDoneListener(this::onQueryChanged);

        // Each section controller gets a click handler that opens its detail screen and an endless
        // scroll listener, with argument 5, bound to its own load method.
        newsResults = new DataListAdapter<>(binding.thirdRecyclerView, new SearchAdapter(this), false, false);
        newsResults.setOnItemClickListener(this::openNewsDetail);
        newsResults.setEndlessScrollListener(5, this::loadNewsPage);

        if (BoolConstants.HAS_MAGAZINE && !BoolConstants.HIDE_PLAYLISTS) {
            playlistResults = new DataListAdapter<>(binding.fourthRecyclerView, new SearchAdapter(this), false, false);
            playlistResults.setOnItemClickListener(this::openPlaylistDetail);
            playlistResults.setEndlessScrollListener(5, this::loadPlaylistsPage);
        } else {
            binding.fourthLayout.setVisibility(View.GONE);
        }

        // Social sections exist only when social features are enabled; otherwise their layouts are
        // hidden, and reloadAllTabs skips them using the same check. The filter button is tinted
        // with the session's secondary color when theming is on, and with the fab color otherwise.
        if (sessionManager.getSession().getSettings().isSocialEnabled()) {
            trainTogetherList = new DataListAdapter<>(binding.secondRecyclerView, new SearchAdapter(this, 9), false, false);
            trainTogetherList.setOnItemClickListener(this::openTrainTogetherActivity);
            trainTogetherList.setEndlessScrollListener(5, this::loadProfilesPage);

            ColorStateList color;
            if (!sessionManager.getSession().isThemeEnabled()) {
                color = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.fab));
            } else {
                color = ColorStateList.valueOf(sessionManager.getSession().getSecondaryColor());
            }
            ViewCompat.setBackgroundTintList(binding.materialButton, color);

            trainTogetherResults = new DataListAdapter<>(binding.sixthRecyclerView, new SearchAdapter(this), false, false);
            trainTogetherResults.setOnItemClickListener(this::openProfileDetail);
            trainTogetherResults.setEndlessScrollListener(5, this::loadTrainTogetherPage);
        } else {
            binding.sixthLayout.setVisibility(View.GONE);
            binding.secondLayout.setVisibility(View.GONE);
        }

        gymResults = new DataListAdapter<>(binding.firstRecyclerView, new SearchAdapter(this), false, false);
        gymResults.setOnItemClickListener(this::openGymDetail);
        gymResults.setEndlessScrollListener(5, this::loadGymsPage);

        // Called last so every controller exists before reloadAllTabs pages through them.
        onFirstStart();

    }

}
