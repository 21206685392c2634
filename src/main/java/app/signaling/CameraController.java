/*
 * Forwards lifecycle and capture calls to a single WebRTC VideoCapturer supplied at construction.
 * A caller initializes it with a texture helper and observer, starts and stops capture at a chosen
 * size and frame rate, and disposes it at the end. Switching cameras needs the capturer to be a
 * CameraVideoCapturer.
 */
package app.signaling;

import android.content.Context;

import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

/**
 * Controller for a camera, giving access to some of the camera controls
 * (initialize, stop/start, switch camera).
 */
public class CameraController {

    private final VideoCapturer capturer;
    private final CameraEnumerator enumerator;

    public CameraController(VideoCapturer capturer, CameraEnumerator enumerator) {
        this.capturer = capturer;
        this.enumerator = enumerator;
    }

    public void dispose() {
        capturer.dispose();
    }

    /**
     * In WebRTC, initialize must be called before startCapture so frames have an observer to go
     * to.
     */
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        capturer.initialize(helper, context, observer);
    }

    public boolean isScreencast() {
        return capturer.isScreencast();
    }

    public void startCapture(int width, int height, int framerate) {
        capturer.startCapture(width, height, framerate);
    }

    public void stopCapture() {
        capturer.stopCapture();
    }

    /**
     * The cast throws ClassCastException for other capturers, and the null handler means no
     * callback reports when the switch finishes.
     */
    public void switchCamera() {
        ((CameraVideoCapturer) this.capturer).switchCamera(null);
    }

}
