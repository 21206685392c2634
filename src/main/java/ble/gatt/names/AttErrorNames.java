/*
 * Turns an integer ATT/GATT status code into display text by looking it up in a static table
 * filled once when the class loads. Only getErrorDescription reads the table, so callers just pass
 * the code. The result is either the bare word for success or a parenthesized suffix with a
 * leading space, which is meant to be appended to other text.
 */
package ble.gatt.names;

import android.util.SparseArray;

public class AttErrorNames {
    /**
     * Keyed by status code. SparseArray keeps its keys sorted, so the put order below, where 0x87
     * comes before 0x80, has no effect on lookup.
     */
    private static SparseArray<String> errors = new SparseArray<>();
    static {
        errors.put(0x01, "Invalid handle");
        errors.put(0x02, "Read not permit");
        errors.put(0x03, "Write not permit");
        errors.put(0x04, "Invalid pdu");
        errors.put(0x05, "Insufficient authentication");
        errors.put(0x06, "Request not supported");
        errors.put(0x07, "Invalid offset");
        errors.put(0x08, "Insufficient authorization");
        errors.put(0x09, "Prepare q full");
        errors.put(0x0a, "Not found");
        errors.put(0x0b, "Not long");
        errors.put(0x0c, "Insufficient key size");
        errors.put(0x0d, "Invalid attr length");
        errors.put(0x0e, "Error unlikely");
        errors.put(0x0f, "Insufficient encryption");
        errors.put(0x10, "Unsupported grp type");
        errors.put(0x11, "Insufficient resource");
        errors.put(0x87, "Illegal parameter");
        errors.put(0x80, "No resources");
        errors.put(0x81, "Internal error");
        errors.put(0x82, "Wrong state");
        errors.put(0x83, "Db full");
        errors.put(0x84, "Busy");
        errors.put(0x85, "Error");
        errors.put(0x86, "Cmd started");
        errors.put(0x88, "Pending");
        errors.put(0x89, "Authentication failed");
        errors.put(0x8a, "More");
        errors.put(0x8b, "Invalid cfg");
        errors.put(0x8c, "Service started");
        errors.put(0x8d, "Encryped no MITM");
        errors.put(0x8e, "Not encrypted");
        errors.put(0x8f, "Congested");
        errors.put(0xfd, "Client Characteristic Configuration Descriptor Improperly Configured");
        errors.put(0xfe, "Procedure already in progress");
        errors.put(0xff, "Attribute value out of range");
    }

    /**
     * Zero returns "Success" with no parentheses. A listed code such as 0x84 returns " (Busy)". An
     * unlisted code, including a negative one, returns its decimal value, so 0x12 gives " (18)".
     */
    public static String getErrorDescription(int error) {
        if (error == 0)
            return "Success";
        String description = errors.get(error);
        if (description == null) {
            return " (" + error + ")";
        }
        return " (" + description + ")";
    }
}
