package beacon;

import java.lang.reflect.Type;

/**
 * What a web page of a studio is told about the beacons and the heart rate sensor near the
 * member, as JSON.
 */
public interface BeaconWebCallbacks {

    void onHrUpdate(float heartRate);

    String toJson(Object data);

    <T> T fromJson(String data, Type type);

    void beaconTrackEvent();

    void beaconFound(String json);

    void beaconTrackData(String json);
}
