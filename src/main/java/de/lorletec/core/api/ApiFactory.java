/*
 * Builds the app's Retrofit service interfaces. The constructor resolves the backend base address,
 * letting a stored preference override the one passed in, and hands it with the HTTP client, Gson
 * and auth interceptor to ApiFactory2. Every create method, including the generic create required
 * by AuthSession, delegates to that one ApiFactory2 instance, and getRestAdapter exposes the
 * Retrofit it gives.
 */
package de.lorletec.core.api;

import api.ApiFactory2;
import api.AuthInterceptor;

import remote.AuthSession;
import data.BeaconRecord;
import data.ConfigRepository;
import data.UserRepository;

import android.content.Context;

import com.google.gson.Gson;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.interfaces.UserApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Delegates to {@link ApiFactory2} to create the Retrofit interfaces.
 * Implements {@link AuthSession}.
 */
public class ApiFactory implements AuthSession {

    /**
     * Set once in the constructor; every service it creates shares its base address, client and
     * interceptor.
     */
    private final ApiFactory2 api;

    /**
     * The preference (in the app's "new_prefs" file) that holds the API's base address. Where it
     * is set, it takes the place of the address the caller passes, so a run can point the app at a
     * server of its own.
     */
    public static final String PREF_API_BASE_URL = "API_BASE_URL";

    /**
     * The backend argument is only a fallback; see baseUrl.
     */
    public ApiFactory(Context context, String backend, OkHttpClient client,
                      AuthInterceptor authInterceptor, Gson gson) {

        // The base address is read only here, so changing the preference later doesn't move an
        // existing factory; a new ApiFactory is needed for that.
        api = new ApiFactory2(context, baseUrl(context, backend), client, gson, authInterceptor);
    }

    /**
     * The base address set in the preferences, else the given one.
     */
    public static String baseUrl(Context context, String fallback) {
        // Without a context there are no preferences to read, so the caller's address is used.
        if (context == null) {
            return fallback;
        }
        // getString returns the fallback when the key is absent: with no stored value the passed
        // backend comes back, while a stored one wins.
        return context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE)
                .getString(PREF_API_BASE_URL, fallback);
    }

    @Override
    public <T> T create(Class<T> apiClass) {
        // Generic entry point for AuthSession callers; the typed methods below call the same
        // delegate with a fixed class.
        return api.create(apiClass);
    }

    public ActivityApi createActivityApi() {
        return api.create(ActivityApi.class);
    }

    public AdApi createAdApi() {
        return api.create(AdApi.class);
    }

    public AlbumApi createAlbumApi() {
        return api.create(AlbumApi.class);
    }

    public AuthApi createAuthApi() {
        return api.create(AuthApi.class);
    }

    /**
     * Several methods here create a type whose name differs from the method's. This one creates
     * BeaconRecord, createEventApi creates PhotomissionApi, createLongRunningWorkApi creates
     * ConfigRepository and createMainApi creates UserRepository; go by the return type.
     */
    public BeaconRecord createBeaconsApiApi() {
        return api.create(BeaconRecord.class);
    }

    public CategoryApi createCategoryApi() {
        return api.create(CategoryApi.class);
    }

    public ConversationApi createConversationApi() {
        return api.create(ConversationApi.class);
    }

    public CourseApi createCourseApi() {
        return api.create(CourseApi.class);
    }

    public DeviceApi createDeviceApi() {
        return api.create(DeviceApi.class);
    }

    public PhotomissionApi createEventApi() {
        return api.create(PhotomissionApi.class);
    }

    public HealthApi createHealthCheckApi() {
        return api.create(HealthApi.class);
    }

    public ConfigRepository createLongRunningWorkApi() {
        return api.create(ConfigRepository.class);
    }

    public UserRepository createMainApi() {
        return api.create(UserRepository.class);
    }

    public MenuApi createMenuApi() {
        return api.create(MenuApi.class);
    }

    public NewsApi createNewsApi() {
        return api.create(NewsApi.class);
    }

    public PhotosApi createPhotosApi() {
        return api.create(PhotosApi.class);
    }

    public PoiApi createPoiApi() {
        return api.create(PoiApi.class);
    }

    public ProfileApi createProfileApi() {
        return api.create(ProfileApi.class);
    }

    public ProjectApi createProjectApi() {
        return api.create(ProjectApi.class);
    }

    public RefreshTokenApi createRefreshTokenApi() {
        return api.create(RefreshTokenApi.class);
    }

    public ShopApi createShopApi() {
        return api.create(ShopApi.class);
    }

    public SportrickApi createSportrickApi() {
        return api.create(SportrickApi.class);
    }

    public UserApi createUserApi() {
        return api.create(UserApi.class);
    }

    @Override
    public Retrofit getRestAdapter() {
        // Returns whatever Retrofit the delegate's getApi gives; this class keeps none of its own.
        return api.getApi();
    }

}
