/*
 * Reads a characteristic as one unsigned number when it is a single byte; empty input gives 0, and
 * longer values go to the base parseBytes.
 */
package app.fitness;

import android.bluetooth.BluetoothGattCharacteristic;

import app.util.EmptyUtils;

public class UnsignedValueParser extends CharacteristicParser {

    public UnsignedValueParser(String name) {
        super(name);
    }

    @Override
    public Object parseCharacteristic(BluetoothGattCharacteristic c) {
        byte[] value = c.getValue();
        if (EmptyUtils.isEmptyBytes(value)) {
            return 0;
        }
        if (value.length == 1) {
            return c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        }
        return parseBytes(value);
    }

    @Override
    public boolean isSingleValue() {
        return true;
    }
}
