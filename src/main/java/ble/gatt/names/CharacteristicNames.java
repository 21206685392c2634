/*
 * Maps GATT characteristic identifiers to parser objects that carry a display name, using one
 * HashMap filled in the static initializer. Keys are strings in two shapes: a full 128-bit UUID
 * written out, and "0x" followed by four uppercase hex digits. getCharacteristicName looks up a
 * caller-supplied string as it is and returns only the name. getCharacteristic takes a UUID, tries
 * its toString form, then the form produced by BleUuids.toHexString, and returns the parser object
 * itself. Each key holds one parser instance, so every caller asking for the same key receives the
 * same object.
 */
package ble.gatt.names;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.fitness.CharacteristicParser;
import app.fitness.RawTextParser;
import app.fitness.KeiserParser;
import app.fitness.CyclingSpeedCadenceParser;
import app.fitness.PropertyFormatParser;
import app.fitness.FitnessMachineFeatureParser;
import app.fitness.TreadmillDataParser;
import app.fitness.PowerParser;
import app.fitness.TextParser;
import app.fitness.UnsignedValueParser;
import ble.BleUuids;

public class CharacteristicNames {
    /**
     * Written only inside the static block. Class initialization finishes before any static method
     * can run, so lookups never see a half-filled map. Keys match exactly, so the spelling and
     * letter case of a key decide whether it can be found.
     */
    private final static Map<String, CharacteristicParser> byUuid = new HashMap<>();

    /**
     * Shared fallback with an empty name that getCharacteristic returns on a miss, so that method
     * never returns null. getCharacteristicName reports misses with its own "Unknown
     * Characteristic" text instead.
     */
    public final static CharacteristicParser unknownCharacteristic = new CharacteristicParser("");

