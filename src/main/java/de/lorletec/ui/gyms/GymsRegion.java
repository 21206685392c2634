package de.lorletec.ui.gyms;

/**
 * Regions for the gym search.
 */
public enum GymsRegion {
    All,
    ;

    /**
     * Enum fields belong to the single All constant, so any write is seen app-wide.
     */
    public String country;

    public String name;
}
