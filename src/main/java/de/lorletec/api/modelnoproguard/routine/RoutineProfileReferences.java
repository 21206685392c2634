package de.lorletec.api.modelnoproguard.routine;

import B5.c_2;

import org.parceler.Parcel;

/**
 * Holder read by RoutineProfile.getCategory; a null instance there yields a null category.
 */
@Parcel
public class RoutineProfileReferences {
    @c_2("routine_category")
    public RoutineCategory routine_category;
}
