/*
 * Handles any broadcast by setting BLUETOOTH_ENABLED to false in the private "new_prefs"
 * preferences, then calling BluetoothManager2.prepare(); apply() updates memory at once and writes
 * to disk later.
 */
package de.lorletec.beacons.altbeacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bluetooth.BluetoothManager2;

public class StopForegroundServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.getSharedPreferences("new_prefs", 0).edit().putBoolean("BLUETOOTH_ENABLED", false).apply();
        BluetoothManager2.prepare();
    }
}
