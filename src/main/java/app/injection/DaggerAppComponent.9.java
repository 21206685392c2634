package app.injection;

import android.content.Context;
import app.ads.AdUtils;
import app.background.JobClient;
import app.background.JobClientInjector;
import app.profile.edit.BankDataAdapter;
import app.profile.edit.BankDataAdapterWiring;
import app.config.AppSettings;
import app.config.TokenStore;
import app.contract.AppConfig;
import app.core.CoreService;
import app.data.DataStore;
import app.eventbus.EventBus;
import app.favorites.FavoritesManager;
import app.helpers.AdapterHelper;
import app.image.ApiDateFormatter;
import app.image.ServiceClient;
import di.DoubleCheck;
import app.inject.Provider;
import app.jobqueue.JobManager;
import app.location.LocationProvider;
import app.notifications.NotificationsAdapterInjector;
import avatars.AvatarAdapter;
import avatars.AvatarAdapterBinder;
import avatars.PhotomissionFieldSetters;
import avatars.PhotomissionPageFragment;
import app.settings.AppPreferences;
import app.settings.CacheManager;
import app.search2.ThumbnailAdapter;
import app.search2.ThumbnailAdapterInjector;
import de.tornevia.CustomTabMainActivity;
import de.tornevia.CustomTabMainActivityAccess;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.ActivityDeleteJobInjector;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.activity.ReportContentJobInjector;
import de.lorletec.core.jobs.activity.UpdateActivityCommentJobInjector;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.course.CourseScheduleJobInjector;
import de.lorletec.core.jobs.event.NewsEventsJobInjector;
import de.lorletec.core.jobs.event.PhotomissionJobInjector;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExerciseJobInjector;
import de.lorletec.core.jobs.news.UpdateRsvpJobInjector;
import de.lorletec.core.jobs.poi.CountryGeocodeJob;
import de.lorletec.core.jobs.poi.UnfavoritePoiJobInjector;
import de.lorletec.core.jobs.profile.ArtistSongsJobInjector;
import de.lorletec.core.jobs.profile.ConversationMessageJobInjector;
import de.lorletec.core.jobs.profile.CustomTagsJobInjector;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector;
import de.lorletec.core.jobs.profile.DataExportRequestsJob;
import de.lorletec.core.jobs.profile.DataExportRequestsJobInjector;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileSearchJobInjector;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJobInjector;
import de.lorletec.core.jobs.project.MedalsJobInjector;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJobInjector;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJobInjector;
import de.lorletec.core.jobs.project.PsTechQrIdJob;
import de.lorletec.core.jobs.project.PsTechQrIdJobInjector;
import de.lorletec.core.jobs.project.SelfieWatermarkJob;
import de.lorletec.core.jobs.project.SelfieWatermarkJobInjector;
import de.lorletec.core.jobs.routines.RoutineReminderJobInjector;
import de.lorletec.core.jobs.user.ChangePasswordJob;
import de.lorletec.core.jobs.user.ChangePasswordJobInjector;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationJobInjector;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJobInjector;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.base.SingleFragmentActivityNewInjector;
import de.lorletec.ui.base.ToolbarEventActivityInjector;
import de.lorletec.ui.dialog.AutopaymentHintDialog;
import de.lorletec.ui.dialog.AutopaymentHintDialogInjector;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailInjector;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.notifications.NotificationsFragmentInjector;
import de.lorletec.ui.profile.ProfileFieldSetters;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailFieldSetter;

