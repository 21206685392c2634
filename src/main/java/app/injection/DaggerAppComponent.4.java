package app.injection;

import app.adapter.UserActivityAdapter;
import adapter.UserActivityAdapterInjector;

import android.content.Context;

import bridge.WebBridge;
import bridge.WebBridgeInjector;

import com.google.gson.Gson;

import app.contract.AppConfig;

import country.CountryProvider;

import di.DoubleCheck;
import dagger.internal.Provider;

import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJobInjector;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.EventJobInjector;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityListJobInjector;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJobInjector;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.HidePostJobInjector;
import de.lorletec.core.jobs.activity.NotificationsCountJob;
import de.lorletec.core.jobs.activity.NotificationsCountJobInjector;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.activity.NotificationsJobInjector;
import de.lorletec.core.jobs.course.BalanceJob;
import de.lorletec.core.jobs.course.BalanceJobInjector;
import de.lorletec.core.jobs.course.CourseListJob;
import de.lorletec.core.jobs.course.CourseListJobInjector;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJobInjector;
import de.lorletec.core.jobs.news.NewsListJob;
import de.lorletec.core.jobs.news.NewsListJobInjector;
import de.lorletec.core.jobs.offers.OffersJob;
import de.lorletec.core.jobs.offers.OffersJobInjector;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetMembershipJobInjector;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJobInjector;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.profile.ProfileSyncJobInjector;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.core.jobs.profile.SportrickAuthJobInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.EventBusActivityInjector;
import de.lorletec.ui.base.EventBusFragmentInjector;
import de.lorletec.ui.base.JobManagerActivityInjector;
import de.lorletec.ui.base.JobManagerFragmentInjector;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.SingleFragmentActivityNewInjector;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsActivityInjector;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.comments.CommentsAdapterInjector;
import de.lorletec.ui.dialog.MagiclineReferralDialog;
import de.lorletec.ui.dialog.MagiclineReferralDialogInjector;
import de.lorletec.ui.dialog.SportrickSettingsDialog;
import de.lorletec.ui.dialog.SportrickSettingsDialogInjector;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.FoodplanFragmentInjector;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeCommunityFragmentInjector;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlock;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlockInjector;
import de.lorletec.ui.home.blocks.HomeScreenController;
import de.lorletec.ui.home.blocks.HomeScreenControllerInjector;
import de.lorletec.ui.home.blocks.StepsProgressBlock;
import de.lorletec.ui.home.blocks.StepsProgressBlockInjector;
import de.lorletec.ui.home.blocks.TrainingPartnersBlock;
import de.lorletec.ui.home.blocks.TrainingPartnersBlockInjector;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryActivityInjector;
import de.lorletec.ui.magazine.MagazineDetailsInjector;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListActivityInjector;
import de.lorletec.ui.magazine.MagazineListPage;
import de.lorletec.ui.magazine.MagazineListPageInjector;
import de.lorletec.ui.profile.edit.AccountBalanceFragment;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.training.TrainingFragment;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivityInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivityInjector;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.webview.WebViewFragmentInjector;
import de.lorletec.ui.wod.WodsDetailsActivity;

import details.DetailsActivityInjector;

import app.eventbus.EventBus;

import feeds.FeedFragmentInjector;
import app.gyms.schedule.NewsFeedFragment;
import app.gyms.schedule.ProfileActivityFragment;
import app.gyms.schedule.ProfileRatingsFragment;
import app.gyms.schedule.ProfileServicesFragment;
import app.gyms.schedule.ScheduleFragment;

import app.image.ActivityActions;
import app.image.ContextHelper;

import images.ImageLoader;

import jobqueue.JobManager;

import core.ads.PopupManager;

import app.ui.WhatsOnYourMindFragment;
import app.ui.WhatsOnYourMindInjector;

import app.prefs.AuthDataStore;
import prefs.PreferenceStore;

import app.pusher.PusherService;

import app.search.SearchFragment;
import search.SearchFragmentInjector;

import app.core.callback.ValueStore;

