/*
 * Recycler list of BeaconInfo rows in item_hr_sensor that keeps one entry per MAC address. Each
 * row shows its object's toString() text.
 */
package de.lorletec.beacons.ui.adapters;

import de.lorletec.R;
import app.util.EmptyUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import java.util.ArrayList;

import app.beacon.BeaconInfo;


public class HrSensorAdapter extends RecyclerAdapterController.BaseListAdapter<BeaconInfo, HrSensorAdapter.ViewHolder> {

    public HrSensorAdapter() {
        super(R.layout.item_hr_sensor);
        this.items = new ArrayList<>();
    }

    /**
     * Scans linearly for an entry with the same mac. If the match is equal, nothing happens. If it
     * differs, it is replaced and only that row is refreshed. With no match, the entry is
     * appended. Example: items [A(mac1), B(mac2)] and a changed entry for mac2 give set(1) plus
     * notifyItemChanged(1). A new mac3 goes to index 2 with notifyItemInserted(2).
     */
    public void addOrUpdateDevice(BeaconInfo info) {
        if (!EmptyUtils.isEmptyCollection(items)) {
            for (int i = 0; i < items.size(); i++) {
                BeaconInfo exists = items.get(i);
                if (exists.mac.equals(info.mac)) {
                    if (!exists.equals(info)) {
                        items.set(i, info);
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
        items.add(info);
        notifyItemInserted(items.size() - 1);
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<BeaconInfo> {
        private TextView textView;

        @Keep
        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.messageText);
            // As an inner class, the holder reaches its enclosing adapter to register row clicks.
            HrSensorAdapter.this.attachClickListener(this);
        }

        @Override
        public void bindValue(BeaconInfo data) {
            textView.setText(data.toString());
        }
    }

}
