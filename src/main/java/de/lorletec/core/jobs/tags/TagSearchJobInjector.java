/*
 * Static setters that assign, on a TagSearchJob, the PoiApi used for the search and the
 * ApiDateFormatter used when building full stream items.
 */
package de.lorletec.core.jobs.tags;

import de.lorletec.core.api.interfaces.PoiApi;

import app.image.ApiDateFormatter;

public final class TagSearchJobInjector {

    public static void setApi(TagSearchJob injectionTarget, PoiApi injectedValue) {
        injectionTarget.api = injectedValue;
    }

    public static void setPrettyTime(TagSearchJob injectionTarget, ApiDateFormatter injectedValue) {
        injectionTarget.prettyTime = injectedValue;
    }
}
