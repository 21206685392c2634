/*
 * Shows a live cockpit for a cardio machine: a three-column metric grid and a two-line chart, fed
 * by a BLE device that is picked from a beacon scan. onCreate builds the views and starts the
 * beacon connector, and the connect menu item opens DevicesDialogFragment, whose pick arrives in
 * onDeviceSelected. That method connects the BleDevice and routes each characteristic by its
 * service id into the shared CockpitChartUpdater, dropping payloads equal to the last one
 * accepted. Once connected, a one-thread scheduler ticks an elapsed-seconds counter and posts the
 * text to the grid on the main looper. A disconnect cancels the clock, and onDestroy tears
 * everything down.
 */
package de.cyvifen.ui;

import de.lorletec.R;
import app.contract.ServiceProvider;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import app.injection.AdapterBinder;

import app.ble.gatt.BleDevice;

import app.beacon.ScanRecord;

import app.cockpit.CockpitChartUpdater;

import app.fitness.CharacteristicParser;
import app.fitness.KeiserParser;

import adapters2.RecyclerAdapterController;

import decoration.GridSpacingDecoration;

import cockpit.MetricItem;

import androidx.activity.result.ActivityResultCaller;

import ble.BleUuids;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import de.cyvifen.adapters.CoockpitGridAdapter;
import de.lorletec.beacons.BeaconController;
import de.lorletec.view.recyclerView.AutoHeightGridLayoutManager;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import hr.velraria.LiveSessionControl;
import hr.velraria.ScanListener;
import hr.velraria.ScanListenerHelper;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import machine.ConnectionState;
import fields.FieldSet;
import fields.FieldType;
import fields.KeiserPacket;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Screen for cardio devices coming from beacons detection
 */
public class CardioCoockpitActivity extends AppCompatActivity implements ScanListener, DevicesDialogFragment.DevicePickerListener, AnalyticsHelper.ScreenSource {

    /**
     * Package-private so ActivityFieldSetter can assign it. It must be non-null before onCreate
     * reaches setupPermissions, and startScan reads the sensor id from it.
     */
    ServiceProvider bleManager;


    /** Starts this activity from the given fragment */
    public static void startFromFragment(ActivityResultCaller handle) {
        // The cast means handle must be a Fragment; any other ActivityResultCaller throws
        // ClassCastException.
        final Fragment f = (Fragment) handle;
        Intent intent = new Intent(f.getContext(), CardioCoockpitActivity.class);
        f.startActivity(intent);
    }
    
    private Toolbar toolbar;
    private LineChart chart;
    private RecyclerView recyclerView;

