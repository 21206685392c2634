package app.injection;

import analytics.AnalyticsTracker;

import android.content.Context;

import articles.ArticleHelper;

import cache.CacheManager;

import com.google.gson.Gson;

import content.ContentCache;
import content.ContentStore;

import app.converter.ConverterInjector;
import app.converter.ListingHolderConverter;

import di.DoubleCheck;
import dagger.internal.Provider;

import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.ApiResultInjector;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.auth.FacebookLoginJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginServicesInjector;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJobInjector;
import de.lorletec.core.jobs.category.NewsCategoriesJob;
import de.lorletec.core.jobs.category.NewsCategoriesJobInjector;
import de.lorletec.core.jobs.conversation.ConversationJob;
import de.lorletec.core.jobs.conversation.ConversationJobInjector;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJobInjector;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.jobs.course.WaitingListJobInjector;
import de.lorletec.core.jobs.menu.GetMenusJob;
import de.lorletec.core.jobs.menu.GetMenusJobInjector;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsByIdJobInjector;
import de.lorletec.core.jobs.news.NewsListJob;
import de.lorletec.core.jobs.news.NewsListJobInjector;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJobInjector;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJobInjector;
import de.lorletec.core.jobs.profile.GetMemberGroupsJob;
import de.lorletec.core.jobs.profile.ProfileDataInjector;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMServiceInjector;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.RegisterFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.base.SessionEventViewInjector;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.ShareActivityInjector;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SimpleTextActivityInjector;
import de.lorletec.ui.base.ToolbarEventActivityInjector;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymDetailsActivityInjector;
import de.lorletec.ui.gyms.GymsView;
import de.lorletec.ui.gyms.GymsViewInjector;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.WOActivityInjector;
import de.lorletec.ui.gyms.tabs.GymTab;
import de.lorletec.ui.gyms.tabs.GymTabInjector;
import de.lorletec.ui.home.checkins.CheckinFieldBinder;
import de.lorletec.ui.home.checkins.CheckinHistoryFragment;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivityInjector;
import de.lorletec.ui.magazine.MagazineFieldInjector;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivityInjector;
import de.lorletec.ui.messages.MessagesView;
import de.lorletec.ui.messages.MessagesViewInjector;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapterInjector;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivityInjector;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.shop.ShopView;
import de.lorletec.ui.shop.ShopViewInjector;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivityInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;

import detail.DetailActivityInjector;

import de.lorletec.core.jobs.JobFactory;

import eventbus.AppEventBus;

import feed.FeedAdapter;
import feed.FeedAdapterInjector;

import images.ImageLoader;

import items.ItemAdapter;
import items.ItemAdapterInjector;

import jobqueue.JobManager;

import location.LocationHelper;

import photos.PhotoAdapter;
import photos.PhotoAdapterInjector;

import platform.PlatformAuth;
import platform.PlatformConfig;
import platform.PlatformSession;

import posts.EventPostHolder;
import posts.LinkPostHolder;
import posts.PhotoPostHolder;
import posts.PhotoPostHolderInjector;
import posts.PostHolderInjector;
import posts.TextPostHolder;
import posts.VideoPostHolder;
import posts.VideoPostHolderInjector;

import session.SessionLocale;
import session.SessionManager;

import settings.AppSettings;
import settings.GymSettings;

import user.UserRepository;

import widget.DataWidget;
import widget.DataWidgetInjector;

import widgetdata.WidgetDataSource;

import woymdetail.WoymDetailActivityInjector;

/**
 * Outer holder; all provider fields and member-injection methods live in the nested
 * AppComponentImpl.
 */
public final class DaggerAppComponent {

  // Member-injection helpers: each hands the component's providers to one target type.
  private static final class AppComponentImpl implements AppInjector {
    /**
     * Every provider field below must be assigned before any inject method runs. The methods call
     * get() with no null check, so an unassigned field throws NullPointerException at that call.
     */
    private Provider<AuthService> authServiceProvider;

    private Provider<PlatformConfig> platformConfigProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<NewsApi> newsApiProvider;

    private Provider<AppEventBus> eventBusProvider;

    private Provider<ProfileService> profileServiceProvider;

    private Provider<WidgetDataSource> widgetDataSourceProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<ArticleHelper> articleHelperProvider;

    private Provider<PlatformSession> platformSessionProvider;

