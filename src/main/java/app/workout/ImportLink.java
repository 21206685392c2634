/*
 * Gson model carrying a single import URL from a JSON reply.
 */
package app.workout;

import com.google.gson.annotations.SerializedName;

public class ImportLink {

    @SerializedName("url")
    public String url;
}
