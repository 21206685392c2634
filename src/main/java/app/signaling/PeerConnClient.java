/*
 * The constructor queues creation of the factory, the local audio track and, when a camera exists,
 * a capturing local video track on a single-thread executor; peers are kept in a map by member id.
 * Public methods update the map or a flag at once and queue the WebRTC work, so native calls run
 * one after another in call order. Each Peer observes its own connection and descriptions; its
 * callbacks arrive on WebRTC threads and are posted back to the worker through runOnWorker. ICE
 * candidates wait in a per-peer list until the remote description is set, and close tears
 * everything down before reporting onSignalingClosed.
 */
package app.signaling;

import app.camera.CameraUtils;
import app.webrtc.signaling.PeerInfo;
import app.webrtc.signaling.SdpType;
import app.webrtc.signaling.SessionMessage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * One peer connection per call member, all sending the same local camera and microphone tracks.
 * Every WebRTC call runs on one worker thread, in the order the methods are called; the results
 * (local descriptions, candidates, connected and failed peers) go to the {@link SignalingEvents}.
 */
public class PeerConnClient {
    /**
     * Every track is added under this one stream id, so the remote side receives audio and video
     * as one stream.
     */
    private static final String STREAM_ID = "ARDAMS";
    /**
     * The capture size and rate are requested both when capture starts with the media and when
     * startVideoCapture restarts it.
     */
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 480;
    private static final int VIDEO_FPS = 30;

    /**
     * A single thread runs the queued tasks first in, first out, so a task always sees the work of
     * the tasks queued before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Concurrent, because callers change and read the map on their own threads while the worker
     * reads it.
     */
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final List<PeerConnection.IceServer> iceServers;
    private final SignalingEvents events;

    /**
     * Stays null until createLocalMedia has run, and after a failure it stays null;
     * createPeerConnection then does nothing.
     */
    private PeerConnectionFactory factory;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private SurfaceTextureHelper surfaceTextureHelper;
    private CameraController camera;
    /**
     * These flags are written on the caller's thread and read when the queued task runs, so the
     * latest value set is the one applied.
     */
    private boolean videoEnabled;
    private boolean audioEnabled;
    /**
     * Keeps start and stop from being repeated on a camera that is already running or already
     * stopped.
     */
    private boolean capturing;

    public PeerConnClient(Context context, EglBase eglBase, ProxyVideoSink localSink,
                          List<PeerConnection.IceServer> iceServers, SignalingEvents events,
                          boolean videoEnabled, boolean audioEnabled) {
        this.iceServers = new ArrayList<>(iceServers);
        this.events = events;
        this.videoEnabled = videoEnabled;
        this.audioEnabled = audioEnabled;
        Context appContext = context.getApplicationContext();
        // The constructor returns before the media exist; every later task is queued behind this
        // one, so it sees them.
        executor.execute(() -> createLocalMedia(appContext, eglBase, localSink));
    }

