package de.lorletec.api.model;

/**
 * What an auto-suggest entry stands for.
 */
public enum AutoSuggestType {
    profile, poi, tag
}
