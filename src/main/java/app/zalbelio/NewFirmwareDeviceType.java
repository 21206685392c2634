/*
 * Captures the full generic type of an MDS response holding a connected device with new-firmware
 * device info, so Gson can parse into it. The listener passed in is kept in outer.
 */
package app.zalbelio;

import com.google.gson.reflect.TypeToken;

import de.lorletec.elnoro.model.MdsConnectedDevice;
import de.lorletec.elnoro.model.MdsDeviceInfoNewSw;
import de.lorletec.elnoro.model.MdsResponse;

class NewFirmwareDeviceType extends TypeToken<MdsResponse<MdsConnectedDevice<MdsDeviceInfoNewSw>>> {
    final ConnectedDevicesListener outer;

    NewFirmwareDeviceType(ConnectedDevicesListener outer) {
        this.outer = outer;
    }
}
