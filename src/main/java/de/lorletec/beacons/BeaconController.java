/*
 * Drives a bound BleBeaconsService from a host activity. Many public calls first go through a
 * Bluetooth and location permission request (stopSession). After that they either call the service
 * binder directly or, when no binder is ready, start a bind and park the work until
 * onServiceConnected runs it. Shared state is the connected/binding pair, the binder, one pending
 * Runnable, one success callback, a startPending flag and the set of HrSensor subscribers, which
 * is registered on the service after each connect. The controller observes the activity lifecycle,
 * so ON_STOP stops searches and unbinds while ON_START binds again; other commands go to the
 * service as startService intents carrying an action string.
 */
package de.lorletec.beacons;

import de.lorletec.R;
import hr.velraria.AbstractHrSensor;
import hr.velraria.HrSensor;
import hr.velraria.LiveSessionControl;
import hr.velraria.ScanListener;

import app.beacon.BeaconInfo;
import app.contract.Toggleable;
import app.contract.VoidCallback;
import app.notify.NotificationHelper;
import app.util.EmptyUtils;

import bluetooth.permission.BluetoothPermissionChecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import de.lorletec.common.model.BeaconJson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Service callbacks reach this class through BeaconListener once onServiceConnected calls
 * setListener(this), and most are forwarded to the ScanListener. After release() the activity,
 * handler and listener are null and most entry points return early.
 */
public class BeaconController implements LiveSessionControl, LifecycleEventObserver, BleBeaconsService.BeaconListener {

    /**
     * Holds at most one deferred action: a later runWhenConnected call replaces an earlier one
     * that has not run yet. onServiceConnected runs it and then clears it.
     */
    private final AtomicReference<Runnable> pendingAction = new AtomicReference<>(null);

    /**
     * Left as it is by onServiceDisconnected, so the code checks connected as well as null before
     * using it.
     */
    private BleBeaconsService.LocalBinder service;
    /**
     * Built lazily by createConnection and reused until unbindServiceSafely drops it.
     */
    private ServiceConnection connection;
    private BluetoothPermissionChecker permissionChecker;
    private ComponentActivity activity;
    private final Toggleable bleAdapter;
    private AlertDialog dialog;
    private ScanListener listener;
    /**
     * Set by finish() when no binder is ready, so that onServiceConnected starts the cardio
     * search; cleared by clearSession.
     */
    private boolean startPending;
    /**
     * Null until a start call or removeSensor fills it; onServiceConnected registers every member
     * on the service.
     */
    private HashSet<HrSensor> subscribers;
    /**
     * binding is true from bindService until onServiceConnected; connected is true from then until
     * an unbind or onServiceDisconnected. bindService and bindIfNeeded do nothing while either
     * flag is set, which keeps a second bind from starting.
     */
    private boolean connected, binding;
    /**
     * Runs once on the next onServiceConnected and is then cleared; a later start call made before
     * that connect replaces it.
     */
    private VoidCallback successCallback;
    private final Intent intent;
    /**
     * Main-looper handler for toasts, dialog text and delayed listener updates. It is null after
     * release(), which makes those methods return early.
     */
    private Handler handler;


    public BeaconController(ComponentActivity activity, Intent intent, ScanListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.intent = intent;
        this.bleAdapter = app.bluetooth.BluetoothManager2.getInstance(this.activity.getApplicationContext());
        this.handler = new Handler(Looper.getMainLooper());
        this.permissionChecker = new BluetoothPermissionChecker(this.activity);
    }

