/*
 * Exception whose message joins the localized minimum-size text with the minimum in pixels; for
 * example, min 800 ends in "800px".
 */
package de.lorletec.core.exception;

import android.annotation.SuppressLint;
import android.content.Context;

import de.lorletec.R;

public class PictureSizeException extends Exception {

    @SuppressLint("DefaultLocale")
    public PictureSizeException(Context context, int min) {
        super(String.format("%s %dpx", context.getString(R.string.event_picture_size_min), min));
    }
}
