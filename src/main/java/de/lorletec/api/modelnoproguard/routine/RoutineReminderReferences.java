package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import org.parceler.Parcel;

/**
 * Holder for the linked Routine, parcelled through its own helper.
 */
@Parcel
public class RoutineReminderReferences {
    @c_2("routine")
    public Routine routine;
}
