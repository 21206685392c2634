/*
 * Handles Polar advertised names: recognising them, extracting the model word, and completing a 6-
 * or 7-hex-digit id with one checksum hex digit. A 6-digit id also gets a fixed "1" before the
 * checksum.
 */
package polar;

public final class PolarUtils {
    public static String toFullId(String id) {
        try {
            int length = id.length();
            if (length != 6) {
                if (length != 7) {
                    return id;
                }
                // Example: ABCDEF1 gives first=1 and digits F,E,D,C,B,A. That makes
                // (1+14+12+10)*3+15+13+11 = 150, and 150 % 16 = 6, so the result is ABCDEF16.
                return id + String.format("%01X", Byte.valueOf(PolarUtils.computeChecksum(Long.parseLong(id, 16), 7)));
            }
            return id + "1" + String.format("%01X", Byte.valueOf(PolarUtils.computeChecksum(Long.parseLong(id, 16), 6)));
        } catch (NumberFormatException e) {
            // Non-hex input returns an empty string, not the input.
            return "";
        }
    }

    /**
     * The sum weights first and digits 2, 4 and 6 by three, adds digits 1, 3 and 5, then takes it
     * mod 16, so the result fits one hex digit. Digits are nibbles taken upward from shift. For
     * length 7, first is the lowest nibble. For 8, it is the second nibble. Any other length uses
     * first=1 and shift 0.
     */
    private static byte computeChecksum(long value, int length) {
        int shift = 4;
        byte first;
        if (length != 7) {
            if (length != 8) {
                shift = 0;
                first = 1;
            } else {
                first = (byte) ((value >> 4) & 15);
                shift = 8;
            }
        } else {
            first = (byte) (value & 15);
        }
        byte digit1 = (byte) ((value >> shift) & 15);
        byte digit2 = (byte) ((value >> (shift + 4)) & 15);
        byte digit3 = (byte) ((value >> (shift + 8)) & 15);
        byte digit4 = (byte) ((value >> (shift + 12)) & 15);
        byte digit5 = (byte) ((value >> (shift + 16)) & 15);
        byte digit6 = (byte) ((value >> (shift + 20)) & 15);
        return (byte) (((first + digit2 + digit4 + digit6) * 3 + digit1 + digit3 + digit5) % 16);
    }

    public static String stripDeviceSuffix(String name) {
        String replaceFirst = name.replaceFirst("Polar ", "");
        // Example: "Polar H10 ABCDEF1" becomes "H10 ABCDEF1" and then "H10". If no space remains,
        // lastIndexOf returns -1 and substring throws.
        return replaceFirst.substring(0, replaceFirst.lastIndexOf(" "));
    }

    public static boolean isPolarName(String name) {
        if (name == null) {
            return false;
        }
        // Needs the "Polar" prefix and at least three space-separated parts, e.g. "Polar H10
        // ABCDEF1".
        return name.startsWith("Polar") && name.split(" ").length > 2;
    }
}
