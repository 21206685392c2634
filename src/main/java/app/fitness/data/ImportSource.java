package app.fitness.data;

/**
 * Sources from which data is imported.
 */
public enum ImportSource {
    /**
     * name() returns these identifiers exactly, including the underscores.
     */
    runtastic,

    google_fit,

    import_steps
}
