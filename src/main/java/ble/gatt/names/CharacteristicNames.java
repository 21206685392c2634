package ble.gatt.names;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import characteristics.BaseActivityInjector;
import characteristics.Characteristic;
import characteristics.CustomCharacteristic;
import app.fitness.CyclingSpeedCadenceParser;
import characteristics.ExerciseSet;
import app.fitness.FitnessMachineFeatureParser;
import characteristics.IndoorBikeDataCharacteristic;
import app.fitness.PowerParser;
import characteristics.StringCharacteristic;
import app.fitness.UnsignedValueParser;
import uuids.BleUuids;

/**
 * Lookup table from characteristic UUID text to the Characteristic instance used for it. Each UUID
 * maps to one instance, built once at class load, and every lookup returns that same object.
 */
public class CharacteristicNames {
    /**
     * Keys come in two forms: full 128-bit text, or "0x" plus four uppercase hex digits for 16-bit
     * numbers. Matching is exact string comparison, so "0x2a19" does not find Battery Level. The
     * map is written only in the static block below and never changes after class initialisation.
     */
    private final static Map<String, Characteristic> byUuid = new HashMap<>();

    /**
     * One shared fallback is returned for every unmatched UUID. Callers can recognise it by
     * identity, and any state set on it is seen by all of them.
     */
    public final static Characteristic unknownCharacteristic = new Characteristic("");

