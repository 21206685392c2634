package de.lorletec.core.model.media;

/**
 * A profile's avatar as the server returns it after an update: its thumb, or else its url.
 */
public class Avatar {

    public Media thumb;

    public String defaultUrl;
}
