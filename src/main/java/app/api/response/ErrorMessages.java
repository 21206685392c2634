/*
 * Turns an API error message and optional numeric code into user-facing text from string
 * resources. messageFor first matches the message against two known texts, then maps the code
 * through resolveMessage, and otherwise returns the message as sent. messageOrDefault is the same
 * lookup with no field. A null message yields the generic error or an empty string, depending on
 * defaultOnNull.
 */
package app.api.response;

import de.lorletec.R;

import android.content.Context;

public class ErrorMessages {

    /**
     * The switch unboxes id; messageFor only calls this with a non-null id. Codes without a case
     * return the API message unchanged. For code 4805 the field decides: a null field returns the
     * message, body_str gets the field error text filled with Comment, and any other field gets
     * the generic error.
     */
    private static String resolveMessage(Context c, Integer id, String field, String message) {
        switch (id) {
            case 4001:
                return c.getString(R.string.errorCode4001);
            case 4002:
                return c.getString(R.string.errorCode4002);
            case 4016:
                return c.getString(R.string.errorCode4016);
            case 4004:
                return c.getString(R.string.errorCode4004);
            case 4406:
                return c.getString(R.string.errorCode4406);
            case 4408:
                return c.getString(R.string.errorCode4408);
            case 4409:
                return c.getString(R.string.errorCode4406);
            case 4410:
                return c.getString(R.string.errorCode4410);
            case 4411:
                return c.getString(R.string.errorCode4411);
            case 4101:
                return c.getString(R.string.errorCode4101);
            case 4102:
                return c.getString(R.string.emailAlreadyExists);
            case 4805:
                if (field == null) {
                    return message;
                }
                if ("body_str".equals(field)) {
                    return c.getString(R.string.fieldError, "Comment");
                }
                return c.getString(R.string.genericError);
            case 500:
                return c.getString(R.string.genericError);
            case 994410:
                return c.getString(R.string.errorCode994410);
            default:
                return message;
        }
    }

    public static String messageOrDefault(Context c, Integer messageId, String message, boolean defaultOnNull) {
        return messageFor(c, messageId, null, message, defaultOnNull);
    }

    /**
     * Text matches win over the code, so a message of Email already exists maps to the same
     * resource as code 4102 whatever id is passed.
     */
    public static String messageFor(Context c, Integer messageId, String field, String message, boolean defaultOnNull) {
        if (message != null) {
            if (message.equalsIgnoreCase(c.getString(R.string.genericErrorText))) {
                return c.getString(R.string.genericError);
            } else if (message.equalsIgnoreCase("Email already exists")) {
                return c.getString(R.string.emailAlreadyExists);
            } else if (messageId != null) {
                return resolveMessage(c, messageId, field, message);
            } else {
                return message;
            }
        } else {
            if (defaultOnNull) {
                return c.getString(R.string.genericError);
            }
            return "";
        }
    }
}
