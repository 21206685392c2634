/*
 * Gson model holding only the description text of an API error reply.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

public class ApiError {
    @SerializedName("error_description")
    public String error_description;
}
