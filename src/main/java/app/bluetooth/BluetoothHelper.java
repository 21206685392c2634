package app.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.util.PermissionUtils;
import bluetooth.BluetoothAdapterWrapper;

/**
 * What the sensor screens need before they scan: whether Bluetooth must still be switched on or
 * permitted, and the request for it.
 */
public class BluetoothHelper {
    private static final int REQUEST_CODE = 0x4254;

    private final Context context;

    public BluetoothHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    private String[] permissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * True while a permission is missing or the adapter is off.
     */
    public boolean isNeeded() {
        return !PermissionUtils.isGranted(context, permissions())
                || !BluetoothAdapterWrapper.getInstance(context).isEnabled();
    }

    /**
     * Asks for the missing permissions, or else for switching Bluetooth on. The anchor is the view
     * the request belongs to; the system dialogs need none.
     */
    public void requestEnable(Activity activity, View anchor) {
        if (!PermissionUtils.isGranted(context, permissions())) {
            ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE);
        } else if (!BluetoothAdapterWrapper.getInstance(context).isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE);
        }
    }
}
