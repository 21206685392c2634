package app.api.response;

import api.LabelRes;

import android.content.Context;

/**
 * Turns API error codes and messages into localized text for display.
 */
public class ErrorMessages {

    /**
     * The switch unboxes id, so callers must pass a non-null code. Unknown codes fall back to the
     * server message.
     */
    private static String resolveMessage(Context c, Integer id, String field, String message) {
        switch (id) {
            case 4001:
                return c.getString(LabelRes.errorCode4001);
            case 4002:
                return c.getString(LabelRes.errorCode4002);
            case 4016:
                return c.getString(LabelRes.errorCode4016);
            case 4004:
                return c.getString(LabelRes.errorCode4004);
            case 4406:
                return c.getString(LabelRes.errorCode4406);
            case 4408:
                return c.getString(LabelRes.errorCode4408);
            case 4409:
                return c.getString(LabelRes.errorCode4406);
            case 4410:
                return c.getString(LabelRes.errorCode4410);
            case 4411:
                return c.getString(LabelRes.errorCode4411);
            case 4101:
                return c.getString(LabelRes.errorCode4101);
            case 4102:
                return c.getString(LabelRes.emailAlreadyExists);
            // With no field the server message is kept, and the body_str field gets a field error
            // named "Comment". Any other field gets the generic text.
            case 4805:
                if (field == null) {
                    return message;
                }
                if ("body_str".equals(field)) {
                    return c.getString(LabelRes.fieldError, "Comment");
                }
                return c.getString(LabelRes.genericError);
            case 500:
                return c.getString(LabelRes.genericError);
            case 994410:
                return c.getString(LabelRes.errorCode994410);
            default:
                return message;
        }
    }

    /**
     * Passes no field, so code 4805 always returns the server message here.
     */
    public static String messageOrDefault(Context c, Integer messageId, String message, boolean defaultOnNull) {
        return messageFor(c, messageId, null, message, defaultOnNull);
    }

    /**
     * Text matches win over the code, and the code is consulted only when a message exists. A null
     * message yields the generic text or "" whatever the code.
     */
    public static String messageFor(Context c, Integer messageId, String field, String message, boolean defaultOnNull) {
        if (message != null) {
            // Compared with the localized string, so this match depends on the device language.
            if (message.equalsIgnoreCase(c.getString(LabelRes.genericErrorText))) {
                return c.getString(LabelRes.genericError);
            } else if (message.equalsIgnoreCase("Email already exists")) {
                return c.getString(LabelRes.emailAlreadyExists);
            } else if (messageId != null) {
                return resolveMessage(c, messageId, field, message);
            } else {
                return message;
            }
        } else {
            // Only the flag decides between the generic text and an empty string.
            if (defaultOnNull) {
                return c.getString(LabelRes.genericError);
            }
            return "";
        }
    }
}
