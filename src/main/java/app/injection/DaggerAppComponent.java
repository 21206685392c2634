package app.injection;

import app.account.ProfileManager;
import app.account.SessionStorage;
import app.account.UserSession;
import app.config.LocalConfig;
import app.config.RemoteConfig;
import app.content.ContentRepository;
import app.country.CountryProvider;
import app.data.DataSource;
import app.di.ApiModule;
import app.di.AppModule;
import app.eventbus.EventBus;
import app.features.FeatureAccess;
import app.features.FeatureConfig;
import app.features.FeatureFlags;
import app.gyms.GymRepository;
import app.image.ActivityActions;
import app.image.ApiDateFormatter;
import app.helpers.ProjectHelper;
import app.image.ShareTextBuilder;
import app.helpers.StreamHelper;
import app.image.ImageLoader;
import app.jobqueue.JobManager;
import app.jobs.SimpleJob;
import app.network.ApiClient;
import app.prefs.AppPreferences;
import app.repository.AccountRepository;
import app.repository.BeaconRepository;
import app.repository.ConfigRepository;
import app.repository.DeviceRepository;
import app.repository.MusicRepository;
import app.repository.StatsRepository;
import app.repository.SubscriptionRepository;
import app.ui.content.ContentView;
import app.ui.content.ContentView_MembersInjector;
import app.ui.dashboard.DashboardFragment;
import app.ui.dashboard.DashboardFragment_MembersInjector;
import app.widgets.PreferencesWidget;
import app.widgets.PreferencesWidget_MembersInjector;

import di.DoubleCheck;
import di.Preconditions;
import di.Provider;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.s_2;
import de.lorletec.api.job.CalculateVerifyJob;
import de.lorletec.api.job.CalculateVerifyJob_MembersInjector;
import de.lorletec.api.job.base.AuthenticatedJob_MembersInjector;
import de.lorletec.api.job.base.BaseJob_MembersInjector;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.beacons.ui.SearchHrActivity_MembersInjector;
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
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.CoreJob_MembersInjector;
import de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob;
import de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob_MembersInjector;
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob;
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob_MembersInjector;
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob;
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob_MembersInjector;
import de.lorletec.core.jobs.music.GetSongsJob;
import de.lorletec.core.jobs.music.GetSongsJob_MembersInjector;
import de.lorletec.core.jobs.news.GetHomepageGalleriesJob;
import de.lorletec.core.jobs.news.GetHomepageGalleriesJob_MembersInjector;
import de.lorletec.core.jobs.poi.FavoritePoiJob;
import de.lorletec.core.jobs.poi.FavoritePoiJob_MembersInjector;
import de.lorletec.core.jobs.poi.MergedPoisJob;
import de.lorletec.core.jobs.poi.MergedPoisJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.poi.PoiSearchJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob_MembersInjector;
import de.lorletec.core.jobs.privacy.ExportUserDataJob;
import de.lorletec.core.jobs.privacy.ExportUserDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.BodycheckJob_MembersInjector;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileScoresJob;
import de.lorletec.core.jobs.profile.ProfileScoresJob_MembersInjector;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.core.jobs.profile.UserMediasJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.jobs.profile.stream.StreamJob_MembersInjector;
import de.lorletec.core.jobs.project.LoadProjectJob;
import de.lorletec.core.jobs.project.LoadProjectJob_MembersInjector;
import de.lorletec.core.jobs.project.LoadShopSettingsJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJob_MembersInjector;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.jobs.vacations.FutureVacationsJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseFragment_MembersInjector;
import de.lorletec.ui.base.EventBusActivity_MembersInjector;
import de.lorletec.ui.base.JobActivity_MembersInjector;
import de.lorletec.ui.base.JobFragment_MembersInjector;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.GymLocationsFragment_MembersInjector;
import de.lorletec.ui.gyms.GymsBaseFragment_MembersInjector;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.profile.edit.EditProfileBaseFragment_MembersInjector;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment_MembersInjector;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity_MembersInjector;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoActivity_MembersInjector;

