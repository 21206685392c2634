package de.lorletec.barcode.zxing.barcodescanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * The camera preview of the scanner: hosts the camera view of zxing-android-embedded and reports
 * its states, framing rect, preview size and torch under this fork's names.
 */
public class CameraPreview extends FrameLayout {

    /**
     * Camera and preview states, in the order they happen.
     */
    public interface StateListener {
        void onPreviewSized();

        void onPreviewStarted();

        void onPreviewStopped();

        void onCameraOpened();

        void onCameraError(Exception error);
    }

    protected final Preview preview;
    private boolean torchOn;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new Preview(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The preview starts once the camera is open, so the listener hears onCameraOpened right
     * before onPreviewStarted.
     */
    public void addStateListener(final StateListener listener) {
        preview.addStateListener(new com.journeyapps.barcodescanner.CameraPreview.StateListener() {
            @Override
            public void previewSized() {
                listener.onPreviewSized();
            }

            @Override
            public void previewStarted() {
                listener.onCameraOpened();
                listener.onPreviewStarted();
            }

            @Override
            public void previewStopped() {
                listener.onPreviewStopped();
            }

            @Override
            public void cameraError(Exception error) {
                listener.onCameraError(error);
            }

            @Override
            public void cameraClosed() {
            }
        });
    }

    public Rect getFramingRect() {
        return preview.getFramingRect();
    }

    public Size getPreviewSize() {
        return preview.getPreviewSize();
    }

    public boolean hasTorch() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * @return false when the device has no torch; the state is then left as it was
     */
    public boolean setTorch(boolean on) {
        if (!hasTorch()) {
            return false;
        }
        preview.setTorch(on);
        torchOn = on;
        return true;
    }

    public CameraSettings getCameraSettings() {
        return preview.getCameraSettings();
    }

    public void setCameraSettings(CameraSettings cameraSettings) {
        preview.setCameraSettings(cameraSettings);
    }

    public void resume() {
        preview.resume();
    }

    public void pause() {
        preview.pause();
        torchOn = false;
    }

    /**
     * The library's camera view, with its attribute reading open to this package.
     */
    protected static class Preview extends com.journeyapps.barcodescanner.BarcodeView {
        Preview(Context context) {
            super(context);
        }

        void readAttributes(AttributeSet attrs) {
            initializeAttributes(attrs);
        }
    }
}
