package app.camera;

import app.signaling.CameraController;

import android.content.Context;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class CameraUtils {
    /**
     * Validate that condition is true and throw an exception if it's false.
     *
     * @param condition Condition to verify
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            // AssertionError is an Error, so catch (Exception) blocks do not catch it.
            throw new AssertionError("Expected condition to be true");
        }
    }

    // Prefer a front-facing camera, then fall back to the other ones.
    private static CameraController createCapturerFromEnumerator(
            CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        // Two passes let any front camera win, even one listed after a back camera.
        for (String name : deviceNames) {
            if (enumerator.isFrontFacing(name)) {
                CameraVideoCapturer video =
                        enumerator.createCapturer(name, null);
                // A null capturer skips that device and the search goes on.
                if (video != null) {
                    return new CameraController(video,
                            enumerator);
                }
            }
        }
        for (String name : deviceNames) {
            if (!enumerator.isFrontFacing(name)) {
                CameraVideoCapturer video =
                        enumerator.createCapturer(name, null);
                if (video != null) {
                    return new CameraController(video, enumerator);
                }
            }
        }
        // Reached when no device yields a capturer, including an empty device list.
        return null;
    }

    /**
     * Create a camera capturer, using Camera2 when it is supported.
     *
     * @param context Application context
     * @return the capturer, or null if none could be created
     */
    public static CameraController createCameraCapturer(Context context) {
        CameraEnumerator enumerator;
        // Camera1 is used only when Camera2 is not supported on this device.
        if (Camera2Enumerator.isSupported(context)) {
            enumerator = new Camera2Enumerator(context);
        } else {
            enumerator = new Camera1Enumerator(true);
        }
        return createCapturerFromEnumerator(enumerator);
    }


    public static void setupRenderer(SurfaceViewRenderer renderer, final EglBase.Context eglContext,
                                     boolean mediaOverlay, final RendererCommon.RendererEvents resizeEventListener) {
        // Mirroring applies to every camera, including a back-facing fallback.
        renderer.setMirror(true);
        renderer.init(eglContext, resizeEventListener);
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        renderer.setZOrderMediaOverlay(mediaOverlay);
        renderer.setEnableHardwareScaler(true);
    }
}
