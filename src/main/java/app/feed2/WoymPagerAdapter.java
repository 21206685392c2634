/*
 * Pages feed tabs, one HomeStreamController per tab, each tagged with an integer streamType: 0
 * global, 1 profile, 2 gym, 3 global app, matching the targets in onItemUpdated. buildTabTypes
 * chooses and orders the tabs from app flags and settings. initTabs fills the list at
 * construction, and refreshTabs later removes and inserts controllers to match a new list. Each
 * page is an empty FrameLayout that the controller fills on bind. A single comment input taken
 * from the comment container moves between tabs in showTab, and pendingPosition defers that move
 * until a page's view exists.
 */
package app.feed2;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.ThemeView;
import app.contract.UserProfile2;
import app.contract.WorkoutStats;
import app.model2.Dimensions;
import app.model2.Grid;
import app.prefs.PreferenceStore;
import app.util.AndroidUtils;
import adapters2.RecyclerAdapterController;
import app.autoplay.AutoplayController;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.HomeStreamController;
import de.lorletec.ui.home.StreamCallbacks;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.view.viewpager2.TabLayoutAuto2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WoymPagerAdapter extends RecyclerAdapterController.BaseListAdapter<HomeStreamController, WoymPagerAdapter.WoymPageViewHolder> implements WOYM.Callback {

    private TabLayoutAuto2 tabLayout;
    private LayoutInflater inflater;

    private UserProfile2 settings;
    private AutoplayController attachmentManager;
    private ViewGroup container;

    private String userName;
    private String sessionToken;
    private String tenantId;

    private FragmentManager fragmentManager;
    private Context context;
    private ThemeView mediaPolicy;
    private AppConfig host;
    private boolean active;
    /**
     * -1 means no tab is waiting for the comment input.
     */
    private int pendingPosition;
    private ImageButton sendButton;
    private TextView counterView;
    private CommentAndImageEditText commentInput;
    private StreamCallbacks homeListener;
    /**
     * Image sizes passed to every controller when it inflates its page.
     */
    private Grid imageSize;

    public WoymPagerAdapter(AppConfig appConfig, Context context) {
        super(-1);
        this.context = context;
        this.host = appConfig;
        // userName, sessionToken and tenantId come from the getPoiId, getSubtitle and getTitle
        // getters and are given only to the gym controller (type 2); this constructor sets no
        // views and builds no tabs.
        settings = appConfig.getProfileInfo();
        WorkoutStats workoutStats = appConfig.getProfileSettings();
        userName = workoutStats.getPoiId();
        sessionToken = workoutStats.getSubtitle();
        tenantId = workoutStats.getTitle();
        mediaPolicy = appConfig.getSession();
    }

    public WoymPagerAdapter(TabLayoutAuto2 tabLayout, LayoutInflater inflater, Context context,
                            PreferenceStore prefStore, FragmentManager fragmentManager, AppConfig appConfig,
                            ViewGroup rootView, ViewGroup commentContainer, boolean active, StreamCallbacks homeListener) {
        this(appConfig, context);
        this.tabLayout = tabLayout;
        this.inflater = inflater;
        this.fragmentManager = fragmentManager;
        this.homeListener = homeListener;
        this.active = active;
        this.pendingPosition = -1;

        container = commentContainer;

        sendButton = (ImageButton) container.findViewById(R.id.send_button);
        counterView = (TextView) container.findViewById(R.id.image_counter);
        commentInput = (CommentAndImageEditText) container.findViewById(R.id.comment_input);
        // The send button is tinted only when a theme is active.
        if (mediaPolicy.isThemeEnabled()) {
            commentInput.setSendButtonTint(mediaPolicy.getPrimaryColor());
        }
        commentInput.setAnchorView(rootView);

        // One controller is shared by all pages through inflateInto, and video is allowed only if
        // the session settings enable it.
        attachmentManager = new AutoplayController(context, prefStore, mediaPolicy.getSettings().isVideoEnabled());
        final Resources resources = context.getResources();
        imageSize = StreamItem.defaultImageSizes(resources);
        imageSize.bottom = new Dimensions(0, AndroidUtils.getDimensionPixelSize(resources, R.dimen.activity_stream_image_height));
        // scale = (span - 24dp in pixels) / bottom height, computed in float; with span 1080, 24dp
        // = 72 px and height 600, this gives 1008 / 600 = 1.68.
        imageSize.bottom.scale = (float) (imageSize.span - AndroidUtils.dpToPixels(resources, 24)) / imageSize.bottom.height;

        // Runs last, after every field the controllers need has been set.
        initTabs();
    }

    private void addItem(int pos, Integer streamType) {
        // Only the gym tab (type 2) receives the user identity strings; every other type gets
        // nulls.
        if (streamType == 2) {
            items.add(pos, new HomeStreamController(streamType, context, fragmentManager, settings,
                    userName, sessionToken, tenantId, mediaPolicy, active, homeListener));
        } else {
            items.add(pos, new HomeStreamController(streamType, context, fragmentManager,
                    settings, null, null, null, mediaPolicy, active, homeListener));
        }
    }

    private void addGlobalTab(List<Integer> tabTypes) {
        if (mediaPolicy.getSettings().isNewsEnabled()) {
            tabTypes.add(0);
        }
    }

    private void addGymTab(List<Integer> tabTypes) {
        if (host.hasTrainingFor(userName)) {
            tabTypes.add(2);
        }
    }

    private void addGlobalAppTab(List<Integer> tabTypes) {
        if (host.getSession().getSettings().isSocialEnabled()) {
            tabTypes.add(3);
        }
    }

    private void addProfileTab(List<Integer> tabTypes) {
        if (mediaPolicy.isProfileEnabled(settings)) {
            tabTypes.add(1);
        }
    }

    /**
     * The branch order sets the tab order, and each add is conditional, so the list can be empty.
     * Premium gives 3,2,1,0, global-only gives 0,3, GLOBAL_APP_FIRST gives 3,2,0,1, and the
     * default 0,2,1 never includes 3.
     */
    private List<Integer> buildTabTypes() {
        List<Integer> tabTypes = new ArrayList<>();
        if (BaseApp.isPremium()) {
            addGlobalAppTab(tabTypes);
            addGymTab(tabTypes);
            addProfileTab(tabTypes);
            addGlobalTab(tabTypes);
        } else if (BaseApp.hasOnlyGlobalFeeds()) {
            addGlobalTab(tabTypes);
            addGlobalAppTab(tabTypes);
        } else if (BoolConstants.GLOBAL_APP_FIRST) {
            addGlobalAppTab(tabTypes);
            addGymTab(tabTypes);
            addGlobalTab(tabTypes);
            addProfileTab(tabTypes);
        } else {
            addGlobalTab(tabTypes);
            addGymTab(tabTypes);
            addProfileTab(tabTypes);
        }
        return tabTypes;
    }

    public boolean selectItemAt(boolean postNested, int position) {
        // Out-of-range positions return false without touching any controller.
        if (position >= 0 && items.size() > position) {
            final HomeStreamController item = items.get(position);
            return item.scrollToTop(postNested);
        }
        return false;
    }

    public void applyToAll(boolean swipeEnabled) {
        for (int i = 0; i < items.size(); ++i) {
            final HomeStreamController item = items.get(i);
            item.setSwipeEnabled(swipeEnabled);
        }
    }

    public void setActive(boolean active) {
        // Repeated calls with the same value do not touch the controllers.
        if (this.active == active) {
            return;
        }
        this.active = active;
        for (HomeStreamController child : items) {
            child.setNestedScrolling(active);
        }
    }

    public void refreshTabs() {
        final List<Integer> tabTypes = buildTabTypes();

        // Each removal reads the index before iter.remove, so notifyItemRemoved reports the
        // position the item had.
        Iterator<HomeStreamController> iter = items.iterator();
        while (iter.hasNext()) {
            HomeStreamController f = iter.next();
            if (!tabTypes.contains(f.streamType)) {
                int position = items.indexOf(f);
                iter.remove();
                notifyItemRemoved(position);
            }
        }

        // Missing types are inserted at their index in the new list: with current items [0,2] and
        // new types [3,0,2], type 3 is inserted at 0, giving [3,0,2].
        for (int i = 0; i < tabTypes.size(); ++i) {
            final Integer streamType = tabTypes.get(i);
            boolean added = false;
            Iterator<HomeStreamController> iter2 = items.iterator();
            while (iter2.hasNext()) {
                HomeStreamController existing = iter2.next();
                if (existing.streamType != streamType) {
                    continue;
                }
                // already added
                added = true;
                break;
            }
            if (!added) {
                addItem(i, streamType);
                notifyItemInserted(i);
            }
        }
        // After syncing, swipe is enabled on every tab exactly when video is enabled in the
        // session settings.
        applyToAll(mediaPolicy.getSettings().isVideoEnabled());
    }

    @Override
    public void onCreated(WOYM woym) {
        WOYM.Callback.super.onCreated(woym);
    }

    @Override
    public void onItemUpdated(UserActivity activity, WOYM woym, String target) {
        // Only the first controller matching the target is notified; the profile tab (type 1)
        // takes the profile target.
        for (HomeStreamController p : items) {
            // Each target string matches one stream type; only the first matching controller is
            // notified.
            if (p.streamType == 0 && "TARGET_GLOBAL".equals(target) ||
                    p.streamType == 1 && "TARGET_PROFILE".equals(target) ||
                    p.streamType == 2 && "TARGET_GYM".equals(target) ||
                    p.streamType == 3 && "TARGET_GLOBAL_APP".equals(target)) {
                p.notifyWoymChanged(activity, woym);
                return;
            }
        }
    }

    public void initTabs() {
        // Replaces the list outright, without notifying the adapter.
        items = new ArrayList<>();
        final List<Integer> tabTypes = buildTabTypes();

        for (int i = 0; i < tabTypes.size(); ++i) {
            addItem(i, tabTypes.get(i));
        }
    }

    public CharSequence getTabTitle(int position) {
        // Positions past the end yield an empty title.
        if (position >= items.size()) {
            return "";
        }
        return items.get(position).headerText;
    }

    /**
     * Forwards the activity result to the matching stream controllers.
     */
    public void dispatchActivityResult(int request, int requestCode, int resultCode, Intent data) {

        for (HomeStreamController p : items) {
            // Request codes 213 and 243 are offered to every controller; any other code reaches
            // only controllers whose streamType equals request, and the loop stops at the first
            // one that handles it.
            if ((requestCode == 213
                    || requestCode == 243) ||
                    request == p.streamType) {
                if (p.onActivityResult(requestCode, resultCode, data)) {
                    break;
                }
            }
        }
    }

    @Override
    public WoymPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty full-size page; the controller inflates its stream into it on bind.
        View view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new WoymPageViewHolder(view);
    }

    public void release2() {
        for (HomeStreamController item : items) {
            item.detachView();
        }
        // Nulled after release, so a repeated call, or a later dismissPopup, skips it.
        if (attachmentManager != null) {
            attachmentManager.release();
            attachmentManager = null;
        }
    }

    public void showTab(int position, boolean forceUpdate) {
        // Throws on an out-of-range position; if the page's view is not created yet, the comment
        // input is moved on a later bind.
        final HomeStreamController item = items.get(position);
        if (item.isViewCreated()) {
            item.showCommentInput(container, sendButton, counterView, commentInput);
        } else {
            pendingPosition = position;
        }
        // With forceUpdate the other tabs keep their comment input.
        if (forceUpdate) {
            return;
        }
        for (int i = 0; i < items.size(); ++i) {
            if (i != position) {
                items.get(i).hideCommentInput();
            }
        }
    }

    public void dismissPopup() {
        if (attachmentManager != null && attachmentManager.isShowing()) {
            attachmentManager.dismiss();
        }
    }

    public void resumeTabs() {
        for (HomeStreamController item : items) {
            item.resetScrollPosition();
        }
    }

    public class WoymPageViewHolder extends RecyclerAdapterController.BindableViewHolder<HomeStreamController> {

        public WoymPageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(HomeStreamController item, int position) {
            item.inflateInto(
                    (ViewGroup) itemView,
                    inflater, attachmentManager, imageSize);

            // Consumes the deferred showTab request once this page's view exists.
            if (pendingPosition == position) {
                pendingPosition = -1;
                item.showCommentInput(container, sendButton, counterView, commentInput);
            }
        }
    }
}
