/*
 * Gson model with a single result text, which ApiError uses as its message.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class ApiErrorResult {

    @SerializedName("result")
    public String result;
}
