/*
 * Reads one unsigned number from a characteristic whose first byte is a flags byte, and reports it
 * as a single value rather than formatted bytes.
 */
package app.fitness;

import android.bluetooth.BluetoothGattCharacteristic;

public class PropertyFormatParser extends CharacteristicParser {

    public PropertyFormatParser(String name) {
        super(name);
    }

    @Override
    public Object parseCharacteristic(BluetoothGattCharacteristic characteristic) {
        // A missing value yields the text "null" instead of a number.
        if (characteristic.getValue() == null) {
            return "null";
        }
        // Skips byte 0, the flags. Reads 16 bits when its bit 0 is set, 8 bits otherwise.
        return characteristic.getIntValue(
                (characteristic.getValue()[0] & 1) != 0 ?
                        BluetoothGattCharacteristic.FORMAT_UINT16 : BluetoothGattCharacteristic.FORMAT_UINT8,
                1);
    }

    @Override
    public boolean isSingleValue() {
        return true;
    }
}
