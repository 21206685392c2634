package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

public class WorkoutSource {
    @SerializedName("id")
    public String id;

    @SerializedName("from")
    public String from;

    @SerializedName("app_name")
    public String app_name;

    /**
     * @return <code>true</code> wenn aus Google Fit importiert
     */
    public boolean isGoogleFit() {
        // The literal is on the left, so a null from gives false; the match is exact and
        // case-sensitive.
        return "gfit".equals(from);
    }

    /**
     * @return <code>true</code> wenn aus Runtastic importiert
     */
    public boolean isRuntastic() {
        return "runtastic".equals(from);
    }

    /**
     * @return <code>true</code> wenn aus HealthKit importiert
     */
    public boolean isHealthKit() {
        // Two source values both count as HealthKit.
        return "hkit".equals(from) || "hkitstatistic".equals(from);
    }
}
