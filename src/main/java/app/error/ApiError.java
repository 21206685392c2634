/*
 * Carries an API error result: the reason goes to the superclass, and a non-empty detail also
 * becomes an Exception stored as the throwable.
 */
package app.error;

import app.util.EmptyUtils;

import feedback.ResultHolder;

public class ApiError extends ResultHolder<String> {

    public String detail2;

    public ApiError(String detail, String reason, String value, String detail2) {
        super(reason);
        if (!EmptyUtils.isEmptyString(detail)) {
            this.detail = detail;
            this.throwable = new Exception(detail);
        }
        this.value = value;
        this.detail2 = detail2;
    }

}