    static {
        // This is the only full 128-bit key; every other entry uses the short form.
        byUuid.put("BEB5483E-36E1-4688-B7F5-EA07361B26A8", new CustomCharacteristic());

        // From here on, keys are 16-bit numbers in short form. These first entries are built with
        // subclasses chosen for their value type.
        byUuid.put("0x2A19", new UnsignedValueParser("Battery Level"));
        byUuid.put("0x2A5B", new CyclingSpeedCadenceParser("CSC Measurement"));
        byUuid.put("0x2AD2", new IndoorBikeDataCharacteristic("Indoor Bike Data"));
        byUuid.put("0x2A37", new ExerciseSet("Heart Rate Measurement"));
        byUuid.put("0x2A63", new PowerParser("Cycling Power Measurement"));
        // The remaining entries are listed alphabetically by name. Map order has no effect, but
        // keep the list sorted so duplicates stay visible: a second put with the same key silently
        // replaces the first.
        byUuid.put("0x2A7E", new Characteristic("Aerobic Heart Rate Lower Limit"));
        byUuid.put("0x2A84", new Characteristic("Aerobic Heart Rate Upper Limit"));
        byUuid.put("0x2A7F", new Characteristic("Aerobic Threshold"));
        byUuid.put("0x2A80", new Characteristic("Age"));
        byUuid.put("0x2A5A", new Characteristic("Aggregate"));
        byUuid.put("0x2A43", new Characteristic("Alert Category ID"));
        byUuid.put("0x2A42", new Characteristic("Alert Category ID Bit Mask"));
        byUuid.put("0x2A06", new Characteristic("Alert Level"));
        byUuid.put("0x2A44", new Characteristic("Alert Notification Control Point"));
        byUuid.put("0x2A3F", new Characteristic("Alert Status"));
        byUuid.put("0x2AB3", new Characteristic("Altitude"));
        byUuid.put("0x2A81", new Characteristic("Anaerobic Heart Rate Lower Limit"));
        byUuid.put("0x2A82", new Characteristic("Anaerobic Heart Rate Upper Limit"));
        byUuid.put("0x2A83", new Characteristic("Anaerobic Threshold"));
        byUuid.put("0x2A58", new Characteristic("Analog"));
        byUuid.put("0x2A59", new Characteristic("Analog Output"));
        byUuid.put("0x2A73", new Characteristic("Apparent Wind Direction"));
        byUuid.put("0x2A72", new Characteristic("Apparent Wind Speed"));
        byUuid.put("0x2A01", new Characteristic("Appearance"));
        byUuid.put("0x2AA3", new Characteristic("Barometric Pressure Trend"));
        byUuid.put("0x2A1B", new Characteristic("Battery Level State"));
        byUuid.put("0x2A1A", new Characteristic("Battery Power State"));
        byUuid.put("0x2A49", new Characteristic("Blood Pressure Feature"));
        byUuid.put("0x2A35", new Characteristic("Blood Pressure Measurement"));
        byUuid.put("0x2A9B", new Characteristic("Body Composition Feature"));
        byUuid.put("0x2A9C", new Characteristic("Body Composition Measurement"));
        byUuid.put("0x2A38", new Characteristic("Body Sensor Location"));
        byUuid.put("0x2AA4", new Characteristic("Bond Management Control Point"));
        byUuid.put("0x2AA5", new Characteristic("Bond Management Features"));
        byUuid.put("0x2A22", new Characteristic("Boot Keyboard Input Report"));
        byUuid.put("0x2A32", new Characteristic("Boot Keyboard Output Report"));
        byUuid.put("0x2A33", new Characteristic("Boot Mouse Input Report"));
        byUuid.put("0x2AA6", new Characteristic("Central Address Resolution"));
        byUuid.put("0x2AA8", new Characteristic("CGM Feature"));
        byUuid.put("0x2AA7", new Characteristic("CGM Measurement"));
        byUuid.put("0x2AAB", new Characteristic("CGM Session Run Time"));
        byUuid.put("0x2AAA", new Characteristic("CGM Session Start Time"));
        byUuid.put("0x2AAC", new Characteristic("CGM Specific Ops Control Point"));
        byUuid.put("0x2AA9", new Characteristic("CGM Status"));
        byUuid.put("0x2ACE", new Characteristic("Cross Trainer Data"));
        byUuid.put("0x2A5C", new Characteristic("CSC Feature"));
        byUuid.put("0x2A2B", new Characteristic("Current Time"));
        byUuid.put("0x2A66", new Characteristic("Cycling Power Control Point"));
        byUuid.put("0x2A65", new Characteristic("Cycling Power Feature"));
        byUuid.put("0x2A64", new Characteristic("Cycling Power Vector"));
        byUuid.put("0x2A99", new Characteristic("Database Change Increment"));
        byUuid.put("0x2A85", new Characteristic("Date of Birth"));
        byUuid.put("0x2A86", new Characteristic("Date of Threshold Assessment"));
        byUuid.put("0x2A08", new Characteristic("Date Time"));
        byUuid.put("0x2A0A", new Characteristic("Day Date Time"));
        byUuid.put("0x2A09", new Characteristic("Day of Week"));
        byUuid.put("0x2A7D", new Characteristic("Descriptor Value Changed"));
        byUuid.put("0x2A00", new StringCharacteristic("Device Name"));
        byUuid.put("0x2A7B", new Characteristic("Dew Point"));
        byUuid.put("0x2A56", new Characteristic("Digital"));
        byUuid.put("0x2A57", new Characteristic("Digital Output"));
        byUuid.put("0x2A0D", new Characteristic("DST Offset"));
        byUuid.put("0x2A6C", new Characteristic("Elevation"));
        byUuid.put("0x2A87", new StringCharacteristic("Email Address"));
        byUuid.put("0x2A0B", new Characteristic("Exact Time 100"));
        byUuid.put("0x2A0C", new Characteristic("Exact Time 256"));
        byUuid.put("0x2A88", new Characteristic("Fat Burn Heart Rate Lower Limit"));
        byUuid.put("0x2A89", new Characteristic("Fat Burn Heart Rate Upper Limit"));
        byUuid.put("0x2A26", new StringCharacteristic("Firmware Revision String"));
        byUuid.put("0x2A8A", new StringCharacteristic("First Name"));
        byUuid.put("0x2AD9", new Characteristic("Fitness Machine Control Point"));
        byUuid.put("0x2ACC", new FitnessMachineFeatureParser("Fitness Machine Feature"));
        byUuid.put("0x2ADA", new Characteristic("Fitness Machine Status"));
        byUuid.put("0x2A8B", new Characteristic("Five Zone Heart Rate Limits"));
        byUuid.put("0x2AB2", new Characteristic("Floor Number"));
        byUuid.put("0x2A8C", new Characteristic("Gender"));
        byUuid.put("0x2A51", new Characteristic("Glucose Feature"));
        byUuid.put("0x2A18", new Characteristic("Glucose Measurement"));
        byUuid.put("0x2A34", new Characteristic("Glucose Measurement Context"));
        byUuid.put("0x2A74", new Characteristic("Gust Factor"));
        byUuid.put("0x2A27", new StringCharacteristic("Hardware Revision String"));
        byUuid.put("0x2A39", new Characteristic("Heart Rate Control Point"));
        byUuid.put("0x2A8D", new Characteristic("Heart Rate Max"));
        byUuid.put("0x2A7A", new Characteristic("Heat Index"));
        byUuid.put("0x2A8E", new Characteristic("Height"));
        byUuid.put("0x2A4C", new Characteristic("HID Control Point"));
        byUuid.put("0x2A4A", new Characteristic("HID Information"));
        byUuid.put("0x2A8F", new Characteristic("Hip Circumference"));
        byUuid.put("0x2ABA", new Characteristic("HTTP Control Point"));
        byUuid.put("0x2AB9", new StringCharacteristic("HTTP Entity Body"));
        byUuid.put("0x2AB7", new StringCharacteristic("HTTP Headers"));
        byUuid.put("0x2AB8", new Characteristic("HTTP Status Code"));
        byUuid.put("0x2ABB", new Characteristic("HTTPS Security"));
        byUuid.put("0x2A6F", new Characteristic("Humidity"));
        byUuid.put("0x2A2A", new Characteristic("IEEE 11073-20601 Regulatory Certification Data List"));
        byUuid.put("0x2AAD", new Characteristic("Indoor Positioning Configuration"));
        byUuid.put("0x2A36", new Characteristic("Intermediate Cuff Pressure"));
        byUuid.put("0x2A1E", new Characteristic("Intermediate Temperature"));
        byUuid.put("0x2A77", new Characteristic("Irradiance"));
        byUuid.put("0x2AA2", new StringCharacteristic("Language"));
        byUuid.put("0x2A90", new StringCharacteristic("Last Name"));
        byUuid.put("0x2AAE", new Characteristic("Latitude"));
        byUuid.put("0x2A6B", new Characteristic("LN Control Point"));
        byUuid.put("0x2A6A", new Characteristic("LN Feature"));
        byUuid.put("0x2AB1", new Characteristic("Local East Coordinate"));
        byUuid.put("0x2AB0", new Characteristic("Local North Coordinate"));
        byUuid.put("0x2A0F", new Characteristic("Local Time Information"));
        byUuid.put("0x2A67", new Characteristic("Location and Speed Characteristic"));
        byUuid.put("0x2AB5", new StringCharacteristic("Location Name"));
        byUuid.put("0x2AAF", new Characteristic("Longitude"));
        byUuid.put("0x2A2C", new Characteristic("Magnetic Declination"));
        byUuid.put("0x2AA0", new Characteristic("Magnetic Flux Density - 2D"));
        byUuid.put("0x2AA1", new Characteristic("Magnetic Flux Density - 3D"));
        byUuid.put("0x2A29", new StringCharacteristic("Manufacturer Name String"));
        byUuid.put("0x2A91", new Characteristic("Maximum Recommended Heart Rate"));
        byUuid.put("0x2A21", new Characteristic("Measurement Interval"));
        byUuid.put("0x2A24", new StringCharacteristic("Model Number String"));
        byUuid.put("0x2A68", new Characteristic("Navigation"));
        byUuid.put("0x2A3E", new Characteristic("Network Availability"));
        byUuid.put("0x2A46", new Characteristic("New Alert"));
        byUuid.put("0x2AC5", new Characteristic("Object Action Control Point"));
        byUuid.put("0x2AC8", new Characteristic("Object Changed"));
        byUuid.put("0x2AC1", new Characteristic("Object First-Created"));
        byUuid.put("0x2AC3", new Characteristic("Object ID"));
        byUuid.put("0x2AC2", new Characteristic("Object Last-Modified"));
        byUuid.put("0x2AC6", new Characteristic("Object List Control Point"));
        byUuid.put("0x2AC7", new Characteristic("Object List Filter"));
        byUuid.put("0x2ABE", new StringCharacteristic("Object Name"));
        byUuid.put("0x2AC4", new Characteristic("Object Properties"));
        byUuid.put("0x2AC0", new Characteristic("Object Size"));
        byUuid.put("0x2ABF", new Characteristic("Object Type"));
        byUuid.put("0x2ABD", new Characteristic("OTS Feature"));
        byUuid.put("0x2A04", new Characteristic("Peripheral Preferred Connection Parameters"));
        byUuid.put("0x2A02", new Characteristic("Peripheral Privacy Flag"));
        byUuid.put("0x2A5F", new Characteristic("PLX Continuous Measurement Characteristic"));
        byUuid.put("0x2A60", new Characteristic("PLX Features"));
        byUuid.put("0x2A5E", new Characteristic("PLX Spot-Check Measurement"));
        byUuid.put("0x2A50", new Characteristic("PnP ID"));
        byUuid.put("0x2A75", new Characteristic("Pollen Concentration"));
        byUuid.put("0x2A2F", new Characteristic("Position 2D"));
        byUuid.put("0x2A30", new Characteristic("Position 3D"));
        byUuid.put("0x2A69", new Characteristic("Position Quality"));
        byUuid.put("0x2A6D", new Characteristic("Pressure"));
        byUuid.put("0x2A4E", new Characteristic("Protocol Mode"));
        byUuid.put("0x2A62", new Characteristic("Pulse Oximetry Control Point"));
        byUuid.put("0x2A78", new Characteristic("Rainfall"));
        byUuid.put("0x2A03", new Characteristic("Reconnection Address"));
        byUuid.put("0x2A52", new Characteristic("Record Access Control Point"));
        byUuid.put("0x2A14", new Characteristic("Reference Time Information"));
        byUuid.put("0x2A3A", new Characteristic("Removable"));
        byUuid.put("0x2A4D", new Characteristic("Report"));
        byUuid.put("0x2A4B", new Characteristic("Report Map"));
        byUuid.put("0x2AC9", new Characteristic("Resolvable Private Address Only"));
        byUuid.put("0x2A92", new Characteristic("Resting Heart Rate"));
        byUuid.put("0x2A40", new Characteristic("Ringer Control point"));
        byUuid.put("0x2A41", new Characteristic("Ringer Setting"));
        byUuid.put("0x2AD1", new Characteristic("Rower Data"));
        byUuid.put("0x2A54", new Characteristic("RSC Feature"));
        byUuid.put("0x2A53", new Characteristic("RSC Measurement"));
        byUuid.put("0x2A55", new Characteristic("SC Control Point"));
        byUuid.put("0x2A4F", new Characteristic("Scan Interval Window"));
        byUuid.put("0x2A31", new Characteristic("Scan Refresh"));
        byUuid.put("0x2A3C", new Characteristic("Scientific Temperature Celsius"));
        byUuid.put("0x2A10", new Characteristic("Secondary Time Zone"));
        byUuid.put("0x2A5D", new Characteristic("Sensor Location"));
        byUuid.put("0x2A25", new StringCharacteristic("Serial Number String"));
        byUuid.put("0x2A05", new Characteristic("Service Changed"));
        byUuid.put("0x2A3B", new Characteristic("Service Required"));
        byUuid.put("0x2A28", new StringCharacteristic("Software Revision String"));
        byUuid.put("0x2A93", new Characteristic("Sport Type for Aerobic and Anaerobic Thresholds"));
        byUuid.put("0x2AD0", new Characteristic("Stair Climber Data"));
        byUuid.put("0x2ACF", new Characteristic("Step Climber Data"));
        byUuid.put("0x2A3D", new StringCharacteristic("String"));
        byUuid.put("0x2AD7", new Characteristic("Supported Heart Rate Range"));
        byUuid.put("0x2AD5", new Characteristic("Supported Inclination Range"));
        byUuid.put("0x2A47", new Characteristic("Supported New Alert Category"));
        byUuid.put("0x2AD8", new Characteristic("Supported Power Range"));
        // This entry is a BaseActivityInjector rather than a plain Characteristic, and that same
        // instance is returned for every lookup of 0x2AD6.
        byUuid.put("0x2AD6", new BaseActivityInjector("Supported Resistance Level Range"));
        byUuid.put("0x2AD4", new Characteristic("Supported Speed Range"));
        byUuid.put("0x2A48", new Characteristic("Supported Unread Alert Category"));
        byUuid.put("0x2A23", new Characteristic("System ID"));
        byUuid.put("0x2ABC", new Characteristic("TDS Control Point"));
        byUuid.put("0x2A6E", new Characteristic("Temperature"));
        byUuid.put("0x2A1F", new Characteristic("Temperature Celsius"));
        byUuid.put("0x2A20", new Characteristic("Temperature Fahrenheit"));
        byUuid.put("0x2A1C", new Characteristic("Temperature Measurement"));
        byUuid.put("0x2A1D", new Characteristic("Temperature Type"));
        byUuid.put("0x2A94", new Characteristic("Three Zone Heart Rate Limits"));
        byUuid.put("0x2A12", new Characteristic("Time Accuracy"));
        byUuid.put("0x2A15", new Characteristic("Time Broadcast"));
        byUuid.put("0x2A13", new Characteristic("Time Source"));
        byUuid.put("0x2A16", new Characteristic("Time Update Control Point"));
        byUuid.put("0x2A17", new Characteristic("Time Update State"));
        byUuid.put("0x2A11", new Characteristic("Time with DST"));
        byUuid.put("0x2A0E", new Characteristic("Time Zone"));
        byUuid.put("0x2AD3", new Characteristic("Training Status"));
        byUuid.put("0x2ACD", new Characteristic("Treadmill Data"));
        byUuid.put("0x2A71", new Characteristic("True Wind Direction"));
        byUuid.put("0x2A70", new Characteristic("True Wind Speed"));
        byUuid.put("0x2A95", new Characteristic("Two Zone Heart Rate Limit"));
        byUuid.put("0x2A07", new Characteristic("Tx Power Level"));
        byUuid.put("0x2AB4", new Characteristic("Uncertainty"));
        byUuid.put("0x2A45", new Characteristic("Unread Alert Status"));
        byUuid.put("0x2AB6", new StringCharacteristic("URI"));
        byUuid.put("0x2A9F", new Characteristic("User Control Point"));
        byUuid.put("0x2A9A", new Characteristic("User Index"));
        byUuid.put("0x2A76", new Characteristic("UV Index"));
        byUuid.put("0x2A96", new Characteristic("VO2 Max"));
        byUuid.put("0x2A97", new Characteristic("Waist Circumference"));
        byUuid.put("0x2A98", new Characteristic("Weight"));
        byUuid.put("0x2A9D", new Characteristic("Weight Measurement"));
        byUuid.put("0x2A9E", new Characteristic("Weight Scale Feature"));
        byUuid.put("0x2A79", new Characteristic("Wind Chill"));
    }

    /**
     * The given string is matched exactly, with no short-form retry, so it must already be in the
     * table's key form. For example, "0x2A37" gives "Heart Rate Measurement". Any other string,
     * including null, gives "Unknown Characteristic".
     */
    public static String getCharacteristicName(String uuidString) {
        String name = "Unknown Characteristic";
        Characteristic characteristic = byUuid.get(uuidString);
        if (characteristic != null) {
            name = characteristic.name;
        }
        return name;
    }

    /**
     * Tries the full UUID text first, then the short form. It never returns null and falls back to
     * unknownCharacteristic instead. A null uuid throws at toString.
     */
    public static Characteristic getCharacteristic(UUID uuid) {
        Characteristic characteristic = byUuid.get(uuid.toString());
        if (characteristic == null) {
            characteristic = byUuid.get(BleUuids.toShortString(uuid)); // retry with the short form used by the 16-bit keys
            if (characteristic == null) {
                return unknownCharacteristic;
            }
        }
        return characteristic;
    }
}
