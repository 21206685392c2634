/*
 * Captures the full generic type of an MDS response holding a connected device with old-firmware
 * device info, so Gson can parse into it. The listener passed in is kept in outer.
 */
package app.zalbelio;

import com.google.gson.reflect.TypeToken;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoOldSw;
import de.lorletec.elnoro.model.MdsResponse;

class OldFirmwareDeviceType extends TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoOldSw>>> {
    final ConnectedDevicesListener outer;

    OldFirmwareDeviceType(ConnectedDevicesListener outer) {
        this.outer = outer;
    }
}
