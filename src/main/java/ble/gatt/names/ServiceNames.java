/*
 * Turns a 16-bit GATT service number into a display name with one lookup in a static SparseArray
 * filled when the class loads. Any number not listed returns "Unknown Service".
 */
package ble.gatt.names;

import android.util.SparseArray;

public class ServiceNames {
    private final static SparseArray<String> services = new SparseArray<>();

    static {
        // Listing order does not matter, because SparseArray keeps its keys sorted and finds them
        // by binary search.
        services.put(0x1816, "Cycling Speed and Cadence");
        services.put(0x1826, "Fitness Machine");
        services.put(0x1818, "Cycling Power");
        // 0x180d here and 0x180D further down are the same int, so the later put replaces this
        // entry with identical text, and the table holds one Heart Rate entry.
        services.put(0x180d, "Heart Rate");
        services.put(0x1800, "Generic Access");
        services.put(0x1811, "Alert Notification Service");
        services.put(0x1815, "Automation IO");
        services.put(0x180F, "Battery Service");
        services.put(0x1810, "Blood Pressure");
        services.put(0x181B, "Body Composition");
        services.put(0x181E, "Bond Management Service");
        services.put(0x181F, "Continuous Glucose Monitoring");
        services.put(0x1805, "Current Time Service");
        services.put(0x180A, "Device Information");
        services.put(0x181A, "Environmental Sensing");
        services.put(0x1801, "Generic Attribute");
        services.put(0x1808, "Glucose");
        services.put(0x1809, "Health Thermometer");
        services.put(0x180D, "Heart Rate");
        services.put(0x1823, "HTTP Proxy");
        services.put(0x1812, "Human Interface Device");
        services.put(0x1802, "Immediate Alert");
        services.put(0x1821, "Indoor Positioning");
        services.put(0x1820, "Internet Protocol Support Service");
        services.put(0x1803, "Link Loss");
        services.put(0x1819, "Location and Navigation");
        services.put(0x1827, "Mesh Provisioning Service");
        services.put(0x1828, "Mesh Proxy Service");
        services.put(0x1807, "Next DST Change Service");
        services.put(0x1825, "Object Transfer Service");
        services.put(0x180E, "Phone Alert Status Service");
        services.put(0x1822, "Pulse Oximeter Service");
        services.put(0x1806, "Reference Time Update Service");
        services.put(0x1814, "Running Speed and Cadence");
        services.put(0x1813, "Scan Parameters");
        services.put(0x1824, "Transport Discovery");
        services.put(0x1804, "Tx Power");
        services.put(0x181C, "User Data");
        services.put(0x181D, "Weight Scale");
    }

    /**
     * The argument must already be the short 16-bit number. 0x180F returns "Battery Service",
     * while 0x1234 or any value needing more than 16 bits returns "Unknown Service".
     */
    public static String getServiceName(int uuid16) {
        String name = services.get(uuid16);
        return name != null ? name : "Unknown Service";
    }
}