    static {
        // The only key written as a full 128-bit UUID, in uppercase, and KeiserParser is the only
        // parser here built without a name argument. A string lookup reaches it only when spelled
        // identically.
        byUuid.put("BEB5483E-36E1-4688-B7F5-EA07361B26A8", new KeiserParser());

        // From here on each key uses the short form "0x" plus four uppercase hex digits, so
        // "0x2a19" would not match this entry. The first few entries use dedicated parser classes;
        // most of the rest use the base CharacteristicParser with only a name.
        byUuid.put("0x2A19", new UnsignedValueParser("Battery Level"));
        // Every value must be a CharacteristicParser or a subclass of it, which is what lets all
        // these parser classes share one map.
        byUuid.put("0x2A5B", new CyclingSpeedCadenceParser("CSC Measurement"));
        // The parser class and the display name are given independently for each key.
        // getCharacteristicName reports only the name passed here, and getCharacteristic returns
        // whichever parser object was put.
        byUuid.put("0x2AD2", new TreadmillDataParser("Indoor Bike Data"));
        byUuid.put("0x2A37", new PropertyFormatParser("Heart Rate Measurement"));
        byUuid.put("0x2A63", new PowerParser("Cycling Power Measurement"));
        // For entries built from the plain CharacteristicParser, this class sets only a name.
        // getCharacteristicName reads that name field, and getCharacteristic hands the instance
        // back unchanged.
        byUuid.put("0x2A7E", new CharacteristicParser("Aerobic Heart Rate Lower Limit"));
        byUuid.put("0x2A84", new CharacteristicParser("Aerobic Heart Rate Upper Limit"));
        byUuid.put("0x2A7F", new CharacteristicParser("Aerobic Threshold"));
        byUuid.put("0x2A80", new CharacteristicParser("Age"));
        byUuid.put("0x2A5A", new CharacteristicParser("Aggregate"));
        byUuid.put("0x2A43", new CharacteristicParser("Alert Category ID"));
        byUuid.put("0x2A42", new CharacteristicParser("Alert Category ID Bit Mask"));
        byUuid.put("0x2A06", new CharacteristicParser("Alert Level"));
        byUuid.put("0x2A44", new CharacteristicParser("Alert Notification Control Point"));
        byUuid.put("0x2A3F", new CharacteristicParser("Alert Status"));
        byUuid.put("0x2AB3", new CharacteristicParser("Altitude"));
        byUuid.put("0x2A81", new CharacteristicParser("Anaerobic Heart Rate Lower Limit"));
        byUuid.put("0x2A82", new CharacteristicParser("Anaerobic Heart Rate Upper Limit"));
        byUuid.put("0x2A83", new CharacteristicParser("Anaerobic Threshold"));
        byUuid.put("0x2A58", new CharacteristicParser("Analog"));
        byUuid.put("0x2A59", new CharacteristicParser("Analog Output"));
        byUuid.put("0x2A73", new CharacteristicParser("Apparent Wind Direction"));
        byUuid.put("0x2A72", new CharacteristicParser("Apparent Wind Speed"));
        byUuid.put("0x2A01", new CharacteristicParser("Appearance"));
        byUuid.put("0x2AA3", new CharacteristicParser("Barometric Pressure Trend"));
        byUuid.put("0x2A1B", new CharacteristicParser("Battery Level State"));
        byUuid.put("0x2A1A", new CharacteristicParser("Battery Power State"));
        byUuid.put("0x2A49", new CharacteristicParser("Blood Pressure Feature"));
        byUuid.put("0x2A35", new CharacteristicParser("Blood Pressure Measurement"));
        byUuid.put("0x2A9B", new CharacteristicParser("Body Composition Feature"));
        byUuid.put("0x2A9C", new CharacteristicParser("Body Composition Measurement"));
        byUuid.put("0x2A38", new CharacteristicParser("Body Sensor Location"));
        byUuid.put("0x2AA4", new CharacteristicParser("Bond Management Control Point"));
        byUuid.put("0x2AA5", new CharacteristicParser("Bond Management Features"));
        byUuid.put("0x2A22", new CharacteristicParser("Boot Keyboard Input Report"));
        byUuid.put("0x2A32", new CharacteristicParser("Boot Keyboard Output Report"));
        byUuid.put("0x2A33", new CharacteristicParser("Boot Mouse Input Report"));
        byUuid.put("0x2AA6", new CharacteristicParser("Central Address Resolution"));
        byUuid.put("0x2AA8", new CharacteristicParser("CGM Feature"));
        byUuid.put("0x2AA7", new CharacteristicParser("CGM Measurement"));
        byUuid.put("0x2AAB", new CharacteristicParser("CGM Session Run Time"));
        byUuid.put("0x2AAA", new CharacteristicParser("CGM Session Start Time"));
        byUuid.put("0x2AAC", new CharacteristicParser("CGM Specific Ops Control Point"));
        byUuid.put("0x2AA9", new CharacteristicParser("CGM Status"));
        byUuid.put("0x2ACE", new CharacteristicParser("Cross Trainer Data"));
        byUuid.put("0x2A5C", new CharacteristicParser("CSC Feature"));
        byUuid.put("0x2A2B", new CharacteristicParser("Current Time"));
        byUuid.put("0x2A66", new CharacteristicParser("Cycling Power Control Point"));
        byUuid.put("0x2A65", new CharacteristicParser("Cycling Power Feature"));
        byUuid.put("0x2A64", new CharacteristicParser("Cycling Power Vector"));
        byUuid.put("0x2A99", new CharacteristicParser("Database Change Increment"));
        byUuid.put("0x2A85", new CharacteristicParser("Date of Birth"));
        byUuid.put("0x2A86", new CharacteristicParser("Date of Threshold Assessment"));
        byUuid.put("0x2A08", new CharacteristicParser("Date Time"));
        byUuid.put("0x2A0A", new CharacteristicParser("Day Date Time"));
        byUuid.put("0x2A09", new CharacteristicParser("Day of Week"));
        byUuid.put("0x2A7D", new CharacteristicParser("Descriptor Value Changed"));
        // Several text-valued characteristics, such as this one and the revision and name strings
        // below, get a TextParser instead of the base class. Switching an entry's parser class
        // changes what getCharacteristic returns for that key but not the name reported for it.
        byUuid.put("0x2A00", new TextParser("Device Name"));
        byUuid.put("0x2A7B", new CharacteristicParser("Dew Point"));
        byUuid.put("0x2A56", new CharacteristicParser("Digital"));
        byUuid.put("0x2A57", new CharacteristicParser("Digital Output"));
        byUuid.put("0x2A0D", new CharacteristicParser("DST Offset"));
        byUuid.put("0x2A6C", new CharacteristicParser("Elevation"));
        byUuid.put("0x2A87", new TextParser("Email Address"));
        byUuid.put("0x2A0B", new CharacteristicParser("Exact Time 100"));
        byUuid.put("0x2A0C", new CharacteristicParser("Exact Time 256"));
        byUuid.put("0x2A88", new CharacteristicParser("Fat Burn Heart Rate Lower Limit"));
        byUuid.put("0x2A89", new CharacteristicParser("Fat Burn Heart Rate Upper Limit"));
        byUuid.put("0x2A26", new TextParser("Firmware Revision String"));
        byUuid.put("0x2A8A", new TextParser("First Name"));
        byUuid.put("0x2AD9", new CharacteristicParser("Fitness Machine Control Point"));
        // One of the few entries past the opening block with a dedicated parser class. HashMap
        // ignores insertion order, so entries can be reordered freely, but putting a key that
        // already exists silently replaces the earlier parser.
        byUuid.put("0x2ACC", new FitnessMachineFeatureParser("Fitness Machine Feature"));
        byUuid.put("0x2ADA", new CharacteristicParser("Fitness Machine Status"));
        byUuid.put("0x2A8B", new CharacteristicParser("Five Zone Heart Rate Limits"));
        byUuid.put("0x2AB2", new CharacteristicParser("Floor Number"));
        byUuid.put("0x2A8C", new CharacteristicParser("Gender"));
        byUuid.put("0x2A51", new CharacteristicParser("Glucose Feature"));
        byUuid.put("0x2A18", new CharacteristicParser("Glucose Measurement"));
        byUuid.put("0x2A34", new CharacteristicParser("Glucose Measurement Context"));
        byUuid.put("0x2A74", new CharacteristicParser("Gust Factor"));
        byUuid.put("0x2A27", new TextParser("Hardware Revision String"));
        byUuid.put("0x2A39", new CharacteristicParser("Heart Rate Control Point"));
        byUuid.put("0x2A8D", new CharacteristicParser("Heart Rate Max"));
        byUuid.put("0x2A7A", new CharacteristicParser("Heat Index"));
        byUuid.put("0x2A8E", new CharacteristicParser("Height"));
        byUuid.put("0x2A4C", new CharacteristicParser("HID Control Point"));
        byUuid.put("0x2A4A", new CharacteristicParser("HID Information"));
        byUuid.put("0x2A8F", new CharacteristicParser("Hip Circumference"));
        byUuid.put("0x2ABA", new CharacteristicParser("HTTP Control Point"));
        byUuid.put("0x2AB9", new TextParser("HTTP Entity Body"));
        byUuid.put("0x2AB7", new TextParser("HTTP Headers"));
        byUuid.put("0x2AB8", new CharacteristicParser("HTTP Status Code"));
        byUuid.put("0x2ABB", new CharacteristicParser("HTTPS Security"));
        byUuid.put("0x2A6F", new CharacteristicParser("Humidity"));
        // Names may contain spaces, digits and punctuation, and getCharacteristicName returns them
        // verbatim.
        byUuid.put("0x2A2A", new CharacteristicParser("IEEE 11073-20601 Regulatory Certification Data List"));
        byUuid.put("0x2AAD", new CharacteristicParser("Indoor Positioning Configuration"));
        byUuid.put("0x2A36", new CharacteristicParser("Intermediate Cuff Pressure"));
        byUuid.put("0x2A1E", new CharacteristicParser("Intermediate Temperature"));
        byUuid.put("0x2A77", new CharacteristicParser("Irradiance"));
        byUuid.put("0x2AA2", new TextParser("Language"));
        byUuid.put("0x2A90", new TextParser("Last Name"));
        byUuid.put("0x2AAE", new CharacteristicParser("Latitude"));
        byUuid.put("0x2A6B", new CharacteristicParser("LN Control Point"));
        byUuid.put("0x2A6A", new CharacteristicParser("LN Feature"));
        byUuid.put("0x2AB1", new CharacteristicParser("Local East Coordinate"));
        byUuid.put("0x2AB0", new CharacteristicParser("Local North Coordinate"));
        byUuid.put("0x2A0F", new CharacteristicParser("Local Time Information"));
        byUuid.put("0x2A67", new CharacteristicParser("Location and Speed Characteristic"));
        byUuid.put("0x2AB5", new TextParser("Location Name"));
        byUuid.put("0x2AAF", new CharacteristicParser("Longitude"));
        byUuid.put("0x2A2C", new CharacteristicParser("Magnetic Declination"));
        byUuid.put("0x2AA0", new CharacteristicParser("Magnetic Flux Density - 2D"));
        byUuid.put("0x2AA1", new CharacteristicParser("Magnetic Flux Density - 3D"));
        byUuid.put("0x2A29", new TextParser("Manufacturer Name String"));
        byUuid.put("0x2A91", new CharacteristicParser("Maximum Recommended Heart Rate"));
        byUuid.put("0x2A21", new CharacteristicParser("Measurement Interval"));
        byUuid.put("0x2A24", new TextParser("Model Number String"));
        byUuid.put("0x2A68", new CharacteristicParser("Navigation"));
        byUuid.put("0x2A3E", new CharacteristicParser("Network Availability"));
        byUuid.put("0x2A46", new CharacteristicParser("New Alert"));
        byUuid.put("0x2AC5", new CharacteristicParser("Object Action Control Point"));
        byUuid.put("0x2AC8", new CharacteristicParser("Object Changed"));
        byUuid.put("0x2AC1", new CharacteristicParser("Object First-Created"));
        byUuid.put("0x2AC3", new CharacteristicParser("Object ID"));
        byUuid.put("0x2AC2", new CharacteristicParser("Object Last-Modified"));
        byUuid.put("0x2AC6", new CharacteristicParser("Object List Control Point"));
        byUuid.put("0x2AC7", new CharacteristicParser("Object List Filter"));
        byUuid.put("0x2ABE", new TextParser("Object Name"));
        byUuid.put("0x2AC4", new CharacteristicParser("Object Properties"));
        byUuid.put("0x2AC0", new CharacteristicParser("Object Size"));
        byUuid.put("0x2ABF", new CharacteristicParser("Object Type"));
        byUuid.put("0x2ABD", new CharacteristicParser("OTS Feature"));
        byUuid.put("0x2A04", new CharacteristicParser("Peripheral Preferred Connection Parameters"));
        byUuid.put("0x2A02", new CharacteristicParser("Peripheral Privacy Flag"));
        byUuid.put("0x2A5F", new CharacteristicParser("PLX Continuous Measurement Characteristic"));
        byUuid.put("0x2A60", new CharacteristicParser("PLX Features"));
        byUuid.put("0x2A5E", new CharacteristicParser("PLX Spot-Check Measurement"));
        byUuid.put("0x2A50", new CharacteristicParser("PnP ID"));
        byUuid.put("0x2A75", new CharacteristicParser("Pollen Concentration"));
        byUuid.put("0x2A2F", new CharacteristicParser("Position 2D"));
        byUuid.put("0x2A30", new CharacteristicParser("Position 3D"));
        byUuid.put("0x2A69", new CharacteristicParser("Position Quality"));
        byUuid.put("0x2A6D", new CharacteristicParser("Pressure"));
        byUuid.put("0x2A4E", new CharacteristicParser("Protocol Mode"));
        byUuid.put("0x2A62", new CharacteristicParser("Pulse Oximetry Control Point"));
        byUuid.put("0x2A78", new CharacteristicParser("Rainfall"));
        byUuid.put("0x2A03", new CharacteristicParser("Reconnection Address"));
        byUuid.put("0x2A52", new CharacteristicParser("Record Access Control Point"));
        byUuid.put("0x2A14", new CharacteristicParser("Reference Time Information"));
        byUuid.put("0x2A3A", new CharacteristicParser("Removable"));
        byUuid.put("0x2A4D", new CharacteristicParser("Report"));
        byUuid.put("0x2A4B", new CharacteristicParser("Report Map"));
        byUuid.put("0x2AC9", new CharacteristicParser("Resolvable Private Address Only"));
        byUuid.put("0x2A92", new CharacteristicParser("Resting Heart Rate"));
        byUuid.put("0x2A40", new CharacteristicParser("Ringer Control point"));
        byUuid.put("0x2A41", new CharacteristicParser("Ringer Setting"));
        byUuid.put("0x2AD1", new CharacteristicParser("Rower Data"));
        byUuid.put("0x2A54", new CharacteristicParser("RSC Feature"));
        byUuid.put("0x2A53", new CharacteristicParser("RSC Measurement"));
        byUuid.put("0x2A55", new CharacteristicParser("SC Control Point"));
        byUuid.put("0x2A4F", new CharacteristicParser("Scan Interval Window"));
        byUuid.put("0x2A31", new CharacteristicParser("Scan Refresh"));
        byUuid.put("0x2A3C", new CharacteristicParser("Scientific Temperature Celsius"));
        byUuid.put("0x2A10", new CharacteristicParser("Secondary Time Zone"));
        byUuid.put("0x2A5D", new CharacteristicParser("Sensor Location"));
        byUuid.put("0x2A25", new TextParser("Serial Number String"));
        byUuid.put("0x2A05", new CharacteristicParser("Service Changed"));
        byUuid.put("0x2A3B", new CharacteristicParser("Service Required"));
        byUuid.put("0x2A28", new TextParser("Software Revision String"));
        byUuid.put("0x2A93", new CharacteristicParser("Sport Type for Aerobic and Anaerobic Thresholds"));
        byUuid.put("0x2AD0", new CharacteristicParser("Stair Climber Data"));
        byUuid.put("0x2ACF", new CharacteristicParser("Step Climber Data"));
        byUuid.put("0x2A3D", new TextParser("String"));
        byUuid.put("0x2AD7", new CharacteristicParser("Supported Heart Rate Range"));
        byUuid.put("0x2AD5", new CharacteristicParser("Supported Inclination Range"));
        byUuid.put("0x2A47", new CharacteristicParser("Supported New Alert Category"));
        byUuid.put("0x2AD8", new CharacteristicParser("Supported Power Range"));
        // The only entry using RawTextParser. Like every other short-form entry, getCharacteristic
        // reaches it only when its second lookup produces this exact key string.
        byUuid.put("0x2AD6", new RawTextParser("Supported Resistance Level Range"));
        byUuid.put("0x2AD4", new CharacteristicParser("Supported Speed Range"));
        byUuid.put("0x2A48", new CharacteristicParser("Supported Unread Alert Category"));
        byUuid.put("0x2A23", new CharacteristicParser("System ID"));
        byUuid.put("0x2ABC", new CharacteristicParser("TDS Control Point"));
        byUuid.put("0x2A6E", new CharacteristicParser("Temperature"));
        byUuid.put("0x2A1F", new CharacteristicParser("Temperature Celsius"));
        byUuid.put("0x2A20", new CharacteristicParser("Temperature Fahrenheit"));
        byUuid.put("0x2A1C", new CharacteristicParser("Temperature Measurement"));
        byUuid.put("0x2A1D", new CharacteristicParser("Temperature Type"));
        byUuid.put("0x2A94", new CharacteristicParser("Three Zone Heart Rate Limits"));
        byUuid.put("0x2A12", new CharacteristicParser("Time Accuracy"));
        byUuid.put("0x2A15", new CharacteristicParser("Time Broadcast"));
        byUuid.put("0x2A13", new CharacteristicParser("Time Source"));
        byUuid.put("0x2A16", new CharacteristicParser("Time Update Control Point"));
        byUuid.put("0x2A17", new CharacteristicParser("Time Update State"));
        byUuid.put("0x2A11", new CharacteristicParser("Time with DST"));
        byUuid.put("0x2A0E", new CharacteristicParser("Time Zone"));
        byUuid.put("0x2AD3", new CharacteristicParser("Training Status"));
        byUuid.put("0x2ACD", new CharacteristicParser("Treadmill Data"));
        byUuid.put("0x2A71", new CharacteristicParser("True Wind Direction"));
        byUuid.put("0x2A70", new CharacteristicParser("True Wind Speed"));
        byUuid.put("0x2A95", new CharacteristicParser("Two Zone Heart Rate Limit"));
        byUuid.put("0x2A07", new CharacteristicParser("Tx Power Level"));
        byUuid.put("0x2AB4", new CharacteristicParser("Uncertainty"));
        byUuid.put("0x2A45", new CharacteristicParser("Unread Alert Status"));
        byUuid.put("0x2AB6", new TextParser("URI"));
        byUuid.put("0x2A9F", new CharacteristicParser("User Control Point"));
        byUuid.put("0x2A9A", new CharacteristicParser("User Index"));
        byUuid.put("0x2A76", new CharacteristicParser("UV Index"));
        byUuid.put("0x2A96", new CharacteristicParser("VO2 Max"));
        byUuid.put("0x2A97", new CharacteristicParser("Waist Circumference"));
        byUuid.put("0x2A98", new CharacteristicParser("Weight"));
        byUuid.put("0x2A9D", new CharacteristicParser("Weight Measurement"));
        byUuid.put("0x2A9E", new CharacteristicParser("Weight Scale Feature"));
        // Last entry. Adding a characteristic means one more put here, with a key in one of the
        // two shapes above and the parser class that getCharacteristic should return for it.
        byUuid.put("0x2A79", new CharacteristicParser("Wind Chill"));
    }

