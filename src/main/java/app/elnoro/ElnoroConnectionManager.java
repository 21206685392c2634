/*
 * Runs beacon connect, disconnect and movement-subscription commands one at a time on a background
 * handler thread, and parks that thread after each command until a device connection change or a
 * newly queued command wakes it. Connection changes arrive from the connected-devices stream of
 * ElnoroManager; when the configured beacon address connects, its serial is copied onto the device
 * and a subscription command is queued. beaconAddress and device are shared between the caller's
 * thread and the handler thread, while lock and wakeRequested coordinate the park and wake
 * handshake. The constructor starts the host, the thread and the stream subscription; destroy
 * undoes them in reverse order and is what ends the thread.
 */
package app.elnoro;

import io.reactivex.disposables.CompositeDisposable;

import app.contract.SelectionListener;
import app.contract.Toggleable;

import app.util.EmptyUtils;

import app.zalbelio.ElnoroManager;

import app.callback.ElnoroCallback;

import app.logging.Log2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfo;
import de.lorletec.elnoro.model.ElnoroDevice;

public class ElnoroConnectionManager {
    private final Object lock = new Object();

    private Toggleable host;
    private SelectionListener listener;

    /**
     * MAC of the beacon to manage; set by connectBeacon, cleared by disconnectMovementBeacon, and
     * matched against each connection change.
     */
    private String beaconAddress;
    private ElnoroDevice device;
    private CompositeDisposable subscriptions;
    private HandlerThread handlerThread;
    private Handler handler;
    // Guarded by lock; set by queueBeacon so a wake sent before the looper parks is not lost.
    private boolean wakeRequested;

    public ElnoroConnectionManager(Toggleable host, SelectionListener listener) {
        this.host = host;
        this.host.start();
        this.listener = listener;
        // The thread must exist before the subscription, because onConnectionChanged can reach
        // queueBeacon, which dereferences handler.
        startHandlerThread();
        subscribeToConnectionChanges();
    }

    /**
     * Runs on the handler thread for command 0 and builds a new device for the current address,
     * forwarding each progress status to the listener.
     */
    private void connectMovementBeacon() {
        Log2.log("connectMovementBeacon: " + beaconAddress);
        if (EmptyUtils.isEmptyString(beaconAddress)) return;

        device = new ElnoroDevice(beaconAddress);
        device.connect(new ElnoroCallback() {
            @Override
            public void onStatus(int status) {
                listener.onConnectProgress(status);
            }
        });
    }

