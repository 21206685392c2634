/*
 * Runs a video call screen on top of VideoChatImpl. It can be launched with a target id, an
 * existing conversation or a list of profiles, and each route queues background jobs whose results
 * come back as event bus events. The load, create and credentials handlers store the conversation
 * and TURN credentials, then call checkPermissionsAndStart, which asks for camera and microphone
 * access before startCall sets up and subscribes the PusherRtcController. Signaling callbacks from
 * the base class are forwarded to that controller, while loaded messages are converted to CallInfo
 * for the base class views.
 */
package de.lorletec.ui.messages;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import api.model.UserCredentials;

import app.util.AndroidUtils;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.util.PermissionUtils;

import files.FileUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import app.api.request2.UserActivityListRequest;
import app.api.request2.UserActivityRequest;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.pusher.PusherService;
import app.upload2.StreamType;
import app.webrtc.signaling.CallInfo;
import app.webrtc.signaling.SignalingCandidateMessage;

import com.google.gson.Gson;

import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationMarkReadJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.profile.ConversationMessageJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.model.common.Image;
import de.obnotro.ui.VideoChatImpl;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.ThreadMode;

import app.injection.AdapterBinder;
import activity.request.NamedCountRequest;
import conversation.ConversationDetailRequest;
import conversation.ConversationUpdateRequest;
import org.parceler.Parcels;

public class VideoChat extends VideoChatImpl implements AnalyticsHelper.ScreenSource {

    /*package*/ JobManager jobManager;
    /*package*/ EventBus busHelper;
    /*package*/ PusherService cacheManager;
    /*package*/ AppConfig session;
    /*package*/ Gson gson;

    /**
     * Comes from the EXTRA_CONVERSATION extra or from the load and create handlers;
     * releaseResources unsubscribes only when it is non-null, and startCall and onSendMessage
     * expect it to be set.
     */
    private Conversation conversation;
    /**
     * Id of the conversation used by every job here; it is read from EXTRA_TARGET_ID or copied
     * from the conversation once one is known, and onPageLoaded queues nothing while it is empty.
     */
    protected String targetId;
    /**
     * Avatar size in pixels from R.dimen.grid_spacing, used for Profile.getAvatar and passed to
     * the RTC controller.
     */
    private int avatarSize;
    /**
     * Built in onCreate after localUserId is set; all signaling calls go through it.
     */
    private PusherRtcController webRtcHelper;
    /**
     * Profiles from EXTRA_PROFILES, used as members when a new conversation is started and copied
     * onto the created conversation.
     */
    private ArrayList<Profile> profiles;
    /**
     * Own avatar URL, filled by startCall only when the local camera is used, then passed to
     * initVideoCall.
     */
    private String avatarUrl;

    /**
     * Maps a UserActivity to a CallInfo, with roomId holding the activity id and region its body.
     * With an owner profile, userId and token are its username and its avatar at avatarSize. With
     * no profile but an owner id equal to localUserId, the session profile supplies both;
     * otherwise both stay unset. A null input gives null.
     */
    private CallInfo toChatMessage(UserActivity ua) {
        if (ua == null) {
            return null;
        }
        CallInfo cm = new CallInfo();
        cm.roomId = ua.getId();
        cm.region = ua.getBody();

        Profile p = ua.getOwner();
        if (p == null) {
            if (ua.getOwnerId().equals(localUserId)) {
                // own
                cm.userId = session.getProfileInfo().getUsername();
                cm.token = session.getProfileInfo().getAvatarUrl(this);
                return cm;
            }
        } else {
            cm.userId = p.getUsername();
            cm.token = p.getAvatar(avatarSize);
        }
        return cm;
    }

    /**
     * Starts a new public WebRTC conversation titled roomName with the launch profiles as members;
     * event is null when no image was given, and the result arrives in onCreateConversationEvent.
     */
    private void uploadImage(UploadResult event) {
        jobManager.addJobInBackground(ConversationStartJob.newParams(clientUuid)
                .enableWebRtc()
                .setTitle(roomName)
                .markPublic()
                .setImage(event)
                .setMembers(profiles)
                .build());
    }

    /**
     * Loads the conversation for targetId, answered by onGetConversationEvent, and queues the
     * first message page at the same time.
     */
    private void loadConversation() {
        ConversationLoadJob job = new ConversationLoadJob(targetId, false, true, clientUuid);
        jobManager.addJobInBackground(job);
        onPageLoaded(1);
    }

    /**
     * A conversation passed in the intent needs only TURN credentials, which are delivered to
     * onGetWebRtcCredsEvent; the first message page is queued alongside.
     */
    private void fetchConversation() {
        jobManager.addJobInBackground(new WebRtcCredsJob(clientUuid));
        onPageLoaded(1);
    }

