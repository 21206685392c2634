/*
 * Carries three optional stream settings that Gson maps and Parceler parcels through the generated
 * wrapper.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ShowTargetObject {

    @SerializedName("project_stream")
    public String project_stream;

    @SerializedName("poi_stream")
    public String poi_stream;

    @SerializedName("global_stream")
    public Boolean global_stream;

    /**
     * True only when all three fields are null, so an empty string or false still counts as set.
     */
    public boolean isEmpty() {
        return global_stream == null && poi_stream == null && project_stream == null;
    }
}