    private Provider<ContentStore> contentStoreProvider;

    private Provider<ContentCache> contentCacheProvider;

    private Provider<ConversationApi> conversationApiProvider;

    private Provider<ActivityService> activityServiceProvider;

    private Provider<Context> contextProvider;

    private Provider<ConversationService> conversationServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<AppSettings> appSettingsProvider;

    private Provider<SessionLocale> sessionLocaleProvider;

    private Provider<NewsService> newsServiceProvider;

    private Provider<CategoryApi> categoryApiProvider;

    private Provider<ProfileApi> profileApiProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<MenuService> menuServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<LocationHelper> locationHelperProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<JobManager> jobManagerProvider;

    private Provider<CacheManager> cacheManagerProvider;

    private Provider<GymSettings> gymSettingsProvider;

    private Provider<PlatformAuth> platformAuthProvider;

    private Provider<PoiApi> poiApiProvider;

    private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

    /**
     * Jobs on ApiJobInjector get the event bus first, then prefs and auth service through
     * AuthenticatedJobInjector, and only then their own API. Calls run in order, so if a get()
     * throws, the earlier calls have already written into the instance and it is left partly
     * injected.
     */
    private WebRtcCredsJob injectWebRtcCredsJob(WebRtcCredsJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      WebRtcCredsJobInjector.injectApi(instance, conversationApiProvider.get());
      return instance;
    }

    /**
     * Same three base steps as the other authenticated jobs, with no job-specific dependency after
     * them.
     */
    private FacebookLoginJob injectFacebookLoginJob(FacebookLoginJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      return instance;
    }

    /**
     * Gson reaches the converter only through DoubleCheck.lazy, so this method never calls
     * gsonProvider.get() itself.
     */
    private ListingHolderConverter injectListingHolderConverter(ListingHolderConverter instance) {
      ConverterInjector.setGsonProvider(instance, DoubleCheck.lazy(gsonProvider));
      return instance;
    }

    /**
     * Base-activity steps: preferences are resolved now with get(), while user repository, job
     * manager and auth service go through DoubleCheck.lazy instead. This activity receives no
     * event bus.
     */
    private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      return instance;
    }

    /**
     * Base-activity fields come first, then the event bus via ToolbarEventActivityInjector, then
     * this activity's own gson, cache and config. If two injectors wrote the same field, the later
     * call would be the one that stays.
     */
    private WOActivity injectWOActivity(WOActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
      WOActivityInjector.setGson(instance, gsonProvider.get());
      WOActivityInjector.setCacheManager(instance, cacheManagerProvider.get());
      WOActivityInjector.setPlatformConfig(instance, platformConfigProvider.get());
      return instance;
    }

    /**
     * The user repository and job manager are handed over twice: through DoubleCheck.lazy by
     * BaseActivityInjector and via get() by ChatActivityInjector.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      ChatActivityInjector.setCacheManager(instance, cacheManagerProvider.get());
      // This second job-manager hand-off calls get() now, so the provider is resolved during
      // injection even though the base injector received the lazy form.
      ChatActivityInjector.setJobManager(instance, jobManagerProvider.get());
      ChatActivityInjector.setSessionManager(instance, sessionManagerProvider.get());
      ChatActivityInjector.setUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The widget takes only its data source, resolved with get() during injection.
     */
    private DataWidget injectDataWidget(DataWidget instance) {
      DataWidgetInjector.injectDataSource(instance, widgetDataSourceProvider.get());
      return instance;
    }

    /**
     * Authenticated-job base steps, then the menu service.
     */
    private GetMenusJob injectGetMenusJob(GetMenusJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetMenusJobInjector.setMenuService(instance, menuServiceProvider.get());
      return instance;
    }

