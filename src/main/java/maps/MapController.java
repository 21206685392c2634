/*
 * Declares marker placement, a setter for each kind of marker event listener and for the
 * info-window view adapter, and release; the nested interfaces are the shapes of those callbacks.
 */
package maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A map that places markers and hands their events to one listener of each kind (the host of
 * app.marker.MarkerInfoManager).
 */
public interface MapController {

    Marker addMarker(MarkerOptions options);

    void setUpdateListener(UpdateListener listener);

    void setDragListener(DragListener listener);

    void setTouchListener(TouchListener listener);

    void setClickListener(ClickListener listener);

    void setViewAdapter(ViewAdapter adapter);

    void release();

    interface UpdateListener {
        void onUpdate(Marker marker);
    }

    interface TouchListener {
        boolean onTouch(Marker marker);
    }

    interface ClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClose(Marker marker);

        void onMarkerClick(Marker marker);
    }

    /**
     * Two hooks for a marker's info window: one supplies the whole window, the other only its
     * contents.
     */
    interface ViewAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    interface DragListener {
        void onDrag(Marker marker);
    }
}
