/*
 * Shows a title-searchable list of points of interest and hands the chosen one back to the caller
 * through setResult. Typing schedules a search 300 ms later, and pages come back as
 * ProfilePoiListRequest events that fill the adapter. A tap either returns the poi at once
 * (returnPoi, which branches on PoiPickMode), or, when EXTRA_UPDATEADVANCEDDATA is set, first
 * saves it to the profile and returns it when the ProfileRequest arrives. The pick_detail_poi mode
 * instead fetches details and returns them from OnGetPoiByIdEvent. userManager and jobManager are
 * dereferenced without checks, so they must be assigned before they are first used.
 */
package de.lorletec.ui.profile;

import adapters2.RecyclerAdapterController;
import app.config.BoolConstants;
import app.contract.AppConfig;
import app.api.request2.ProfileRequest;
import app.api.request.PoiRequest;
import app.api.request.ProfilePoiListRequest;
import app.profile.stream.PoiListAdapter;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import widget.EditTextIconHelper;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseApp;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.R;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.databinding.ActivityProfileSelectPoiBinding;
import de.lorletec.ui.base.BaseProgressActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class BaseSelectPoiActivity extends BaseProgressActivity<ActivityProfileSelectPoiBinding> {
    /**
     * Starts as the EXTRA_POI passed in, is replaced by the saved poi in
     * onUpdateProfileSettingsEvent and is set to null by clearSelection.
     */
    protected ProfilePoi selectedPoi;
    /**
     * Read from EXTRA_IS_IMAT with a default of true, and sent back unchanged with the poi in the
     * saving modes.
     */
    protected boolean isImat;
    AppConfig userManager;
    JobManager jobManager;
    private PoiPickMode mode;
    private RecyclerAdapterController<ProfilePoi, RecyclerAdapterController.BaseViewHolder> adapter;
    private String selectedPoiId;
    /**
     * Random for each instance, so search responses and cancellations only match this activity's
     * search jobs.
     */
    private final String searchTag = UUID.randomUUID().toString();
    /**
     * Tags the detail and profile-update jobs and is the tag their responses are checked against.
     * onCreate may replace it with EXTRA_EVENT_ID.
     */
    private String poiJobTag = UUID.randomUUID().toString();
    private String fieldsToLoad, projectId;
    /**
     * Built once by searchPois and then reused. Later calls only change the query, the search
     * field and the page.
     */
    private PoiTitleSearchJob.PoiTitleSearchParams searchJob;
    private Handler handler;
    /**
     * Makes sure the paging scroll listener is installed only once, after the first page has
     * arrived.
     */
    private boolean titlesRequested;
    private PoiListAdapter poiListAdapter;
    private boolean updateAdvancedData;

    @Override
    public String getScreenName() {
        return "Select Gym";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetPoiByIdEvent(PoiRequest result) {
        // A response that handleResponse consumes, or one with no value, leaves the screen open
        // with the header restored and progress hidden.
        if (handleResponse(result, poiJobTag) || result.value == null) {
            poiListAdapter.setHeaderShown(true);
            hideProgress();
            return;
        }

        // On success the detail value is wrapped as a ProfilePoi, the onPoiSelected hook runs, and
        // the poi is returned parceled together with isImat.
        ProfilePoi poi = new ProfilePoi(result.value);
        Intent intent = new Intent();
        onPoiSelected(poi);
        intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        intent.putExtra("EXTRA_IS_IMAT", isImat);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPostViewCreated() {
        // Toolbar tinting only applies when the session theme is on.
        if (userManager.getSession().isThemeEnabled()) {
            userManager.getSession().tintToolbar(this, binding.toolbar, false);
        }
    }

    @Override
    protected int getProgressColor() {
        // The themed session colour takes precedence over the app's colorPrimary.
        if (userManager.getSession().isThemeEnabled()) {
            return userManager.getSession().getPrimaryColor();
        } else {
            return ContextCompat.getColor(this, R.color.colorPrimary);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        useInlineProgress = true;
        Intent intent = getIntent();
        updateAdvancedData = intent.getBooleanExtra("EXTRA_UPDATEADVANCEDDATA", false);
        boolean emptyParamAvailable = intent.getBooleanExtra("EXTRA_ADD_NO_GYM", false);
        // Without EXTRA_MODE the activity behaves as pick_and_save.
        if (intent.hasExtra("EXTRA_MODE")) {
            mode = (PoiPickMode) intent.getSerializableExtra("EXTRA_MODE");
        } else {
            mode = PoiPickMode.pick_and_save;
        }

        // projectId is read from the extra inside the condition. When it is empty, the app project
        // from the prefs is used if USE_APP_PROJECT is set, and the fixed project id otherwise.
        if (EmptyUtils.isEmptyString(projectId = intent.getStringExtra("EXTRA_PROJECT_ID"))) {
            if(BoolConstants.USE_APP_PROJECT) {
                projectId = ProjectManager.getAppProject(getPrefs());
            }
            else {
                projectId = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
            }
        }

        // The profile-update path only needs address fields. The plain list also asks for
        // thumbnail media and location for its rows.
        if (updateAdvancedData) {
            fieldsToLoad = "title,city,street,zip";

            if (intent.hasExtra("EXTRA_EVENT_ID")) {
                // From here on, the jobs and the response checks use the caller's event id instead
                // of the random tag.
                poiJobTag = intent.getStringExtra("EXTRA_EVENT_ID");
            }
        } else {
            fieldsToLoad = "title,city,street,media.thumb.cloudinary_id,media.thumb.imageUrl,loc";
        }

        EditTextIconHelper editTextIconHelper = new EditTextIconHelper(binding.editText, 0, R.drawable.cancel, R.color.hint);
        // The cancel icon clears the selection, and every text change reschedules the search.
        editTextIconHelper.setOnClickListener(this::clearSelection);
        editTextIconHelper.setTextListener(this::scheduleSearch);

        // The adapter flag is true only when EXTRA_ADD_NO_GYM or update mode is set and
        // HIDE_NO_GYM is false.
        poiListAdapter = new PoiListAdapter((emptyParamAvailable || updateAdvancedData) && !BoolConstants.HIDE_NO_GYM);
        (adapter = new RecyclerAdapterController<>(binding.mRecyclerView, poiListAdapter)).setOnItemClickListener(this::onPoiClicked);
        selectedPoi = Parcels.unwrap(intent.getParcelableExtra("EXTRA_POI"));
        // A preselected poi with a title or an id fills the search field and remembers its id for
        // the same-poi check in onPoiPicked. Without one, page 1 is loaded right away.
        if (selectedPoi != null && (!EmptyUtils.isEmptyString(selectedPoi.title) || !EmptyUtils.isEmptyString(selectedPoi.id))) {
            binding.editText.setText(selectedPoi.title);
            selectedPoiId = selectedPoi.id;
        } else {
            loadNextPage(1);
        }

        isImat = intent.getBooleanExtra("EXTRA_IS_IMAT", true);
        int prompt = intent.getIntExtra("EXTRA_HINT", -1);
        // The -1 default and any other value of zero or less keep the layout's own hint.
        if (prompt > 0) {
            binding.editText.setHint(prompt);
        }
        binding.editText.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_press, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(ProfilePoiListRequest result) {
        // Progress is hidden for every list response, including one that showErrorIfMatchContext
        // then stops.
        setProgressVisible(false);
        if (result.showErrorIfMatchContext(this, searchTag)) return;
        // statusCode is passed in as the page number with a page size of 30, which matches
        // withLimit(30). Page 1 also scrolls the list back to the top.
        adapter.replaceDataWithPage((List) result.value, result.statusCode, 30);

        if (result.statusCode == 1) {
            binding.mRecyclerView.scrollToPosition(0);
        }

        if (userManager.getSession().isThemeEnabled() && userManager.getSession().hasSelectedPois()) {
            // With the theme on and pois already selected in the session, paging stops after this
            // page.
            adapter.hasMore = false;
        }

        if (!titlesRequested) {
            titlesRequested = true;
            adapter.setScrollListener(this::loadNextPage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next) {
            // Pending searches are cancelled before leaving. In pick_and_save_at_login mode
            // refreshAuth(false, true) runs instead of finish().
            cancelJobsByTag(searchTag);
            hideKeyboard();
            if (mode == PoiPickMode.pick_and_save_at_login) {
                refreshAuth(false, true);
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(ProfileRequest result) {
        if (handleResponse(result, poiJobTag)) {
            poiListAdapter.setHeaderShown(true);
            hideProgress();
            return;
        }

        // extra carries the poi that onPoiPicked attached, so the saved choice goes on through
        // returnPoi according to the mode.
        selectedPoi = (ProfilePoi) result.extra;
        returnPoi(selectedPoi);
    }

    /**
     * An empty hook for subclasses. It runs just before a poi is returned in the saving modes and
     * after a detail fetch.
     */
    protected void onPoiSelected(ProfilePoi selectedPoi) {
    }

    protected void returnPoi(ProfilePoi selectedPoi) {
        // A null poi returns nothing and leaves the activity open.
        if (selectedPoi == null) {
            return;
        }

        Intent intent = new Intent();
        // pick returns only the id and title strings. pick_detail_poi sets no result yet and waits
        // for OnGetPoiByIdEvent. The remaining modes return the parceled poi.
        if (PoiPickMode.pick.equals(mode)) {
            intent.putExtra("EXTRA_POI", selectedPoi.id);
            intent.putExtra("EXTRA_POI_TITLE", selectedPoi.title);
        } else if (PoiPickMode.pick_detail_poi.equals(mode)) {
            requestPoiDetails(selectedPoi);
            return;
        } else {
            onPoiSelected(selectedPoi);
            intent.putExtra("EXTRA_POI", Parcels.wrap(selectedPoi));
            intent.putExtra("EXTRA_IS_IMAT", isImat);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadNextPage(int page) {
        // adapter.updatePage decides whether the page is loaded, and adapter.page, not the
        // argument, is what gets sent.
        if (!adapter.updatePage(page)) return;
        String query = binding.editText.getText().toString();
        // Queries shorter than two characters search without a filter. For example, "a" sends
        // null, while "ab" sends "ab".
        searchPois(query.length() < 2 ? null : query, adapter.page);
    }

    private void requestPoiDetails(ProfilePoi selectedPoi) {
        jobManager.addJobInBackground(PoiDetailJob.createParams(poiJobTag).withId(selectedPoi.id).createJob());
    }

    private void searchPois(String query, int page) {
        // These options are fixed on the first search, so the login state and the project are read
        // only once for each activity.
        if (searchJob == null) {
            searchJob = PoiTitleSearchJob.create(searchTag);
            if (BaseApp.isFitnessVariant() && isLoggedIn()) {
                searchJob.enableApprovedOnly();
            }
            if (!EmptyUtils.isEmptyString(projectId)) {
                searchJob.withProject(projectId);
            } else {
                searchJob.withProject("prj::10e243b5-b84b-471a-9e78-745184c30de4");
            }
            if (BoolConstants.USE_APP_PROJECT) {
                searchJob.withStrictMatch();
            }
            // The limit of 30 must match the page size given to replaceDataWithPage.
            searchJob.withLimit(30).withFields(fieldsToLoad);
        }

        // The query and the field it searches in (PoiApi.searchPoiTitles: search, searchTerms).
        if (EmptyUtils.isEmptyString(query)) {
            searchJob.withQuery(null).withSearchField(null);
        } else {
            searchJob.withQuery(query).withSearchField("title");
        }

        // The earlier query's job is cancelled before the new page is enqueued, so only the latest
        // text is searched.
        setProgressVisible(true);
        cancelJobsByTag(searchTag);
        // The page is set on the params before createJob, so the new job carries it.
        searchJob.loadPage(page);
        jobManager.addJobInBackground(searchJob.createJob());
    }

    private void onPoiClicked(ProfilePoi clickedPoi, int pos, View button, RecyclerView.ViewHolder holder) {
        hideKeyboard();
        // In update mode a tap saves to the profile first. Otherwise the poi is returned at once.
        if (updateAdvancedData) {
            onPoiPicked(clickedPoi);
        } else {
            returnPoi(clickedPoi);
        }
    }

    private void onPoiPicked(ProfilePoi clickedPoi) {
        // Tapping the poi that was already selected just closes the screen without sending an
        // update.
        if (EqualityUtils.stringsEqual(selectedPoiId, clickedPoi.id)) {
            finish();
        } else {
            // The header is hidden and progress is shown until onUpdateProfileSettingsEvent either
            // returns the poi or restores the header.
            poiListAdapter.setHeaderShown(false);
            showProgress();
            // The clicked poi's id is sent as the profile id, and the visibility is taken from the
            // current mode.
            UpdateProfileJob.UpdateProfileParams params = UpdateProfileJob.newParams(poiJobTag)
                    .setUpdateAll(true)
                    .setProfileId(clickedPoi.id)
                    .setVisibility(mode);
            // The member's own profile is the one patched (ProfileService reads userId).
            params.withUserId(userManager.getProfileId());
            // The picked poi travels with the result (ProfileRequest.extra).
            params.withExtra(clickedPoi);
            jobManager.addJobInBackground(params.createJob());
        }
    }

    private void clearSelection() {
        cancelJobsByTag(searchTag);
        // Only the selection and the text are reset. The list keeps its rows until the next search
        // response.
        selectedPoi = null;
        binding.editText.setText("");
    }

    /**
     * Holds the activity in a field and runs on the main looper. A message is ignored once the
     * activity is finishing, and otherwise reloads page 1.
     */
    private static class SearchHandler extends Handler {
        final BaseSelectPoiActivity activity;

        SearchHandler(BaseSelectPoiActivity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.isFinishing()) {
                return;
            }

            activity.loadNextPage(1);
        }
    }

    /**
     * Debounces typing. Each change removes the pending message 100 and posts a new one 300 ms
     * later, so typing "gym" quickly starts one search 300 ms after the last key. The text
     * argument is unused, and the search reads the field when it fires.
     */
    private void scheduleSearch(String s) {
        if (handler == null) {
            handler = new SearchHandler(this, Looper.getMainLooper());
        } else {
            handler.removeMessages(100);
        }
        handler.sendEmptyMessageDelayed(100, 300L);
    }

    @Override
    protected ActivityProfileSelectPoiBinding createBinding(LayoutInflater inflater) {
        binding = ActivityProfileSelectPoiBinding.inflate(inflater);
        // Hands this layout's progress bar to the base class, which shows and hides progress.
        progressBar = binding.progressBar;
        return binding;
    }
}
