/*
 * Shows the current user's conversations in a paged RecyclerView and keeps the list current from
 * two sources. One is background jobs queued on requestDispatcher, whose results arrive as
 * EventBus events in the @Subscribe methods. The other is PusherService callbacks, registered in
 * onStart and removed in onStop. onCreate reads the profile id, and onViewCreated builds the
 * adapter and pagination that the handlers and listeners rely on. A per-row options dialog queues
 * mute, leave, block and unblock jobs, and their results update the adapter in place. Subclasses
 * can override applyRefreshColors and loadPoi, which run at the end of onViewCreated.
 */
package de.lorletec.ui.messages;

import app.contract.AppConfig;

import app.image.ConversationUtils;

import app.model3.OnlineStatus;

import app.prefs.PreferenceStore;

import app.pusher.PusherService;

import app.util.EmptyUtils;

import adapters2.RecyclerAdapterController;

import activity.request.ActivityDetailRequest;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationListJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.FragmentMessagesBinding;
import de.lorletec.model.courses.TitleValueImpl;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.dialog.ListDialogFragment;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.profile.BaseProfileActivity;

import conversation.ConversationUpdateRequest;
import conversation.ConversationPageRequest;
import conversation.ConversationMessageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import swipe.SwipeTouchHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List of conversations
 */
public class ConversationListFragment extends BaseFragment<FragmentMessagesBinding> {
    /**
     * Injected through ConversationFragmentSetters; supplies the theme colour, profile info and
     * the blocked-user check used in onViewCreated and the options dialog.
     */
    AppConfig userManager;
    /**
     * Injected; read once in onCreate for the current profile id, so it must be set before
     * onCreate runs.
     */
    PreferenceStore userSession;
    /**
     * Injected; listeners are attached to it in onStart and it is told about fetched activities in
     * onGetActivityByIdEvent, so it must be set before the fragment starts.
     */
    PusherService chatService;


    /**
     * Created in onViewCreated and null before then, which is why the push listeners check it
     * before using it.
     */
    private ConversationAdapter adapter;

    private RecyclerAdapterController<Conversation, ConversationAdapter.ConversationViewHolder> pagination;

    /**
     * True while the options dialog is shown, so a second long-press cannot open another; both
     * dialog exits clear it.
     */
    private boolean optionsOpen;

    private SwipeTouchHelper swipeHelper;


    /**
     * Current profile id, used to pick out the other member of a conversation and to detect that
     * the user is its only remaining member.
     */
    private String currentUserId;

    /**
     * Random per fragment instance and passed to every queued job; PoiMessagesFragment passes it
     * on to the POI response check.
     */
    protected String requestTag = UUID.randomUUID().toString();
    /**
     * Online-status pushes are dropped once the fragment is gone or the adapter is missing or
     * paused; otherwise the member's status is applied on the UI thread.
     */
    private PusherService.ProfileStatusListener messageListener = new PusherService.ProfileStatusListener() {
        @Override
        public void onStatusChanged(String profileId, OnlineStatus status) {
            if (isDetachedOrFinishing()) return;
            if (adapter != null && !adapter.isPaused()) {
                runOnUiThreadSafe(() -> applyStatus(profileId, status));
            }
        }

        private void applyStatus(String profileId, OnlineStatus status) {
            adapter.updateMemberStatus(profileId, status);
        }
    };
    /**
     * Kick and delete pushes remove the row on the UI thread, under the same guards as the status
     * listener. An update push only queues a ConversationLoadJob, and its result replaces the row
     * in onGetConversationEvent.
     */
    private PusherService.ConversationListener conversationListener = new PusherService.ConversationListener() {
        @Override
        public void onConversationKicked(String conversationId) {
            if (isDetachedOrFinishing()) return;
            if (adapter != null && !adapter.isPaused()) {
                runOnUiThreadSafe(() -> removeAfterKick(conversationId));
            }
        }

        @Override
        public void onConversationDeleted(String conversationId) {
            if (isDetachedOrFinishing()) return;
            if (adapter != null && !adapter.isPaused()) {
                runOnUiThreadSafe(() -> removeAfterDelete(conversationId));
            }
        }

        @Override
        public void onConversationUpdated(String conversationId) {
            if (isDetachedOrFinishing()) return;
            requestConversation(conversationId);
        }

        private void removeAfterKick(String conversationId) {
            adapter.removeConversation(conversationId);
        }

        private void removeAfterDelete(String conversationId) {
            adapter.removeConversation(conversationId);
        }
    };

