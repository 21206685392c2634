package app.model;

/**
 * A gym as it is shown on the map and handed to the profile (a Poi).
 */
public interface GymMapItem {
}
