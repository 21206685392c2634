package app.injection;

import jobqueue.JobManager;

import prefs.UserPreferences;

import android.content.Context;

import de.lorletec.LorleTecApp;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfilesListJobInjector;
import de.lorletec.core.jobs.profile.LoadProfileDetailsJob;
import de.lorletec.core.jobs.profile.LoadProfileDetailsJobInjector;
import de.lorletec.core.jobs.profile.ProfileSettingsJob;
import de.lorletec.core.jobs.profile.ProfileUpdateApiJob;
import de.lorletec.core.jobs.profile.ProfileUpdateApiJobInjector;
import de.lorletec.core.jobs.profile.SaveProfileJob;
import de.lorletec.core.jobs.profile.SaveProfileJobInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.BaseJobFragmentInjector;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import helpers.HomeHelper;
import helpers.ProfileUpdateHelper;

import okhttp3.z_2;

/**
 * Outer holder type; its nested component does the field injection.
 */
public final class DaggerAppComponent {

    /**
     * Holds one provider per dependency type and copies values from them into the fields of app
     * objects. Each inject method sets the shared base fields first and the type's own fields
     * after, then returns the same instance it received. Each get() is a separate request to a
     * provider; whether repeated calls return one shared object is decided by the provider, not
     * here.
     */
    private static final class AppComponentImpl implements AppInjector {
        /**
         * Every provider field must be non-null before any inject method runs. A null field throws
         * NullPointerException at its first get() in these methods.
         */
        private di.InstanceProvider<PoiService> poiServiceProvider;
        private di.InstanceProvider<AuthService> authServiceProvider;
        private di.InstanceProvider<HomeHelper> homeHelperProvider;
        private di.InstanceProvider<config.AppState> appStateProvider;
        private di.InstanceProvider<events.AppEventBus> eventBusProvider;
        private di.InstanceProvider<ProfileService> profileServiceProvider;
        private di.InstanceProvider<ProfileUpdateHelper> profileUpdateHelperProvider;
        private di.InstanceProvider<ActivityApi> activityApiProvider;
        private di.InstanceProvider<feed.FeedRepository> feedRepositoryProvider;
        private di.InstanceProvider<ConversationApi> conversationApiProvider;
        private di.InstanceProvider<ActivityService> activityServiceProvider;
        private di.InstanceProvider<Context> contextProvider;
        private di.InstanceProvider<ConversationService> conversationServiceProvider;
        private di.InstanceProvider<com.google.gson.e_2> gsonProvider;
        private di.InstanceProvider<config.AppSettings> appSettingsProvider;
        private di.InstanceProvider<data.CacheStore> cacheStoreProvider;
        private di.InstanceProvider<NewsService> newsServiceProvider;
        private di.InstanceProvider<startup.AppLifecycleHandler> lifecycleHandlerProvider;
        private di.InstanceProvider<z_2> httpClientProvider;
        private di.InstanceProvider<ProfileApi> profileApiProvider;
        private di.InstanceProvider<data.OptionsRepository> optionsRepositoryProvider;
        private di.InstanceProvider<UserPreferences> userPreferencesProvider;
        private di.InstanceProvider<CourseService> courseServiceProvider;
        private di.InstanceProvider<dashboard.HomeItemsSource> homeItemsSourceProvider;
        private di.InstanceProvider<AlbumApi> albumApiProvider;
        private di.InstanceProvider<push.PushTokenStore> pushTokenStoreProvider;
        private di.InstanceProvider<JobManager> jobManagerProvider;
        private di.InstanceProvider<analytics.AnalyticsService> analyticsServiceProvider;
        private di.InstanceProvider<config.AuthSettings> authSettingsProvider;
        private di.InstanceProvider<helpers.DeviceHelper> deviceHelperProvider;
        private final DaggerAppComponent.AppComponentImpl component = this;

        // Member injection: each method fills the dependencies of the given instance and returns it.

