/*
 * Receives each gym marker once the renderer has drawn and tagged it.
 */
package de.lorletec.core.model.user;

import com.google.android.gms.maps.model.Marker;

public interface IClusterRenderer {

    public void onClusterRendered(Marker marker);
}
