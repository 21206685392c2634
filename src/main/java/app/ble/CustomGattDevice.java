/*
 * Filters GATT discovery down to chosen services and characteristics, and puts a KeiserParser on
 * the first characteristic of each prepared service that is not listed in supportedIds; findTarget
 * then returns the data held by the first such parser it finds. acceptsService falls back to
 * acceptsCharacteristic for services whose id is not listed, and prepareService runs the
 * superclass preparation before choosing a parser. While supportedIds is null, each prepared
 * service that has characteristics gets a parser, and only the fixed 128-bit UUID passes the
 * characteristic check.
 */
package app.ble;

import app.util.EmptyUtils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.Set;

import app.ble.gatt.BleDevice;
import app.ble.core.BleCharacteristic;
import app.ble.core.BleService;
import fields.KeiserPacket;
import ble.BleUuids;
import app.fitness.CharacteristicParser;
import app.fitness.KeiserParser;

public class CustomGattDevice extends BleDevice {
    /**
     * Short service ids that are accepted outright and that keep the superclass setup instead of
     * getting a KeiserParser; null means no id is listed.
     */
    private Set<Integer> supportedIds;

    public CustomGattDevice(String name, String address, int signalStrength, List<BleService> list, BluetoothDevice bluetoothDevice) {
        super(name, address, signalStrength, list, bluetoothDevice);
    }

    /**
     * Scans services and their characteristics in order and returns keiserData of the first
     * characteristic whose parser is a KeiserParser; a null or empty service list, or no such
     * parser, gives null.
     */
    public KeiserPacket findTarget() {
        if (EmptyUtils.isEmptyCollection(this.services)) {
            return null;
        }
        for (BleService serve : this.services) {
            if (!EmptyUtils.isEmptyCollection(serve.characteristics)) {
                for (BleCharacteristic ch : serve.characteristics) {
                    CharacteristicParser bCh = ch.parser;
                    if (bCh instanceof KeiserParser) {
                        return ((KeiserParser) bCh).keiserData;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void prepareService(BleService s) {
        super.prepareService(s);
        // Only the first characteristic of an unlisted service gets the parser, which is where
        // findTarget will meet it; an empty characteristic list leaves the service without one.
        if (this.supportedIds == null || !this.supportedIds.contains(s.id)) {
            if (!EmptyUtils.isEmptyCollection(s.characteristics)) {
                s.characteristics.get(0).parser = new KeiserParser();
            }
        }
    }

    @Override
    public boolean acceptsCharacteristic(BluetoothGattCharacteristic characteristic) {
        // For a listed service id, exactly one characteristic hex id is accepted per handled
        // service id; a listed service with another id, and any characteristic of an unlisted
        // service, fall through to the fixed UUID check.
        if (this.supportedIds != null) {
            BluetoothGattService parentService = characteristic.getService();
            if (parentService != null) {
                int serviceId = BleUuids.toShortId(parentService.getUuid());
                if (this.supportedIds.contains(serviceId)) {
                    if (serviceId == 6166) {
                        return "0x2A5B".equalsIgnoreCase(BleUuids.toHexString(characteristic.getUuid()));
                    } else if (serviceId == 6168) {
                        return "0x2A63".equalsIgnoreCase(BleUuids.toHexString(characteristic.getUuid()));
                    }
                }
            }
        }
        // The full UUID string is compared case-insensitively, so upper- or lower-case forms both
        // match.
        return characteristic.getUuid().toString().equalsIgnoreCase("BEB5483E-36E1-4688-B7F5-EA07361B26A8");
    }

    @Override
    public boolean acceptsService(int serviceId, BluetoothGattService service) {
        // A listed id keeps the service without looking at its characteristics; otherwise the
        // service is kept if any characteristic passes acceptsCharacteristic, and a null or empty
        // list rejects it.
        if (this.supportedIds != null && this.supportedIds.contains(serviceId)) {
            return true;
        }
        List<BluetoothGattCharacteristic> cs = service.getCharacteristics();
        if (EmptyUtils.isEmptyCollection(cs)) {
            return false;
        }
        for (BluetoothGattCharacteristic c : cs) {
            if (acceptsCharacteristic(c)) {
                return true;
            }
        }
        return false;
    }
}
