package app.injection;

import android.content.Context;

import core.ads.PopupManager;
import app.feed2.ProfileAdapter;
import app.feed2.ProfileAdapterHelper;
import adapters.StreamAdapter;
import adapters.StreamAdapterBinder;
import api.AuthInterceptor;
import client.AppDataStore;
import app.image.ServiceClient;
import app.contract.AppConfig;
import data.AuthSession;
import data.StatsRepository;
import data.SubscriptionRepository;
import app.core.ui.Language;
import app.core.ui.ThemeManager;
import app.eventbus.EventBus;
import app.feed.CompanyFitnessFragment;
import app.feed.CompanyFitnessFragmentInjector;
import app.gallery.GalleryImageFragment;
import app.gallery.ImageFragmentInjector;
import app.gallery.ImageUploadDialogHelper;
import app.gallery.ImageUploadPoiDialog;
import app.image.ContextHelper;
import images.ImageLoader;
import jobqueue.JobManager;
import app.profile.LockKeyJob;
import app.profile.ProfileDataAccessor;
import navigation.BaseMainActivityInjector;
import app.prefs.AuthDataStore;
import prefs.PreferenceStore;
import app.core.callback.AdsPresenter;
import app.core.callback.JobsPresenter;
import profilefeed.FeedAdapterBinder;
import app.profile.stream.ProfileFeedAdapter;
import app.profile.stream.ProfileFeedAdapterAccessor;
import qrcode.ui.QrCodeFragment;
import qrcode.ui.QrCodeFragmentInjector;
import stream.AdapterBinder;
import photos2.PhotosInjector;
import photos2.UserActivityJob;
import com.google.gson.Gson;
import di.DoubleCheck;
import dagger.internal.Provider;
import de.lorletec.api.job.SubscriptionVerifyJob;
import de.lorletec.api.job.SubscriptionVerifyJobInjector;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.ApiResultInjector;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.jobs.activity.ActivityGetJobInjector;
import de.lorletec.core.jobs.activity.AttendedMediaJob;
import de.lorletec.core.jobs.activity.AttendedMediaJobInjector;
import de.lorletec.core.jobs.advert.AdvertJob;
import de.lorletec.core.jobs.advert.AdvertJobInjector;
import de.lorletec.core.jobs.auth.QrLoginJob;
import de.lorletec.core.jobs.auth.QrLoginJobInjector;
import de.lorletec.core.jobs.conversation.ConversationApiInjector;
import de.lorletec.core.jobs.conversation.ConversationMarkReadJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJobInjector;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJobInjector;
import de.lorletec.core.jobs.exercises.CreateManualWorkoutJob;
import de.lorletec.core.jobs.exercises.ExerciseListInjector;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJobInjector;
import de.lorletec.core.jobs.media.GetAlbumPhotosVideosJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosVideosJobInjector;
import de.lorletec.core.jobs.media.GetAlbumsJob;
import de.lorletec.core.jobs.media.GetAlbumsJobInjector;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetPlaylistsJobInjector;
import de.lorletec.core.jobs.news.SearchPhotoStreamsJob;
import de.lorletec.core.jobs.news.SearchPhotoStreamsJobInjector;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.jobs.playlists.PlaylistsJobInjector;
import de.lorletec.core.jobs.profile.AutoSuggestJob;
import de.lorletec.core.jobs.profile.AutoSuggestJobInjector;
import de.lorletec.core.jobs.profile.BankAccountSyncJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.ProfileApiInjector2;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.profile.ShopProfileJobInjector;
import de.lorletec.core.jobs.profile.SocialProfileJobInjector;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadServiceInjector;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.MainActivityInjector;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.CompleteProfileInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivityInjector;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventActivityInjector;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.ProfileStateInjector;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.MediasActivityInjector;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportActivityInjector;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivityInjector;
import de.lorletec.ui.profile.edit.AccountFragmentInjector;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.profile.edit.ContactDataFragment;
import de.lorletec.ui.profile.edit.MagiclineSyncFragment;
import de.lorletec.ui.profile.edit.ProfileEditInjector;
import de.lorletec.ui.profile.edit.ProfileSettingsFragment;
import de.lorletec.ui.tags.TagsActivityAccessor;
import de.lorletec.ui.tags.TagsSearchNewActivity;

