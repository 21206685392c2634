package de.lorletec.elnoro.model;

import java.util.List;

/**
 * The serial and MAC of a connected sensor, read from the device info of either firmware format.
 */
public class MdsDeviceInfo {
    public String serial;
    public String mac;

    public MdsDeviceInfo(Object deviceInfo) {
        if (deviceInfo instanceof MdsDeviceInfoNewSw) {
            MdsDeviceInfoNewSw info = (MdsDeviceInfoNewSw) deviceInfo;
            serial = info.serial;
            List<MdsAddressModel> addresses = info.getAddressInfoNew();
            if (addresses != null && !addresses.isEmpty()) {
                mac = addresses.get(0).address;
            }
        } else if (deviceInfo instanceof MdsDeviceInfoOldSw) {
            MdsDeviceInfoOldSw info = (MdsDeviceInfoOldSw) deviceInfo;
            serial = info.serial;
            mac = info.getAddressInfoOld();
        }
    }
}