    private void startHandlerThread() {
        handlerThread = new HandlerThread("Elnoro-connections", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Every message is built by queueBeacon, so obj is always a BeaconMessage.
                BeaconMessage bm = (BeaconMessage) msg.obj;
                // A wake raised before this message ran was meant for this message, not its park
                synchronized (lock) {
                    wakeRequested = false;
                }
                // Codes are 0 connect, 1 disconnect, 2 subscribe; each runs only when enabled is
                // false, which every call shown here passes.
                switch (msg.what) {
                    case 0:
                        if (!bm.enabled) {
                            connectMovementBeacon();
                        }
                        break;
                    case 1:
                        if (!bm.enabled) {
                            disconnectMovementBeacon();
                        }
                        break;
                    case 2:
                        if (!bm.enabled) {
                            subscribeMovementForce();
                        }
                }
                // Block the looper until a connection change or a newly queued message releases it
                synchronized (lock) {
                    try {
                        // If queueBeacon raised a wake after the reset above, parking is skipped
                        // so the newly queued command runs at once.
                        if (!wakeRequested) {
                            Log2.log("Looper.Wait");
                            // Released by notifyAll from onConnectionChanged, queueBeacon or
                            // destroy.
                            lock.wait();
                            Log2.log("Looper.Resume");
                        }
                    } catch (InterruptedException ignored) {
                    }
                    // Consumes the wake so it cannot also skip the park after the next message.
                    wakeRequested = false;
                }
            }
        };
    }

    /**
     * Called on the stream's thread for each device change; entries without device info are
     * ignored.
     */
    private void onConnectionChanged(MdsConnectedDevice cd) {
        MdsDeviceInfo info = cd.getCompatDeviceInfo();
        if (info == null) return;

        String address = info.mac;
        String serial = info.serial;
        boolean connected = cd.getConnection() != null;

        if (connected) {
            Log2.log("Device connected: " + address);
        } else {
            Log2.log("Device disconnected: " + address);
        }

        // Every change, connect or disconnect of any device, releases a parked looper.
        synchronized (lock) {
            lock.notifyAll();
        }

        // Only a connection of the configured beacon goes on to queue a subscription.
        if (!connected || !address.equals(beaconAddress)) {
            return;
        }

        // device is null until command 0 has run or after a disconnect; then no subscription is
        // queued.
        if (device != null) {
            device.mSerial = serial;
            queueBeacon(2, beaconAddress, false);
        }
    }

    private static void onConnectionError(Throwable e) {
        Log2.log("subsctibeToConnectionChanges throwable: " + e);
    }

    /**
     * con becomes msg.what and sent becomes the message's enabled flag; a null or empty address
     * drops the command.
     */
    private void queueBeacon(int con, String address, boolean sent) {
        if (EmptyUtils.isEmptyString(address)) return;

        Log2.log("queueBeacon: " + con + " " + address + " " + sent);
        Message m = handler.obtainMessage(con, new BeaconMessage(address, sent));
        // Wakes the looper only when nothing is queued, meaning it is parked or about to park after
        // its last message; otherwise queued commands wait for a connection change.
        if (!handler.hasMessages(0) && !handler.hasMessages(1) && !handler.hasMessages(2)) {
            synchronized (lock) {
                wakeRequested = true;
                lock.notifyAll();
            }
        }
        handler.sendMessage(m);
    }

    /**
     * Runs on the handler thread for command 2; forwards status and each repetition count to the
     * listener.
     */
    private void subscribeMovementForce() {
        Log2.log("subscibeMovementForce: " + device);
        if (device == null) return;

        device.subscribeMovement(new ElnoroCallback() {

            @Override
            public void onStatus(int status) {
                listener.onConnectProgress(status);
            }

            @Override
            public void onRepeatFound(ElnoroDevice device) {
                // This device is the callback's parameter, which hides the field.
                listener.onRepCount(device.movesCounter);
                Log2.log("onRepeatFound: " + device.movesCounter);
            }

        });
    }

    private void subscribeToConnectionChanges() {
        subscriptions = new CompositeDisposable();
        // Kept in subscriptions so destroy can dispose the stream.
        subscriptions.add(ElnoroManager.Instance.observeConnectedDevices().subscribe(
                device -> onConnectionChanged(device),
                e -> onConnectionError(e)
        ));
    }

    public void connectBeacon(String address) {
        // Stored before queueing so a connection event arriving first can already match it.
        this.beaconAddress = address;
        queueBeacon(0, address, false);
    }

    public void queueDisconnect() {
        // Uses the current address, so nothing is queued when none is set.
        queueBeacon(1, beaconAddress, false);
    }

    /**
     * Called on the handler thread for command 1 and on the caller's thread from destroy; clearing
     * the address makes later events for that MAC ignored.
     */
    public void disconnectMovementBeacon() {
        Log2.log("disconnectMovementBeaconForce: " + device);
        if (device == null) return;

        device.disconnect();
        device = null;
        beaconAddress = null;
    }

    public void destroy() {
        Log2.log("onDestroy: ");
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
        // Stop our handler thread
        if (handlerThread != null) {
            // Clean up any pending tasks
            handler.removeCallbacksAndMessages(null);
            try {
                // Stop our handler thread
                handlerThread.quit();
                // A looper parked inside handleMessage never sees quit, so it is released here or
                // join would block forever.
                synchronized (lock) {
                    lock.notifyAll();
                }
                handlerThread.join();
                handlerThread = null;
                handler = null;
            } catch (InterruptedException e) {
                // On interruption handlerThread and handler stay set and the thread may still be
                // running.
                e.printStackTrace();
            }

        }
        disconnectMovementBeacon();
        host.stop();
    }
}
