package app.injection;

import J0.k_2;

import app.contract.AppConfig;

import android.content.Context;

import activity.ImportDataFragment;
import activity.ImportDataFragmentInjector;
import activity.ImportProcessFragment;
import activity.ImportProcessInjector;
import activity.ImportSelectDataFragment;
import activity.ImportSelectDataInjector;
import auth.AuthServiceInjector;
import auth.AuthenticationJob;
import auth.CredentialRecoveryJob;
import app.booking.ui.CourseScheduleInjector;
import app.core.ui.Language;
import app.core.ui.ThemeManager;
import di.DoubleCheck;
import dagger.internal.Provider;
import de.lorletec.api.job.GetCalculateLinkJob;
import de.lorletec.api.job.GetCalculateLinkJobInjector;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.EventJobInjector;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJob;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJobInjector;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJob;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJobInjector;
import de.lorletec.core.jobs.ai.AiProfileJobInjector;
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob;
import de.lorletec.core.jobs.category.CategoryDetailJob;
import de.lorletec.core.jobs.category.CategoryDetailJobInjector;
import de.lorletec.core.jobs.category.CategoryJobInjector;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.category.CategoryListJobInjector;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.core.jobs.course.CourseServiceInjector;
import de.lorletec.core.jobs.event.PhotoUploadJob;
import de.lorletec.core.jobs.event.PhotoUploadJobInjector;
import de.lorletec.core.jobs.poi.ActivityPhotosJob;
import de.lorletec.core.jobs.poi.ActivityPhotosJobInjector;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJobInjector;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJobInjector;
import de.lorletec.core.jobs.poi.PoiPhotosJob;
import de.lorletec.core.jobs.poi.PoiPhotosJobInjector;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJobInjector;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.MembershipApproveJob;
import de.lorletec.core.jobs.profile.MembershipApproveJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJobInjector;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJobInjector;
import de.lorletec.core.jobs.project.ProjectDataJobInjector;
import de.lorletec.core.jobs.project.DorvovexOnboardingJob;
import de.lorletec.core.jobs.system.MigrationJob;
import de.lorletec.core.jobs.system.MigrationJobInjector;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.dialog.CookiesSettingsDialog;
import de.lorletec.ui.dialog.CookiesSettingsInjector;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragmentInjector;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector;
import de.lorletec.ui.home.TrainingAiFragment;
import de.lorletec.ui.home.TrainingAiFragmentInjector;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.profile.edit.AboutFragmentInjector;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.MembershipCancellationFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.MembershipSuspensionsFragment;
import de.lorletec.ui.profile.edit.PrivateProfileFragmentInjector;
import de.lorletec.ui.profile.edit.ProfileDetailFragmentInjector;
import de.lorletec.ui.profile.edit.SettingsFragment;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment;
import de.lorletec.ui.workout.WPOIProductsAdapterView;
import de.lorletec.ui.workout.WorkoutAdapterInjector;
import app.image.ApiDateFormatter;
import app.image.ServiceClient;
import imageloader.ImageLoader;
import intro.IntroActivityInjector;
import network.ApiClient;
import openevent.OpenEventAdapter;
import app.prefs.AuthDataStore;
import prefs.PreferenceStore;
import app.profile.stream.ProfileHeaderFeedAdapter;
import profilestream.ProfileHeaderFeedAdapterInjector;
import profilestream.ProfileStreamAdapter;
import profilestream.ProfileStreamAdapterInjector;
import app.pusher.PusherService;
import app.rating.CommentStreamAdapter;
import stream.AdapterBinder;

/**
 * Holds only the nested component implementation; everything an injection target receives is wired
 * in the nested class below.
 */
public final class DaggerAppComponent {

