/*
 * Shows a gym's activity stream as a pager page of view type 4. Nothing is built in the
 * constructor. When the adapter binds a view, setView() finds the list and refresh layout, builds
 * a StreamController with a callback that supplies the adapter and the page-load job, and loads
 * page 1. The controller is shared by reset(), onActivityResult() and setActivity(), and each of
 * these does nothing until a view has been bound.
 */
package de.lorletec.ui.gyms.tabs;

import app.contract.AppConfig;

import app.model.ContentCategory;

import app.model2.Grid;

import app.prefs.PreferenceStore;

import app.stream.StreamAdapter;
import app.stream.StreamController;
import app.stream.StreamItemViewType;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.viewpager2.TabViewHolder;

import java.util.ArrayList;

public class StreamTab extends TabViewHolder {

    private final FragmentActivity fragment;
    private final AppConfig host;
    private final String gymId;
    /**
     * Footer view handed to the controller; GymTabsAdapter passes the same view to the comments
     * page.
     */
    private final View view2;
    private final ViewGroup container;
    private final int height;
    /**
     * Null until setView(), and created anew on every setView() call.
     */
    private StreamController streamController;
    private RecyclerView recyclerView;
    /**
     * Last value from onSelectionChanged(). It is read only when the controller is built, where it
     * becomes the header flag.
     */
    private boolean scrollingEnabled;

    public StreamTab(FragmentActivity fragment,
                     AppConfig host, String gymId, View view2, ViewGroup container, int height) {
        super(R.string.stream);
        this.fragment = fragment;
        this.host = host;
        this.gymId = gymId;
        this.view2 = view2;
        this.container = container;
        this.height = height;
    }

    @Override
    public void setView(View v) {
        super.setView(v);
        initStream();
    }

    private void initStream() {
        recyclerView = view.findViewById(R.id.list);
        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        StreamItem.init(fragment.getResources());
        
        // A non-positive height leaves the list's layout height untouched, while a positive one,
        // such as the tab height the adapter passes, fixes it.
        if (height > 0) {
            recyclerView.getLayoutParams().height = height;
        }

        // Each page request asks for 12 items targeted at this gym as a POI. The header flag takes
        // scrollingEnabled as it stands at this moment, so later selection changes do not reach
        // it.
        streamController = new StreamController.StreamBuilder(fragment)
                .setSessionFrom(host)
                .setRecyclerViewAndRefresh(recyclerView, swipeRefreshLayout)
                .setRootContainer(container)
                .setFooterView(view2)
                .setPageSize(12)
                .setHeaderVisible(true)
                .setShowHeaderFlag(scrollingEnabled)
                .setTargetWithKind(gymId, ContentCategory.POI)
                .setSecondaryMode(2)
                .setListener(new StreamController.StreamCallbacks() {
                    @Override
                    public StreamAdapter createAdapter(Activity act, PreferenceStore pref, StreamController controller, StreamAdapter.ActionListener listener, UserProfile user) {
                        app.feed2.StreamAdapter adapter = new app.feed2.StreamAdapter(act, pref, listener, user, false, true, false);
                        ArrayList<StreamItem> streamItems = new ArrayList<>();
                        // start with a single footer item
                        streamItems.add(new StreamItem(StreamItemViewType.TYPE_FOOTER));
                        adapter.setItemsNotify(streamItems, false);
                        return adapter;
                    }

                    @Override
                    public AuthenticatedJob getLoadDataJob(boolean isHeader, String target, ContentCategory kind, String gymId, Grid capabilities, Integer page, Integer pageSize) {
                        // Here gymId is the callback's own parameter, which shadows the field. It
                        // becomes the job's profile id, while target selects the stream.
                        return StreamJob.builder(target)
                                .withProfileId(gymId).withImageSizes(capabilities).loadPage(page).withLimit(pageSize).build();
                    }
                }).build();
        // Loading starts at page 1 right after building, so every bind triggers a fresh first-page
        // load.
        streamController.loadPage(1);
    }

    @Override
    public int getDefaultOffset() {
        // Maps to R.layout.include_feed in GymTabsAdapter.getLayoutId().
        return 4;
    }

    @Override
    public void reset() {
        // The null check covers a page that was never bound, and reset() does not clear the field
        // afterwards.
        if (streamController != null) {
            streamController.destroy();
        }
    }

    @Override
    public void onSelectionChanged(boolean visible) {
        // Stored even before binding so that initStream() can read it. Nested scrolling follows
        // the flag only once the list exists.
        this.scrollingEnabled = visible;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(visible);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (streamController != null) {
            streamController.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setActivity(UserActivity activity, WOYM woym) {
        if (streamController != null) {
            streamController.addActivity(activity, woym);
        }
    }
}
