/*
 * Acts as the single set of marker callbacks on the MapController and routes each marker event to
 * the listeners stored in that marker's registration. Callers create a MarkerRegistration, set the
 * listeners they need, and add markers through it. Every update, touch, click, info-window and
 * drag event then looks the marker up in the shared entries map. Markers with no registration or
 * no matching listener are ignored, and view lookups for them return null. Releasing a marker
 * removes it from the map.
 */
package app.marker;

import maps.MapController;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import android.view.View;

public class MarkerInfoManager extends KeyedRegistry<Marker, MarkerInfoManager.MarkerRegistration>
        implements MapController.UpdateListener,
        MapController.TouchListener,
        MapController.ClickListener,
        MapController.ViewAdapter,
        MapController.DragListener {

    public MarkerInfoManager(MapController host) {
        super(host);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        MarkerRegistration reg = entries.get(marker);
        return reg == null || reg.viewAdapter == null ? null : reg.viewAdapter.getInfoWindow(marker);
    }

    /**
     * Info-window clicks, info-window closes and marker clicks all go to the same clickListener of
     * the registration.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        MarkerRegistration reg = entries.get(marker);
        if (reg != null && reg.clickListener != null) {
            reg.clickListener.onInfoWindowClick(marker);
        }
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        MarkerRegistration reg = entries.get(marker);
        if (reg != null && reg.clickListener != null) {
            reg.clickListener.onInfoWindowClose(marker);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        MarkerRegistration reg = entries.get(marker);
        return reg == null || reg.viewAdapter == null ? null : reg.viewAdapter.getInfoContents(marker);
    }

    @Override
    public void onMarkerClick(Marker marker) {
        MarkerRegistration reg = entries.get(marker);
        if (reg != null && reg.clickListener != null) {
            reg.clickListener.onMarkerClick(marker);
        }
    }

    @Override
    public void onDrag(Marker marker) {
        MarkerRegistration markerRegistration = entries.get(marker);
        if (markerRegistration != null && markerRegistration.dragListener != null) {
            markerRegistration.dragListener.onDrag(marker);
        }
    }

    /**
     * Initialize the marker listeners
     */
    @Override
    void initialize() {
        // With a null host no callbacks are registered, so no events reach any registration.
        if (host != null) {
            host.setUpdateListener(this);
            host.setDragListener(this);
            host.setTouchListener(this);
            host.setClickListener(this);
            host.setViewAdapter(this);
        }
    }

    /**
     * Each call gives a new, empty group, and its markers share only the listeners set on that
     * group.
     */
    public MarkerRegistration createRegistration() {
        return new MarkerRegistration();
    }

    /**
     * Removes the marker when it is released.
     * @param marker the marker to release
     */
    @Override
    protected void onRelease(Marker marker) {
        // Taking the marker off the map is the only release action here; the base class does the
        // registry bookkeeping.
        marker.remove();
    }

    @Override
    public void onUpdate(Marker marker) {
        MarkerInfoManager.MarkerRegistration reg = this.entries.get(marker);
        if (reg != null && reg.updateListener != null) {
            reg.updateListener.onUpdate(marker);
        }
    }

    @Override
    public boolean onTouch(Marker marker) {
        MarkerInfoManager.MarkerRegistration reg = this.entries.get(marker);
        // With no registration or no touch listener, the touch is reported as not handled.
        return reg != null && reg.touchListener != null ? reg.touchListener.onTouch(marker) : false;
    }

    public class MarkerRegistration extends KeyedRegistry.Group2 {

        /**
         * Listeners start as null, and events of a type with no listener set are dropped for this
         * group's markers.
         */
        private MapController.UpdateListener updateListener;
        private MapController.TouchListener touchListener;
        private MapController.DragListener dragListener;
        private MapController.ViewAdapter viewAdapter;
        private MapController.ClickListener clickListener;

        /**
         * Creates the marker on the host map and records it in this group, so later events for it
         * find these listeners. The marker is returned so the caller can release it later.
         */
        public Marker register(MarkerOptions markerOptions) {
            Marker marker = MarkerInfoManager.this.host.addMarker(markerOptions);
            super.add(marker);
            return marker;
        }

        public void setViewAdapter(MapController.ViewAdapter viewAdapter) {
            this.viewAdapter = viewAdapter;
        }

        public void setUpdateListener(MapController.UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        public void setDragListener(MapController.DragListener dragListener) {
            this.dragListener = dragListener;
        }

        public void setTouchListener(MapController.TouchListener touchListener) {
            this.touchListener = touchListener;
        }

        public void setClickListener(MapController.ClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
