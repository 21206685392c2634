/*
 * Links each kind of system chat message to a localization key and resolves a key back to its
 * constant.
 */
package chat.message;

import app.util.EmptyUtils;

public enum SystemMessageType {

    INVITED("system.message.invited"),
    JOINED("system.message.joined"),
    LEFT("system.message.left"),
    KICKED("system.message.kicked"),
    GENERAL("system.message"),
    UNKNOWN("system.message.unknown");

    /**
     * Public and final; each constant sets it once in the constructor.
     */
    public final String localization;

    SystemMessageType(String localization) {
        this.localization = localization;
    }

    /**
     * Only INVITED, JOINED, LEFT and KICKED are matched. A string that EmptyUtils.isEmptyString
     * flags, and any other key, returns UNKNOWN. That includes GENERAL's "system.message".
     */
    public static SystemMessageType fromLocalization(String localization) {
        if (EmptyUtils.isEmptyString(localization)) {
            return UNKNOWN;
        }

        if (localization.equals(INVITED.localization)) {
            return INVITED;
        } else if (localization.equals(JOINED.localization)) {
            return JOINED;
        } else if (localization.equals(LEFT.localization)) {
            return LEFT;
        } else if (localization.equals(KICKED.localization)) {
            return KICKED;
        } else {
            return UNKNOWN;
        }
    }
}
