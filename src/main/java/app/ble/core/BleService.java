package app.ble.core;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A service of a BLE device, by its 16-bit id, with the characteristics taken from it once it is
 * discovered.
 */
public class BleService {
    public final int id;
    public final UUID uuid;
    public List<BleCharacteristic> characteristics = new ArrayList<>();
    public BluetoothGattService gattService;

    public BleService(int id, UUID uuid) {
        this.id = id;
        this.uuid = uuid;
    }
}
