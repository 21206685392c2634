/*
 * Shows a paged, swipeable list of notification items. It sends NotificationsJob requests whose
 * action code selects the operation: 0 loads a page, 1 marks an item read, 2 dismisses one and 3
 * marks everything up to a time as read. Results come back through EventBus subscribers filtered
 * by requestId. Row taps route by push intent, activity type, image, update flag or profile. Row
 * actions update the adapter first and then send the request. The injected preference store and
 * app config must be set before onViewCreated, which reads them to get the user id and the
 * last-read time.
 */
package de.lorletec.ui.notifications;

import notification.ClearOlderNotificationsListener;
import notification.NotificationItem;

import app.config.NotificationHandlerBase;
import app.contract.AppConfig;
import app.deeplink.NotificationHelper;
import image.NotificationsProcessor;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.util.TimeUtils;

import popup.PopupMenuHelper;

import activity.request.NamedCountRequest;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.job.StringEvent;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.common.appupdate.AppUpdateController;
import de.lorletec.common.appupdate.AppUpdateUtils;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.databinding.FragmentNotificationsBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.image.GalleryResultHelper;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.core.api.ApiFactory;

import java.util.HashSet;
import java.util.List;

import swipe.SwipeTouchHelper;

import org.greenrobot.eventbus.ThreadMode;

import androidx.activity.result.ActivityResult;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a list of {@link NotificationItem} NOTE: Screen Name is <i>Notifications</i>
 */
public class NotificationsFragment extends BaseFragment<FragmentNotificationsBinding> {

    /**
     * Injected; used for the profile id, the pending-update check and clearing the update
     * notification.
     */
    protected PreferenceStore updateChecker;
    /**
     * Injected; supplies the notification last-received time read in onViewCreated.
     */
    protected AppConfig sessionManager;
    protected NotificationsAdapter adapter;
    /**
     * Created lazily on the first page load and reused by later requests.
     */
    private NotificationsProcessor loader;
    /**
     * Built in onViewCreated; it tracks the current page and hasMore, and triggers further page
     * loads on scroll.
     */
    private RecyclerAdapterController<NotificationItem, NotificationsAdapter.NotificationsViewHolder> paginator;

    /**
     * Sent with page requests and compared against the newest item's time in
     * showClearNotificationsDialog.
     */
    protected long lastReadTime;

    private String userId;

    private boolean featureEnabled;

    public HashSet<Integer> menuItemIds;
    private SwipeTouchHelper itemSwipeHelper;

    /**
     * Deletes the notifications older than the given time
     */
    public static void clearOlderNotifications(NotificationsFragment fragment, long before) {
        // Runs an action 3 request with the given cut-off time; it does nothing when the list is
        // empty.
        fragment.loadOlderNotifications(before);
    }

    @Override
    public String getScreenName() {
        return "Notifications";
    }

    /**
     * Loads the given page of notifications
     */
    protected void loadNotifications(int page) {
        // When the paginator refuses the page, no request is sent and the loading indicator stays
        // unchanged.
        if (!paginator.updatePage(page)) {
            return;
        }

        if (loader == null) {
            loader = new NotificationsProcessor(getContext(),
                    ApiFactory.baseUrl(getContext(), null), TimeUtils.dateTimeFormat);
        }

        showLoading();
        // Action 0 responses replace the paginator data in onGetNotificationsEvent.
        submitRequestOptionally(NotificationsJob.newParams(requestId)
                .setAction(0)
                .setLastReceived(lastReadTime)
                .setNotificationsProcessor(loader)
                .withId(userId)
                .loadPage(page)
                .build(), false);
    }

    private void loadFirstPage() {
        loadNotifications(1);
    }

    private void loadOlderNotifications(long before) {
        // An empty list has nothing to mark, so no request is sent.
        if (adapter.isEmpty2()) {
            return;
        }

        // On success, action 3 marks every adapter item as read.
        submitRequestOptionally(NotificationsJob.newParams(requestId)
                .setAction(3)
                .setLastReceived(before)
                .setNotificationsProcessor(loader)
                .withId(userId)
                .build(), false);
    }

    /**
     * Returns unread notifications or -1 if more pages to load
     */
    public int getUnreadCount() {
        // Returning -1 while pages remain keeps a partial count from being stored by the activity.
        if (paginator.hasMore) {
            // we loaded not all notifications
            return -1;
        }

        return adapter.countUnread();
    }

    public void showClearNotificationsDialog() {
        if (adapter.isEmpty2()) {
            return;
        }

        // The first item is taken as the newest, and its creation time becomes the clear cut-off.
        NotificationItem item = adapter.getItemAt(0);
        if (item == null) return;
        BaseModel model = item.model;
        if (model == null) return;
        long latest = model.getCreated().getTime();
        // Outside the German market, the dialog appears only when the newest item is older than
        // lastReadTime. For example, with lastReadTime 1000, latest 1200 returns here, while
        // latest 900 shows the dialog.
        if (!BaseApp.isGermanMarket() && latest >= lastReadTime) {
            return;
        }

        ConfirmationDialog.showFragment(getChildFragmentManager(),
                R.string.clear_all_notifications_confirmation, new ClearOlderNotificationsListener(this, latest));
    }