/**
 * Outer holder for the private AppComponentImpl. It declares nothing else, so every injection goes
 * through the nested implementation.
 */
public final class DaggerAppComponent {

    // Fills the dependencies of each injection target from the component's providers.
    private static final class AppComponentImpl implements AppInjector {
        /**
         * Every provider field below must be assigned before any inject method runs. The methods
         * call get() on them with no null check, so a field still null throws NullPointerException
         * at the first injection that uses it.
         */
        private Provider<AuthService> authServiceProvider;
        private Provider<ServiceClient> serviceClientProvider;
        private Provider<NewsApi> newsApiProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ProfileService> profileServiceProvider;
        private Provider<ImageLoader> imageLoaderProvider;
        private Provider<JobsPresenter> jobsPresenterProvider;
        private Provider<AdsPresenter> adsPresenterProvider;
        private Provider<ConversationApi> conversationApiProvider;
        private Provider<ActivityService> activityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<Gson> gsonProvider;
        private Provider<PreferenceStore> preferenceStoreProvider;
        private Provider<Language> languageProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<AuthInterceptor> authInterceptorProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<AuthSession> authSessionProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<ProfileApi> profileApiProvider;
        private Provider<ThemeManager> themeManagerProvider;
        private Provider<AppConfig> appConfigProvider;
        private Provider<StatsRepository> statsRepositoryProvider;
        private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
        private Provider<ShopApi> shopApiProvider;
        private Provider<AdService> adServiceProvider;
        private Provider<PopupManager> popupManagerProvider;
        private Provider<AlbumApi> albumApiProvider;
        private Provider<PhotosService> photosServiceProvider;
        private Provider<JobManager> jobManagerProvider;
        private Provider<ContextHelper> contextHelperProvider;
        private Provider<AuthDataStore> authDataStoreProvider;
        private Provider<AppDataStore> appDataStoreProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Fills a StreamAdapter: the four AdapterBinder fields first, then the
         * StreamAdapter-specific item loader. Like every inject method here, it returns the same
         * instance it was given, so a caller can inject and use the result in one expression.
         */
        private StreamAdapter injectMainFragment(StreamAdapter instance) {
            // Each get() here is a separate call. Whether two injected objects share an instance
            // depends on how the provider was built; this class does no caching of its own.
            AdapterBinder.injectPostSource(instance, imageLoaderProvider.get());
            AdapterBinder.injectPager(instance, jobManagerProvider.get());
            AdapterBinder.injectContentModel(instance, eventBusProvider.get());
            AdapterBinder.injectStreamSource(instance, serviceClientProvider.get());
            StreamAdapterBinder.setItemLoader(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * Profile-edit fragments share the same four leading steps: event bus, job manager,
         * session and user store. This fragment and MagiclineSyncFragment receive only those four.
         * ProfileSettingsFragment and ContactDataFragment add their own fields after them.
         */
        private CommunitySettingsFragment injectEditFragment(CommunitySettingsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Authenticated API jobs follow one order: event bus, then preferences, then auth service,
         * then the job's own service or API. Keep that order when adding a job of this kind so the
         * shared fields are set before the specific ones.
         */
        private ActivityGetJob injectActivityJob(ActivityGetJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            ActivityGetJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private GetPhotomissionEventListJob injectPhotomissionEventListJob2(
                GetPhotomissionEventListJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetPhotomissionEventListJobInjector.injectPhotomissionService(instance, photomissionServiceProvider.get());
            return instance;
        }

        private HomeFragment injectHomeFragment(HomeFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            ProfileStateInjector.injectLanguage(instance, languageProvider.get());
            ProfileStateInjector.injectWebUtils(instance, serviceClientProvider.get());
            ProfileStateInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
            ProfileStateInjector.injectAdsPresenter(instance, adsPresenterProvider.get());
            ProfileStateInjector.injectPopupManager(instance, popupManagerProvider.get());
            ProfileStateInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            ProfileStateInjector.injectAppConfig(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * MainActivity is filled layer by layer: the base activity, error handling, queued events,
         * the base main activity, and finally MainActivity's own fields. Each layer's injector
         * sets only the fields it names.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            // These base-activity dependencies are passed as DoubleCheck.lazy wrappers around the
            // provider itself. get() is not called on appConfigProvider, jobManagerProvider or
            // authServiceProvider at this step.
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            // The job manager is handed over a second time, here resolved right away.
            // jobManagerProvider.get() therefore runs during this injection even though the base
            // activity got a lazy handle. The same pairing appears in every activity that passes
            // through QueuedEventActivityInjector.
            QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            BaseMainActivityInjector.injectSessionHelper(instance, languageProvider.get());
            BaseMainActivityInjector.injectEventBus(instance, contextHelperProvider.get());
            BaseMainActivityInjector.injectUserSession(instance, jobsPresenterProvider.get());
            BaseMainActivityInjector.injectPreferenceStore(instance, popupManagerProvider.get());
            BaseMainActivityInjector.injectToolbarHelper(instance, serviceClientProvider.get());
            // Gson is resolved eagerly here. GalleryImageFragment receives it through a lazy
            // wrapper instead.
            MainActivityInjector.injectGson(instance, gsonProvider.get());
            MainActivityInjector.injectSettings(instance, authDataStoreProvider.get());
            // The app data store is the only MainActivity-specific dependency passed lazily.
            // appDataStoreProvider.get() is not called during this injection.
            MainActivityInjector.injectDataStore(instance, DoubleCheck.lazy(appDataStoreProvider));
            return instance;
        }

        /**
         * Starts with the four shared profile-edit steps, then adds three ProfileEditInjector
         * fields.
         */
        private ProfileSettingsFragment injectEditMainFragment(
                ProfileSettingsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            ProfileEditInjector.injectHelper(instance, jobsPresenterProvider.get());
            ProfileEditInjector.injectEditListener(instance, authDataStoreProvider.get());
            ProfileEditInjector.injectCallback(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Receives only the event bus and the subscription repository. Unlike the authenticated
         * jobs, it gets no preferences and no auth service.
         */
        private SubscriptionVerifyJob injectApiJob(SubscriptionVerifyJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            SubscriptionVerifyJobInjector.injectJobStarter(instance, subscriptionRepositoryProvider.get());
            return instance;
        }

        /**
         * A fragment that runs the two base fragment steps (event bus, job manager) but none of
         * the profile-edit steps, then sets three fields of its own.
         */
        private CompanyFitnessFragment injectCompanyFitnessFragment(CompanyFitnessFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            CompanyFitnessFragmentInjector.injectController(instance, preferenceStoreProvider.get());
            CompanyFitnessFragmentInjector.injectNavigator(instance, appConfigProvider.get());
            CompanyFitnessFragmentInjector.injectTracker(instance, languageProvider.get());
            return instance;
        }

        /**
         * After the three shared authenticated-job steps, this job receives three dependencies of
         * its own: the ad service, the popup manager and the app config.
         */
        private AdvertJob injectAdvertJob(AdvertJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AdvertJobInjector.injectAdService(instance, adServiceProvider.get());
            AdvertJobInjector.injectAdUtils(instance, popupManagerProvider.get());
            AdvertJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private GetPhotomissionsJob injectPhotomissionsJob(GetPhotomissionsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetPhotomissionsJobInjector.injectApi(instance, photomissionApiProvider.get());
            // Settings go in as a lazy wrapper, while the API above is resolved right away.
            // appConfigProvider.get() is not called at this step.
            GetPhotomissionsJobInjector.injectSettings(instance, DoubleCheck.lazy(appConfigProvider));
            return instance;
        }

        private QrLoginJob injectAuthJob(QrLoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            QrLoginJobInjector.injectAuthApi(instance, authApiProvider.get());
            return instance;
        }

        /**
         * Only two fields are set here: the image loader through FeedAdapterBinder and the theme
         * manager through ProfileFeedAdapterAccessor. No event bus or job manager is passed.
         */
        private ProfileFeedAdapter injectProfileFeedAdapter(ProfileFeedAdapter instance) {
            FeedAdapterBinder.injectImageLoader(instance, imageLoaderProvider.get());
            ProfileFeedAdapterAccessor.setTextSizer(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * Runs the base, error-handling and queued-event activity steps, then sets one
         * activity-specific field from the theme manager provider.
         */
        private ProfilesActivity injectProfilesActivity2(ProfilesActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            ProfilesActivityInjector.setProfilesService(instance, themeManagerProvider.get());
            return instance;
        }

        private MagiclineSyncFragment injectMagiclineSyncFragment(MagiclineSyncFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Same base activity layers as ProfilesActivity. It then adds three fields, drawn from the
         * context helper, the image loader and the service client.
         */
        private CompleteProfileActivity injectCompleteProfileActivity2(
                CompleteProfileActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            CompleteProfileInjector.setNavigator(instance, contextHelperProvider.get());
            CompleteProfileInjector.setProfileModel(instance, imageLoaderProvider.get());
            CompleteProfileInjector.setViewModel(instance, serviceClientProvider.get());
            return instance;
        }

        private GetAlbumJob injectMediaJob(GetAlbumJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetAlbumJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        private UserActivityJob injectUserActivityJob(UserActivityJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            PhotosInjector.injectPhotosService(instance, photosServiceProvider.get());
            return instance;
        }

        /**
         * This fragment skips FragmentBinder.bind and gets its job manager through
         * ImageFragmentInjector instead. Gson and app config are passed lazily, so their
         * providers' get() is not called here.
         */
        private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
            ImageFragmentInjector.injectJobs(instance, jobManagerProvider.get());
            ImageFragmentInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
            ImageFragmentInjector.injectEventProvider(
                    instance, DoubleCheck.lazy(appConfigProvider));
            return instance;
        }

        /**
         * Jobs injected through ApiResultInjector get preferences and the auth service but no
         * event bus. This differs from the ApiJobInjector jobs above, which always receive the bus
         * first.
         */
        private CreateManualWorkoutJob injectExercisesJob(CreateManualWorkoutJob instance) {
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ApiResultInjector.injectSettings(instance, authServiceProvider.get());
            ExerciseListInjector.injectApi(instance, newsApiProvider.get());
            ExerciseListInjector.injectHelper(instance, authInterceptorProvider.get());
            return instance;
        }

        /**
         * The profile adapter receives only an image loader.
         */
        private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
            ProfileAdapterHelper.setLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        private ProfileSyncJob injectProfileJob(ProfileSyncJob instance) {
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ApiResultInjector.injectSettings(instance, authServiceProvider.get());
            ProfileApiInjector2.setProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        /**
         * Both this job and BankAccountSyncJob take the profile service, shop API and app config
         * after the two ApiResultInjector steps. They go through different injector classes.
         */
        private CompleteProfileJob injectCompleteProfileJob(CompleteProfileJob instance) {
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ApiResultInjector.injectSettings(instance, authServiceProvider.get());
            ShopProfileJobInjector.setProfileService(instance, profileServiceProvider.get());
            ShopProfileJobInjector.setShopApi(instance, shopApiProvider.get());
            ShopProfileJobInjector.setSettings(
                    instance, appConfigProvider.get());
            return instance;
        }

        private GetAlbumPhotosVideosJob injectGetAlbumPhotosVideosJob(GetAlbumPhotosVideosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetAlbumPhotosVideosJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        private SearchPhotoStreamsJob injectNewsJob2(SearchPhotoStreamsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            SearchPhotoStreamsJobInjector.setNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        /**
         * Although this is a dialog, it is filled through SessionEventActivityInjector, getting
         * the event bus and job manager resolved right away before its own upload helper.
         */
        private ImageUploadPoiDialog injectImageUploadPoiDialog(ImageUploadPoiDialog instance) {
            SessionEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            SessionEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            ImageUploadDialogHelper.setUploadHelper(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * MapActivity skips QueuedEventActivityInjector. Its eager job manager comes from
         * MapActivityInjector instead, after the base activity steps and error handling.
         */
        private MapActivity injectMapActivity(MapActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            MapActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            MapActivityInjector.injectThemeManager(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * QrCodeFragment gets no event bus and none of the shared fragment steps. All four of its
         * fields are set through its own injector.
         */
        private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
            QrCodeFragmentInjector.injectSettings(instance, appConfigProvider.get());
            QrCodeFragmentInjector.injectJobQueue(instance, jobManagerProvider.get());
            QrCodeFragmentInjector.injectThemeHelper(instance, themeManagerProvider.get());
            QrCodeFragmentInjector.injectUserFeatures(instance, preferenceStoreProvider.get());
            return instance;
        }

        /**
         * After the two ApiResultInjector steps, this job receives the auth session and Gson.
         */
        private LockKeyJob injectLockKeyJob(LockKeyJob instance) {
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ApiResultInjector.injectSettings(instance, authServiceProvider.get());
            ProfileDataAccessor.setProfile(instance, authSessionProvider.get());
            ProfileDataAccessor.setGson(instance, gsonProvider.get());
            return instance;
        }

        /**
         * authServiceProvider.get() is called twice for this job: once through ApiResultInjector
         * and again below through SocialProfileJobInjector. The two fields hold the same object
         * only if that provider returns a shared instance.
         */
        private BankAccountSyncJob injectBankAccountSyncJob(BankAccountSyncJob instance) {
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ApiResultInjector.injectSettings(instance, authServiceProvider.get());
            SocialProfileJobInjector.setProfileService(instance, profileServiceProvider.get());
            SocialProfileJobInjector.setShopApi(instance, shopApiProvider.get());
            SocialProfileJobInjector.setSettings(
                    instance, appConfigProvider.get());
            SocialProfileJobInjector.setGson(instance, gsonProvider.get());
            SocialProfileJobInjector.setAuthService(instance, authServiceProvider.get());
            return instance;
        }

        private GetAlbumsJob injectGetAlbumsJob(GetAlbumsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetAlbumsJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        /**
         * The playlists job's API field is filled from the stats repository provider.
         */
        private GetPlaylistsJob injectMusicJob(GetPlaylistsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetPlaylistsJobInjector.setApi(instance, statsRepositoryProvider.get());
            return instance;
        }

        /**
         * The upload service receives only the event bus. No job manager or preferences are passed
         * to it.
         */
        private ImageUploadService injectImageUploadService2(ImageUploadService instance) {
            UploadServiceInjector.setNotifier(instance, eventBusProvider.get());
            return instance;
        }

        private ConversationMarkReadJob injectConversationJob(ConversationMarkReadJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            ConversationApiInjector.setConversationApi(instance, conversationApiProvider.get());
            return instance;
        }

        private AutoSuggestJob injectAutoSuggestJob(AutoSuggestJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AutoSuggestJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * This activity gets only the four base activity fields. It runs no error-handling or
         * queued-event step, and its job-related field comes from createJobFactory below.
         */
        private TagsSearchNewActivity injectTagsSearchActivity2(TagsSearchNewActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            // A new BusManager is built for every call to this method, so each injected activity
            // receives its own instance rather than a shared one.
            TagsActivityAccessor.setJobManager(instance, createJobFactory());
            return instance;
        }

        /**
         * Combines the event bus and job manager into a fresh BusManager. Both providers are
         * called each time, so each BusManager holds whatever those providers return at that
         * moment.
         */
        private BusManager createJobFactory() {
            return new BusManager(eventBusProvider.get(), jobManagerProvider.get());
        }

        /**
         * After the four shared profile-edit steps, the data source is set from the jobs presenter
         * provider.
         */
        private ContactDataFragment injectContactDataFragment(ContactDataFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            AccountFragmentInjector.injectDataSource(instance, jobsPresenterProvider.get());
            return instance;
        }

        private AttendedMediaJob injectAttendedMediaJob(AttendedMediaJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AttendedMediaJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        /**
         * Besides the shared authenticated-job steps, this job takes both the news service and the
         * service client.
         */
        private PlaylistsJob injectPlaylistJob(PlaylistsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            PlaylistsJobInjector.injectNewsService(instance, newsServiceProvider.get());
            PlaylistsJobInjector.injectWebUtils(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Preferences reach this activity twice: lazily nothing, eagerly through
         * BaseActivityInjector, and again through ImportActivityInjector.
         * preferenceStoreProvider.get() runs twice per injection.
         */
        private ImportActivity injectImportActivity2(ImportActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            ImportActivityInjector.injectThemeManager(instance, themeManagerProvider.get());
            ImportActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Like MapActivity, this activity skips QueuedEventActivityInjector and gets an eager job
         * manager plus the theme manager through its own injector.
         */
        private MediasActivity injectMediasActivity(MediasActivity instance) {
            BaseActivityInjector.injectPreferenceStore(
                    instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectAppConfig(
                    instance, DoubleCheck.lazy(appConfigProvider));
            BaseActivityInjector.injectJobManager(
                    instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(
                    instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            MediasActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            MediasActivityInjector.injectThemeManager(instance, themeManagerProvider.get());
            return instance;
        }

    }
}
