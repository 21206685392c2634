/*
 * Turns a fitness machine feature value into a list of supported capabilities: a 4-byte value
 * holds only machine feature bits, and an 8-byte value adds a second 4-byte word of target setting
 * bits. Each word is decoded through the base class's describeFlags against one of the two static
 * name tables, and the names are joined by newlines.
 */
package app.fitness;

import app.util.EmptyUtils;
import app.util.StringUtils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

public class FitnessMachineFeatureParser extends CharacteristicParser {

    /**
     * Keys are single-bit masks for bits 0 to 16; SparseArray keeps its keys sorted, so names come
     * out in ascending bit order.
     */
    private static final SparseArray<String> machineFeatureNames = new SparseArray<>();

    /**
     * Same layout as the machine table, read against the second word of an 8-byte value.
     */
    private static final SparseArray<String> targetSettingNames = new SparseArray<>();

    static {
        machineFeatureNames.put(1 << 0, "Average Speed Supported");
        machineFeatureNames.put(1 << 1, "Cadence Supported");
        machineFeatureNames.put(1 << 2, "Total Distance Supported");
        machineFeatureNames.put(1 << 3, "Inclination Supported");
        machineFeatureNames.put(1 << 4, "Elevation Gain Supported");
        machineFeatureNames.put(1 << 5, "Pace Supported");
        machineFeatureNames.put(1 << 6, "Step Count Supported");
        machineFeatureNames.put(1 << 7, "Resistance Level Supported");
        machineFeatureNames.put(1 << 8, "Stride Count Supported");
        machineFeatureNames.put(1 << 9, "Expended Energy Supported");
        machineFeatureNames.put(1 << 10, "Heart Rate Measurement Supported");
        machineFeatureNames.put(1 << 11, "Metabolic Equivalent Supported");
        machineFeatureNames.put(1 << 12, "Elapsed Time Supported");
        machineFeatureNames.put(1 << 13, "Remaining Time Supported");
        machineFeatureNames.put(1 << 14, "Power Measurement Supported");
        machineFeatureNames.put(1 << 15, "Force on Belt and Power Output Supported");
        machineFeatureNames.put(1 << 16, "User Data Retention Supported");
    }

    static {
        targetSettingNames.put(1 << 0, "Speed Target Setting Supported");
        targetSettingNames.put(1 << 1, "Inclination Target Setting Supported");
        targetSettingNames.put(1 << 2, "Resistance Target Setting Supported");
        targetSettingNames.put(1 << 3, "Power Target Setting Supported");
        targetSettingNames.put(1 << 4, "Heart Rate Target Setting Supported");
        targetSettingNames.put(1 << 5, "Targeted Expended Energy Configuration Supported");
        targetSettingNames.put(1 << 6, "Targeted Step Number Configuration Supported");
        targetSettingNames.put(1 << 7, "Targeted Stride Number Configuration Supported");
        targetSettingNames.put(1 << 8, "Targeted Distance Configuration Supported");
        targetSettingNames.put(1 << 9, "Targeted Training Time Configuration Supported");
        targetSettingNames.put(1 << 10, "Targeted Time in Two Heart Rate Zones Configuration Supported");
        targetSettingNames.put(1 << 11, "Targeted Time in Three Heart Rate Zones Configuration Supported");
        targetSettingNames.put(1 << 12, "Targeted Time in Five Heart Rate Zones Configuration Supported");
        targetSettingNames.put(1 << 13, "Indoor Bike Simulation Parameters Supported");
        targetSettingNames.put(1 << 14, "Wheel Circumference Configuration Supported");
        targetSettingNames.put(1 << 15, "Spin Down Control Supported");
        targetSettingNames.put(1 << 16, "Targeted Cadence Configuration Supported");
    }


    public FitnessMachineFeatureParser(String name) {
        super(name);
    }

    /**
     * Lists the supported features, one per line.
     */
    @Override
    public String parseBytes(byte[] value) {
        if (EmptyUtils.isEmptyBytes(value)) {
            return "";
        }
        // Any other length, such as 5 to 7 bytes, returns an empty string and leaves rawValue as
        // it was, since it is assigned only after these checks.
        if (value.length != 4 && value.length != 8) {
            return "";
        }
        rawValue = value;
        if (value.length == 8) {
            // Each half goes into its own 4-byte array because describeFlags reads from index 0;
            // bytes 01 00 01 00 in the first half give flag 0x10001, listing Average Speed and
            // User Data Retention.
            ArrayList<String> flagNamesMachine = describeFlags(Arrays.copyOf(value, 4), machineFeatureNames);
            ArrayList<String> flagNamesTarget = describeFlags(Arrays.copyOfRange(value, 4, 8), targetSettingNames);
            // The newline between the two lists is added even when one list is empty, so the text
            // can start or end with a blank line.
            return StringUtils.join(flagNamesMachine, "\n") + "\n" + StringUtils.join(flagNamesTarget, "\n");
        } else {
            ArrayList<String> flagNamesMachine = describeFlags(value, machineFeatureNames);
            return StringUtils.join(flagNamesMachine, "\n");
        }
    }

}