    private Handler uiHandler;
    private RecyclerAdapterController<MetricItem, CoockpitGridAdapter.ViewHolder> selectionTracker;
    private CoockpitGridAdapter adapter;
    /**
     * Created once by startBeaconScan. onDeviceSelected, onValue and onDevicesDismissed return
     * early while it is null.
     */
    private LiveSessionControl beaconConnector;
    private MenuItem scanMenuItem;
    private MenuItem connectMenuItem;
    /**
     * The connected device. onDevicesDismissed, resetConnection and onDestroy close and clear it,
     * and it is replaced when a different device is selected.
     */
    private BleDevice deviceSession;
    private DevicesDialogFragment devicesDialog;
    /**
     * Set by setPaused and setScanning; while true, onPrepareOptionsMenu keeps the scan item
     * hidden.
     */
    private boolean menuHidden;
    /**
     * machineSignature, lastTrainerBytes and lastPowerBytes hold the last payload accepted from
     * the Keiser characteristic, service 6166 and service 6168. A new payload equal to it is
     * dropped, and null means nothing has been accepted yet.
     */
    private KeiserPacket machineSignature = null;
    private byte[] lastSpeedBytes = null;
    private byte[] lastCadenceBytes = null;
    private byte[] lastTrainerBytes = null;
    private byte[] lastPowerBytes = null;
    /**
     * Elapsed seconds since the last connect, incremented by tickTime. startPolling sets it to -1
     * so the first tick shows 0.
     */
    private int tickCounter;
    /**
     * Written by tickTime on the scheduler thread and read by updateTime on the main thread.
     */
    private String timeText;
    /**
     * A single worker, so ticks never overlap. onDestroy shuts it down.
     */
    private ScheduledThreadPoolExecutor scheduler;
    private ScheduledFuture<?> pollingTask;
    /**
     * Created on the first device selection and kept across reconnects. Every decoded value is
     * submitted here.
     */
    private CockpitChartUpdater sampler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before setupPermissions, which dereferences bleManager.
        AdapterBinder.bind(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardio_cockpit);
        chart = (LineChart) findViewById(R.id.ICC_chart);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar sab = getSupportActionBar();
        if (sab != null) {
            sab.setDisplayHomeAsUpEnabled(true);
        }
        // Bound to the main looper, so tickTime, which runs on the scheduler thread, can post grid
        // updates to the UI thread. The same handler is also passed to device.connect.
        uiHandler = new Handler(Looper.getMainLooper());
        setupPermissions();
        // setupGrid must run before startBeaconScan, which hands the adapter to the connector.
        // setupChart must run before any device is selected, because the sampler wraps the chart.
        setupGrid();
        setupChart();
        // Created before any connection can happen, so startPolling always finds an executor
        // during the activity's life.
        scheduler = new ScheduledThreadPoolExecutor(1);
        startBeaconScan();
    }

    /** request the required permissions if needed */
    protected void setupPermissions() {
        // Asks the helper whether Bluetooth still needs enabling and, if so, lets it make the
        // request, passing the toolbar along.
        if (bleManager.getBluetoothHelper().isNeeded()) {
            bleManager.getBluetoothHelper().requestEnable(this, toolbar);
        }
    }


    private void setupGrid() {
        adapter = new CoockpitGridAdapter(this);
        // Three columns, matching the span count given to GridSpacingDecoration below.
        final AutoHeightGridLayoutManager layoutManager = new AutoHeightGridLayoutManager(this, 3);
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, the frequent value updates redraw in place without change
        // animations.
        recyclerView.setItemAnimator(null);
        selectionTracker = new RecyclerAdapterController<>(recyclerView, adapter, false, false, layoutManager);
        // Spacing of 2 dp is converted to pixels for the current screen density, and the last
        // argument is a black color value.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                AndroidUtils.dpToPixels(getResources(), 2), true, 0xFF000000));
    }

    private void startBeaconScan() {
        // The guard keeps a single connector per activity even if this is called again.
        if (beaconConnector != null) return;
        beaconConnector = BeaconController.newInstance(this, new Intent(this, CardioCoockpitActivity.class), this);
        // Started with no callback. The menu actions later call startLegacy again with their own
        // callbacks.
        beaconConnector.startLegacy(null, adapter);
    }

    private void setupChart() {
        chart.getDescription().setEnabled(false);

        chart.getLegend().setEnabled(false);

        // enable touch gestures
        chart.setDoubleTapToZoomEnabled(true);
        // enable scaling and dragging
        chart.setScaleEnabled(true);

        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        chart.setMinOffset(0); // avoid offset on drawing points

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f); // start always from 0
        leftAxis.setTextColor(0xFFCCCCCC); // use a neutral gray for read out values

        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(0xFFCCCCCC);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // draw points over time
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        final ArrayList<Entry> values = new ArrayList<>();
        final ArrayList<Entry> values2 = new ArrayList<>();

        int red = Color.rgb(152, 21, 21);
        int blue = Color.rgb(8, 49, 170);
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setDrawCircles(false);
        set1.setColor(red);
        set1.setCircleColor(red);
        sets.add(set1);
        // Reusing set1 is fine because the red set was already added to sets. Index 0 is drawn red
        // and index 1 blue.
        set1 = new LineDataSet(values2, "DataSet 2");
        set1.setDrawCircles(false);
        set1.setColor(blue);
        set1.setCircleColor(blue);
        sets.add(set1);

        LineData data = new LineData(sets);
        chart.setData(data);
    }

    /** Setup menu options */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coockpit, menu);
        // Kept so later callbacks can hide, show or disable them. They stay null until the menu is
        // created, which is why setPaused and setScanning check for null.
        scanMenuItem = menu.findItem(R.id.action_scan);
        connectMenuItem = menu.findItem(R.id.action_connect);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        // shutdownNow also cancels a pending polling task. The isFinishing checks in the callbacks
        // stop any work still queued after this point.
        super.onDestroy();
        if (beaconConnector != null) {
            beaconConnector.addSensors(adapter);
            beaconConnector.setChannel(null);
            beaconConnector.setMuted(false);
            beaconConnector.release();
        }
        if (deviceSession != null) {
            deviceSession.close();
            deviceSession = null;
        }
        if (sampler != null) {
            sampler.stop();
            sampler = null;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Every branch still falls through to super.onOptionsItemSelected, so the returned value
        // is always the superclass's.
        if (id == android.R.id.home) {
            finish();
        }
        else if (id == R.id.action_scan) {
            startScan();
        }
        else if (id == R.id.action_connect) {
            toggleConnect();
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleConnect() {
        // Disabled until the flow ends; onDevicesDismissed, resetConnection or a disconnect enable
        // it again.
        connectMenuItem.setEnabled(false);
        // Any earlier dialog is closed without notifying the listener, so onDevicesDismissed does
        // not close the session here.
        dismissDevicesDialog();
        // The connector runs showDevicesDialog as its callback, which opens the picker and
        // activates the connector.
        beaconConnector.startLegacy(this::showDevicesDialog, adapter);
    }

    private void startScan() {
        // An empty or missing sensor id shows a toast and leaves the scan item visible. Otherwise
        // the item is hidden, and the connector's callback passes this id to connectTo, which sets
        // it as the channel.
        final String address = bleManager.getProfileSettings().getSensorId();
        if (EmptyUtils.isEmptyString(address)) {
            Toast.makeText(this, R.string.t_broadcast_on_name, Toast.LENGTH_SHORT).show();
            return;
        }
        scanMenuItem.setVisible(false);
        beaconConnector.startLegacy(()->connectTo(address), adapter);
    }

    /** prepare some menu items depending on the current state */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tints every item first, then hides the scan item again if menuHidden is set.
        // scanMenuItem is already assigned because onCreateOptionsMenu runs before this.
        ViewUtils.tintMenu(menu, R.color.menuTint, this);
        if (menuHidden) scanMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen each time it comes to the foreground, using the ScreenSource methods
        // below.
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }

    @Override
    public boolean isScreenNameFromExtras() {
        return ScreenNames.defaultIsScreenNameFromExtras(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return ScreenNames.defaultShouldTrackScreen(this);
    }

    @Override
    public String getScreenName() {
        return "Cardio Coockpit";
    }

    @Override
    public void onDeviceSelected(BleDevice device) {
        if (beaconConnector == null) return;
        // Deactivates the connector and hides the connect item while this device is in use.
        beaconConnector.setActive(false);
        connectMenuItem.setVisible(false);
        // Created once and reused across selections, so values from a reconnected device go into
        // the same chart.
        if (sampler == null) sampler = new CockpitChartUpdater(adapter, chart);
        // A different earlier session is closed before it is replaced. Selecting the same object
        // again keeps it open and connects it again.
        if (deviceSession != null && deviceSession != device) deviceSession.close();
        this.deviceSession = device;
        device.connect(CardioCoockpitActivity.this, uiHandler, new BleDevice.Listener() {
            @Override
            public void onCharacteristic(BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor) {
                // Stops handling data once the activity is finishing.
                if (isFinishing()) return;
                final BluetoothGattService gattService = characteristic.getService();
                if (gattService == null) return;
                // The owning service is reduced to a short id that selects the branch.
                // Characteristics of any other service fall through to the full UUID check at the
                // end.
                final int serviceId = BleUuids.toShortId(gattService.getUuid());
                if (serviceId == 6182) {
                    lastSpeedBytes = filterBytes("I", lastSpeedBytes, 6182, "0x2AD2");
                    lastCadenceBytes = filterBytes("F", lastCadenceBytes, 6182, "0x2ACC");

                    // Values come from the session's decoded state for service 6182, not from the
                    // characteristic passed in. A missing or empty set ends the callback without
                    // submitting anything.
                    FieldSet parser = deviceSession.findValue(6182, "0x2AD2");
                    if (parser == null || parser.isEmpty()) return;

                    sampler.submitValue(FieldType.current_speed, parser.getValue(FieldType.current_speed));
                    sampler.submitValue(FieldType.resistance_level_gear, parser.getValue(FieldType.resistance_level_gear));
                    sampler.submitValue(FieldType.current_power_watt, parser.getValue(FieldType.current_power_watt));

                    // A distance of exactly 0 from 6182 is replaced by the 6166 reading when the
                    // device has that service. For example, 6182 reporting 0 and 6166 reporting
                    // 1250 submits 1250, and a missing 6166 parser returns before any distance is
                    // submitted. A non-zero 6182 value is used as is.
                    final float calories = parser.getValue(FieldType.total_distance);
                    float value = calories;
                    if (calories == 0f && device.hasService(6166)) {
                        // fall back to the distance of the 6166 service
                        final CharacteristicParser p = deviceSession.findDescriptor(6166, "0x2A5B");
                        if (p == null) return;
                        value = p.getValue(FieldType.total_distance);
                    }
                    sampler.submitValue(FieldType.total_distance, value);
                } else if (serviceId == 6166) {
                    // A notification whose raw bytes equal the last accepted 6166 payload is
                    // dropped before anything is submitted.
                    final CharacteristicParser parser = deviceSession.findDescriptor(6166, "0x2A5B");
                    if (parser == null) return;
                    if (lastTrainerBytes != null && bytesEqual(lastTrainerBytes, parser.getRawValue())) return;
                    handleMeasurement("C", parser);
                    // Stored after the comparison, so the next notification is compared against
                    // this payload.
                    lastTrainerBytes = parser.getRawValue();

                    // When service 6182 is present, speed comes from that branch and only distance
                    // is taken here. Without it, this service supplies both speed and distance.
                    if (device.hasService(6182)) {
                        final float value = parser.getValue(FieldType.total_distance);
                        sampler.submitValue(FieldType.total_distance, value);
                    } else {
                        final float speed = parser.getValue(FieldType.current_speed);
                        final float calories = parser.getValue(FieldType.total_distance);
                        sampler.submitValue(FieldType.current_speed, speed);
                        sampler.submitValue(FieldType.total_distance, calories);
                    }
                } else if (serviceId == 6168) {
                    // Power from 6168 is skipped entirely on devices that also expose 6182, whose
                    // branch already submits power.
                    if (device.hasService(6182)) {
                        return;
                    }

                    final CharacteristicParser parser = deviceSession.findDescriptor(6168, "0x2A63");
                    if (parser == null) return;
                    // The same duplicate check as for 6166, made against lastPowerBytes.
                    if (lastPowerBytes != null && bytesEqual(lastPowerBytes, parser.getRawValue())) return;
                    handleMeasurement("P", parser);
                    lastPowerBytes = parser.getRawValue();
                    final float power = parser.getValue(FieldType.current_power_watt);
                    sampler.submitValue(FieldType.current_power_watt, power);
                } else if (characteristic.getUuid().toString()
                          .equalsIgnoreCase("BEB5483E-36E1-4688-B7F5-EA07361B26A8")) {
                    // Matched by the full characteristic UUID, with short id 0. The parser is cast
                    // to KeiserParser, and a decoded packet equal to machineSignature is dropped.
                    final CharacteristicParser parser = deviceSession.findDescriptor(0, "BEB5483E-36E1-4688-B7F5-EA07361B26A8");
                    if (parser == null) return;
                    if (machineSignature != null && machineSignature.equals(((KeiserParser) parser).keiserData)) return;
                    handleMeasurement("K", parser);
                    machineSignature = ((KeiserParser) parser).keiserData;
                    // Only power and resistance are submitted from this source.
                    final float value = parser.getValue(FieldType.current_power_watt);
                    final float value1 = parser.getValue(FieldType.resistance_level_gear);
                    sampler.submitValue(FieldType.current_power_watt, value);
                    sampler.submitValue(FieldType.resistance_level_gear, value1);
                }
            }

            @Override
            public void onValue(ConnectionState state, Object data) {
                // No UI work happens after finish or while no connector exists.
                if (isFinishing() || beaconConnector == null) return;
                switch (state){
                    case connected:
                        Toast.makeText(CardioCoockpitActivity.this, R.string.t_device_connected, Toast.LENGTH_SHORT).show();
                        // While a device is connected the connector is muted. The picker is closed
                        // without calling onDevicesDismissed, and the one-second clock starts.
                        beaconConnector.setMuted(true);
                        dismissDevices(CardioCoockpitActivity.this);
                        startPolling();
                        break;
                    case disconnected:
                        Toast.makeText(CardioCoockpitActivity.this, R.string.t_device_disconnected, Toast.LENGTH_SHORT).show();
                        // Reverses the connected state: the connector is unmuted, and the clock is
                        // cancelled without interrupting a tick already running. The connect item
                        // is restored so the user can pick again.
                        beaconConnector.setMuted(false);
                        if (pollingTask != null) {
                            pollingTask.cancel(false);
                            pollingTask = null;
                        }
                        getConnectMenuItem(CardioCoockpitActivity.this).setEnabled(true);
                        getConnectMenuItem(CardioCoockpitActivity.this).setVisible(true);
                        dismissDevices(CardioCoockpitActivity.this);
                        break;
                    case connecting:
                    case discoveringServices:
                        // indicate connection progress
                        DevicesDialogFragment fragment = getDevicesDialog(CardioCoockpitActivity.this);
                        if (fragment != null)
                            fragment.showConnectionState(getDeviceSession(CardioCoockpitActivity.this), state, data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void handleMeasurement(String characteristic, CharacteristicParser parser) {
        // intentionally does nothing
    }

    /** returns the last value unchanged */
    private byte[] filterBytes(String characteristic, byte[] lastValue, int shortUuid, String longUuid) {
        return lastValue;
    }

    /**
     * Null on either side counts as different, so the first payload after a reset is always
     * accepted. Otherwise both lengths and every byte must match. For example, {1,2} vs {1,2} is
     * true, while {1,2} vs {1,3} and {1,2} vs {1} are false.
     */
    private boolean bytesEqual(byte[] data, byte[] lastValue) {
        if (data == null || lastValue == null) return false;
        if (data.length != lastValue.length) return false;
        for (int i = 0, n = data.length; i < n; i++) {
            if (data[i] != lastValue[i]) return false;
        }
        return true;
    }

    private void startPolling() {
        // Any earlier task is cancelled, so repeated connects never run two clocks.
        if (pollingTask != null) pollingTask.cancel(false);
        // Starts at -1 because tickTime pre-increments. The immediate first run shows 0 seconds,
        // and the run one second later shows 1.
        tickCounter = -1;
        // Runs tickTime at delay 0 and then every 1000 ms on the scheduler thread.
        pollingTask = scheduler.scheduleAtFixedRate(this::tickTime, 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // Delegates to ScanListenerHelper; the activity keeps no state for this event.
        ScanListenerHelper.onDeviceFound(this, device);
    }

    @Override
    public void onNameChanged(String name) {
        ScanListenerHelper.onDeviceName(this, name);
    }

    @Override
    public void onScanResult(String callbackType, ScanResult result, BluetoothDevice device, int rssi, byte[] scanRecord, boolean connectable) {
        String deviceName = device.getName();
        // Results without a name, or with a record that ScanRecord.parse rejects, are ignored. The
        // rest reach the dialog only while it is open.
        if (EmptyUtils.isEmptyString(deviceName)) return;
        final ScanRecord beaconScanRecord = ScanRecord.parse(result, scanRecord);
        if (beaconScanRecord == null) return;

        if (devicesDialog != null) {
            devicesDialog.addDevice(callbackType, deviceName, rssi, beaconScanRecord, device);
        }
    }

    @Override
    public void onDevicesDismissed() {
        // Called by the dialog when it is dismissed by any path other than dismissDevicesDialog,
        // such as its cancel button. It closes the session, drops the dialog reference and
        // restores the connect item.
        if (beaconConnector == null) return;
        if (deviceSession != null) {
            deviceSession.close();
            deviceSession = null;
        }
        devicesDialog = null;
        beaconConnector.setActive(false);
        connectMenuItem.setEnabled(true);
        connectMenuItem.setVisible(true);
    }

    @Override
    public void onServiceFound(String serviceName) {
        ScanListenerHelper.onScanError(this, serviceName);
    }

    @Override
    public void onTimeout() {
        // A timeout ends scanning, which shows the scan item again, and then closes the dialog and
        // the session.
        setScanning(false);
        resetConnection();
    }

    @Override
    public void onStart2() {
        ScanListenerHelper.onScanStop(this);
    }

    @Override
    public void setPaused(boolean paused) {
        // Pausing hides the scan item now and, through menuHidden, on every later menu
        // preparation. Resuming only clears the flag.
        this.menuHidden = paused;
        if (paused && scanMenuItem != null)
            scanMenuItem.setVisible(false);
    }

    @Override
    public void setScanning(boolean scanning) {
        // While scanning, the item is hidden on the next menu preparation; when scanning stops, it
        // is shown immediately.
        menuHidden = scanning;
        if (!scanning && scanMenuItem != null) scanMenuItem.setVisible(true);
    }

    private void resetConnection() {
        // The dialog is closed without notifying onDevicesDismissed, so this method closes the
        // session itself. It then re-enables the connect item, which must already exist.
        dismissDevicesDialog();
        if (deviceSession != null) {
            deviceSession.close();
            deviceSession = null;
        }
        connectMenuItem.setEnabled(true);
        connectMenuItem.setVisible(true);
    }

    /** discard the devices selection dialog */
    static void dismissDevices(CardioCoockpitActivity activity) {
        activity.dismissDevicesDialog();
    }

    private void dismissDevicesDialog() {
        if (devicesDialog != null) {
            // keeps the dialog from notifying the listener on dismiss
            devicesDialog.cancelledByUser = true;
            devicesDialog.dismiss();
            devicesDialog = null;
        }
    }

    private void showDevicesDialog() {
        // Shows the dialog at once with this activity as its listener, then activates the
        // connector.
        devicesDialog = de.cyvifen.ui.DevicesDialogFragment.newInstance(getSupportFragmentManager(), this);
        beaconConnector.setActive(true);
    }

    private void connectTo(String address) {
        // Sets the stored sensor id as the connector's channel; onDestroy resets the channel to
        // null.
        beaconConnector.setChannel(address);
    }

    private void tickTime() {
        // Runs on the scheduler thread. timeText is written here and read by updateTime on the
        // main thread after the post.
        if (isFinishing()) return;
        timeText = TimeUtils.formatSecondsClock(++tickCounter);
        uiHandler.post(this::updateTime);
    }

    private void updateTime() {
        // Checked again because the post may arrive after finish.
        if (isFinishing()) return;
        adapter.updateElapsedTime(timeText);
    }

    /**
     * The static accessors below give other classes in the package access to private state and
     * helpers without widening the fields themselves.
     */
    static MenuItem getConnectMenuItem(CardioCoockpitActivity activity) {
        return activity.connectMenuItem;
    }

    static DevicesDialogFragment getDevicesDialog(CardioCoockpitActivity activity) {
        return activity.devicesDialog;
    }

    static CockpitChartUpdater getSampler(CardioCoockpitActivity activity) {
        return activity.sampler;
    }

    static LiveSessionControl getBeaconConnector(CardioCoockpitActivity activity) {
        return activity.beaconConnector;
    }

    static byte[] getLastTrainerBytes(CardioCoockpitActivity activity) {
        return activity.lastTrainerBytes;
    }

    static byte[] getLastCadenceBytes(CardioCoockpitActivity activity) {
        return activity.lastCadenceBytes;
    }

    static byte[] getLastSpeedBytes(CardioCoockpitActivity activity) {
        return activity.lastSpeedBytes;
    }

    static BleDevice getDeviceSession(CardioCoockpitActivity activity) {
        return activity.deviceSession;
    }

    static KeiserPacket getMachineSignature(CardioCoockpitActivity activity) {
        return activity.machineSignature;
    }

    static byte[] getLastPowerBytes(CardioCoockpitActivity activity) {
        return activity.lastPowerBytes;
    }

    static void setLastTrainerBytes(CardioCoockpitActivity activity, byte[] lastTrainerBytes) {
        activity.lastTrainerBytes = lastTrainerBytes;
    }

    static void setLastCadenceBytes(CardioCoockpitActivity activity, byte[] lastCadenceBytes) {
        activity.lastCadenceBytes = lastCadenceBytes;
    }

    static void setLastSpeedBytes(CardioCoockpitActivity activity, byte[] lastSpeedBytes) {
        activity.lastSpeedBytes = lastSpeedBytes;
    }

    static void setMachineSignature(CardioCoockpitActivity activity, KeiserPacket machineSignature) {
        activity.machineSignature = machineSignature;
    }

    static void setLastPowerBytes(CardioCoockpitActivity activity, byte[] lastPowerBytes) {
        activity.lastPowerBytes = lastPowerBytes;
    }

    static void logMeasurement(CardioCoockpitActivity activity, String characteristic, CharacteristicParser parser) {
        activity.handleMeasurement(characteristic, parser);
    }

    static boolean bytesEqualOf(CardioCoockpitActivity activity, byte[] data, byte[] lastValue) {
        return activity.bytesEqual(data, lastValue);
    }

    static byte[] filterBytesOf(CardioCoockpitActivity activity, String characteristic, byte[] lastValue, int shortUuid, String longUuid) {
        return activity.filterBytes(characteristic, lastValue, shortUuid, longUuid);
    }

    static void startPollingOf(CardioCoockpitActivity activity) {
        activity.startPolling();
    }
}
