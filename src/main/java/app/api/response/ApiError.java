/*
 * Models one field-level API error parsed by Gson, and joins the field names of a list of such
 * errors into one string.
 */
package app.api.response;

import app.util.EmptyUtils;
import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

/**
 * Describes a single error for a field
 */
public class ApiError {

    @SerializedName("field")
    public String field;

    @SerializedName("message")
    public String message;

    @SerializedName("code")
    public Integer code;

    @SerializedName("path")
    public String path;

    /**
     * Sets only message, taken from the result text. Field, code and path stay null.
     */
    public ApiError(ApiErrorResult errorResult) {
        this.message = errorResult.result;
    }

    /**
     * Returns an empty string for a null or empty list. A delimiter goes between every pair of
     * entries, even when an entry adds no text, so fields x, null, y with ", " give formatted x,
     * then ", , ", then formatted y.
     */
    public static String joinFields(List<ApiError> errors, String delim) {
        if (EmptyUtils.isEmptyCollection(errors)) {
            return "";
        }

        Iterator<ApiError> it = errors.iterator();
        StringBuilder sb = new StringBuilder();
        // The empty check above means next() has an element on the first pass. Breaking before the
        // append keeps a delimiter off the end.
        while (true) {
            ApiError e = it.next();
            if (e != null && !EmptyUtils.isEmptyString(e.field)) {
                sb.append(StringUtils.formatField(e.field));
            }
            if (!it.hasNext()) {
                break;
            }
            sb.append(delim);
        }

        return sb.toString();
    }
}
