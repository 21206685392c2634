package app.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's rotation through the orientation sensor and hands it on snapped to 0, 90,
 * 180 or 270 degrees. Readings while the device lies flat (no orientation) are dropped.
 */
public class OrientationListener {

    public interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }

    private final OrientationEventListener listener;
    private OrientationCallback callback;

    public OrientationListener(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                OrientationCallback current = callback;
                if (current == null || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                current.onOrientationChanged(((degrees + 45) / 90 % 4) * 90);
            }
        };
    }

    /**
     * Starts handing readings to the callback (when the device has an orientation sensor).
     */
    public void enable(OrientationCallback callback) {
        this.callback = callback;
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void disable() {
        listener.disable();
        callback = null;
    }
}
