package app.injection;

import android.content.Context;

import beacon.BeaconApi;
import beacon.BeaconRecord;

import app.core.callback.JobsPresenter;
import app.core.callback.ValueStore;

import app.checkin.ui.VisionResultDialogFragment;
import checkin.VisionResultDialogFragmentInjector;

import com.google.gson.Gson;

import app.contract.AppConfig;

import di.DoubleCheck;
import dagger.internal.Provider;

import de.cyvifen.ui.ActivityFieldSetter;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJobInjector;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.activity.LastPicturesJob;
import de.lorletec.core.jobs.activity.LastPicturesJobInjector;
import de.lorletec.core.jobs.auth.AuthSessionJob;
import de.lorletec.core.jobs.auth.AuthSessionJobInjector;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJob;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJobInjector;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJob;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJobInjector;
import de.lorletec.core.jobs.conversation.UserStatusJob;
import de.lorletec.core.jobs.conversation.UserStatusJobInjector;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJobInjector;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJobInjector;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.media.GetMediaJobInjector;
import de.lorletec.core.jobs.profile.BodycheckQrInjector;
import de.lorletec.core.jobs.profile.BodycheckQrLoginJob;
import de.lorletec.core.jobs.profile.CountUserPhotosInjector;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.CountUserVideosInjector;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetMembershipJobInjector;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserPhotosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.ProfileEventsJobInjector;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.SyncJobInjector;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileJobInjector;
import de.lorletec.core.jobs.tags.TagSearchJob;
import de.lorletec.core.jobs.tags.TagSearchJobInjector;
import de.lorletec.core.jobs.vacations.LoadVacationJob;
import de.lorletec.core.jobs.vacations.LoadVacationJobInjector;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.core.service.VideoUploadServiceInjector;
import de.lorletec.ui.auth.fragment.BaseLoginFragmentInjector;
import de.lorletec.ui.auth.fragment.JobHostFragmentInjector;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.LoginOptionsFragment;
import de.lorletec.ui.auth.fragment.RegisterSelectFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventFragmentBaseInjector;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.dialog.ConnectServiceDialog;
import de.lorletec.ui.dialog.ConnectServiceDialogInjector;
import de.lorletec.ui.dialog.PartnerAccessDialog;
import de.lorletec.ui.dialog.PartnerAccessDialogInjector;
import de.lorletec.ui.gyms.GymsLocationsListFragment;
import de.lorletec.ui.gyms.GymsLocationsListSetter;
import de.lorletec.ui.gyms.GymsLocationsMapFragment;
import de.lorletec.ui.gyms.GymsLocationsMapSetter;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.VideoChatInjector;
import de.lorletec.ui.profile.BaseProfileActivityInjector;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.EditVacationActivityAccessors;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivitiesAdapterInjector;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityInjector;
import de.lorletec.ui.profile.ProfileFeedInjector;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.SelectPoiActivityAccessors;
import de.lorletec.ui.profile.edit.AccountSettingsFragment;
import de.lorletec.ui.profile.edit.AccountSettingsFragmentInjector;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragmentInjector;
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment;
import de.lorletec.ui.profile.edit.main.ProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.main.ProfileMainEditList;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.videos.VideoAdapterInjector;

import app.core.ui.Language;
import app.core.ui.ThemeManager;

import events.AppEventBus;

import app.gallery.ImageFragmentInjector;
import app.gallery.VideoPageFragment;

import imaging.ImageLoader;

import jobqueue.JobQueue;

import app.image.ApiDateFormatter;
import app.image.ServiceClient;

import profile.overview.ProfileOverviewView;

import app.prefs.AuthDataStore;
import prefs.PreferenceStore;

import app.pusher.PusherService;

/**
 * Holds the app's dependency graph. The implementation below keeps one Provider per shared
 * dependency and writes the values into jobs, activities, fragments, adapters and views it is
 * handed but does not construct.
 */
public final class DaggerAppComponent {
  // Injects the component's providers into the members of jobs, activities, fragments and views.
  private static final class AppComponentImpl implements AppInjector {
    private final AppComponentImpl component = this;

    /**
     * Every provider field must be assigned before any inject method runs. The methods use the
     * fields with no null check, so an unassigned field makes its get() call throw
     * NullPointerException.
     */
    private Provider<Context> contextProvider;

