/*
 * Adapts the HrSensor interface to a WebBridge by passing each heart rate update to the bridge
 * until release() drops the reference. It reports type 0 and always claims to be enabled.
 */
package app.heartrate;

import app.contract.WebBridge;
import hr.velraria.HrSensor;

/**
 * Forwards heart rate updates to the web bridge until released.
 */
public class HeartRateForwarder implements HrSensor {
    private WebBridge source;

    public HeartRateForwarder(WebBridge source) {
        this.source = source;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void enable() {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onHrUpdate(float bpm) {
        // Reads the field once, so a release() between the null check and the call cannot cause a
        // NullPointerException.
        WebBridge source = this.source;
        if (source != null) source.onHrUpdate(bpm);
    }

    @Override
    public void release() {
        source = null;
    }
}
