/*
 * Extends ApiResponse with a second payload parsed from the response key.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class LegacyApiResponse<T> extends ApiResponse<T> {

    @SerializedName("response")
    public T response;

}
