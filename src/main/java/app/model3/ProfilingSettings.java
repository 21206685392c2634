/*
 * Carries a single has_ai_profiling flag through Gson.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class ProfilingSettings {

    /**
     * Boxed Boolean, so it may be null, and Gson omits null fields by default.
     */
    @SerializedName("has_ai_profiling")
    private final Boolean has_ai_profiling;

    public ProfilingSettings(Boolean has_ai_profiling) {
        this.has_ai_profiling = has_ai_profiling;
    }
}