        private MultiSelectListDialog injectMultiSelectListDialog(MultiSelectListDialog dialog) {
            // The dialog receives only the options repository.
            de.lorletec.ui.dialog.MultiSelectListDialogInjector.injectOptionsRepository(dialog, optionsRepositoryProvider.get());
            return dialog;
        }

        /**
         * Settings, bus, auth settings and analytics are fetched here. The three
         * BaseActivityInjector dependencies after settings are lazy.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
            BaseActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            // lazyOf receives the provider itself and get() is not called, so preferences, job
            // manager and auth service are not requested while the activity is injected.
            // appSettingsProvider.get() on the line above runs at once. Switching a field between
            // the lazy form and a direct get() changes when that instance is first requested.
            BaseActivityInjector.injectUserPreferences(activity, di.LazyFactory.lazyOf(userPreferencesProvider));
            BaseActivityInjector.injectJobManager(activity, di.LazyFactory.lazyOf(jobManagerProvider));
            BaseActivityInjector.injectAuthService(activity, di.LazyFactory.lazyOf(authServiceProvider));
            // The bus comes through BaseBusActivityInjector here, while MultimemberActivity takes
            // it through BaseToolbarActivityInjector. The two activities share the same four
            // BaseActivityInjector calls before that.
            de.lorletec.ui.base.BaseBusActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.auth.RegisterActivityInjector.injectAuthSettings(activity, authSettingsProvider.get());
            de.lorletec.ui.auth.RegisterActivityInjector.injectAnalyticsService(activity, analyticsServiceProvider.get());
            return activity;
        }

        private de.lorletec.ui.profile.edit.training.TrainingEditFragment injectTrainingEditFragment(de.lorletec.ui.profile.edit.training.TrainingEditFragment fragment) {
            // Fragment methods set the bus, then the job manager, before any fragment-specific
            // field. Keep new calls after these two.
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            // Settings and preferences are set through EditProfileFragmentInjector, with the same
            // two calls injectEditProfileFragment makes. A field added to one of these methods
            // likely belongs in both.
            de.lorletec.ui.profile.edit.EditProfileFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.EditProfileFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        /**
         * The bus is set first, then settings and auth service, and the job's own service last.
         * Most jobs follow this sequence.
         */
        private de.lorletec.core.jobs.event.EventJob injectEventJob(de.lorletec.core.jobs.event.EventJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.event.EventJobInjector.injectNewsService(job, newsServiceProvider.get());
            return job;
        }