  /**
   * Members injection for each target type. Every inject method fills fields on an object that
   * already exists and returns that same object; it never constructs one. Setters for fields
   * declared in a superclass run before those of the subclass, so keep new calls in that
   * base-first order.
   */
  private static final class AppComponentImpl implements AppInjector {
    /**
     * These provider fields are assigned outside the inject methods. All of them must be non-null
     * before any inject method runs, or the first get() throws NullPointerException. Each get()
     * asks its provider again, so two calls return the same object only if that provider is
     * scoped.
     */
    private Provider<PoiService> poiServiceProvider;
    private Provider<SportrickApi> sportrickApiProvider;
    private Provider<AuthService> authServiceProvider;
    private Provider<ServiceClient> serviceClientProvider;
    private Provider<NewsApi> newsApiProvider;
    private Provider<Vc.c_2> eventBusProvider;
    private Provider<ProfileService> profileServiceProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<ApiDateFormatter> apiDateFormatterProvider;
    private Provider<ConversationApi> conversationApiProvider;
    private Provider<ActivityService> activityServiceProvider;
    private Provider<Context> contextProvider;
    private Provider<com.google.gson.e_2> gsonProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<ThemeManager> themeManagerProvider;
    private Provider<NewsService> newsServiceProvider;
    private Provider<CategoryService> categoryServiceProvider;
    private Provider<ProfileApi> profileApiProvider;
    private Provider<Language> languageProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<HealthService> healthServiceProvider;
    private Provider<CourseService> courseServiceProvider;
    private Provider<ProjectApi> projectApiProvider;
    private Provider<k_2> jobManagerProvider;
    private Provider<PusherService> pusherServiceProvider;
    private Provider<AuthDataStore> authDataStoreProvider;
    private Provider<PoiApi> poiApiProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Standard authenticated job wiring: event bus, then preference store and auth service, then
     * the job's own service. The other authenticated jobs follow the same order.
     */
    private GetPoiListGeneralJob injectGetPoiListGeneralJob(GetPoiListGeneralJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetPoiListGeneralJobInjector.injectPoiService(instance, poiServiceProvider.get());
      return instance;
    }

