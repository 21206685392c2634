/*
 * Runs a multi-party video call screen in which signaling callbacks drive a PeerConnClient and the
 * UI follows. Offers, answers, ICE candidates, peer errors and media-state messages arrive through
 * the listener interfaces. Connection work happens on the calling thread, while view changes are
 * posted to an ActivityHandler, which drops them once the activity is finishing or detached.
 * Remote participants appear as tiles in a VideoGridAdapter, and a tile can be shown fullscreen in
 * the local renderer. A thumbnail list and a message input fade in and out around a chat/send
 * button. Subclasses supply credentials, the TURN URL, hint text and the protected hook methods;
 * onCreate must run before setupThumbnails and initVideoCall.
 */
package de.obnotro.ui;

import app.call.grid.ParticipantStatusAdapter;
import app.call.grid.VideoGridAdapter;
import app.camera.CameraUtils;
import app.contract.VoidCallback;
import app.signaling.PeerConnClient;
import app.signaling.SignalingEvents;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ImageLoader;
import app.webrtc.signaling.CallInfo;
import app.webrtc.signaling.CallParticipant;
import app.webrtc.signaling.MediaStatusMessage;
import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SdpType;
import app.webrtc.signaling.SessionMessage;
import app.webrtc.signaling.SignalingCandidateMessage;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;

import audio.AudioRouter;

import listeners.ChatEventListener;
import listeners.SignalingListener;

import androidx.appcompat.content.res.AppCompatResources;

import decoration.SpacingItemDecoration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.view.EditTextWithBackButton;
import de.obnotro.ui.adapters.ReinviteAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Main Class for handling message exchanges between peers
 */
public class VideoChatImpl extends AppCompatActivity implements ChatEventListener, SignalingEvents, SignalingListener {

    private Drawable sendIcon;
    private Drawable chatIcon;
    /**
     * Set by setupThumbnails and handed to both the video grid adapter and the re-invite adapter.
     */
    private ImageLoader mediaOptions;
    private boolean landscape;
    private int screenWidth;

    private EglBase eglBase;

    /**
     * Set once an unrecoverable error is handled; it blocks new peers and repeated error handling
     * until releaseResources clears it.
     */
    private boolean failed;
    private boolean audioEnabled;
    private boolean videoEnabled;
    /**
     * True while the message input is in use; it stops the auto-hide of controls and changes what
     * back and the call button do.
     */
    private boolean searchMode;
    /**
     * Set before a delayed recreate so that later peer errors do not trigger another reconnect or
     * removal.
     */
    private boolean reconnecting;

    // Main Video screen
    private RecyclerView videoList;
    private VideoGridAdapter videoAdapter;
    private RecyclerAdapterController<CallParticipant, VideoGridAdapter.GridTileHolder> videoGridAdapter;
    private VideoGridLayoutManager gridLayoutManager;
    /**
     * Non-null while a remote tile's stream is redirected to localVideoView in fullscreen;
     * onBackPressed uses it to restore the tile.
     */
    private CallParticipant fullscreenParticipant;

    private SurfaceViewRenderer localVideoView;
    private RecyclerView thumbnailList;

    private ParticipantStatusAdapter contactAdapter;
    private RecyclerAdapterController<CallInfo, ParticipantStatusAdapter.StatusHolder> thumbnailAdapter;

    private EditTextWithBackButton messageInput;
    private FloatingActionButton callButton;
    private FloatingActionButton endButton;

    private ReinviteAdapter reinviteAdapter;
    private RecyclerAdapterController<CallInfo, ReinviteAdapter.ViewHolder> inviteAdapter;
    private RecyclerView inviteList;
    private View errorView;
    private View reconnectView;
    private View reportButton;

    // Signaling
    protected String localUserId;
    /**
     * Null before initVideoCall succeeds and after releaseRtcClient, so each signaling callback
     * checks it first.
     */
    private PeerConnClient webRtcClient; // WebRTC connector
    private AudioRouter audioRouter;

    // Credentials
    protected final String clientUuid = UUID.randomUUID().toString();
    protected String username;
    protected String password;
    protected String roomName;

    // Handler: To be used by inherited classes
    protected ActivityHandler handler;
    // Keep track of pending peers
    private ConcurrentHashMap<String, PeerInfo> pendingPeers;