        /**
         * Besides the base fields, this job gets the activity service and Gson, both fetched at
         * injection.
         */
        private de.lorletec.core.jobs.activity.CreateActivityJob injectCreateActivityJob(de.lorletec.core.jobs.activity.CreateActivityJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.activity.CreateActivityJobInjector.injectActivityService(job, activityServiceProvider.get());
            de.lorletec.core.jobs.activity.CreateActivityJobInjector.injectGson(job, gsonProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.profile.LoadProfileJob injectLoadProfileJob(de.lorletec.core.jobs.profile.LoadProfileJob job) {
            // LoadProfileJob, PrivacyJob, ProfileUpdateApiJob and AiJob take their base fields
            // from ApiJobInjector, which sets settings and auth service but no event bus. Jobs
            // built on BaseEventJobInjector also get the bus from BaseJobInjector. Use the same
            // base injector as the job's existing siblings when adding a field.
            de.lorletec.api.job.base.ApiJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.LoadProfileJobInjector.injectProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.profile.LoadProfileJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        /**
         * This job takes profile service, POI service and preferences. It is the only job here
         * given the POI service.
         */
        private de.lorletec.core.jobs.profile.UpdateProfileJob injectUpdateProfileJob(de.lorletec.core.jobs.profile.UpdateProfileJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.injectProfileService(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.injectPoiService(job, poiServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.conversation.LoadConversationJob injectLoadConversationJob(de.lorletec.core.jobs.conversation.LoadConversationJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.LoadConversationJobInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        /**
         * Same base calls as RegisterActivity, with the bus from the toolbar base injector and the
         * profile API fetched immediately.
         */
        private MultimemberActivity injectMultimemberActivity(MultimemberActivity activity) {
            BaseActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            BaseActivityInjector.injectUserPreferences(activity, di.LazyFactory.lazyOf(userPreferencesProvider));
            BaseActivityInjector.injectJobManager(activity, di.LazyFactory.lazyOf(jobManagerProvider));
            BaseActivityInjector.injectAuthService(activity, di.LazyFactory.lazyOf(authServiceProvider));
            de.lorletec.ui.base.BaseToolbarActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.profile.multimember.MultimemberActivityInjector.injectProfileApi(activity, profileApiProvider.get());
            return activity;
        }

        private RegisterDeviceForPNsJob injectRegisterDeviceForPNsJob(RegisterDeviceForPNsJob job) {
            // This job gets none of the shared job base fields, neither bus nor auth service. Only
            // the push token store, device helper and settings are set.
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectPushTokenStore(job, pushTokenStoreProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectDeviceHelper(job, deviceHelperProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        /**
         * The home fragment takes the most fragment-specific fields here: feed repository, home
         * items source, settings, home helper and preferences, all fetched at once.
         */
        private de.lorletec.ui.home.HomeFragment injectHomeFragment(de.lorletec.ui.home.HomeFragment fragment) {
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.home.HomeFragmentInjector.injectFeedRepository(fragment, feedRepositoryProvider.get());
            de.lorletec.ui.home.HomeFragmentInjector.injectHomeItemsSource(fragment, homeItemsSourceProvider.get());
            de.lorletec.ui.home.HomeFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.home.HomeFragmentInjector.injectHomeHelper(fragment, homeHelperProvider.get());
            de.lorletec.ui.home.HomeFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        private app.profile.edit.OptionListAdapter injectOptionListAdapter(app.profile.edit.OptionListAdapter adapter) {
            // The adapter receives only preferences, fetched at injection.
            adapters.OptionListAdapterInjector.injectUserPreferences(adapter, userPreferencesProvider.get());
            return adapter;
        }

        private de.lorletec.core.jobs.media.AlbumJob injectAlbumJob(de.lorletec.core.jobs.media.AlbumJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.media.AlbumJobInjector.injectAlbumApi(job, albumApiProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.conversation.GetConversationJob injectGetConversationJob(de.lorletec.core.jobs.conversation.GetConversationJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.GetConversationJobInjector.injectConversationApi(job, conversationApiProvider.get());
            return job;
        }

        private SaveProfileJob injectSaveProfileJob(SaveProfileJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            SaveProfileJobInjector.injectProfileService(job, profileServiceProvider.get());
            SaveProfileJobInjector.injectProfileUpdateHelper(job, profileUpdateHelperProvider.get());
            SaveProfileJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            SaveProfileJobInjector.injectCacheStore(job, cacheStoreProvider.get());
            // SaveProfileJob is the only job here that receives a JobManager. It also receives the
            // cache store, which otherwise only the application object gets.
            SaveProfileJobInjector.injectJobManager(job, jobManagerProvider.get());
            return job;
        }

        private LoadProfileDetailsJob injectLoadProfileDetailsJob(LoadProfileDetailsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            LoadProfileDetailsJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private app.converter.ItemHolderConverter injectItemHolderConverter(app.converter.ItemHolderConverter itemConverter) {
            // Gson is lazy here and in LoginFragment, but CreateActivityJob and SendMessageJob
            // take an instance from gsonProvider.get() during injection.
            app.converter.ConverterInjector.injectGson(itemConverter, di.LazyFactory.lazyOf(gsonProvider));
            return itemConverter;
        }

        private de.lorletec.ui.auth.fragment.LoginFragment injectLoginFragment(de.lorletec.ui.auth.fragment.LoginFragment fragment) {
            // Unlike the other fragments, this one gets its bus and job manager from its own
            // injector rather than from BaseFragmentInjector and BaseJobFragmentInjector. The job
            // manager and Gson are lazy here, so neither is requested at injection.
            de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectGson(fragment, di.LazyFactory.lazyOf(gsonProvider));
            de.lorletec.ui.auth.fragment.LoginFragmentInjector.injectJobManager(fragment, di.LazyFactory.lazyOf(jobManagerProvider));
            return fragment;
        }

        /**
         * The options repository is shared with TrainingLevelFragment and MultiSelectListDialog.
         * Only this training fragment also gets preferences alongside it.
         */
        private de.lorletec.ui.profile.edit.training.TrainingOptionsFragment injectTrainingOptionsFragment(de.lorletec.ui.profile.edit.training.TrainingOptionsFragment fragment) {
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingOptionsFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingOptionsFragmentInjector.injectOptionsRepository(fragment, optionsRepositoryProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingOptionsFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        /**
         * Two APIs are set, conversation and activity, on top of the ApiJobInjector base. There is
         * no event bus.
         */
        private de.lorletec.core.jobs.privacy.PrivacyJob injectPrivacyJob(de.lorletec.core.jobs.privacy.PrivacyJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.privacy.PrivacyJobInjector.injectConversationApi(job, conversationApiProvider.get());
            de.lorletec.core.jobs.privacy.PrivacyJobInjector.injectActivityApi(job, activityApiProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.profile.ProfileConversationJob injectProfileConversationJob(de.lorletec.core.jobs.profile.ProfileConversationJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileConversationJobInjector.injectConversationApi(job, conversationApiProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.conversation.ConversationMessagesJob injectConversationMessagesJob(de.lorletec.core.jobs.conversation.ConversationMessagesJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationMessagesJobInjector.injectConversationApi(job, conversationApiProvider.get());
            return job;
        }

        /**
         * The profile API and preferences are set over the event-job base fields, as in
         * injectUserJob.
         */
        private ProfileSettingsJob injectProfileSettingsJob(ProfileSettingsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsJobInjector.injectProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.livestreams.LivestreamJob injectLivestreamJob(de.lorletec.core.jobs.livestreams.LivestreamJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.livestreams.LivestreamJobInjector.injectCourseService(job, courseServiceProvider.get());
            return job;
        }

        /**
         * This method has the same shape as injectLoadProfileJob: ApiJobInjector base, then
         * profile API and preferences.
         */
        private ProfileUpdateApiJob injectProfileUpdateApiJob(ProfileUpdateApiJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authServiceProvider.get());
            ProfileUpdateApiJobInjector.injectProfileApi(job, profileApiProvider.get());
            ProfileUpdateApiJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.auth.AuthCheckJob injectAuthCheckJob(de.lorletec.core.jobs.auth.AuthCheckJob job) {
            // Only the three shared base fields are set; injectAuthRefreshJob is identical. A
            // job-specific dependency goes after these three calls, as in the other job methods.
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        /**
         * Settings and options repository are set, but unlike the other training fragments, no
         * preferences.
         */
        private de.lorletec.ui.profile.edit.training.TrainingLevelFragment injectTrainingLevelFragment(de.lorletec.ui.profile.edit.training.TrainingLevelFragment fragment) {
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingLevelFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingLevelFragmentInjector.injectOptionsRepository(fragment, optionsRepositoryProvider.get());
            return fragment;
        }

        /**
         * The activity API is set on top of the ApiJobInjector base, with no event bus.
         */
        private de.lorletec.core.jobs.ai.AiJob injectAiJob(de.lorletec.core.jobs.ai.AiJob job) {
            de.lorletec.api.job.base.ApiJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.api.job.base.ApiJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.ai.AiJobInjector.injectActivityApi(job, activityApiProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.profile.ProfileStatsJob injectProfileStatsJob(de.lorletec.core.jobs.profile.ProfileStatsJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileStatsJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.activity.ActivityListJob injectActivityListJob(de.lorletec.core.jobs.activity.ActivityListJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.activity.ActivityListJobInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.profile.ProfileActivitiesJob injectProfileActivitiesJob(de.lorletec.core.jobs.profile.ProfileActivitiesJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileActivitiesJobInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.conversation.ConversationUpdateJob injectConversationUpdateJob(de.lorletec.core.jobs.conversation.ConversationUpdateJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.ConversationUpdateJobInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        /**
         * The conversation API and Gson are set; SendMessageJob is one of two jobs here that take
         * Gson.
         */
        private de.lorletec.core.jobs.conversation.SendMessageJob injectSendMessageJob(de.lorletec.core.jobs.conversation.SendMessageJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.conversation.SendMessageJobInjector.injectConversationApi(job, conversationApiProvider.get());
            de.lorletec.core.jobs.conversation.SendMessageJobInjector.injectGson(job, gsonProvider.get());
            return job;
        }

        private de.lorletec.ui.auth.fragment.RegisterFragment injectRegisterFragment(de.lorletec.ui.auth.fragment.RegisterFragment fragment) {
            // Only preferences are set: no bus, no job manager and no settings.
            de.lorletec.ui.auth.fragment.RegisterFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.training.TrainingSummaryFragment injectTrainingSummaryFragment(de.lorletec.ui.profile.edit.training.TrainingSummaryFragment fragment) {
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingSummaryFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingSummaryFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        private de.lorletec.ui.profile.edit.EditProfileFragment injectEditProfileFragment(de.lorletec.ui.profile.edit.EditProfileFragment fragment) {
            BaseFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragmentInjector.injectJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.EditProfileFragmentInjector.injectAppSettings(fragment, appSettingsProvider.get());
            de.lorletec.ui.profile.edit.EditProfileFragmentInjector.injectUserPreferences(fragment, userPreferencesProvider.get());
            return fragment;
        }

        private de.lorletec.core.jobs.profile.stream.StreamJob injectStreamJob(de.lorletec.core.jobs.profile.stream.StreamJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private de.lorletec.core.jobs.user.UserJob injectUserJob(de.lorletec.core.jobs.user.UserJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.user.UserJobInjector.injectProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.user.UserJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        private GetProfilesListJob injectGetProfilesListJob(GetProfilesListJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            GetProfilesListJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Fills the application object: settings, analytics, lifecycle handler, cache store, job
         * manager and app state are fetched at once, and the HTTP client is deferred.
         */
        private LorleTecApp injectLorleTecApp(LorleTecApp app) {
            de.lorletec.LorleTecAppInjector.injectAppSettings(app, appSettingsProvider.get());
            de.lorletec.LorleTecAppInjector.injectAnalyticsService(app, analyticsServiceProvider.get());
            de.lorletec.LorleTecAppInjector.injectLifecycleHandler(app, lifecycleHandlerProvider.get());
            de.lorletec.LorleTecAppInjector.injectCacheStore(app, cacheStoreProvider.get());
            de.lorletec.LorleTecAppInjector.injectJobManager(app, jobManagerProvider.get());
            de.lorletec.LorleTecAppInjector.injectAppState(app, appStateProvider.get());
            // This is the one base-class injector that runs after the type's own fields rather
            // than before them. The HTTP client is passed as a lazy wrapper, so
            // httpClientProvider.get() is not called while the application object is injected.
            de.lorletec.BaseAppInjector.injectHttpClient(app, di.LazyFactory.lazyOf(httpClientProvider));
            return app;
        }

        private NotificationActionsBroadcast injectNotificationActionsBroadcast(NotificationActionsBroadcast broadcast) {
            // The receiver gets only the job manager, fetched at injection.
            de.lorletec.core.notifications.NotificationActionsBroadcastInjector.injectJobManager(broadcast, jobManagerProvider.get());
            return broadcast;
        }

        private de.lorletec.core.jobs.auth.AuthRefreshJob injectAuthRefreshJob(de.lorletec.core.jobs.auth.AuthRefreshJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }
    }
}
