/*
 * A FrameLayout that inflates a scanner layout and ties its parts together. The layout comes from
 * the layout attribute, defaulting to barcode_scanner, and must hold a BarcodeView and a
 * ViewfinderView. initViews hands the BarcodeView and an optional torch button to the viewfinder,
 * so the overlay follows the camera state. setupDecoding starts decoding with the caller's
 * callback wrapped in ResultForwarder, which draws candidate points on the viewfinder before
 * passing them on, and it limits the barcode formats. resume, pause and stop, and the settings and
 * decoder factory accessors, delegate to the BarcodeView.
 */
package de.lorletec.barcode.zxing.barcodescanner;

import de.lorletec.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

import java.util.HashSet;
import java.util.List;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

/**
 * A view that wraps a {@link BarcodeView}. Adds a viewfinder and a torch button on top.
 */
public class DecoratedBarcodeView extends FrameLayout {
    private BarcodeView barcodeView;
    private ViewfinderView viewfinderView;
    private ImageView torchView;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        // The styled attributes are read once for the layout id and recycled right away, before
        // inflation.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.DecoratedBarcodeView);
        int layoutResource = styledAttributes.getResourceId(R.styleable.DecoratedBarcodeView_layout, R.layout.barcode_scanner);
        styledAttributes.recycle();

        View.inflate(getContext(), layoutResource, this);

        // Both required views are looked up by id in the inflated layout, and a missing one fails
        // construction with an IllegalArgumentException.
        barcodeView = (BarcodeView) findViewById(R.id.zxing_barcode_surface);

        if (barcodeView == null) {
            throw new IllegalArgumentException(
                    "There is no a BarcodeView on provided layout with the id \"zxing_barcode_surface\".");
        }

        // The same attribute set given to this view is passed on, so BarcodeView attributes can be
        // set on this wrapper's XML tag.
        barcodeView.initializeAttributes(attrs);

        viewfinderView = (ViewfinderView) findViewById(R.id.zxing_viewfinder_view);

        if (viewfinderView == null) {
            throw new IllegalArgumentException(
                    "There is no a de.lorletec.barcode.zxing.barcodescanner.ViewfinderView on provided layout "
                            + "with the id \"zxing_viewfinder_view\".");
        }

        // The torch button may be absent; ViewfinderView checks for a null torch view before
        // touching it.
        torchView = (ImageView) findViewById(R.id.torch_button);

        viewfinderView.attachCamera(barcodeView, torchView);
    }

    /**
     * Chooses formats from type: 2 decodes only EAN-13, 3 only QR codes, and any other value both.
     * Camera settings are reset to a fresh CameraSettings, replacing any passed earlier to
     * setCameraSettings. The callback is wrapped so candidate points also reach the viewfinder.
     */
    public void setupDecoding(int type, BarcodeCallback callback){

        barcodeView.startDecoding(new ResultForwarder(callback));
        // The set is handed to DefaultDecoderFactory below and decides which formats its decoders
        // look for.
        HashSet<BarcodeFormat> formats = new HashSet<BarcodeFormat>();
        switch (type){
            case 2:
                formats.add(BarcodeFormat.EAN_13);
                break;
            case 3:
                formats.add(BarcodeFormat.QR_CODE);
                break;
            default:
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.EAN_13);
                break;
        }

        barcodeView.setCameraSettings(new CameraSettings());
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
    }

    public void resume() {
        barcodeView.resume();
    }

    /**
     * Sits between BarcodeView and the caller so the overlay sees candidate points without the
     * caller having to forward them.
     */
    private class ResultForwarder implements BarcodeCallback {
        private BarcodeCallback callback;

        public ResultForwarder(BarcodeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // Each point is queued on the viewfinder, which keeps at most 20 per frame and drops
            // the rest until its next draw.
            for (ResultPoint point : resultPoints) {
                viewfinderView.addPossibleResultPoint(point);
            }
            // The caller receives the full list, including points the viewfinder dropped.
            callback.possibleResultPoints(resultPoints);
        }

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Decoded results pass through unchanged.
            callback.barcodeResult(result);
        }
    }

    public void pause() {
        barcodeView.pause();
    }

    public void stop() {
        barcodeView.stop();
    }

    /**
     * Status text is not shown by this view.
     */
    public void setStatusText(String text) {
    }

    /**
     * This view has no status text view.
     *
     * @return always null
     */
    public TextView getStatusView() {
        return null;
    }

    /**
     * Get the {@link BarcodeView}.
     *
     * @return the BarcodeView
     */
    public BarcodeView getBarcodeView() {
        // If the field is null, the surface is looked up again by the same id used in initViews.
        if (barcodeView == null) {
            barcodeView = (BarcodeView) findViewById(R.id.zxing_barcode_surface);
        }
        return barcodeView;
    }

    /**
     * Get the ViewfinderView.
     *
     * @return the ViewfinderView
     */
    public ViewfinderView getViewFinder() {
        return viewfinderView;
    }

    /**
     * Get the CameraSettings.
     *
     * @return the CameraSettings
     */
    public CameraSettings getCameraSettings() {
        return barcodeView.getCameraSettings();
    }

    /**
     * Set the CameraSettings, used to configure the camera before starting the preview.
     *
     * @param cameraSettings to be used.
     */
    public void setCameraSettings(CameraSettings cameraSettings) {
        barcodeView.setCameraSettings(cameraSettings);
    }

    /**
     * Get the DecoderFactory, used to set up the decoding.
     *
     * @return the DecoderFactory currently in use
     */
    public DecoderFactory getDecoderFactory() {
        return barcodeView.getDecoderFactory();
    }

    /**
     * Set the DecoderFactory, used to set up the decoding.
     *
     * @param decoderFactory to be used.
     */
    public void setDecoderFactory(DecoderFactory decoderFactory) {
        barcodeView.setDecoderFactory(decoderFactory);
    }
}
