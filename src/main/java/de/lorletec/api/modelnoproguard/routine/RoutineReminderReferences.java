/*
 * Links a reminder to its Routine object, with a Gson name and Parceler support.
 */
package de.lorletec.api.modelnoproguard.routine;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoutineReminderReferences {
    @SerializedName("routine")
    public Routine routine;
}
