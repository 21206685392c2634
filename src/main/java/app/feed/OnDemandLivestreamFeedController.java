/*
 * On-demand variant of the livestream feed, with a watched checkbox on each item. It binds its own
 * views, copies them into the parent fields before the shared list setup, and starts loading once
 * the mode is set. Watched state reaches the adapter from the watched-job result event, from a
 * single item returned in an activity result, and from a list returned in an activity result.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.AppConfig;
import app.core.ui.Language;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;

import de.lorletec.R;
import de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob;
import de.lorletec.core.model.courses.Livestream;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.parceler.Parcels;

public class OnDemandLivestreamFeedController extends LivestreamFeedController {
    private TextView viewAllButton;
    private RecyclerView categoriesRecycler;
    private RecyclerView livestreamsRecycler;
    private ProgressBar loadingBar;
    private ViewGroup emptyStateView;

    public OnDemandLivestreamFeedController(Activity activity, Fragment fragment, View rootView, PreferenceStore dataSource, Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus) {
        super(activity, fragment, rootView, dataSource, session, config, jobDispatcher, eventBus, true);
        // viewAllButton was set by bindViews inside super. loadLivestreams runs here, after super,
        // so onDemand is already true.
        underlineText(viewAllButton);

        loadLivestreams();
    }

    /**
     * Bind view for livestreams list.
     *
     * @param rootView root view of the section
     */
    @Override
    protected void bindViews(View rootView) {
        emptyStateView = (ViewGroup) rootView.findViewById(R.id.fl_on_demand_empty);
        categoriesRecycler = (RecyclerView) rootView.findViewById(R.id.rlv_on_demand_categories);
        livestreamsRecycler = (RecyclerView) rootView.findViewById(R.id.rlv_on_demand_livestreams);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pb_on_demand_progress);

        viewAllButton = rootView.findViewById(R.id.tv_on_demand_all);
        viewAllButton.setOnClickListener(this::onViewAllClicked);
    }

    @Override
    protected void setupList() {
        // The parent's setupList and result handler work on the parent fields, so they are filled
        // from this class's views first.
        emptyView = emptyStateView;

        categoriesList = categoriesRecycler;
        livestreamsList = livestreamsRecycler;
        progressBar = loadingBar;

        super.setupList();

        // Set after super.setupList, which is where livestreamsAdapter is created.
        livestreamsAdapter.showWatchCheckbox = true;
    }

    private void onViewAllClicked(View v) {
        onViewAllRequested();
    }

    private void onViewAllRequested() {
        openLivestreamList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 241 carries one watched flag with EXTRA_ID. Code 249 carries a
        // Parceler-wrapped list whose watched states are copied into the adapter. Other codes, or
        // a result without the expected extra, change nothing.
        if (data == null) return;

        if (requestCode == 241) {
            if (data.hasExtra("EXTRA_WATCHED")) {
                boolean livestreamWatched = data.getBooleanExtra("EXTRA_WATCHED", false);
                String livestreamWatchedId = data.getStringExtra("EXTRA_ID");

                livestreamsAdapter.setWatched(livestreamWatchedId, livestreamWatched);
            }
        } else if (requestCode == 249) {
            if (data.hasExtra("EXTRA_LIVESTREAMS")) {
                ArrayList<Livestream> livestreams = (ArrayList<Livestream>) Parcels.unwrap(data.getParcelableExtra("EXTRA_LIVESTREAMS"));
                livestreamsAdapter.applyWatchedStates(livestreams);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivestreamWatched(SetLivestreamWatchedJob.SetLivestreamWatchedTask task) {
        if (task.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        // Guards against an adapter that has not been created yet.
        if (livestreamsAdapter != null) {
            livestreamsAdapter.setWatched(task.livestreamId, task.watched);
        }
    }
}