import app.stream.LikeStreamAdapter;
import stream.LikeStreamAdapterInjector;
import app.stream.StreamController;
import stream.StreamControllerInjector;

import user.UserRepository;

import app.image.ApiDateFormatter;
import app.core.ui.Language;
import app.image.ShareTextBuilder;
import app.core.ui.ThemeManager;

public final class DaggerAppComponent {

    /**
     * Implements AppInjector by filling each target's fields through the per-class Injector
     * helpers. Every method writes into the object it is given and returns that same reference.
     * Nothing is created or copied, so a caller may inject and use the result in one expression.
     */
    private static final class AppComponentImpl implements AppInjector {
        /**
         * Every inject method dereferences these provider fields without a null check. All of them
         * must be assigned before the first inject call, or that call throws NullPointerException
         * partway through and leaves the target half filled.
         */
        private Provider<SportrickApi> sportrickApi;
        private Provider<AuthService> authService;
        private Provider<ThemeManager> themeManager;
        private Provider<CourseApi> courseApi;
        private Provider<NewsApi> newsApi;
        private Provider<EventBus> eventBus;
        private Provider<ProfileService> profileService;
        private Provider<UserRepository> userRepository;
        private Provider<ImageLoader> imageLoader;
        private Provider<CountryProvider> countryProvider;
        private Provider<Language> language;
        private Provider<ValueStore> valueStore;
        private Provider<ShareTextBuilder> shareTextBuilder;
        private Provider<ActivityService> activityService;
        private Provider<Context> context;
        private Provider<Gson> gson;
        private Provider<PreferenceStore> preferenceStore;
        private Provider<ContextHelper> contextHelper;
        private Provider<NewsService> newsService;
        private Provider<PhotomissionApi> photomissionApi;
        private Provider<ProfileApi> profileApi;
        private Provider<ActivityActions> activityActions;
        private Provider<AppConfig> appConfig;
        private Provider<PopupManager> popupManager;
        private Provider<JobManager> jobManager;
        private Provider<PusherService> pusherService;
        private Provider<AuthDataStore> authDataStore;
        private Provider<ApiDateFormatter> apiDateFormatter;
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

        /**
         * Steps run from the most general type to the most specific: BaseActivityInjector, then
         * EventBusActivityInjector, then WebViewActivityInjector. Fields inherited from a base
         * class are set before the subclass's own fields, so keep new steps in that order.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
            // The preference store is the one base-activity dependency resolved eagerly, with
            // get() called here, unlike the three lazy ones below.
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            // The base activity is handed DoubleCheck.lazy(...) of the provider rather than a
            // value. No get() runs on appConfig, jobManager or authService at injection time, so
            // building those objects does not slow down activity creation.
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            EventBusActivityInjector.injectEventBus(activity, eventBus.get());
            WebViewActivityInjector.injectGson(activity, gson.get());
            WebViewActivityInjector.injectThemeManager(activity, themeManager.get());
            WebViewActivityInjector.injectContextHelper(activity, contextHelper.get());
            // The date formatter is passed lazily even though this activity's other own fields are
            // resolved here. Its provider is not called until the activity asks for the value.
            WebViewActivityInjector.injectApiDateFormatter(activity, DoubleCheck.lazy(apiDateFormatter));
            return activity;
        }

        /**
         * Job manager reaches this activity twice: lazily through the base injector and eagerly
         * through CommentsActivityInjector. These are two separate fields. Whether they end up
         * holding the same instance depends on how the jobManager provider is scoped.
         */
        private CommentsActivity injectCommentsActivity(CommentsActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            EventBusActivityInjector.injectEventBus(activity, eventBus.get());
            // Eager get() here means the job manager is created when the activity is injected,
            // even though the base field above stays deferred.
            CommentsActivityInjector.injectJobManager(activity, jobManager.get());
            CommentsActivityInjector.injectActivityActions(activity, activityActions.get());
            return activity;
        }