import okhttp3.z_2;

public final class DaggerAppComponent {

    /**
     * Returns a new factory on every call. Create must be called on it before anything can be
     * injected.
     */
    public static AppInjector.Factory builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Factory that takes the context, the lifecycle owner and the resources from the caller. The
     * modules are created here without arguments.
     */
    private static final class DaggerAppComponentBuilder implements AppInjector.Factory {
        @Override
        public AppInjector create(Context context, s_2 lifecycleOwner, Resources resources) {
            // The three arguments are checked here so that a null one fails when the component is
            // built, not later during some injection.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(lifecycleOwner);
            Preconditions.checkNotNull(resources);
            // Each create call makes fresh module instances and a new component, so two calls
            // never share this component's provider fields.
            return new AppComponentImpl(new AppModule(), new ApiModule(), context, lifecycleOwner, resources);
        }
    }

    /**
     * Holds one provider per dependency and fills framework-created objects (activities,
     * fragments, views, widgets and jobs) through the generated members injectors. Each inject
     * method changes the object it is given and returns that same object.
     */
    private static final class AppComponentImpl implements AppInjector {
        /**
         * Every provider below is read by the inject methods, so each field must be assigned
         * before any of them runs. A field still null at that point throws a NullPointerException
         * on get(). A plain get() asks the provider at injection time. Whether it returns a shared
         * or a fresh instance depends on how that provider is bound.
         */
        private Provider<PoiService> poiServiceProvider;
        private Provider<SportrickApi> sportrickApiProvider;
        private Provider<HealthApi> healthApiProvider;
        private Provider<AuthService> authServiceProvider;
        private Provider<ProjectHelper> projectHelperProvider;
        private Provider<CourseApi> courseApiProvider;
        private Provider<NewsApi> newsApiProvider;
        private Provider<s_2> lifecycleOwnerProvider;
        private Provider<SessionStorage> sessionStorageProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ProfileService> profileServiceProvider;
        private Provider<ConfigRepository> configRepositoryProvider;
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<DeviceRepository> deviceRepositoryProvider;
        private Provider<DataSource> dataSourceProvider;
        private Provider<ContentRepository> contentRepositoryProvider;
        private Provider<CountryProvider> countryProvider;
        private Provider<StreamHelper> streamHelperProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<FeatureAccess> featureAccessProvider;
        private Provider<ActivityApi> activityApiProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<FeatureConfig> featureConfigProvider;
        private Provider<ConversationApi> conversationApiProvider;
        private Provider<ShareTextBuilder> shareTextBuilderProvider;
        private Provider<ActivityActions> activityActionsProvider;
        private Provider<ActivityService> activityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<ConversationService> conversationServiceProvider;
        private Provider<com.google.gson.e_2> gsonProvider;
        private Provider<UserApi> userApiProvider;
        private Provider<UserSession> userSessionProvider;
        private Provider<UserService> userServiceProvider;
        private Provider<LocalConfig> localConfigProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        private Provider<z_2> httpClientProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<StatsRepository> statsRepositoryProvider;
        private Provider<CategoryApi> categoryApiProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<CategoryService> categoryServiceProvider;
        private Provider<ProfileApi> profileApiProvider;
        private Provider<MenuApi> menuApiProvider;
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<MenuService> menuServiceProvider;
        private Provider<AppPreferences> preferencesProvider;
        private Provider<MusicRepository> musicRepositoryProvider;
        private Provider<AuthServiceFitness> authServiceFitnessProvider;
        private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
        private Provider<ShopApi> shopApiProvider;
        private Provider<HealthService> healthServiceProvider;
        private Provider<AdApi> adApiProvider;
        private Provider<ProjectService> projectServiceProvider;
        private Provider<AdService> adServiceProvider;
        private Provider<CourseService> courseServiceProvider;
        private Provider<GymRepository> gymRepositoryProvider;
        private Provider<AlbumApi> albumApiProvider;
        private Provider<ProjectApi> projectApiProvider;
        private Provider<PhotosApi> photosApiProvider;
        private Provider<RefreshTokenApi> refreshTokenApiProvider;
        private Provider<PhotosService> photosServiceProvider;
        private Provider<DeviceApi> deviceApiProvider;
        private Provider<BeaconRepository> beaconRepositoryProvider;
        private Provider<JobManager> jobManagerProvider;
        private Provider<ImageLoader> imageLoaderProvider;
        private Provider<ProfileManager> profileManagerProvider;
        private Provider<ApiDateFormatter> dateFormatterProvider;
        private Provider<PoiApi> poiApiProvider;
        /**
         * Always refers to this same component instance.
         */
        private final AppComponentImpl component = this;

