/*
 * Runs one chat screen. It works out from its launch extras which conversation to show, finds or
 * creates that conversation on the server through background jobs, loads its messages page by
 * page, and sends text and media. Job results come back as event-bus events, filtered by this
 * screen's request ids, and push listeners registered in onStart feed it live messages, receipts,
 * typing and presence. A ConversationHandler on its own thread owns the channel set and the sorted
 * activity list, computes list diffs and hands them to a MessageListHandler on the main looper,
 * which applies them. A private chat with no match is created only when the first message or image
 * is sent.
 */
package de.lorletec.ui.messages;

import adapters2.RecyclerAdapterController;

import app.chat.ConversationMessageAdapter;

import app.contract.AppConfig;

import conversation.ConversationDetailRequest;
import conversation.ConversationListRequest;
import conversation.ConversationMessageRequest;
import conversation.ConversationNameRequest;
import conversation.ConversationUpdateRequest;

import org.greenrobot.eventbus.Subscribe;

import app.api.request2.ProfileFlagRequest;
import app.api.request2.StringListRequest;
import app.api.request2.TaggedStringListRequest;
import app.api.request2.UserActivityListRequest;
import app.api.request2.UserActivityRequest;

import files.FileUtils;

import app.image.ConversationUtils;
import app.image.ImageUtils;

import com.birbit.android.jobqueue.JobManager;

import timber.log.Timber;

import media.MediaItem;

import menu.ActionMenus;

import chat.ConversationType;

import org.parceler.Parcels;

import app.imagepicker.ImagePicker;

import app.api.request.PoiRequest;

import app.model3.OnlineStatus;

import app.pusher.PusherService;

import activity.request.NamedCountRequest;

import app.core.ui.ThemeManager;

import app.livestreams.ToolbarController;

import app.upload2.StreamType;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.SimpleTextWatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.databinding.ActivityChatBinding;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter callbacks (read, long click, missing profile) and the member-change
 * callback of the chooser dialog, so both report back into this screen's state.
 */
public class ChatActivity extends BaseProgressActivity<ActivityChatBinding> implements ConversationMessageAdapter.ConversationListener, ChatChooserDialogFragment.MembersChangedListener {

    /**
     * These starters put plain extras without EXTRA_BUILDER, so onCreate reads them in its
     * non-builder branch; a friend profile there starts the find-or-create flow for a one-to-one
     * chat.
     */
    @Deprecated
    public static void startWithProfile(Activity act, Profile friendProfile) {
        Intent i = new Intent(act, ChatActivity.class);
        i.putExtra("INTENT_FRIEND_PROFILE", friendProfile);
        act.startActivityForResult(i, 226);
    }

    /**
     * The target is a conversation id, or a profile id when it starts with prf:; an empty target
     * makes onCreate finish at once.
     */
    @Deprecated
    public static void startWithTarget(Activity act, String targetId) {
        Intent i = new Intent(act, ChatActivity.class);
        i.putExtra(EXTRA_TARGET_ID, targetId);
        act.startActivityForResult(i, 226);
    }

    /**
     * Starts a group with an explicit member list; the image is wrapped with Parceler and becomes
     * the cover, which is uploaded before the conversation is created.
     */
    @Deprecated
    public static void startWithParticipants(Activity act, String title, Image img, ArrayList<Profile> participants) {

        Intent i = new Intent(act, ChatActivity.class);
        i.putParcelableArrayListExtra(INTENT_PARTICIPANTS, participants);
        i.putExtra(INTENT_CONV_TITLE, title);
        i.putExtra(INTENT_CONV_IMAGE, Parcels.wrap(img));

        act.startActivityForResult(i, 226);
    }


    /**
     * Set only by LaunchBuilder.start; its presence makes onCreate take the builder branch instead
     * of the plain-extras branch.
     */
    private static final String EXTRA_BUILDER = "EXTRA_BUILDER";
    public static final String EXTRA_OWNER = "EXTRA_OWNER";
    public static final String EXTRA_TARGET_ID = "EXTRA_TARGET_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_PARTICIPANTS = "EXTRA_PARTICIPANTS";
    public static final String EXTRA_INITIAL_MESSAGE = "EXTRA_INITIAL_MESSAGE";
    public static final String EXTRA_IS_CHAT_BOT = "EXTRA_IS_CHAT_BOT";

    /**
     * When true, the first loaded page focuses the input and opens the keyboard instead of only
     * hiding the progress.
     */
    public static final String EXTRA_MODE_REPLY = "EXTRA_MODE_REPLY";

    /**
     * INTENT_CONVERSATION and INTENT_FRIEND_PROFILE are also written by onSaveInstanceState, and a
     * saved bundle has no EXTRA_BUILDER, so on recreation they are read back by the non-builder
     * branch of onCreate.
     */
    private static final String INTENT_FRIEND_PROFILE = "INTENT_FRIEND_PROFILE";
    private static final String INTENT_POI_ID = "INTENT_POI_ID";
    private static final String INTENT_POI_TITLE = "INTENT_POI_TITLE";
    private static final String INTENT_POI_FORCE_TITLE = "INTENT_POI_FORCE_TITLE";
    private static final String INTENT_POI_MANAGER_CONV = "INTENT_POI_MANAGER_CONV";
    private static final String INTENT_CONVERSATION = "INTENT_CONVERSATION";
    private static final String INTENT_PARTICIPANTS = "INTENT_PARTICIPANTS";
    private static final String INTENT_CONV_TITLE = "INTENT_CONV_TITLE";
    private static final String INTENT_CONV_IMAGE = "INTENT_CONV_IMAGE";

    /**
     * session, chatPusher and jobs are never assigned in this class but are dereferenced in
     * onCreate after super.onCreate, so they must be non-null by then.
     */
    AppConfig session;
    /**
     * Only passed as the configuration of the upload dialog parameters in openMediaPicker.
     */
    ThemeManager messageList;
    PusherService chatPusher;
    JobManager jobs;

    private ToolbarController titleController;
    private ConversationType conversationType;
    /**
     * Holds the other members of the chat. loadMemberProfiles rebuilds it without the current
     * user, and it is used to match or create the conversation and to seed the adapter's profiles.
     */
    private ArrayList<Profile> participants = new ArrayList<>();
    private Conversation conversation;
    private ConversationInfo conversationInfo;
    private RecyclerAdapterController<ConversationMessage, RecyclerAdapterController.BaseViewHolder> messageListAdapter;
    private ConversationMessageAdapter chatAdapter;
    private Profile friendProfile;
    private Profile currentProfile;
    private String currentUserId;
    /**
     * Blocks any further page request until a UserActivityListRequest for this screen resets it.
     */
    private boolean loadingMessages;
    /**
     * True while one text or media post is in flight. A second send in that time only shows the
     * abort toast; the create-message and messages-loaded events clear it.
     */
    private boolean sending;
    /**
     * Text or upload result waiting for a conversation to exist. onCreateConversationEvent or
     * applyConversation sends it once a conversation is set, and the image result takes precedence
     * over the text.
     */
    private String pendingText;
    private UploadResult pendingImageResult;
    /**
     * Tags nearly every job and upload of this screen, so the event handlers can ignore results
     * that belong to other screens.
     */
    private final String requestId = UUID.randomUUID().toString();
    /**
     * Tags only the cover image upload, whose UploadResult leads to createConversation with that
     * image.
     */
    private final String imageRequestId = UUID.randomUUID().toString();
    /**
     * Tags only the profile load for a prf: target, so onGetProfileEvent can tell it apart from
     * loads of missing member profiles.
     */
    private final String profileRequestId = UUID.randomUUID().toString();

    /**
     * Runs on the conv HandlerThread started in onCreate; release in onDestroy quits that thread.
     */
    private ConversationHandler conversationHandler;
    /**
     * True from sendSelectedImages until its UploadResult arrives. While it is set, progress stays
     * visible and onStart skips the page load.
     */
    private boolean uploading;

    private MenuItem profileItem;
    private MenuItem addMembersItem;
    private MenuItem removeMembersItem;
    private MenuItem participantsItem;
    private MenuItem leaveItem;
    private MenuItem blockItem;
    private MenuItem reportItem;
    private MenuItem deleteItem;

    private String poiTitle;
    private String poiId;
    /**
     * True after createNewConversation, so a conversation found in the list is applied with a
     * forced page-1 load. queuePendingMessage clears it before a new conversation is created on
     * the server.
     */
    private boolean creatingConversation;
    private String conversationTitle;
    private Image coverImage;
    private boolean poiManagerConversation;
    private ArrayList<Image> selectedImages;
    private boolean replyMode;
    /**
     * False only when the builder passed a full Conversation; that skips the reload job in onStart
     * but not the message load.
     */
    private boolean loadOnStart;
    /**
     * Width in pixels, measured from the input's right edge, that counts as a tap on its end
     * drawable.
     */
    private int drawableTouchWidth;
    /**
     * Keeps the launch title instead of the POI's own title and hides the profile menu item.
     */
    private boolean forcePoiTitle;
    private boolean botChat;
    private String initialMessage;
    /**
     * True while a newly requested chat is being resolved. It lets the conversation-list handler
     * create a group straight away instead of showing the no-conversation toast.
     */
    private boolean awaitingConversation;

