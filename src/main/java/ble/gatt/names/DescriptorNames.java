/*
 * Gives names for GATT descriptors by 16-bit number, using a SparseArray of parser objects filled
 * when the class loads. It also offers two checks for the client characteristic configuration and
 * user description numbers. getDescriptorName returns only the stored name, substituting "Unknown
 * Descriptor" on a miss.
 */
package ble.gatt.names;

import android.util.SparseArray;

import app.fitness.CharacteristicParser;
import app.fitness.TextParser;

public class DescriptorNames {
    private final static SparseArray<CharacteristicParser> descriptors = new SparseArray<>();

    /**
     * Shared parser with an empty name, kept for callers. getDescriptorName does not return it and
     * uses its own text instead.
     */
    public final static CharacteristicParser unknownDescriptor= new CharacteristicParser("");

    static {
        descriptors.put(0x2900, new CharacteristicParser("Characteristic Extended Properties"));
        // The user-description descriptor is the one entry built with TextParser; all the others
        // use the base class.
        descriptors.put(0x2901, new TextParser("Characteristic User Description"));
        descriptors.put(0x2902, new CharacteristicParser("Client Characteristic Configuration"));
        descriptors.put(0x2903, new CharacteristicParser("Server Characteristic Configuration"));
        descriptors.put(0x2904, new CharacteristicParser("Characteristic Presentation Format"));
        descriptors.put(0x2905, new CharacteristicParser("Characteristic Aggregate Format"));
        descriptors.put(0x290B, new CharacteristicParser("Environmental Sensing Configuration"));
        descriptors.put(0x290C, new CharacteristicParser("Environmental Sensing Measurement"));
        descriptors.put(0x290D, new CharacteristicParser("Environmental Sensing Trigger Setting"));
        descriptors.put(0x2907, new CharacteristicParser("External Report Reference"));
        descriptors.put(0x2909, new CharacteristicParser("Number of Digitals"));
        descriptors.put(0x2908, new CharacteristicParser("Report Reference"));
        descriptors.put(0x290E, new CharacteristicParser("Time Trigger Setting"));
        descriptors.put(0x2906, new CharacteristicParser("Valid Range"));
        descriptors.put(0x290A, new CharacteristicParser("Value Trigger Setting"));
    }

    public static String getDescriptorName(int uuid16) {
        CharacteristicParser characteristic = descriptors.get(uuid16);
        if (characteristic == null)
            return "Unknown Descriptor";
        return characteristic.name;
    }

    /**
     * Compares the raw number against the same 0x2902 used as a table key and does not consult the
     * table. 0x2902 gives true, and any other value, including 0x2903, gives false.
     */
    public static boolean isClientConfiguration(int uuid16) {
        return uuid16 == 0x2902;
    }

    public static boolean isUserDescription(int uuid16) {
        return uuid16 == 0x2901;
    }
}
