package ble.gatt.names;

import android.util.SparseArray;

import characteristics.Characteristic;
import characteristics.StringCharacteristic;

/**
 * Names for 16-bit descriptor UUIDs. Keys are ints, so callers pass the short value such as
 * 0x2902, not a full UUID.
 */
public class DescriptorNames {
    private final static SparseArray<Characteristic> descriptors = new SparseArray<>();

    public final static Characteristic unknownDescriptor= new Characteristic("");

    static {
        descriptors.put(0x2900, new Characteristic("Characteristic Extended Properties"));
        // Only the user description entry is a StringCharacteristic; all other descriptors are
        // plain Characteristic.
        descriptors.put(0x2901, new StringCharacteristic("Characteristic User Description"));
        descriptors.put(0x2902, new Characteristic("Client Characteristic Configuration"));
        descriptors.put(0x2903, new Characteristic("Server Characteristic Configuration"));
        descriptors.put(0x2904, new Characteristic("Characteristic Presentation Format"));
        descriptors.put(0x2905, new Characteristic("Characteristic Aggregate Format"));
        descriptors.put(0x290B, new Characteristic("Environmental Sensing Configuration"));
        descriptors.put(0x290C, new Characteristic("Environmental Sensing Measurement"));
        descriptors.put(0x290D, new Characteristic("Environmental Sensing Trigger Setting)"));
        descriptors.put(0x2907, new Characteristic("External Report Reference"));
        descriptors.put(0x2909, new Characteristic("Number of Digitals"));
        descriptors.put(0x2908, new Characteristic("Report Reference"));
        descriptors.put(0x290E, new Characteristic("Time Trigger Setting"));
        descriptors.put(0x2906, new Characteristic("Valid Range"));
        descriptors.put(0x290A, new Characteristic("Value Trigger Setting"));
    }

    /**
     * An unmapped value returns the text "Unknown Descriptor", not the name of unknownDescriptor.
     */
    public static String getDescriptorName(int uuid16) {
        Characteristic characteristic = descriptors.get(uuid16);
        if (characteristic == null)
            return "Unknown Descriptor";
        return characteristic.name;
    }

    /**
     * This compares against the literal rather than the table, so it only agrees with the entry
     * above while both use 0x2902.
     */
    public static boolean isClientConfiguration(int uuid16) {
        return uuid16 == 0x2902;
    }

    /**
     * Like isClientConfiguration, this uses the literal 0x2901 from the table above, so a change
     * to one must be made in both places.
     */
    public static boolean isUserDescription(int uuid16) {
        return uuid16 == 0x2901;
    }
}
