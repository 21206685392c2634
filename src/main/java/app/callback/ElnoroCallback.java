package app.callback;

import de.lorletec.elnoro.model.ElnoroDevice;

/**
 * Events of a Elnoro sensor; a listener overrides the ones it needs, the others do nothing.
 */
public abstract class ElnoroCallback {
    /**
     * Connection progress in percent.
     */
    public void onStatus(int status) {
    }

    public void onError(String message) {
    }

    public void onBattery(int batteryPercent) {
    }

    public void onHeartRate(float rate) {
    }

    /**
     * A movement (one repetition) was counted on the device.
     */
    public void onRepeatFound(ElnoroDevice device) {
    }
}
