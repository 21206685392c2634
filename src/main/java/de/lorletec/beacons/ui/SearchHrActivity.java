/*
 * Lists nearby sensors found by a Bluetooth LE scan and hands the one the user taps back to the
 * caller. onCreate asks for Bluetooth when the presenter's helper reports it is needed, builds the
 * list, and then starts a scanner session from BeaconController, with this activity as its
 * ScanListener. Each scan result is parsed into a device and merged into HrSensorAdapter by MAC
 * address. Tapping a row clears the session and finishes with RESULT_OK, putting the device id in
 * EXTRA_NAME. onDestroy releases the scanner.
 */
package de.lorletec.beacons.ui;

import de.lorletec.R;
import app.contract.ServiceProvider;
import app.contract.VoidCallback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;
import app.beacon.BeaconInfo;
import app.injection.AdapterBinder;
import hr.velraria.LiveSessionControl;
import hr.velraria.ScanListener;
import hr.velraria.ScanListenerHelper;

import polar.PolarDevice;
import de.lorletec.beacons.BeaconController;
import de.lorletec.beacons.ui.adapters.HrSensorAdapter;
import de.lorletec.elnoro.model.ElnoroDevice;

public class SearchHrActivity extends AppCompatActivity implements ScanListener {


    private LiveSessionControl scanner;
    private RecyclerAdapterController<BeaconInfo, HrSensorAdapter.ViewHolder> listAdapter;
    private HrSensorAdapter sensorAdapter;

    /**
     * Left package-private so that SearchHrActivityInjector can assign it. It must be set before
     * onCreate reaches checkBluetooth, which dereferences it without a null check.
     */
    ServiceProvider presenter;

    private RecyclerView recyclerView;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and ahead of checkBluetooth, the only place in this class
        // that reads presenter.
        AdapterBinder.bind(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_hr);

        recyclerView = findViewById(R.id.list);
        // The toolbar is stored here because checkBluetooth passes it to requestEnable, so this
        // line must run first.
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        checkBluetooth();

        // The list is built before the scan starts because onScanResult writes into sensorAdapter,
        // which would still be null otherwise.
        initRecycler();
        startScan();
    }

    private void initRecycler() {
        sensorAdapter = new HrSensorAdapter();
        listAdapter = new RecyclerAdapterController<>(recyclerView, sensorAdapter);
        listAdapter.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<BeaconInfo>() {
            @Override
            public void onItemClick(BeaconInfo data, int pos, View view, RecyclerView.ViewHolder viewHolder) {
                // The scan session is cleared before the result is set and the screen finishes.
                // The scanner object itself is released later, in onDestroy.
                scanner.clearSession();
                Intent intent = new Intent();
                // Despite the key name, the value is the tapped device's id, not a display name.
                intent.putExtra("EXTRA_NAME", data.getDeviceId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void startScan() {
        // Keeps one scanner per activity instance. onDestroy resets the field to null.
        if (scanner != null) return;
        // The activity is passed twice: once as the Context and once as the ScanListener that
        // receives the callbacks below.
        scanner = BeaconController.newInstance(this, new Intent(this, SearchHrActivity.class), this);
        scanner.startSession(new VoidCallback() {
            @Override
            public void onSuccess() {
                scanner.finish();
            }
        });
    }



    private void checkBluetooth() {
        if (presenter.getBluetoothHelper().isNeeded()) {
            presenter.getBluetoothHelper().requestEnable(this, toolbar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner is released and then nulled, so it is released at most once. If startScan
        // never ran, nothing is released.
        if (scanner != null) {
            scanner.release();
            scanner = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the screen, but the super result is still returned for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScanResult(String macAddress, ScanResult scanResult, BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, boolean flag) {
        // Polar parsing is tried first; only when it yields null is the device checked as
        // Elnoro, and anything else is dropped.
        PolarDevice ps = PolarDevice.fromScanResult(macAddress, bluetoothDevice, rssi, scanResult, scanRecord);
        if (ps != null) {
            sensorAdapter.addOrUpdateDevice(ps);
        } else {
            ElnoroDevice movSense = ElnoroDevice.parse(macAddress, bluetoothDevice.getName());
            if (movSense != null) {
                sensorAdapter.addOrUpdateDevice(movSense);
            }
        }
    }

    /**
     * This and each remaining ScanListener callback forwards its argument to one
     * ScanListenerHelper method together with this activity, and keeps no state here.
     */
    @Override
    public void onServiceFound(String error) {
        ScanListenerHelper.onScanError(this, error);
    }

    @Override
    public void onTimeout() {
        ScanListenerHelper.onScanStart(this);
    }

    @Override
    public void onStart2() {
        ScanListenerHelper.onScanStop(this);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        ScanListenerHelper.onDeviceFound(this, device);
    }

    @Override
    public void setScanning(boolean scanning) {
        ScanListenerHelper.onScanState(this, scanning);
    }

    @Override
    public void onNameChanged(String s) {
        ScanListenerHelper.onDeviceName(this, s);
    }

    @Override
    public void setPaused(boolean paused) {
        ScanListenerHelper.onPowerChanged(this, paused);
    }

}
