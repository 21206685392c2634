/*
 * Turns an API error held by ResultHolder into display text. A few known error codes map to app
 * string resources, and every other code falls back to ErrorMessages.messageFor. getErrorMessage
 * passes the inherited error fields and the alternate-text flag to the static buildErrorMessage,
 * which callers can also use directly.
 */
package errors;

import feedback.ResultHolder;

import android.content.Context;

import de.lorletec.R;

import app.api.response.ErrorMessages;

/**
 * Class that creates error text from error message.
 */
public class ErrorMessage extends ResultHolder<String> {

    /**
     * Public and mutable; it only affects code 4406, choosing between two strings.
     */
    public boolean useAlternateText;

    public ErrorMessage(boolean useAlternateText, String msg) {
        super(msg);
        this.useAlternateText = useAlternateText;
    }

    @Override
    public String getErrorMessage(Context context) {
        // errorRes, errorMessage and detail come from ApiError.
        return buildErrorMessage(context, useAlternateText, errorRes, errorMessage, detail);
    }

    public static String buildErrorMessage(Context context, boolean useAlternateText, int code, String extra, String content2) {
        String errorText = null;
        // Codes 4002 and 4202 each map to one string. 4406 depends on useAlternateText and, when
        // it is set, shares the 4202 text.
        switch (code) {
            case 4002:
                errorText = context.getString(R.string.request_not_possible);
                break;
            case 4202:
                errorText = context.getString(R.string.forgot_password_error_email_not_exists);
                break;
            case 4406:
                if (useAlternateText) {
                    errorText = context.getString(R.string.forgot_password_error_email_not_exists);
                } else {
                    errorText = context.getString(R.string.password_not_changed);
                }
                break;
        }

        // No case matched, so the text comes from ErrorMessages.messageFor with the code and both
        // detail strings.
        if (errorText == null) {
            String message = ErrorMessages.messageFor(context, code, extra, content2, true);
            //the error cannot be handled, we print the error message
            return message;
        }
        return errorText;
    }
}
