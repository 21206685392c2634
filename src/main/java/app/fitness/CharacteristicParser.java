/*
 * Base parser for Bluetooth GATT characteristic values. parseCharacteristic takes the
 * characteristic's bytes and hands them to parseBytes, which subclasses override to decode the
 * bytes and cache results; getValue and isSingleValue default to 0 and false.
 */
package app.fitness;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import ble.BleUuids;
import fields.FieldSet;
import fields.FieldType;

public class CharacteristicParser {
    public FieldSet fieldSet;
    protected byte[] rawValue;
    public String name;

    public CharacteristicParser(String name) {
        this.name = name;
    }

    /**
     * Reads the first four bytes as a little-endian int, so value needs at least four bytes, and
     * returns "* name" for each key mask sharing a bit with it; bytes 03 00 00 00 match keys 1 and
     * 2.
     */
    protected ArrayList<String> describeFlags(byte[] value, SparseArray<String> flags) {
        int flag = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getInt();
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < flags.size(); i++) {
            if ((flags.keyAt(i) & flag) != 0) {
                result.add("* " + flags.valueAt(i));
            }
        }
        return result;
    }

    public float getValue(FieldType type) {
        return 0;
    }

    public byte[] getRawValue() {
        return rawValue;
    }

    public Object parseCharacteristic(BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        return parseBytes(value);
    }

    public Object parseBytes(byte[] value) {
        return BleUuids.format(value);
    }

    public boolean isSingleValue() {
        return false;
    }
}
