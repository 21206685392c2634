/*
 * Live variant of the livestream feed. It passes no fragment, so detail screens start from the
 * activity. It binds its own views, copies them into the parent fields before the shared setup,
 * and starts loading after the constructor has set live mode.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.AppConfig;
import app.core.ui.Language;
import com.birbit.android.jobqueue.JobManager;
import app.prefs.PreferenceStore;

import de.lorletec.R;

import org.greenrobot.eventbus.EventBus;

public class RegularLivestreamFeedController extends LivestreamFeedController {
    private TextView viewAllButton;
    private RecyclerView categoriesRecycler;
    private RecyclerView livestreamsRecycler;
    private ProgressBar loadingBar;
    private ViewGroup emptyStateView;

    public RegularLivestreamFeedController(Activity activity, View rootView, PreferenceStore dataSource, Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus) {
        super(activity, null, rootView, dataSource, session, config, jobDispatcher, eventBus, false);
        // viewAllButton comes from bindViews inside super. loadLivestreams must follow super so
        // the request is built with onDemand false.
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
        emptyStateView = (ViewGroup) rootView.findViewById(de.lorletec.R.id.fl_living_empty);
        categoriesRecycler = (RecyclerView) rootView.findViewById(de.lorletec.R.id.rlv_living_categories);
        livestreamsRecycler = (RecyclerView) rootView.findViewById(de.lorletec.R.id.rlv_living_livestreams);
        loadingBar = (ProgressBar) rootView.findViewById(de.lorletec.R.id.pb_living_progress);

        viewAllButton = rootView.findViewById(R.id.tv_living_all);
        viewAllButton.setOnClickListener(this::onViewAllClicked);
    }

    @Override
    protected void setupList() {
        // The parent's setupList and result handler need these fields, so they are filled first.
        emptyView = emptyStateView;

        categoriesList = categoriesRecycler;
        livestreamsList = livestreamsRecycler;
        progressBar = loadingBar;

        super.setupList();
    }

    private void onViewAllClicked(View v) {
        onViewAllRequested();
    }

    private void onViewAllRequested() {
        openLivestreamList();
    }
}
