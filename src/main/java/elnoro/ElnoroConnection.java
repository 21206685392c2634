/*
 * Adapts a device object to BaseBleDevice by delegating connection, battery and heart-rate calls
 * to it. connect initializes the shared ElnoroManager, listens for connection changes and then
 * starts the heart-rate connection. When a connected device with the same mac is reported, the
 * device takes its id from that serial and dialogState is notified.
 */
package elnoro;

import app.contract.Callback;
import app.contract.VoidCallback;

import app.zalbelio.ElnoroManager;

import android.content.Context;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;

import ble.BaseBleDevice;

import app.callback.ElnoroCallback;

import app.logging.Log2;

/**
 * Wraps a ElnoroDevice as a BaseBleDevice, using its mac as the BLE address.
 */
public class ElnoroConnection extends BaseBleDevice {

    private ElnoroDevice device;

    /**
     * device must be non-null; its mac becomes the address given to the base class.
     */
    public ElnoroConnection(ElnoroDevice device) {
        super(device.mac, null);
        this.device = device;
    }

    @Override
    public void connect(Context context, final VoidCallback dialogState) {
        ElnoroManager.Instance.init(context);
        ElnoroManager.Instance.subscribeConnectionChanges(new Callback<MdsConnectedDevice>() {
            @Override
            public void onSuccess(MdsConnectedDevice mdsConnectedDevice) {
                MdsDeviceInfo info = mdsConnectedDevice.getCompatDeviceInfo();
                // Events without device info are ignored.
                if (info == null) {
                    return;
                }
                if (mdsConnectedDevice.getConnection() != null) {
                    Log2.log("Device connected: " + info.mac);
                    // Only a connection for this device's mac counts; other devices and
                    // disconnections are just logged.
                    if (device != null && device.mac.equals(info.mac)) {
                        device.setDeviceId(info.serial);
                        dialogState.onSuccess();
                    }
                } else {
                    Log2.log("Device disconnected: " + info.mac);
                }
            }
        });
        // Subscribing first puts the listener in place before connectHr starts.
        device.connectHr();
    }

    @Override
    public String getDeviceId() {
        // After connect has seen this device connected, this is its serial.
        return device.getDeviceId();
    }

    @Override
    public void disconnect() {
        device.disconnect();
    }

    @Override
    public void requestBattery(int characteristic, final Callback<Object> callback) {
        // Only characteristic 6159 is answered; for any other value, callback is never called.
        if (characteristic == 6159) {
            device.getBattery(new ElnoroCallback() {
                @Override
                public void onBattery(int batteryPercent) {
                    callback.onSuccess(batteryPercent);
                }
            });
        }
    }

    @Override
    public void subscribeHeartRate(int characteristic, final Callback<Object> callback) {
        // Only characteristic 6157 subscribes; any other value leaves callback uncalled.
        if (characteristic == 6157) {
            device.subscribeHr(new ElnoroCallback() {
                @Override
                public void onHeartRate(float rate) {
                    callback.onSuccess(rate);
                }
            });
        }
    }
}
