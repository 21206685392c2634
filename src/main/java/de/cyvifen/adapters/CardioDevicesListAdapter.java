/*
 * Lists BLE devices in a RecyclerView, one row per device showing its name, description, address
 * and signal strength. The base list adapter inflates device_list_item rows and binds each one
 * through DeviceListHolder, which looks up its views once and registers itself for clicks.
 * updateRssi changes one device's signal in place and redraws only that row.
 */
package de.cyvifen.adapters;

import de.lorletec.R;
import app.util.EmptyUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import app.beacon.BeaconInfo;

import app.ble.gatt.BleDevice;



public class CardioDevicesListAdapter extends RecyclerAdapterController.BaseListAdapter<BleDevice, CardioDevicesListAdapter.DeviceListHolder> {

    public CardioDevicesListAdapter() {
        super(R.layout.device_list_item);
        // Stable ids, taken from each device's mac in getItemId, let the RecyclerView keep row
        // identity across updates.
        setHasStableIds(true);
    }

    /**
     * Returns true only when a device with this mac is found; only the first match is updated and
     * notified, and an empty list returns false at once.
     */
    public boolean updateRssi(String mac, int rssi) {
        if (EmptyUtils.isEmptyCollection(items)) {
            return false;
        }

        for (int i = 0; i < items.size(); i++) {
            BeaconInfo item = items.get(i);
            if (mac.equals(item.mac)) {
                item.rssi = rssi;
                notifyItemChanged(i);
                return true;
            }
        }

        return false;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).mac.hashCode();
    }

    public class DeviceListHolder extends RecyclerAdapterController.BindableViewHolder<BleDevice> {
        private TextView nameText;
        private TextView macText;
        private TextView rssiText;
        private TextView detailText;

        @Keep
        public DeviceListHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.deviceName);
            macText = itemView.findViewById(R.id.deviceMac);
            rssiText = itemView.findViewById(R.id.deviceSignal);
            detailText = itemView.findViewById(R.id.deviceDetail);
            attachClickListener(this);
        }

        @Override
        public void bindValue(BleDevice value) {
            nameText.setText(value.name);
            detailText.setText(value.getDescription());
            // Both visibilities are set on every bind because holders are reused, so a row hidden
            // for one device must be shown again for the next.
            if (value.hideAddress) {
                macText.setVisibility(View.GONE);
                rssiText.setVisibility(View.GONE);
            } else {
                macText.setVisibility(View.VISIBLE);
                rssiText.setVisibility(View.VISIBLE);
                macText.setText(value.mac);
                rssiText.setText("Signal: " + value.rssi);
            }
        }
    }
}