// Member-injection methods of AppComponentImpl.
public final class DaggerAppComponent {
  /**
   * Holds one provider per dependency and a member-injection method per target type. Each method
   * fills the fields of an instance that already exists and returns that same instance. Callers
   * may therefore inject and use the object in one expression.
   */
  private static final class AppComponentImpl implements AppInjector {
    /**
     * Each injection calls get() anew. Whether repeated calls yield one shared object depends on
     * how each provider is built; these methods cache nothing.
     */
    private Provider<PoiService> poiService;
    private Provider<SportrickApi> sportrickApi;
    private Provider<AuthService> authService;
    private Provider<ServiceClient> serviceClient;
    private Provider<CourseApi> courseApi;
    private Provider<NewsApi> newsApi;
    private Provider<EventBus> eventBus;
    private Provider<ProfileService> profileService;
    private Provider<AdapterHelper> adapterHelper;
    private Provider<ApiDateFormatter> dateFormatter;
    private Provider<FavoritesManager> favoritesManager;
    private Provider<ActivityService> activityService;
    private Provider<Context> context;
    private Provider<ConversationService> conversationService;
    private Provider<com.google.gson.e_2> gson;
    private Provider<AppPreferences> preferences;
    private Provider<UserService> userService;
    private Provider<TokenStore> tokenStore;
    private Provider<NewsService> newsService;
    private Provider<CoreService> coreService;
    private Provider<okhttp3.z_2> okHttpClient;
    private Provider<PhotomissionService> photomissionService;
    private Provider<DataStore> dataStore;
    private Provider<AuthApi> authApi;
    private Provider<ProfileApi> profileApi;
    private Provider<AppSettings> appSettings;
    private Provider<AppConfig> appConfig;
    private Provider<HealthService> healthService;
    private Provider<ProjectService> projectService;
    private Provider<AdService> adService;
    private Provider<AdUtils> adUtils;
    private Provider<ProjectApi> projectApi;
    private Provider<JobManager> jobManager;
    private Provider<LocationProvider> locationProvider;
    private Provider<CacheManager> cacheManager;

    private final AppComponentImpl component = this;

    private de.lorletec.ui.profile.edit.training.TrainingFragment2 injectTrainingFragment2(
        de.lorletec.ui.profile.edit.training.TrainingFragment2 instance) {
      // Three levels, split by blank lines: the session-event fragment base, then FragmentBinder,
      // then the profile-edit fields. NutritionStyleFragment and BankDataFragment use the same
      // three groups in the same order.
      SessionEventFragmentInjector.inject(instance, eventBus.get());

      FragmentBinder.bind(instance, jobManager.get());

      // The session slot takes AppPreferences and the user store slot takes AppConfig.
      BaseProfileEditFragmentInjector.injectSession(instance, preferences.get());
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfig.get());
      return instance;
    }

