/*
 * A per-sensor LivestreamListener that subscribePusher attaches when it activates an
 * AbstractHrSensor. Heart-rate, user and batch events go to LivestreamListenerHelper, and the
 * start status reaches the controller as a toast.
 */
package de.lorletec.beacons;

import hr.velraria.AbstractHrSensor;
import hr.velraria.HrSensor;
import hr.velraria.LivestreamListener;
import hr.velraria.LivestreamListenerHelper;

import de.lorletec.common.model.LivestreamUsersEvent;

import java.util.List;

class ConnectionListener implements LivestreamListener {
    final BeaconController controller;
    final HrSensor sensor;

    ConnectionListener(BeaconController controller, HrSensor hrSensor) {
        this.controller = controller;
        this.sensor = hrSensor;
    }

    @Override
    public void onAverageHr(float f) {
        LivestreamListenerHelper.onHeartRate(this, f);
    }

    @Override
    public void onStart() {
        this.controller.onStatus("Subscribed...");
    }

    @Override
    public void onUserUpdate(LivestreamUsersEvent livestreamUsersEvent) {
        LivestreamListenerHelper.onUserEvent(this, livestreamUsersEvent);
    }

    @Override
    public void onHrBatch(List list) {
        LivestreamListenerHelper.onUsers(this, list);
    }

    /**
     * The cast holds for listeners built by subscribePusher, which creates them only for
     * AbstractHrSensor instances.
     */
    @Override
    public void onDisconnected() {
        ((AbstractHrSensor) this.sensor).clear();
    }
}
