/*
 * Carries the category attached to a profile, with a Gson name and Parceler support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineProfileReferences {
    @SerializedName("routine_category")
    public RoutineCategory routine_category;
}