    @Override
    protected void setLoadingVisible(boolean isLoading) {
        // The swipe-refresh spinner doubles as the loading indicator.
        binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityMarkedAsRead(StringEvent e) {
        // The adapter null check covers events arriving before onViewCreated has built the
        // adapter.
        if (!EmptyUtils.isEmptyString(e.value) && adapter != null) {
            adapter.markReadByActivityId(e.value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        menuItemIds = new HashSet<>();
        menuItemIds.add(R.id.action_clear);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNotificationsEvent(NotificationsJob.NotificationsJobRequest val) {
        // Stops when the base check reports the event as handled.
        if (checkAndHandleValue(val, requestId)) {
            return;
        }

        // Action 1 and 2 responses need no handling here because the row was already updated
        // before the request was sent.
        switch (val.params.action) {
            case 0:
                paginator.replaceData((List) val.value, val.statusCode);
                break;
            case 3:
                adapter.markAllRead();
                break;
        }
    }

    /**
     * Item reported
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest val) {
        if (checkAndHandleValue(val, requestId)) {
            return;
        }

        Toast.makeText(getContext(), getString(R.string.content_reported), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.swipeRefresh.setColorSchemeResources(R.color.accent);
        // Pull-to-refresh reloads from page 1.
        binding.swipeRefresh.setOnRefreshListener(this::loadFirstPage);

        adapter = new NotificationsAdapter(getContext(),
                new NotificationsAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(NotificationItem item) {
                // A push notification's intent takes precedence over every other route.
                if (item.pushNotification != null) {
                    NotificationHelper.handleNotificationIntent(getActivity(), item.pushNotification.createIntent());
                } else {
                    if (item.model != null && item.activityType != null) {
                        // Types with a detail route return early; any other type falls through to
                        // the image, update or profile handling below.
                        switch (item.activityType) {
                            case UPLOAD:
                            case STATUS:
                            case GLOBAL_STATUS:
                            case COMMENT:
                                WOYMDetailActivity.openById(getActivity(), item.model.getId());
                                return;
                            case LIKE:
                            case SHARE:
                                // LIKE and SHARE open the target when one is set, otherwise the
                                // item's own id.
                                if (EmptyUtils.isEmptyString(item.model.getTargetId())) {
                                    WOYMDetailActivity.openById(getActivity(), item.model.getId());
                                } else {
                                    WOYMDetailActivity.openById(getActivity(), item.model.getTargetId());
                                }
                                return;
                            case TRAIN2GETHER:
                                // For TRAIN2GETHER, accept and decline open the profile, and
                                // pending is handed off with handleActivityResult as the callback.
                                // Any other status returns without doing anything.
                                String status = item.model.getStatus();
                                if ("accept".equals(status)) {
                                    BaseProfileActivity.openProfile(getActivity(), item.profile, userId);
                                } else if ("decline".equals(status)) {
                                    BaseProfileActivity.openProfile(getActivity(), item.profile, userId);
                                } else if ("pending".equals(status)) {
                                    NotificationHandlerBase.handleNotification(NotificationsFragment.this, item.model.getId(), item.profile, this::handleActivityResult);
                                }
                                return;
                            default:
                                break;
                        }
                    }

                    // show the image, start the app update or show the profile
                    if (item.image != null) {
                        new GalleryResultHelper.ImageGalleryBuilder(NotificationsFragment.this, 14)
                                .addImage(item.image)
                                .start();
                    } else if (item.updateAvailable) {
                        // This cast requires the host to be NotificationsActivity, or it throws
                        // ClassCastException. The update flag and the header row are cleared
                        // before the update controller starts.
                        NotificationsActivity act = (NotificationsActivity) NotificationsFragment.this.requireActivity();
                        updateChecker.clearUpdateNotification();
                        adapter.removeHeaderItem();
                        new AppUpdateController(act, updateChecker, act);
                    } else {
                        BaseProfileActivity.openProfile(getActivity(), item.profile, userId);
                    }
                }
            }

            @Override
            public void onPrimaryAction(NotificationItem item, int position) {
                // The primary swipe action marks the item read; finishing that action dismisses
                // the item.
                markAsRead(item, position);
            }

            @Override
            public void onPrimaryActionDone(NotificationItem item, int position) {
                dismissNotification(item, position);
            }

            @Override
            public void onSecondaryAction(View button, NotificationItem item, int position) {
                showOptionsMenu(button, item, position, false);
            }

            @Override
            public void onDismiss(NotificationItem item, int position) {
                // onDismiss reports the item rather than removing it.
                reportNotification(item, position);
            }

            @Override
            public void onItemLongClick(View v, NotificationItem item, int position) {
                showOptionsMenu(v, item, position, true);
            }

            // The result's action string is used as the new state, and EXTRA_SOURCE_ID identifies
            // which row to update.
            private void handleActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    if (result.getData().getAction() != null) {
                        String state = result.getData().getAction();
                        String id = result.getData().getStringExtra("EXTRA_SOURCE_ID");
                        adapter.updateStatus(getContext(), id, state);
                    }
                }
            }
        });

        // The update header row is added only when the preference store reports a pending update
        // against this value.
        featureEnabled = AppUpdateUtils.hasPendingUpdate(updateChecker, 342243800);
        if (featureEnabled) {
            adapter.addHeaderItem(getResources());
        }

        adapter.setHasStableIds(true);
        // The paginator wraps the adapter; later row changes go through paginator.adapter.
        paginator = new RecyclerAdapterController<>(binding.recyclerView, adapter, false);
        // On scroll, the paginator calls loadNotifications with the next page number.
        paginator.setScrollListener(this::loadNotifications);

        // Only left swipes are enabled, with a 0.4 threshold.
        itemSwipeHelper = new SwipeTouchHelper(.4f, new SwipeTouchHelper.SwipeCallback(0, ItemTouchHelper.LEFT));
        itemSwipeHelper.attachToRecyclerView(binding.recyclerView);

        // userId and lastReadTime must be set before the first load, because that request carries
        // both values.
        userId = updateChecker.getProfileId();
        lastReadTime = sessionManager.getProfileInfo().getNotificationLastReceivedTime();
        loadNotifications(1);
    }

    /**
     * Shows the long-clicked-item-menu
     */
    private void showOptionsMenu(View view, NotificationItem item, int position, boolean longClick) {
        // popupShowing is cleared only in onPopupDismissed, so a second tap is ignored while a
        // menu is open.
        if (popupShowing) {
            // only show one popup at a time
            return;
        }
        popupShowing = true;
        PopupMenuHelper popup = new PopupMenuHelper(requireContext(), view);

        // add the items
        if (longClick && !item.read) {
            popup.addItem(0, getString(R.string.mark_as_read_action), R.drawable.ic_done_24dp_white);
        }
        popup.addItem(1, getString(R.string.delete_notification), R.drawable.ic_close_white_24dp);
        popup.addItem(2, getString(R.string.report_spam), R.drawable.ic_flag_notification_24dp);

        popup.setOnItemClickListener(menuItem -> onMenuItemSelected(item, position, menuItem));

        popup.setOnDismissListener(p -> onPopupDismissed(p));

        // Showing the popup menu
        popup.show();
    }

    /**
     * Guard flag shared by showOptionsMenu and onPopupDismissed.
     */
    private boolean popupShowing;

    private boolean onMenuItemSelected(NotificationItem item, int position, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 0:
                markAsRead(item, position);
                break;
            case 1:
                dismissNotification(item, position);
                break;
            case 2:
                reportNotification(item, position);
                break;
        }
        // It always returns false, whatever item was chosen.
        return false;
    }

    private void onPopupDismissed(PopupMenu popup) {
        // Resets the swipe helper so the row returns to its normal position once the menu closes.
        itemSwipeHelper.reset();
        popupShowing = false;
    }

    private void markAsRead(NotificationItem item, int position) {
        if (item == null) {
            return;
        }
        BaseIdModel model = item.model;
        // Items without a server id cannot be sent, so they are left unchanged.
        if (model == null || EmptyUtils.isEmptyString(model._id)) {
            return;
        }

        // The row is redrawn as read before the action 1 request is sent, without waiting for the
        // response.
        item.read = true;
        paginator.adapter.notifyItemChanged(position);

        // Send request to mark a notification as read
        submitRequestOptionally(NotificationsJob.newParams(requestId)
                .setAction(1)
                .withId(item.model._id).build(), false);
    }

    private void dismissNotification(NotificationItem item, int position) {
        if (item == null) {
            return;
        }
        BaseIdModel model = item.model;
        if (model == null || EmptyUtils.isEmptyString(model._id)) {
            return;
        }

        // The row is removed before the action 2 request is sent. The response is not used to
        // restore it.
        paginator.adapter.removeAt(position);

        // send request to dismiss a notification
        submitRequestOptionally(NotificationsJob.newParams(requestId)
                .setAction(2)
                .withId(item.model._id).build(), false);

    }

    private void reportNotification(NotificationItem item, int position) {
        if (item == null || item.model == null) {
            return;
        }
        // Uses report type 3; the result arrives as a NamedCountRequest in onReportPostEvent,
        // which shows a toast.
        ReportContentJob.showReportDialog(getActivity(), item.model.getId(), 3,
                requestDispatcher, requestId);
    }
}
