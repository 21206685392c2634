package app.ble.core;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

import app.fitness.CharacteristicParser;
import fields.FieldSet;

/**
 * A characteristic of a connected device with the parser that reads its values.
 */
public class BleCharacteristic {
    public final UUID uuid;
    public CharacteristicParser parser;
    public BluetoothGattCharacteristic gattCharacteristic;

    public BleCharacteristic(UUID uuid, CharacteristicParser parser) {
        this.uuid = uuid;
        this.parser = parser;
    }

    /**
     * The fields the parser read from the last value, null before any.
     */
    public FieldSet createFieldSet() {
        return parser != null ? parser.fieldSet : null;
    }
}