        /**
         * Injection order is supertype first (BaseActivity, then EventBusActivity, then
         * JobActivity), so a subtype value is written after the base values it may rely on. New
         * calls should keep this order.
         */
        private BodycheckDetailActivity injectBodycheckDetailActivity(BodycheckDetailActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            // Preferences, job manager and auth service go in as lazy wrappers, so each is created
            // only when the activity first calls get() on it, and that wrapper then returns the
            // same instance on every later call. Switching these to a plain get() would create
            // them during injection, before the activity has used them.
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            // The same job manager is injected twice: once eagerly here for the JobActivity field,
            // and once lazily above for the BaseActivity field. The two fields are separate, so
            // removing either call leaves that one unset.
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        /**
         * Job injection order is BaseJob, then CoreJob, then the job's own fields. Every
         * CoreJob-based job here receives the event bus, the user session and the auth service
         * before its own dependencies.
         */
        private ExportUserDataJob injectExportUserDataJob(ExportUserDataJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ExportUserDataJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        private FutureVacationsJob injectFutureVacationsJob(FutureVacationsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            FutureVacationsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private GetSongsJob injectGetSongsJob(GetSongsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GetSongsJob_MembersInjector.injectMusicRepository(job, musicRepositoryProvider.get());
            return job;
        }

        /**
         * Gets only the base job dependencies, with no fields of its own. This is the smallest set
         * a CoreJob-based job receives here.
         */
        private SimpleJob injectSimpleJob(SimpleJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        private PostMediaMessageJob injectPostMediaMessageJob(PostMediaMessageJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PostMediaMessageJob_MembersInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        /**
         * The fragment bases are filled first: the event bus from BaseFragment, then the job
         * manager from JobFragment. After that come the fields DashboardFragment declares itself.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            DashboardFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            DashboardFragment_MembersInjector.injectCountryProvider(fragment, countryProvider.get());
            DashboardFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            DashboardFragment_MembersInjector.injectLocalConfig(fragment, localConfigProvider.get());
            DashboardFragment_MembersInjector.injectRemoteConfig(fragment, remoteConfigProvider.get());
            DashboardFragment_MembersInjector.injectFeatureFlags(fragment, featureFlagsProvider.get());
            return fragment;
        }

        private VacationInvitationJob injectVacationInvitationJob(VacationInvitationJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            VacationInvitationJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * Receives the health API and preferences besides the CoreJob base values.
         */
        private BodycheckJob injectBodycheckJob(BodycheckJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            BodycheckJob_MembersInjector.injectHealthApi(job, healthApiProvider.get());
            // BodycheckJob has its own auth service field next to the one CoreJob sets above. Both
            // are filled from the same provider, so removing either call leaves that field unset.
            BodycheckJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            BodycheckJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private PlaylistStationsLoadJob injectPlaylistStationsLoadJob(PlaylistStationsLoadJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PlaylistStationsLoadJob_MembersInjector.injectDeviceApi(job, deviceApiProvider.get());
            return job;
        }

        private GetHomepageGalleriesJob injectGetHomepageGalleriesJob(GetHomepageGalleriesJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GetHomepageGalleriesJob_MembersInjector.injectNewsService(job, newsServiceProvider.get());
            return job;
        }

        /**
         * The comment loading job shares the profile service and stream helper with StreamJob. It
         * has no job manager.
         */
        private LoadCommentsJob injectLoadCommentsJob(LoadCommentsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadCommentsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            LoadCommentsJob_MembersInjector.injectStreamHelper(job, streamHelperProvider.get());
            return job;
        }

        private ProfileScoresJob injectProfileScoresJob(ProfileScoresJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileScoresJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            ProfileScoresJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private MergedPoisJob injectMergedPoisJob(MergedPoisJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            MergedPoisJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            MergedPoisJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        /**
         * Only the preferences are injected here. No base activity fields are set, so the session,
         * job manager and event bus are left as this method finds them.
         */
        private SearchHrActivity injectSearchHrActivity(SearchHrActivity activity) {
            SearchHrActivity_MembersInjector.injectPreferences(activity, preferencesProvider.get());
            return activity;
        }

        /**
         * Preferences are set before the profile API. Both are job-level fields that come after
         * the CoreJob base.
         */
        private VacationMemberActionJob injectVacationMemberActionJob(VacationMemberActionJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            VacationMemberActionJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            VacationMemberActionJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * The widget gets one dependency and no base class injection.
         */
        private PreferencesWidget injectPreferencesWidget(PreferencesWidget widget) {
            PreferencesWidget_MembersInjector.injectPreferences(widget, preferencesProvider.get());
            return widget;
        }

        private GroupPlaylistJoinJob injectGroupPlaylistJoinJob(GroupPlaylistJoinJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GroupPlaylistJoinJob_MembersInjector.injectDeviceApi(job, deviceApiProvider.get());
            return job;
        }

        private GoogleFitImportedIdsJob injectGoogleFitImportedIdsJob(GoogleFitImportedIdsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GoogleFitImportedIdsJob_MembersInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        /**
         * StreamJob takes the job manager directly. The manager is therefore resolved when the job
         * is injected, not when it runs.
         */
        private StreamJob injectStreamJob(StreamJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            StreamJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            StreamJob_MembersInjector.injectStreamHelper(job, streamHelperProvider.get());
            StreamJob_MembersInjector.injectJobManager(job, jobManagerProvider.get());
            return job;
        }

        /**
         * This job is built on the AuthenticatedJob chain, not BaseJob and CoreJob, so no event
         * bus is injected here. Only the session and auth service come from the base.
         */
        private LoadShopSettingsJob injectLoadShopSettingsJob(LoadShopSettingsJob job) {
            AuthenticatedJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            AuthenticatedJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            // LoadShopSettingsJob has an auth service field of its own, separate from the
            // AuthenticatedJob one set just above. Both are filled from the same provider.
            LoadShopSettingsJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadShopSettingsJob_MembersInjector.injectShopApi(job, shopApiProvider.get());
            LoadShopSettingsJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            LoadShopSettingsJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        /**
         * Also built on AuthenticatedJob with no event bus. Of its nine injected values, only
         * local config is deferred.
         */
        private LoadProjectJob injectLoadProjectJob(LoadProjectJob job) {
            AuthenticatedJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            AuthenticatedJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadProjectJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            LoadProjectJob_MembersInjector.injectProfileManager(job, profileManagerProvider.get());
            LoadProjectJob_MembersInjector.injectProjectHelper(job, projectHelperProvider.get());
            LoadProjectJob_MembersInjector.injectCourseApi(job, courseApiProvider.get());
            LoadProjectJob_MembersInjector.injectShopApi(job, shopApiProvider.get());
            LoadProjectJob_MembersInjector.injectNewsApi(job, newsApiProvider.get());
            LoadProjectJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            // Local config is injected lazily, so it is created only if the job calls get() on it.
            // After that first call the wrapper returns the same instance.
            LoadProjectJob_MembersInjector.injectLocalConfig(job, DoubleCheck.lazy(localConfigProvider));
            return job;
        }

        /**
         * POI search needs both the POI service and the profile service, plus remote config. All
         * three are resolved during injection.
         */
        private PoiSearchJob injectPoiSearchJob(PoiSearchJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiSearchJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            PoiSearchJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            PoiSearchJob_MembersInjector.injectRemoteConfig(job, remoteConfigProvider.get());
            return job;
        }

        /**
         * The view receives only its content repository, resolved at injection time.
         */
        private ContentView injectContentView(ContentView view) {
            ContentView_MembersInjector.injectContentRepository(view, contentRepositoryProvider.get());
            return view;
        }

        /**
         * Same base activity injection as the other activities, with no fields of its own after
         * it. The lazy wrappers defer their three dependencies to first use.
         */
        private CalculateActivity injectCalculateActivity(CalculateActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        /**
         * After the shared activity base, the project helper and profile manager are resolved
         * eagerly. They are created during injection, not on first use.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            EditProfileActivity_MembersInjector.injectProjectHelper(activity, projectHelperProvider.get());
            EditProfileActivity_MembersInjector.injectProfileManager(activity, profileManagerProvider.get());
            return activity;
        }

        private FavoritePoiJob injectFavoritePoiJob(FavoritePoiJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            FavoritePoiJob_MembersInjector.injectPoiApi(job, poiApiProvider.get());
            FavoritePoiJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private UserMediasJob injectUserMediasJob(UserMediasJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            UserMediasJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * GymsBaseFragment fields (repository and session) are set before the GymLocationsFragment
         * fields. The POI API is the only one deferred.
         */
        private GymLocationsFragment injectGymLocationsFragment(GymLocationsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            GymsBaseFragment_MembersInjector.injectGymRepository(fragment, gymRepositoryProvider.get());
            GymsBaseFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            GymLocationsFragment_MembersInjector.injectRemoteConfig(fragment, remoteConfigProvider.get());
            GymLocationsFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            GymLocationsFragment_MembersInjector.injectFeatureAccess(fragment, featureAccessProvider.get());
            // The POI API is wrapped lazily, so the fragment builds it only on first get(). Every
            // other dependency of this fragment is resolved during injection.
            GymLocationsFragment_MembersInjector.injectPoiApi(fragment, DoubleCheck.lazy(poiApiProvider));
            GymLocationsFragment_MembersInjector.injectProjectHelper(fragment, projectHelperProvider.get());
            return fragment;
        }

        /**
         * The EditProfileBaseFragment session and preferences are set before the auth service
         * field that PrivacySettingsFragment declares itself.
         */
        private PrivacySettingsFragment injectPrivacySettingsFragment(PrivacySettingsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            EditProfileBaseFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            EditProfileBaseFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            PrivacySettingsFragment_MembersInjector.injectAuthService(fragment, authServiceProvider.get());
            return fragment;
        }

        private PoiTitleSearchJob injectPoiTitleSearchJob(PoiTitleSearchJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiTitleSearchJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            PoiTitleSearchJob_MembersInjector.injectRemoteConfig(job, remoteConfigProvider.get());
            return job;
        }

        private VideoActivity injectVideoActivity(VideoActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            VideoActivity_MembersInjector.injectRemoteConfig(activity, remoteConfigProvider.get());
            return activity;
        }

        /**
         * This job receives only the BaseJob event bus and its own repository. It gets no user
         * session or auth service, unlike the CoreJob-based jobs above.
         */
        private CalculateVerifyJob injectCalculateVerifyJob(CalculateVerifyJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CalculateVerifyJob_MembersInjector.injectSubscriptionRepository(job, subscriptionRepositoryProvider.get());
            return job;
        }
    }
}
