/*
 * Wraps the system Bluetooth adapter in one shared object for the whole process. Most calls check
 * for a missing adapter and turn a RuntimeException into false, STATE_OFF or null. Scans get their
 * scanner from getLeScanner, which gives null while the adapter is off, so startScan, stopScan and
 * restartScan then report false instead of acting. beginCycle and endCycle are meant to be called
 * as a pair, in that order: the cycling flag remembers whether the disable request was accepted,
 * and endCycle turns the adapter back on only in that case.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.List;

/**
 * The device's Bluetooth adapter behind one object, so that scanning and state calls find no
 * adapter (no Bluetooth, or no permission) as a false or null answer rather than an exception.
 * "Cycling" turns the adapter off for a moment to clear a scanner that no longer registers.
 */
@SuppressLint("MissingPermission")
public class BluetoothAdapterWrapper {
    /**
     * The one shared instance, built on the first call to getInstance.
     */
    private static BluetoothAdapterWrapper instance;

    /**
     * Null when the system gives no Bluetooth service or no adapter; it is read once in the
     * constructor and never looked up again.
     */
    private final BluetoothAdapter adapter;
    /**
     * True only between a beginCycle whose disable call returned true and the next endCycle.
     */
    private boolean cycling;

    private BluetoothAdapterWrapper(Context context) {
        // The context is used only for this lookup and is not kept, so the singleton holds no
        // reference to the caller's activity.
        BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    /**
     * Synchronized so that two first calls cannot build two wrappers; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static synchronized BluetoothAdapterWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothAdapterWrapper(context);
        }
        return instance;
    }

    public boolean isEnabled() {
        try {
            return adapter != null && adapter.isEnabled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Gives STATE_OFF both when there is no adapter and when the call throws.
     */
    public int getState() {
        try {
            return adapter != null ? adapter.getState() : BluetoothAdapter.STATE_OFF;
        } catch (RuntimeException e) {
            return BluetoothAdapter.STATE_OFF;
        }
    }

    public boolean enable() {
        try {
            return adapter != null && adapter.enable();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public String getDeviceName(BluetoothDevice device) {
        try {
            return device != null ? device.getName() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * isEnabled is false for a null adapter as well, so the adapter is read below only when it
     * exists.
     */
    public BluetoothLeScanner getLeScanner() {
        if (!isEnabled()) {
            return null;
        }
        return adapter.getBluetoothLeScanner();
    }

    public boolean startScan(BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (scanner == null || callback == null) {
            return false;
        }
        try {
            scanner.startScan(filters, settings, callback);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Takes the scanner from the adapter at the time of the call, so after a cycle it stops the
     * scan on the current scanner; it gives false while the adapter is off.
     */
    public boolean stopScan(ScanCallback callback) {
        BluetoothLeScanner scanner = getLeScanner();
        if (scanner == null || callback == null) {
            return false;
        }
        try {
            scanner.stopScan(callback);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Starts the scan again after a cycle, with a fresh scanner.
     */
    public boolean restartScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        // getLeScanner is null until the adapter is on again; startScan then returns false, and
        // the caller can try again later.
        return startScan(getLeScanner(), filters, settings, callback);
    }

    public boolean startDiscovery() {
        try {
            return adapter != null && adapter.startDiscovery();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean cancelDiscovery() {
        try {
            return adapter != null && adapter.cancelDiscovery();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Turns the adapter off; endCycle turns it on again.
     */
    public void beginCycle() {
        try {
            if (adapter != null && adapter.isEnabled()) {
                // disable returns whether the request was accepted. If the adapter was already
                // off, cycling keeps its earlier value.
                cycling = adapter.disable();
            }
        } catch (RuntimeException e) {
            cycling = false;
        }
    }

    public void endCycle() {
        try {
            if (adapter != null && cycling) {
                adapter.enable();
            }
        } catch (RuntimeException ignored) {
        }
        // Cleared even when enable threw, so a second endCycle does nothing until a new
        // beginCycle.
        cycling = false;
    }
}