    /**
     * All four fields are set through ImportProcessInjector. No base fragment injector runs for
     * this fragment.
     */
    private ImportProcessFragment injectImportProcessFragment(ImportProcessFragment instance) {
      ImportProcessInjector.injectAppConfig(instance, appConfigProvider.get());
      ImportProcessInjector.injectJobManager(instance, jobManagerProvider.get());
      ImportProcessInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      ImportProcessInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    private MembershipCancellationFragment injectMembershipCancellationFragment(MembershipCancellationFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      // The service client is set through ProfileDetailFragmentInjector, the injector for the
      // class in the hierarchy that declares the field. If the fragment moves under a different
      // parent class, this call has to change with it.
      ProfileDetailFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * AdapterBinder sets four fields: image loader, job manager, event bus and service client.
     * OpenEventAdapter receives the identical set.
     */
    private CommentStreamAdapter injectCommentStreamAdapter(CommentStreamAdapter instance) {
      AdapterBinder.injectImageLoader(instance, imageLoaderProvider.get());
      AdapterBinder.injectJobManager(instance, jobManagerProvider.get());
      AdapterBinder.injectEventBus(instance, eventBusProvider.get());
      AdapterBinder.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * Only the image loader is set. This adapter gets no job manager, event bus or service client,
     * unlike the AdapterBinder adapters.
     */
    private ProfileHeaderFeedAdapter injectProfileHeaderFeedAdapter(ProfileHeaderFeedAdapter instance) {
      ProfileHeaderFeedAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * Workout adapter view fields: app config, service client and preference store.
     */
    private WPOIProductsAdapterView injectWPOIProductsAdapterView(WPOIProductsAdapterView instance) {
      WorkoutAdapterInjector.injectAppConfig(instance, appConfigProvider.get());
      WorkoutAdapterInjector.injectServiceClient(instance, serviceClientProvider.get());
      WorkoutAdapterInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      return instance;
    }

    /**
     * Language is the only dependency of this dialog. RecoveryDialogFragment is wired the same
     * way.
     */
    private CookiesSettingsDialog injectCookiesSettingsDialog(CookiesSettingsDialog instance) {
      CookiesSettingsInjector.injectLanguage(instance, languageProvider.get());
      return instance;
    }

    /**
     * Authenticated job base, then the course service through CourseServiceInjector.
     */
    private CourseBookingJob injectCourseBookingJob(CourseBookingJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CourseServiceInjector.injectCourseService(instance, courseServiceProvider.get());
      return instance;
    }

    private GetPoiMembersJob injectGetPoiMembersJob(GetPoiMembersJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetPoiMembersJobInjector.injectProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    /**
     * Preference store and language only. No event bus or job manager.
     */
    private ImportSelectDataFragment injectImportSelectDataFragment(ImportSelectDataFragment instance) {
      ImportSelectDataInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      ImportSelectDataInjector.injectLanguage(instance, languageProvider.get());
      return instance;
    }

    private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      // Same field kind as in the other membership fragments, but it is set through
      // PrivateProfileFragmentInjector, following this fragment's own hierarchy.
      PrivateProfileFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    private OpenEventAdapter injectOpenEventAdapter(OpenEventAdapter instance) {
      AdapterBinder.injectImageLoader(instance, imageLoaderProvider.get());
      AdapterBinder.injectJobManager(instance, jobManagerProvider.get());
      AdapterBinder.injectEventBus(instance, eventBusProvider.get());
      AdapterBinder.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * All five fields come from the fragment's own injector, including the Pusher service, which
     * no other target here receives.
     */
    private TrainingAiFragment injectTrainingAiFragment(TrainingAiFragment instance) {
      TrainingAiFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      TrainingAiFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      TrainingAiFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      TrainingAiFragmentInjector.injectPusherService(instance, pusherServiceProvider.get());
      TrainingAiFragmentInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    private PhotoUploadJob injectPhotoUploadJob(PhotoUploadJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      PhotoUploadJobInjector.injectNewsService(instance, newsServiceProvider.get());
      return instance;
    }

    private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
      BaseActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      // DoubleCheck.lazy wraps the provider without calling it. The value is created on the first
      // get() on the returned Lazy and cached in that Lazy from then on. App config, job manager
      // and auth service are therefore resolved only when the activity first uses them, while the
      // preference store is resolved here.
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      // createJobFactory() is called for each injection rather than read from a provider field;
      // the result goes to this one target.
      CourseScheduleInjector.injectJobFactory(instance, createJobFactory());
      CourseDetailsActivityInjector.injectApiDateFormatter(instance, apiDateFormatterProvider.get());
      CourseDetailsActivityInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    private GetCalculateLinkJob injectGetCalculateLinkJob(GetCalculateLinkJob instance) {
      // Gets an event bus but no auth service. Its remaining dependencies are an ApiClient and the
      // preference store, both set through its own injector.
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      GetCalculateLinkJobInjector.injectApiClient(instance, apiClientProvider.get());
      GetCalculateLinkJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      return instance;
    }

    private ActivityPhotosJob injectActivityPhotosJob(ActivityPhotosJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      ActivityPhotosJobInjector.injectPoiService(instance, poiServiceProvider.get());
      return instance;
    }

    /**
     * App config is the only field set on this fragment.
     */
    private ImportDataFragment injectImportDataFragment(ImportDataFragment instance) {
      ImportDataFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    /**
     * Besides the base fields, this job gets the profile API, a Gson instance and app config.
     */
    private MembershipApproveJob injectMembershipApproveJob(MembershipApproveJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      MembershipApproveJobInjector.injectProfileApi(instance, profileApiProvider.get());
      MembershipApproveJobInjector.injectGson(instance, gsonProvider.get());
      MembershipApproveJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private AuthenticationJob injectAuthenticationJob(AuthenticationJob instance) {
      // This job gets its base fields through EventJobInjector, which sets a preference store and
      // auth service but no event bus, unlike the jobs wired through ApiJobInjector.
      EventJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      EventJobInjector.injectAuthService(instance, authServiceProvider.get());
      // Auth service is set twice, once for the field set through EventJobInjector and once for
      // the field set through AuthServiceInjector. The two get() calls are separate, so both
      // fields hold one object only if the provider is scoped.
      AuthServiceInjector.injectAuthService(instance, authServiceProvider.get());
      return instance;
    }

    /**
     * Receives only the shared profile-edit fields (event bus, job manager, preference store, app
     * config) and no service client.
     */
    private TrainingBodyCompositionFragment injectTrainingBodyCompositionFragment(TrainingBodyCompositionFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private AddPoiPhotoJob injectAddPoiPhotoJob(AddPoiPhotoJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      AddPoiPhotoJobInjector.injectPoiService(instance, poiServiceProvider.get());
      return instance;
    }

    /**
     * Image loader only, set through the adapter's own injector.
     */
    private ProfileStreamAdapter injectProfileStreamAdapter(ProfileStreamAdapter instance) {
      ProfileStreamAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    private CategoryDetailJob injectCategoryDetailJob(CategoryDetailJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CategoryDetailJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
      return instance;
    }

    private PoiPhotosJob injectPoiPhotosJob(PoiPhotosJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      PoiPhotosJobInjector.injectPoiService(instance, poiServiceProvider.get());
      return instance;
    }

    /**
     * Beyond the four base profile-edit fields, this fragment also gets the auth data store.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      SettingsFragmentInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      return instance;
    }

    private MembershipSuspensionsFragment injectMembershipSuspensionsFragment(MembershipSuspensionsFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      // The service client here goes through AboutFragmentInjector, which reflects which
      // intermediate class declares it for this fragment.
      AboutFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    private RecoveryDialogFragment injectRecoveryDialogFragment(RecoveryDialogFragment instance) {
      RecoveryDialogFragmentInjector.injectLanguage(instance, languageProvider.get());
      return instance;
    }

    /**
     * Same four base profile-edit fields as the body composition fragment, and nothing else.
     */
    private TrainingBodyDataFragment injectTrainingBodyDataFragment(TrainingBodyDataFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
      BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    /**
     * The image and video shoutout jobs are wired identically and differ only in their own
     * injector class.
     */
    private AddShoutoutsImageJob injectAddShoutoutsImageJob(AddShoutoutsImageJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      AddShoutoutsImageJobInjector.injectActivityService(instance, activityServiceProvider.get());
      return instance;
    }

    private CourseSchedulesFragment injectCourseSchedulesFragment(CourseSchedulesFragment instance) {
      // Job factory comes from createJobFactory(), not a provider, and is the first field set on
      // this fragment.
      CourseSchedulesFragmentInjector.injectJobFactory(instance, createJobFactory());
      CourseSchedulesFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      CourseSchedulesFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      CourseSchedulesFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * Uses CategoryJobInjector and takes five own fields, including NewsApi and ProfileService.
     */
    private CategoryListJob injectCategoryListJob(CategoryListJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CategoryJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
      CategoryJobInjector.injectNewsApi(instance, newsApiProvider.get());
      CategoryJobInjector.injectAppConfig(instance, appConfigProvider.get());
      CategoryJobInjector.injectThemeManager(instance, themeManagerProvider.get());
      CategoryJobInjector.injectProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    private UserActivityStreamJob injectUserActivityStreamJob(UserActivityStreamJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      UserActivityStreamJobInjector.injectProfileService(instance, profileServiceProvider.get());
      UserActivityStreamJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private IntroActivity injectIntroActivity(IntroActivity instance) {
      BaseActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      // Service client and theme manager are also deferred for this activity, but the event bus
      // just above is fetched at injection time.
      IntroActivityInjector.injectServiceClient(instance, DoubleCheck.lazy(serviceClientProvider));
      IntroActivityInjector.injectThemeManager(instance, DoubleCheck.lazy(themeManagerProvider));
      return instance;
    }

    /**
     * Six fields set through MigrationJobInjector after the base ones. Among them is a second auth
     * service, as noted above.
     */
    private MigrationJob injectMigrationJob(MigrationJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      // Second auth service setter for this job's own field, after the one set through
      // AuthenticatedJobInjector. It is a separate get(), subject to the same scoping rule as
      // above.
      MigrationJobInjector.injectAuthService(instance, authServiceProvider.get());
      MigrationJobInjector.injectProjectApi(instance, projectApiProvider.get());
      MigrationJobInjector.injectPoiApi(instance, poiApiProvider.get());
      MigrationJobInjector.injectProfileApi(instance, profileApiProvider.get());
      MigrationJobInjector.injectAppConfig(instance, appConfigProvider.get());
      MigrationJobInjector.injectThemeManager(instance, themeManagerProvider.get());
      return instance;
    }

    /**
     * Receives only the base job fields (event bus, preference store, auth service) and nothing
     * specific to the job.
     */
    private CredentialRecoveryJob injectCredentialRecoveryJob(CredentialRecoveryJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      return instance;
    }

    private TrainingChatOnboardingJob injectTrainingChatOnboardingJob(TrainingChatOnboardingJob instance) {
      // No event bus here either: base fields come from EventJobInjector, followed by the AI
      // profile fields.
      EventJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      EventJobInjector.injectAuthService(instance, authServiceProvider.get());
      AiProfileJobInjector.injectProfileApi(instance, profileApiProvider.get());
      AiProfileJobInjector.injectGson(instance, gsonProvider.get());
      AiProfileJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private AddShoutoutsVideoJob injectAddShoutoutsVideoJob(AddShoutoutsVideoJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      AddShoutoutsVideoJobInjector.injectActivityService(instance, activityServiceProvider.get());
      return instance;
    }

    /**
     * The activity gets lazy base fields, followed by eager language and service client and a
     * fresh job factory.
     */
    private CoursesScheduleActivity injectCoursesScheduleActivity(CoursesScheduleActivity instance) {
      BaseActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      CoursesScheduleActivityInjector.injectLanguage(instance, languageProvider.get());
      CoursesScheduleActivityInjector.injectServiceClient(instance, serviceClientProvider.get());
      CoursesScheduleActivityInjector.injectJobFactory(instance, createJobFactory());
      return instance;
    }

    /**
     * Wired through CategoryListJobInjector, not CategoryJobInjector. Unlike CategoryListJob, it
     * gets no NewsApi or ProfileService.
     */
    private CategoryListJob2 injectCategoryListJob2(CategoryListJob2 instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CategoryListJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
      CategoryListJobInjector.injectThemeManager(instance, themeManagerProvider.get());
      CategoryListJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private GetProfileAdvancedInfoJob injectGetProfileAdvancedInfoJob(GetProfileAdvancedInfoJob instance) {
      // EventJobInjector base again, so no event bus is set. It is followed by the
      // ProfileUpdateJobInjector fields, which include a health service, a sportrick API and the
      // auth data store.
      EventJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      EventJobInjector.injectAuthService(instance, authServiceProvider.get());
      ProfileUpdateJobInjector.injectProfileApi(instance, profileApiProvider.get());
      ProfileUpdateJobInjector.injectPoiService(instance, poiServiceProvider.get());
      ProfileUpdateJobInjector.injectProjectApi(instance, projectApiProvider.get());
      // Auth service is set again for the ProfileUpdateJobInjector field, in addition to the one
      // set through EventJobInjector.
      ProfileUpdateJobInjector.injectAuthService(instance, authServiceProvider.get());
      ProfileUpdateJobInjector.injectHealthService(instance, healthServiceProvider.get());
      ProfileUpdateJobInjector.injectAppConfig(instance, appConfigProvider.get());
      ProfileUpdateJobInjector.injectSportrickApi(instance, sportrickApiProvider.get());
      ProfileUpdateJobInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      return instance;
    }

    private DorvovexOnboardingJob injectDorvovexOnboardingJob(DorvovexOnboardingJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      // Only the conversation and POI APIs are deferred through Lazy. The project API, POI service
      // and app config are resolved immediately, so they must be obtainable when this job is
      // injected.
      ProjectDataJobInjector.injectConversationApi(instance, DoubleCheck.lazy(conversationApiProvider));
      ProjectDataJobInjector.injectPoiApi(instance, DoubleCheck.lazy(poiApiProvider));
      ProjectDataJobInjector.injectProjectApi(instance, projectApiProvider.get());
      ProjectDataJobInjector.injectPoiService(instance, poiServiceProvider.get());
      ProjectDataJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }
  }
}