    /**
     * Creates a new peer connection to another peer.
     *
     * @param peer peer info object containing peerId, address, etc.
     */
    private void addPeer(final PeerInfo peer) {
        // No new connections are made before the client exists or after a fatal error.
        if (webRtcClient != null && !failed) {
            // A peer counts as taken if it has a live connection or one is still being set up, so
            // a second offer or reset for the same id cannot start a duplicate.
            if (!webRtcClient.hasPeerConnection(peer.id) && !pendingPeers.containsKey(peer.id)) {
                // The entry stays until handlePeerAccepted, onPeerLeft, onPeerError or
                // releaseRtcClient removes it.
                pendingPeers.put(peer.id, peer);
                webRtcClient.createPeerConnection(peer.id, peer.remoteSdp, peer, peer.sdpMessage);
            }
        }
    }

    /**
     * Adds the optional sendMessage method
     *
     * @param message message to be send
     */
    protected void onSendMessage(final String message) {
    }

    /**
     * Animates hide of thumbnails and message input
     */
    private void hideThumbnailsAndInput() {
        // The listener is cleared before cancelling, so the cancelled fade from showControls
        // cannot run its end listener and start its delayed auto-hide chain.
        thumbnailList.animate().setStartDelay(0).setListener(null).cancel();
        messageInput.animate().cancel();
        messageInput.animate().alpha(0);

        // Views become INVISIBLE only when the fade-out completes, so touches still reach them
        // while it runs.
        thumbnailList.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                thumbnailList.setVisibility(View.INVISIBLE);
                messageInput.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void initRtcClient() {
        // One STUN and one TURN entry; the TURN entry uses getTurnUrl and the username and
        // password stored by setCredentials.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>(2);
        try {
            PeerConnection.IceServer stunServer = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer();
            PeerConnection.IceServer turnServer = PeerConnection.IceServer.builder(getTurnUrl()).setUsername(username).setPassword(password).createIceServer();

            iceServers.add(stunServer);
            iceServers.add(turnServer);
            // Uses videoAdapter's pinned track as the local video target, so videoAdapter must
            // already exist, as it does when initVideoCall calls this.
            webRtcClient = new PeerConnClient(getApplicationContext(), eglBase, videoAdapter.getPinnedTrack(), iceServers, this, videoEnabled, audioEnabled);
        } catch (Throwable t) {
            // Any failure while building servers or the client shows its message and ends the
            // activity, and webRtcClient stays null.
            t.printStackTrace();
            Toast.makeText(this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        localVideoView = findViewById(R.id.fullscreenRenderer);
        videoList = findViewById(R.id.videoGrid);
        thumbnailList = findViewById(R.id.thumbnailList);
        messageInput = findViewById(R.id.messageInput);
        callButton = findViewById(R.id.callButton);
        endButton = findViewById(R.id.endButton);
        reportButton = findViewById(R.id.reportButton);
        errorView = findViewById(R.id.errorView);
        reconnectView = findViewById(R.id.reconnectView);

        reportButton.setOnClickListener(this::onReportClick);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In chat mode the button sends the typed text; otherwise it opens the input.
                toggleEditMode();
            }
        });

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        thumbnailList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Touches are not consumed (false is returned), so the list still scrolls
                    // while the controls are refreshed.
                    showControls();
                }
                return false;
            }
        });


        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Touching the input enters chat mode before showControls, so the controls
                    // stay on screen instead of auto-hiding.
                    searchMode = true;
                    showControls();
                }
                return false;
            }
        });

        messageInput.setCallback(new VoidCallback() {
            @Override
            public void onSuccess() {
                // The input's back-button callback goes through onBackPressed, which leaves chat
                // mode when searchMode is set.
                onBackPressed();
            }
        });

        sendIcon = AppCompatResources.getDrawable(this, R.drawable.send_icon);
        chatIcon = AppCompatResources.getDrawable(this, R.drawable.chat_icon);
        // A subclass supplies the hint; the base value 0 is a resource id.
        messageInput.setHint(getHintResId());
    }

    private void configureAudio() {

        // Turns on WebRTC's own echo cancelling, noise suppression and gain control before any
        // audio engine is built.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);

        // Avoid OpenSL ES for audio on this device
        WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);

    }

    /**
     * Hides the error view
     */
    @Override
    public void onOverlayDismissed() {
        hideErrorOverlay();
    }

    /**
     * Hides the error view
     */
    protected void hideErrorOverlay() {
        // Nothing is posted when the overlay is already gone.
        if (errorView.getVisibility() == View.GONE) {
            return;
        }

        // The view changes run on the handler, so this may be called from a signaling thread.
        handler.post(this::hideReportOverlay);
    }

    private void hideReportOverlay() {
        errorView.setVisibility(View.GONE);
        reconnectView.setVisibility(View.GONE);
        // The call button is shown again together with hiding both overlays.
        callButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        /* Do nothing */
    }

    /**
     * Called when the thumbnail list has reached a new page
     *
     * @param page current page number
     */
    protected void onPageLoaded(int page) {
        /* Do nothing */
    }


    /**
     * Notifies the listeners when the thumbnail list has reached a page
     *
     * @param page current page number
     */
    private void onPageReached(int page) {
        // The hook runs only when the controller reports that the page actually changed.
        if (thumbnailAdapter.updatePage(page)) {
            onPageLoaded(page);
        }
    }

    private void onReportClick(View v) {
        // A null target is passed on to subclasses when no particular peer is chosen.
        onReportTarget(null);
    }

    /**
     * Implement this if you wish to enable 'Report Now' Button
     */
    protected void onReportTarget(String target) {
        /* Do nothing */
    }


    /**
     * Removes participant from the Grid
     */
    private void removeParticipant(String peerId) {
        // Both removal paths do the same thing: drop the tile, then recompute the report button
        // from the new participant count.
        videoAdapter.removeTrack(peerId);
        updateReportButton();
    }

    private void removeTrackAndReport(String peerId) {
        videoAdapter.removeTrack(peerId);
        updateReportButton();
    }

    public void onAnswerSent(String peerId, String message, Boolean videoON, Boolean audioON) {
        /*Do nothing*/
    }

    public void onOfferSent(String peerId, String message, Boolean videoON, Boolean audioON) {
        /*Do nothing*/
    }

    @Override
    public void onPeerConnected(final String peerId, final PeerInfo peer, final SessionMessage sdpMessage) {
        // The connected peer is handled on the handler so the grid is changed on its thread.
        handler.post(() -> handlePeerAccepted(peerId, peer, sdpMessage));
    }

    private void handlePeerAccepted(final String peerId, final PeerInfo peer, final SessionMessage sdpMessage) {
        // Read once into a local so the null check and later use see the same client even if
        // another thread releases the field.
        PeerConnClient webRtcClient = this.webRtcClient;
        if (webRtcClient != null && !failed) {
            // Once the connection is up the peer is no longer pending, so a later offer or reset
            // can be considered again.
            pendingPeers.remove(peerId);

            // The tile is fed from the client's sink for this peer, and the media flags come from
            // the stored SDP message.
            videoAdapter.addRemoteVideo(peer, sdpMessage, webRtcClient.getRemoteVideoSink(peerId));
            updateReportButton();
        }
    }

    @Override
    public void onRemoteUserConnected(final CallInfo callInfo) {
        onRemoteUserPrepare();
        // onRemoteUserPrepare runs on the calling thread; the thumbnail and button update happen
        // on the handler.
        handler.post(() -> onRemoteUserAdded(callInfo));
    }

    private void onRemoteUserAdded(CallInfo callInfo) {
        setRemoteUserActive(callInfo);
    }

    /**
     * Handles the sdp session. PeerConnection should have been initialized before.
     */
    public void handleSdp(PeerInfo peer, SessionMessage sdpMessage) {
        // An SDP type that is neither offer nor answer is ignored, as is a null peer.
        if (peer == null) {
            return;
        }

        SessionDescription sdp;
        if (SdpType.offer.equals(sdpMessage.sdp.type)) {
            sdp = new SessionDescription(SessionDescription.Type.OFFER, sdpMessage.sdp.sdp);
        } else if (SdpType.answer.equals(sdpMessage.sdp.type)) {
            sdp = new SessionDescription(SessionDescription.Type.ANSWER, sdpMessage.sdp.sdp);
        } else {
            return;
        }

        if (webRtcClient == null) {
            return;
        }

        // An offer creates a connection only when none exists; the SDP is kept on the peer so
        // addPeer can pass it to createPeerConnection.
        if (sdpMessage.sdp.type == SdpType.offer) {
            if (!webRtcClient.hasPeerConnection(peer.id)) {
                peer.remoteSdp = sdp;
                peer.sdpMessage = sdpMessage;
                addPeer(peer);
            }
        } else {
            // An answer belongs to a connection this side started, so it is applied directly and
            // the tile's media state is updated on the handler.
            webRtcClient.setRemoteDescription(peer.id, sdp, sdpMessage.sdp.type);

            handler.post(() -> applyAnswer(peer, sdpMessage));
        }
    }


    /**
     * Applies the answer
     *
     * @param peer          the peer info
     * @param sdpMessage the session description message
     */
    private void applyAnswer(PeerInfo peer, SessionMessage sdpMessage) {
        // Sets the tile's video and audio flags from those carried in the answer message.
        videoAdapter.updateTrackState(peer.id, sdpMessage.video, sdpMessage.audio);
    }

    @Override
    public void onStreamStateChanged(final MediaStatusMessage message) {
        if (webRtcClient == null) {
            return;
        }
        // Remote media is toggled on the client at once; only the tile update waits for the
        // handler.
        webRtcClient.setRemoteMediaEnabled(message.from, message.video, message.audio);

        handler.post(() -> onStreamUpdate(message));
    }


    /**
     * Sets the update if ready
     *
     * @param message the media status message
     */
    private void onStreamUpdate(MediaStatusMessage message) {
        videoAdapter.updateTrackState(message.from, message.video, message.audio);
    }

    /**
     * Hook for subclasses to forward a local ICE candidate through their signaling.
     */
    public void onRemoteIceCandidate(String peerId, SignalingCandidateMessage message) {
        /*Do nothing*/

    }


    /**
     * Apply ice candidate on handshake
     */
    @Override
    public void applyIceCandidate(String peerId, SignalingCandidateMessage message) {
        if (webRtcClient == null) {
            return;
        }

        IceCandidate ice = null;
        // A message with neither field is ignored; when both are set, the candidate to add wins
        // over the one to remove.
        if (message != null && (message.candidate != null || message.removeCandidate != null)) {
            if (message.candidate != null) {
                ice = new IceCandidate(message.candidate.sdpMid,
                        message.candidate.sdpMLineIndex,
                        message.candidate.candidate);
            } else {
                ice = new IceCandidate(message.removeCandidate.sdpMid,
                        message.removeCandidate.sdpMLineIndex,
                        message.removeCandidate.candidate);
            }
        } else {
            return;
        }

        // The same precedence picks the action: add when a candidate is present, otherwise remove
        // a one-element array.
        if (message.candidate != null) {
            webRtcClient.addIceCandidate(peerId, ice);
        } else {
            webRtcClient.removeIceCandidates(peerId, new IceCandidate[]{ice});

        }
    }

    @Override
    public void onPeerReset(PeerInfo peerInfo) {
        if (webRtcClient == null) {
            return;
        }

        // The stored offer is dropped so addPeer creates the connection without a remote SDP;
        // nothing happens if a connection for the id still exists or is pending.
        peerInfo.remoteSdp = null;
        peerInfo.sdpMessage = null;
        addPeer(peerInfo);
    }

    @Override
    public void onRemoteMessage(String peerId, String message) {
        /*Do nothing*/

    }

    /**
     * Hook for subclasses to forward removed local candidates through their signaling.
     */
    public void onRemoteIceCandidates(String peerId, ArrayList<SignalingCandidateMessage> message) {
        /*Do nothing*/

    }


    @Override
    public void onInviteRequested(CallInfo callInfo) {
        // The invite list is built or extended on the handler by InviteRunnable.
        handler.post(new InviteRunnable(this, callInfo));
    }

    protected String getInviteText() {
        // A subclass supplies the text shown on invite items; the base returns null.
        return null;
    }

    /**
     * Called by InviteResultCallback with the accepted call's room id when the result is 1.
     */
    protected void onInviteResult(String roomId) {
        /* Do nothing */
    }

    /**
     * These package-level accessors let InviteRunnable and InviteResultCallback read and write the
     * private invite fields.
     */
    static ReinviteAdapter getReinviteAdapter(VideoChatImpl videoChat) {
        return videoChat.reinviteAdapter;
    }

    static void setReinviteAdapter(VideoChatImpl videoChat, ReinviteAdapter adapter) {
        videoChat.reinviteAdapter = adapter;
    }

    static RecyclerView getInviteList(VideoChatImpl videoChat) {
        return videoChat.inviteList;
    }

    static void setInviteList(VideoChatImpl videoChat, RecyclerView list) {
        videoChat.inviteList = list;
    }

    static RecyclerAdapterController<CallInfo, ReinviteAdapter.ViewHolder> getInviteAdapter(VideoChatImpl videoChat) {
        return videoChat.inviteAdapter;
    }

    static void setInviteAdapter(VideoChatImpl videoChat, RecyclerAdapterController<CallInfo, ReinviteAdapter.ViewHolder> adapter) {
        videoChat.inviteAdapter = adapter;
    }

    static ImageLoader getMediaOptions(VideoChatImpl videoChat) {
        return videoChat.mediaOptions;
    }

    protected void onMediaStateChanged(String peerId, Boolean videoEnabled, Boolean audioEnabled) {
        /*Does nothing*/
    }

    @Override
    public void onParticipantMediaChanged(CallParticipant participant) {
        // Local changes toggle the camera and are reported to subclasses under localUserId; remote
        // changes toggle that peer's incoming video, keyed by participant.kind.
        PeerConnClient webRtcClient = this.webRtcClient;
        if (webRtcClient != null) {
            if (participant.isLocal) {
                webRtcClient.setVideoEnabled(participant.hasVideo);
                onMediaStateChanged(localUserId, participant.hasVideo, participant.hasAudio);
            } else {
                webRtcClient.setRemoteVideoEnabled(participant.kind, participant.hasVideo);
            }
        }
    }

    @Override
    public void onParticipantUpdated(CallParticipant participant) {
        // Same split as onParticipantMediaChanged, but for audio: local microphone versus a remote
        // peer's incoming audio.
        PeerConnClient webRtcClient = this.webRtcClient;
        if (webRtcClient != null) {
            if (participant.isLocal) {
                webRtcClient.setAudioEnabled(participant.hasAudio);
                onMediaStateChanged(localUserId, participant.hasVideo, participant.hasAudio);
            } else {
                webRtcClient.setRemoteAudioEnabled(participant.kind, participant.hasAudio);
            }
        }
    }

    @Override
    public void onSignalingClosed() {
        /* Does nothing */
    }

    @Override
    public void onLeave() {
        if (webRtcClient != null) {
            // Only the local video is stopped here; the client itself stays open.
            webRtcClient.stopLocalVideoAsync();
        }
    }


    /**
     * If errors occur, the connection should be closed and all allocated resources should be released.
     *
     * @param errorMessage error message
     */
    @Override
    public void onUnrecoverableError(String errorMessage) {
        // Only the first error is handled, because failed stays true until releaseResources resets
        // it.
        if (failed) {
            return;
        }
        failed = true;
        Log.e("DBG.VideoChatImpl", "unrecoverableError: " + errorMessage);

        // The client is closed at once on the calling thread; the toast, resource release and
        // finish go through the handler.
        releaseRtcClient();
        handler.post(() -> showFatalError(errorMessage));
    }

    private void showFatalError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        releaseResources(true);
        finish();
    }

    private void releaseRtcClient() {
        // Pending peers are cleared together with the client, since their connections go away with
        // it.
        pendingPeers.clear();

        // Releases WebRTC Client
        if (webRtcClient != null) {
            webRtcClient.close();
            webRtcClient = null;
        }
    }

    /**
     * Releases the grid, renderer, audio router and EGL context; each step is skipped when already
     * released, so calling it twice is harmless.
     */
    protected void releaseResources(boolean finishCall) {
        if (videoAdapter != null) {
            videoAdapter.release();
            videoAdapter = null;
            // The adapter is detached from the list after release, so the list does not bind to a
            // released adapter.
            videoList.setAdapter(null);
        }

        if (localVideoView != null) {
            localVideoView.release();
            localVideoView = null;
        }

        if (audioRouter != null) {
            audioRouter.release();
            audioRouter = null;
        }
        // The EGL context is released last, after the renderers built on its context.
        if (eglBase != null) {
            eglBase.detachCurrent();
            eglBase.release();
            eglBase = null;
        }

        // Clearing failed allows a later session in this instance to add peers again.
        failed = false;
    }

    @Override
    public void onReportUser(final String peerId) {
        onReportTarget(peerId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);
        // Created before anything else because signaling callbacks may use it as soon as the
        // client exists.
        pendingPeers = new ConcurrentHashMap<>();

        // Initializes eglbase
        eglBase = EglBase.create();

        // Get hardware screen dimens
        screenWidth = AndroidUtils.getScreenWidth(this);
        landscape = AndroidUtils.isLandscape(getResources());

        // Views are bound before configuring audio; later setup methods rely on these view fields
        // being set.
        bindViews();
        configureAudio();
    }

    @Override
    protected void onDestroy() {
        // Order matters: the connections close first, then renderers and EGL are freed, then the
        // handler is detached so queued view updates are dropped.
        releaseRtcClient();
        releaseResources(true);
        // Detach activity from handler
        handler.detach();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Capture is paused in onStop and resumed here only if a client exists.
        if (webRtcClient != null) {
            // Captures video if it was paused
            webRtcClient.startVideoCapture();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (webRtcClient != null) {
            // Pause video capture
            webRtcClient.stopVideoCapture();
        }
    }


    private void updateThumbnails(List<CallInfo> currentUsers, Integer count) {
        thumbnailAdapter.replaceData(currentUsers, count);
    }

    protected void onThumbnailsChanged(final List<CallInfo> currentUsers, final Integer count) {
        // The thumbnail data is replaced on the handler, so callers may be on any thread.
        handler.post(() -> updateThumbnails(currentUsers, count));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves chat mode: it restores the chat icon and end button, clears the text,
        // fades the controls and closes the keyboard.
        if (searchMode) {
            searchMode = false;
            callButton.setImageDrawable(chatIcon);
            endButton.setVisibility(View.VISIBLE);
            messageInput.setText("");
            hideThumbnailsAndInput();
            AndroidUtils.hideSoftInput(this, messageInput);
            return;
        }

        // Next, back leaves fullscreen by pointing the remote stream at its tile renderer again
        // and showing the grid.
        if (fullscreenParticipant != null) {
            if (fullscreenParticipant.connection != null) {
                fullscreenParticipant.connection.setTarget(fullscreenParticipant.renderer);
            }
            videoList.setVisibility(View.VISIBLE); // Shows video list
            localVideoView.setVisibility(View.GONE); // Hides video view
            fullscreenParticipant = null;
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        screenWidth = AndroidUtils.getScreenWidth(this);

        // The grid is reconfigured only after initVideoCall has built it; the span sizes then
        // follow the new orientation and width.
        if (videoGridAdapter != null) {
            gridLayoutManager.configure(landscape, videoAdapter.getItemCount(), screenWidth);
            videoAdapter.setSpeakerLayout(landscape);
        }
    }

    /**
     * Sets up the thumbnail list
     */
    protected void setupThumbnails(ImageLoader imageLoader) {
        // Stored for initVideoCall and InviteRunnable, which pass it to their adapters, so this
        // should be called before initVideoCall.
        mediaOptions = imageLoader;
        contactAdapter = new ParticipantStatusAdapter(imageLoader);
        // A reversed vertical layout puts position 0 at the bottom, next to the input.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        (thumbnailAdapter = new RecyclerAdapterController<>(thumbnailList, contactAdapter, false, true, layoutManager)).removeItemAnimator();
        thumbnailAdapter.setScrollListener(this::onPageReached);
        thumbnailList.addItemDecoration(new SpacingItemDecoration(getResources(), 8));
    }

    protected void addRemoteUserView(CallInfo callInfo) {
        // Inserts or updates the user, then scrolls smoothly to position 0 and shows the controls
        // so the new thumbnail is seen.
        contactAdapter.upsertItem(callInfo);
        thumbnailAdapter.scrollWithScroller(0, new RecyclerAdapterController.DefaultSmoothScroller(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The 0.25 per-pixel speed value overrides the default scroll speed.
                return 0.25F;
            }
        });
        showControls();
    }

    protected int getHintResId() {
        return 0;
    }

    protected String getTurnUrl() {
        // A subclass must supply the TURN URL used by initRtcClient; the base returns null.
        return null;
    }

    protected void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    private void updateReportButton() {
        // The report button is shown only with exactly one remote participant; 0 or 2 or more hide
        // it.
        if (videoAdapter.getRemoteParticipantCount() == 1) {
            reportButton.setVisibility(View.VISIBLE);
            Log.d("DBG", "updateReportButton: VISIBLE");

        } else {
            reportButton.setVisibility(View.GONE);
            Log.d("DBG", "updateReportButton: GONE");
        }
    }

    /**
     * Initializes the local camera and audio engine
     */
    protected void initVideoCall(String clientUuid, String username, String password, String userId, String sessionId) {
        // Both media default to on; intent extras can override them, including the ones
        // onPeerError writes before a recreate.
        videoEnabled = true;
        audioEnabled = true;
        Intent intent = getIntent();
        if (intent != null) {
            videoEnabled = intent.getBooleanExtra("EXTRA_VIDEO_ENABLED", true);
            audioEnabled = intent.getBooleanExtra("EXTRA_AUDIO_ENABLED", true);
        }

        // The fullscreen renderer is set up with the shared EGL context before any remote stream
        // is targeted at it.
        CameraUtils.setupRenderer(localVideoView, eglBase.getEglBaseContext(), true, null);

        // This pool never stores or returns holders, so each tile binds to a newly created holder
        // rather than a reused one.
        videoList.setRecycledViewPool(new RecyclerView.RecycledViewPool() {
            @Override
            public RecyclerView.ViewHolder getRecycledView(int viewType) {
                // Never hand out pooled holders
                return null;
            }

            @Override
            public void putRecycledView(RecyclerView.ViewHolder viewHolder) {
                // Holders are dropped instead of pooled
            }
        });

        gridLayoutManager = new VideoGridLayoutManager(this);

        videoAdapter = new VideoGridAdapter(
                this,
                clientUuid,
                videoList,
                gridLayoutManager,
                eglBase.getEglBaseContext(),
                username,
                password,
                userId,
                sessionId,
                this, mediaOptions, landscape, videoEnabled, audioEnabled);

        // The grid is first configured with the adapter's initial item count.
        gridLayoutManager.configure(landscape, videoAdapter.getItemCount(), screenWidth);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 1 is returned as a fallback once releaseResources has cleared the adapter.
                if (videoAdapter == null) {
                    return 1;
                }
                // Three cases
                // 1. Portrait view
                // 2. Landscape view with up to 4 videos
                // 3. Landscape view with 5 or more videos
                int remote_streams = videoAdapter.getItemCount();
                if (landscape) {
                    if (remote_streams <= 4) {
                        return 1;
                    }
                    // If the count is an odd number the two halves get different span sizes
                    if ((remote_streams % 2) != 0) {
                        int streams = remote_streams / 2;
                        if (position <= streams) {
                            // 1st half
                            return screenWidth / (streams + 1);
                        }
                        // 2nd half
                        return screenWidth / streams;
                    }
                }
                // Portrait, up to 4 landscape items, or an even landscape count all use span 1.
                return 1;
            }
        });

        videoGridAdapter = new RecyclerAdapterController<CallParticipant, VideoGridAdapter.GridTileHolder>(videoList, videoAdapter, false, false, gridLayoutManager);
        videoGridAdapter.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<CallParticipant>() {
            @Override
            public void onItemClick(final CallParticipant item, int position, View sender, RecyclerView.ViewHolder holder) {
                // Local tiles and tiles without a connection cannot go fullscreen.
                if (item.isLocal || item.connection == null) {
                    return;
                }
                // Gets the video stream
                fullscreenParticipant = item;
                // Sets the video source
                fullscreenParticipant.connection.setTarget(localVideoView);
                // The grid is INVISIBLE rather than GONE while a single stream fills the screen.
                localVideoView.setVisibility(View.VISIBLE); // Shows video view
                videoList.setVisibility(View.INVISIBLE); // Hides video list
            }
        });

        videoGridAdapter.removeItemAnimator();

        // The audio router is created before the client, and initRtcClient runs last because it
        // needs videoAdapter.
        audioRouter = AudioRouter.create(getApplicationContext());
        initRtcClient();
    }

    protected void onSessionReady() {
        /* Do nothing */
    }

    @Override
    public void onSessionStart() {
        // Session start is passed on to the subclass hook.
        onSessionReady();
    }

    @Override
    public void onRemoteSessionDescription(String peerId, SessionDescription sdp, boolean isOffer) {
        if (isOffer) {
            // The local SDP is reported with the local tile's video and audio flags, or with nulls
            // when there is no "isMe" track.
            CallParticipant local = videoAdapter.findTrack("isMe");
            if (local != null) {
                onOfferSent(peerId, sdp.description, local.hasVideo, local.hasAudio);
            } else {
                onOfferSent(peerId, sdp.description,null,null);
            }
        } else {
            CallParticipant local = videoAdapter.findTrack("isMe");
            if (local != null) {
                onAnswerSent(peerId, sdp.description, local.hasVideo, local.hasAudio);
            } else {
                onAnswerSent(peerId, sdp.description,null,null);
            }
        }

    }

    @Override
    public void onOfferReceived(PeerInfo peer, SessionMessage sdpMessage) {
        handleSdp(peer, sdpMessage);

    }

    @Override
    public void onAnswerReceived(PeerInfo peer, SessionMessage sdpMessage) {
        handleSdp(peer, sdpMessage);
    }

    @Override
    public void onPeerLeft(String peerId) {
        // Nothing is done once the client is released or before it exists.
        if (webRtcClient == null) {
            return;
        }
        // Reset: Remove and Delete Peer
        pendingPeers.remove(peerId);
        webRtcClient.removePeer(peerId);

        handler.post(() -> removeTrackAndReport(peerId));
    }

    @Override
    public void onPeerError(final String peerId, final boolean isReconnect, final String userUid) {
        Log.e("DBG.VideoChatImpl", "notifyError: " + peerId + " reconnect:" + isReconnect + " user:" + userUid);

        // Only the first error matters while a reconnect is scheduled, and an empty user id is
        // ignored; peerId is only logged.
        if (!reconnecting && !EmptyUtils.isEmptyString(userUid)) {
            // Reconnection: recreate the activity, keeping the local media state
            final boolean reconnect = isReconnect &&
                    webRtcClient != null && !isFinishing() && webRtcClient.hasPeerConnection(userUid) &&
                    !webRtcClient.isRemoteAudioEnabled(userUid) && videoAdapter.findTrack(userUid) != null;

            if (reconnect) {
                // Set before the delay so repeated errors in the 500 ms window cannot schedule
                // another recreate.
                reconnecting = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The local media state is written to the intent, so initVideoCall after
                        // recreate starts with the same camera and microphone settings.
                        CallParticipant local = videoAdapter.findTrack("isMe");
                        if (local != null) {
                            Intent intent = VideoChatImpl.this.getIntent();
                            if (intent != null) {
                                intent.putExtra("EXTRA_VIDEO_ENABLED", local.hasVideo);
                                intent.putExtra("EXTRA_AUDIO_ENABLED", local.hasAudio);
                            }
                        }
                        VideoChatImpl.this.recreate();
                    }
                }, 500L);
                return;

            }
            // Removal
            pendingPeers.remove(userUid);
            if (webRtcClient != null) {
                webRtcClient.removePeer(userUid);
            }
            handler.post(() -> removeParticipant(userUid));
        }
    }

    @Override
    public void onIceCandidatesRemoved(String peerId, IceCandidate[] candidates) {
        // Each removed local candidate is wrapped with null in the first slot and the candidate in
        // the second; onIceCandidate uses the reverse order for added candidates.
        ArrayList<SignalingCandidateMessage> messages = new ArrayList<>(candidates.length);
        for (IceCandidate candidate: candidates) {
            messages.add(new SignalingCandidateMessage(null, candidate));
        }
        onRemoteIceCandidates(peerId,messages);
    }

    @Override
    public void onIceCandidate(String peerId, IceCandidate iceCandidate) {
        onRemoteIceCandidate(peerId, new SignalingCandidateMessage(iceCandidate, null));

    }

    protected void onRemoteUserPrepare(){
        /*Done Nothing */
    };

    protected void setRemoteUserActive(CallInfo info) {
        // Re-enables the call button that sendMessage disables.
        callButton.setClickable(true);
        addRemoteUserView(info);
    }

    private void toggleEditMode() {
        if (searchMode) {
            sendMessage();
        } else {
            enterEditMode();
        }
    }

    private void sendMessage() {
        // Text is trimmed, and empty or blank input sends nothing and leaves the button enabled.
        String msg = messageInput.getText().toString().trim();
        if (EmptyUtils.isEmptyString(msg)) {
            return;
        }

        showControls();
        // The button stays unclickable until setRemoteUserActive enables it again.
        callButton.setClickable(false);
        messageInput.getText().clear();
        onSendMessage(msg);
    }

    private void enterEditMode() {
        searchMode = true;
        showControls();
        callButton.setImageDrawable(sendIcon);
        endButton.setVisibility(View.GONE);
        messageInput.requestFocus();
        AndroidUtils.showSoftInput(this, messageInput);
    }

    /**
     * Shows the send icon, hides the end button and fades both controls in from alpha 0 unless
     * they are already visible.
     */
    private void showControls() {
        callButton.setImageDrawable(sendIcon);
        endButton.setVisibility(View.GONE);

        if (thumbnailList.getVisibility() == View.VISIBLE) {
            // Clearing the listener before cancelling stops a running fade's end listener from
            // scheduling an auto-hide.
            thumbnailList.animate().setStartDelay(0).setListener(null).cancel();
        } else {
            thumbnailList.setAlpha(0);
            thumbnailList.setVisibility(View.VISIBLE);
        }

        if (messageInput.getVisibility() == View.VISIBLE) {
            messageInput.animate().cancel();
        } else {
            messageInput.setAlpha(0);
            messageInput.setVisibility(View.VISIBLE);
        }

        messageInput.animate().alpha(1);

        thumbnailList.animate().setStartDelay(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // In chat mode the controls stay on screen after the fade-in.
                if (searchMode) {
                    return;
                }

                // Outside chat mode the controls fade out after 3000 ms, then the chat icon, end
                // button and empty text come back and chat mode is cleared.
                thumbnailList.animate().setStartDelay(3000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hideThumbnailsAndInput();
                        callButton.setImageDrawable(chatIcon);
                        endButton.setVisibility(View.VISIBLE);
                        messageInput.setText("");
                        searchMode = false;
                    }
                }).alpha(0);
            }
        }).alpha(1);
    }


    /**
     * Runs only posted runnables, and only while its activity is attached and not finishing; plain
     * messages never reach handleMessage.
     */
    public static class ActivityHandler extends Handler {

        private Activity activity;

        public ActivityHandler(final Activity activity, final Looper looper) {
            super(looper);
            this.activity = activity;
        }

        /**
         * After detach every later message is dropped, so queued view updates cannot touch a
         * destroyed activity.
         */
        public void detach() {
            if (activity == null) {
                return;
            }
            activity = null;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The field is read once so a concurrent detach cannot null it between the check and
            // the use.
            final Activity activity = this.activity;
            if (activity != null && !activity.isFinishing()) {
                Runnable callback = msg.getCallback();
                if (callback != null) {
                    callback.run();
                }
            }
        }
    }
}
