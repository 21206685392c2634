package de.lorletec.api.model;

/**
 * Where an imported activity of the stream comes from.
 */
public enum StreamItemType {
    import_runtastic, import_gfit, import_hkit
}
