/*
 * Shows a paged, pull-to-refresh list of news items, seeded with the items passed in the start
 * intent, and opens a details screen when an item is tapped. onCreate picks one of two paging
 * modes: exercise mode when exercise job params arrive, otherwise news mode, and each paging
 * method writes to whichever params object is active. Scrolling or refreshing sets the page,
 * requestPage dispatches a job and records its key, and onGetNewsEvent checks a reply against that
 * key, updates hasMore and hands the items to the list controller.
 */
package de.lorletec.ui.magazine;

import app.util.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;
import app.category2.NewsAdapter;
import app.core.ui.ThemeManager;
import app.news.request.NewsSimpleListRequest;
import de.lorletec.R;
import de.lorletec.api.job.base.ApiJob;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.databinding.ActivityMagazineListBinding;
import de.lorletec.ui.base.QueuedEventActivity;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MagazineListActivity extends QueuedEventActivity<ActivityMagazineListBinding> {
    /**
     * Filled in by MagazineListInjector; onCreate calls it unconditionally, so it must be set
     * before onCreate runs.
     */
    ThemeManager tutorialHelper;

    private NewsListJob2.NewsListParams newsJobParams;
    private GetExercisesListDataJob.GetExercisesListDataJobParams exerciseJobParams;
    private RecyclerAdapterController<NewsSimple, NewsAdapter.NewsViewHolder> listAdapter;
    private NewsAdapter newsAdapter;
    private ActivityMagazineListBinding binding;
    /**
     * Key of the most recently dispatched job, against which onGetNewsEvent checks each reply.
     */
    private String jobKey;

    /**
     * The screen name comes from the extras, where the start methods put the title plus " List",
     * so "Yoga" becomes "Yoga List".
     */
    @Override
    public boolean isScreenNameFromExtras() {
        return true;
    }

    private void openDetails(NewsSimple news, int position, View v, RecyclerView.ViewHolder vh) {
        MagazineDetailsActivity.startWithNewsSimple(this, news);
    }

    /**
     * Besides the base behaviour, this switches off the load-more indicator and stops the refresh
     * spinner; listAdapter exists only after setupList, so the EXTRA_NEWS items must have been
     * present.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        listAdapter.setLoadMoreEnabled(false);
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * The list controller's scroll listener calls this with the next page number, which goes into
     * the active params before the request is sent.
     */
    private void onPageSelected(int page) {
        if (exerciseJobParams != null) {
            exerciseJobParams.page = page;
        } else {
            newsJobParams.page = page;
        }
        requestPage();
    }

    /**
     * Empties the list first, then restarts from page 1 so the new replies rebuild the list from
     * the start.
     */
    private void onRefresh() {
        clearAdapters();
        resetToFirstPage();
    }

    /**
     * Builds the job from the active params, attaches those params and their page, and records the
     * params key so the reply can be matched.
     */
    private void requestPage() {
        ApiJob job;
        if (exerciseJobParams != null) {
            //stop loading if there is nothing more to load
            if (!exerciseJobParams.hasMore) {
                return;
            }
            jobKey = exerciseJobParams.key;
            job = exerciseJobParams.createJob();
            job.jobParams = exerciseJobParams;
            job.page = exerciseJobParams.page;
        } else {
            //stop loading if there is nothing more to load
            if (!newsJobParams.hasMore) {
                return;
            }
            jobKey = newsJobParams.key;
            job = newsJobParams.createJob();
            job.jobParams = newsJobParams;
            job.page = newsJobParams.page;
        }
        dispatch(job);
    }

    /**
     * onCreate reads binding right after super.onCreate, so this inflation has to have happened by
     * then.
     */
    @Override
    protected void setupContent() {
        binding = ActivityMagazineListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        Intent intent = getIntent();
        if (ab != null) {
            ab.setTitle(intent.getStringExtra("EXTRA_TITLE"));
            if (intent.hasExtra("EXTRA_SUB_TITLE")) {
                ab.setSubtitle(intent.getStringExtra("EXTRA_SUB_TITLE"));
            }
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // The intent's items seed the list; without them no list controller or refresh listener is
        // set up.
        ArrayList<NewsSimple> items = Parcels.unwrap(intent.getParcelableExtra("EXTRA_NEWS"));
        if (items != null)
            setupList(items);

        // News params are checked first, so if both extras are present the exercise params are
        // ignored.
        if (intent.hasExtra("EXTRA_JOB_PARAMS")) {
            SerializableJobParams params = Parcels.unwrap(intent.getParcelableExtra("EXTRA_JOB_PARAMS"));
            if (params != null)
                newsJobParams = (NewsListJob2.NewsListParams) params.toJobParams();
        } else if (intent.hasExtra("EXTRA_E_JOB_PARAMS")) {
            SerializableJobParams params = Parcels.unwrap(intent.getParcelableExtra("EXTRA_E_JOB_PARAMS"));
            if (params != null) {
                exerciseJobParams = (GetExercisesListDataJob.GetExercisesListDataJobParams) params.toJobParams();
                exerciseJobParams.withSimple();
            }
        }

        if (tutorialHelper.isThemeEnabled()) {
            tutorialHelper.tintToolbar(this, binding.toolbar, false);
        }
    }

    private void clearAdapters() {
        listAdapter.resetLoadMore();
        newsAdapter.clear2();
    }

    private void setupList(ArrayList<NewsSimple> items) {
        newsAdapter = new NewsAdapter(this, items);
        listAdapter = new RecyclerAdapterController<>(binding.magazineList, newsAdapter, false);
        listAdapter.setOnItemClickListener(this::openDetails);
        listAdapter.setScrollListener(this::onPageSelected);

        binding.refreshLayout.setColorSchemeResources(R.color.app_primary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * hasMore is reset to true because a short final page leaves it false, and requestPage would
     * then return without dispatching anything.
     */
    public void resetToFirstPage() {
        if (exerciseJobParams != null) {
            exerciseJobParams.page = 1;
            exerciseJobParams.hasMore = true;
        } else {
            newsJobParams.page = 1;
            newsJobParams.hasMore = true;
        }
        requestPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(NewsSimpleListRequest event) {
        // The reply is checked against jobKey, the key of the last dispatched job, before any
        // state changes.
        if (isInvalidResponse(event, jobKey)) return;
        if (exerciseJobParams != null) {
            // More pages are expected only after a full reply: with limit 20, a reply of 20 items
            // keeps hasMore true, while 12 items or an empty list sets it false and stops further
            // requests.
            exerciseJobParams.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= exerciseJobParams.limit;
        } else {
            newsJobParams.hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= newsJobParams.limit;
        }
        listAdapter.replaceData(event.value, event.statusCode);
    }

    /**
     * Used to start the activity for getting exercises
     */
    public static void startWithExercises(Activity act, String title, String subTitle, List<NewsSimple> items,
                                          GetExercisesListDataJob.GetExercisesListDataJobParams params) {
        // The exercise params travel in serializable form under EXTRA_E_JOB_PARAMS, which puts
        // onCreate into exercise mode as long as EXTRA_JOB_PARAMS is absent.
        Intent intent = new Intent(act, MagazineListActivity.class);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("analytics_screen", title + " List");
        intent.putExtra("EXTRA_SUB_TITLE", subTitle);
        intent.putExtra("EXTRA_NEWS", Parcels.wrap(items));
        intent.putExtra("EXTRA_E_JOB_PARAMS", Parcels.wrap(params.toSerializableParams()));
        act.startActivity(intent);
    }

    /**
     * Used to start the activity with a list of news.
     * <p>
     * Nothing is started if the items or the {@link NewsListJob2.NewsListParams} are null
     */
    public static void startWithNews(Activity act, String title, String subTitle, List<NewsSimple> items, NewsListJob2.NewsListParams params) {
        if (items == null || params == null) {
            return;
        }
        Intent i = new Intent(act, MagazineListActivity.class);
        i.putExtra("EXTRA_TITLE", title);
        i.putExtra("analytics_screen", title + " List");
        i.putExtra("EXTRA_SUB_TITLE", subTitle);
        i.putExtra("EXTRA_NEWS", Parcels.wrap(items));
        // EXTRA_JOB_PARAMS is the extra that onCreate checks first, and it selects news mode.
        i.putExtra("EXTRA_JOB_PARAMS", Parcels.wrap(params.toJobParams()));
        act.startActivity(i);
    }
}
