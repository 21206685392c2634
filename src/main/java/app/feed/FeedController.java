/*
 * Base for feed sections that show job-fetched lists delivered through an EventBus. The
 * constructor fixes the setup order: bindViews first, then the shared fields, user flags, image
 * grid and project keys, then bus registration, setupList and loadData. All of these run before a
 * subclass constructor body. Subclasses create pager in setupList through initPager, whose
 * endless-scroll callback calls loadPage. Callers must call onDestroy to drop the bus
 * registration.
 */
package app.feed;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.content.Intent;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.core.ui.Language;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import app.model2.Dimensions;
import app.model2.Grid;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;

import de.lorletec.R;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public abstract class FeedController<T, VH extends RecyclerAdapterController.BaseViewHolder> {
    protected Activity activity;
    protected Fragment fragment;
    protected Language session;
    protected JobManager jobDispatcher;
    protected PreferenceStore dataSource;
    protected EventBus eventBus;
    protected AppConfig config;

    protected boolean isCompany;
    protected boolean isPremium;

    protected Grid decorator;

    protected String defaultProjectKey;
    protected String subProjectId;
    protected String projectId;

    /**
     * One random id per controller. It is set before the constructor body runs, so jobs dispatched
     * from setupList or loadData already carry it.
     */
    protected String requestId = UUID.randomUUID().toString();

    public FeedController(
            Activity activity, View rootView, PreferenceStore dataSource,
            Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus
    ) {
        this(activity, null, rootView, dataSource, session, config, jobDispatcher, eventBus);
    }

    public FeedController(
            Activity activity, Fragment fragment, View rootView,
            PreferenceStore dataSource, Language session, AppConfig config,
            JobManager jobDispatcher, EventBus eventBus
    ) {
        // Called before activity, config and the flags are set, so overrides can rely only on
        // rootView.
        bindViews(rootView);

        this.fragment = fragment;
        this.activity = activity;
        this.session = session;
        this.dataSource = dataSource;
        this.jobDispatcher = jobDispatcher;
        this.eventBus = eventBus;
        this.config = config;

        this.isCompany = config.hasCompanyFitness();
        this.isPremium = config.getProfileInfo().hasFnSubscriptionAccess();

        // Grid built from 0 and the screen_compensation dimension in pixels, with depth 30.
        // Subclasses pass it to jobs through withImageSizes.
        decorator = new Grid(new Dimensions(0, AndroidUtils.getDimensionPixelSize(activity.getResources(), R.dimen.screen_compensation)));
        decorator.dimensions.depth = 30;

        if (BoolConstants.CUSTOM_APP) {
            defaultProjectKey = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
        } else {
            defaultProjectKey = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
        }

        projectId = null;
        subProjectId = null;

        // Project and sub-project ids are read from the profile only when a group id is set;
        // otherwise both stay null.
        if (!EmptyUtils.isEmptyString(config.getProfileSettings().getGroupId())) {
            if (!EmptyUtils.isEmptyString(config.getProfileSettings().getProject())) {
                projectId = config.getProfileSettings().getProject();
            }
            if (!EmptyUtils.isEmptyString(config.getProfileSettings().getSubprojectId())) {
                subProjectId = config.getProfileSettings().getSubprojectId();
            }
        }

        // EventBus throws when the same object is registered twice, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // Subclass overrides run here, before the subclass constructor body, so fields assigned in
        // that body still hold their defaults at this point.
        setupList();
        loadData();
    }

    protected void dispatchJob(Job job) {
        jobDispatcher.addJobInBackground(job);
    }

    protected void bindViews(View rootView) {

    }

    protected abstract void setupList();
    public abstract void loadData();

    protected void initPager(RecyclerView list, RecyclerAdapterController.BaseListAdapter<T, VH> adapter) {
        pager = new RecyclerAdapterController<>(list, adapter, false, false);
        pager.removeItemAnimator();
        // The scroll callback calls loadPage, which does nothing unless a subclass overrides it.
        pager.setEndlessScrollListener(2, new RecyclerAdapterController.OnIndexListener() {
            @Override
            public void onIndex(int page) {
                loadPage(page);
            }
        });
        pager.setPagerSnap(true);
    }

    protected void loadPage(int page) {

    }

    protected void underlineText(TextView view) {
        view.setText(StringUtils.applySpan(view.getText().toString(), new UnderlineSpan()));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {
        if (eventBus != null && eventBus.isRegistered(this)) {
            // Without this the bus keeps a reference to the controller and keeps delivering events
            // to it.
            eventBus.unregister(this);
        }
    }

    /**
     * Assigned by initPager during setupList and null before that.
     */
    protected RecyclerAdapterController<T, VH> pager;
}
