/*
 * Static setters write each dependency straight into a field of LoginJob2, so those fields must
 * stay visible from this package; no setter checks its argument or depends on another having run.
 */
package de.lorletec.core.jobs.auth;

import app.contract.AppConfig;
import app.prefs.AuthDataStore;

import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;

/**
 * Fills LoginJob2's injected fields (the job injects itself through AdapterBinder when it is
 * created, like every CoroutineJob).
 */
public final class LoginJob2Injector {
    public static void injectPoiApi(LoginJob2 instance, PoiApi poiApi) {
        instance.poiApi = poiApi;
    }

    public static void injectProjectApi(LoginJob2 instance, ProjectApi projectApi) {
        instance.projectApi = projectApi;
    }

    /**
     * AuthService goes into authServiceMain while AuthServiceFitness fills authService, so the two
     * must not be swapped when wiring.
     */
    public static void injectAuthServiceMain(LoginJob2 instance, AuthService authService) {
        instance.authServiceMain = authService;
    }

    public static void injectAuthService(LoginJob2 instance, AuthServiceFitness authService) {
        instance.authService = authService;
    }

    public static void injectAuthDataStore(LoginJob2 instance, AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }

    /**
     * Only the dagger Lazy wrapper is stored, so the Gson instance is obtained when the job calls
     * get on it, not here.
     */
    public static void injectGson(LoginJob2 instance, Lazy<Gson> gson) {
        instance.gson = gson;
    }

    public static void injectSettings(LoginJob2 instance, AppConfig settings) {
        instance.settings = settings;
    }

    public static void injectProfileApi(LoginJob2 instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }
}
