package de.lorletec.barcode.zxing.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoderFactory;

/**
 * The camera preview that decodes: each frame goes to the decoder until stopped.
 */
public class BarcodeView extends CameraPreview {

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview.readAttributes(attrs);
    }

    /**
     * Reads the camera preview attributes (framing rect size, scaling, texture view) from attrs.
     */
    public void initializeAttributes(AttributeSet attrs) {
        preview.readAttributes(attrs);
    }

    /**
     * Decodes every frame and reports each result to the callback until stop or pause.
     */
    public void startDecoding(BarcodeCallback callback) {
        preview.decodeContinuous(callback);
    }

    public void setDecoderFactory(DecoderFactory decoderFactory) {
        preview.setDecoderFactory(decoderFactory);
    }

    public DecoderFactory getDecoderFactory() {
        return preview.getDecoderFactory();
    }

    /**
     * Stops decoding and closes the camera.
     */
    public void stop() {
        preview.stopDecoding();
        pause();
    }
}
