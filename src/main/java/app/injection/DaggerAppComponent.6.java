package app.injection;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.s_2;

import cache.UserCache;
import cache.UserCache_Factory;

import com.google.gson.Gson;

import di.DoubleCheck;
import di.InstanceFactory;
import dagger.internal.Provider;

import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.ActivateCouponQrWorkerJob_MembersInjector;
import de.lorletec.api.job.base.BaseJob_MembersInjector;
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
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.ActivityService_Factory;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AdService_Factory;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.AuthServiceFitness_Factory;
import de.lorletec.core.api.service.AuthService_Factory;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CategoryService_Factory;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.ConversationService_Factory;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.CourseService_Factory;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.HealthService_Factory;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.MenuService_Factory;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.NewsService_Factory;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.PhotomissionService_Factory;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.PhotosService_Factory;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.PoiService_Factory;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProfileService_Factory;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.ProjectService_Factory;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.api.service.UserService_Factory;
import de.lorletec.core.jobs.ApiJob_MembersInjector;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.ActivityJob_MembersInjector;
import de.lorletec.core.jobs.category.CategoryJob;
import de.lorletec.core.jobs.category.CategoryJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.poi.PoiSearchJob_MembersInjector;
import de.lorletec.core.jobs.profile.HealthDataJob;
import de.lorletec.core.jobs.profile.HealthDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.LoadProfileJob;
import de.lorletec.core.jobs.profile.LoadProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileDetailsJob;
import de.lorletec.core.jobs.profile.ProfileDetailsJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileSettingsJob;
import de.lorletec.core.jobs.profile.ProfileSettingsJob_MembersInjector;
import de.lorletec.core.jobs.profile.SaveProfileJob;
import de.lorletec.core.jobs.profile.SaveProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseDetailActivity_MembersInjector;
import de.lorletec.ui.base.BaseEventActivity_MembersInjector;
import de.lorletec.ui.base.BaseFragment_MembersInjector;
import de.lorletec.ui.base.BaseJobFragment_MembersInjector;
import de.lorletec.ui.base.JobActivity_MembersInjector;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.importData.ImportDataWorker_MembersInjector;
import de.lorletec.ui.messages.BaseMessagesFragment_MembersInjector;
import de.lorletec.ui.messages.ChatFragment;
import de.lorletec.ui.messages.ChatFragment_MembersInjector;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.ConversationAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter_MembersInjector;
import de.lorletec.ui.profile.ProfileMediaAdapter;
import de.lorletec.ui.profile.ProfileMediaAdapter_MembersInjector;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherActivity_MembersInjector;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RateDetailActivity_MembersInjector;

import app.eventbus.EventBus;

import features.FeatureFlags;
import features.FeatureFlags_Factory;
import features.FeatureManager;
import features.FeatureManager_Factory;
import features.FeatureSync;
import features.FeatureSync_Factory;

import formatting.TextFormatter;

import imaging.ImageDownloader;
import imaging.ImageDownloader_Factory;

import jobqueue.JobManager;

import media.AvatarLoader;
import media.AvatarLoader_Factory;

import messaging.MessageRepository;
import messaging.MessageRepository_Factory;

