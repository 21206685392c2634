/*
 * Static setters for each dependency of LoadShopSettingsJobNoArg: four API interfaces, the session
 * store, a lazily resolved Language, configuration and a service client. No setter stores
 * anything. Each body only throws, so a caller gets an exception at the first setter it invokes,
 * and the instance is left unchanged.
 */
package de.lorletec.core.jobs.project;

import app.image.ServiceClient;
import app.contract.AppConfig;
import app.core.ui.Language;
import app.prefs.AuthDataStore;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;

import dagger.Lazy;

public final class ProjectCourseJobInjector {

    public static void setCourseApi(LoadShopSettingsJobNoArg instance, CourseApi api) {
        // Throwing a null reference makes the runtime raise a NullPointerException in its place.
        throw null;
    }

    public static void setNewsApi(LoadShopSettingsJobNoArg instance, NewsApi api) {
        throw null;
    }

    public static void setProfileApi(LoadShopSettingsJobNoArg instance, ProfileApi api) {
        throw null;
    }

    public static void setShopApi(LoadShopSettingsJobNoArg instance, ShopApi api) {
        throw null;
    }

    public static void setSessionSource(LoadShopSettingsJobNoArg instance, AuthDataStore sessionSource) {
        throw null;
    }

    /**
     * The provider takes an Lazy wrapper around Language, not a Language value.
     */
    public static void setProvider(LoadShopSettingsJobNoArg instance, Lazy<Language> provider) {
        throw null;
    }

    public static void setSettings(LoadShopSettingsJobNoArg instance, AppConfig settings) {
        throw null;
    }

    public static void setJobSource(LoadShopSettingsJobNoArg instance, ServiceClient jobSource) {
        throw null;
    }
}
