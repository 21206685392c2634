package de.lorletec.core.model.poi;

/**
 * The kind of a search result; a personal trainer is shown as a profile.
 */
public enum PoiType {
    profile
}