import app.di.ApiModule;
import modules.ApiModule_ProvideActivityApiFactory;
import modules.ApiModule_ProvideAdApiFactory;
import modules.ApiModule_ProvideAlbumApiFactory;
import modules.ApiModule_ProvideApiClientFactory;
import modules.ApiModule_ProvideAuthApiFactory;
import modules.ApiModule_ProvideCategoryApiFactory;
import modules.ApiModule_ProvideClubApiFactory;
import modules.ApiModule_ProvideContentApiFactory;
import modules.ApiModule_ProvideConversationApiFactory;
import modules.ApiModule_ProvideCouponApiFactory;
import modules.ApiModule_ProvideCourseApiFactory;
import modules.ApiModule_ProvideDeviceApiFactory;
import modules.ApiModule_ProvideDeviceManagerFactory;
import modules.ApiModule_ProvideHealthApiFactory;
import modules.ApiModule_ProvideInterceptorFactory;
import modules.ApiModule_ProvideMembershipApiFactory;
import modules.ApiModule_ProvideMenuApiFactory;
import modules.ApiModule_ProvideNewsApiFactory;
import modules.ApiModule_ProvideOkHttpClientFactory;
import modules.ApiModule_ProvidePhotomissionApiFactory;
import modules.ApiModule_ProvidePhotosApiFactory;
import modules.ApiModule_ProvidePoiApiFactory;
import modules.ApiModule_ProvideProfileApiFactory;
import modules.ApiModule_ProvideProjectApiFactory;
import modules.ApiModule_ProvideRefreshTokenApiFactory;
import modules.ApiModule_ProvideShopApiFactory;
import modules.ApiModule_ProvideSportrickApiFactory;
import modules.ApiModule_ProvideTrainingApiFactory;
import modules.ApiModule_ProvideUserApiFactory;
import app.di.AppModule;
import modules.AppModule_ProvideEventBusFactory;
import modules.AppModule_ProvideGsonFactory;
import modules.AppModule_ProvideJobManagerFactory;
import modules.AppModule_ProvideLifecycleTrackerFactory;
import modules.AppModule_ProvideTextFormatterFactory;
import modules.AppModule_ProvideUserManagerFactory;

import network.RequestInterceptor;

import okhttp3.OkHttpClient;

import rest.ApiClient;
import rest.ClubApi;
import rest.ContentApi;
import rest.CouponApi;
import rest.DeviceManager;
import rest.MembershipApi;
import rest.TrainingApi;

import services.ContentManager;
import services.ContentManager_Factory;
import services.DeviceInfo;
import services.DeviceInfo_Factory;
import services.LocationHelper;
import services.LocationHelper_Factory;
import services.LocationJobScheduler;
import services.LocationJobScheduler_Factory;
import services.TextFormattingService;
import services.TextFormattingService_Factory;

import session.MediaHelper;
import session.MediaHelper_Factory;
import session.SessionStore;
import session.SessionStore_Factory;

import sharing.ShareDialog;
import sharing.ShareDialog_MembersInjector;

import storage.AppPreferences;
import storage.AppPreferences_Factory;
import storage.JsonCache;
import storage.JsonCache_Factory;
import storage.LifecycleTracker;

import time.Clock_Factory;

import user.UserManager;

import widgets.ContentView;
import widgets.ContentView_MembersInjector;

/**
 * Dagger component: builds the shared providers and injects members into
 * jobs, activities, fragments, adapters and workers.
 */
public final class DaggerAppComponent {

    /**
     * Holds one provider per binding. Every field is assigned once in initialize() and must not be
     * read before that has run. Providers built with DoubleCheck.provider hand out one shared
     * instance for the life of this component; the rest build a new object on each get().
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<PoiService> poiServiceProvider;
        private Provider<SportrickApi> sportrickApiProvider;
        private Provider<HealthApi> healthApiProvider;
        private Provider<AuthService> authServiceProvider;
        private Provider<ContentManager> contentManagerProvider;
        private Provider<CourseApi> courseApiProvider;
        private Provider<NewsApi> newsApiProvider;
        private Provider<s_2> lifecycleProvider;
        private Provider<LifecycleTracker> lifecycleTrackerProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ProfileService> profileServiceProvider;
        private Provider<ContentApi> contentApiProvider;
        private Provider<ClubApi> clubApiProvider;
        private Provider<CouponApi> couponApiProvider;
        private Provider<ImageDownloader> imageDownloaderProvider;
        private Provider<AvatarLoader> avatarLoaderProvider;
        private Provider<TextFormatter> textFormatterProvider;
        private Provider<TextFormattingService> textFormattingServiceProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<FeatureSync> featureSyncProvider;
        private Provider<ActivityApi> activityApiProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<FeatureManager> featureManagerProvider;
        private Provider<ConversationApi> conversationApiProvider;
        private Provider<LocationHelper> locationHelperProvider;
        private Provider<LocationJobScheduler> locationJobSchedulerProvider;
        private Provider<ActivityService> activityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<ConversationService> conversationServiceProvider;
        private Provider<Gson> gsonProvider;
        private Provider<UserApi> userApiProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<UserService> userServiceProvider;
        private Provider<SessionStore> sessionStoreProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<RequestInterceptor> requestInterceptorProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<CategoryApi> categoryApiProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<CategoryService> categoryServiceProvider;
        private Provider<ProfileApi> profileApiProvider;
        private Provider<MenuApi> menuApiProvider;
        private Provider<MediaHelper> mediaHelperProvider;
        private Provider<MenuService> menuServiceProvider;
        private Provider<UserManager> userManagerProvider;
        private Provider<MembershipApi> membershipApiProvider;
        private Provider<AuthServiceFitness> authServiceFitnessProvider;
        private Provider<TrainingApi> trainingApiProvider;
        private Provider<ShopApi> shopApiProvider;
        private Provider<HealthService> healthServiceProvider;
        private Provider<AdApi> adApiProvider;
        private Provider<ProjectService> projectServiceProvider;
        private Provider<AdService> adServiceProvider;
        private Provider<CourseService> courseServiceProvider;
        private Provider<UserCache> userCacheProvider;
        private Provider<AlbumApi> albumApiProvider;
        private Provider<ProjectApi> projectApiProvider;
        private Provider<PhotosApi> photosApiProvider;
        private Provider<RefreshTokenApi> refreshTokenApiProvider;
        private Provider<PhotosService> photosServiceProvider;
        private Provider<DeviceApi> deviceApiProvider;
        private Provider<DeviceManager> deviceManagerProvider;
        private Provider<JobManager> jobManagerProvider;
        private Provider<MessageRepository> messageRepositoryProvider;
        private Provider<JsonCache> jsonCacheProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<PoiApi> poiApiProvider;
        /**
         * Points at this same instance.
         */
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