    @Override
    protected void onPostViewCreated() {
        // The toolbar controller receives every title and subtitle change made by updateTitle and
        // setupBotChat.
        titleController = new ToolbarController(this, getConfiguration());
    }

    @Override
    protected ActivityChatBinding createBinding(final LayoutInflater inflater) {
        ActivityChatBinding b = ActivityChatBinding.inflate(inflater);
        binding = b;
        progressBar = b.progressBar;

        // The button called sendButton opens the media picker; text is sent by tapping the input's
        // end drawable, which initChatUi wires up.
        b.sendButton.setOnClickListener(this::onAttachClick);
        return b;
    }

    @Override
    protected ViewGroup getSnackbarParent() {
        return binding.contentLayout;
    }

    @Override
    public String getScreenName() {
        // For bot chats the POI title goes into the screen name; setupBotChat replaces that title
        // with a fixed assistant label.
        if (botChat) {
            return "Chat with Bot (" + poiTitle + ")";
        }
        return "Chat";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with a non-null list starts an upload. The list is converted to Image
        // objects, and sendSelectedImages uploads only its first entry.
        if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            List<MediaItem> list = ImagePicker.getPickedImages(data);
            if (list != null) {
                selectedImages = ImageCompat.fromPickerList(list);
                sendSelectedImages();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUserEvent(StringListRequest event) {
        // Blocking ends the chat: the private channels named in the event are unsubscribed and the
        // screen closes.
        if (event.showErrorIfMatch(this, requestId)) return;
        chatPusher.unsubscribePrivateChannels(event.value);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isLoggedIn()) {
            Toast.makeText(this, R.string.login_problem_toast, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // On recreation the saved state replaces the intent extras; it holds only the
        // conversation, the friend profile and the POI fields written in onSaveInstanceState.
        Bundle extras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        if (extras == null) {
            finish();
            return;
        }

        // Progress stays visible until the first page or conversation list arrives and one of the
        // load callbacks calls setLoading(false).
        useInlineProgress = true;
        setLoading(true);

        currentProfile = ((UserProfile) session.getProfileInfo()).toProfile();

        // The UI handler is bound to the main looper. The conversation handler gets its own thread
        // so that sorting and diffing stay off the main thread.
        MessageListHandler handler = new MessageListHandler(binding.refreshLayout);
        HandlerThread thread = new HandlerThread("conv");
        thread.start();

        conversationHandler = new ConversationHandler(thread.getLooper(), handler, chatPusher, currentProfile);
        currentUserId = session.getProfileId();

        // A reload in onStart is assumed unless the builder hands over a full conversation object.
        loadOnStart = true;
        if (extras.getBoolean(EXTRA_BUILDER, false)) {
            conversationTitle = extras.getString(EXTRA_TITLE);
            // LaunchBuilder always writes EXTRA_TYPE, so the key is present even when the value is
            // null. A null type is later derived from the participant count in
            // createNewConversation.
            if (extras.containsKey(EXTRA_TYPE)) {
                conversationType = (ConversationType) extras.getSerializable(EXTRA_TYPE);
            }

            poiManagerConversation = extras.getBoolean(INTENT_POI_MANAGER_CONV, false);
            // POI manager chats carry the POI id and title, an optional manager profile, the bot
            // flag and an initial message for the adapter.
            if (poiManagerConversation) {
                poiId = extras.getString(INTENT_POI_ID);
                poiTitle = extras.getString(INTENT_POI_TITLE, "");
                forcePoiTitle = extras.getBoolean(INTENT_POI_FORCE_TITLE, false);
                friendProfile = extras.getParcelable(INTENT_FRIEND_PROFILE);
                botChat = extras.getBoolean(EXTRA_IS_CHAT_BOT, false);
                initialMessage = extras.getString(EXTRA_INITIAL_MESSAGE);
            }
            if (extras.containsKey(EXTRA_PARTICIPANTS)) {
                ArrayList<Profile> participants = extras.getParcelableArrayList(EXTRA_PARTICIPANTS);
                if (participants != null) {
                    this.participants = new ArrayList<>(participants);
                }
            }
            // A passed conversation is shown without a reload, and its info is kept so
            // setConversation can copy it onto every conversation that is set later.
            if (extras.containsKey(INTENT_CONVERSATION)) {
                conversation = extras.getParcelable(INTENT_CONVERSATION);
                if (conversation != null) {
                    loadOnStart = false;
                    conversationInfo = conversation.getConversationInfo();
                }
                poiId = extras.getString(INTENT_POI_ID);
                poiTitle = extras.getString(INTENT_POI_TITLE);
            }
            updateTitle();
        } else {

            // Without the builder flag, the extras come either from the legacy starters or from a
            // saved instance state.
            replyMode = extras.getBoolean(EXTRA_MODE_REPLY, false);
            if (extras.containsKey(EXTRA_TARGET_ID)) {
                String targetId = extras.getString(EXTRA_TARGET_ID);
                // An empty target id closes the screen.
                if (EmptyUtils.isEmptyString(targetId)) {
                    finish();
                    return;
                }
                // a profile id: load the profile first and start a conversation with it
                if (targetId.startsWith("prf:")) {
                    jobs.addJobInBackground(ProfileLoadJob.newBuilder(profileRequestId).withDetails().withUserId(targetId).build());
                    return;
                }
                // For a conversation id the list is built first, so the conversation loaded later
                // can be attached through onGetConversationEvent.
                initChatUi();
                jobs.addJobInBackground(new ConversationLoadJob(targetId, true, false, requestId));
                return;
            }
            // Legacy group start: explicit participants, a title and a cover image that is
            // uploaded before creation.
            if (extras.containsKey(INTENT_PARTICIPANTS)) {
                this.participants = extras.getParcelableArrayList(INTENT_PARTICIPANTS);
                conversationTitle = extras.getString(INTENT_CONV_TITLE);
                coverImage = Parcels.unwrap(extras.getParcelable(INTENT_CONV_IMAGE));

                // this can be set from somewhere else; reset and do not inherit it
                poiId = null;
                poiTitle = "";
            } else {
                friendProfile = extras.getParcelable(INTENT_FRIEND_PROFILE);
            }
            // These keys are also read after a restore, because the saved bundle has no
            // EXTRA_BUILDER.
            poiManagerConversation = extras.getBoolean(INTENT_POI_MANAGER_CONV, false);
            conversation = extras.getParcelable(INTENT_CONVERSATION);
        }

        // The first matching case wins. A POI id with nothing else loads the POI to find its
        // manager; a conversation without a friend is shown directly. A friend profile starts the
        // find-or-create flow for that person even if a conversation was passed, a participant
        // list starts it for a group, and anything else ends the screen.
        if (!EmptyUtils.isEmptyString(poiId) && friendProfile == null && conversation == null) {
            loadPoi();
        } else if (friendProfile == null && conversation != null) {
            initChatUi();
            setConversationAndSubscribe(conversation, false);
        } else if (friendProfile != null) {
            //--- add the friend to the list of people to talk with
            this.participants = new ArrayList<>();
            this.participants.add(friendProfile);

            createNewConversation();
        } else if (!EmptyUtils.isEmptyCollection(this.participants)) {
            createNewConversation();
        } else {
            Toast.makeText(this, R.string.problem_message, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(ConversationDetailRequest event) {
        // Matches the event's message against requestId, then re-enables the input that
        // queuePendingMessage or createNewConversation disabled.
        if (!EqualityUtils.stringsEqual(requestId, event.message)) return;
        binding.messageInput.setEnabled(true);

        if (event.hasException()) {
            //--- here we know we were creating a conversation
            //--- proceed by asking the server for the existing conversations to find the new one
            jobs.addJobInBackground(new ConversationLastMessagesJob(requestId));
            return;
        }

        // The returned conversation gets the known participants plus the current user as profiles
        // and is subscribed. Whatever was queued is then sent, the image result taking precedence
        // over the text.
        if (event.value != null) {
            event.value.setProfiles(this.participants);
            event.value.addProfile(currentProfile);
            setConversationAndSubscribe(event.value, false);

            if (pendingImageResult != null) {
                sendImage(pendingImageResult);
            } else {
                sendMessage(pendingText);
            }
        }
    }

    /**
     * Posts the first selected image with the upload result. The path comes from the file, else
     * from the content uri, else from filePath. The selection is cleared in every case, so an
     * aborted image has to be picked again.
     */
    private void sendImage(UploadResult result) {
        if (!EmptyUtils.isEmptyCollection(selectedImages)) {
            if (this.conversation != null && !sending) {
                sending = true;

                Image image = selectedImages.get(0);
                if (image.file != null) {
                    jobs.addJobInBackground(new PostMediaMessageJob(conversation.getId(), conversation.getConversationType(), result, image.file.getAbsolutePath(), null, requestId));
                } else if (image.uri != null) {
                    String path = FileUtils.getFilePath(this, image.uri);
                    jobs.addJobInBackground(new PostMediaMessageJob(conversation.getId(), conversation.getConversationType(), result, null, path, requestId));
                } else if (!EmptyUtils.isEmptyString(image.filePath)) {
                    jobs.addJobInBackground(new PostMediaMessageJob(conversation.getId(), conversation.getConversationType(), result, image.filePath, null, requestId));
                }
            } else {
                Toast.makeText(this, R.string.abort, Toast.LENGTH_SHORT).show();
            }
            selectedImages.clear();
        } else {
            Timber.e("Image file not found.");
            Toast.makeText(this, R.string.no_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onCreateMessageEvent(UserActivityRequest event) {
        if (event.showErrorIfMatch(this, requestId)) {
            if (EqualityUtils.stringsEqual(requestId, event.message)) {
                sending = false;
            }
            return;
        }
        // This subscriber has no MAIN thread mode, so the progress change is posted to the UI
        // thread. The server's copy of the message goes to the handler, which swaps it in for the
        // local pending bubble.
        runOnUiThread(this::stopLoadingNew);
        conversationHandler.queueActivity(event.value);
        sending = false;
    }

    private void sendMessage(String text) {
        // Null or empty text is ignored; this also covers the null pendingText left by
        // queuePendingMessage(null, null) for a new group.
        if (EmptyUtils.isEmptyString(text)) return;

        // Without a conversation the text is held and a conversation is created first; this is how
        // a private chat with no match comes into being.
        if (this.conversation == null) {
            queuePendingMessage(text, null);
            return;
        }

        // The local bubble is queued before the job, so it shows at once, marked as sending, until
        // the server copy replaces it.
        if (!sending) {
            sending = true;
            conversationHandler.queueMessage(text);
            jobs.addJobInBackground(new ConversationMessageJob(conversation.getId(), conversation.getConversationType(), text, requestId));
        } else {
            Toast.makeText(this, R.string.abort, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items are kept so that updateMenu can toggle them. setConversation also calls
        // updateMenu, so whichever of the two runs later sets the final visibility.
        getMenuInflater().inflate(R.menu.chat_options, menu);

        profileItem = menu.findItem(R.id.menu_view_profile);
        deleteItem = menu.findItem(R.id.menu_delete_conversation);
        removeMembersItem = menu.findItem(R.id.menu_participants_remove);
        participantsItem = menu.findItem(R.id.menu_participants);
        leaveItem = menu.findItem(R.id.menu_leave_conversation);
        blockItem = menu.findItem(R.id.menu_block_user);
        reportItem = menu.findItem(R.id.menu_report_user);
        addMembersItem = menu.findItem(R.id.menu_participants_add);

        updateMenu();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // onCreate may have finished before the handler was built, so it is released only if
        // present; releasing quits its thread.
        super.onDestroy();
        if (conversation != null) {
            chatPusher.unsubscribeConversation(conversation);
        }
        if (conversationHandler != null) {
            conversationHandler.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(ConversationUpdateRequest event) {
        // event.archived is passed as the force flag, so when it is true page 1 of the messages is
        // reloaded.
        if (event.showErrorIfMatch(this, requestId)) return;
        setConversationAndSubscribe(event.value, event.archived);
    }

    @Subscribe
    public void onGetMessagesEvent(UserActivityListRequest event) {
        if (event.showErrorIfMatch(this, requestId)) return;
        conversationHandler.queueLoadedActivities(event.value, event.statusCode);
        sending = false;
        loadingMessages = false;

        // Reply mode applies only to the first loaded page; later pages just hide the progress.
        if (replyMode) {
            replyMode = false;
            runOnUiThread(this::scrollToBottomAndFocus);
        } else {
            runOnUiThread(this::onMessagesLoaded);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiByIdEvent(PoiRequest event) {
        if (event.showErrorIfMatch(this, requestId)) return;
        if (event.value != null) {
            // A forced title keeps the launch POI title instead of the one the server returned.
            if (!forcePoiTitle) {
                poiTitle = event.value.getTitle();
            }
            // The POI's manager profile becomes the single chat partner. Without it no
            // conversation can be created, so the screen ends.
            friendProfile = event.value.getReferencesManagerProfile(true);
            if (friendProfile == null) {
                Timber.e("Manager profile not found for " + poiTitle + " although it is marked as premium. (poi.getSettings().isPremium())");
                Toast.makeText(this, R.string.manager_profile_missing, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            this.participants = new ArrayList<>();
            this.participants.add(friendProfile);
            updateTitle();

            createNewConversation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfileEvent(ProfileFlagRequest event) {
        // Accepts results for both ids. profileRequestId comes from a prf: target and starts a
        // chat; requestId comes from onProfileMissing and only adds the profile to the adapter.
        if (event.showErrorIfMatch(this, requestId, profileRequestId)) return;

        if (profileRequestId.equals(event.message)) {
            this.participants = new ArrayList<>();
            this.participants.add(event.value);
            createNewConversation();
        } else {
            chatAdapter.addProfile(event.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecentMessageForEachConversationEvent(ConversationListRequest event) {
        // This list answers ConversationLastMessagesJob requests tagged with requestId, both from
        // createNewConversation and after a failed creation.
        if (!EqualityUtils.stringsEqual(requestId, event.message)) return;
        setLoading(false);

        binding.messageInput.setEnabled(true);
        // On error nothing is matched and awaitingConversation is cleared, so the check below
        // shows the no-conversation toast if no conversation is set yet.
        if (event.showError(this)) {
            awaitingConversation = false;
        } else {

            if (!EmptyUtils.isEmptyCollection(event.value)) {
                // here we should find a conversation between us and a recipient
                // how to we match this -> comparing list of participants with conversation's profiles

                // one participant means a private 1-1 chat
                // and in that case, we can look only for conversations with friend
                String tmpFriendId;
                ConversationType ct;
                HashSet<String> participantSet = null;

                // A single participant with no type or a private type is matched among private
                // chats by friend id. Anything else is matched among groups by the exact member
                // set.
                if (participants.size() == 1 && (conversationType == null || conversationType == ConversationType.PRIVATE)) {
                    tmpFriendId = participants.get(0).getId();
                    ct = ConversationType.PRIVATE;
                } else {
                    tmpFriendId = null;
                    ct = ConversationType.GROUP;
                    // Example: participants A and B with current user U give {U, A, B}. A group
                    // whose profiles are U, A, B matches. One with U, A, C has the same size but
                    // leaves C after removeAll, so it is skipped.
                    participantSet = new HashSet<>(participants.size());
                    participantSet.add(currentUserId); // prepare a set of all members -> membership in conversation will be determined from this
                    for (Profile p : this.participants) {
                        participantSet.add(p.getId());
                    }
                }

                for (Conversation c : event.value) {
                    List<Profile> profiles = c.getMemberProfiles();
                    if (EmptyUtils.isEmptyCollection(profiles)) {
                        // cannot compare -> without profiles list of members is not known
                        continue;
                    }

                    ConversationType conversationType = c.getConversationType();
                    if (conversationType == null || conversationType != ct) {
                        // does not match with our conversation type
                        continue;
                    }

                    if (ct == ConversationType.PRIVATE) {
                        // a POI manager conversation has to belong to the same POI
                        if (this.poiManagerConversation) {
                            // The POI filter applies only when both ids are present; a
                            // conversation with no POI id can still match by friend.
                            if (!EmptyUtils.isEmptyString(poiId) && !EmptyUtils.isEmptyString(c.getPoiId())) {
                                if (!poiId.equals(c.getPoiId())) {
                                    continue;
                                }
                            }
                        }
                        // it is 1-1 conversation, check the friend
                        for (Profile p : profiles) {
                            // Any member with the friend's id is a match; the current user's own
                            // profile in the list is simply passed over.
                            if (!p.getId().equals(tmpFriendId)) continue;

                            applyConversation(c);
                            return;
                        }
                    } else {
                        // if the number does not match the members, it is a different group
                        if (profiles.size() != participantSet.size()) continue;

                        HashSet<String> tmpProfileSet = new HashSet<>();
                        for (Profile p : profiles) {
                            tmpProfileSet.add(p.getId());
                        }

                        // the sizes are equal, so the group matches if removeAll leaves nothing
                        tmpProfileSet.removeAll(participantSet);
                        if (!tmpProfileSet.isEmpty()) continue;

                        applyConversation(c);
                        updateTitle();
                        return;
                    }
                }
            }
        }

        // No match was found. A pending group is created right away with no text, while a private
        // chat waits until sendMessage queues its first message. If nothing was being awaited, the
        // user is told no conversation exists.
        if (conversation == null) {
            if (awaitingConversation) {
                if (participants != null && participants.size() > 1) {
                    queuePendingMessage(null, null);
                }
            } else {
                Toast.makeText(this, R.string.no_conversation_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void queuePendingMessage(String text, UploadResult uploadResult) {
        // The input stays disabled until onCreateConversationEvent re-enables it.
        // creatingConversation is cleared so a conversation found later by the list fallback is
        // applied without a forced reload.
        binding.messageInput.setEnabled(false);
        pendingText = text;
        pendingImageResult = uploadResult;
        creatingConversation = false;

        showProgress();

        // A cover image is uploaded first under imageRequestId; its UploadResult then calls
        // createConversation with that image and clears coverImage.
        if (coverImage != null) {
            BaseUploadService.newBuilder(imageRequestId).image(coverImage).type(StreamType.NO_ACTION).start(this);
        } else {
            createConversation(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveConversationEvent(ConversationMessageRequest event) {
        // Matches on event.requestId; on success the conversation is unsubscribed and the screen
        // closes.
        if (!EqualityUtils.stringsEqual(requestId, event.requestId)) return;

        if (event.hasException()) {
            Timber.e(event.throwable.getMessage());
            Toast.makeText(this, R.string.problem_message, Toast.LENGTH_SHORT).show();
            return;
        }

        chatPusher.unsubscribeConversation(conversation);
        Toast.makeText(this, R.string.conversation_left, Toast.LENGTH_SHORT).show();

        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_view_profile:
                BaseProfileActivity.openProfile(this, friendProfile, currentUserId);
                break;
            case R.id.menu_report_user:
                if (friendProfile != null) {
                    ReportContentJob.showReportDialog(this, friendProfile.getId(), 2, jobs, requestId);
                }
                break;
            case R.id.menu_block_user:
                if (friendProfile != null) {
                    // The current blocked state is passed, so a blocked friend gets an unblock job
                    // and any other friend a block job.
                    setUserBlocked(session.getProfileInfo().isBlocked(friendProfile.getId()));
                }
                break;
            case R.id.menu_participants_add:
                // The chooser reports its edits back through onMembersChanged.
                ChatChooserDialogFragment.showChooser(getSupportFragmentManager(), currentUserId, conversation, false, 2, "Add chat members", this);
                break;
            case R.id.menu_participants_remove:
                ChatChooserDialogFragment.showChooser(getSupportFragmentManager(), currentUserId, conversation, false, 3, "Remove chat members", this);
                break;
            case R.id.menu_participants:
                ChatChooserDialogFragment.showChooser(getSupportFragmentManager(), currentUserId, conversation, false, 0, "See chat participants", this);
                break;
            case R.id.menu_delete_conversation:
                // Owners delete and other members leave; both run the same LeaveConversationJob
                // with the owner flag.
                confirmLeave(true);
                break;
            case R.id.menu_leave_conversation:
                confirmLeave(false);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveConversationEvent(ConversationNameRequest event) {
        if (!EqualityUtils.stringsEqual(requestId, event.message)) return;

        if (event.hasException()) {
            Timber.e(event.throwable.getMessage());
            Toast.makeText(this, R.string.problem_message, Toast.LENGTH_SHORT).show();
            return;
        }

        chatPusher.unsubscribeConversation(conversation);
        Toast.makeText(this, R.string.conversation_deleted, Toast.LENGTH_SHORT).show();

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest event) {
        if (event.showErrorIfMatch(this, requestId)) return;
        Toast.makeText(this, getString(R.string.reported_message), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four values survive recreation; onCreate reads them back through its
        // non-builder branch.
        outState.putParcelable(INTENT_CONVERSATION, conversation);
        outState.putParcelable(INTENT_FRIEND_PROFILE, friendProfile);
        outState.putString(INTENT_POI_ID, poiId);
        outState.putString(INTENT_POI_TITLE, poiTitle);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (conversation != null) {
            if (loadOnStart) {
                // reloads the conversation
                jobs.addJobInBackground(new ConversationLoadJob(conversation.getId(), false, false, requestId));
            }
            // The page load is skipped while an upload runs or a page is already requested. The
            // page size of 20 matches the hasMore check in applyActivities.
            if (!uploading && !loadingMessages) {
                // loads messages
                loadingMessages = true;
                jobs.addJobInBackground(new ConversationMessagesJob(conversation.getId(), 1, 20, false, requestId));
            }
        }

        // Listeners are added on each start and removed in onStop, so push events are handled only
        // while the screen is visible.
        chatPusher.addMessageIncomingListener(messageListener);
        chatPusher.addMessageReceivedListener(activityListener);
        chatPusher.addMessageReadListener(pusherListener);
        chatPusher.addProfileStatusListener(presenceListener);
        chatPusher.setTypingStartedListener(typingStartListener);
        chatPusher.setTypingStoppedListener(typingStopListener);

        chatPusher.addConversationListener(conversationEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Tells the other side that typing stopped before the listeners are removed.
        if (conversationHandler != null) {
            conversationHandler.typingStopped();
        }
        chatPusher.removeMessageIncomingListener(messageListener);
        chatPusher.removeMessageReceivedListener(activityListener);
        chatPusher.removeMessageReadListener(pusherListener);
        chatPusher.removeProfileStatusListener(presenceListener);
        chatPusher.clearTypingStartedListener();
        chatPusher.clearTypingStoppedListener();

        chatPusher.removeConversationListener(conversationEventListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblockUserEvent(TaggedStringListRequest event) {
        if (event.showErrorIfMatch(this, requestId)) return;
        // The profile info is read again, so the block state used by updateMenu is current and the
        // block item's title flips accordingly.
        currentProfile = ((UserProfile) session.getProfileInfo()).toProfile();
        HashSet<String> unblockedId = new HashSet<>();
        unblockedId.add(event.label);
        updateMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(final UploadResult result) {
        if (EqualityUtils.stringsEqual(requestId, result.message)) {
            uploading = false;
            // uploading is cleared before the error check, so a later setLoading(false) can hide
            // the progress even after a failed upload.
            if (result.showError(this)) return;

            if (this.conversation == null) {
                queuePendingMessage(null, result);
            } else {
                sendImage(result);
            }
        } else if (EqualityUtils.stringsEqual(imageRequestId, result.message)) {
            this.coverImage = null;
            createConversation(result);
        }
    }

    @Override
    public void onActivityRead(UserActivity activity) {
        // Read marks are debounced by the handler: only the last activity within 500 ms is
        // reported.
        conversationHandler.queueMarkRead(activity);
    }

    @Override
    public void onMembersChanged(final ArrayList<Profile> added, final ArrayList<Profile> removed) {
        if (!EmptyUtils.isEmptyCollection(removed)) {
            conversation.removeProfiles(removed);
        }
        if (!EmptyUtils.isEmptyCollection(added)) {
            conversation.addProfiles(added);
        }

        // Unlike loadMemberProfiles, this copy keeps every member profile, the current user
        // included.
        this.participants = new ArrayList<>(conversation.getMemberProfiles());
    }

    @Override
    public void onProfileMissing(final String userId) {
        // The missing profile is loaded under requestId, so onGetProfileEvent adds it to the
        // adapter rather than starting a chat.
        if (!EmptyUtils.isEmptyString(userId)) {
            jobs.addJobInBackground(ProfileLoadJob.newBuilder(requestId).withDetails().withUserId(userId).build());
        }
    }

    @Override
    public void onMessageLongClick(final ConversationMessage message, final View target) {
        // Each menu item's value is its string resource id, which onMessageMenuItemSelected
        // compares to choose the report target.
        ActionMenus.show(this, target, value -> onMessageMenuItemSelected(message, value), getResources(), R.string.report_message, R.string.report_user);
    }

    private void onMessageMenuItemSelected(ConversationMessage message, TitleValue value) {
        int itemId = value.getValue();
        if (itemId == R.string.report_message) {
            ReportContentJob.showReportDialog(this, message.getId(), 0, jobs, requestId);
        } else if (itemId == R.string.report_user) {
            ReportContentJob.showReportDialog(this, message.getOwnerId(), 2, jobs, requestId);
        }
    }

    /**
     * Push callbacks only stamp the activity with its channel and hand it to the handler thread;
     * channel filtering happens there.
     */
    private PusherService.MessageIncomingListener messageListener = new PusherService.MessageIncomingListener() {

        @Override
        public void onMessageIncoming(String chatChannel, UserActivity activity) {
            conversationHandler.queueNewActivity(chatChannel, activity);
        }
    };

    /**
     * Received events are queued as code 7, which marks the message as received in the adapter and
     * refreshes its row.
     */
    private PusherService.MessageReceivedListener activityListener = new PusherService.MessageReceivedListener() {
        @Override
        public void onMessageReceived(String chatChannel, UserActivity activity) {
            conversationHandler.queueDeletedActivity(chatChannel, activity);
        }
    };

    /**
     * Read events are queued as code 8, which marks the message as read in the adapter and
     * refreshes its row.
     */
    private PusherService.MessageReadListener pusherListener = new PusherService.MessageReadListener() {
        @Override
        public void onMessageRead(String chatChannel, UserActivity activity) {
            conversationHandler.queueUpdatedActivity(chatChannel, activity);
        }
    };

    private PusherService.TypingStartedListener typingStartListener = new PusherService.TypingStartedListener() {

        private void showTyping() {
            binding.titleText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTypingStarted(String chatChannel) {
            // Only channels of the shown conversation toggle the typing indicator, and the change
            // is made on the UI thread.
            if (hasPusherChannel(chatChannel)) {
                runOnUiThread(this::showTyping);
            }
        }
    };

    private PusherService.TypingStoppedListener typingStopListener = new PusherService.TypingStoppedListener() {

        private void hideTyping() {
            binding.titleText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTypingStopped(String chatChannel) {
            if (hasPusherChannel(chatChannel)) {
                runOnUiThread(this::hideTyping);
            }
        }
    };

    private PusherService.ProfileStatusListener presenceListener = (userId, status) -> {
        onPresenceChanged(userId, status);
    };

    private PusherService.ConversationListener conversationEventListener = new PusherService.ConversationListener() {
        @Override
        public void onConversationKicked(String id) {
            if (conversation == null) return;
            // A null id is treated as this conversation, so the screen closes; a different id is
            // ignored.
            if (id != null && !conversation.getId().equals(id)) return;
            finish();
        }

        @Override
        public void onConversationDeleted(String id) {
            if (conversation == null) return;
            if (!conversation.getId().equals(id)) return;
            finish();
        }

        @Override
        public void onConversationUpdated(String id) {
            if (conversation == null) return;
            // Any update reloads the current conversation, whatever id it names; the result
            // arrives in onGetConversationEvent.
            jobs.addJobInBackground(new ConversationLoadJob(conversation.getId(), true, false, requestId));
        }
    };

    /**
     * False when no conversation is set or it has no channels, so typing events before setup are
     * ignored.
     */
    private boolean hasPusherChannel(String chatChannel) {
        return conversation != null && !EmptyUtils.isEmptyCollection(conversation.getPusherChannels())
                && conversation.getPusherChannels().contains(chatChannel);
    }

    private void onAttachClick(final View attachButton) {
        openMediaPicker();
    }

    /**
     * The argument is the friend's current blocked state: true queues an unblock job, false a
     * block job.
     */
    private void setUserBlocked(boolean unblocked) {
        jobs.addJobInBackground(unblocked ? new UnblockUserJob(friendProfile.getId(), requestId) : new BlockUserJob(friendProfile.getId(), requestId));
    }

    private void onRefresh() {
        loadMessages(1);
    }

    private void stopLoadingNew() {
        setLoading(false);
    }

    private void showKeyboard() {
        AndroidUtils.showSoftInput(this, binding.messageInput);
    }

    private void scrollToBottomAndFocus() {
        setLoading(false);
        binding.messageInput.requestFocus();
        binding.messageInput.postDelayed(this::showKeyboard, 100);
    }

    private void onMessagesLoaded() {
        setLoading(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChatUi() {

        chatAdapter = new ConversationMessageAdapter(this, this, session.getProfileId(), conversation, participants, botChat, initialMessage);
        // Stack-from-end keeps the newest message at the bottom. Pages are requested by endless
        // scroll and by pull-to-refresh, which always asks for page 1.
        messageListAdapter = new RecyclerAdapterController<>(binding.messageList, chatAdapter, false, true);
        messageListAdapter.enableStackFromEnd();

        messageListAdapter.setEndlessScrollListener(5, this::loadMessages);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Hands the adapter to both handlers: the background handler needs it for diffs and read
        // marks, the UI handler to dispatch changes.
        conversationHandler.queueSetAdapters(chatAdapter, messageListAdapter);

        // Relative compound drawables come in the order start, top, end, bottom, so index 2 is the
        // end icon. Example: 24 px right padding and a 48 px icon make the rightmost 72 px of the
        // field the send area.
        Drawable[] drawables = binding.messageInput.getCompoundDrawablesRelative();
        if (!EmptyUtils.isEmptyObjects(drawables)) {
            Drawable drawable = drawables[2];
            drawableTouchWidth = binding.messageInput.getPaddingRight() + drawable.getIntrinsicWidth();
        }
        binding.messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a release inside that area with non-blank text sends. Every other case
                // returns false so the field handles the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final String text = binding.messageInput.getText().toString().trim();
                    if (EmptyUtils.isEmptyString(text)) return false;
                    if (event.getX() > v.getWidth() - drawableTouchWidth) {
                        // touched right drawable
                        List<String> blockedProfiles = null;
                        if (friendProfile != null) {
                            blockedProfiles = friendProfile.getBlocking();
                        }

                        if (blockedProfiles != null && blockedProfiles.contains(currentUserId)) {
                            Toast.makeText(ChatActivity.this, R.string.cant_send_message, Toast.LENGTH_SHORT).show();
                        } else {
                            // no one is blocked, you may continue
                            if (!sending) {
                                // While a send is in flight the tap is not consumed and the text
                                // stays in the field.
                                sendMessage(text);
                                binding.messageInput.getText().clear();
                                // clearing focus and requesting it again resets the input
                                binding.messageInput.clearFocus();
                                binding.messageInput.requestFocus();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });

        binding.messageInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit calls typingStarted, which the handler debounces into one
                // start and a delayed stop.
                if (s.length() > 0) {
                    conversationHandler.typingStarted();
                }
            }
        });

        updateTitle();
    }

    /**
     * A null conversation is ignored. Order matters here: setupBotChat sets bot titles and the
     * fallback text, loadMemberProfiles rebuilds participants and the channel list before
     * friendProfile is taken from it, and only then do the menu, the adapter and the title see the
     * final state.
     */
    private void setConversation(Conversation c, boolean force) {
        if (c == null) return;
        this.conversation = c;

        setupBotChat();

        // Info handed over by the builder is copied onto each conversation set later, reloads
        // included.
        if (conversationInfo != null) {
            c.setConversationInfo(conversationInfo);
        }
        loadMemberProfiles();
        if (friendProfile == null) {
            if (isPrivateConversation()) {
                if (!EmptyUtils.isEmptyCollection(participants)) {
                    friendProfile = participants.get(0);
                }
            }
        }
        updateMenu();
        if (chatAdapter != null) {
            chatAdapter.setConversation(c);
            chatAdapter.addProfiles(participants);
        }

        // Forced loads go through loadMessages, so they are still skipped while another page is
        // pending.
        if (force) {
            loadMessages(1);
        }
        updateTitle();
    }

    private boolean isPrivateConversation() {
        return this.conversation != null && conversation.getConversationType() == ConversationType.PRIVATE;
    }

    /**
     * Does nothing before a conversation exists. Items are only made visible here, apart from the
     * profile item that a forced POI title hides, and setMenuItemVisible skips items that are
     * still null before the menu is inflated.
     */
    private void updateMenu() {
        if (this.conversation == null) return;

        if (isPrivateConversation()) {
            setMenuItemVisible(profileItem, true);
            setMenuItemVisible(blockItem, true);
            setMenuItemVisible(reportItem, true);
            // In a private chat the owner may delete and the other member may leave.
            if (this.conversation.getOwner().equals(currentUserId)) {
                setMenuItemVisible(deleteItem, true);
            } else {
                setMenuItemVisible(leaveItem, true);
            }
            if (friendProfile != null && blockItem != null) {
                if (session.getProfileInfo().isBlocked(friendProfile.getId())) {
                    blockItem.setTitle(R.string.chat_unblock_user);
                } else {
                    blockItem.setTitle(R.string.chat_block_user);
                }
            }
        } else {
            setMenuItemVisible(participantsItem, true);
            if (currentUserId.equals(this.conversation.getOwner())) {
                setMenuItemVisible(addMembersItem, true);
                setMenuItemVisible(removeMembersItem, true);
                setMenuItemVisible(deleteItem, true);
            } else {
                setMenuItemVisible(leaveItem, true);
            }
        }
        // With a forced POI title the partner's profile is not offered, even in a private chat.
        if (forcePoiTitle) {
            setMenuItemVisible(profileItem, false);
        }
    }

    private void confirmLeave(boolean owner) {
        // Shows a confirmation dialog that runs the given leave job with jobs when confirmed; the
        // owner flag selects delete wording and delete behaviour.
        int message = owner ? R.string.conversation_delete_dialog : R.string.conversation_leave;

        ConfirmationDialog.show(this, new LeaveConversationJob(conversation.getId(), owner, requestId), jobs, message);
    }

    private void applyConversation(Conversation c) {
        // creatingConversation decides whether page 1 is forced: true for a chat found right after
        // createNewConversation, false after a fallback search that followed queuePendingMessage.
        setConversationAndSubscribe(c, creatingConversation);
        conversation = c;
        awaitingConversation = false;

        // Nothing was queued, so only the conversation is applied.
        if (EmptyUtils.isEmptyString(pendingText) && pendingImageResult == null) {
            return;
        }
        if (pendingImageResult != null) {
            sendImage(pendingImageResult);
        } else {
            sendMessage(pendingText);
        }
    }

    private void loadMessages(int page) {
        // Both guards drop the call silently; loadingMessages is cleared only by the messages
        // event for this screen.
        if (loadingMessages || this.conversation == null) {
            return;
        }
        // updatePage checks page and may not allow to ask for this page
        boolean fetch = messageListAdapter.updatePage(page);
        if (!fetch) {
            return;
        }

        // The page size of 20 matches the hasMore check in applyActivities.
        loadingMessages = true;
        jobs.addJobInBackground(new ConversationMessagesJob(this.conversation.getId(), page, 20, false, requestId));
    }

    /**
     * Only the title, the manager profile and a thumbnail are requested, with the manager profile
     * included so onGetPoiByIdEvent can read it.
     */
    private void loadPoi() {
        jobs.addJobInBackground(PoiDetailJob.createParams(requestId)
                .withId(poiId)
                .withSelect("title,manager_profile,media.thumb.cloudinary_id")
                .withInclude("manager_profile")
                .build()
        );
    }

    private void openMediaPicker() {
        final BaseImageUploadDialogFragment.MediaUploadParams params = new BaseImageUploadDialogFragment.MediaUploadParams();
        params.allowMultipleItems = false;
        params.showImages = true;
        params.showVideo = false;
        params.configuration(messageList);
        ImageUtils.showActivityUploadDialog(this, params);
    }

    private void setupBotChat() {
        // The conversation's own flag overrides the one from the launch extras. chatAdapter must
        // already exist here, because for bot chats it is used without a null check.
        botChat = conversation.isBotChat;
        if (!botChat) return;
        poiTitle = "Club | Assistant";
        titleController.setSubtitle(poiTitle);
        titleController.setTitle(session.getProfileInfo().getUsername());
        setMenuItemVisible(profileItem, false);
        chatAdapter.setFallbackText(conversation.initialMessage);
    }

    private void setMenuItemVisible(MenuItem item, boolean value) {
        if (item != null) {
            item.setVisible(value);
        }
    }

    /**
     * The subtitle source, by priority: the POI title, then the given conversation title, then for
     * a private chat the POI title or the friend's username, then the conversation title or one
     * built from the member names. Example: a private chat with no POI and no title shows the
     * friend's username.
     */
    private void updateTitle() {
        if (!EmptyUtils.isEmptyString(poiId)) {
            if (!EmptyUtils.isEmptyString(poiTitle)) {
                titleController.setSubtitle(poiTitle);
            }
            if (!botChat) {
                titleController.setTitle(session.getProfileInfo().getUsername());
            }
        } else if (!EmptyUtils.isEmptyString(conversationTitle)) {
            titleController.setSubtitle(conversationTitle);
        } else if (isPrivateConversation() && (friendProfile != null || !EmptyUtils.isEmptyString(poiTitle))) {
            titleController.setSubtitle(!EmptyUtils.isEmptyString(poiTitle) ? poiTitle : friendProfile.getUsername());
        } else if (conversation != null) {
            titleController.setSubtitle(!EmptyUtils.isEmptyString(conversation.getTitle()) ? conversation.getTitle() : ConversationUtils.getConversationTitle(conversation.getMemberProfiles(), currentUserId));
        }
    }

    private void setLoading(boolean value) {
        // An upload keeps the progress shown: setLoading(false) from a page load during an upload
        // still calls showProgress.
        if (uploading || value) {
            // something is loading, start ProgressView
            super.showProgress();
        } else {
            super.hideProgress();
        }
    }

    /**
     * The previous conversation is unsubscribed before this.conversation is replaced, because
     * setConversation overwrites the field.
     */
    private void setConversationAndSubscribe(final Conversation c, boolean force) {
        if (this.conversation != null) {
            chatPusher.unsubscribeConversation(this.conversation);
        }

        // setConversation runs first, so loadMemberProfiles has already added the members' private
        // channels to the list read below.
        setConversation(c, force);
        List<String> channels = c.getPusherChannels();
        if (EmptyUtils.isEmptyCollection(channels)) return;
        // Only the first channel is subscribed as the chat channel, but the handler filters
        // incoming events by every channel in the list.
        String ch = channels.get(0);
        // this channel subscription is chat specific
        chatPusher.subscribeChatChannel(ch, false);
        // remember all channels of this conversation
        conversationHandler.queueChannels(channels);
    }

    /**
     * The POI id is passed through setType and the builder's type as the conversation type; the
     * uploaded cover, if any, becomes the image.
     */
    private void createConversation(UploadResult imageResult) {
        jobs.addJobInBackground(ConversationStartJob.newParams(this.requestId).setTitle(conversationTitle).setType(poiId).setConversationType(conversationType)
                .setImage(imageResult).setMembers(this.participants).build());
    }

    /**
     * Needs at least one participant, because the first participant's id is sent. Existing
     * conversations of the derived type are requested first; the list event then applies a match
     * or creates a group, while initChatUi builds the list with the input disabled.
     */
    private void createNewConversation() {
        binding.messageInput.setEnabled(false);
        creatingConversation = true;
        awaitingConversation = true;

        // the type set by the builder, otherwise derived from the number of participants
        ConversationType c = conversationType != null ? conversationType : (participants.size() == 1 ? ConversationType.PRIVATE : ConversationType.GROUP);

        // Example: no builder type and one participant gives PRIVATE; three participants give
        // GROUP.
        jobs.addJobInBackground(new ConversationLastMessagesJob(requestId, c, conversationTitle, participants.get(0).getId()));

        initChatUi();
    }

    /**
     * Does nothing when the conversation has no member profiles, and participants then keeps its
     * previous content.
     */
    private void loadMemberProfiles() {
        if (this.conversation == null) return;
        final List<Profile> profiles = this.conversation.getMemberProfiles();

        if (EmptyUtils.isEmptyCollection(profiles)) return;
        this.participants = new ArrayList<>();

        List<String> c = this.conversation.getPusherChannels();
        for (Profile p : profiles) {
            // Adds each member's private channel to the conversation's own channel list, so events
            // on those channels pass the handler's filter. Each channel is added once, and the
            // current user is left out of participants.
            String privateChannel = PusherService.toPrivateChannel(p.getId());
            if (!c.contains(privateChannel)) {
                c.add(privateChannel);
            }

            if (!p.getId().equals(currentUserId)) {
                this.participants.add(p);
            }
        }
    }

    private void onPresenceChanged(final String userId, final OnlineStatus status) {
        if (status == null) return;
        // Only the partner of a private chat is tracked. Any other user or a null status leaves
        // the subtitle unchanged.
        if (!isPrivateConversation() || friendProfile == null || !friendProfile.getId().equals(userId)) return;

        // A status other than online, offline or away leaves title null, which clears the action
        // bar subtitle.
        ActionBar bar = getSupportActionBar();
        if (bar == null) return;
        String title = null;
        if (status == OnlineStatus.online) {
            title = getString(R.string.status_online);
        } else if (status == OnlineStatus.offline) {
            title = getString(R.string.status_offline);
        } else if (status == OnlineStatus.away) {
            title = getString(R.string.status_away);
        }
        final String finalTitle = title;
        runOnUiThread(() -> setActionBarTitle(bar, finalTitle));
    }

    /**
     * Only the first item is uploaded, through the video or the image service. The result arrives
     * as an UploadResult tagged with requestId and goes to onUploadImageEventResult.
     */
    private void sendSelectedImages() {
        if (EmptyUtils.isEmptyCollection(selectedImages)) return;
        Image image = selectedImages.get(0);

        if (image.isVideo) {
            BaseUploadService.newBuilder(requestId).image(image).videoType(VideoUploadService.UploadTypeVideo.NO_ACTION_NO_TITLES).start(this);
        } else {
            BaseUploadService.newBuilder(requestId).image(image).type(StreamType.NO_ACTION).start(this);
        }

        uploading = true;
        setLoading(true);
        Toast.makeText(this, R.string.uploading_media_toast, Toast.LENGTH_SHORT).show();
    }

    private static void setActionBarTitle(ActionBar bar, String title) {
        bar.setSubtitle(title);
    }

    /**
     * Two messages count as the same item when their UIds are equal; getNewKey and getOldKey
     * return that same UId for a position in each list.
     */
    public static class MessageDiffCallback extends RecyclerAdapterController.ItemDiffCallback<ConversationMessage> {

        public MessageDiffCallback(final List<ConversationMessage> oldList, final List<ConversationMessage> newList) {
            super(oldList, newList);
        }

        @Override
        public boolean isSameItem(final ConversationMessage oldItem, final ConversationMessage newItem) {
            return oldItem.getUId().equals(newItem.getUId());
        }

        @Override
        public String getNewKey(final int newItemPosition) {
            return newList.get(newItemPosition).getUId();
        }

        @Override
        public String getOldKey(final int oldItemPosition) {
            return oldList.get(oldItemPosition).getUId();
        }
    }

    /**
     * Applies, on the main looper, the list changes prepared by ConversationHandler. Its codes are
     * 0 diff, 1 adapter, 2 full refresh, 3 one row, 4 own pending message, 5 replace pending, and
     * 11 list controller.
     */
    private static class MessageListHandler extends Handler {

        private ConversationMessageAdapter adapter;
        private SwipeRefreshLayout refreshLayout;
        private RecyclerAdapterController<ConversationMessage, RecyclerAdapterController.BaseViewHolder> conversationAdapterItems;

        public MessageListHandler(SwipeRefreshLayout refresh) {
            super(Looper.getMainLooper());
            refreshLayout = refresh;
        }

        /**
         * Scrolls to the last item, which is the newest with stack-from-end, then stops the
         * refresh spinner. Scroll errors are swallowed so that the spinner still stops.
         */
        private void finishUpdate() {
            if (adapter.getItemCount() > 0) {
                try {
                    conversationAdapterItems.scrollToPositionSafely(adapter.getItemCount() - 1);
                } catch (Exception ignore) {
                }
            }
            refreshLayout.setRefreshing(false);
        }

        public void enqueueDiff(DiffUtil.DiffResult diffResult) {
            obtainMessage(0, diffResult).sendToTarget();
        }

        /**
         * Shows the user's own bubble at once; code 5 later swaps in the server copy.
         */
        public void addMessageAtTop(ConversationMessage message) {
            obtainMessage(4, message).sendToTarget();
        }

        public void updateMessage(ConversationMessage message) {
            obtainMessage(5, message).sendToTarget();
        }

        public void notifyDataChanged() {
            obtainMessage(2).sendToTarget();
        }

        public void notifyItemChangedAt(int position) {
            obtainMessage(3, position).sendToTarget();
        }

        /**
         * Posted as two messages, 1 then 11, on one looper, so both fields are set before any
         * later update from the conversation handler is applied.
         */
        public void setAdapters(ConversationMessageAdapter adapter, RecyclerAdapterController<ConversationMessage, RecyclerAdapterController.BaseViewHolder> items) {
            obtainMessage(1, adapter).sendToTarget();
            obtainMessage(11, items).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) msg.obj;
                    // The diff was computed on the conversation thread against the old items; here
                    // it only notifies the adapter.
                    diffResult.dispatchUpdatesTo(adapter);

                    finishUpdate();
                    break;
                case 1:
                    this.adapter = (ConversationMessageAdapter) msg.obj;
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    finishUpdate();
                    break;
                case 3:
                    int position = (int) msg.obj;
                    adapter.notifyItemChanged(position);
                    break;
                case 4:
                    adapter.addOwnMessage((ConversationMessage) msg.obj);
                    finishUpdate();
                    break;
                case 5:
                    adapter.replacePendingMessage((ConversationMessage) msg.obj);
                    break;
                case 11:
                    this.conversationAdapterItems = (RecyclerAdapterController) msg.obj;
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Serialises all message-list work on the conv thread: channels, typing, push events, loaded
     * pages and sends arrive as codes and are handled one at a time in order. Codes 4, 6, 7 and 8
     * are dropped until queueChannels has filled channelSet.
     */
    private class ConversationHandler extends Handler {

        private MessageListHandler uiHandler;
        private PusherService conversationRepo;
        private String channelId;
        private HashSet<String> channelSet;
        private ConversationMessageAdapter chatAdapter;
        private String userId;
        /**
         * True once typing-started has been sent; repeated keystrokes send nothing until a stop
         * resets it.
         */
        private boolean loadingFlag;
        /**
         * All activities shown, kept sorted by creation time; dispatchDiff and applyActivities
         * rebuild the adapter's messages from it.
         */
        private List<UserActivity> pendingActivities;
        /**
         * Carries the user id in typing notifications.
         */
        private BaseIdModel userModel;

        public ConversationHandler(Looper looper, MessageListHandler handler, PusherService repo, Profile p) {
            super(looper);
            uiHandler = handler;
            conversationRepo = repo;
            userId = p.getId();
            userModel = new BaseIdModel(userId);
        }

        /**
         * A rejected activity (wrong channel, removed by the user, or a duplicate) causes no sort
         * and no diff.
         */
        private void handleActivity(final UserActivity a) {
            boolean ok = addActivity(a, true, 0, true);
            if (!ok) return;

            sortActivities();

            dispatchDiff();
        }

        /**
         * With checkChannels and filterChannels both set, the activity's channel must be in
         * channelSet, and activities removed by this user are skipped. Duplicates by id are
         * rejected only when page is not 1, so push events (page 0) and later pages never add an
         * id twice. Page 1 relies on applyActivities having reset the list.
         */
        private boolean addActivity(final UserActivity a, boolean checkChannels, int page, boolean filterChannels) {
            if (a == null) return false;

            if (checkChannels) {
                if (filterChannels) {
                    if (!channelSet.contains(a.channel)) return false;
                }
            }
            if (a.isRemovedByUser(userId)) return false;
            // The first activity creates the list and skips the duplicate scan, since there is
            // nothing to compare with.
            if (pendingActivities == null) {
                pendingActivities = new ArrayList<>();
            } else if (page != 1) {
                boolean exists = false;
                String uid = a.getId();
                for (UserActivity activity : pendingActivities) {
                    if (activity.getId().equals(uid)) {
                        exists = true;
                        break;
                    }
                }
                if (exists) return false;
            }
            pendingActivities.add(a);
            return true;
        }

        private void sortActivities() {
            if (EmptyUtils.isEmptyCollection(pendingActivities)) return;
            // Sorts in place by creation time, ascending, so the newest activity ends up last.
            Collections.sort(pendingActivities, (a1, a2) -> compareByCreated(a1, a2));
        }

        private static int compareByCreated(final UserActivity a1, final UserActivity a2) {
            // Any failure, such as a missing creation time, is logged and the pair is counted as
            // equal.
            try {
                return a1.getCreated().compareTo(a2.getCreated());
            } catch (Exception e) {
                Timber.e(e);
            }
            return 0;
        }

        private void sendChatMessage(final String text) {
            // Only a local bubble is created here; the job started in sendMessage does the actual
            // posting.
            final ConversationMessage message = ConversationMessage.newChatMessage(text, userId);
            message.setSending();

            uiHandler.addMessageAtTop(message);
        }

        private void addUserActivityMessage(final UserActivity a) {

            // No channel filter applies here, so the result of this screen's own send is accepted
            // on any channel. It replaces the pending bubble instead of rediffing the list.
            boolean ok = addActivity(a, true, 0, false);
            if (!ok) return;

            uiHandler.updateMessage(ConversationMessage.fromUserActivity(a, ChatActivity.this, chatAdapter.conversationInfo, currentUserId));
        }

        /**
         * Builds the display list with dividers from pendingActivities.
         */
        private void dispatchDiff() {
            List<ConversationMessage> result = this.chatAdapter.buildMessagesWithDividers(pendingActivities);

            // An empty adapter takes a full refresh, since there is nothing to diff against.
            if (chatAdapter.isEmpty2()) {
                this.chatAdapter.setItemsNotify(result, false);
                uiHandler.notifyDataChanged();
            } else {
                // The diff must be computed against getItems2 before setItemsNotify replaces those
                // items; the UI thread then only dispatches the stored result.
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(
                        this.chatAdapter.getItems2(),
                        result
                ));

                this.chatAdapter.setItemsNotify(result, false);
                uiHandler.enqueueDiff(diffResult);
            }
        }

        /**
         * Marks the activity as read and refreshes that row. A returned position of 0 or below
         * triggers no row update.
         */
        private void updateUnreadCount(UserActivity act) {
            if (act == null) return;
            if (!channelSet.contains(act.channel)) return;
            int i = this.chatAdapter.markAsRead(act.getId());
            if (i > 0) {
                uiHandler.notifyItemChangedAt(i);
            }
        }

        private void updateReadCount(UserActivity act) {
            if (act == null) return;
            if (!channelSet.contains(act.channel)) return;
            int i = this.chatAdapter.markAsReceived(act.getId());
            if (i > 0) {
                uiHandler.notifyItemChangedAt(i);
            }
        }

        /**
         * The channel is stamped on the activity before posting so that the handler can filter by
         * it.
         */
        public void queueNewActivity(String chCh, UserActivity a) {
            a.channel = chCh;
            obtainMessage(4, a).sendToTarget();
        }

        public void queueUpdatedActivity(String chCh, UserActivity a) {
            a.channel = chCh;
            obtainMessage(8, a).sendToTarget();
        }

        public void queueDeletedActivity(String chCh, UserActivity a) {
            a.channel = chCh;
            obtainMessage(7, a).sendToTarget();
        }

        private void markActivityRead(UserActivity a) {
            conversationRepo.markReceived(a);
        }

        /**
         * The first channel becomes the typing channel; the whole list becomes the filter set.
         */
        public void queueChannels(List<String> c) {
            obtainMessage(2, c).sendToTarget();
        }

        public void queueMessage(final String text) {
            obtainMessage(10, text).sendToTarget();
        }

        /**
         * Page 1 replaces the list and other pages are merged. The controller's hasMore is judged
         * against a page size of 20 before the adapter is rebuilt and fully refreshed.
         */
        private void applyActivities(List<UserActivity> value, int page) {
            messageListAdapter.setLoadMoreEnabled(false);
            messageListAdapter.updateHasMore(value, 20);
            if (page == 1) {
                this.pendingActivities = new ArrayList<>();
            }

            if (!EmptyUtils.isEmptyCollection(value)) {
                for (UserActivity a : value) {
                    addActivity(a, false, page, true);
                }
            }

            sortActivities();

            this.chatAdapter.setActivities(pendingActivities);
            uiHandler.notifyDataChanged();
        }

        public void queueActivity(final UserActivity a) {
            obtainMessage(11, a).sendToTarget();
        }

        /**
         * Debounces typing: each call pushes the stop back by 1 s, and the start is sent only
         * once. Example: keys at 0, 400 and 900 ms give one start at 0 ms and one stop at about
         * 1900 ms.
         */
        public void typingStarted() {
            removeMessages(1);
            sendEmptyMessage(0);
            sendEmptyMessageDelayed(1, 1000);
        }

        /**
         * Cancels any queued start or stop and sends the stop at once.
         */
        public void typingStopped() {
            removeMessages(1);
            removeMessages(0);
            sendEmptyMessage(1);
        }

        /**
         * Pending work is discarded first, so the quit message is the last thing handled before
         * the thread ends.
         */
        public void release() {
            removeCallbacksAndMessages(null);
            sendEmptyMessage(3);
        }

        /**
         * Example: read calls at 0 and 300 ms leave only the second, reported at about 800 ms.
         */
        public void queueMarkRead(UserActivity a) {
            removeMessages(9);
            Message m = obtainMessage(9, a);
            sendMessageDelayed(m, 500);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Without a typing channel nothing is sent, and the flag stays false so a
                    // later keystroke can try again.
                    if (!loadingFlag) {
                        if (EmptyUtils.isEmptyString(channelId)) return;
                        loadingFlag = true;
                        conversationRepo.sendTypingStarted(channelId, userModel);
                    }
                    break;
                case 1:
                    // A stop is sent even if no start went out, as long as a channel is known.
                    if (EmptyUtils.isEmptyString(channelId)) return;
                    loadingFlag = false;
                    conversationRepo.sendTypingStopped(channelId, userModel);
                    break;
                case 2:
                    List<String> c = (List<String>) msg.obj;
                    this.channelId = c.get(0);
                    this.channelSet = new HashSet<>(c);
                    break;
                case 3:
                    this.channelId = null;
                    // Quitting the looper ends the conv thread; messages posted after that are not
                    // handled.
                    getLooper().quit();
                    break;
                case 4:
                    // Events that arrive before the channels are known are dropped rather than
                    // kept.
                    if (EmptyUtils.isEmptyCollection(this.channelSet)) return;
                    handleActivity((UserActivity) msg.obj);
                    break;
                case 5:
                    this.chatAdapter = (ConversationMessageAdapter) msg.obj;
                    break;
                case 6:
                    if (EmptyUtils.isEmptyCollection(this.channelSet)) return;
                    applyActivities((List<UserActivity>) msg.obj, msg.arg1);
                    break;
                case 7:
                    if (EmptyUtils.isEmptyCollection(this.channelSet)) return;
                    updateReadCount((UserActivity) msg.obj);
                    break;
                case 8:
                    if (EmptyUtils.isEmptyCollection(this.channelSet)) return;
                    updateUnreadCount((UserActivity) msg.obj);
                    break;
                case 9:
                    markActivityRead((UserActivity) msg.obj);
                    break;
                case 10:
                    sendChatMessage((String) msg.obj);
                    break;
                case 11:
                    addUserActivityMessage((UserActivity) msg.obj);
                    break;
                default:
                    break;
            }
        }

        public void queueLoadedActivities(List<UserActivity> value, Integer page) {
            // A null page becomes 0, which merges the activities into the list instead of
            // replacing it.
            obtainMessage(6, page == null ? 0 : page, 0, value).sendToTarget();
        }

        /**
         * The UI handler receives the adapter and controller; this handler receives the adapter
         * under code 5, which it needs for diffs and read marks.
         */
        public void queueSetAdapters(ConversationMessageAdapter adapter, RecyclerAdapterController<ConversationMessage, RecyclerAdapterController.BaseViewHolder> items) {
            uiHandler.setAdapters(adapter, items);
            obtainMessage(5, adapter).sendToTarget();
        }
    }


    /**
     * Collects launch options and writes them as builder extras in start; construct it with either
     * an activity or a fragment.
     */
    public static class LaunchBuilder {
        private String title;
        private BaseMediaModel friendProfile;
        private Activity activity;
        private Fragment fragment;
        private Intent intent;
        private ConversationType conversationType;
        private boolean poiMode;
        private String poiId;
        private String poiTitle;
        private ArrayList<Profile> participants;
        private Profile owner;
        private boolean forcePoiTitle;
        private boolean botChat;
        private String initialMessage;
        private Conversation conversation;

        public LaunchBuilder(Activity act) {
            activity = act;
            intent = new Intent(activity, ChatActivity.class);
        }

        public LaunchBuilder(Fragment fr) {
            fragment = fr;
            intent = new Intent(fragment.getActivity(), ChatActivity.class);
        }

        /**
         * The POI id and title come from the conversation itself. With a conversation, onCreate
         * shows it at once and skips the reload in onStart.
         */
        public LaunchBuilder fromConversation(Conversation conversation) {
            this.conversation = conversation;
            poiId = conversation.getPoiId();

            BaseTitleMediaModel poi = conversation.getReferencesPoi();
            poiTitle = poi != null ? poi.getTitle() : null;
            return this;
        }

        public LaunchBuilder withParticipants(ArrayList<Profile> participants) {
            this.participants = participants;
            return this;
        }

        /**
         * A known manager profile skips the POI load and starts the find-or-create flow for that
         * profile directly.
         */
        public LaunchBuilder withPoiFriend(final String poiId, final String poiTitle, final Profile manager) {
            this.poiMode = true;
            this.poiId = poiId;
            this.poiTitle = poiTitle;
            this.friendProfile = manager;
            return this;
        }

        /**
         * Without a manager profile, onCreate loads the POI to find one. forcePoiTitle keeps the
         * given title, and the bot flag and initial message go to the adapter.
         */
        public LaunchBuilder withPoiDetails(final String poiId, String initialMessage, final String poiTitle, boolean forcePoiTitle, boolean isBotChat) {
            this.poiMode = true;
            this.poiId = poiId;
            this.poiTitle = poiTitle;
            this.initialMessage = initialMessage;
            this.forcePoiTitle = forcePoiTitle;
            this.botChat = isBotChat;
            return this;
        }

        /**
         * Writes the builder flag and the common extras; EXTRA_TYPE is written even when it is
         * null.
         */
        public void start() {
            intent.putExtra(EXTRA_BUILDER, true);
            intent.putExtra(EXTRA_OWNER, owner);
            if (participants != null) {
                intent.putParcelableArrayListExtra(EXTRA_PARTICIPANTS, participants);
            }
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_TYPE, conversationType);
            if (poiMode) {
                intent.putExtra(INTENT_POI_ID, poiId);
                intent.putExtra(INTENT_POI_TITLE, poiTitle);
                intent.putExtra(INTENT_POI_FORCE_TITLE, forcePoiTitle);
                intent.putExtra(INTENT_FRIEND_PROFILE, friendProfile);
                intent.putExtra(INTENT_POI_MANAGER_CONV, true);
                if (initialMessage != null) {
                    intent.putExtra(EXTRA_INITIAL_MESSAGE, initialMessage);
                }
                intent.putExtra(EXTRA_IS_CHAT_BOT, botChat);
            }

            // Written after the POI-mode extras, so the conversation's POI id and title win when
            // both are set.
            if (conversation != null) {
                intent.putExtra(INTENT_CONVERSATION, conversation);
                intent.putExtra(INTENT_POI_ID, poiId);
                intent.putExtra(INTENT_POI_TITLE, poiTitle);
            }

            if (fragment != null) {
                fragment.startActivityForResult(intent, 226);
            } else {
                activity.startActivityForResult(intent, 226);
            }
        }

        public LaunchBuilder withTitle(final String title) {
            this.title = title;
            return this;
        }

        public LaunchBuilder withType(final ConversationType type) {
            this.conversationType = type;
            return this;
        }
    }
}
