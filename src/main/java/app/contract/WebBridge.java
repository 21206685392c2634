/*
 * Bridge for beacon events, heart-rate updates, and JSON conversion in both directions.
 */
package app.contract;

import java.lang.reflect.Type;

public interface WebBridge {
    void beaconTrackEvent();

    void beaconFound(String s);

    void onHrUpdate(float f);

    void beaconTrackData(String str);

    String toJson(Object obj);

    <T> T fromJson(String str, Type type);
}