        /**
         * Sets base-class members first (BaseJob, then ApiJob), then the LoadProfileJob member.
         * Each get() here returns the component-wide singleton, so the job shares its event bus,
         * preferences and auth service with every other injected object.
         */
        private LoadProfileJob injectLoadProfileJob(LoadProfileJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            // The first get() on authServiceProvider builds AuthService and its twenty
            // dependencies, each memoized. Any ApiJob injected early in the process pays that
            // cost.
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * Injection for activities that extend BaseActivity and BaseEventActivity. Preferences and
         * the event bus are resolved now. The user manager, job manager and auth service are
         * wrapped in Lazy, so their graphs are built on the first Lazy.get(), not when the
         * activity is created.
         */
        private TrainTogetherActivity injectTrainTogetherActivity(TrainTogetherActivity activity) {
            BaseActivity_MembersInjector.injectPreferences(activity, appPreferencesProvider.get());
            // DoubleCheck.lazy caches the value after the first get(). Because the underlying
            // provider is itself memoized, this is the same UserManager instance every other
            // caller receives.
            BaseActivity_MembersInjector.injectUserManager(activity, DoubleCheck.lazy(userManagerProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseEventActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            TrainTogetherActivity_MembersInjector.injectFeatureFlags(activity, featureFlagsProvider.get());
            return activity;
        }

        /**
         * Assigns every provider field. Order is a hard rule here: a factory copies the provider
         * references it is given at the moment create() runs. If a provider is created before a
         * dependency's field is assigned, it captures null and fails only later, on get(). For
         * example, apiClientProvider must be assigned before any ApiModule_Provide*ApiFactory
         * call, and authServiceProvider before profileServiceProvider. Nothing is instantiated
         * here. Objects are built on the first get() of each provider.
         */
        private void initialize(AppModule appModule, ApiModule apiModule, Context context, s_2 lifecycle, Resources resources) {
            // Wraps the supplied Context as-is. Every get() returns this exact object, so it
            // should be an application-scoped context that outlives any single screen.
            contextProvider = InstanceFactory.create(context);
            // Gson is shared by preferences, the API client, caches and jobs, so all of them
            // serialize with the same configuration.
            gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
            // Preferences sit near the root of the graph. Session store, interceptor, user
            // manager, caches, device manager and most jobs depend on them, so they are assigned
            // before all of those.
            appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(contextProvider, gsonProvider));
            sessionStoreProvider = DoubleCheck.provider(SessionStore_Factory.create(appPreferencesProvider));
            // The interceptor reads both preferences and the session store, so both fields are
            // assigned above it.
            requestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideInterceptorFactory.create(apiModule, appPreferencesProvider, sessionStoreProvider));
            // A single memoized OkHttpClient. The image downloader below receives the same
            // provider, so it shares this client.
            okHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModule));
            // Every *Api provider below is created from apiClientProvider and therefore shares one
            // client, interceptor and Gson. This line must stay above all of them.
            apiClientProvider = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(apiModule, contextProvider, requestInterceptorProvider, okHttpClientProvider, gsonProvider));
            authApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, apiClientProvider));
            profileApiProvider = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(apiModule, apiClientProvider));
            mediaHelperProvider = DoubleCheck.provider(MediaHelper_Factory.create(contextProvider, appPreferencesProvider));
            // The user manager depends on the media helper, which is why mediaHelperProvider is
            // assigned just before it.
            userManagerProvider = DoubleCheck.provider(AppModule_ProvideUserManagerFactory.create(appModule, contextProvider, appPreferencesProvider, mediaHelperProvider));
            authServiceFitnessProvider = DoubleCheck.provider(AuthServiceFitness_Factory.create(authApiProvider, profileApiProvider, userManagerProvider, gsonProvider));
            shopApiProvider = DoubleCheck.provider(ApiModule_ProvideShopApiFactory.create(apiModule, apiClientProvider));
            adApiProvider = DoubleCheck.provider(ApiModule_ProvideAdApiFactory.create(apiModule, apiClientProvider));
            adServiceProvider = DoubleCheck.provider(AdService_Factory.create(adApiProvider, userManagerProvider));
            userCacheProvider = DoubleCheck.provider(UserCache_Factory.create(appPreferencesProvider));
            projectApiProvider = DoubleCheck.provider(ApiModule_ProvideProjectApiFactory.create(apiModule, apiClientProvider));
            refreshTokenApiProvider = DoubleCheck.provider(ApiModule_ProvideRefreshTokenApiFactory.create(apiModule, apiClientProvider));
            deviceApiProvider = DoubleCheck.provider(ApiModule_ProvideDeviceApiFactory.create(apiModule, apiClientProvider));
            deviceManagerProvider = DoubleCheck.provider(ApiModule_ProvideDeviceManagerFactory.create(apiModule, deviceApiProvider, appPreferencesProvider));
            jobManagerProvider = DoubleCheck.provider(AppModule_ProvideJobManagerFactory.create(appModule, contextProvider));
            messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(appPreferencesProvider, jobManagerProvider, gsonProvider));
            jsonCacheProvider = DoubleCheck.provider(JsonCache_Factory.create(contextProvider, gsonProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(contextProvider));
            poiApiProvider = DoubleCheck.provider(ApiModule_ProvidePoiApiFactory.create(apiModule, apiClientProvider));
            poiServiceProvider = DoubleCheck.provider(PoiService_Factory.create(poiApiProvider));
            sportrickApiProvider = DoubleCheck.provider(ApiModule_ProvideSportrickApiFactory.create(apiModule, apiClientProvider));
            healthApiProvider = DoubleCheck.provider(ApiModule_ProvideHealthApiFactory.create(apiModule, apiClientProvider));
            // AuthService takes twenty providers. Every one of them must already be assigned at
            // this point, including poiServiceProvider, sportrickApiProvider and
            // healthApiProvider, which are set immediately above for that reason. Moving any of
            // those assignments below this line would hand a null provider to the factory.
            authServiceProvider = DoubleCheck.provider(AuthService_Factory.create(contextProvider, authApiProvider, authServiceFitnessProvider, shopApiProvider, adServiceProvider, userCacheProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceManagerProvider, messageRepositoryProvider, jsonCacheProvider, requestInterceptorProvider, appPreferencesProvider, sessionStoreProvider, deviceInfoProvider, userManagerProvider, poiServiceProvider, sportrickApiProvider, healthApiProvider));
            // Clock_Factory.create() is not wrapped in DoubleCheck. ContentManager is memoized, so
            // it asks for its clock only once, when it is first built.
            contentManagerProvider = DoubleCheck.provider(ContentManager_Factory.create(Clock_Factory.create(), jsonCacheProvider, appPreferencesProvider, userManagerProvider));
            courseApiProvider = DoubleCheck.provider(ApiModule_ProvideCourseApiFactory.create(apiModule, apiClientProvider));
            newsApiProvider = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModule, apiClientProvider));
            // The lifecycle instance is wrapped unchanged, like context and resources. It must be
            // assigned before lifecycleTrackerProvider, which captures it on the next line.
            lifecycleProvider = InstanceFactory.create(lifecycle);
            // Takes the lifecycle, user manager and preferences providers, all of which are
            // assigned above.
            lifecycleTrackerProvider = DoubleCheck.provider(AppModule_ProvideLifecycleTrackerFactory.create(appModule, lifecycleProvider, userManagerProvider, (Xb.a_2) appPreferencesProvider));
            // The event bus has no graph dependencies. It must still be assigned before
            // featureSyncProvider and featureManagerProvider, which capture it.
            eventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(appModule));
            // ProfileService needs authServiceProvider, so this line must stay below the
            // AuthService assignment.
            profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(profileApiProvider, gsonProvider, sportrickApiProvider, poiServiceProvider, projectApiProvider, jsonCacheProvider, appPreferencesProvider, sessionStoreProvider, authServiceProvider));
            contentApiProvider = DoubleCheck.provider(ApiModule_ProvideContentApiFactory.create(apiModule, apiClientProvider));
            clubApiProvider = DoubleCheck.provider(ApiModule_ProvideClubApiFactory.create(apiModule, apiClientProvider));
            couponApiProvider = DoubleCheck.provider(ApiModule_ProvideCouponApiFactory.create(apiModule, apiClientProvider));
            // Reuses okHttpClientProvider rather than building a second client.
            imageDownloaderProvider = DoubleCheck.provider(ImageDownloader_Factory.create(contextProvider, okHttpClientProvider));
            avatarLoaderProvider = DoubleCheck.provider(AvatarLoader_Factory.create(contextProvider));
            textFormatterProvider = DoubleCheck.provider(AppModule_ProvideTextFormatterFactory.create(appModule));
            textFormattingServiceProvider = DoubleCheck.provider(TextFormattingService_Factory.create(textFormatterProvider));
            // Feature flags take no dependencies. One instance is shared by every injected
            // activity.
            featureFlagsProvider = DoubleCheck.provider(FeatureFlags_Factory.create());
            featureSyncProvider = DoubleCheck.provider(FeatureSync_Factory.create(jobManagerProvider, appPreferencesProvider, eventBusProvider));
            activityApiProvider = DoubleCheck.provider(ApiModule_ProvideActivityApiFactory.create(apiModule, apiClientProvider));
            // Resources are wrapped as given and must be assigned before featureManagerProvider,
            // the only provider here that captures them.
            resourcesProvider = InstanceFactory.create(resources);
            featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(jobManagerProvider, appPreferencesProvider, eventBusProvider, resourcesProvider, userCacheProvider, userManagerProvider));
            conversationApiProvider = DoubleCheck.provider(ApiModule_ProvideConversationApiFactory.create(apiModule, apiClientProvider));
            // Not wrapped in DoubleCheck: each get() on this provider creates a new
            // LocationHelper. LocationJobScheduler is memoized, so it requests a helper only once,
            // the first time it is built.
            locationHelperProvider = LocationHelper_Factory.create(contextProvider, appPreferencesProvider);
            locationJobSchedulerProvider = DoubleCheck.provider(LocationJobScheduler_Factory.create(jobManagerProvider, locationHelperProvider));
            activityServiceProvider = DoubleCheck.provider(ActivityService_Factory.create(activityApiProvider));
            conversationServiceProvider = DoubleCheck.provider(ConversationService_Factory.create(conversationApiProvider));
            userApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModule, apiClientProvider));
            userServiceProvider = DoubleCheck.provider(UserService_Factory.create(userApiProvider, appPreferencesProvider, jsonCacheProvider));
            newsServiceProvider = DoubleCheck.provider(NewsService_Factory.create(newsApiProvider));
            photomissionApiProvider = DoubleCheck.provider(ApiModule_ProvidePhotomissionApiFactory.create(apiModule, apiClientProvider));
            photomissionServiceProvider = DoubleCheck.provider(PhotomissionService_Factory.create(photomissionApiProvider));
            categoryApiProvider = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(apiModule, apiClientProvider));
            categoryServiceProvider = DoubleCheck.provider(CategoryService_Factory.create(categoryApiProvider));
            menuApiProvider = DoubleCheck.provider(ApiModule_ProvideMenuApiFactory.create(apiModule, apiClientProvider));
            menuServiceProvider = DoubleCheck.provider(MenuService_Factory.create(menuApiProvider));
            membershipApiProvider = DoubleCheck.provider(ApiModule_ProvideMembershipApiFactory.create(apiModule, apiClientProvider));
            trainingApiProvider = DoubleCheck.provider(ApiModule_ProvideTrainingApiFactory.create(apiModule, apiClientProvider));
            healthServiceProvider = DoubleCheck.provider(HealthService_Factory.create(healthApiProvider));
            projectServiceProvider = DoubleCheck.provider(ProjectService_Factory.create(projectApiProvider));
            courseServiceProvider = DoubleCheck.provider(CourseService_Factory.create(courseApiProvider));
            albumApiProvider = DoubleCheck.provider(ApiModule_ProvideAlbumApiFactory.create(apiModule, apiClientProvider));
            photosApiProvider = DoubleCheck.provider(ApiModule_ProvidePhotosApiFactory.create(apiModule, apiClientProvider));
            photosServiceProvider = DoubleCheck.provider(PhotosService_Factory.create(photosApiProvider));
        }

        /**
         * Adapters only receive singletons. None of these members depend on the adapter's own
         * lifetime.
         */
        private ConversationAdapter injectConversationAdapter(ConversationAdapter adapter) {
            ConversationAdapter_MembersInjector.injectTextFormatter(adapter, textFormatterProvider.get());
            ConversationAdapter_MembersInjector.injectAvatarLoader(adapter, avatarLoaderProvider.get());
            ConversationAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Base job members first, then the four UpdateProfileJob members. The user manager and
         * JSON cache are the same instances the rest of the app sees, so changes the job makes
         * through them are visible elsewhere.
         */
        private UpdateProfileJob injectUpdateProfileJob(UpdateProfileJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            UpdateProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            UpdateProfileJob_MembersInjector.injectProjectApi(job, projectApiProvider.get());
            UpdateProfileJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            UpdateProfileJob_MembersInjector.injectJsonCache(job, jsonCacheProvider.get());
            return job;
        }

        /**
         * PoiService wraps the memoized PoiApi. This job and AuthService share one PoiService
         * instance.
         */
        private PoiSearchJob injectPoiSearchJob(PoiSearchJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiSearchJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            PoiSearchJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            return job;
        }

        /**
         * The dialog receives its members directly, without a base-class injector. All five are
         * shared singletons.
         */
        private ShareDialog injectShareDialog(ShareDialog dialog) {
            ShareDialog_MembersInjector.injectUserManager(dialog, userManagerProvider.get());
            ShareDialog_MembersInjector.injectContentManager(dialog, contentManagerProvider.get());
            ShareDialog_MembersInjector.injectJobManager(dialog, jobManagerProvider.get());
            ShareDialog_MembersInjector.injectEventBus(dialog, eventBusProvider.get());
            ShareDialog_MembersInjector.injectPreferences(dialog, appPreferencesProvider.get());
            return dialog;
        }

        /**
         * Receives only the avatar loader and media helper. Unlike ConversationAdapter, no text
         * formatter is set here.
         */
        private MemberSelectionAdapter injectMemberSelectionAdapter(MemberSelectionAdapter adapter) {
            MemberSelectionAdapter_MembersInjector.injectAvatarLoader(adapter, avatarLoaderProvider.get());
            MemberSelectionAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Receives ActivityApi directly. ActivityService is not injected into this job.
         */
        private ActivityJob injectActivityJob(ActivityJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ActivityJob_MembersInjector.injectActivityApi(job, activityApiProvider.get());
            return job;
        }

        /**
         * Only the media helper is set on this adapter.
         */
        private ProfileMediaAdapter injectProfileMediaAdapter(ProfileMediaAdapter adapter) {
            ProfileMediaAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Gson here is the shared instance, so anything the job serializes matches the format used
         * by preferences and the API client.
         */
        private SaveProfileJob injectSaveProfileJob(SaveProfileJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            SaveProfileJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            SaveProfileJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            // Uses the same Gson that AppPreferences and JsonCache were built with.
            SaveProfileJob_MembersInjector.injectGson(job, gsonProvider.get());
            return job;
        }

        /**
         * Injection runs in hierarchy order: BaseFragment, BaseJobFragment, BaseMessagesFragment.
         * The message repository is the same instance ChatFragment receives, so both fragments
         * read and write one store.
         */
        private ConversationsFragment injectConversationsFragment(ConversationsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectPreferences(fragment, appPreferencesProvider.get());
            BaseMessagesFragment_MembersInjector.injectMessageRepository(fragment, messageRepositoryProvider.get());
            return fragment;
        }

        /**
         * The first call builds ProfileService, and through it AuthService, if neither exists yet.
         */
        private ProfileDetailsJob injectProfileDetailsJob(ProfileDetailsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileDetailsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Receives both the category service and the profile service, so injecting this job builds
         * both graphs if they have not been built yet.
         */
        private CategoryJob injectCategoryJob(CategoryJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            CategoryJob_MembersInjector.injectCategoryService(job, categoryServiceProvider.get());
            CategoryJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Only the activity API, user manager and preferences are set on the worker. No base-class
         * injector runs for it.
         */
        private ImportDataWorker injectImportDataWorker(ImportDataWorker worker) {
            ImportDataWorker_MembersInjector.injectActivityApi(worker, activityApiProvider.get());
            ImportDataWorker_MembersInjector.injectUserManager(worker, userManagerProvider.get());
            ImportDataWorker_MembersInjector.injectPreferences(worker, appPreferencesProvider.get());
            return worker;
        }

        /**
         * The view's content manager is the same instance ShareDialog receives.
         */
        private ContentView injectContentView(ContentView view) {
            ContentView_MembersInjector.injectUserManager(view, userManagerProvider.get());
            ContentView_MembersInjector.injectContentManager(view, contentManagerProvider.get());
            return view;
        }

        /**
         * The job manager reaches this activity twice: as a Lazy through BaseActivity and directly
         * through JobActivity. Both resolve to the one memoized JobManager, so the eager line
         * effectively triggers its creation now.
         */
        private RateDetailActivity injectRateDetailActivity(RateDetailActivity activity) {
            BaseActivity_MembersInjector.injectPreferences(activity, appPreferencesProvider.get());
            BaseActivity_MembersInjector.injectUserManager(activity, DoubleCheck.lazy(userManagerProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseDetailActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            // Resolved eagerly, so creating this activity builds the JobManager even if the Lazy
            // is never touched.
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            RateDetailActivity_MembersInjector.injectMediaHelper(activity, mediaHelperProvider.get());
            return activity;
        }

        /**
         * Base job members first, then the profile API and user manager.
         */
        private ProfileSettingsJob injectProfileSettingsJob(ProfileSettingsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileSettingsJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            ProfileSettingsJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            return job;
        }

        /**
         * Only the coupon API is set on this job. None of the BaseJob or ApiJob members are
         * injected by this method.
         */
        private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJob(ActivateCouponQrWorkerJob job) {
            ActivateCouponQrWorkerJob_MembersInjector.injectCouponApi(job, couponApiProvider.get());
            return job;
        }

        /**
         * Same base injections as ConversationsFragment, plus the media helper. Both fragments
         * share one message repository and one user manager.
         */
        private ChatFragment injectChatFragment(ChatFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectPreferences(fragment, appPreferencesProvider.get());
            BaseMessagesFragment_MembersInjector.injectMessageRepository(fragment, messageRepositoryProvider.get());
            ChatFragment_MembersInjector.injectMediaHelper(fragment, mediaHelperProvider.get());
            return fragment;
        }

        /**
         * HealthService is built from healthApiProvider, the same HealthApi instance AuthService
         * receives.
         */
        private HealthDataJob injectHealthDataJob(HealthDataJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            HealthDataJob_MembersInjector.injectHealthService(job, healthServiceProvider.get());
            return job;
        }
    }
}
