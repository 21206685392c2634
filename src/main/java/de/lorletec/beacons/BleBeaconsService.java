/*
 * Runs an Android service that drives one shared BeaconScanner for several searches at once: a
 * heart-rate sensor matched by name, beacons, a target MAC, and forwarding of raw scan results.
 * While a search runs, it keeps a foreground notification. Clients bind to get the LocalBinder,
 * register one BeaconListener and a set of HrSensor objects, and make requests through it. Scanner
 * callbacks arrive through the ScanListener methods and are relayed to those listeners. Searches
 * create the scanner field when it is missing, and most stop paths end in stopIfIdle, which shuts
 * an idle scanner down and leaves the foreground once neither scanner nor sensor remains. Start
 * intents pick a mode, and the notification's stop action tears everything down through shutdown.
 */
package de.lorletec.beacons;

import de.lorletec.R;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import app.beacon.BeaconInfo;
import app.beacon.BeaconScanner;
import app.beacon.ScanListener;
import app.contract.Callback;
import app.injection.AdapterBinder;
import app.zalbelio.ElnoroManager;
import elnoro.ElnoroConnection;
import polar.PolarDevice;
import javax.inject.Provider;
import data.BeaconRecord;

import de.lorletec.api.model.Beacon;
import de.lorletec.common.model.BeaconJson;
import de.lorletec.elnoro.model.ElnoroDevice;

import hr.velraria.AbstractHrSensor;
import hr.velraria.HrSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ble.BaseBleDevice;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each BeaconScanner created here gets this instance for both constructor arguments, and this
 * class implements ScanListener, so scan events come back through the overridden callbacks below.
 */
public class BleBeaconsService extends Service implements ScanListener {

    /**
     * Handled in onStartCommand, which reads EXTRA_INTENT as the notification content intent and
     * EXTRA_MODE (default 1) to choose which search to start.
     */
    private static final String ACTION_START = "ACTION_START";

    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_MODE_BOOL = "EXTRA_MODE_BOOL";
    /**
     * Carries a Parcelable intent used as the notification's content intent; until one is stored,
     * updateNotification cannot enter the foreground and shows nothing.
     */
    private static final String EXTRA_INTENT = "EXTRA_INTENT";
    private static final String EXTRA_HR_DEVICE_ID = "EXTRA_HR_DEVICE_ID";

    /**
     * Sent by the extra notification action that buildNotification adds only while movementActive
     * is true.
     */
    private static final String ACTION_DISCONNECT_FROM_PUSHER = "ACTION_DISCONNECT_FROM_PUSHER";
    private static final String ACTION_STOP_HOST_ACTIVITY = "ACTION_STOP_HOST_ACTIVITY";
    private static final String ACTION_STOP_MOVEMENT_BEACON = "ACTION_STOP_MOVEMENT_BEACON";
    private static final String ACTION_STOP_LOCATIONS = "ACTION_STOP_LOCATIONS";
    /**
     * Sent by the stop action that every notification builder carries; it leads to a full
     * shutdown.
     */
    private static final String ACTION_STOP_FROM_USER = "ACTION_STOP_FROM_USER";
    private static final String ACTION_BIND_SERVICE = "ACTION_BIND_SERVICE";

    public static final String CHANNEL_ID = "CHANNEL_PN_BEACONS";
    /**
     * The same id is used for startForeground, later notify calls and the final cancel, so each
     * update replaces the one notification.
     */
    private static final int NOTIFICATION_ID = 104;

    /**
     * Only one BeaconListener is held at a time; every LocalBinder report method checks it for
     * null, so events sent before setListener are dropped.
     */
    public interface BeaconListener {

        void onStatusMessage(String message);

        void onBeaconData(BeaconInfo beaconInfo);

        void onScanResult(String name, ScanResult scanResult, BluetoothDevice device, int rssi, byte[] scanRecord, boolean isApiMatch);

        void onReconnect();

        void onConnectionLost();

        void onDeviceFound(BluetoothDevice bluetoothDevice);

        void onConnected();

        void onApiMatch(String message);

        void onReleased();

        void onStatus(String message);
    }

    /**
     * Holds the client-side listeners and turns client requests into calls on the outer service's
     * toggle methods. All search state itself lives in the outer service's fields.
     */
    public class LocalBinder extends Binder {