    /**
     * Looks the string up unchanged, without converting case or form, and substitutes "Unknown
     * Characteristic" on a miss. For example, "0x2A19" yields "Battery Level". "0x2a19", the full
     * UUID of a characteristic stored under a short key, and null (HashMap accepts null keys and
     * returns null) all yield "Unknown Characteristic".
     */
    public static String getCharacteristicName(String uuidString) {
        String name = "Unknown Characteristic";
        CharacteristicParser characteristic = byUuid.get(uuidString);
        // A null result means the key is absent, since no entry stores a null parser.
        if (characteristic != null) {
            // The name comes from the parser object, so it is whatever string was passed when that
            // entry was constructed.
            name = characteristic.name;
        }
        return name;
    }

    /**
     * Runs two lookups in order: first uuid.toString(), which matches only a key spelled exactly
     * as that string, then the short form from BleUuids.toHexString for keys stored as "0x...". If
     * both miss, it returns the shared unknownCharacteristic. A null uuid throws
     * NullPointerException at the toString call, before any lookup.
     */
    public static CharacteristicParser getCharacteristic(UUID uuid) {
        // uuid.toString() gives the standard hyphenated 36-character form of all 128 bits.
        CharacteristicParser characteristic = byUuid.get(uuid.toString());
        if (characteristic == null) {
            // Reached only after the first lookup misses, so a key in full form always takes
            // precedence over a short key for the same UUID.
            characteristic = byUuid.get(BleUuids.toHexString(uuid)); // retry with the short form used by the 16-bit keys
            if (characteristic == null) {
                // Returning the shared fallback rather than null lets callers use the result
                // directly; its name is the empty string.
                return unknownCharacteristic;
            }
        }
        return characteristic;
    }
}