    /**
     * GroupCreateAdapter, FeedAdapter, PhotoAdapter and ItemAdapter each take only the image
     * loader, resolved at injection time.
     */
    private GroupCreateAdapter injectGroupCreateAdapter(GroupCreateAdapter instance) {
      GroupCreateAdapterInjector.setImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Uses ApiResultInjector rather than ApiJobInjector, so this job gets prefs and auth service
     * but no event bus.
     */
    private LoginJob injectLoginJob(LoginJob instance) {
      ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
      ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
      // Analytics, platform auth and conversation service go through DoubleCheck.lazy; the cache
      // manager and the second auth service are resolved with get() here.
      LoginServicesInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerProvider));
      LoginServicesInjector.injectPlatformAuth(instance, DoubleCheck.lazy(platformAuthProvider));
      LoginServicesInjector.injectConversationService(
          instance, DoubleCheck.lazy(conversationServiceProvider));
      LoginServicesInjector.injectCacheManager(instance, cacheManagerProvider.get());
      // authServiceProvider.get() runs a second time in this method. Whether both calls yield one
      // object depends on the provider's scoping, not on this method.
      LoginServicesInjector.injectAuthService(instance, authServiceProvider.get());
      return instance;
    }

    /**
     * Post-holder base set: user repository, settings, session, event bus and job manager, all via
     * get(). Photo and video holders add the platform config after it.
     */
    private PhotoPostHolder injectPhotoPostHolder(PhotoPostHolder instance) {
      PostHolderInjector.injectUserRepository(instance, userRepositoryProvider.get());
      PostHolderInjector.injectSettings(instance, appSettingsProvider.get());
      PostHolderInjector.injectPlatformSession(instance, platformSessionProvider.get());
      PostHolderInjector.injectEventBus(instance, eventBusProvider.get());
      PostHolderInjector.injectJobManager(instance, jobManagerProvider.get());
      PhotoPostHolderInjector.injectPlatformConfig(instance, platformConfigProvider.get());
      return instance;
    }

    /**
     * ApiResultInjector base, then ProfileDataInjector supplies the profile API and user
     * repository.
     */
    private GetMemberGroupsJob injectGetMemberGroupsJob(GetMemberGroupsJob instance) {
      ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
      ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
      ProfileDataInjector.injectProfileApi(instance, profileApiProvider.get());
      ProfileDataInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The job manager arrives twice: through DoubleCheck.lazy from BaseActivityInjector and via
     * get() from QueuedEventActivityInjector. The user repository likewise arrives lazily and
     * again via get() from WOYMActivityInjector.
     */
    private WOYMActivity injectWOYMActivity(WOYMActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      // The event bus goes in after all four base-activity fields and before the queued-event job
      // manager.
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
      WOYMActivityInjector.setUserRepository(instance, userRepositoryProvider.get());
      WOYMActivityInjector.setProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    /**
     * The image loader is the only dependency.
     */
    private FeedAdapter injectFeedAdapter(FeedAdapter instance) {
      FeedAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Base-activity, error-handling and queued-event steps, then the session manager.
     */
    private ExportPersonalDataActivity injectExportPersonalDataActivity(
        ExportPersonalDataActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
      ExportPersonalDataActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }

    /**
     * Authenticated-job base steps, then the conversation service resolved with get().
     */
    private ConversationMessagesJob injectConversationMessagesJob(ConversationMessagesJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      ConversationMessagesJobInjector.injectConversationService(
          instance, conversationServiceProvider.get());
      return instance;
    }

    /**
     * The image loader is the only dependency.
     */
    private PhotoAdapter injectPhotoAdapter(PhotoAdapter instance) {
      PhotoAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Fragment base: event bus through SessionEventFragmentInjector, then job manager through
     * FragmentBinder, then register-specific session manager and settings.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      RegisterFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
      RegisterFragmentInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }

    /**
     * Text, link and event holders receive only the post-holder base set, with nothing added.
     */
    private TextPostHolder injectTextPostHolder(TextPostHolder instance) {
      PostHolderInjector.injectUserRepository(instance, userRepositoryProvider.get());
      PostHolderInjector.injectSettings(instance, appSettingsProvider.get());
      PostHolderInjector.injectPlatformSession(instance, platformSessionProvider.get());
      PostHolderInjector.injectEventBus(instance, eventBusProvider.get());
      PostHolderInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Same activity chain as ExportPersonalDataActivity, plus a user repository resolved with
     * get() in addition to the lazy one from BaseActivityInjector.
     */
    private ShareActivity injectShareActivity(ShareActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
      ShareActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      ShareActivityInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The image loader is the only dependency.
     */
    private ItemAdapter injectItemAdapter(ItemAdapter instance) {
      ItemAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * ApiResultInjector base, so no event bus. The job then gets conversation, POI and profile
     * APIs.
     */
    private ConversationJob injectConversationJob(ConversationJob instance) {
      ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
      ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
      ConversationJobInjector.injectConversationApi(instance, conversationApiProvider.get());
      ConversationJobInjector.injectPoiApi(instance, poiApiProvider.get());
      ConversationJobInjector.injectProfileApi(instance, profileApiProvider.get());
      // appSettingsProvider.get() was already called for injectPrefs; this second call hands
      // settings to ConversationJobInjector as well.
      ConversationJobInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }

    /**
     * The service takes only the job manager and activity service; it receives no event bus or
     * settings.
     */
    private FCMService injectFCMService(FCMService instance) {
      FCMServiceInjector.injectJobManager(instance, jobManagerProvider.get());
      FCMServiceInjector.injectActivityService(instance, activityServiceProvider.get());
      return instance;
    }

    /**
     * Same dependency set as NewsListJob: news API, user repository and session locale on top of
     * the ApiResultInjector base.
     */
    private NewsCategoriesJob injectNewsCategoriesJob(NewsCategoriesJob instance) {
      ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
      ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
      NewsCategoriesJobInjector.injectNewsApi(instance, newsApiProvider.get());
      NewsCategoriesJobInjector.injectUserRepository(instance, userRepositoryProvider.get());
      NewsCategoriesJobInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
      return instance;
    }

    /**
     * Detail activities skip the event-bus injectors: base-activity fields, then a job factory,
     * then gym-specific location, settings, config and locale.
     */
    private GymDetailsActivity injectGymDetailsActivity(GymDetailsActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      // createJobFactory() is called on every injection rather than read from a provider field, so
      // each activity receives the result of its own call.
      DetailActivityInjector.injectJobFactory(instance, createJobFactory());
      GymDetailsActivityInjector.injectLocationHelper(instance, locationHelperProvider.get());
      GymDetailsActivityInjector.injectGymSettings(instance, gymSettingsProvider.get());
      GymDetailsActivityInjector.injectPlatformConfig(instance, platformConfigProvider.get());
      GymDetailsActivityInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
      return instance;
    }

    /**
     * Authenticated-job base steps, then the profile API.
     */
    private PoiTitleSearchJob injectPoiTitleSearchJob(PoiTitleSearchJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      PoiTitleSearchJobInjector.injectProfileApi(instance, profileApiProvider.get());
      return instance;
    }

    /**
     * Post-holder base set, then the platform config, as for PhotoPostHolder.
     */
    private VideoPostHolder injectVideoPostHolder(VideoPostHolder instance) {
      PostHolderInjector.injectUserRepository(instance, userRepositoryProvider.get());
      PostHolderInjector.injectSettings(instance, appSettingsProvider.get());
      PostHolderInjector.injectPlatformSession(instance, platformSessionProvider.get());
      PostHolderInjector.injectEventBus(instance, eventBusProvider.get());
      PostHolderInjector.injectJobManager(instance, jobManagerProvider.get());
      VideoPostHolderInjector.injectPlatformConfig(instance, platformConfigProvider.get());
      return instance;
    }

    /**
     * Only the user repository is injected.
     */
    private ShopView injectShopView(ShopView instance) {
      ShopViewInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Base-activity fields, toolbar event bus, then the platform session and content store.
     */
    private WOYMDetailActivity injectWOYMDetailActivity(WOYMDetailActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
      WoymDetailActivityInjector.injectPlatformSession(instance, platformSessionProvider.get());
      WoymDetailActivityInjector.injectContentStore(instance, contentStoreProvider.get());
      return instance;
    }

    /**
     * View base: event bus and job manager through SessionEventViewInjector, then session manager
     * and settings.
     */
    private MessagesView injectMessagesView(MessagesView instance) {
      SessionEventViewInjector.injectEventBus(instance, eventBusProvider.get());
      SessionEventViewInjector.injectJobManager(instance, jobManagerProvider.get());
      MessagesViewInjector.injectSessionManager(instance, sessionManagerProvider.get());
      MessagesViewInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }

    /**
     * Authenticated-job base steps, then the category API and user repository.
     */
    private FavoriteCategoryJob injectFavoriteCategoryJob(FavoriteCategoryJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      FavoriteCategoryJobInjector.injectCategoryApi(instance, categoryApiProvider.get());
      FavoriteCategoryJobInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Same dependency set as NewsCategoriesJob, on the ApiResultInjector base without an event
     * bus.
     */
    private NewsListJob injectNewsListJob(NewsListJob instance) {
      ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
      ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
      NewsListJobInjector.injectNewsApi(instance, newsApiProvider.get());
      NewsListJobInjector.injectUserRepository(instance, userRepositoryProvider.get());
      NewsListJobInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
      return instance;
    }

    /**
     * Like the detail activities, the tab gets a job factory from its own createJobFactory() call.
     */
    private GymTab injectGymTab(GymTab instance) {
      GymTabInjector.injectUserRepository(instance, userRepositoryProvider.get());
      GymTabInjector.injectJobFactory(instance, createJobFactory());
      return instance;
    }

    /**
     * Base-activity fields, a job factory from createJobFactory(), then the article helper. No
     * event bus is injected.
     */
    private MagazineDetailsActivity injectMagazineDetailsActivity(MagazineDetailsActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      DetailActivityInjector.injectJobFactory(instance, createJobFactory());
      MagazineDetailsActivityInjector.injectArticleHelper(instance, articleHelperProvider.get());
      return instance;
    }

    /**
     * Only the post-holder base set is injected.
     */
    private LinkPostHolder injectLinkPostHolder(LinkPostHolder instance) {
      PostHolderInjector.injectUserRepository(instance, userRepositoryProvider.get());
      PostHolderInjector.injectSettings(instance, appSettingsProvider.get());
      PostHolderInjector.injectPlatformSession(instance, platformSessionProvider.get());
      PostHolderInjector.injectEventBus(instance, eventBusProvider.get());
      PostHolderInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Fragment base steps, then settings and user repository through
     * BaseProfileEditFragmentInjector.
     */
    private ShopSettingsFragment injectShopSettingsFragment(ShopSettingsFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectSettings(instance, appSettingsProvider.get());
      BaseProfileEditFragmentInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Authenticated-job base steps, then the course API and user repository.
     */
    private WaitingListJob injectWaitingListJob(WaitingListJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      WaitingListJobInjector.injectCourseApi(instance, courseApiProvider.get());
      WaitingListJobInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the user repository is injected, through CheckinFieldBinder.
     */
    private CheckinHistoryFragment injectCheckinHistoryFragment(CheckinHistoryFragment instance) {
      CheckinFieldBinder.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Base-activity, error-handling and queued-event steps only; no activity-specific dependency
     * follows.
     */
    private FnSubActivity injectFnSubActivity(FnSubActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Besides the news service and locale, this job receives the job manager itself, resolved with
     * get() during injection.
     */
    private GetNewsByIdJob injectGetNewsByIdJob(GetNewsByIdJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetNewsByIdJobInjector.injectNewsService(instance, newsServiceProvider.get());
      GetNewsByIdJobInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
      GetNewsByIdJobInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Event bus, job manager and settings, all through GymsViewInjector and each resolved with
     * get().
     */
    private GymsView injectGymsView(GymsView instance) {
      GymsViewInjector.injectEventBus(instance, eventBusProvider.get());
      GymsViewInjector.injectJobManager(instance, jobManagerProvider.get());
      GymsViewInjector.injectSettings(instance, appSettingsProvider.get());
      return instance;
    }

    /**
     * Fragment base steps, then six magazine fields through MagazineFieldInjector, each resolved
     * with get().
     */
    private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      MagazineFieldInjector.injectContentCache(instance, contentCacheProvider.get());
      MagazineFieldInjector.injectLocationHelper(instance, locationHelperProvider.get());
      MagazineFieldInjector.injectSettings(instance, appSettingsProvider.get());
      MagazineFieldInjector.injectUserRepository(instance, userRepositoryProvider.get());
      MagazineFieldInjector.injectSessionManager(instance, sessionManagerProvider.get());
      MagazineFieldInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
      return instance;
    }

    /**
     * Only the post-holder base set is injected.
     */
    private EventPostHolder injectEventPostHolder(EventPostHolder instance) {
      PostHolderInjector.injectUserRepository(instance, userRepositoryProvider.get());
      PostHolderInjector.injectSettings(instance, appSettingsProvider.get());
      PostHolderInjector.injectPlatformSession(instance, platformSessionProvider.get());
      PostHolderInjector.injectEventBus(instance, eventBusProvider.get());
      PostHolderInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Base-activity fields plus the session manager; this activity receives no event bus.
     */
    private SimpleTextActivity injectSimpleTextActivity(SimpleTextActivity instance) {
      BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      SimpleTextActivityInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }
  }
}
