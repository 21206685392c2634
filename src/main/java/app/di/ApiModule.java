/*
 * Describes how the network layer is built: createSessionConfig and createHttpClient make the
 * AuthInterceptor and OkHttpClient that createRetrofit combines, with a Context and a Gson, into
 * an ApiFactory used as the AuthSession. Apart from createDevicesService, every other create
 * method takes that session and calls its create method with one class, so those objects all come
 * from the session they are given. The provider classes in this package call these methods and
 * pass each result through Preconditions.checkProvidesNotNull.
 */
package app.di;

import android.content.Context;

import app.config.BoolConstants;
import app.core.ui.Language;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import api.AuthInterceptor;
import com.google.gson.Gson;
import remote.AuthSession;
import data.BeaconRecord;
import data.ConfigRepository;
import data.DeviceRepository;
import remote.RestApi;
import data.StatsRepository;
import data.UserRepository;
import de.lorletec.core.api.ApiFactory;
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
import de.lorletec.core.api.service.DevicesService;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class ApiModule {

  /**
   * The module holds no state, so any caching of these objects is left to the session or to
   * whoever calls the module.
   */
  SportrickApi createSportrickApi(AuthSession retrofit) {
    return retrofit.create(SportrickApi.class);
  }

  RestApi createRestApi(AuthSession retrofit) {
    return retrofit.create(RestApi.class);
  }

  UserApi createUserApi(AuthSession retrofit) {
    return retrofit.create(UserApi.class);
  }

  ActivityApi createActivityApi(AuthSession retrofit) {
    return retrofit.create(ActivityApi.class);
  }

  AdApi createAdApi(AuthSession retrofit) {
    return retrofit.create(AdApi.class);
  }

  AlbumApi createAlbumApi(AuthSession retrofit) {
    return retrofit.create(AlbumApi.class);
  }

  /**
   * The base address is fixed here, and a new ApiFactory is constructed on every call, so two
   * calls give two separate session objects.
   */
  AuthSession createRetrofit(Context context, AuthInterceptor authInterceptor, OkHttpClient client,
      Gson gson) {
    return new ApiFactory(context, "https://backend.example", client, authInterceptor, gson);
  }

  AuthApi createAuthApi(AuthSession retrofit) {
    return retrofit.create(AuthApi.class);
  }

  /**
   * The project is read from the preference store each time this runs; the interceptor is given
   * the token, project, AUTH_FLAG and language code as values rather than the store itself.
   */
  AuthInterceptor createSessionConfig(PreferenceStore sp, Language language) {
    String project = sp.getCountryProject();
    // Fall back to the default project when none is stored
    if (EmptyUtils.isEmptyString(project)) {
      project = "prj::PROJECT_ID";
    }
    return new AuthInterceptor(sp.getAuthToken(), project,
        BoolConstants.AUTH_FLAG, language.code);
  }

  /**
   * Return types differ from the method names here and below: createSyncApi yields a BeaconRecord,
   * createBasicApi a ConfigRepository, createExtraApi a UserRepository and createSearchApi a
   * StatsRepository, all made by the session's create method.
   */
  BeaconRecord createSyncApi(AuthSession retrofit) {
    return retrofit.create(BeaconRecord.class);
  }

  CategoryApi createCategoryApi(AuthSession retrofit) {
    return retrofit.create(CategoryApi.class);
  }

  ConversationApi createConversationApi(AuthSession retrofit) {
    return retrofit.create(ConversationApi.class);
  }

  CourseApi createCourseApi(AuthSession retrofit) {
    return retrofit.create(CourseApi.class);
  }

  DeviceApi createDeviceApi(AuthSession retrofit) {
    return retrofit.create(DeviceApi.class);
  }

  /**
   * Unlike its neighbours this takes an already built DeviceApi plus the preference store and
   * wraps them in a DevicesService, returned as a DeviceRepository.
   */
  DeviceRepository createDevicesService(DeviceApi deviceApi, PreferenceStore sp) {
    return new DevicesService(deviceApi, sp);
  }

  PhotomissionApi createPhotomissionApi(AuthSession retrofit) {
    return retrofit.create(PhotomissionApi.class);
  }

  HealthApi createHealthApi(AuthSession retrofit) {
    return retrofit.create(HealthApi.class);
  }

  ConfigRepository createBasicApi(AuthSession retrofit) {
    return retrofit.create(ConfigRepository.class);
  }

  UserRepository createExtraApi(AuthSession retrofit) {
    return retrofit.create(UserRepository.class);
  }

  MenuApi createMenuApi(AuthSession retrofit) {
    return retrofit.create(MenuApi.class);
  }

  StatsRepository createSearchApi(AuthSession retrofit) {
    return retrofit.create(StatsRepository.class);
  }

  NewsApi createNewsApi(AuthSession retrofit) {
    return retrofit.create(NewsApi.class);
  }

  /**
   * All three timeouts are one minute: a connect, read or write that stalls past 60 seconds fails
   * the call; the AuthInterceptor is not added here but reaches ApiFactory through createRetrofit.
   */
  OkHttpClient createHttpClient() {
    return new OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .build();
  }

  PhotosApi createPhotosApi(AuthSession retrofit) {
    return retrofit.create(PhotosApi.class);
  }

  PoiApi createPoiApi(AuthSession retrofit) {
    return retrofit.create(PoiApi.class);
  }

  ProfileApi createProfileApi(AuthSession retrofit) {
    return retrofit.create(ProfileApi.class);
  }

  ProjectApi createProjectApi(AuthSession retrofit) {
    return retrofit.create(ProjectApi.class);
  }

  RefreshTokenApi createRefreshTokenApi(AuthSession retrofit) {
    return retrofit.create(RefreshTokenApi.class);
  }

  ShopApi createShopApi(AuthSession retrofit) {
    return retrofit.create(ShopApi.class);
  }
}
