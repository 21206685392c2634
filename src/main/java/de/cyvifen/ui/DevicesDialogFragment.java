/*
 * Lists BLE devices found during a scan, reports the user's pick or the dialog's dismissal to a
 * DevicePickerListener, and shows connection progress. newInstance attaches the listener and shows
 * the dialog at once, and the host then feeds it through addDevice and showConnectionState. The
 * cancelledByUser flag decides whether closing the dialog notifies the listener: the host sets it
 * to suppress the callback, and cancelDialog clears it.
 */
package de.cyvifen.ui;

import de.lorletec.R;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.ble.gatt.BleDevice;

import app.beacon.ScanRecord;


import de.cyvifen.adapters.CardioDevicesListAdapter;

import machine.ConnectionState;

public class DevicesDialogFragment extends DialogFragment {
    private TextView statusText;
    private RecyclerView recyclerView;
    private RecyclerAdapterController<BleDevice, CardioDevicesListAdapter.DeviceListHolder> selectionTracker;
    private ProgressBar progressBar;
    private DevicePickerListener listener;
    private CardioDevicesListAdapter devicesAdapter;
    /**
     * Public so the host can set it right before calling dismiss.
     */
    public boolean cancelledByUser;

    /** Listen to selected ble devices */
    public interface DevicePickerListener {
        void onDeviceSelected(BleDevice device);
        void onDevicesDismissed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title rounded style before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.RoundedDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_discover_devices, container, false);
        statusText = (TextView) v.findViewById(R.id.IDDD_text);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        progressBar = (ProgressBar) v.findViewById(R.id.IDDD_progress);
        v.findViewById(R.id.IDDD_cancel).setOnClickListener(this::onCancelClicked);
        // Called after the views are found, because the list controller wraps recyclerView.
        setupList();
        return v;
    }

    private void setupList() {
        devicesAdapter = new CardioDevicesListAdapter();
        selectionTracker = new RecyclerAdapterController<>(recyclerView, devicesAdapter);
        selectionTracker.removeItemAnimator();
        // A tap passes the device straight to the listener. The dialog stays open until the host
        // closes it.
        selectionTracker.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, but the listener is called only when cancelledByUser is false
        // and a listener exists.
        if (!cancelledByUser && listener != null) listener.onDevicesDismissed();
    }

    private void onItemClicked(BleDevice item, int position, View v, RecyclerView.ViewHolder viewHolder) {
        if (listener != null) listener.onDeviceSelected(item);
    }

    private void onCancelClicked(View view) {
        cancelDialog();
    }

    public static DevicesDialogFragment newInstance(FragmentManager fmgr, DevicePickerListener listener) {
        DevicesDialogFragment fragment = new DevicesDialogFragment();
        // The listener is set on the field directly, not stored in the arguments Bundle.
        fragment.listener = listener;
        fragment.setArguments(new Bundle());
        // Shown immediately under the tag "ftms". The returned instance may not have its views
        // yet, which addDevice checks for.
        fragment.show(fmgr, "ftms");
        return fragment;
    }

    /** add the given device to the list of devices */
    public void addDevice(String address, String deviceName, int rssi, ScanRecord record, BluetoothDevice device) {
        // Results that arrive before the view exists are dropped. When updateRssi returns true the
        // call ends, so no new entry is added for that address.
        if (devicesAdapter == null || devicesAdapter.updateRssi(address, rssi)) return;

        // Built only for the service ids 6182, 6166 and 6168. A null result adds nothing and
        // leaves the progress bar showing.
        BleDevice dev = BleDevice.fromScanResult(address, deviceName, rssi, record, device, 6182, 6166, 6168);
        if (dev != null) {
            // The first accepted device swaps the progress bar for the list.
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            devicesAdapter.addItem(dev, false);
        }
    }

    /** close the dialog */
    void cancelDialog() {
        // Clearing the flag makes onDismiss notify the listener, unlike the host's own dismiss
        // path.
        cancelledByUser = false;
        dismiss();
    }

    /** the device connection is pending, reflect the connection state in the dialog */
    public void showConnectionState(BleDevice deviceSession, ConnectionState connectionState, Object data) {
        // The list is hidden for every state, because a device has already been chosen.
        recyclerView.setVisibility(View.GONE);
        switch (connectionState) {
            case connecting: {
                // An Integer in data is formatted into the connecting text; any other value uses
                // the plain connecting message.
                if (data instanceof Integer) {
                    statusText.setText(getString(R.string.fd_discover_connecting_state, data));
                }
                else {
                    statusText.setText(getString(R.string.fd_discover_connecting));
                }
            } break;
            case discoveringServices: {
                statusText.setText(getString(R.string.fd_discover_services));
            } break;
            default:
                // no further states to consider
        }
    }
}