    // 0 means all permissions are granted; other codes are reported to the user
    private void handlePermissionResult(VoidCallback voidCallback, Integer num) {
        String str;
        if (num.intValue() == 0) {
            voidCallback.onSuccess();
            return;
        } else if (num.intValue() == 11 || num.intValue() == 10) {
            str = "Location service not enabled";
        } else if (num.intValue() == 3 || num.intValue() == 2) {
            str = "Bluetooth Permissions not granted";
        } else if (num.intValue() != 7 && num.intValue() != 6) {
            return;
        } else {
            str = "Location Permissions not granted";
        }
        // For a denial such as code 3 the toast is shown but voidCallback is never called, so the
        // caller's continuation is dropped rather than queued.
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the service to search with str, then reports success at once without waiting for any
     * search result. Needs a bound service, so it is reached through connectDeferred.
     */
    private void connectNow(String str, VoidCallback voidCallback) {
        this.service.searchKeiser(str);
        voidCallback.onSuccess();
    }

    /**
     * Runs connectNow at once when bound; otherwise it is parked as the single pending action
     * until the bind completes.
     */
    private void connectDeferred(final String str, final VoidCallback voidCallback) {
        runWhenConnected(new Runnable() {
            @Override
            public final void run() {
                connectNow(str, voidCallback);
            }
        });
    }

    private void pushBeacon(BeaconJson beaconJson) {
        this.service.searchBeacons(beaconJson);
    }

    /**
     * Uses the same deferral as connectDeferred, so a parked connectDeferred action would be
     * replaced by this one.
     */
    private void pushBeaconDeferred(final BeaconJson beaconJson) {
        runWhenConnected(new Runnable() {
            @Override
            public final void run() {
                pushBeacon(beaconJson);
            }
        });
    }

    /**
     * When z is set, the scanner is stopped first: through the binder when bound, otherwise by a
     * start intent with ACTION_STOP_LOCATIONS so the service acts even while unbound. Then each
     * subscriber is started: AbstractHrSensor instances get activate with str, i, i2 and a
     * ConnectionListener that reports back here, and other sensors only get enable().
     */
    private void subscribePusher(boolean z, String str, int i, int i2) {
        onStatus("Subscribing to pusher...");
        if (z) {
            if (!this.connected || this.service == null) {
                Intent intent = new Intent(this.activity, BleBeaconsService.class);
                intent.setAction("ACTION_STOP_LOCATIONS");
                startServiceSafely(intent);
            } else {
                this.service.stopScanner();
            }
        }
        // Null or empty subscribers leave nothing to start.
        if (EmptyUtils.isEmptyCollection(this.subscribers)) {
            return;
        }
        for (HrSensor hrSensor : this.subscribers) {
            if (hrSensor instanceof AbstractHrSensor) {
                ((AbstractHrSensor) hrSensor).activate(str, new ConnectionListener(this, hrSensor), i, i2);
            } else {
                hrSensor.enable();
            }
        }
    }

    private void showToast(String str) {
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the service with ACTION_BIND_SERVICE carrying the host intent, then binds. It then
     * observes the lifecycle so that ON_STOP unbinds and ON_START binds again. Skipped while a
     * bind is under way or established.
     */
    private void bindIfNeeded() {
        if (this.activity != null && !this.connected && !this.binding) {
            startServiceSafely(new Intent(this.activity, BleBeaconsService.class).setAction("ACTION_BIND_SERVICE").putExtra("EXTRA_INTENT", this.intent));
            bindService();
            this.activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * Any Throwable from startService, such as an IllegalStateException, is swallowed. A refused
     * start is therefore lost without notice, and callers cannot tell it happened.
     */
    private void startServiceSafely(Intent intent) {
        try {
            this.activity.startService(intent);
        } catch (Throwable unused) {
        }
    }

    private void unbindServiceSafely() {
        // Also unbinds while a bind is still pending (binding true, not yet connected), which
        // cancels that bind.
        if (this.connected || this.binding) {
            Context context = this.activity;
            if (context != null && this.connection != null) {
                context.unbindService(this.connection);
            }
            // The connection is dropped so the next bindService() builds a fresh one. A cancelled
            // bind keeps its action for the bind that ON_START makes again.
            this.connection = null;
            if (this.connected) this.pendingAction.set(null);
            this.connected = false;
            this.binding = false;
        }
    }

    private void bindService() {
        if (this.activity == null || this.connected || this.binding) {
            return;
        }
        // binding is set before the bind, so a second call made before onServiceConnected stops at
        // the guard above.
        this.binding = true;
        // Reuses an existing ServiceConnection; unbindServiceSafely nulls it, so a new one is
        // built after an unbind.
        createConnection();
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
        // running.
        this.activity.bindService(new Intent(this.activity, BleBeaconsService.class), this.connection, 1);
    }

    /**
     * Factory that also makes sure the notification channel exists; channels exist only from API
     * 26, hence the version check.
     */
    public static BeaconController newInstance(ComponentActivity activity, Intent intent, ScanListener scanListener) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.createChannelIfMissing(activity, "CHANNEL_PN_BEACONS", activity.getString(R.string.beacon_channel_name), true);
        }
        return new BeaconController(activity, intent, scanListener);
    }

    private void createConnection() {
        if (this.connection != null) {
            return;
        }
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The flags and binder are set before any queued work runs, so callbacks that call
                // runWhenConnected or check connected see the service as bound and act directly.
                connected = true;
                binding = false;
                service = (BleBeaconsService.LocalBinder) iBinder;
                service.setListener(BeaconController.this);
                // All current subscribers are registered on each connect, including those added
                // through removeSensor while unbound.
                service.addListeners(subscribers);
                ScanListener scanListener = listener;
                if (scanListener != null) {
                    // The listener is paused when the service already has a heart-rate device
                    // connected.
                    scanListener.setPaused(service.isHrConnected());
                }
                // Order after a connect: the start callback runs first, then a startPending cardio
                // search, then the one parked action.
                VoidCallback voidCallback = BeaconController.this.successCallback;
                if (voidCallback != null) {
                    voidCallback.onSuccess();
                    BeaconController.this.successCallback = null;
                }
                if (BeaconController.this.startPending) {
                    BeaconController.this.startPending = false;
                    BeaconController.this.service.startCardioSearch();
                }
                Runnable runnable = BeaconController.this.pendingAction.get();
                if (runnable != null) {
                    runnable.run();
                    BeaconController.this.pendingAction.set(null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the flags are reset. service keeps the old binder and connection stays set,
                // so the next bindService reuses this same connection object.
                connected = false;
                binding = false;
            }
        };
    }

    /**
     * The dismiss listener is removed before dismissing, so closing the dialog from code does not
     * run onConnectionDismissed or onSearchDismissed, which would reset the connection and unbind.
     */
    private void dismissDialog() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(null);
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * There are three outcomes. After release (isConnected true, activity null) the runnable is
     * dropped. While unbound it is parked, replacing any earlier one, and a bind starts unless one
     * is under way. When bound it runs at once on the calling thread.
     */
    private void runWhenConnected(Runnable runnable) {
        if (isConnected()) {
            return;
        }
        if (!this.connected || this.service == null) {
            this.pendingAction.set(runnable);
            if (this.activity == null || this.connected || this.binding) {
                return;
            }
            bindIfNeeded();
            return;
        }
        runnable.run();
    }

    /**
     * Every ACTION_START intent carries the host intent and a mode number. The callers here use
     * mode 0 with an HR device id, and modes 4 and 5 with EXTRA_MODE_BOOL.
     */
    private Intent buildServiceIntent(int i) {
        Intent intent2 = new Intent(this.activity, BleBeaconsService.class);
        intent2.setAction("ACTION_START");
        intent2.putExtra("EXTRA_INTENT", this.intent);
        intent2.putExtra("EXTRA_MODE", i);
        return intent2;
    }

    /**
     * A non-null array replaces the subscriber set, while null keeps the old set. When already
     * bound the callback runs at once; otherwise it waits for onServiceConnected while prepare()
     * starts the bind.
     */
    private void startWithSubscribers(HrSensor[] hrSensorArr, VoidCallback voidCallback) {
        if (hrSensorArr != null) {
            this.subscribers = new HashSet<>(Arrays.asList(hrSensorArr));
        }
        if (this.connected) {
            voidCallback.onSuccess();
            return;
        }
        this.successCallback = voidCallback;
        prepare();
    }

    /**
     * Same steps as startWithSubscribers; startSession reaches this one and startLegacy the other.
     */
    private void connectWithSubscribers(HrSensor[] hrSensorArr, VoidCallback voidCallback) {
        if (hrSensorArr != null) {
            this.subscribers = new HashSet<>(Arrays.asList(hrSensorArr));
        }
        if (this.connected) {
            voidCallback.onSuccess();
            return;
        }
        this.successCallback = voidCallback;
        prepare();
    }

    /**
     * Runs when the search dialog from searchHrDevice is dismissed by the user or the system. The
     * service connection is reset, the controller unbinds and the listener stops showing scanning;
     * dialog is nulled so dismissDialog later finds nothing to close.
     */
    private void onConnectionDismissed(DialogInterface dialogInterface) {
        onStatus("Connection interrupted");
        BleBeaconsService.LocalBinder serviceBinder = this.service;
        if (serviceBinder != null) {
            serviceBinder.resetConnection();
        }
        this.dialog = null;
        unbindServiceSafely();
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.setScanning(false);
        }
    }

    /**
     * The caller is told of success before the device request is even sent to the service.
     */
    private void selectHrDevice(VoidCallback voidCallback, String str) {
        voidCallback.onSuccess();
        this.service.requestHrDevice(str);
    }

    /**
     * The dialog is shown before the request is deferred, so it stays up while a bind is in
     * progress. onStatusMessage then updates its text, and notifyListenerConnected or
     * notifyListenerDisconnected closes it.
     */
    private void searchHrDevice(final VoidCallback voidCallback, final String str) {
        this.dialog = new AlertDialog.Builder(this.activity).setMessage("Searching HR device...").setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                onConnectionDismissed(dialogInterface);
            }
        }).show();
        runWhenConnected(new Runnable() {
            @Override
            public final void run() {
                selectHrDevice(voidCallback, str);
            }
        });
    }

    /**
     * Same teardown as onConnectionDismissed, used for the dialog opened by setChannel.
     */
    private void onSearchDismissed(DialogInterface dialogInterface) {
        onStatus("Connection interrupted");
        BleBeaconsService.LocalBinder serviceBinder = this.service;
        if (serviceBinder != null) {
            serviceBinder.resetConnection();
        }
        this.dialog = null;
        unbindServiceSafely();
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.setScanning(false);
        }
    }

    /**
     * Checks dialog again because it may have been dismissed between onStatusMessage posting and
     * this run.
     */
    private void updateDialogMessage(String str) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.setMessage(str);
        }
    }

    /**
     * Runs 200 ms after onReconnect; skipped once the activity is finishing or released.
     */
    private void notifyListenerDisconnected() {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing()) {
            return;
        }
        dismissDialog();
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.setScanning(false);
        }
    }

    /**
     * Runs 200 ms after onConnected: it closes the search dialog, registers each subscriber on the
     * service again and marks the listener as scanning.
     */
    private void notifyListenerConnected() {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing()) {
            return;
        }
        dismissDialog();
        if (!EmptyUtils.isEmptyCollection(this.subscribers)) {
            for (HrSensor hrSensor : this.subscribers) {
                BleBeaconsService.LocalBinder serviceBinder = this.service;
                if (serviceBinder != null) {
                    serviceBinder.addListener(hrSensor);
                }
            }
        }
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.setScanning(true);
        }
    }

    /**
     * The permission request runs first, and only a result of 0 goes on to connectWithSubscribers.
     * Nothing happens after release.
     */
    @Override
    public void startSession(final VoidCallback voidCallback, final HrSensor... hrSensorArr) {
        if (this.activity == null) {
            return;
        }
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                connectWithSubscribers(hrSensorArr, voidCallback);
            }
        });
    }

    /**
     * Drops every subscriber whose getType() equals i: it is released, unregistered from the
     * service when a binder exists, and removed through the iterator, which avoids a
     * ConcurrentModificationException. Example: with types 1, 2, 2 and i = 2, only the type-1
     * sensor stays.
     */
    @Override
    public void setIntervalSeconds(int i) {
        if (EmptyUtils.isEmptyCollection(this.subscribers)) {
            return;
        }
        Iterator<HrSensor> it = this.subscribers.iterator();
        while (it.hasNext()) {
            HrSensor next = it.next();
            if (next.getType() == i) {
                next.release();
                BleBeaconsService.LocalBinder serviceBinder = this.service;
                if (serviceBinder != null) {
                    serviceBinder.removeListener(next);
                }
                it.remove();
            }
        }
    }

    /**
     * Beacon events from the service go through the permission request and then a deferred
     * searchBeacons call, so an unbound controller binds first.
     */
    @Override
    public void onBeacon(final BeaconJson beaconJson) {
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                pushBeaconDeferred(beaconJson);
            }
        });
    }

    /**
     * Skipped when no dialog is open at call time; otherwise the text change is posted to the main
     * looper.
     */
    @Override
    public void onStatusMessage(final String str) {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing() || this.handler == null || this.dialog == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                updateDialogMessage(str);
            }
        });
    }

    /**
     * Any open dialog is closed first, and an empty str ends the call there. Otherwise a
     * permission result of 0 leads to searchHrDevice, which opens a new dialog.
     */
    @Override
    public void sendMessage(final String str, final VoidCallback voidCallback) {
        if (this.activity == null) {
            return;
        }
        dismissDialog();
        if (EmptyUtils.isEmptyString(str)) {
            return;
        }
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                searchHrDevice(voidCallback, str);
            }
        });
    }

    /**
     * Requests Bluetooth and location permissions and hands the result code to
     * handlePermissionResult, which calls voidCallback only for 0. Most entry points chain their
     * real work behind this call.
     */
    @Override
    public void stopSession(final VoidCallback voidCallback) {
        this.permissionChecker.requestBluetoothAndLocation(num -> handlePermissionResult(voidCallback, num));
    }

    /**
     * Dialog teardown, unbinding and observer removal happen only while the activity is alive, but
     * the listener's onTimeout is called in every case.
     */
    public void stopController() {
        Activity activity2 = this.activity;
        if (activity2 != null && !activity2.isFinishing()) {
            dismissDialog();
            unbindServiceSafely();
            ComponentActivity componentActivity = this.activity;
            if (componentActivity != null) {
                componentActivity.getLifecycle().removeObserver(this);
            }
        }
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onTimeout();
        }
    }

    /**
     * Removes each non-null sensor from subscribers and from the service without releasing it. A
     * null or empty array does nothing.
     */
    @Override
    public void addSensors(HrSensor... hrSensorArr) {
        if (EmptyUtils.isEmptyObjects(hrSensorArr)) {
            return;
        }
        for (HrSensor hrSensor : hrSensorArr) {
            if (hrSensor != null) {
                HashSet<HrSensor> hashSet = this.subscribers;
                if (hashSet != null) {
                    hashSet.remove(hrSensor);
                }
                BleBeaconsService.LocalBinder serviceBinder = this.service;
                if (serviceBinder != null) {
                    serviceBinder.removeListener(hrSensor);
                }
            }
        }
    }

    /**
     * Only the beacon's mac is passed to the listener.
     */
    @Override
    public void onBeaconData(BeaconInfo beaconInfo) {
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onServiceFound(beaconInfo.mac);
        }
    }

    @Override
    public void onScanResult(String str, ScanResult scanResult, BluetoothDevice bluetoothDevice, int i, byte[] bArr, boolean z) {
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onScanResult(str, scanResult, bluetoothDevice, i, bArr, z);
        }
    }

    /**
     * Both reset and stop act on the adapter only while it is enabled.
     */
    @Override
    public void reset() {
        if (this.bleAdapter.isEnabled()) {
            this.bleAdapter.refresh();
        }
    }

    @Override
    public void stop() {
        if (this.bleAdapter.isEnabled()) {
            this.bleAdapter.stop();
        }
    }

    /**
     * Schedules the disconnected UI update 200 ms later, and only when there is a listener or
     * dialog to update.
     */
    @Override
    public void onReconnect() {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing() || this.handler == null) {
            return;
        }
        if (this.listener != null || this.dialog != null) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    notifyListenerDisconnected();
                }
            }, 200);
        }
    }

    /**
     * The same permission-gated start as startSession, ending in startWithSubscribers.
     */
    @Override
    public void startLegacy(final VoidCallback voidCallback, final HrSensor... hrSensorArr) {
        if (this.activity == null) {
            return;
        }
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                startWithSubscribers(hrSensorArr, voidCallback);
            }
        });
    }

    @Override
    public void onConnectionLost() {
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onStart2();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onDeviceConnected(bluetoothDevice);
        }
    }

    /**
     * Sent as an ACTION_START intent with mode 5 and the flag, whether or not the service is
     * bound.
     */
    @Override
    public void setMuted(boolean z) {
        if (this.activity == null) {
            return;
        }
        Intent buildServiceIntent = buildServiceIntent(5);
        buildServiceIntent.putExtra("EXTRA_MODE_BOOL", z);
        startServiceSafely(buildServiceIntent);
    }

    /**
     * The 200 ms delay runs on the main looper, and the activity is checked again when it fires.
     */
    @Override
    public void onConnected() {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing() || this.handler == null) {
            return;
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                notifyListenerConnected();
            }
        }, 200);
    }

    /**
     * Adds the sensor to subscribers, where HashSet ignores a duplicate. When unbound,
     * onServiceConnected registers it later together with the whole set.
     */
    @Override
    public void removeSensor(HrSensor hrSensor) {
        if (this.subscribers == null) {
            this.subscribers = new HashSet<>();
        }
        this.subscribers.add(hrSensor);
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.addListener(hrSensor);
            }
        }
    }

    @Override
    public void onApiMatch(String str) {
        ScanListener scanListener = this.listener;
        if (scanListener != null) {
            scanListener.onNameChanged(str);
        }
    }

    /**
     * Takes effect only while bound; when unbound the text is dropped, not queued.
     */
    @Override
    public void setUserId(String str) {
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.showStatusNotification(str);
            }
        }
    }

    /**
     * Stops the search only while bound; ON_STOP calls it as well.
     */
    @Override
    public void disconnect() {
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.stopKeiserSearch();
            }
        }
    }

    /**
     * ON_STOP stops the searches and unbinds but keeps the lifecycle observer. ON_START then binds
     * again through bindService, which, unlike bindIfNeeded, sends no start intent.
     */
    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event.equals(Lifecycle.Event.ON_STOP)) {
            dismissDialog();
            disconnect();
            // With false, setRecording acts only when bound (stopBeaconSearch); while unbound it
            // does nothing.
            setRecording(false);
            if (this.service != null) {
                this.service.stopHrSearch();
            }
            unbindServiceSafely();
        } else if (event.equals(Lifecycle.Event.ON_START)) {
            bindService();
        }
    }

    /**
     * After the permission request, connectDeferred searches with str once bound and then calls
     * voidCallback.
     */
    @Override
    public void updateSession(final String str, final VoidCallback voidCallback) {
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                connectDeferred(str, voidCallback);
            }
        });
    }

    /**
     * Unlike stop(), this stops the adapter even when it is not enabled.
     */
    @Override
    public void onReleased() {
        unbindServiceSafely();
        stopController();
        this.bleAdapter.stop();
    }

    /**
     * After the permission request, subscribePusher receives the arguments in the order z, str, i,
     * i2.
     */
    @Override
    public void connect(final String str, final int i, final int i2, final boolean z) {
        stopSession(new VoidCallback() {
            @Override
            public final void onSuccess() {
                subscribePusher(z, str, i, i2);
            }
        });
    }

    /**
     * Order matters here. Subscribers are released and the stop intent is sent while activity is
     * still set, and stopController needs activity to dismiss, unbind and remove the observer.
     * Nulling activity afterwards makes isConnected true and turns most entry points into no-ops,
     * and clearing pendingAction means no parked work runs later.
     */
    @Override
    public void release() {
        if (!EmptyUtils.isEmptyCollection(this.subscribers)) {
            for (HrSensor hrSensor : this.subscribers) {
                hrSensor.release();
            }
        }
        if (this.activity != null) {
            Intent intent2 = new Intent(this.activity, BleBeaconsService.class);
            intent2.setAction("ACTION_STOP_HOST_ACTIVITY");
            startServiceSafely(intent2);
        }
        stopController();
        this.permissionChecker.release();
        this.activity = null;
        this.handler = null;
        this.listener = null;
        this.pendingAction.set(null);
        this.bleAdapter.stop();
    }

    /**
     * When bound, stopBeaconSearch is called whatever z is. When unbound, only z true sends
     * ACTION_STOP_MOVEMENT_BEACON.
     */
    @Override
    public void setRecording(boolean z) {
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.stopBeaconSearch();
                return;
            }
        }
        if (z) {
            Intent intent2 = new Intent(this.activity, BleBeaconsService.class);
            intent2.setAction("ACTION_STOP_MOVEMENT_BEACON");
            startServiceSafely(intent2);
        }
    }

    /**
     * Clearing startPending keeps a bind under way from starting the cardio search in
     * onServiceConnected.
     */
    @Override
    public void clearSession() {
        this.startPending = false;
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.closeScanner();
            }
        }
    }

    /**
     * True only when activity is null, which is the case after release(); runWhenConnected and
     * finish use it to drop work.
     */
    @Override
    public boolean isConnected() {
        return this.activity == null;
    }

    /**
     * Same as bindIfNeeded, except that the start intent carries no EXTRA_INTENT.
     */
    @Override
    @Deprecated
    public void prepare() {
        if (this.activity != null && !this.connected && !this.binding) {
            Intent intent2 = new Intent(this.activity, BleBeaconsService.class);
            intent2.setAction("ACTION_BIND_SERVICE");
            startServiceSafely(intent2);
            bindService();
            this.activity.getLifecycle().addObserver(this);
        }
    }

    /**
     * Sent as an ACTION_START intent with mode 4 and the flag, whether or not the service is
     * bound.
     */
    @Override
    public void setActive(boolean z) {
        if (this.activity == null) {
            return;
        }
        Intent buildServiceIntent = buildServiceIntent(4);
        buildServiceIntent.putExtra("EXTRA_MODE_BOOL", z);
        startServiceSafely(buildServiceIntent);
    }

    /**
     * Neither permission-gated nor bound: it shows the search dialog and sends mode 0 with the
     * device id as a start intent. An empty str only closes any open dialog.
     */
    @Override
    public void setChannel(String str) {
        if (this.activity == null) {
            return;
        }
        dismissDialog();
        if (EmptyUtils.isEmptyString(str)) {
            return;
        }
        this.dialog = new AlertDialog.Builder(this.activity).setMessage("Searching HR device...").setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                onSearchDismissed(dialogInterface);
            }
        }).show();
        Intent buildServiceIntent = buildServiceIntent(0);
        buildServiceIntent.putExtra("EXTRA_HR_DEVICE_ID", str);
        startServiceSafely(buildServiceIntent);
    }

    /**
     * When bound, the cardio search starts now, and after release nothing happens. Otherwise
     * startPending is set and a bind begins, and onServiceConnected starts the search once.
     */
    @Override
    public void finish() {
        if (this.connected) {
            BleBeaconsService.LocalBinder serviceBinder = this.service;
            if (serviceBinder != null) {
                serviceBinder.startCardioSearch();
                return;
            }
        }
        if (isConnected()) {
            return;
        }
        this.startPending = true;
        prepare();
    }

    /**
     * Shows str as a toast on the main looper; subscribePusher and ConnectionListener use it for
     * progress text.
     */
    @Override
    public void onStatus(final String str) {
        Activity activity2 = this.activity;
        if (activity2 == null || activity2.isFinishing() || this.handler == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                showToast(str);
            }
        });
    }
}