    private VacationInvitationJob injectVacationInvitationJob(VacationInvitationJob instance) {
      // Steps follow the job's type hierarchy. The base API job's event bus comes first, then the
      // two authenticated-job fields, then the fields of the concrete job. Each authenticated job
      // below repeats this sequence before its own setters.
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      // The vacation API slot is filled from the course API provider.
      VacationInvitationJobInjector.setVacationApi(instance, courseApi.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.ConversationMessageJob injectConversationMessageJob(
        de.lorletec.core.jobs.profile.ConversationMessageJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ConversationMessageJobInjector.injectConversationService(instance, conversationService.get());
      return instance;
    }

    private CountryGeocodeJob injectCountryGeocodeJob(CountryGeocodeJob instance) {
      // Only the three shared base-job fields are set; no job-specific setter follows.
      // LinkAccountsJob is injected the same way.
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      return instance;
    }

    private ProfileSearchJob injectProfileSearchJob(ProfileSearchJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ProfileSearchJobInjector.setProfileService(instance, profileService.get());
      return instance;
    }

    private LinkAccountsDialogFragment injectLinkAccountsDialogFragment(LinkAccountsDialogFragment instance) {
      // The dialog gets only the job manager, with none of the session-event fragment fields.
      LinkAccountsDialogFragmentInjector.setJobManager(instance, jobManager.get());
      return instance;
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      BaseActivityInjector.injectPreferences(instance, preferences.get());
      // The user repository, job manager and auth service go in as lazy wrappers around their
      // providers, so injecting the activity never calls get() on them. Only the preferences are
      // resolved here. Every activity method below that uses BaseActivityInjector wraps the same
      // three fields the same way.
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(appConfig));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManager));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authService));
      // After the base-activity fields this activity gets app settings through
      // SingleFragmentActivityNewInjector. It gets no event bus, unlike the routine activities.
      SingleFragmentActivityNewInjector.inject(instance, appSettings.get());
      return instance;
    }

    private de.lorletec.core.jobs.routines.RoutineReminderJob injectRoutineReminderJob(
        de.lorletec.core.jobs.routines.RoutineReminderJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      RoutineReminderJobInjector.setProfileApi(instance, profileApi.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.training.NutritionStyleFragment injectNutritionStyleFragment(
        de.lorletec.ui.profile.edit.training.NutritionStyleFragment instance) {
      SessionEventFragmentInjector.inject(instance, eventBus.get());

      FragmentBinder.bind(instance, jobManager.get());

      BaseProfileEditFragmentInjector.injectSession(instance, preferences.get());
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfig.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.ArtistSongsJob injectArtistSongsJob(
        de.lorletec.core.jobs.profile.ArtistSongsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ArtistSongsJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    private CreateVacationJob injectCreateVacationJob(CreateVacationJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      CreateVacationJobInjector.setProfileService(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.jobs.course.CourseScheduleJob injectCourseScheduleJob(
        de.lorletec.core.jobs.course.CourseScheduleJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      // The settings slot takes AppConfig before the course service is set from the course API.
      CourseScheduleJobInjector.setSettings(instance, appConfig.get());
      CourseScheduleJobInjector.setCourseService(instance, courseApi.get());
      return instance;
    }

    private de.lorletec.core.jobs.project.MedalsJob injectMedalsJob(
        de.lorletec.core.jobs.project.MedalsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      MedalsJobInjector.injectAuthService(instance, authService.get());
      return instance;
    }

    private LinkAccountsJob injectLinkAccountsJob(LinkAccountsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      return instance;
    }

    private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
      // Adapters receive only the AdapterHelper. ThumbnailAdapter and AvatarAdapter take it too,
      // through setters named for a loader.
      NotificationsAdapterInjector.inject(instance, adapterHelper.get());
      return instance;
    }

    private ReportContentJob injectReportContentJob(ReportContentJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ReportContentJobInjector.injectActivityService(instance, activityService.get());
      return instance;
    }

    private UnblockUserJob injectUnblockUserJob(UnblockUserJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      UnblockUserJobInjector.setProfileService(instance, profileService.get());
      // Besides the profile service, this job also takes AppConfig as its settings, unlike the
      // other profile jobs.
      UnblockUserJobInjector.setSettings(instance, appConfig.get());
      return instance;
    }

    private AutopaymentHintDialog injectAutopaymentHintDialog(AutopaymentHintDialog instance) {
      // The dialog takes only the preferences.
      AutopaymentHintDialogInjector.injectPreferences(instance, preferences.get());
      return instance;
    }

    private CustomTabMainActivity injectCustomTabMainActivity(CustomTabMainActivity instance) {
      // Only the toolbar config is set, taken from AppConfig. None of the base-activity fields are
      // injected into this activity here.
      CustomTabMainActivityAccess.setToolbarConfig(instance, appConfig.get());
      return instance;
    }

    private de.lorletec.core.jobs.profile.CustomTagsJob injectCustomTagsJob(
        de.lorletec.core.jobs.profile.CustomTagsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      CustomTagsJobInjector.injectApi(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.jobs.project.ProjectSettingsLoadJob injectProjectSettingsLoadJob(
        de.lorletec.core.jobs.project.ProjectSettingsLoadJob instance) {
      // This job takes the most dependencies of any here, and every get() runs in turn during
      // injection. If one provider throws, the fields set before it stay set, the later ones stay
      // unset, and no instance is returned.
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ProjectSettingsLoadJobInjector.injectProfileService(instance, profileService.get());
      ProjectSettingsLoadJobInjector.injectProjectApi(instance, projectApi.get());
      ProjectSettingsLoadJobInjector.injectPoiService(instance, poiService.get());
      ProjectSettingsLoadJobInjector.injectHealthService(instance, healthService.get());
      ProjectSettingsLoadJobInjector.injectSportrickApi(instance, sportrickApi.get());
      ProjectSettingsLoadJobInjector.injectAdService(instance, adService.get());
      ProjectSettingsLoadJobInjector.injectAdUtils(instance, adUtils.get());
      ProjectSettingsLoadJobInjector.injectSettings(instance, appConfig.get());
      ProjectSettingsLoadJobInjector.injectTokenStore(instance, tokenStore.get());
      // The auth data store slot takes the cache manager, the same provider BankDataAdapter uses
      // as its repository.
      ProjectSettingsLoadJobInjector.injectAuthDataStore(instance, cacheManager.get());
      return instance;
    }

    private DataExportRequestsJob injectDataExportRequestsJob(DataExportRequestsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      DataExportRequestsJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      SessionEventFragmentInjector.inject(instance, eventBus.get());

      FragmentBinder.bind(instance, jobManager.get());

      // Notification fields come after both fragment base levels. The user repository slot takes
      // AppConfig, resolved directly rather than lazily as in the activities.
      NotificationsFragmentInjector.injectPreferences(instance, preferences.get());
      NotificationsFragmentInjector.injectUserRepository(instance, appConfig.get());
      return instance;
    }

    private DataExportJob injectDataExportJob(DataExportJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      DataExportJobInjector.injectProfileService(instance, profileService.get());
      return instance;
    }

    private de.lorletec.core.jobs.news.UpdateRsvpJob injectUpdateRsvpJob(
        de.lorletec.core.jobs.news.UpdateRsvpJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      UpdateRsvpJobInjector.setActivityService(instance, activityService.get());
      return instance;
    }

    private ThumbnailAdapter injectThumbnailAdapter(ThumbnailAdapter instance) {
      ThumbnailAdapterInjector.setLoader(instance, adapterHelper.get());
      return instance;
    }

    private JobClient injectJobClient(JobClient instance) {
      // The job client receives only the job manager.
      JobClientInjector.injectJobManager(instance, jobManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.event.PhotomissionJob injectPhotomissionJob(
        de.lorletec.core.jobs.event.PhotomissionJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      PhotomissionJobInjector.injectPhotomissionService(instance, photomissionService.get());
      return instance;
    }

    private ProjectDefaultServicesJob injectProjectDefaultServicesJob(ProjectDefaultServicesJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ProjectDefaultServicesJobInjector.injectProjectService(instance, projectService.get());
      return instance;
    }

    private de.lorletec.ui.profile.ProfileActivitiesController injectProfileActivitiesController(
        de.lorletec.ui.profile.ProfileActivitiesController instance) {
      // This controller gets the job manager and event bus through its own setters, not through
      // any fragment or activity base injector.
      ProfileFieldSetters.setJobManager(instance, jobManager.get());
      ProfileFieldSetters.setEventBus(instance, eventBus.get());
      return instance;
    }

    private BankDataAdapter injectBankDataAdapter(BankDataAdapter instance) {
      // Setter names differ from the provider types. The repository slot takes the cache manager,
      // the bank service slot takes the profile service, and the URL provider slot takes the
      // service client. Java checks each pairing against the setter's parameter type, so a swapped
      // provider fails to compile.
      BankDataAdapterWiring.setBankDataRepository(instance, cacheManager.get());
      BankDataAdapterWiring.setBankService(instance, profileService.get());
      BankDataAdapterWiring.setConfigProvider(instance, appConfig.get());
      BankDataAdapterWiring.setUrlProvider(instance, serviceClient.get());
      return instance;
    }

    private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivity(
        RoutineCategoryDetailActivity instance) {
      BaseActivityInjector.injectPreferences(instance, preferences.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(appConfig));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManager));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authService));
      // The toolbar-event level takes the event bus after the four base-activity fields. It is the
      // last step for this activity and comes before the data provider in
      // RoutinePostDetailActivity.
      ToolbarEventActivityInjector.inject(instance, eventBus.get());
      return instance;
    }

    private de.lorletec.core.jobs.activity.UpdateActivityCommentJob injectUpdateActivityCommentJob(
        de.lorletec.core.jobs.activity.UpdateActivityCommentJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      UpdateActivityCommentJobInjector.injectActivityService(instance, activityService.get());
      return instance;
    }

    private AvatarAdapter injectAvatarAdapter(AvatarAdapter instance) {
      AvatarAdapterBinder.setImageLoader(instance, adapterHelper.get());
      return instance;
    }

    private de.lorletec.core.jobs.activity.ActivityDeleteJob injectActivityDeleteJob(
        de.lorletec.core.jobs.activity.ActivityDeleteJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ActivityDeleteJobInjector.injectActivityService(instance, activityService.get());
      return instance;
    }

    private de.lorletec.core.jobs.event.NewsEventsJob injectNewsEventsJob(
        de.lorletec.core.jobs.event.NewsEventsJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      NewsEventsJobInjector.injectNewsService(instance, newsService.get());
      return instance;
    }

    private SelfieWatermarkJob injectSelfieWatermarkJob(SelfieWatermarkJob instance) {
      // This job skips ApiJobInjector and AuthenticatedJobInjector. It receives bus, project
      // service and preferences through its own injector, so no auth service is set on it from
      // here.
      SelfieWatermarkJobInjector.injectBus(instance, eventBus.get());
      SelfieWatermarkJobInjector.injectProjectService(instance, projectService.get());
      SelfieWatermarkJobInjector.injectPrefs(instance, preferences.get());
      return instance;
    }

    private LivestreamDetailActivity injectLivestreamDetailActivity(LivestreamDetailActivity instance) {
      BaseActivityInjector.injectPreferences(instance, preferences.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(appConfig));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManager));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authService));
      LivestreamDetailInjector.injectLocationProvider(instance, locationProvider.get());
      // The job factory comes from a call on this component each time the activity is injected,
      // not from a provider field.
      LivestreamDetailInjector.injectCourseJobs(instance, createJobFactory());
      LivestreamDetailInjector.injectService(instance, serviceClient.get());
      return instance;
    }

    private de.lorletec.ui.profile.edit.BankDataFragment injectBankDataFragment(
        de.lorletec.ui.profile.edit.BankDataFragment instance) {
      SessionEventFragmentInjector.inject(instance, eventBus.get());

      FragmentBinder.bind(instance, jobManager.get());

      BaseProfileEditFragmentInjector.injectSession(instance, preferences.get());
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfig.get());
      return instance;
    }

    private RoutinePostDetailActivity injectRoutinePostDetailActivity(RoutinePostDetailActivity instance) {
      BaseActivityInjector.injectPreferences(instance, preferences.get());
      BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(appConfig));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManager));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authService));
      ToolbarEventActivityInjector.inject(instance, eventBus.get());
      // The data provider slot takes the AdapterHelper, set after the toolbar-event level.
      RoutinePostDetailFieldSetter.setDataProvider(instance, adapterHelper.get());
      return instance;
    }

    private ChangePasswordJob injectChangePasswordJob(ChangePasswordJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      ChangePasswordJobInjector.setUserService(instance, userService.get());
      return instance;
    }

    private PhotomissionPageFragment injectPhotomissionPageFragment(PhotomissionPageFragment instance) {
      SessionEventFragmentInjector.inject(instance, eventBus.get());

      FragmentBinder.bind(instance, jobManager.get());

      // After the two fragment base levels the page takes five fields, among them both AppSettings
      // and AppConfig as separate dependencies.
      PhotomissionFieldSetters.setPreferences(instance, preferences.get());
      PhotomissionFieldSetters.setAppSettings(instance, appSettings.get());
      PhotomissionFieldSetters.setAppConfig(instance, appConfig.get());
      PhotomissionFieldSetters.setDateFormatter(instance, dateFormatter.get());
      PhotomissionFieldSetters.setFavorites(instance, favoritesManager.get());
      return instance;
    }

    private de.lorletec.core.jobs.poi.UnfavoritePoiJob injectUnfavoritePoiJob(
        de.lorletec.core.jobs.poi.UnfavoritePoiJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      UnfavoritePoiJobInjector.injectPoiService(instance, poiService.get());
      // As with UnblockUserJob, the settings slot takes AppConfig after the job's own service.
      UnfavoritePoiJobInjector.injectSettings(instance, appConfig.get());
      return instance;
    }

    private GetExerciseJob injectGetExerciseJob(GetExerciseJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      // The generic api slot is filled from the news API provider.
      GetExerciseJobInjector.injectApi(instance, newsApi.get());
      return instance;
    }

    private PsTechQrIdJob injectPsTechQrIdJob(PsTechQrIdJob instance) {
      ApiJobInjector.inject(instance, eventBus.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
      AuthenticatedJobInjector.injectAuthService(instance, authService.get());
      PsTechQrIdJobInjector.injectProjectService(instance, projectService.get());
      return instance;
    }
  }
}