    private Provider<Gson> gsonProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<Language> languageProvider;

    private Provider<ProfileApi> profileApiProvider;

    private Provider<ThemeManager> themeManagerProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<AuthServiceFitness> authServiceFitnessProvider;

    private Provider<ProjectApi> projectApiProvider;

    private Provider<BeaconApi> beaconApiProvider;

    private Provider<JobQueue> jobQueueProvider;

    private Provider<PusherService> pusherServiceProvider;

    private Provider<AuthDataStore> authDataStoreProvider;

    private Provider<PoiApi> poiApiProvider;

    private Provider<HealthApi> healthApiProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<ServiceClient> serviceClientProvider;

    private Provider<AppEventBus> eventBusProvider;

    private Provider<ProfileService> profileServiceProvider;

    private Provider<BeaconRecord> beaconRecordProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<ApiDateFormatter> apiDateFormatterProvider;

    private Provider<ValueStore> valueStoreProvider;

    private Provider<JobsPresenter> jobsPresenterProvider;

    private Provider<ActivityApi> activityApiProvider;

    private Provider<ConversationApi> conversationApiProvider;

    private Provider<ActivityService> activityServiceProvider;

    private Provider<ConversationService> conversationServiceProvider;

    private Provider<NewsService> newsServiceProvider;

    private Provider<CourseService> courseServiceProvider;

    /**
     * Each inject method writes into the instance it is given and returns that same instance, so
     * it can be used inline. It never creates or replaces the object. This screen gets only
     * AppConfig, preferences and the auth data store, with no event bus or job queue.
     */
    private ProfileMainEditList injectProfileEditMain(ProfileMainEditList instance) {
      ProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      ProfileEditFragmentInjector.injectPrefs(instance, preferenceStoreProvider.get());
      ProfileEditFragmentInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      return instance;
    }

    /**
     * Jobs are filled base class first: the event bus through ApiJobInjector, then preferences and
     * auth service through AuthenticatedJobInjector, then the job's own fields. If a later
     * injector writes a field an earlier one already set, the later value is the one kept.
     */
    private GetUserActivitiesJob injectIntegrationsJob(GetUserActivitiesJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetUserActivitiesJobInjector.injectApi(instance, activityApiProvider.get());
      GetUserActivitiesJobInjector.injectSettings(instance, appConfigProvider.get());
      return instance;
    }

