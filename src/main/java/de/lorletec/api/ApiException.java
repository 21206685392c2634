/*
 * Unchecked exception that carries an ApiResponse as its error detail; messages are read from that
 * response, not from the Throwable message.
 */
package de.lorletec.api;

import de.lorletec.R;

import app.api.response.ApiResponse;

import android.content.Context;

import androidx.annotation.Nullable;

public class ApiException extends RuntimeException {

    /** extended error if available */
    public ApiResponse<?> error;

    public ApiException(@Nullable String msg) {
        this.error = new ApiResponse<>();
        this.error.message = msg;
    }

    public ApiException(ApiResponse<?> e) {
        this.error = e;
    }

    public ApiException(Exception e) {
        if (e instanceof ApiException) {
            // Wrapping an ApiException shares its error object instead of nesting it, so both
            // report the same message.
            this.error = ((ApiException) e).error;
        } else {
            this.error = new ApiResponse<>();
            this.error.message = e.getMessage();
        }
    }

    public static ApiException createUnknownError() {
        ApiResponse<?> e = new ApiResponse<>();
        e.extraCode = R.string.UNKNOWN_ERROR;
        // Never returns normally: it throws the built exception, whose extraCode points at the
        // UNKNOWN_ERROR string.
        throw new ApiException(e);
    }

    public String resolveMessage(Context ctx) {
        // Prefers the string resource when extraCode is set and a Context is given; otherwise it
        // falls back to the raw message, which may be null.
        if (error.extraCode != 0 && ctx != null) {
            return ctx.getString(error.extraCode);
        }
        return getLocalizedMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return this.error.message;
    }

    @Override
    public String toString() {
        return this.error.toString();
    }
}
