/*
 * FavoriteCategoryJob's loadResult uses this api for both adding and deleting, so it must be set
 * first.
 */
package de.lorletec.core.jobs.category;

import de.lorletec.core.api.interfaces.CategoryApi;

/**
 * Fills FavoriteCategoryJob's API field.
 */
public final class FavoriteCategoryJobInjector {
    public static void injectApi(FavoriteCategoryJob target, CategoryApi api) {
        target.api = api;
    }
}
