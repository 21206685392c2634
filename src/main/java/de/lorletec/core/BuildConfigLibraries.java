/*
 * Fixed build values: the custom-app flag copied from BoolConstants, the application id, backend
 * base address, default language and an API key.
 */
package de.lorletec.core;

import app.config.BoolConstants;

public class BuildConfigLibraries {
    public static final boolean CUSTOM_APP = BoolConstants.CUSTOM_APP;

    public static final String APPLICATION_ID = "es.example.app";

    public static final String BASE_URL = "https://api.example";

    public static final String DEFAULT_LANGUAGE = "es";

    public static final String KONTAKT_IO_API_KEY = "YOUR_KONTAKT_IO_API_KEY";
}