    private CountUserPhotosJob injectProfileJob(CountUserPhotosJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CountUserPhotosInjector.setProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    private GymsLocationsListFragment injectGymFragment(GymsLocationsListFragment instance) {
      // Fragments get the event bus first, then FragmentBinder binds the job queue, then the
      // screen's own fields follow.
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      GymsLocationsListSetter.injectThemeManager(instance, themeManagerProvider.get());
      GymsLocationsListSetter.injectAppConfig(instance, appConfigProvider.get());
      GymsLocationsListSetter.injectPrefs(instance, preferenceStoreProvider.get());
      GymsLocationsListSetter.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * This screen only gets fields from its shared edit-fragment base and none of its own.
     */
    private ProfessionalSettingsFragment injectProfileEditFragment(
        ProfessionalSettingsFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
      // The value passed as the user store is the AppConfig instance, the same one the other edit
      // fragments receive here.
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
      return instance;
    }

    private TagSearchJob injectTagsJob(TagSearchJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      TagSearchJobInjector.setApi(instance, poiApiProvider.get());
      // The value passed as the pretty-time field is the ApiDateFormatter.
      TagSearchJobInjector.setPrettyTime(instance, apiDateFormatterProvider.get());
      return instance;
    }

    private VideoAdapter injectVideoAdapter(VideoAdapter instance) {
      VideoAdapterInjector.setJobQueue(instance, jobQueueProvider.get());
      return instance;
    }

    /**
     * The activity gets only AppConfig here, through ActivityFieldSetter rather than
     * BaseActivityInjector, so none of the base activity fields are set by this method.
     */
    private CardioCoockpitActivity injectCardioActivity(CardioCoockpitActivity instance) {
      ActivityFieldSetter.setAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private RoutineProfileJob injectRoutinesJob(RoutineProfileJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      RoutineProfileJobInjector.setProfileApi(instance, profileApiProvider.get());
      return instance;
    }

    private LastPicturesJob injectActivityJob(LastPicturesJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      LastPicturesJobInjector.injectActivityService(instance, activityServiceProvider.get());
      LastPicturesJobInjector.injectLanguageSettings(instance, languageProvider.get());
      return instance;
    }

    private GetUserPhotos injectUserPhotosJob(GetUserPhotos instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetUserPhotosInjector.setProfileService(instance, profileServiceProvider.get());
      GetUserPhotosInjector.setPrettyTime(instance, apiDateFormatterProvider.get());
      GetUserPhotosInjector.setJobQueue(instance, jobQueueProvider.get());
      return instance;
    }

    private GymsLocationsMapFragment injectGymDetailFragment(GymsLocationsMapFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      GymsLocationsMapSetter.injectPrefs(instance, preferenceStoreProvider.get());
      GymsLocationsMapSetter.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    private ProfileActivitiesAdapter injectProfileActivitiesAdapter(
        ProfileActivitiesAdapter instance) {
      ProfileActivitiesAdapterInjector.injectPrefs(instance, preferenceStoreProvider.get());
      ProfileActivitiesAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      return instance;
    }

    /**
     * The job queue is set through SessionEventFragmentBaseInjector instead of
     * FragmentBinder.bind, unlike the other session fragments here.
     */
    private LoginFragment injectAuthFragment(LoginFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      SessionEventFragmentBaseInjector.injectJobQueue(instance, jobQueueProvider.get());
      RegisterSelectFragmentInjector.injectGson(instance, gsonProvider.get());
      RegisterSelectFragmentInjector.injectPrefs(instance, preferenceStoreProvider.get());
      RegisterSelectFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      // The job dispatcher comes from a separate createJobFactory() call on this component for
      // every injection, not from a provider field.
      JobHostFragmentInjector.setJobDispatcher(instance, DaggerAppComponent.AppComponentImpl.this.createJobFactory());
      return instance;
    }

    /**
     * VideoChat takes all its fields directly from providers, with no base-class injectors, so it
     * gets no preferences or auth service.
     */
    private VideoChat injectVideoChat(VideoChat instance) {
      VideoChatInjector.setJobQueue(instance, jobQueueProvider.get());
      VideoChatInjector.setEventBus(instance, eventBusProvider.get());
      VideoChatInjector.setPusherService(instance, pusherServiceProvider.get());
      VideoChatInjector.setAppConfig(instance, appConfigProvider.get());
      VideoChatInjector.setGson(instance, gsonProvider.get());
      return instance;
    }

    private ChangeEmailFragment injectEditProfileFragment(ChangeEmailFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
      ChangeEmailFragmentInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      return instance;
    }

    /**
     * BaseActivityInjector receives AppConfig, the job queue and the auth service as
     * DoubleCheck.lazy wrappers around their providers, so no get() is called on them here.
     * Preferences and the event bus are resolved immediately.
     */
    private EditVacationActivity injectEditVacationActivity2(EditVacationActivity instance) {
      BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobQueue(instance, DoubleCheck.lazy(jobQueueProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      // This line resolves the job queue during injection anyway, even though the base-class copy
      // above is only a wrapper.
      QueuedEventActivityInjector.injectJobQueue(instance, jobQueueProvider.get());
      EditVacationActivityAccessors.injectProfileApi(instance, profileApiProvider.get());
      EditVacationActivityAccessors.injectThemeManager(instance, themeManagerProvider.get());
      return instance;
    }

    private ConversationLastMessagesJob injectConversationJob(ConversationLastMessagesJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      ConversationLastMessagesJobInjector.injectApi(instance, conversationApiProvider.get());
      return instance;
    }

    private CountUserVideosJob injectProfileSyncJob(CountUserVideosJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      CountUserVideosInjector.setProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    private LoginOptionsFragment injectLoginFragment(LoginOptionsFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      BaseLoginFragmentInjector.injectThemeManager(instance, themeManagerProvider.get());
      BaseLoginFragmentInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * AppConfig reaches this activity twice: as a wrapper through BaseActivityInjector and as a
     * resolved value through BaseProfileActivityInjector. So AppConfig is resolved at injection
     * time regardless of the wrapper.
     */
    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobQueue(instance, DoubleCheck.lazy(jobQueueProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      QueuedEventActivityInjector.injectJobQueue(instance, jobQueueProvider.get());
      BaseProfileActivityInjector.injectDateFormatter(instance, apiDateFormatterProvider.get());
      BaseProfileActivityInjector.injectJobsPresenter(instance, jobsPresenterProvider.get());
      BaseProfileActivityInjector.injectAppConfig(instance, appConfigProvider.get());
      ProfileActivityInjector.injectThemeManager(instance, themeManagerProvider.get());
      ProfileActivityInjector.injectValueStore(instance, valueStoreProvider.get());
      ProfileActivityInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * This activity skips QueuedEventActivityInjector. Its resolved job queue and AppConfig come
     * only through SelectPoiActivityAccessors.
     */
    private SelectPoiActivity injectSelectPoiActivity2(SelectPoiActivity instance) {
      BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      BaseActivityInjector.injectJobQueue(instance, DoubleCheck.lazy(jobQueueProvider));
      BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
      ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
      SelectPoiActivityAccessors.injectJobQueue(instance, jobQueueProvider.get());
      SelectPoiActivityAccessors.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    /**
     * No FragmentBinder.bind here. The job queue goes in through ImageFragmentInjector, while Gson
     * and AppConfig are passed as wrappers, not as resolved values.
     */
    private VideoPageFragment injectVideoPageFragment(VideoPageFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
      ImageFragmentInjector.injectJobs(instance, jobQueueProvider.get());
      ImageFragmentInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
      ImageFragmentInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
      return instance;
    }

    private ConversationMembersUpdateJob injectConversationSyncJob(
        ConversationMembersUpdateJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      ConversationMembersUpdateJobInjector.injectConversationApi(instance, conversationApiProvider.get());
      return instance;
    }

    /**
     * authServiceProvider.get() is called twice, once for the authenticated-job base and once for
     * BodycheckQrInjector. The two fields hold the same object only if the provider returns the
     * same one on each call.
     */
    private BodycheckQrLoginJob injectProfileUpdateJob(BodycheckQrLoginJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      BodycheckQrInjector.setApi(instance, healthApiProvider.get());
      BodycheckQrInjector.setAuthService(instance, authServiceProvider.get());
      BodycheckQrInjector.setSettings(instance, appConfigProvider.get());
      return instance;
    }

    private GetLivestreamsJob injectLivestreamJob(GetLivestreamsJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetLivestreamsJobInjector.injectCourseService(instance, courseServiceProvider.get());
      GetLivestreamsJobInjector.injectSettings(instance, appConfigProvider.get());
      return instance;
    }

    private GetUserVideosJob injectProfileFetchJob(GetUserVideosJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetUserVideosInjector.setProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    /**
     * The login job gets only the base-class fields: event bus, preferences and auth service.
     */
    private LoginJob injectAuthJob(LoginJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      return instance;
    }

    /**
     * The only job here that receives two services, ProfileService and NewsService, besides the
     * base-class fields.
     */
    private ProfileEventsJob injectProfileSaveJob(ProfileEventsJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      ProfileEventsJobInjector.injectProfileService(instance, profileServiceProvider.get());
      ProfileEventsJobInjector.injectNewsService(instance, newsServiceProvider.get());
      return instance;
    }

    /**
     * The beacon worker gets only the beacon record and beacon API. It receives no event bus,
     * preferences or auth service, so it must not depend on any of them.
     */
    private SendBeaconDataWorkerJob injectBeaconWorkerJob(SendBeaconDataWorkerJob instance) {
      SendBeaconDataWorkerJobInjector.injectBeaconRecord(instance, beaconRecordProvider.get());
      SendBeaconDataWorkerJobInjector.injectBeaconApi(instance, beaconApiProvider.get());
      return instance;
    }

    /**
     * The upload service receives only the event bus.
     */
    private VideoUploadService injectVideoUploadService2(VideoUploadService instance) {
      VideoUploadServiceInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    private AccountSettingsFragment injectEditFragment(AccountSettingsFragment instance) {
      SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
      FragmentBinder.bind(instance, jobQueueProvider.get());
      BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
      BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
      AccountSettingsFragmentInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      return instance;
    }

    /**
     * The dialog takes its fields directly from providers, with no fragment base injectors.
     */
    private ConnectServiceDialog injectDialog(ConnectServiceDialog instance) {
      ConnectServiceDialogInjector.injectJobQueue(instance, jobQueueProvider.get());
      ConnectServiceDialogInjector.injectEventBus(instance, eventBusProvider.get());
      ConnectServiceDialogInjector.injectThemeManager(instance, themeManagerProvider.get());
      return instance;
    }

    private GetMediaJob injectMediaJob(GetMediaJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetMediaJobInjector.setActivityApi(instance, activityApiProvider.get());
      return instance;
    }

    private LoadVacationJob injectVacationJob(LoadVacationJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      LoadVacationJobInjector.setProfileService(instance, profileServiceProvider.get());
      return instance;
    }

    /**
     * This job uses BaseJobInjector instead of the ApiJobInjector/AuthenticatedJobInjector pair,
     * so it is given no event bus.
     */
    private AuthSessionJob injectAuthSessionJob(AuthSessionJob instance) {
      BaseJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseJobInjector.injectAuthService(instance, authServiceProvider.get());
      AuthSessionJobInjector.injectAppConfig(instance, appConfigProvider.get());
      AuthSessionJobInjector.injectProfileApi(instance, profileApiProvider.get());
      AuthSessionJobInjector.injectPoiApi(instance, poiApiProvider.get());
      AuthSessionJobInjector.injectProjectApi(instance, projectApiProvider.get());
      // The auth service is fetched a second time for AuthSessionJobInjector. As with the
      // base-class copy, both fields match only if the provider returns one shared instance.
      AuthSessionJobInjector.injectAuthService(instance, authServiceProvider.get());
      AuthSessionJobInjector.injectAuthServiceFitness(instance, authServiceFitnessProvider.get());
      AuthSessionJobInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
      // Gson is the only dependency passed to this job as a wrapper. Every other field is resolved
      // here.
      AuthSessionJobInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
      return instance;
    }

    /**
     * The overview view gets the image loader, preferences and AppConfig, with no event bus or job
     * queue.
     */
    private ProfileOverviewView injectProfileOverviewView(ProfileOverviewView instance) {
      ProfileFeedInjector.injectImageLoader(instance, imageLoaderProvider.get());
      ProfileFeedInjector.injectPrefs(instance, preferenceStoreProvider.get());
      ProfileFeedInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    /**
     * Same BaseJobInjector base as AuthSessionJob, with no event bus. Only the Pusher service is
     * added.
     */
    private PusherEventJob injectAvatarJob(PusherEventJob instance) {
      BaseJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseJobInjector.injectAuthService(instance, authServiceProvider.get());
      SyncJobInjector.injectPusherService(instance, pusherServiceProvider.get());
      return instance;
    }

    /**
     * The dialog fragment gets AppConfig, preferences and the service client directly, with no
     * fragment base injectors.
     */
    private VisionResultDialogFragment injectVisionResultDialogFragment(
        VisionResultDialogFragment instance) {
      VisionResultDialogFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
      VisionResultDialogFragmentInjector.injectPrefs(instance, preferenceStoreProvider.get());
      VisionResultDialogFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
      return instance;
    }

    /**
     * The job is filled with the ConversationService rather than the ConversationApi used by the
     * other conversation jobs here.
     */
    private UserStatusJob injectConversationMessageJob(UserStatusJob instance) {
      ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
      AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
      UserStatusJobInjector.injectConversationService(instance, conversationServiceProvider.get());
      return instance;
    }

    /**
     * The job factory comes from its own createJobFactory() call for each dialog injected, as in
     * the login fragment.
     */
    private PartnerAccessDialog injectDialogFragment(PartnerAccessDialog instance) {
      PartnerAccessDialogInjector.injectJobFactory(instance, DaggerAppComponent.AppComponentImpl.this.createJobFactory());
      PartnerAccessDialogInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }

    /**
     * BaseJobInjector base again, so there is no event bus. The auth service is fetched twice, for
     * the base field and for GetMembershipJobInjector, and the two match only if the provider
     * returns one shared instance.
     */
    private GetMembershipJob injectProfileVisibilityJob(GetMembershipJob instance) {
      BaseJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
      BaseJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetMembershipJobInjector.injectProfileApi(instance, profileApiProvider.get());
      GetMembershipJobInjector.injectProjectApi(instance, projectApiProvider.get());
      GetMembershipJobInjector.injectAuthService(instance, authServiceProvider.get());
      GetMembershipJobInjector.injectAppConfig(instance, appConfigProvider.get());
      return instance;
    }
  }
}
