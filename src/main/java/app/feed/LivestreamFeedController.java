/*
 * Shows livestreams of one kind, live or on demand as chosen by onDemand, with a row of categories
 * that filters them locally. loadLivestreams dispatches one job for the whole list. Its result
 * arrives in onGetLivestreamsEvent, which keeps the list, collects the categories found on its
 * items and shows everything. Picking a category filters the kept list without a new request.
 * Subclasses supply the views and call loadLivestreams from their constructors, because loadData
 * does nothing and onDemand is set only after the base constructor returns.
 */
package app.feed;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.AppConfig;
import app.core.ui.Language;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.GetLivestreamsResult;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivestreamFeedController extends FeedController<Livestream, RecyclerAdapterController.BindableViewHolder<Livestream>> {
    protected RecyclerAdapterController<Category, CategoriesAdapter.ViewHolder> categoriesPager;
    protected RecyclerView categoriesList;
    protected RecyclerView livestreamsList;
    protected ProgressBar progressBar;
    protected ViewGroup emptyView;

    /**
     * Distinct categories gathered from the last loaded livestreams, in the order they were first
     * seen.
     */
    protected List<Category> allCategories;
    /**
     * Last full list for the current mode; filterByCategory reads from it.
     */
    protected List<Livestream> livestreams;
    protected LivestreamsListAdapter livestreamsAdapter;

    /**
     * Show VOD livestreams only
     */
    protected boolean onDemand;

    /**
     * setupList and loadData run inside super before onDemand is assigned, so they see it as
     * false. Anything that depends on the mode must run after this constructor line.
     */
    public LivestreamFeedController(Activity activity, Fragment fragment, View rootView, PreferenceStore dataSource, Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus, boolean onDemand) {
        super(activity, fragment, rootView, dataSource, session, config, jobDispatcher, eventBus);
        this.onDemand = onDemand;
    }

    @Override
    protected void setupList() {
        livestreamsAdapter = new LivestreamsListAdapter(activity.getResources(), activity, null, null);
        // Only the watched change acts. It dispatches a job tagged with requestId, and
        // OnDemandLivestreamFeedController handles the result event.
        livestreamsAdapter.useCompactLayout(activity.getResources(), new LivestreamsListAdapter.LivestreamActionListener() {
            @Override
            public void onCategoryOpened() {

            }

            @Override
            public void onFavoriteChanged(Livestream livestream, boolean newFavoriteState) {

            }

            @Override
            public void onSecondaryButtonClicked(Livestream livestream, int itemPosition, View sourceView) {

            }

            @Override
            public void onPrimaryButtonClicked(Livestream livestream, int itemPosition, View sourceView) {

            }

            @Override
            public void onWatchedChanged(Livestream livestream, boolean newWatchedState) {
                jobDispatcher.addJobInBackground(new SetLivestreamWatchedJob(livestream._id, newWatchedState, requestId));
            }
        });

        // initPager attaches endless scrolling, but loadPage is not overridden in this hierarchy,
        // so scrolling requests nothing more.
        initPager(livestreamsList, livestreamsAdapter);
        pager.setOnItemClickListener(this::onLivestreamClicked);
    }

    protected void loadLivestreams() {
        // The mode decides the request: in live mode it sets the livestreams and in-progress
        // flags, and in on-demand mode it sets only the on-demand flag.
        GetLivestreamsJob.GetLivestreamsParams params = GetLivestreamsJob.newParams(requestId)
                .setFetchFullResult(true)
                .setLoadLivestreams(!onDemand)
                .setLoadOnDemand(onDemand)
                .setInProgressOnly(!onDemand)
                .setExpandFields("-$null");

        if (isPremium) {
            params.setExcludeFnLivestreams(true);
        }

        // Both modes sort by livestream_date; the on-demand key carries a leading minus.
        String sort = onDemand
                ? "-livestream_date"
                : "livestream_date";
        dispatchJob(params.withIFlag()
                .withMAndFlag("parent,categories", true)
                .withLimit(0)
                .withQ(sort)
                .createJob());
    }

    /**
     * Does nothing, since it runs inside the base constructor before onDemand is set; loading
     * starts from the subclass constructors.
     */
    @Override
    public void loadData() {
    }

    /**
     * Passes the full list for the current mode, not the category-filtered data shown in the
     * pager.
     */
    protected void openLivestreamList() {
        LivestreamsListActivity.startLivestreams(activity, fragment, livestreams, 3,
                activity.getString(onDemand ? R.string.watch_videos : R.string.live_now));
    }

    private void onLivestreamClicked(Livestream livestream, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // The detail screen starts from the fragment when one was given, otherwise from the
        // activity.
        if (fragment != null) {
            LivestreamDetailActivity.startFromFragment(fragment, livestream, false);
        } else {
            LivestreamDetailActivity.startFromActivity(activity, livestream, false);
        }
    }

    private void onCategoryClicked(Category category, int position, View view, RecyclerView.ViewHolder viewHolder) {
        filterByCategory(category);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLivestreamsEvent(GetLivestreamsJob.GetLivestreamsTask request) {
        if (request.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        // A null result, or an empty list for the current mode, shows the empty view and returns
        // before the lists are touched.
        if (request.value == null) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // The cast picks the list for the current mode out of the same result object.
        List<Livestream> livestreams = onDemand ? ((GetLivestreamsResult) request.value).onDemand : ((GetLivestreamsResult) request.value).regular;

        if (EmptyUtils.isEmptyCollection(livestreams)) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        progressBar.setVisibility(View.GONE);

        List<Category> categories = new ArrayList<>();

        // Items without categories are skipped. Categories are deduplicated with contains and keep
        // their first-seen order, so streams with [a, b] and [b, c] give [a, b, c].
        for (Livestream livestream : livestreams) {
            ArrayList<Category> livestreamCategories = livestream.getCategories();

            if (EmptyUtils.isEmptyCollection(livestreamCategories)) {
                continue;
            }

            for (Category category : livestreamCategories) {
                if (!categories.contains(category)) {
                    categories.add(category);
                }
            }
        }

        // Stored before filterByCategory(null), which reads this.livestreams to fill the pager.
        this.livestreams = livestreams;
        this.allCategories = categories;

        filterByCategory(null);

        // The categories pager is built on the first non-empty result and only refilled
        // afterwards.
        if (categoriesPager == null) {
            categoriesPager = new RecyclerAdapterController<>(categoriesList, new CategoriesAdapter(categories), false, false);
            categoriesPager.setOnItemClickListener(this::onCategoryClicked);
        } else {
            categoriesPager.setData(categories);
        }
    }

    /**
     * Needs a prior successful load, because it iterates this.livestreams. A null category, or one
     * without an id, shows the full list. Otherwise it keeps only the livestreams whose categories
     * contain it (by equals). In both cases the pager's data is replaced.
     */
    public void filterByCategory(Category category) {
        if (category != null && category.getId() != null) {
            ArrayList<Livestream> categorisedLivestreams = new ArrayList<>();
            for (Livestream livestream : this.livestreams) {
                ArrayList<Category> livestreamCategories = livestream.getCategories();

                if (!EmptyUtils.isEmptyCollection(livestreamCategories)) {
                    if (livestreamCategories.contains(category)) {
                        categorisedLivestreams.add(livestream);
                    }
                }
            }

            pager.setData(categorisedLivestreams);
        } else {
            pager.setData(this.livestreams);
        }
    }
}