        /**
         * Created on the first add; null and empty both mean no sensors are registered. Duplicates
         * are decided by the HrSensor equals and hashCode.
         */
        private HashSet<HrSensor> listeners;

        private BeaconListener listener;

        public void setListener(BeaconListener beaconListener) {
            listener = beaconListener;
        }

        public void reportStatus(String message) {
            // Reading the field once into a local means the null check and the call see the same
            // listener even if setListener runs in between.
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onStatus(message);
            }
        }

        public void showStatusNotification(String text) {
            updateNotification(text);
        }

        /**
         * Null is ignored, and a sensor already in the set is left as it is.
         */
        public void addListener(HrSensor listener) {
            if (listener == null) {
                return;
            }
            if (listeners == null) {
                listeners = new HashSet<>();
            } else if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }

        /**
         * True when at least one registered sensor is an AbstractHrSensor whose isActive is true;
         * other HrSensor implementations never count. The result becomes movementActive after each
         * heart-rate value.
         */
        boolean hasActiveMovementBeacon() {
            if (EmptyUtils.isEmptyCollection(listeners)) {
                return false;
            }
            for (HrSensor listener : listeners) {
                if (listener instanceof AbstractHrSensor && ((AbstractHrSensor) listener).isActive()) {
                    return true;
                }
            }
            return false;
        }

