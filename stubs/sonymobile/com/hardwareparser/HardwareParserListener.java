// Stand-in for the rep parser SDK's HardwareParserListener: what the parser tells the app.
package sonymobile.com.hardwareparser;

import java.util.List;

/**
 * Callbacks for the parser's start, errors, mounts and dismounts, gym beacons, ended sets and each
 * counted repetition.
 */
public interface HardwareParserListener {
    void onParserStarted();

    void onError(ErrorCode errorCode, List<String> stringReferences);

    void onDismounted();

    void onNewGymDiscoveredFromBeacon(String zoneName);

    void onNewExerciseZoneMounted(List<String> stringReferences);

    void onNewMachineMounted(List<String> stringReferences, List<Float> machinePrecision, List<Float> zoneHeight,
                             List<Float> minHRConnected, List<Float> minHRAveraged);

    void onSetEnded(SetEnded setEnded);

    void onNewRepEvent(Repetition repetition);
}
