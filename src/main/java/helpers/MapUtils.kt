package helpers

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Camera moves on a map that may not be ready yet (null), and the check of a stored location.
 */
class MapUtils(private val map: GoogleMap?) {

    /** Centres the map on the target at street zoom, without animation. */
    fun moveTo(target: LatLng?) {
        if (map == null || target == null) return
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15f))
    }

    companion object {
        /** A location is [latitude, longitude]: both present, in range and not the 0/0 default. */
        @JvmStatic
        fun isValid(location: DoubleArray?): Boolean {
            if (location == null || location.size < 2) return false
            val lat = location[0]
            val lon = location[1]
            if (lat == 0.0 && lon == 0.0) return false
            return lat in -90.0..90.0 && lon in -180.0..180.0
        }
    }
}