    /**
     * Starts a video chat with the given profiles; does nothing if there are none.
     * @param context context
     * @param title title
     * @param image image
     * @param profiles profiles
     */
    public static void startWithProfiles(Activity context, String title, Image image, ArrayList<Profile> profiles) {
        if (EmptyUtils.isEmptyCollection(profiles)) {
            return;
        }

        // onCreate takes the profile route only when neither EXTRA_TARGET_ID nor
        // EXTRA_CONVERSATION is present.
        Intent intent = new Intent(context, VideoChat.class);
        intent.putExtra("EXTRA_TITLE", title);
        if (image != null) {
            // Wrapped with Parcels; onCreate unwraps it and uploads it before the conversation is
            // started.
            intent.putExtra("EXTRA_IMAGE", Parcels.wrap(image));
        }
        intent.putExtra("EXTRA_PROFILES", profiles);
        context.startActivity(intent);
    }

    /**
     * onCreate takes this route when no target id is given: the conversation's id becomes targetId
     * and only credentials are fetched.
     */
    public static void startWithConversation(FragmentActivity context, Conversation conversation) {
        Intent intent = new Intent(context, VideoChat.class);
        intent.putExtra("EXTRA_CONVERSATION", conversation);
        context.startActivity(intent);
    }

    /**
     * This route has priority in onCreate, and the conversation itself is loaded from the server.
     */
    public static void startWithTargetId(FragmentActivity context, String targetId) {
        Intent intent = new Intent(context, VideoChat.class);
        intent.putExtra("EXTRA_TARGET_ID", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void onSendMessage(String s) {
        // The message is shown at once as a CallInfo with roomId PENDING and the own username and
        // avatar, then ConversationMessageJob sends it, which needs conversation to be set for its
        // type.
        CallInfo cm = new CallInfo();
        cm.roomId = "PENDING";
        cm.region = s;
        cm.userId = session.getProfileInfo().getUsername();
        cm.token = session.getProfileInfo().getAvatarUrl(this);
        addRemoteUserView(cm);

        jobManager.addJobInBackground(new ConversationMessageJob(targetId, conversation.getConversationType(), s, clientUuid));
    }

    @Override
    protected void onSessionReady() {
        // The base class calls this once its session is ready; targetId is handed to the
        // controller's connectConversation.
        webRtcHelper.connectConversation(targetId);
    }

    @Override
    protected String getTurnUrl() {
        // Fixed TURN server address; the matching username and credential are applied through
        // setCredentials.
        return "turn:livestream.example:3479";
    }

    @Override
    protected String getInviteText() {
        // There is no invite text until a conversation is known.
        if (conversation == null) {
            return null;
        }
        return conversation.getTitle();
    }

    @Override
    public boolean isScreenNameFromExtras() {
        return ScreenNames.defaultIsScreenNameFromExtras(this);
    }

    @Override
    protected int getHintResId() {
        return R.string.video_chat_hint;
    }

    @Override
    public boolean shouldTrackScreen() {
        return ScreenNames.defaultShouldTrackScreen(this);
    }

    @Override
    public String getScreenName() {
        return "Video chat";
    }

    @Override
    public void onRemoteMessage(String type, String userId) {
        // The screen closes only on a camera_connected message whose userId equals targetId; other
        // types or senders are ignored, and a null targetId never matches.
        if ("camera_connected".equals(type) && targetId != null) {
            if (targetId.equals(userId)) {
                finish();
            }
        }
    }

    @Override
    protected void onPageLoaded(int page) {
        // Without a target id there is no conversation to page through.
        if (EmptyUtils.isEmptyString(targetId)) {
            return;
        }
        // Pages hold 20 messages, and results arrive in onGetMessagesEvent.
        ConversationMessagesJob conversationMessagesJob = new ConversationMessagesJob(targetId, page, 20, true, clientUuid);
        jobManager.addJobInBackground(conversationMessagesJob);
    }

    @Override
    protected void onRemoteUserPrepare() {
        // Also called from onCreate when a passed conversation has unread messages.
        jobManager.addJobInBackground(new ConversationMarkReadJob(targetId));
    }

    @Override
    protected void onReportTarget(String id) {
        // With no id given, the first member other than the current user is reported, so for
        // members [me, A, B] the id becomes A.
        if (EmptyUtils.isEmptyString(id)) {
            if (conversation == null || conversation.getReferences() == null || EmptyUtils.isEmptyCollection(conversation.getReferences().getMembers())) {
                return;
            }

            for (Profile p : conversation.getReferences().getMembers()) {
                if (!p._id.equals(session.getProfileId())) {
                    // first member that is not the current user
                    id = p._id;
                    break;
                }
            }
        }

        // The id is still empty when there are no members or only the current user, and then no
        // dialog opens.
        if (EmptyUtils.isEmptyString(id)) {
            return;
        }

        ReportContentJob.showReportDialog(this, id, 2, jobManager, clientUuid);
    }

    @Override
    protected void onInviteResult(String id) {
        jobManager.addJobInBackground(new InviteToConversationJob(targetId, id, ""));
    }

    @Override
    protected void releaseResources(boolean remoteCanceled) {
        // The base class releases first; the controller is unsubscribed only when a conversation
        // exists, because subscribe runs in startCall, which needs one.
        super.releaseResources(remoteCanceled);
        if (conversation != null) {
            webRtcHelper.unsubscribe(remoteCanceled);
        }
    }

    /**
     * These forwarding methods pass signaling from the base class straight to webRtcHelper with
     * the same arguments.
     */
    @Override
    public void onAnswerSent(String receiver, String answer, Boolean camera, Boolean microphone) {
        webRtcHelper.answerCall(receiver, answer, camera, microphone);
    }

    @Override
    public void onRemoteIceCandidate(String sender, SignalingCandidateMessage candidate) {
        webRtcHelper.addIceCandidate(sender, candidate);
    }

    @Override
    public void onOfferSent(String participant, String offer, Boolean microphone, Boolean camera) {
        // Arguments go in the order microphone, camera, the same order as this method's
        // parameters.
        webRtcHelper.startCall(participant, offer, microphone, camera);
    }

    @Override
    public void onRemoteIceCandidates(String participant, ArrayList<SignalingCandidateMessage> candidates) {
        webRtcHelper.sendIceCandidates(participant, candidates);
    }

    @Override
    protected void onMediaStateChanged(String sender, Boolean camera, Boolean microphone) {
        webRtcHelper.updateStatus(sender, camera, microphone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected and the main-looper handler is created before super.onCreate
        // and before any field use below.
        AdapterBinder.inject(this);
        AndroidUtils.keepScreenOn(this);
        handler = new ActivityHandler(this, Looper.getMainLooper());
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        roomName = intent.getStringExtra("EXTRA_TITLE");
        profiles = (ArrayList<Profile>) intent.getSerializableExtra("EXTRA_PROFILES");
        conversation = intent.getParcelableExtra("EXTRA_CONVERSATION");
        targetId = intent.getStringExtra("EXTRA_TARGET_ID");
        // Every @Subscribe method depends on this registration, which onDestroy removes.
        busHelper.register(this);

        avatarSize = AndroidUtils.getDimensionPixelSize(getResources(), R.dimen.grid_spacing);
        // localUserId must be set before the controller is built, because the controller receives
        // it.
        localUserId = session.getProfileId();
        webRtcHelper = new PusherRtcController(cacheManager, gson, localUserId, avatarSize);

        // One placeholder avatar serves for loading, error and null URLs in the thumbnails.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.placeholder_avatar);
        RequestOptions characteristic = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable);
        setupThumbnails(new ImageLoader(this, characteristic));

        // A target id wins over a conversation; with neither, the launch profiles start a new
        // conversation.
        if (targetId != null) {
            loadConversation();
        } else if (conversation != null) {
            targetId = conversation.getId();
            if (conversation.unreadCount > 0) {
                // mark as read
                onRemoteUserPrepare();
            }
            fetchConversation();
        } else {
            final Parcelable p = intent.getParcelableExtra("EXTRA_IMAGE");
            Image image = (Image) Parcels.unwrap(p);
            // With no image extra the conversation starts at once; otherwise the image is uploaded
            // first and onUploadImageEventResult continues.
            if (image == null) {
                uploadImage(null);
            } else {
                // wait for the result
                BaseUploadService.newBuilder(clientUuid)
                        .image(image)
                        .type(StreamType.NO_ACTION)
                        .start(this);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateConversationEvent(ConversationDetailRequest event) {
        // When the request failed, showError reports it and the screen closes.
        if (event.showError(this)) {
            finish();
            return;
        }

        // A result without an id, or one not marked as a video call, is treated as an error.
        if (event.value == null || EmptyUtils.isEmptyString(event.value.getId()) || !event.value.is_video_call) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        conversation = event.value;
        targetId = conversation.getId();
        // The created conversation gets the launch profiles plus the current user, whose session
        // profile is cast to UserProfile.
        conversation.setProfiles(profiles);
        conversation.addProfile(((UserProfile) session.getProfileInfo()).toProfile());
        UserCredentials creds = event.attachments;
        // When no credentials are attached, setCredentials is skipped.
        if (creds != null) {
            setCredentials(creds.username, creds.credential);
        }
        checkPermissionsAndStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateMessageEvent(UserActivityRequest event) {
        // Errors are reported, but the call stays open.
        if (event.showError(this)) {
            return;
        }

        // toChatMessage returns null only for a null value; a non-null message marks its sender
        // active.
        CallInfo message = toChatMessage(event.value);
        if (message != null) {
            setRemoteUserActive(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidUtils.clearKeepScreenOn(this);
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
            busHelper = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConversationEvent(ConversationUpdateRequest event) {
        if (event.hasException()) {
            // A 404 means the call no longer exists, so a short toast shows and the screen closes;
            // other errors are only shown and the screen stays open.
            if (event.throwable instanceof ApiException && ((ApiException) event.throwable).error.httpCode == 404) {
                Toast.makeText(this, R.string.video_call_not_found, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                event.showError(this);
            }
            return;
        }

        if (event.value == null || EmptyUtils.isEmptyString(event.value.getId()) || !event.value.is_video_call) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        conversation = event.value;
        targetId = conversation.getId();
        // Here the credentials come in the participants field.
        if (event.participants != null) {
            UserCredentials creds = event.participants;
            setCredentials(creds.username, creds.credential);
        }
        checkPermissionsAndStart();
    }

    /**
     * No thread mode is set, so this runs on the posting thread, and the error toast is therefore
     * posted with runOnUiThread.
     */
    @Subscribe
    public void onGetMessagesEvent(UserActivityListRequest event) {
        String error = event.getErrorMessage(this);
        if (!EmptyUtils.isEmptyString(error)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VideoChat.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (EmptyUtils.isEmptyCollection(event.value)) {
            // An empty page passes null together with the status code.
            onThumbnailsChanged(null, event.statusCode);
        } else {
            // Each activity maps to one CallInfo, in the order received.
            ArrayList<CallInfo> messages = new ArrayList<>(event.value.size());
            for (UserActivity ua : event.value) {
                messages.add(toChatMessage(ua));
            }
            onThumbnailsChanged(messages, event.statusCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWebRtcCredsEvent(WebRtcCredsJob.WebRtcCredsRequest event) {
        // Errors are shown and the call does not start.
        if (event.showError(this)) {
            return;
        }
        // A response without a username is dropped without a message, so the call does not start.
        if (event.value == null || EmptyUtils.isEmptyString(event.value.username)) {
            return;
        }
        setCredentials(event.value.username, event.value.credential);
        checkPermissionsAndStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(NamedCountRequest event) {
        // Returns when showErrorIfMatchContext, given this screen's clientUuid, reports true;
        // otherwise the report is confirmed.
        if (event.showErrorIfMatchContext(this, clientUuid)) {
            return;
        }
        Toast.makeText(this, getString(R.string.post_reported_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // 115 is the request code used by checkPermissionsAndStart; other codes are left to the
        // base class.
        if (code != 115) {
            return;
        }

        boolean granted = true;
        // An empty result counts as denied.
        if (grantResults.length == 0) {
            granted = false;
        } else {
            // Every permission must be granted: results {GRANTED, DENIED} give false and the
            // screen closes.
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        if (granted) {
            startCall(true);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEventResult(UploadResult event) {
        // When the upload failed, no conversation is created.
        if (event.showError(this)) {
            return;
        }
        uploadImage(event);
    }

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }

    protected void startCall(boolean localCamera) {
        // With the local camera, the own avatar URL is rebuilt through CloudinaryUrls when a
        // Cloudinary id can be extracted; otherwise the session URL is used as it is.
        if (localCamera) {
            avatarUrl = session.getProfileInfo().getAvatarUrl(this);
            String s = FileUtils.extractCloudinaryId(avatarUrl);
            if (!EmptyUtils.isEmptyString(s)) {
                avatarUrl = CloudinaryUrls.getUrl(s);
            }
        }

        // The conversation must be set here, because its owner is passed to initVideoCall.
        initVideoCall(getString(R.string.video_call_title), this.conversation.getOwner(), this.session.getProfileId(), this.session.getProfileInfo()
                .getUsername(), avatarUrl);
        // The controller is initialized with the conversation only for a local camera, but
        // subscribe always runs.
        if (localCamera) {
            webRtcHelper.initialize(conversation, this);
        }
        webRtcHelper.subscribe();
    }

    protected void checkPermissionsAndStart() {
        // Both camera and microphone are required; if either is missing, both are requested with
        // code 115 and onRequestPermissionsResult continues from there.
        if (!PermissionUtils.hasCameraPermission(this)
                || !PermissionUtils.hasAudioPermission(this)) {
            String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
            ActivityCompat.requestPermissions(this, permissions, 115);
            return;
        }
        startCall(true);
    }
}