        /**
         * Fragment-specific injector only; no base fragment injector runs, so every field this
         * fragment needs must be listed here.
         */
        private HomeCommunityFragment injectHomeCommunityFragment(HomeCommunityFragment fragment) {
            HomeCommunityFragmentInjector.injectAppConfig(fragment, appConfig.get());
            HomeCommunityFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            HomeCommunityFragmentInjector.injectThemeManager(fragment, themeManager.get());
            HomeCommunityFragmentInjector.injectPusherService(fragment, pusherService.get());
            HomeCommunityFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        /**
         * Event-driven authenticated job. Fill order is EventJob (event bus), then
         * AuthenticatedJob (preferences, auth), then the job's own service. The same three-layer
         * pattern is repeated for the other Event/Authenticated jobs below.
         */
        private NewsListJob injectNewsListJob(NewsListJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            // The authenticated layer always gets both the preference store and the auth service.
            // Adding a job of this kind without both calls leaves one of them unset.
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            NewsListJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        /**
         * Profile-edit fragment chain: EventBusFragment, then JobManagerFragment, then
         * BaseProfileEditFragment. AccountBalanceFragment below uses the identical sequence.
         */
        private TrainingFragment injectTrainingFragment(TrainingFragment fragment) {
            EventBusFragmentInjector.injectEventBus(fragment, eventBus.get());
            JobManagerFragmentInjector.injectJobManager(fragment, jobManager.get());
            BaseProfileEditFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            BaseProfileEditFragmentInjector.injectAppConfig(fragment, appConfig.get());
            return fragment;
        }

        private MagazineListActivity injectMagazineListActivity(MagazineListActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            EventBusActivityInjector.injectEventBus(activity, eventBus.get());
            JobManagerActivityInjector.injectJobManager(activity, jobManager.get());
            MagazineListActivityInjector.injectActivityActions(activity, activityActions.get());
            return activity;
        }

        /**
         * Feed fragment wiring. NewsFeedFragment, ProfileActivityFragment, ProfileRatingsFragment,
         * ProfileServicesFragment and ScheduleFragment all receive exactly these five
         * FeedFragmentInjector calls. A new feed dependency has to be added to each of the five
         * methods.
         */
        private NewsFeedFragment injectNewsFeedFragment(NewsFeedFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        /**
         * Only the base-activity fields and activity actions are set. EventBusActivityInjector is
         * not called for this type, so it gets no event bus from this component.
         */
        private SingleFragmentActivityNew injectSingleFragmentActivityNew(SingleFragmentActivityNew sfan) {
            BaseActivityInjector.injectPreferenceStore(sfan, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(sfan, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(sfan, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(sfan, DoubleCheck.lazy(authService));
            SingleFragmentActivityNewInjector.injectActivityActions(sfan, activityActions.get());
            return sfan;
        }

        /**
         * No base injector runs for this fragment. App config and preference store are passed
         * lazily, while theme manager and Gson are resolved immediately.
         */
        private WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
            WebViewFragmentInjector.injectThemeManager(fragment, themeManager.get());
            WebViewFragmentInjector.injectGson(fragment, gson.get());
            WebViewFragmentInjector.injectAppConfig(fragment, DoubleCheck.lazy(appConfig));
            // Lazy here, unlike most other targets, which receive preferenceStore.get(). The store
            // is obtained only when the fragment first reads it.
            WebViewFragmentInjector.injectPreferenceStore(fragment, DoubleCheck.lazy(preferenceStore));
            return fragment;
        }

        /**
         * Adapters get only what they use for binding: preferences, image loading and country
         * lookup. No job manager or event bus is set.
         */
        private CommentsAdapter injectCommentsAdapter(CommentsAdapter adapter) {
            CommentsAdapterInjector.injectPreferenceStore(adapter, preferenceStore.get());
            CommentsAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            CommentsAdapterInjector.injectCountryProvider(adapter, countryProvider.get());
            return adapter;
        }

        /**
         * The activity ends up with two app-config fields, a lazy one from the base injector and
         * an eager one set below. Code in this class can read either.
         */
        private FullScreenPlayerActivity injectFullScreenPlayerActivity(FullScreenPlayerActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            EventBusActivityInjector.injectEventBus(activity, eventBus.get());
            FullScreenPlayerActivityInjector.injectJobManager(activity, jobManager.get());
            FullScreenPlayerActivityInjector.injectShareTextBuilder(activity, shareTextBuilder.get());
            // Eager app config for the player activity. This is resolved at injection time, unlike
            // the base-class copy.
            FullScreenPlayerActivityInjector.injectAppConfig(activity, appConfig.get());
            return activity;
        }

        private GetNewsCitiesJob injectGetNewsCitiesJob(GetNewsCitiesJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            GetNewsCitiesJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private ActivityListJob injectActivityListJob(ActivityListJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            ActivityListJobInjector.injectActivityService(job, activityService.get());
            return job;
        }

        /**
         * Page object, not an activity. It receives a job helper built by apiJobHelper() instead
         * of a job manager.
         */
        private MagazineListPage injectMagazineListPage(MagazineListPage page) {
            MagazineListPageInjector.injectAppConfig(page, appConfig.get());
            MagazineListPageInjector.injectContextHelper(page, contextHelper.get());
            // apiJobHelper() is called anew for every injection. Its result is not kept on this
            // component, so each page gets whatever that call returns at that moment.
            MagazineListPageInjector.injectJobHelper(page, apiJobHelper());
            return page;
        }

        private ProfileActivityFragment injectProfileActivityFragment(ProfileActivityFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        /**
         * No EventJob or AuthenticatedJob layer: this job gets only a user repository and a lazy
         * Gson. It carries no auth service or preference store from here.
         */
        private SolariumQrWorkerJob injectSolariumQrWorkerJob(SolariumQrWorkerJob job) {
            SolariumQrWorkerJobInjector.injectUserRepository(job, userRepository.get());
            // Gson is deferred for this job, so serialisation setup happens on first use inside
            // the job rather than at injection.
            SolariumQrWorkerJobInjector.injectGson(job, DoubleCheck.lazy(gson));
            return job;
        }

        private WhatsOnYourMindFragment injectWhatsOnYourMindFragment(WhatsOnYourMindFragment fragment) {
            WhatsOnYourMindInjector.injectJobManager(fragment, jobManager.get());
            WhatsOnYourMindInjector.injectPreferenceStore(fragment, preferenceStore.get());
            WhatsOnYourMindInjector.injectEventBus(fragment, eventBus.get());
            WhatsOnYourMindInjector.injectActivityActions(fragment, activityActions.get());
            WhatsOnYourMindInjector.injectAppConfig(fragment, appConfig.get());
            WhatsOnYourMindInjector.injectImageLoader(fragment, imageLoader.get());
            return fragment;
        }

        /**
         * Adapter wiring: country provider and image loader only, both resolved at injection time.
         */
        private UserActivityAdapter injectUserActivityAdapter(UserActivityAdapter adapter) {
            UserActivityAdapterInjector.injectCountryProvider(adapter, countryProvider.get());
            UserActivityAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            return adapter;
        }

        /**
         * Gallery activity: base fields, event bus, then its own eager job manager, popup manager,
         * app config and image loader. Job manager and app config are each set both lazily and
         * eagerly.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            EventBusActivityInjector.injectEventBus(activity, eventBus.get());
            GalleryActivityInjector.injectJobManager(activity, jobManager.get());
            GalleryActivityInjector.injectPopupManager(activity, popupManager.get());
            GalleryActivityInjector.injectAppConfig(activity, appConfig.get());
            GalleryActivityInjector.injectImageLoader(activity, imageLoader.get());
            return activity;
        }

        private NotificationsCountJob injectNotificationsCountJob(NotificationsCountJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            NotificationsCountJobInjector.injectProfileService(job, profileService.get());
            NotificationsCountJobInjector.injectAppConfig(job, appConfig.get());
            return job;
        }

        /**
         * Home block that depends only on the job helper. StepsProgressBlock,
         * TrainingPartnersBlock and HomeScreenController follow the same single-call pattern.
         */
        private ExercisesHistoryBlock injectExercisesHistoryBlock(ExercisesHistoryBlock block) {
            ExercisesHistoryBlockInjector.injectJobHelper(block, apiJobHelper());
            return block;
        }

        private AccountBalanceFragment injectAccountBalanceFragment(AccountBalanceFragment fragment) {
            EventBusFragmentInjector.injectEventBus(fragment, eventBus.get());
            JobManagerFragmentInjector.injectJobManager(fragment, jobManager.get());
            BaseProfileEditFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            BaseProfileEditFragmentInjector.injectAppConfig(fragment, appConfig.get());
            return fragment;
        }

        private ProfileRatingsFragment injectProfileRatingsFragment(ProfileRatingsFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        /**
         * ApiJob-based job. Only preferences and auth service come from the shared layer, and no
         * event bus is injected, unlike the EventJob/AuthenticatedJob jobs above.
         */
        private ProfileSyncJob injectProfileSyncJob(ProfileSyncJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            ProfileSyncJobInjector.injectProfileService(job, profileService.get());
            ProfileSyncJobInjector.injectProfileApi(job, profileApi.get());
            // Gson is lazy for this job, while HidePostJob below receives gson.get() eagerly.
            ProfileSyncJobInjector.injectGson(job, DoubleCheck.lazy(gson));
            return job;
        }

        /**
         * Details activity without an event bus. After the base fields it gets the job helper from
         * DetailsActivityInjector and the country provider from MagazineDetailsInjector.
         */
        private WodsDetailsActivity injectWodsDetailsActivity(WodsDetailsActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            DetailsActivityInjector.injectJobHelper(activity, apiJobHelper());
            MagazineDetailsInjector.injectCountryProvider(activity, countryProvider.get());
            return activity;
        }

        /**
         * Controller with no base injector. All six dependencies, including the value store, are
         * resolved at injection time.
         */
        private StreamController injectStreamController(StreamController controller) {
            StreamControllerInjector.injectLanguage(controller, language.get());
            StreamControllerInjector.injectJobManager(controller, jobManager.get());
            StreamControllerInjector.injectEventBus(controller, eventBus.get());
            StreamControllerInjector.injectPreferenceStore(controller, preferenceStore.get());
            StreamControllerInjector.injectAppConfig(controller, appConfig.get());
            StreamControllerInjector.injectValueStore(controller, valueStore.get());
            return controller;
        }

        /**
         * ApiJob-based course job: shared preferences and auth service first, then the course API
         * and app config.
         */
        private CourseListJob injectCourseListJob(CourseListJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            CourseListJobInjector.injectCourseApi(job, courseApi.get());
            CourseListJobInjector.injectAppConfig(job, appConfig.get());
            return job;
        }

        private HidePostJob injectHidePostJob(HidePostJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            HidePostJobInjector.injectProfileService(job, profileService.get());
            HidePostJobInjector.injectGson(job, gson.get());
            return job;
        }

        private StepsProgressBlock injectStepsProgressBlock(StepsProgressBlock block) {
            StepsProgressBlockInjector.injectJobHelper(block, apiJobHelper());
            return block;
        }

        private BalanceJob injectBalanceJob(BalanceJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            BalanceJobInjector.injectProfileApi(job, profileApi.get());
            BalanceJobInjector.injectAppConfig(job, appConfig.get());
            return job;
        }

        private ProfileServicesFragment injectProfileServicesFragment(ProfileServicesFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        private SportrickAuthJob injectSportrickAuthJob(SportrickAuthJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            SportrickAuthJobInjector.injectSportrickApi(job, sportrickApi.get());
            SportrickAuthJobInjector.injectAppConfig(job, appConfig.get());
            SportrickAuthJobInjector.injectAuthDataStore(job, authDataStore.get());
            return job;
        }

        /**
         * Only the four base-activity fields are set; this activity receives nothing type-specific
         * here.
         */
        private YouTubeActivity injectYouTubeActivity(YouTubeActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            return activity;
        }

        /**
         * Adapter that, unlike the other adapters here, also gets a job manager and event bus, in
         * addition to image loading and theming.
         */
        private LikeStreamAdapter injectLikeStreamAdapter(LikeStreamAdapter adapter) {
            LikeStreamAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            LikeStreamAdapterInjector.injectJobManager(adapter, jobManager.get());
            LikeStreamAdapterInjector.injectEventBus(adapter, eventBus.get());
            LikeStreamAdapterInjector.injectThemeManager(adapter, themeManager.get());
            return adapter;
        }

        private NotificationsJob injectNotificationsJob(NotificationsJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            NotificationsJobInjector.injectActivityService(job, activityService.get());
            return job;
        }

        private OffersJob injectOffersJob(OffersJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            OffersJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private HomeScreenController injectHomeScreenController(HomeScreenController controller) {
            HomeScreenControllerInjector.injectJobHelper(controller, apiJobHelper());
            return controller;
        }

        private GetMembershipJob injectGetMembershipJob(GetMembershipJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            GetMembershipJobInjector.injectProfileApi(job, profileApi.get());
            GetMembershipJobInjector.injectAppConfig(job, appConfig.get());
            return job;
        }

        private ScheduleFragment injectScheduleFragment(ScheduleFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        private SportrickSettingsDialog injectSportrickSettingsDialog(SportrickSettingsDialog dialog) {
            SportrickSettingsDialogInjector.injectJobManager(dialog, jobManager.get());
            SportrickSettingsDialogInjector.injectEventBus(dialog, eventBus.get());
            return dialog;
        }

        /**
         * Bridge object with a single dependency. Gson is resolved when the bridge is injected.
         */
        private WebBridge injectWebBridge(WebBridge bridge) {
            WebBridgeInjector.injectGson(bridge, gson.get());
            return bridge;
        }

        private FoodplanFragment injectFoodplanFragment(FoodplanFragment fragment) {
            EventBusFragmentInjector.injectEventBus(fragment, eventBus.get());
            JobManagerFragmentInjector.injectJobManager(fragment, jobManager.get());
            FoodplanFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FoodplanFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FoodplanFragmentInjector.injectValueStore(fragment, valueStore.get());
            FoodplanFragmentInjector.injectPopupManager(fragment, popupManager.get());
            return fragment;
        }

        /**
         * Besides the usual three layers, this job is handed the job manager. A running job
         * therefore holds a reference to the manager that schedules jobs.
         */
        private GetActivityByIdJob injectGetActivityByIdJob(GetActivityByIdJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            GetActivityByIdJobInjector.injectActivityService(job, activityService.get());
            GetActivityByIdJobInjector.injectJobManager(job, jobManager.get());
            return job;
        }

        /**
         * Uses two API interfaces, photomission and news, plus app config and context helper, on
         * top of the EventJob/AuthenticatedJob layers.
         */
        private PhotomissionAndWodJob injectPhotomissionAndWodJob(PhotomissionAndWodJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            PhotomissionAndWodJobInjector.injectPhotomissionApi(job, photomissionApi.get());
            PhotomissionAndWodJobInjector.injectNewsApi(job, newsApi.get());
            PhotomissionAndWodJobInjector.injectAppConfig(job, appConfig.get());
            PhotomissionAndWodJobInjector.injectContextHelper(job, contextHelper.get());
            return job;
        }

        private TrainingPartnersBlock injectTrainingPartnersBlock(TrainingPartnersBlock block) {
            TrainingPartnersBlockInjector.injectJobHelper(block, apiJobHelper());
            return block;
        }

        /**
         * The dialog's only injected dependency is app config.
         */
        private MagiclineReferralDialog injectMagiclineReferralDialog(MagiclineReferralDialog dialog) {
            MagiclineReferralDialogInjector.injectAppConfig(dialog, appConfig.get());
            return dialog;
        }

        /**
         * Search fragment: app config and Gson only, with no event bus or job manager set by this
         * component.
         */
        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            SearchFragmentInjector.injectAppConfig(fragment, appConfig.get());
            SearchFragmentInjector.injectGson(fragment, gson.get());
            return fragment;
        }
    }
}
