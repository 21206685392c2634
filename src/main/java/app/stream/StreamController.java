package app.stream;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.AppConfig;
import app.autoplay.AutoplayController;
import app.contract.UserProfile2;
import app.core.callback.ValueStore;
import app.image.ActivityActions;
import app.image.ApiDateFormatter;
import app.image.DateFormatter;
import app.image.ShareIntents;
import app.image.ShareTextBuilder;
import app.injection.AdapterBinder;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.model2.Grid;
import app.prefs.PreferenceStore;
import app.upload2.StreamType;
import app.util.ActivityAdapter;
import app.util.EmptyUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.activity.ActivityDeleteJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.activity.SavedActivitiesJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.model.common.Image;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.image.GalleryResultHelper;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.view.CommentAndImageEditText;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.woym.model.WOYM;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A paged list of stream items (a feed or the comments of a target) with its comment composer.
 * The host's {@link StreamCallbacks} make the adapter and the job that loads a page; the results
 * come back on the event bus tagged with {@link #instanceId}. The controller also answers the
 * adapter's item actions: like, comment, save, delete, report, open.
 */
public class StreamController implements StreamAdapter.ActionListener {

    EventBus eventBus;
    JobManager jobQueue;
    PreferenceStore accessChecker;
    AppConfig session;
    ValueStore mediaStore;
    public ApiDateFormatter currentUser;

    /** The tag of the page and comment jobs this controller waits for. */
    public final String instanceId = UUID.randomUUID().toString();
    /** Likes, saves and deletes run under their own tag, so their results are not taken as pages. */
    private final String actionTag = instanceId + ":action";

    public StreamAdapter itemAdapter;
    public RecyclerAdapterController<StreamItem, RecyclerAdapterController.BaseViewHolder> pagingAdapter;
    public Grid imageSizes;
    public int pageSize;
    public boolean gridMode;
    /** The kind of stream shown, and the kind the shown details came from. */
    public final int streamType;
    public final int sourceStreamType;
    /** Set when a comment was added or removed, so the host can pass the change on. */
    public boolean dataChanged;

    private final Activity activity;
    private final Fragment fragment;
    private final FragmentManager fragmentManager;
    private final StreamCallbacks callbacks;
    private final UserProfile profile;
    private final String ownerId;
    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private final boolean allowCompose;
    private final boolean commentsEnabled;
    private final boolean autoLoad;
    private final StreamType commentType;
    private final ActivityAdapter formatter;

    private ContentCategory kind;
    private String targetId;
    private CommentAndImageEditText composer;
    private StreamItem replyTo;
    /** The item whose Share was tapped, until the share's result comes back. */
    private StreamItem sharedItem;
    private int loadedPages;
    private boolean displayed = true;
    private boolean scrollListenerPaused;
    private boolean released;
    /** The host puts the items in itself; the controller requests no first page. */
    private final boolean preload;

    StreamController(StreamBuilder b) {
        this.activity = b.activity;
        this.fragment = b.fragment;
        this.fragmentManager = b.fragmentManager != null ? b.fragmentManager
                : activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
        this.callbacks = b.callbacks;
        this.ownerId = b.ownerId;
        this.recyclerView = b.recyclerView;
        this.refreshLayout = b.refreshLayout;
        this.pageSize = b.pageSize;
        this.allowCompose = b.allowCompose;
        this.commentsEnabled = b.commentsEnabled;
        this.autoLoad = b.autoLoad;
        this.commentType = b.commentType;
        this.kind = b.kind;
        this.targetId = b.targetId;
        this.imageSizes = b.imageSizes != null ? b.imageSizes : new Grid(null);
        this.streamType = b.streamType;
        this.sourceStreamType = b.sourceStreamType;
        this.formatter = new ActivityAdapter(activity);
        AdapterBinder.inject(this, activity);
        this.profile = b.profile != null ? b.profile : b.sessionSource != null ? b.sessionSource.getUserSettings() : null;

        itemAdapter = callbacks.createAdapter(activity, accessChecker, this, this, profile);
        itemAdapter.compactMode = itemAdapter.compactMode || b.compact;
        if (b.player != null) {
            itemAdapter.setHeaderAd(b.player);
            itemAdapter.setAutoplayEnabled(b.autoplay);
        }
        if (b.displayMode != 0) {
            itemAdapter.setGridMode(b.displayMode);
        }
        recyclerView.setNestedScrollingEnabled(b.nestedScrolling);
        pagingAdapter = new RecyclerAdapterController<>(recyclerView, itemAdapter, false, true, createLayoutManager());
        pagingAdapter.setScrollListener(page -> {
            if (autoLoad && !scrollListenerPaused) {
                loadPage(page);
            }
        });
        if (b.startPage > 0) {
            pagingAdapter.setPage(b.startPage);
        }
        this.preload = b.preload;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::loadFirstPage);
            refreshLayout.setEnabled(b.autoRefresh);
        }
        CommentAndImageEditText footer = findComposer(b.footerView);
        if (footer != null) {
            bindComposer(null, null, null, footer);
            composer.setVisibility(b.showFooter && allowCompose ? View.VISIBLE : View.GONE);
            if (b.rootContainer != null) {
                composer.setAnchorView(b.rootContainer);
            }
        }
        if (b.headerView != null) {
            b.headerView.setVisibility(b.headerVisible ? View.VISIBLE : View.GONE);
        }
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * The footer itself, or the composer that it holds (a screen may hand the composer's container).
     */
    private static CommentAndImageEditText findComposer(View footer) {
        if (footer instanceof CommentAndImageEditText) {
            return (CommentAndImageEditText) footer;
        }
        if (footer instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) footer).getChildCount(); i++) {
                CommentAndImageEditText found = findComposer(((ViewGroup) footer).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return gridMode ? new GridLayoutManager(activity, 3) : new LinearLayoutManager(activity);
    }

    // region loading

    /**
     * Requests the given page from the host's job; page 1 starts the list over.
     */
    public void loadPage(int page) {
        if (released || (page == 1 && callbacks.isRefreshBlocked())) {
            stopRefreshing();
            return;
        }
        if (page > 1 && !pagingAdapter.updatePage(page)) {
            return;
        }
        if (page == 1) {
            pagingAdapter.updatePage(1);
        }
        Job job = callbacks.getLoadDataJob(page == 1, instanceId, kind, targetId, imageSizes, page, pageSize);
        if (job != null) {
            jobQueue.addJobInBackground(job);
        } else {
            stopRefreshing();
        }
    }

    public void loadFirstPage() {
        if (preload) {
            stopRefreshing();
            return;
        }
        loadPage(1);
    }

    public boolean canLoadMore() {
        return pagingAdapter.hasMore;
    }

    public boolean isLoadMoreEnabled() {
        return pagingAdapter.isLoadMoreEnabled();
    }

    public int getLoadedCount() {
        return loadedPages;
    }

    public boolean isAdapterEmpty() {
        return itemAdapter.isEmpty2();
    }

    public ActivityAdapter getFormatter() {
        return formatter;
    }

    public void runJob(AuthenticatedJob job) {
        jobQueue.addJobInBackground(job);
    }

    /**
     * A new target for the list, loaded from its first page.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSource(ContentCategory kind, String targetId, StreamItem replyTo) {
        this.kind = kind;
        this.targetId = targetId;
        this.replyTo = replyTo;
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        itemAdapter.setGridMode(gridMode ? 3 : 0);
        pagingAdapter.setLayoutManager(createLayoutManager());
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(displayed);
        }
    }

    public void toggleScrollListener(boolean paused) {
        this.scrollListenerPaused = paused;
    }

    /**
     * Answers of this controller's jobs: a page of items (stream items, or activities to turn into
     * items), or a posted comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamResult(ResultHolder<?> event) {
        if (released || !instanceId.equals(event.message)) {
            return;
        }
        stopRefreshing();
        if (event.showError(activity)) {
            callbacks.onLoadFinished();
            return;
        }
        if (event.value instanceof UserActivity) {
            addComment((UserActivity) event.value);
        } else if (event.value instanceof HashMap) {
            // the comments of the loaded items, by parent
            itemAdapter.attachCommentGroups((HashMap<String, ArrayList<StreamItem>>) event.value);
        } else if (event.value instanceof List) {
            int page = event.statusCode == null ? 1 : event.statusCode;
            List<StreamItem> items = toItems((List<?>) event.value);
            updateItems(items, page == 1);
            loadedPages = page;
            callbacks.onCommentsLoaded(new ArrayList<>(items), page);
            callbacks.onLoadFinished();
        }
    }

    private List<StreamItem> toItems(List<?> values) {
        List<StreamItem> items = new ArrayList<>();
        List<UserActivity> activities = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof StreamItem) {
                items.add((StreamItem) value);
            } else if (value instanceof UserActivity) {
                activities.add((UserActivity) value);
            }
        }
        if (!activities.isEmpty()) {
            items.addAll(callbacks.convertToItems(activities, currentUser, imageSizes, formatter));
        }
        return items;
    }

    /**
     * Puts the loaded items in: in place of the list for the first page, else after it.
     */
    public void updateItems(List<StreamItem> items, boolean replace) {
        if (replace) {
            itemAdapter.setItems(items);
            callbacks.onAttached();
        } else {
            itemAdapter.addItems(items, true);
        }
        pagingAdapter.hasMore = items.size() >= pageSize;
        pagingAdapter.setLoadMoreEnabled(pagingAdapter.hasMore);
    }

    public void resetAdapter() {
        itemAdapter.setItems(new ArrayList<>());
        loadedPages = 0;
    }

    /**
     * Loads the comments of each of the given activities.
     */
    public void requestCommentsOf(List<UserActivity> activities) {
        if (EmptyUtils.isEmptyCollection(activities)) {
            return;
        }
        for (UserActivity activity : activities) {
            jobQueue.addJobInBackground(new ActivityListJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, activity.getId(), ObjectType.COMMENTS), 1, pageSize, instanceId));
        }
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    // endregion

    // region items

    /**
     * A post created elsewhere, shown on top of the list.
     */
    public void addActivity(UserActivity activity, WOYM woym) {
        if (activity == null) {
            return;
        }
        StreamItem item = new StreamItem(activity, profile, currentUser, false, imageSizes, formatter);
        if (woym != null) {
            item.editMode = false;
        }
        itemAdapter.addItem(item, true);
        recyclerView.scrollToPosition(0);
    }

    private void addComment(UserActivity comment) {
        StreamItem item = new StreamItem(comment, profile, currentUser, imageSizes);
        item.isComment = true;
        if (replyTo != null && !replyTo.isComment) {
            itemAdapter.addCommentToParent(item, item, true);
        } else {
            itemAdapter.addItem(item, true);
        }
        dataChanged = true;
        callbacks.onItemChanged(item);
    }

    /**
     * Takes the item and its comments out of the list and deletes it on the server.
     */
    public static void removeStreamItem(StreamController owner, StreamItem item) {
        owner.jobQueue.addJobInBackground(new ActivityDeleteJob(new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, item.id), owner.actionTag));
        owner.itemAdapter.removeItem(item);
        owner.dataChanged = true;
    }

    /**
     * Scrolls to the item and opens the composer on it when a reply is wanted.
     */
    public void highlightItem(String id, boolean reply) {
        int position = itemAdapter.getPositionByKey(id);
        if (position < 0) {
            return;
        }
        recyclerView.scrollToPosition(position);
        if (reply) {
            openComposer(itemAdapter.getItemAt(position));
        }
    }

    /**
     * From now on every change of the list marks it as changed.
     */
    public void observeAdapterChanges() {
        itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataChanged = true;
            }
        });
    }

    public void openDetails(StreamItem item, int position) {
        if (item != null && !EmptyUtils.isEmptyString(item.id)) {
            WOYMDetailActivity.openById(activity, item.isComment && item.parentId != null ? item.parentId : item.id);
        }
    }

    // endregion

    // region composer

    /**
     * Uses the given input as the composer. The host's root, send button and image counter that
     * come with it (WoymPagerAdapter looks them up in its root) belong to the input, which handles
     * them itself.
     */
    public void bindComposer(ViewGroup container, ImageButton sendButton, TextView imageCounter, CommentAndImageEditText commentView) {
        this.composer = commentView;
        composer.setOnSendClickListener(new CommentAndImageEditText.ImageSendListener() {
            @Override
            public void onSend(String comment, Image image) {
                sendComment(comment, image);
            }

            @Override
            public boolean isBusy() {
                return false;
            }

            @Override
            public void onCancel() {
                replyTo = null;
                callbacks.onComposerDismissed();
            }
        });
    }

    public void setupComposer(View anchor) {
        if (composer != null) {
            composer.setAnchorView(anchor);
        }
    }

    private void openComposer(StreamItem item) {
        if (composer == null || !allowCompose || !commentsEnabled) {
            return;
        }
        replyTo = item;
        composer.setVisibility(View.VISIBLE);
        composer.focusAndShow();
        callbacks.onComposerOpened();
    }

    private void sendComment(String comment, Image image) {
        String target = replyTo != null ? replyTo.id : targetId;
        ContentCategory category = replyTo != null ? ContentCategory.ACTIVITY : kind;
        if (EmptyUtils.isEmptyString(target) || category == null) {
            return;
        }
        if (image != null) {
            // The upload posts the comment with its picture once the picture is stored.
            BaseUploadService.newBuilder(instanceId).image(image).type(commentType)
                    .title(category.getName()).id(target).description(comment).start(activity);
        } else if (!EmptyUtils.isEmptyString(comment)) {
            jobQueue.addJobInBackground(new ActivityPostJob(category, target, ObjectType.COMMENT, (Object) comment, instanceId));
        }
        composer.reset();
        callbacks.onComposerReset();
    }

    /**
     * Closes the composer when it is open; true when it was.
     */
    public boolean closeComposerIfVisible() {
        if (composer == null || composer.getVisibility() != View.VISIBLE) {
            return false;
        }
        composer.cancel();
        return true;
    }

    /**
     * The home (up) button first closes an open composer; else the screen handles it.
     */
    public boolean onHomeItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home && closeComposerIfVisible();
    }

    /**
     * The result of the share sheet that a post's Share opened (213): the share is posted, through
     * the editor or as recorded for another app, and the post's share count raised. The composer
     * picks its pictures itself.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 213 || sharedItem == null) {
            return false;
        }
        StreamItem item = sharedItem;
        sharedItem = null;
        int result = ShareIntents.handleActivityResult(activity, eventBus, requestCode, data, ContentCategory.ACTIVITY, item.id, actionTag, jobQueue);
        if (accessChecker.isLoggedIn() && (result == 1 || result == 2 || result == 3)) {
            item.isShared = true;
            item.sharesCount++;
            item.setCommentsSharesCount();
            itemAdapter.notifyItemChanged(itemAdapter.getPositionByKey(item.id));
        }
        return true;
    }

    // endregion

    // region lifecycle

    public void cleanup(boolean detachAdapter) {
        released = true;
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (detachAdapter) {
            recyclerView.setAdapter(null);
        }
    }

    public void destroy() {
        cleanup(true);
        itemAdapter.releasePlayer();
    }

    // endregion

    // region item actions

    @Override
    public void onMenuClick(View view, StreamItem item) {
        PopupMenu popup = new PopupMenu(activity, view);
        if (callbacks.canDeleteItem(item, ownerId)) {
            popup.getMenu().add(0, 1, 0, R.string.delete_comment);
        }
        popup.getMenu().add(0, 2, 1, R.string.report_message);
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == 1 && fragmentManager != null) {
                ConfirmationDialog.showFragment(fragmentManager, R.string.delete_dialog_message, new ItemActionListener(this, item));
            } else if (menuItem.getItemId() == 2) {
                ReportContentJob.showReportDialog(activity, item.id, 0, jobQueue, actionTag);
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void onUserClick(View view, StreamItem item) {
        if (!EmptyUtils.isEmptyString(item.userId)) {
            BaseProfileActivity.openProfileById(activity, item.userId);
        }
    }

    @Override
    public boolean onMediaClick(View view, StreamItem item) {
        if (item.image == null) {
            return false;
        }
        new GalleryResultHelper.ImageGalleryBuilder(activity).addImage(item.image).start();
        return true;
    }

    /**
     * The header row (no item) first asks the host to open its own editor.
     */
    @Override
    public void onAddClick(View view, StreamItem item) {
        if (item == null && callbacks.canHandleBack(activity)) {
            return;
        }
        openComposer(item);
    }

    @Override
    public boolean onItemClick(View view, StreamItem item, int position) {
        if (item == null) {
            return false;
        }
        if (callbacks.onItemTapped(view, item, position)) {
            return true;
        }
        if (item.isComment) {
            openComposer(item);
        } else {
            openDetails(item, position);
        }
        return true;
    }

    @Override
    public void onSaveClick(StreamItem item) {
        boolean saved = !item.isSaved;
        jobQueue.addJobInBackground(new SavedActivitiesJob(item.id, saved ? 1 : 2, imageSizes, 0, 0, actionTag));
        itemAdapter.setSavedState(item.id, saved);
    }

    @Override
    public void onPhotomissionClick(StreamItem item) {
        openDetails(item, -1);
    }

    @Override
    public void onCommentClick(View view, StreamItem item, boolean flag) {
        openComposer(item);
    }

    @Override
    public void onLikeClick(View view, StreamItem item) {
        ActivityApi.ActivityRequest request = new ActivityApi.ActivityRequest(ContentCategory.ACTIVITY, item.id, ObjectType.LIKE);
        jobQueue.addJobInBackground(item.isLiked ? new ActivityDeleteJob(request, actionTag) : new ActivityPostJob(request, actionTag));
        item.isLiked = !item.isLiked;
        item.likes = Math.max(0, item.likes + (item.isLiked ? 1 : -1));
        itemAdapter.notifyItemChanged(itemAdapter.getPositionByKey(item.id));
    }

    /**
     * A post goes to the share sheet with its link, as ActivityActions shares an activity; other
     * items open their details.
     */
    @Override
    public void onShareClick(View view, StreamItem item) {
        if (item.mSource instanceof UserActivity) {
            sharedItem = item;
            new ActivityActions(jobQueue, new ShareTextBuilder(activity, accessChecker))
                    .shareActivity(activity, session.getProjectData(), (UserActivity) item.mSource, accessChecker.isLoggedIn());
        } else {
            openDetails(item, -1);
        }
    }

    @Override
    public void onItemAction(StreamItem item) {
        callbacks.onItemChanged(item);
    }

    @Override
    public void onScrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onPhotomissionUserClick(StreamItem item) {
        onUserClick(null, item);
    }

    // endregion

    /**
     * What the host decides for its list: the adapter, the job for a page and the conversion of
     * loaded activities, and what happens around the composer and back.
     */
    public abstract static class StreamCallbacks {

        public abstract StreamAdapter createAdapter(Activity activity, PreferenceStore prefs, StreamController controller,
                                                    StreamAdapter.ActionListener listener, UserProfile profile);

        /**
         * By default a page of the comments of the target.
         */
        public AuthenticatedJob getLoadDataJob(boolean firstPage, String eventId, ContentCategory kind, String targetId,
                                               Grid imageSizes, Integer page, Integer pageSize) {
            if (kind == null || EmptyUtils.isEmptyString(targetId)) {
                return null;
            }
            return new ActivityListJob(new ActivityApi.ActivityRequest(kind, targetId, ObjectType.COMMENTS), page, pageSize, eventId);
        }

        public List<StreamItem> convertToItems(List<UserActivity> activities, DateFormatter formatter, Grid imageSizes, ActivityAdapter dateAdapter) {
            return StreamItem.fromList(activities, formatter, true, imageSizes.dimensions, 0, dateAdapter);
        }

        public boolean canDeleteItem(StreamItem item, String ownerId) {
            return ownerId != null && ownerId.equals(item.userId);
        }

        public boolean isRefreshBlocked() {
            return false;
        }

        /**
         * The header row was tapped: true when the host opened its editor for a new item.
         */
        public boolean canHandleBack(Activity activity) {
            return false;
        }

        public void onItemChanged(StreamItem item) {
        }

        /**
         * After a page came in, or failed.
         */
        public void onLoadFinished() {
        }

        /**
         * The items of a page that came in, with its page number (1: the first).
         */
        public void onCommentsLoaded(ArrayList<StreamItem> items, int page) {
        }

        /**
         * Asked first when an item is tapped; true when the screen opened it itself.
         */
        public boolean onItemTapped(View view, StreamItem item, int position) {
            return false;
        }

        /**
         * After the list took in its first items (a first page, or the items the host put in).
         */
        public void onAttached() {
        }

        public void onComposerOpened() {
        }

        public void onComposerReset() {
        }

        public void onComposerDismissed() {
        }
    }

    /**
     * A screen that shows a stream.
     */
    public interface StreamHost {
        ViewGroup getRootContainer();
    }

    public static class StreamBuilder {
        private final Activity activity;
        private final Fragment fragment;
        private FragmentManager fragmentManager;
        private StreamCallbacks callbacks;
        private UserProfile profile;
        private AppConfig sessionSource;
        private String ownerId;
        private RecyclerView recyclerView;
        private SwipeRefreshLayout refreshLayout;
        private View footerView;
        private View headerView;
        private int pageSize = 20;
        private boolean allowCompose = true;
        private boolean commentsEnabled = true;
        private boolean autoLoad = true;
        private boolean showFooter = true;
        private boolean headerVisible = true;
        private boolean compact;
        private StreamType commentType = StreamType.ACTIVITY_COMMENT;
        private ContentCategory kind;
        private String targetId;
        private Grid imageSizes;
        private ViewGroup rootContainer;
        private boolean nestedScrolling = true;
        private AutoplayController player;
        private boolean autoplay;
        private int displayMode;
        private int streamType;
        private int sourceStreamType;
        private int startPage;
        private boolean autoRefresh = true;
        private boolean preload;

        public StreamBuilder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public StreamBuilder(Fragment fragment) {
            this.activity = fragment.requireActivity();
            this.fragment = fragment;
            this.fragmentManager = fragment.getChildFragmentManager();
        }

        public StreamBuilder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public StreamBuilder setSession(UserProfile2 profile) {
            this.profile = (UserProfile) profile;
            return this;
        }

        /**
         * The current user comes from the app's session.
         */
        public StreamBuilder setSessionFrom(AppConfig config) {
            this.sessionSource = config;
            return this;
        }

        public StreamBuilder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }

        public StreamBuilder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public StreamBuilder setRecyclerViewAndRefresh(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
            return this;
        }

        public StreamBuilder setRefreshLayout(SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        /**
         * The view under which the composer's emoji popup is anchored.
         */
        public StreamBuilder setRootContainer(ViewGroup rootContainer) {
            this.rootContainer = rootContainer;
            return this;
        }

        /**
         * Whether the list scrolls together with the views around it.
         */
        public StreamBuilder setShowHeaderFlag(boolean nestedScrolling) {
            this.nestedScrolling = nestedScrolling;
            return this;
        }

        /**
         * What plays the stream's videos, and whether they play by themselves.
         */
        public StreamBuilder setHeader(AutoplayController player, boolean autoplay) {
            this.player = player;
            this.autoplay = autoplay;
            return this;
        }

        /**
         * The list layout: 1 grid, 2 staged grid, else list.
         */
        public StreamBuilder setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        /**
         * The kind of stream shown (global, profile, location, details...).
         */
        public StreamBuilder setSecondaryMode(int streamType) {
            this.streamType = streamType;
            return this;
        }

        /**
         * The kind of stream the shown details came from.
         */
        public StreamBuilder setOffset(int sourceStreamType) {
            this.sourceStreamType = sourceStreamType;
            return this;
        }

        /**
         * The comment composer.
         */
        public StreamBuilder setFooterView(View footerView) {
            this.footerView = footerView;
            return this;
        }

        public StreamBuilder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        public StreamBuilder setHeaderVisible(boolean headerVisible) {
            this.headerVisible = headerVisible;
            return this;
        }

        public StreamBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Paging goes on after the given page (e.g. the pages the host already holds).
         */
        public StreamBuilder setStartPage(int startPage) {
            this.startPage = startPage;
            return this;
        }

        /**
         * Whether the list may be reloaded by pulling it down.
         */
        public StreamBuilder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        /**
         * The host puts the whole list in itself (e.g. a day's fixed items); no page is requested.
         */
        public StreamBuilder setPreload() {
            this.preload = true;
            return this;
        }

        public StreamBuilder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public StreamBuilder setAllowCompose(boolean allowCompose) {
            this.allowCompose = allowCompose;
            return this;
        }

        public StreamBuilder setCommentsEnabled(boolean commentsEnabled) {
            this.commentsEnabled = commentsEnabled;
            return this;
        }

        public StreamBuilder setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
            return this;
        }

        public StreamBuilder setCompact(boolean compact) {
            this.compact = compact;
            return this;
        }

        public StreamBuilder setCommentType(StreamType commentType) {
            this.commentType = commentType;
            return this;
        }

        public StreamBuilder setTargetWithKind(String targetId, ContentCategory kind) {
            this.targetId = targetId;
            this.kind = kind;
            return this;
        }

        public StreamBuilder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public StreamBuilder setKind(ContentCategory kind) {
            this.kind = kind;
            return this;
        }

        public StreamBuilder setImageSizes(Grid imageSizes) {
            this.imageSizes = imageSizes;
            return this;
        }

        public StreamBuilder setListener(StreamCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public StreamController build() {
            return new StreamController(this);
        }
    }
}
