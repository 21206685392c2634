package de.lorletec.elnoro.model;

/**
 * A sensor notification that carries three-axis samples.
 */
public interface GetXYZ {
    /**
     * The samples, or null when the notification has no body.
     */
    XYZ[] getXYZ();
}
