/*
 * Drives one scanner view from an activity's lifecycle. The constructor registers a state listener
 * once, and of its callbacks only the camera error acts. resume clears the delivery flag, installs
 * decoding for the mode with a callback into onResult, and then resumes the camera. pause and
 * destroy pass straight through to the view.
 */
package de.lorletec.barcode.zxing.barcodescanner;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import app.contract.StatusListener;

/**
 * Runs a scan on a DecoratedBarcodeView for an activity: decodes the formats of the mode (see
 * DecoratedBarcodeView.setupDecoding), hands the first code read to the listener and reports a
 * camera error as a failed scan.
 */
public class CaptureManager {

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private final StatusListener statusListener;
    private final int mode;
    /**
     * False after each resume and true once a code has reached the listener, so later frames of
     * the same run are dropped.
     */
    private boolean delivered;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView, StatusListener statusListener, int mode) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.statusListener = statusListener;
        this.mode = mode;
        barcodeView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
            @Override
            public void onPreviewSized() {
            }

            @Override
            public void onPreviewStarted() {
            }

            @Override
            public void onPreviewStopped() {
            }

            @Override
            public void onCameraOpened() {
            }

            @Override
            public void onCameraError(Exception error) {
                // No failure is reported while the activity is finishing or when there is no
                // listener.
                if (!activity.isFinishing() && CaptureManager.this.statusListener != null) {
                    CaptureManager.this.statusListener.onVisionFailed();
                }
            }
        });
    }

    public void resume() {
        // Clearing the flag lets a resumed run deliver a code again after an earlier run already
        // did.
        delivered = false;
        barcodeView.setupDecoding(mode, new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onResult(result);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    public void destroy() {
        barcodeView.stop();
    }

    /**
     * Only the first code of a run reaches the listener; decoding stops with it.
     */
    private void onResult(BarcodeResult result) {
        // A result without text leaves the flag false, so a later frame can still deliver.
        if (delivered || result.getText() == null) {
            return;
        }
        delivered = true;
        // stop ends decoding and pauses the camera, and that pause also clears the torch state.
        barcodeView.getBarcodeView().stop();
        if (statusListener != null) {
            // The flag is true only for QR_CODE; an EAN_13 result, for example, gives false.
            statusListener.onVisionResult(result.getText(), result.getBarcodeFormat() == BarcodeFormat.QR_CODE);
        }
    }
}
