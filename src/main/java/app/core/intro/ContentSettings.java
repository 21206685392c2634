/*
 * Gson-mapped flags in ApplicationSettings.content, one per content area; a missing key leaves its
 * flag false.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class ContentSettings {
    @SerializedName("training")
    public boolean training;
    @SerializedName("nutrition")
    public boolean nutrition;
    @SerializedName("company_fitness")
    public boolean company_fitness;
}