    /**
     * Queues a BlockUserJob for the member other than the current user; the dialog's block entry
     * calls this. Nothing is queued when findOtherProfile returns null.
     */
    private void loadProfile(Conversation conversation) {
        BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), currentUserId);
        if (otherProfile != null) {
            requestDispatcher.addJobInBackground(new BlockUserJob(otherProfile.getId(), requestTag));
        }
    }

    /**
     * A push that carries the full activity is merged into its row directly; a push with only an
     * id makes the fragment fetch it, and the result comes back through onGetActivityByIdEvent.
     */
    private PusherService.MessageIncomingListener activityListener = new PusherService.MessageIncomingListener() {
        @Override
        public void onMessageIncoming(String activityId, UserActivity activity) {
            if (isDetachedOrFinishing()) return;
            runOnUiThreadSafe(() -> {
                int i;
                // applyActivity returns the index of the row it updated, or a negative value when
                // none matched; with no activity, no adapter or no match, page 1 is reloaded
                // instead.
                if (activity != null && adapter != null && (i = adapter.applyActivity(activity)) >= 0) {
                    refreshItemAt(i);
                    return;
                }
                reloadFirstPage();
            });
        }

        @Override
        public void onMessageIdIncoming(String channel, String activityId) {
            if (isDetachedOrFinishing()) return;
            // Before onViewCreated there is no list to update, so the id is dropped.
            if (adapter ==null) return;

            requestActivityById(activityId);
        }

        private void reloadFirstPage() {
            loadConversations(1);
        }

        // The updated row is reported as removed at i and inserted at 0, so the RecyclerView shows
        // it at the top; for i = 3, rows 0 to 2 shift down by one.
        private void refreshItemAt(int i) {
            adapter.notifyItemRemoved(i);
            adapter.notifyItemInserted(0);
        }
    };

    @Override
    public String getScreenName() {
        return "Messenger";
    }

    @Override
    protected void createBinding(final LayoutInflater inflater, final ViewGroup container) {
        binding = FragmentMessagesBinding.inflate(inflater, container, false);
    }

    public String getRequestTag() {
        return requestTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated menu supplies the add action handled in onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Depends on userSession having been injected before onCreate.
        currentUserId = userSession.getProfileId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chat_new, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Handles the response to requestActivityById. It has no thread mode, so adapter notifications
     * are posted through runOnUiThreadSafe; on a miss, page 1 is reloaded.
     */
    @Subscribe
    public void onGetActivityByIdEvent(ActivityDetailRequest rsp) {
        if (rsp.showErrorOnFragment(this)) return;

        int i = adapter.applyActivity(rsp.value);
        if (i >= 0) {
            runOnUiThreadSafe(() -> refreshItemAt(i));
        } else {
            runOnUiThreadSafe(() -> refreshList());
        }
        // The activity is marked received whether or not it matched a row.
        chatService.markReceived(rsp.value);
    }

    private void refreshItemAt(int i) {
        adapter.notifyItemRemoved(i);
        adapter.notifyItemInserted(0);
    }

    private void refreshList() {
        loadConversations(1);
    }

    /**
     * Result of the ConversationLoadJob queued from onConversationUpdated; the fresh conversation
     * replaces its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(ConversationUpdateRequest rsp) {
        if (rsp.showError(getContext())) return;

        adapter.replaceItem(rsp.value);
    }

    /**
     * Result of ConversationListJob, for the first page and for later pages. It hides both the
     * loading indicator set in loadConversations and the pull-to-refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationsEvent(ConversationPageRequest rsp) {
        if (rsp.showError(getContext())) return;

        // 16 is the same page size that loadConversations requests, so the two must change
        // together.
        pagination.replaceDataWithPage(rsp.value, rsp.statusCode, 16);
        setLoadingVisible(false);

        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Result of LeaveConversationJob; the row identified by rsp.value is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(ConversationMessageRequest rsp) {
        if (rsp.showError(getContext())) return;

        adapter.removeConversation(rsp.value);
    }

    /**
     * Result of MuteConversationJob; the returned muted flag is written to the row with that
     * conversation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteConversationEvent(MuteConversationJob.MuteConversationRequest rsp) {
        if (rsp.showError(getContext())) return;

        adapter.updateMuted(rsp.conversationId, rsp.value);
    }

    /**
     * The add action anchors a popup on the toolbar's add item, and the cast requires the host to
     * be a SingleFragmentActivityNew. The popup items use their string resource ids as item ids,
     * which handleNewChatMenu switches on. The super result is returned even when the add item was
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            BaseApp.getAppVariant();
            BaseApp.AppVariant druhr = BaseApp.AppVariant.druhr;
            View anchor = ((SingleFragmentActivityNew) getActivity()).getToolbar().findViewById(R.id.action_add);
            PopupMenu popup = new PopupMenu(getContext(), anchor);
            Menu menu = popup.getMenu();
            menu.add(Menu.NONE, R.string.conversation_popup_group, Menu.NONE, R.string.conversation_popup_group);
            menu.add(Menu.NONE, R.string.conversation_popup_live, Menu.NONE, R.string.conversation_popup_live);

            popup.setOnMenuItemClickListener(this::handleNewChatMenu);
            popup.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The boolean passed to ChatChooserDialogFragment is false for a group chat and true for a
     * live session; any other id returns false, so the click is not consumed.
     */
    private boolean handleNewChatMenu(final MenuItem item) {
        switch (item.getItemId()) {
            case R.string.conversation_popup_group: {
                ChatChooserDialogFragment.showNew(getChildFragmentManager(), currentUserId, false, "New Group Chat");
                return true;
            }
            case R.string.conversation_popup_live:
                ChatChooserDialogFragment.showNew(getChildFragmentManager(), currentUserId, true, "New Live-Session");
                return true;
        }
        return false;
    }

    /**
     * Every start reloads page 1 and registers the three push listeners; onStop removes the same
     * three, so pushes only reach the fragment while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadConversations(1);

        chatService.addConversationListener(conversationListener);
        chatService.addMessageIncomingListener(activityListener);
        chatService.addProfileStatusListener(messageListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        chatService.removeConversationListener(conversationListener);
        chatService.removeMessageIncomingListener(activityListener);
        chatService.removeProfileStatusListener(messageListener);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.app_name_messenger);

        // Rows use the session's primary colour when theming is on, otherwise the text_title
        // colour.
        int color = userManager.getSession().isThemeEnabled()
                ? userManager.getSession().getPrimaryColor()
                : ContextCompat.getColor(requireContext(), R.color.text_title);

        // The last argument is the per-row options callback, which receives the adapter position.
        adapter = new ConversationAdapter(getActivity(), currentUserId, userManager.getProfileInfo().hasAiProfiling(), color, this::showConversationOptions);
        pagination = new RecyclerAdapterController<>(binding.recyclerView, adapter);

        pagination.setOnItemClickListener(this::onConversationClick);
        pagination.removeItemAnimator();
        // Endless scrolling calls onLoadMore with the next page number.
        pagination.setEndlessScrollListener(5, this::onLoadMore);

        binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);
        // The swipe helper is reset whenever the options dialog closes, in
        // showConversationOptions.
        swipeHelper = new SwipeTouchHelper(0.4f, new SwipeTouchHelper.Directions(0, 4));
        swipeHelper.attachToRecyclerView(binding.recyclerView);
        // Subclass hooks run last, once the binding, adapter and pagination exist.
        applyRefreshColors();
        loadPoi();
    }

    /**
     * Colours the pull-to-refresh spinner (PoiMessagesFragment follows the theme).
     */
    protected void applyRefreshColors() {
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1);
    }

    /**
     * Loads the gym's trainer chat entry; only PoiMessagesFragment has one.
     */
    protected void loadPoi() {
    }

    /**
     * Video calls open VideoChat. Bot chats open ChatActivity with the conversation's POI id and
     * initial message. Every other conversation opens ChatActivity directly from the conversation.
     */
    private void onConversationClick(Conversation conversation, int position, View view, RecyclerView.ViewHolder holder) {
        if (conversation.is_video_call) {
            VideoChat.startWithConversation(getActivity(), conversation);
        } else {
            if (conversation.isBotChat) {
                new ChatActivity.LaunchBuilder(this)
                        .withPoiDetails(conversation.getPoiId(), conversation.initialMessage, "fn | Ailean", true, true)
                        .start();
            } else {
                new ChatActivity.LaunchBuilder(this)
                        .fromConversation(conversation)
                        .start();
            }
        }
    }

    /**
     * When pagination.updatePage rejects the page, load-more is re-enabled and nothing is fetched;
     * otherwise the page is requested and lands in onGetConversationsEvent.
     */
    private void onLoadMore(int page) {
        if (!pagination.updatePage(page)) {
            pagination.setLoadMoreEnabled(true);
            return;
        }
        loadConversations(page);
    }

    private void onRefreshRequested() {
        loadConversations(1);
    }


    /**
     * Passes true to LeaveConversationJob only when the current user is the sole member. Members
     * [me] give true; [me, other], an empty list or null give false.
     */
    private void requestLeaveConversation(Conversation conversation) {
        boolean last = false;
        List<Profile> memberProfiles = conversation.getMemberProfiles();
        if (!EmptyUtils.isEmptyCollection(memberProfiles) && memberProfiles.size() == 1) {
            last = memberProfiles.get(0).getId().equals(currentUserId);
        }
        if (last) {
            requestDispatcher.addJobInBackground(new LeaveConversationJob(conversation, true, requestTag));
        } else {
            requestDispatcher.addJobInBackground(new LeaveConversationJob(conversation, false, requestTag));
        }
    }

    private void requestActivityById(String id) {
        // Fetches the activity with a fixed field selection; the response is handled in
        // onGetActivityByIdEvent.
        requestDispatcher.addJobInBackground(GetActivityByIdJob.createParams(requestTag)
                .withFields("settings.is_system_message,updated,owner,body_str,target,media.photo.cloudinary_id")
                .withId(id)
                .build());
    }

    private void requestConversation(String conversationId) {
        requestDispatcher.addJobInBackground(new ConversationLoadJob(conversationId, false, false, requestTag));
    }

    /**
     * Shows the loading indicator before queuing; onGetConversationsEvent hides it.
     */
    private void loadConversations(int page) {
        setLoadingVisible(true);
        requestDispatcher.addJobInBackground(new ConversationListJob(page, 16, requestTag));
    }

    /**
     * Toggles the mute state by sending the opposite of the current flag: muted true requests
     * false. It needs a ConversationInfo, and the dialog offers mute entries only when one exists.
     */
    private void setConversationMuted(Conversation conversation) {
        ConversationInfo info = conversation.getConversationInfo();
        requestDispatcher.addJobInBackground(new MuteConversationJob(conversation.getId(), info.getId(), !info.muted, requestTag));
    }

    /**
     * Opens the profile of the member other than the current user, passing findOtherProfile's
     * result on unchanged.
     */
    private void openMemberProfile(Conversation conversation) {
        BaseProfileActivity.openProfile(getContext(),
                ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), currentUserId),
                currentUserId);
    }

    /**
     * Builds the options list for one row. Each entry's value is its string resource id, which
     * onItemSelected switches on.
     */
    private void showConversationOptions(int position) {
        // ignore while the options dialog is open
        if (optionsOpen) return;
        // Stale or out-of-range positions are ignored before the flag is set, so they cannot leave
        // it stuck.
        if (position < 0 || position >= adapter.getItemCount()) return;

        Conversation conversation = adapter.getItemAt(position);
        if (conversation == null) return;

        // Set before the dialog is shown; both onItemSelected and onCancel clear it.
        optionsOpen = true;

        List<TitleValue> list = new ArrayList<>();
        // The entry offers the opposite of the current mute state and is left out when the
        // conversation has no ConversationInfo.
        if (conversation.getConversationInfo() != null) {
            if (conversation.getConversationInfo().muted) {
                list.add(new TitleValueImpl(R.string.conversation_unmute, getResources()));
            } else {
                list.add(new TitleValueImpl(R.string.chat_mute, getResources()));
            }
        }
        // Delete is always offered and leads to requestLeaveConversation.
        list.add(new TitleValueImpl(R.string.chat_delete_conversation, getResources()));
        BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), currentUserId);
        // Profile and block or unblock entries appear only when another member is found; the
        // blocked list decides which of the two is shown.
        if (otherProfile != null) {
            list.add(new TitleValueImpl(R.string.conversation_open_profile, getResources()));
            if (userManager.getProfileInfo().isBlocked(otherProfile.getId())) {
                list.add(new TitleValueImpl(R.string.conversation_member_unblock, getResources()));
            } else {
                list.add(new TitleValueImpl(R.string.conversation_member_block, getResources()));
            }
        }

        ListDialogFragment.show(getChildFragmentManager(), 0, list, true, new ListDialogFragment.ItemClickListener() {
            @Override
            public void onItemSelected(final TitleValue item) {
                switch(item.getValue()) {
                    case R.string.conversation_member_block: {
                        loadProfile(conversation);
                        break;
                    }
                    case R.string.conversation_open_profile: {
                        openMemberProfile(conversation);
                        break;
                    }
                    case R.string.conversation_member_unblock: {
                        requestMemberInfo(conversation);
                        break;
                    }
                    case R.string.conversation_unmute:
                    case R.string.chat_mute: {
                        setConversationMuted(conversation);
                        break;
                    }
                    case R.string.chat_delete_conversation: {
                        requestLeaveConversation(conversation);
                        break;
                    }
                }
                // Both exits reset the swipe helper and clear optionsOpen; otherwise the guard at
                // the top would block every later dialog.
                swipeHelper.reset();
                optionsOpen = false;
            }

            @Override
            public void onCancel(final DialogInterface di) {
                swipeHelper.reset();
                optionsOpen = false;
            }
        });
    }

    /**
     * True when the fragment is detached, has no host activity, or the host is finishing; push
     * callbacks return early in that case.
     */
    private boolean isDetachedOrFinishing() {
        if (isDetached()) return true;
        Activity a = getActivity();
        return a == null || a.isFinishing();
    }

    /**
     * Queues an UnblockUserJob for the member other than the current user; the dialog's unblock
     * entry calls this, and nothing is queued without such a member.
     */
    private void requestMemberInfo(Conversation conversation) {
        BaseModel otherProfile = ConversationUtils.findOtherProfile(conversation.getMemberProfiles(), currentUserId);
        if (otherProfile != null) {
            requestDispatcher.addJobInBackground(new UnblockUserJob(otherProfile.getId(), requestTag));
        }
    }
}
