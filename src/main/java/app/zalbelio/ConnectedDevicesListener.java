/*
 * Turns connected-device notifications from the MDS event listener into items on an RxJava
 * emitter. Each payload is first parsed with the new-firmware device-info shape; if that throws,
 * it is parsed again with the old-firmware shape. A new-format body with no device info completes
 * the stream instead of emitting, and MDS errors end the stream as errors.
 */
package app.zalbelio;

import io.reactivex.ObservableEmitter;

import app.logging.Log2;

import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoNewSw;
import de.lorletec.elnoro.model.MdsDeviceInfoOldSw;
import de.lorletec.elnoro.model.MdsResponse;

import java.lang.reflect.Type;

class ConnectedDevicesListener implements MdsNotificationListener {

    final ElnoroManager manager;
    final ObservableEmitter<MdsConnectedDevice> emitter;

    ConnectedDevicesListener(ElnoroManager manager, ObservableEmitter<MdsConnectedDevice> emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onError(MdsException e) {
        Log2.log("URI_CONNECTEDDEVICES.onError: " + e);
        // Passes the error on, which terminates the observable.
        emitter.onError(e);
    }

    @Override
    public void onNotification(String data) {
        Log2.log("URI_CONNECTEDDEVICES.onNotification: " + data);
        MdsConnectedDevice device;
        try {
            // The TypeToken subclass carries the full generic type so Gson can build nested
            // objects.
            Type typeNewSw = new NewFirmwareDeviceType(this).getType();
            MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>> obj = manager.gson.fromJson(data, typeNewSw);
            // A null response or null body throws a NullPointerException here, which sends parsing
            // to the old-format branch.
            if (obj.getBody().deviceInfo == null) {
                emitter.onComplete();
                return;
            }
            device = obj.getBody();

        } catch (Exception ignored) {
            // fall back to the device info format of older sensor firmware
            Type typeOldSw = new OldFirmwareDeviceType(this).getType();
            // Exceptions from this second parse are not caught and leave onNotification.
            MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>> obj = manager.gson.fromJson(data, typeOldSw);
            device = obj.getBody();
        }

        // A null old-format body yields a null device here, which is not emitted.
        if (device != null) {
            emitter.onNext(device);
        }
    }
}