        public void reportMessage(String message) {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onStatusMessage(message);
            }
        }

        /**
         * Passing null means that with a sensor present it only reports connected; otherwise the
         * id is cleared and the stop branch of toggleHeartRateSearch runs with started true.
         */
        public void resetConnection() {
            requestHrDevice(null);
        }

        /**
         * Reached from the notification disconnect action. With no registered sensors it returns
         * before onConnectionLost, so the BeaconListener then hears nothing.
         */
        void stopSensors() {
            if (EmptyUtils.isEmptyCollection(listeners)) {
                return;
            }
            // reset the sensors
            for (HrSensor listener : listeners) {
                if (listener instanceof AbstractHrSensor) {
                    ((AbstractHrSensor) listener).reset();
                }
            }
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onConnectionLost();
            }
        }

        /**
         * Reads the outer service's sensor, which stays non-null from the name match until
         * shutdown or a reset.
         */
        boolean isHrConnected() {
            return sensor != null && sensor.isConnected();
        }

        public void notifyConnectionLost() {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onReconnect();
            }
        }

        public void notifyConnected() {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onConnected();
            }
        }

        /**
         * Sensors whose isEnabled is false are skipped for this value but stay registered.
         */
        public void dispatchHeartRate(float value) {
            if (EmptyUtils.isEmptyCollection(listeners)) {
                return;
            }
            // forward to all enabled listeners
            for (HrSensor listener : listeners) {
                if (listener.isEnabled()) {
                    listener.onHrUpdate(value);
                }
            }
        }

        public void reportDeviceFound(BluetoothDevice device) {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onDeviceFound(device);
            }
        }

        public void reportApiMatch(String info) {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onApiMatch(info);
            }
        }

        public void reportBeacon(BeaconInfo beaconInfo) {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onBeaconData(beaconInfo);
            }
        }

        public void dispatchScan(String s, ScanResult scanResult, BluetoothDevice device, int rssi, byte[] scanRecord, boolean reported) {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onScanResult(s, scanResult, device, rssi, scanRecord, reported);
            }
        }

        /**
         * onReleased is sent first, then each sensor is released and the set emptied. The set
         * object itself is kept, so later adds reuse it.
         */
        public void releaseListeners() {
            BeaconListener listener = this.listener;
            if (listener != null) {
                listener.onReleased();
            }

            if (!EmptyUtils.isEmptyCollection(listeners)) {
                for (HrSensor hrSensor : listeners) {
                    hrSensor.release();
                }
                listeners.clear();
            }
        }

        public void removeListener(HrSensor listener) {
            if (listener == null || EmptyUtils.isEmptyCollection(listeners)) {
                return;
            }
            listeners.remove(listener);
        }

        public void searchKeiser(String deviceMac) {
            toggleKeiserSearch(deviceMac);
        }

        public void addListeners(HashSet<HrSensor> listeners) {
            if (listeners == null) {
                return;
            }
            // With no existing set, the given one is copied, so later changes to the caller's set
            // do not reach it.
            if (this.listeners == null) {
                this.listeners = new HashSet<>(listeners);
            } else {
                for (HrSensor listener : listeners) {
                    if (!this.listeners.contains(listeners)) {
                        this.listeners.add(listener);
                    }
                }
            }
        }

        /**
         * An existing sensor short-circuits the search and only triggers onConnected. Otherwise
         * the id is stored; a null or empty id makes toggleHeartRateSearch take its stop branch
         * instead of searching.
         */
        public void requestHrDevice(String deviceId) {
            if (sensor != null) {
                notifyConnected();
                return;
            }
            hrDeviceId = deviceId;
            toggleHeartRateSearch(true);
        }

        public void searchBeacons(BeaconJson beaconJson) {
            toggleBeaconSearch(beaconJson);
        }

        /**
         * Same scanner steps as toggleCardioSearch(true), but the notification is not updated
         * here.
         */
        public void startCardioSearch() {
            BeaconScanner scanner = BleBeaconsService.this.scanner;
            if (scanner == null) {
                BleBeaconsService.this.scanner = scanner = new BeaconScanner(BleBeaconsService.this, BleBeaconsService.this);
            }
            scanner.startForwarding();
        }

        /**
         * Clearing the id first sends toggleHeartRateSearch down its empty-id branch. With false,
         * an existing sensor is kept and stopHost is not called.
         */
        public void stopHrSearch() {
            hrDeviceId = null;
            toggleHeartRateSearch(false);
        }

        /**
         * Only stops collecting; the scanner object is kept and stopIfIdle is not run, so the
         * foreground state does not change.
         */
        public void stopScanner() {
            BeaconScanner scanner = BleBeaconsService.this.scanner;
            if (scanner != null) {
                scanner.stopCollecting();
            }
        }

        public void stopBeaconSearch() {
            toggleBeaconSearch(null);
        }

        public void stopKeiserSearch() {
            toggleKeiserSearch(null);
        }

        /**
         * Discards the scanner entirely but does not call stopIfIdle, so a foreground notification
         * already shown stays up.
         */
        public void closeScanner() {
            BeaconScanner scanner = BleBeaconsService.this.scanner;
            if (scanner != null) {
                scanner.stopForwarding();
                scanner.shutdown();
                BleBeaconsService.this.scanner = null;
            }
        }
    }

    /**
     * May be null, in which case handleBeaconResult records MACs but never looks them up. get() is
     * called again for each lookup.
     */
    Provider<BeaconRecord> apiProvider;

    /**
     * A single scanner serves every search. Whichever search starts first creates it, and it is
     * set back to null by stopScannerIfIdle, closeScanner and shutdown.
     */
    private BeaconScanner scanner;
    /**
     * Set on a name match in onNameMatch. While it is non-null, stopIfIdle keeps the foreground
     * and requestHrDevice does not search again.
     */
    private BaseBleDevice sensor;
    private LocalBinder binder;

    // the mode of the service
    private int mode;

    /**
     * Decides whether updateNotification calls startForeground or a plain notify; only
     * stopForegroundService sets it back to false.
     */
    private boolean foregroundStarted;

    private NotificationCompat.Builder notificationBuilder;
    private Intent contentIntent;

    /**
     * MACs already passed through handleBeaconResult. It is assigned only in clearSeenDevices,
     * which replaces the whole set.
     */
    private Set<String> seenDevices;

    private boolean movementActive;
    /**
     * Actions can only be added to a NotificationCompat.Builder, so this flag records the extra
     * action; removing it means building a new builder.
     */
    private boolean disconnectActionAdded;

    /**
     * Stops the same API match being reported again for consecutive sightings of one MAC. Example:
     * sightings A, A, B, A report A, B, A.
     */
    private String lastMac;
    /**
     * The device name given to the scanner as target; null or empty means the heart-rate search is
     * off.
     */
    private String hrDeviceId;
    private float heartRate;

    /**
     * Set only by mode 5 and shown as a line in the summary notification.
     */
    private boolean cardioConnected;

    /**
     * A fresh builder carries only the stop action, so the flag is reset here. FLAG_CANCEL_CURRENT
     * replaces any earlier content PendingIntent with one built from the current contentIntent.
     */
    private NotificationCompat.Builder createNotificationBuilder() {
        disconnectActionAdded = false;
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.beacon_channel_name))
                .setSmallIcon(R.drawable.ic_stat_beacon)
                .setContentIntent(PendingIntent.getActivity(this, 0, contentIntent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_CANCEL_CURRENT)))
                .addAction(new NotificationCompat.Action(0, getString(R.string.beacon_action_stop), PendingIntent.getService(this, 0, new Intent(this, BleBeaconsService.class).setAction(ACTION_STOP_FROM_USER), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT))));
    }

    private void notifyStatusListener(String status) {
        if (binder != null) {
            binder.reportMessage(status);
        }
    }

    private void stopSensors() {
        LocalBinder binder = this.binder;
        if (binder != null) {
            binder.stopSensors();
        }
    }

    /**
     * Created on first bind and reused afterwards. Until then binder is null and every report
     * helper does nothing.
     */
    private IBinder getBinder() {
        if (binder == null) {
            binder = new LocalBinder();
        }
        return binder;
    }

    private void onKeiserDeviceFound(BluetoothDevice device) {
        if (binder != null) {
            binder.reportDeviceFound(device);
        }
        updateNotification("Searching Keiser device...");
    }

    /**
     * Flow for one beacon sighting: the first time a MAC is seen it is recorded, and connectable
     * beacons are looked up via the API. Later sightings only re-report an API response the
     * BeaconInfo already holds, subject to the lastMac rule.
     */
    private void handleBeaconResult(BeaconInfo beaconInfo) {

        // already seen: report a known api response only once per device in a row
        if (seenDevices.contains(beaconInfo.mac)) {
            if (!EmptyUtils.isEmptyString(beaconInfo.apiResponse) && !beaconInfo.mac.equals(lastMac)) {
                lastMac = beaconInfo.mac;
                if (binder != null) {
                    binder.reportApiMatch(beaconInfo.apiResponse);
                }
            }
            return;
        }

        seenDevices.add(beaconInfo.mac);
        // Non-connectable beacons, and any beacon seen while apiProvider is null, are still marked
        // seen, so they are never looked up until seenDevices is replaced.
        if (!beaconInfo.isConnectable() || apiProvider == null) {
            return;
        }

        // look up the connectable beacon with the api
        BeaconRecord api = apiProvider.get();
        if (api == null) {
            return;
        }
        // Asynchronous lookup. On a non-empty success, the first result's target and device are
        // joined with a comma into the BeaconInfo, and that response is what the already-seen
        // branch re-reports. Failures and empty results leave the MAC seen but unmatched.
        api.getBeacons(beaconInfo.uuid, beaconInfo.major, beaconInfo.minor).enqueue(new retrofit2.Callback<List<Beacon>>() {

            @Override
            public void onResponse(Call<List<Beacon>> call, Response<List<Beacon>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    notifyStatus("Group Class found");
                    Beacon beacon = response.body().get(0);
                    beaconInfo.apiResponse = beacon.target + "," + beacon.device;
                    lastMac = beaconInfo.mac;
                    if (binder != null) {
                        binder.reportApiMatch(beaconInfo.apiResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Beacon>> call, Throwable t) {

            }
        });
    }

    private void forwardBeaconData(BeaconInfo beaconInfo) {
        if (binder != null) {
            binder.reportBeacon(beaconInfo);
        }
    }

    private void stopHost() {
        ElnoroManager.Instance.unsubscribeConnectionChanges();
    }

    /**
     * Starting reuses or creates the scanner and turns on forwarding. Stopping only turns
     * forwarding off and then lets stopIfIdle decide whether to tear down.
     */
    private void toggleCardioSearch(boolean started) {
        if (started) {
            updateNotification("Searching Cardio machine...");
            BeaconScanner scanner = this.scanner;
            if (scanner == null) {
                this.scanner = scanner = new BeaconScanner(this, this);
            }
            scanner.startForwarding();
        } else {
            BeaconScanner scanner = this.scanner;
            if (scanner != null) {
                scanner.stopForwarding();
            }
            stopIfIdle();
        }
    }

    /**
     * A non-empty id becomes the scanner's target MAC; null or empty clears that target and checks
     * for idleness.
     */
    private void toggleKeiserSearch(String deviceId) {
        if (!EmptyUtils.isEmptyString(deviceId)) {
            updateNotification("Searching Keiser device...");
            BeaconScanner scanner = this.scanner;
            if (scanner == null) {
                this.scanner = scanner = new BeaconScanner(this, this);
            }
            scanner.setTargetMac(deviceId);
        } else {
            BeaconScanner scanner = this.scanner;
            if (scanner != null) {
                scanner.clearTargetMac();
            }
            stopIfIdle();
        }
    }

    private void toggleBeaconSearch(BeaconJson beacon) {
        if (beacon != null) {
            updateNotification("Searching Beacons...");
            BeaconScanner scanner = this.scanner;
            if (scanner == null) {
                this.scanner = scanner = new BeaconScanner(this, this);
            }
            scanner.setTargetBeacon(beacon);
        } else {
            BeaconScanner scanner = this.scanner;
            if (scanner != null) {
                scanner.clearTargetBeacon();
            }
            stopIfIdle();
        }
    }

    /**
     * Requires sensor to be set. The connect callback runs the next step,
     * startHeartRateSubscription, so the reported progress goes 25%, 50%, then 100% on the first
     * value.
     */
    private void connectHeartRate() {
        updateNotification("HR device found. Connecting 25%...");
        notifyStatusListener("HR device found. Connecting 25%...");
        sensor.connect(this, () -> startHeartRateSubscription());
    }

    /**
     * With an empty id, started true first disconnects and drops any sensor and calls stopHost.
     * Both started values then clear the name target and run stopIfIdle. With a non-empty id,
     * started is ignored and the id becomes the scanner's name target.
     */
    private void toggleHeartRateSearch(boolean started) {
        if (EmptyUtils.isEmptyString(hrDeviceId)) {
            if (started) {
                if (sensor != null) {
                    sensor.disconnect();
                    sensor = null;
                }
            }
            BeaconScanner scanner = this.scanner;
            if (scanner != null) {
                scanner.clearTargetName();
            }
            if (started) {
                stopHost();
            }
            stopIfIdle();
        } else {
            updateNotification("Searching HR device...");
            BeaconScanner scanner = this.scanner;
            if (scanner == null) {
                this.scanner = scanner = new BeaconScanner(this, this);
            }
            scanner.setTargetName(hrDeviceId);
        }
    }

    private void clearSeenDevices() {
        // clear the seen devices
        seenDevices = Collections.newSetFromMap(new ConcurrentHashMap<>());
        scanner.beginSampling();
    }

    /**
     * Cancelling NOTIFICATION_ID after stopForeground also removes a notification posted later
     * through notify.
     */
    private void stopForegroundService() {
        foregroundStarted = false;
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * Full teardown: scanner, host subscription, sensor, then listeners, with stopSelf last. The
     * scanner is stopped before it is shut down, unlike stopScannerIfIdle, which only shuts down a
     * scanner that is no longer scanning.
     */
    private void shutdown() {
        BeaconScanner scanner = BleBeaconsService.this.scanner;
        if (scanner != null) {
            scanner.stopScan();
            scanner.shutdown();
            BleBeaconsService.this.scanner = null;
        }
        stopHost();
        if (sensor != null) {
            sensor.disconnect();
            sensor = null;
        }
        if (binder != null) {
            binder.releaseListeners();
        }
        cardioConnected = false;
        stopForegroundService();
        stopSelf();
    }

    /**
     * Both requests go out back to back. The battery result is only passed on as a status message,
     * while the first heart-rate value completes the connection.
     */
    private void startHeartRateSubscription() {
        updateNotification("Connecting... 50%");
        notifyStatusListener("Connecting... 50%");

        // 0x180F: battery service
        sensor.requestBattery(6159, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyStatus("HR battery level: " + data + "%");
            }
        });
        // 0x180D: heart rate service
        sensor.subscribeHeartRate(6157, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (sensor == null) {
                    return;
                }
                // if we have not yet changed the status to connected
                if (!sensor.isConnected()) {
                    sensor.setConnected(true);
                    updateNotification("Connected... 100%");
                    notifyStatusListener("Connected... 100%");
                    if (binder != null) {
                        binder.notifyConnected();
                    }
                    // In mode 1, seenDevices is replaced and sampling starts once per connection,
                    // when the sensor first becomes connected.
                    if (mode == 1) {
                        clearSeenDevices();
                    }
                }
                // Integer values are widened, for example 72 becomes 72.0f. Any other type returns
                // before listeners, heartRate or the notification are updated.
                Float value = null;
                if (data instanceof Float) {
                    value = (Float) data;
                } else if (data instanceof Integer) {
                    value = ((Integer) data).intValue() * 1f;
                }
                if (value == null) {
                    return;
                }
                if (binder != null) {
                    binder.dispatchHeartRate(value);
                    // Re-evaluated on every value, so the notification's disconnect action appears
                    // or disappears with the sensors' active state.
                    movementActive = binder.hasActiveMovementBeacon();
                }
                heartRate = value;
                updateSummaryNotification();
            }
        });
    }

    private void notifyStatus(String status) {
        if (binder != null) {
            binder.reportStatus(status);
        }
    }

    /**
     * Only a scanner that reports it is not scanning is shut down and set to null; one still
     * scanning is kept.
     */
    private void stopScannerIfIdle() {
        BeaconScanner scanner = this.scanner;
        if (scanner != null && !scanner.isScanning()) {
            scanner.shutdown();
            this.scanner = null;
        }
    }

    /**
     * The foreground ends only when the scanner is gone, a foreground was started and there is no
     * sensor. Calls from other threads are posted to the main looper.
     */
    private void stopIfIdle() {
        stopScannerIfIdle();
        if (scanner == null && foregroundStarted && sensor == null) {
            // nothing left to do: leave the foreground on the main thread
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                stopForegroundService();
            } else {
                new Handler(Looper.getMainLooper()).post(() -> stopForegroundService());
            }
        }
    }


    /**
     * An empty or missing text array is ignored. Before the first foreground start a content
     * intent is required, so early calls without EXTRA_INTENT are dropped.
     */
    @SuppressLint("MissingPermission")
    private void updateNotification(String... text) {
        if (EmptyUtils.isEmptyObjects(text)) {
            return;
        }
        if (!foregroundStarted) {
            // we have no intent
            if (contentIntent == null) {
                return;
            }
            // The first call starts the foreground with this notification. Later calls post the
            // notification under NOTIFICATION_ID.
            foregroundStarted = true;
            startForeground(NOTIFICATION_ID, buildNotification(text));
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification(text));
        }
    }

    /**
     * Example: a connected sensor at 72.5 plus a connected cardio machine gives two lines, so
     * big-text style is used. With neither line, the current notification is left unchanged.
     */
    private void updateSummaryNotification() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (sensor != null && sensor.isConnected()) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            arrayList.add(String.format("Heart Rate: %.1f BPM", heartRate));
        }
        if (cardioConnected) {
            arrayList.add("Cardio Machine connected");
        }
        if (EmptyUtils.isEmptyCollection(arrayList)) {
            return;
        }
        updateNotification(arrayList.toArray(new String[0]));
    }

    /**
     * The builder is reused across calls, so style and actions persist unless changed here; the
     * first text is always the collapsed content text.
     */
    private Notification buildNotification(String... text) {
        if (notificationBuilder == null) {
            notificationBuilder = createNotificationBuilder();
        }

        if (movementActive) {
            if (!disconnectActionAdded) {
                disconnectActionAdded = true;
                notificationBuilder.addAction(new NotificationCompat.Action(0, getString(R.string.beacon_action_disconnect), PendingIntent.getService(this, 0, new Intent(this, BleBeaconsService.class).setAction(ACTION_DISCONNECT_FROM_PUSHER), AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT))));
            }
        } else if (disconnectActionAdded) {
            // recreate without action
            notificationBuilder = createNotificationBuilder();
        }

        // With several lines, all of them are joined by newlines in the expanded view; a single
        // line clears any earlier big-text style.
        if (text.length > 1) {
            NotificationCompat.BigTextStyle builder = new NotificationCompat.BigTextStyle();
            builder.bigText(StringUtils.join("\n", text));
            notificationBuilder.setStyle(builder);
        } else {
            notificationBuilder.setStyle(null);
        }

        notificationBuilder.setContentText(text[0]);
        return notificationBuilder.build();
    }

    @Override
    public void onDeviceFound(String targetMac, ScanResult scanResult, BluetoothDevice device, int rssi, byte[] scanRecord, boolean isApiMatch) {
        if (binder != null) {
            binder.dispatchScan(targetMac, scanResult, device, rssi, scanRecord, isApiMatch);
        }
    }

    @Override
    public void onError(String message) {
        updateNotification(message);
        notifyStatus(message);
    }

    @Override
    public boolean onNameMatch(String targetName, String deviceName, String mac, BluetoothDevice device, int rssi, ScanResult aScanResult, byte[] manufacturerData, boolean isApiMatch) {
        ElnoroDevice md = ElnoroDevice.parse(deviceName, mac);

        if (md != null) {
            boolean matches = EqualityUtils.equalNonEmpty(md.getDeviceId(), targetName);
            if (matches) {
                sensor = new ElnoroConnection(md);
                connectHeartRate();
            }
            // true when the target device was found
            return matches;
        }

        PolarDevice polarDevice = PolarDevice.fromScanResult(deviceName, device, rssi, aScanResult, manufacturerData);
        if (polarDevice != null) {
            boolean matches = EqualityUtils.equalNonEmpty(polarDevice.getDeviceId(), targetName);
            if (matches) {
                sensor = polarDevice;
                connectHeartRate();
            }
            // true when the target device was found
            return matches;
        }

        return false;
    }

    @Override
    public void onScanTimeout() {
        notifyStatus(getString(R.string.beacon_status_hr_device, hrDeviceId));
        hrDeviceId = null;
        if (binder != null) {
            binder.notifyConnectionLost();
        }
        stopIfIdle();
    }

    @Override
    public void onDeviceStatus(int status, BluetoothDevice device) {
        // 3: Keiser device found
        if (status == 3) {
            onKeiserDeviceFound(device);
        }
        stopScannerIfIdle();
    }

    @Override
    public void onBeaconReport(int status, BeaconInfo beaconInfo) {
        switch (status) {
            // beacon data
            case 1:
                forwardBeaconData(beaconInfo);
                break;
            // beacon to look up with the api
            case 2:
                handleBeaconResult(beaconInfo);
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    @Override
    public void onCreate() {
        AdapterBinder.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent; it keeps running
        // without starting anything.
        if (intent == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        if (action == null) {
            return START_STICKY;
        }

        switch (action) {
            case ACTION_START:
                contentIntent = intent.getParcelableExtra(EXTRA_INTENT);
                // The mode defaults to 1, and 0 and 1 both start the heart-rate search. Any other
                // value stores only the mode and content intent. The stored mode later decides
                // whether clearSeenDevices runs.
                mode = intent.getIntExtra(EXTRA_MODE, 1);
                switch (mode) {
                    case 1:
                    case 0:
                        hrDeviceId = intent.getStringExtra(EXTRA_HR_DEVICE_ID);
                        toggleHeartRateSearch(true);
                        break;
                    // Creates the scanner with no search target and calls no notification update,
                    // so this mode alone never enters the foreground.
                    case 2:
                        // init elnoro if needed
                        ElnoroManager manager = ElnoroManager.Instance;
                        if (!manager.isReady()) {
                            manager.init(this);
                        }
                        if (scanner == null) {
                            scanner = new BeaconScanner(this, this);
                        }
                        stopHost();
                        break;
                    case 4:
                        toggleCardioSearch(intent.getBooleanExtra(EXTRA_MODE_BOOL, true));
                        break;
                    // Records the cardio connection state, stops cardio forwarding and refreshes
                    // the summary. The update happens only if the summary has at least one line.
                    case 5:
                        cardioConnected = intent.getBooleanExtra(EXTRA_MODE_BOOL, true);
                        toggleCardioSearch(false);
                        updateSummaryNotification();
                        break;
                }
                break;
            case ACTION_STOP_HOST_ACTIVITY:
                stopHost();
                break;
            // Only the beacon target is cleared; there is no stopIfIdle, so the scanner and
            // foreground stay.
            case ACTION_STOP_MOVEMENT_BEACON:
                BeaconScanner scanner = this.scanner;
                if (scanner != null) {
                    scanner.clearTargetBeacon();
                }
                break;
            // Lets a client replace the content intent without changing any search.
            case ACTION_BIND_SERVICE:
                if (intent.hasExtra(EXTRA_INTENT)) {
                    contentIntent = intent.getParcelableExtra(EXTRA_INTENT);
                }
                break;
            // Stops collecting on the scanner but keeps it and all targets.
            case ACTION_STOP_LOCATIONS:
                BeaconScanner scanner2 = this.scanner;
                if (scanner2 != null) {
                    scanner2.stopCollecting();
                }
                break;
            // disconnect action on the notification
            case ACTION_DISCONNECT_FROM_PUSHER:
                stopSensors();
                break;
            case ACTION_STOP_FROM_USER:
                shutdown();
                break;
        }

        return START_STICKY;
    }
}
