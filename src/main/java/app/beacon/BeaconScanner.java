/*
 * Runs one Bluetooth search while any job is pending: RSSI sampling, a name search, a MAC search,
 * a target beacon or forwarding. The search is either a BLE scan or classic discovery through a
 * broadcast receiver, as chosen by BluetoothConstants.USE_RECEIVER. Public methods set or clear a
 * job and then start, restart or stop the search. Every result goes through handleScanResult,
 * which reports to the ScanListener, clears the job it satisfied and stops the search once isIdle
 * holds. Delayed restarts, the name timeout and resuming after a scan cycle run as messages on the
 * handler thread created in the constructor, and shutdown releases the receiver and that thread.
 */
package app.beacon;

import app.util.EmptyUtils;

import bluetooth.BluetoothAdapterWrapper;
import bluetooth.BluetoothConstants;

import ble.BleUuids;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import de.lorletec.common.model.BeaconJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BeaconScanner {

    private ScanListener listener;
    private BluetoothAdapterWrapper helper;
    private HandlerThread scanThread;
    private ScanCallback scanCallback;
    private Handler handler;
    /**
     * Set by setTargetName and cleared by a match, clearTargetName or the name timeout; targetName
     * matters only while this is true.
     */
    private boolean awaitingName;
    private String targetName;
    private boolean awaitingMac;
    /**
     * Stored without colons, so it is compared against device addresses with their colons removed.
     */
    private String targetMac;
    private BeaconInfo targetBeacon;
    /**
     * settings and filters are kept from the last startBleScan so the resume after a cycle
     * restarts with the same configuration.
     */
    private ScanSettings settings;
    private List<ScanFilter> filters;
    /**
     * Set only by the delayed message from beginSampling and cleared by stopCollecting; it
     * switches startBleScan to balanced mode with filters.
     */
    private boolean collecting;
    /**
     * Zero means no sample window is open; collectSample stamps the first sample's time here.
     */
    private long sampleStartTime;
    private boolean forwarding;
    /**
     * Mode of the last BLE scan; refreshScan and stopForwarding compare it to decide whether a
     * restart is needed.
     */
    private int scanMode;
    private int retryCount;
    private boolean useReceiver;
    private PowerManager powerManager;
    private BroadcastReceiver receiver;
    private boolean receiverActive;
    private boolean receiverRegistered;
    private final Context context;
    /**
     * Samples per device, keyed by BeaconInfo instances that are equal by MAC; a fresh map is
     * installed at each new sampling round.
     */
    private HashMap<BeaconInfo, ArrayList<Integer>> rssiSamples;

    public BeaconScanner(final Context context, ScanListener listener) {
        helper = BluetoothAdapterWrapper.getInstance(context);
        this.listener = listener;
        this.context = context;

        useReceiver = BluetoothConstants.USE_RECEIVER;
        rssiSamples = new HashMap<>();
        sampleStartTime = 0;
        // On other devices powerManager stays null, and startBleScan then always uses the filters
        // from BleUuids while collecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            // used to switch to a manufacturer data filter while the screen is off
            powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        }

        // In receiver mode the receiver is registered here, before any job exists; startScan
        // registers it again only after stopScan removed it.
        if (useReceiver) {
            receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device != null && !EmptyUtils.isEmptyString(device.getAddress())) {
                            String name = helper.getDeviceName(device);
                            // Devices are dropped when neither the helper nor the intent's name
                            // extra supplies a name.
                            if (EmptyUtils.isEmptyString(EmptyUtils.isEmptyString(name) ? intent.getStringExtra(BluetoothDevice.EXTRA_NAME) : name)) {
                                return;
                            }
                            // Classic discovery gives no ScanResult or raw record, so both are
                            // passed as null; a missing RSSI extra becomes 0.
                            handleScanResult(null, device,
                                    intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short)0), null, true);
                        }
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND),
                    Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }

        // thread for our scans
        scanThread = new HandlerThread("ble-scan");
        scanThread.start();
        handler = new ScanHandler(scanThread.getLooper());

        // All jobs are still off at this point, so this returns without scanning; a search begins
        // only once a job is set.
        startScan();
    }

    /**
     * Schedules the timeout for scanning by name.
     */
    private void scheduleRetry() {
        // Receiver mode has no name timeout, so a name search then runs until a match or
        // clearTargetName.
        if (useReceiver) {
            return;
        }
        // Removing the pending timeout first makes a repeated setTargetName restart the full 5000
        // ms window instead of stacking timers.
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 5000);
    }

    /**
     * Helper to stop scanning if nothing to do.
     */
    private boolean stopIfIdle() {
        // Returns true when the search was stopped, which lets handleScanResult drop results that
        // arrive after all jobs have ended.
        if (isIdle()) {
            stopScan();
            return true;
        }
        return false;
    }

    public void setTargetBeacon(BeaconJson targetBeacon) {
        // The UUID is lowercased because matchesBeacon compares it to the lowercased string of the
        // parsed UUID. startScan, unlike refreshScan, leaves a running scan as it is.
        this.targetBeacon = new BeaconInfo(targetBeacon.uuid.toLowerCase(), targetBeacon.major,
                targetBeacon.minor);
        startScan();
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
        awaitingName = true;

        // start scanning, or restart the running scan if needed
        refreshScan();

        // stop searching by name after the timeout
        scheduleRetry();
    }

    public void setTargetMac(String targetMac) {
        // For example AA:BB:CC:DD:EE:FF is stored as AABBCCDDEEFF; the later comparison is case
        // sensitive.
        this.targetMac = targetMac.replace(":", "");
        awaitingMac = true;

        // start scanning, or restart the running scan if needed
        refreshScan();
    }

    public void stopCollecting() {
        collecting = false;
        stopIfIdle();
    }

    public void clearTargetBeacon() {
        targetBeacon = null;
        stopIfIdle();
    }

    public void clearTargetMac() {
        awaitingMac = false;
        targetMac = null;
        stopIfIdle();
    }

    public void clearTargetName() {
        awaitingName = false;
        targetName = null;
        stopIfIdle();
    }

    /**
     * Start to sample in collection phase.
     */
    public void beginSampling() {
        // Resetting the timer and the map starts a new window and drops any earlier samples. The
        // scan then stops at once, and collecting becomes true only when message 1 runs 500 ms
        // later.
        sampleStartTime = 0;
        rssiSamples = new HashMap<>();

        // restart the scan in collecting mode
        rescheduleScan(true);
    }

    // While forwarding, every found device is passed to the listener until stopForwarding()
    public void startForwarding() {
        forwarding = true;

        // start scanning, or restart the running scan if needed
        refreshScan();
    }

    public void stopForwarding() {
        forwarding = false;
        // When forwarding was the last job, stopIfIdle already ends the search, and isScanning
        // below is then false.
        stopIfIdle();

        // restart the scan so its settings match collecting
        if (isScanning()) {
            // A scan begun in another mode, for example low latency while forwarding, is restarted
            // so startBleScan rebuilds it in balanced mode with filters.
            if (collecting && scanMode != ScanSettings.SCAN_MODE_BALANCED) {
                rescheduleScan(false);
            }
        }
    }

    private void cycleScan() {
        if (helper != null) {
            // beginCycle is paired with endCycle in message 3, sent 2000 ms later, which then
            // restarts the scan with the saved filters, settings and callback.
            helper.beginCycle();
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 2000);
        } else {
            logEvent("Error cycling", 0);
        }
    }

    public boolean isScanning() {
        // In BLE mode a non-null callback marks a running scan, so each path that ends a scan has
        // to null scanCallback.
        if (useReceiver) {
            return receiverActive;
        } else {
            return scanCallback != null;
        }
    }

    private boolean isIdle() {
        // The search runs while at least one of these five jobs is pending.
        return !collecting && !awaitingName && targetBeacon == null && !awaitingMac && !forwarding;
    }

    /**
     * The caller must ensure targetBeacon is non-null. Major, minor and UUID are read at the same
     * offsets as in BeaconInfo, and all three must equal the target's.
     */
    private boolean matchesBeacon(ScanRecord record) {
        if (record == null) {
            return false;
        }

        SparseArray<byte[]> manufacturerData = record.getManufacturerData();
        if (manufacturerData != null) {
            byte[] data = manufacturerData.get(0x4C);
            if (data != null) {
                if (BleUuids.readUInt16(data, 18) != targetBeacon.major) {
                    return false;
                }
                if (BleUuids.readUInt16(data, 20) != targetBeacon.minor) {
                    return false;
                }
                UUID otherUUID = BleUuids.readUuid(data, 2, 16);
                if (otherUUID == null) {
                    return false;
                }
                if (!otherUUID.toString().toLowerCase().equals(targetBeacon.uuid)) {
                    return false;
                }
                return true;
            }
        }

        // A record without a manufacturer entry under 0x4C never matches.
        return false;
    }

    /**
     * Collects RSSI samples per beacon until the sampling period has passed.
     * @param period sampling period in ms after which the results are computed
     * @return BeaconInfo with the lowest averaged absolute RSSI in info.rssi, or null if still collecting
     */
    private BeaconInfo collectSample (String mac, int rssi, ScanRecord record, int period) {
        // initialize the timer on the first scan
        if (sampleStartTime == 0) {
            // The first sample only starts the timer and is then recorded below like any other.
            sampleStartTime = SystemClock.elapsedRealtime();
        } else {
            // once ready to calculate, compute for all sampled beacons at the same time
            if (SystemClock.elapsedRealtime() - sampleStartTime >= period) {
                HashMap<BeaconInfo, Integer> result = new HashMap<>(rssiSamples.size());
                for (Map.Entry<BeaconInfo, ArrayList<Integer>> e : rssiSamples.entrySet()) {
                    // average after dropping the lowest 20% and the highest 10%
                    ArrayList<Integer> r = e.getValue();
                    int size = r.size();
                    // Example with 10 sorted samples: start = 2 and end = 10 - 1 = 9, so indexes 2
                    // to 8 are averaged. With one sample start is 0 and end is 1, so end - start
                    // is never zero for a non-empty list.
                    int start = Math.round(size * .20f);
                    int end = size - Math.round(size * .10f);
                    int total = 0;
                    Collections.sort(r);
                    for (int i = start; i < end; i++) {
                        total += r.get(i);
                    }
                    total = total / (end - start);
                    // Stores the absolute value of the integer average; for negative RSSI readings
                    // a smaller value is a stronger signal.
                    result.put(e.getKey(), total > 0 ? total : -total);
                }
                int bestValue = Integer.MAX_VALUE;
                BeaconInfo best = null;
                // Picks the smallest value and writes it into the chosen key's rssi field, so the
                // map's keys are changed in place. On a tie the entry met first in the map's
                // iteration order wins.
                for (Map.Entry<BeaconInfo, Integer> e : result.entrySet()) {
                    if (best == null) {
                        best = e.getKey();
                        best.rssi = e.getValue();
                    }
                    if (e.getValue() < bestValue) {
                        bestValue = e.getValue();
                        best = e.getKey();
                        best.rssi = bestValue;
                    }
                }
                // Null only when rssiSamples is empty.
                return best;
            }
        }

        // add the sample to a beacon we already collect for
        for (Map.Entry<BeaconInfo, ArrayList<Integer>> e : rssiSamples.entrySet()) {
            // Linear search by MAC over the map's entries.
            if (e.getKey().mac.equals(mac)) {
                e.getValue().add(rssi);
                return null;
            }
        }

        ArrayList<Integer> v = new ArrayList<>();
        v.add(rssi);
        // A new device is keyed by a BeaconInfo parsed from its record, so the reported winner
        // carries its UUID, major and minor when these are present.
        rssiSamples.put(new BeaconInfo(mac, rssi, record), v);
        return null;
    }

    /**
     * Logging hook; does nothing.
     */
    private void logEvent(String msg, int logLevel) {
    }

    private void handleScanResult(ScanResult result, BluetoothDevice device, int rssi, byte[] record, boolean receiver) {
        if (stopIfIdle()) {
            return;
        }

        // This address is the MAC used in every listener report and comparison below.
        String parsed = device.getAddress();
        if (EmptyUtils.isEmptyString(parsed)) {
            return;
        }

        // send every device to the listener so it can forward it
        if (forwarding) {
            // Forwarding does not end processing; the same device can still satisfy the other jobs
            // below.
            listener.onDeviceFound(parsed, result, device, rssi, record, receiver);
        }

        // Once the target MAC is found, the method returns before the name, beacon and sampling
        // checks. A device that does not match goes on only if one of those jobs needs it.
        if (awaitingMac) {
            logEvent(parsed, rssi);
            if (parsed.replace(":", "").equals(targetMac)) {
                awaitingMac = false;
                // 3: device with the target MAC found
                listener.onDeviceStatus(3, device);
                stopIfIdle();
                return;
            } else {
                if (!collecting && !awaitingName && targetBeacon == null) {
                    return;
                }
            }
        }

        String name = helper.getDeviceName(device);
        // Unnamed devices are ignored except while collecting, where they are sampled under an
        // empty name.
        if (EmptyUtils.isEmptyString(name)) {
            if (!collecting) {
                return;
            }
            name = "";
        }

        // The listener decides what counts as a name match. A true answer ends the name search,
        // and the device is then neither checked against the beacon nor sampled.
        if (awaitingName &&
                listener.onNameMatch(targetName, parsed, name, device, rssi, result, record, receiver)) {
            awaitingName = false;
        } else {
            // Devices whose name starts with ZFN are only compared with the target beacon and are
            // never sampled.
            if (name.startsWith("ZFN")) {
                ScanRecord scanRecord = ScanRecord.parse(result, record);
                if (targetBeacon != null && matchesBeacon(scanRecord)) {
                    // Clearing targetBeacon makes this report happen once; the stopIfIdle at the
                    // end may then end the search.
                    targetBeacon = null;
                    // 1: target beacon found
                    listener.onBeaconReport(1, new BeaconInfo(parsed));
                }
            } else if (collecting) {
                ScanRecord scanRecord = ScanRecord.parse(result, record);
                BeaconInfo sample = collectSample(parsed, rssi, scanRecord, 5000);
                if (sample != null) {
                    // A finished window resets the timer and the map, so sampling goes on with a
                    // fresh round while collecting stays true.
                    sampleStartTime = 0;
                    rssiSamples = new HashMap<>();
                    // 2: samples collected
                    listener.onBeaconReport(2, sample);
                }
            }
        }

        stopIfIdle();
    }

    private void rescheduleScan(boolean startCollecting) {
        // Both pending restarts are removed so only the latest request runs, 500 ms after the
        // current search stops.
        handler.removeMessages(1);
        handler.removeMessages(2);
        stopScan();
        if (startCollecting) {
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    private void startScan() {
        // Does nothing while a search is running or when no job is pending, so callers can invoke
        // it freely.
        if (isScanning()) {
            return;
        }

        if (isIdle()) {
            return;
        }

        if (useReceiver) {
            // The receiver is registered again only after stopScan unregistered it.
            if (receiver != null && !receiverRegistered) {
                context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND),
                        Context.RECEIVER_NOT_EXPORTED);
                receiverRegistered = true;
            }
            helper.startDiscovery();
            receiverActive = true;
        } else {
            startBleScan();
        }
    }

    private void startBleScan() {
        BluetoothLeScanner scanner = helper.getLeScanner();
        String errMsg;
        if (scanner == null) {
            errMsg = "Bluetooth is unavailable or disabled";
            listener.onError(errMsg);
            return;
        }

        // A new callback is created for every scan, which lets onScanFailed tell whether it still
        // belongs to the current scan.
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handleScanResult (result, result.getDevice(), result.getRssi(), null, false);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    handleScanResult (result, result.getDevice(), result.getRssi(), null, false);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                String msg = "Scan failed: " + errorCode + " retry: " + retryCount;
                // During a name search, a registration failure is handled by cycling the adapter
                // and resuming. Any other failure ends this scan and is reported.
                if (awaitingName &&
                        errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                    cycleScan();
                } else {
                    // Clearing only when this is still the current callback keeps a failure of an
                    // older scan from marking a newer scan as stopped.
                    if (scanCallback == this) {
                        scanCallback = null;
                    }
                    listener.onError(msg);
                }
            }
        };

        ScanSettings.Builder builder = new ScanSettings.Builder();
        filters = null;
        // Collecting uses balanced mode with filters; every other job scans without filters in
        // low-latency mode.
        if (collecting) {
            scanMode = ScanSettings.SCAN_MODE_BALANCED;
            if (powerManager != null && !powerManager.isInteractive()) {
                ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                filterBuilder.setServiceUuid(null);
                // manufacturer data for apple, 76, iBeacon subtype 2 followed by length 21;
                // major at index 18, minor at index 20, uuid (16 bytes) at index 2
                filterBuilder.setManufacturerData(76,
                        new byte[] { 2, 21 },
                        new byte[] { (byte)0xff, (byte)0xff });
                filters = new ArrayList<>();
                filters.add(filterBuilder.build());
            } else {
                filters = BleUuids.getBeaconFilters();
            }
        } else {
            scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
        }
        retryCount = 0;
        settings = builder.setScanMode(scanMode).build();

        // After a failed start scanCallback is cleared, so isScanning reports false and a later
        // call can try again.
        if (!helper.startScan(scanner, filters, settings, scanCallback)) {
            errMsg = "Bluetooth scan start failed";
            scanCallback = null;
            listener.onError(errMsg);
        }
    }

    /**
     * Gets a new scan with current filters up and running.
     */
    private void refreshScan() {
        // A running scan that is not in low-latency mode is stopped and started again 500 ms
        // later, so its settings are rebuilt from the current jobs. A running low-latency scan is
        // left as it is, and when nothing runs startScan starts a search.
        if (isScanning() && scanMode != ScanSettings.SCAN_MODE_LOW_LATENCY) {
            rescheduleScan(false);
        } else {
            startScan();
        }
    }

    public void stopScan() {
        if (!isScanning()) {
            return;
        }

        if (useReceiver) {
            receiverActive = false;
            helper.cancelDiscovery();
            if (receiver != null && receiverRegistered) {
                try {
                    // Any failure while unregistering is caught, so stopping continues. The
                    // receiver is registered again when the next scan starts.
                    context.unregisterReceiver(receiver);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
                receiverRegistered = false;
            }
        } else {
            // If the helper fails to stop the scan, scanCallback is kept, so isScanning stays true
            // and stopping can be tried again.
            if (helper.stopScan(scanCallback)) {
                scanCallback = null;
            } else {
                logEvent("Error stopping", 0);
            }
        }
    }

    public void shutdown() {
        stopScan();
        // stopScan may already have unregistered the receiver; the flag check prevents a second
        // unregister.
        if (receiver != null && receiverRegistered) {
            receiverRegistered = false;
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        if (scanThread != null) {
            // Quitting the looper ends the handler thread, and delayed messages still pending,
            // such as the name timeout, are no longer processed.
            scanThread.quit();
            scanThread = null;
        }
    }

    private class ScanHandler extends Handler {
        public ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // timeout of the search by name
                    if (awaitingName) {
                        clearTargetName();
                        listener.onScanTimeout();
                    }
                    break;
                case 1:
                    // start collecting before the scan restarts
                    collecting = true;
                    startScan();
                    break;
                case 2:
                    // Message 2 starts a search for whatever jobs are pending when it runs.
                    startScan();
                    break;
                case 3:
                    // resume the scan after cycling
                    if (helper != null) {
                        helper.endCycle();
                        // The scan resumes with the filters, settings and callback saved by
                        // startBleScan.
                        if (!helper.restartScan(filters, settings, scanCallback)) {
                            listener.onError("Bluetooth is unavailable or disabled");
                        }
                    } else {
                        logEvent("Error cycling", 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
