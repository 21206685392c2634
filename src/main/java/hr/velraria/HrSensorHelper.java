/*
 * Default behaviour for HrSensor: attach and detach do nothing, the type is 0, and sensors are
 * enabled.
 */
package hr.velraria;

public final class HrSensorHelper {
    public static void onAttach(HrSensor _this) {
    }

    public static int getDefaultType(HrSensor _this) {
        return 0;
    }

    public static boolean isDefaultEnabled(HrSensor _this) {
        return true;
    }

    public static void onDetach(HrSensor _this) {
    }
}