    private void createLocalMedia(Context context, EglBase eglBase, ProxyVideoSink localSink) {
        try {
            // The library has to be initialized with a context before a factory can be built.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                    .createInitializationOptions());
            factory = PeerConnectionFactory.builder().createPeerConnectionFactory();

            audioSource = factory.createAudioSource(new MediaConstraints());
            localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
            localAudioTrack.setEnabled(audioEnabled);

            // Without a camera the call goes on with sound only.
            camera = CameraUtils.createCameraCapturer(context);
            if (camera != null) {
                // Camera frames are delivered to a texture on a thread of their own that shares
                // the EGL context.
                surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());
                videoSource = factory.createVideoSource(camera.isScreencast());
                camera.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
                camera.startCapture(VIDEO_WIDTH, VIDEO_HEIGHT, VIDEO_FPS);
                capturing = true;
                localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
                localVideoTrack.setEnabled(videoEnabled);
                localVideoTrack.addSink(localSink);
            }
        } catch (Exception e) {
            // After a failure part of the media may be missing; a null factory makes later peer
            // connections be skipped.
            events.onUnrecoverableError("Failed to create local media: " + e.getMessage());
        }
    }

    public boolean hasPeerConnection(String peerId) {
        return peers.containsKey(peerId);
    }

    /**
     * Opens the connection to a member. With the member's offer it is answered, else an offer is
     * made; either local description goes to onRemoteSessionDescription for signaling.
     */
    public void createPeerConnection(String peerId, SessionDescription remoteSdp, PeerInfo peerInfo, SessionMessage sdpMessage) {
        Peer peer = new Peer(peerId);
        // The peer is in the map before its task runs, so hasPeerConnection is true at once, and
        // tasks queued later for it run after the connection exists.
        peers.put(peerId, peer);
        executor.execute(() -> {
            if (factory == null) {
                return;
            }
            PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
            // The peer is the observer of its own connection, so ICE and track events come to it.
            peer.connection = factory.createPeerConnection(config, peer);
            if (peer.connection == null) {
                events.onPeerError(peerId, false, peerId);
                return;
            }
            List<String> streamIds = Collections.singletonList(STREAM_ID);
            // The same local tracks go to every peer, so muting a track mutes it for all of them.
            peer.connection.addTrack(localAudioTrack, streamIds);
            if (localVideoTrack != null) {
                peer.connection.addTrack(localVideoTrack, streamIds);
            }
            events.onPeerConnected(peerId, peerInfo, sdpMessage);
            if (remoteSdp != null) {
                // The remote offer must be set before createAnswer, which answers the description
                // already on the connection.
                peer.connection.setRemoteDescription(peer, remoteSdp);
                peer.connection.createAnswer(peer, offerConstraints());
            } else {
                peer.connection.createOffer(peer, offerConstraints());
            }
        });
    }

    private static MediaConstraints offerConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        // Asks to receive both audio and video even when this side sends no video.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        return constraints;
    }

    public VideoSink getRemoteVideoSink(String peerId) {
        Peer peer = peers.get(peerId);
        // The sink exists from the Peer's construction, so a renderer can be attached before any
        // remote video arrives.
        return peer == null ? null : peer.remoteSink;
    }

    /**
     * Applies the member's answer to our offer.
     */
    public void setRemoteDescription(String peerId, SessionDescription sdp, SdpType type) {
        executor.execute(() -> {
            Peer peer = peers.get(peerId);
            // Only answers are applied; a remote offer reaches the peer through
            // createPeerConnection, and any other type is dropped.
            if (peer != null && peer.connection != null && type == SdpType.answer) {
                peer.connection.setRemoteDescription(peer, sdp);
            }
        });
    }

    public void addIceCandidate(String peerId, IceCandidate candidate) {
        executor.execute(() -> {
            Peer peer = peers.get(peerId);
            if (peer == null || peer.connection == null) {
                return;
            }
            // Candidates that come before the remote description wait for it.
            if (peer.queuedCandidates != null) {
                peer.queuedCandidates.add(candidate);
            } else {
                peer.connection.addIceCandidate(candidate);
            }
        });
    }

    public void removeIceCandidates(String peerId, IceCandidate[] candidates) {
        executor.execute(() -> {
            Peer peer = peers.get(peerId);
            if (peer == null || peer.connection == null) {
                return;
            }
            // While candidates still wait, a removed one is taken out of the waiting list instead
            // of the connection.
            if (peer.queuedCandidates != null) {
                for (IceCandidate candidate : candidates) {
                    peer.queuedCandidates.remove(candidate);
                }
            } else {
                peer.connection.removeIceCandidates(candidates);
            }
        });
    }

    /**
     * The member's own camera and microphone state, as its status message tells it; a null flag
     * leaves that track as it is.
     */
    public void setRemoteMediaEnabled(String peerId, Boolean video, Boolean audio) {
        if (video != null) {
            setRemoteVideoEnabled(peerId, video);
        }
        if (audio != null) {
            setRemoteAudioEnabled(peerId, audio);
        }
    }

    public void setRemoteVideoEnabled(String peerId, boolean enabled) {
        Peer peer = peers.get(peerId);
        if (peer != null) {
            // The flag is volatile and set at once; if no remote track has come yet, onAddTrack
            // applies it when one does.
            peer.remoteVideoEnabled = enabled;
            executor.execute(() -> peer.applyRemoteState());
        }
    }

    public void setRemoteAudioEnabled(String peerId, boolean enabled) {
        Peer peer = peers.get(peerId);
        if (peer != null) {
            peer.remoteAudioEnabled = enabled;
            executor.execute(() -> peer.applyRemoteState());
        }
    }

    public boolean isRemoteAudioEnabled(String peerId) {
        Peer peer = peers.get(peerId);
        // An unknown member reads as not enabled, and a known one as enabled until told otherwise.
        return peer != null && peer.remoteAudioEnabled;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
        executor.execute(() -> {
            if (localVideoTrack != null) {
                localVideoTrack.setEnabled(videoEnabled);
            }
        });
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        executor.execute(() -> {
            if (localAudioTrack != null) {
                localAudioTrack.setEnabled(audioEnabled);
            }
        });
    }

    public void startVideoCapture() {
        executor.execute(() -> {
            // Does nothing without a camera or while capture already runs.
            if (camera != null && !capturing) {
                camera.startCapture(VIDEO_WIDTH, VIDEO_HEIGHT, VIDEO_FPS);
                capturing = true;
            }
        });
    }

    public void stopVideoCapture() {
        executor.execute(this::stopCapture);
    }

    /**
     * Stops the camera without waiting for it.
     */
    public void stopLocalVideoAsync() {
        executor.execute(this::stopCapture);
    }

    private void stopCapture() {
        if (camera != null && capturing) {
            camera.stopCapture();
            capturing = false;
        }
    }

    public void removePeer(String peerId) {
        // Removing the peer at once makes later calls for this id find nothing, while its close
        // runs after the work already queued for it.
        Peer peer = peers.remove(peerId);
        if (peer != null) {
            executor.execute(peer::close);
        }
    }

    /**
     * Closes every connection and releases the local media; the client is not usable afterwards.
     */
    public void close() {
        // A copy of the peers is taken and the map is cleared at once, so lookups fail right away
        // while teardown runs on the worker.
        List<Peer> closing = new ArrayList<>(peers.values());
        peers.clear();
        executor.execute(() -> {
            for (Peer peer : closing) {
                peer.close();
            }
            // Capture stops before the camera is disposed, and the factory, which made the
            // sources, is disposed last.
            stopCapture();
            if (camera != null) {
                camera.dispose();
                camera = null;
            }
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }
            if (factory != null) {
                factory.dispose();
                factory = null;
            }
            events.onSignalingClosed();
        });
        // Shutdown lets the queued teardown finish but refuses new tasks.
        executor.shutdown();
    }

    private void runOnWorker(Runnable task) {
        try {
            // Only the Peer callbacks use this; a task they post after shutdown is dropped instead
            // of throwing.
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // The client is closed; the connection is already gone.
        }
    }

    /**
     * A connection to one member, observing its ICE state, its tracks and its descriptions.
     */
    private class Peer implements PeerConnection.Observer, SdpObserver {
        final String id;
        final ProxyVideoSink remoteSink = new ProxyVideoSink();
        PeerConnection connection;
        /**
         * Non-null until the remote description is set and the waiting candidates are added; null
         * then means candidates are added directly.
         */
        List<IceCandidate> queuedCandidates = new ArrayList<>();
        VideoTrack remoteVideoTrack;
        AudioTrack remoteAudioTrack;
        /**
         * Volatile, since they are written on callers' threads and read on the worker.
         */
        volatile boolean remoteVideoEnabled = true;
        volatile boolean remoteAudioEnabled = true;

        Peer(String id) {
            this.id = id;
        }

        void applyRemoteState() {
            if (remoteVideoTrack != null) {
                remoteVideoTrack.setEnabled(remoteVideoEnabled);
            }
            if (remoteAudioTrack != null) {
                remoteAudioTrack.setEnabled(remoteAudioEnabled);
            }
        }

        void close() {
            // The remote renderer is detached before the connection is disposed.
            remoteSink.setTarget(null);
            if (connection != null) {
                connection.dispose();
                connection = null;
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Local candidates go straight to the events on the WebRTC thread, not through the
            // worker.
            events.onIceCandidate(id, candidate);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            events.onIceCandidatesRemoved(id, candidates);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            // A dropped connection may come back; a failed one is given up.
            if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                events.onPeerError(id, true, id);
            } else if (state == PeerConnection.IceConnectionState.FAILED) {
                events.onPeerError(id, false, id);
            }
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, org.webrtc.MediaStream[] streams) {
            // Tracks are stored on the worker, so these fields are only touched there, and the
            // remote mute state is applied to each new track.
            runOnWorker(() -> {
                MediaStreamTrack track = receiver.track();
                if (track instanceof VideoTrack) {
                    remoteVideoTrack = (VideoTrack) track;
                    remoteVideoTrack.addSink(remoteSink);
                } else if (track instanceof AudioTrack) {
                    remoteAudioTrack = (AudioTrack) track;
                }
                applyRemoteState();
            });
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            runOnWorker(() -> {
                // After close the connection is null, and a late description is ignored.
                if (connection == null) {
                    return;
                }
                connection.setLocalDescription(this, sdp);
                // The last flag is true only for an offer.
                events.onRemoteSessionDescription(id, sdp, sdp.type == SessionDescription.Type.OFFER);
            });
        }

        @Override
        public void onSetSuccess() {
            // This runs after every successful set, local or remote; on the offering side the set
            // of the local offer finds no remote description and waits, and the later set of the
            // answer adds the candidates.
            runOnWorker(() -> {
                // Once the remote description is set the waiting candidates can be added.
                if (connection == null || queuedCandidates == null || connection.getRemoteDescription() == null) {
                    return;
                }
                for (IceCandidate candidate : queuedCandidates) {
                    connection.addIceCandidate(candidate);
                }
                // Null marks the list as used, so addIceCandidate now adds directly.
                queuedCandidates = null;
            });
        }

        @Override
        public void onCreateFailure(String error) {
            // Failing to create or set a description ends the peer with the same flag as a FAILED
            // ICE state.
            events.onPeerError(id, false, id);
        }

        @Override
        public void onSetFailure(String error) {
            events.onPeerError(id, false, id);
        }
    }
}
