package app.injection;

import J0.k_2;

import Vc.c_2;

import android.content.Context;

import androidx.lifecycle.s_2;
import app.image.ServiceClient;
import app.map.ClusterLoader;
import app.rating.CommentStreamAdapter;
import app.contract.AppConfig;
import di.DoubleCheck;
import dagger.internal.Provider;
import data.DataSource;
import data.WoymEditorAdapter;
import de.brisarex.work.DownloadDataWorker;
import de.brisarex.work.DownloadDataWorkerAccess;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ApiRequestJob;
import de.lorletec.api.job.ApiUploadJob;
import de.lorletec.api.job.CheckinStatisticsJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJobInjector;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.ServiceJobInjector;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.ApiResultInjector;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.ShopProductsJob;
import de.lorletec.core.jobs.ShopProductsJobInjector;
import de.lorletec.core.jobs.activity.ActivityCountJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJob;
import de.lorletec.core.jobs.activity.AttendedMediaJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.LastPicturesJob;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.ai.AiJobBase;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.conversation.ConversationJob;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationMarkReadJob;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJob;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.course.CourseJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.event.PhotoUploadJob;
import de.lorletec.core.jobs.livestreams.CheckinLivestreamJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamCommentJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosVideosJob;
import de.lorletec.core.jobs.news.NewsListJob;
import de.lorletec.core.jobs.news.SearchPhotoStreamsJob;
import de.lorletec.core.jobs.news.UpdateRsvpJob;
import de.lorletec.core.jobs.offers.OffersJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.MergedPoisJob;
import de.lorletec.core.jobs.poi.PoiPhotosJob;
import de.lorletec.core.jobs.profile.AccessProfileJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJobInjector;
import de.lorletec.core.jobs.profile.BodycheckQrLoginJob;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.DataExportRequestsJob;
import de.lorletec.core.jobs.profile.DeleteProfileJob;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.jobs.profile.FollowingJobInjector;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.InviteProfileJob;
import de.lorletec.core.jobs.profile.MembershipApproveJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.ProfileDetailsJob;
import de.lorletec.core.jobs.profile.ProfileScoresJob;
import de.lorletec.core.jobs.profile.ProfileSettingsJob;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJob;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJobInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UploadUserMediaInjector;
import de.lorletec.core.jobs.profile.UploadUserMediaJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.project.ProjectSettingsJob;
import de.lorletec.core.jobs.routines.LastRoutinesJob;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.TransformJob;
import de.lorletec.core.jobs.user.ChangePasswordJob;
import de.lorletec.core.jobs.vacations.VacationDetailsJob;
import de.lorletec.core.jobs.vacations.VacationsListJob;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventActivityInjector;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.dialog.InputDialog;
import de.lorletec.ui.dialog.OptionsDialog;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment;
import de.lorletec.ui.gyms.filter.SearchFilterAccessors;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.blocks.StepsProgressBlock;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.messages.ChatFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.IntegrationsFragment;
import de.lorletec.ui.profile.edit.MembershipCancellationFragment;
import de.lorletec.ui.profile.edit.MembershipSuspensionsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment2;
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment;
import de.lorletec.ui.profile.edit.main.ProfileMainEditList;
import de.lorletec.ui.profile.edit.training.NutritionStyleFragment;
import de.lorletec.ui.profile.edit.training.WeightHistoryFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.shop.ShopAddAddressDialog;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.lorletec.ui.workout.AddManualExerciseDialog;
import app.gyms.schedule.NewsFeedFragment;
import app.gyms.schedule.ProfileRatingsFragment;
import app.search2.SearchFilterDialog;
import app.search2.SearchFilterInjector;
import filter.SearchFilterView;
import images.ImageLoader;
import activity.ImportProcessFragment;
import activity.ImportSelectDataFragment;
import app.converter.ListingHolderConverter;
import app.profile.LockKeyJob;
import maps.MapsFragment;
import media.MediaView;
import partners.PartnersMap;
import prefs.AppDataStore;
import prefs.PreferenceStore;
import app.core.callback.JobsPresenter;
import app.profile.stream.ProfileFeedAdapter;
import de.lorletec.ui.profile.ProfileFeedView;
import app.profile.stream.ProfileHeaderFeedAdapter;
import repository.BeaconRecord;
import repository.ConfigRepository;
import repository.UserRepository;
import app.booking.ui.CourseScheduleAdapter;
import screens.ScreenBinding;
import app.core.ui.ThemeManager;
import app.adapter.UserActivityAdapter;
import app.checkin.ui.VisionResultDialogFragment;
import widgets.ContentWidget;
import app.ui.WhatsOnYourMindFragment;

/**
 * Generated holder for the app's injector. Its only content is the private implementation below,
 * which the rest of the app reaches through the AppInjector interface.
 */
public final class DaggerAppComponent {

    /**
     * Each public inject method hands its target to a private helper of the same name plus a "2"
     * suffix. The helper writes fields through static Injector methods and returns the same
     * instance. The helpers are told apart by parameter type, so two helpers may share a name.
     */
    private static final class AppComponentImpl implements AppInjector {
        /**
         * None of these provider fields are final, so every one must be assigned before any inject
         * method runs. A provider that is still null makes the matching get() call throw
         * NullPointerException partway through an injection, leaving the target half-populated.
         */
        private Provider<PoiService> poiService;
        private Provider<SportrickApi> sportrickApi;
        private Provider<HealthApi> healthApi;
        private Provider<AuthService> authService;
        private Provider<ServiceClient> serviceClient;
        private Provider<CourseApi> courseApi;
        private Provider<NewsApi> newsApi;
        private Provider<s_2> lifecycleOwner;
        private Provider<AppDataStore> dataStore;
        /**
         * Despite its name, this provider feeds every injectEventBus call in this class.
         */
        private Provider<c_2> analytics;
        private Provider<ProfileService> profileService;
        /**
         * Named accountManager, but it supplies the ConfigRepository handed to DownloadDataWorker.
         */
        private Provider<ConfigRepository> accountManager;
        /**
         * Named accountHelper, but it supplies the BeaconRecord handed to PoiCheckoutWorkerJob.
         */
        private Provider<BeaconRecord> accountHelper;
        /**
         * Named couponRepository, but it supplies the UserRepository handed to
         * CheckinStatisticsJob.
         */
        private Provider<UserRepository> couponRepository;
        private Provider<DataSource> bitmapLoader;
        private Provider<ImageLoader> imageLoader;
        /**
         * Named configHelper, but it supplies the JobsPresenter used by both search filter
         * targets.
         */
        private Provider<JobsPresenter> configHelper;
        private Provider<Context> context;
        private Provider<com.google.gson.e_2> gson;
        private Provider<PreferenceStore> preferences;
        /**
         * Named analytics2, but it supplies the ThemeManager used by both search filter targets.
         */
        private Provider<ThemeManager> analytics2;
        /**
         * Named userRepository, but it supplies AppConfig, both lazily for activities and eagerly
         * for jobs.
         */
        private Provider<AppConfig> userRepository;
        private Provider<ShopApi> shopApi;
        /**
         * Despite its name, this provider feeds every injectJobManager call, both the Lazy and the
         * direct form.
         */
        private Provider<k_2> httpClient;
        private final AppComponentImpl component = this;

        /**
         * Fields are filled from the most general injector to the most specific: BaseActivity,
         * then ErrorHandling, then QueuedEvent, then the filter accessors. If a subclass-level
         * injector writes a field that a base-level one also touches, the later call wins, so keep
         * this order.
         */
        private SearchFilterActivity injectSearchFilterActivity2(SearchFilterActivity instance) {
            BaseActivityInjector.injectPreferences(instance, preferences.get());
            // DoubleCheck.lazy wraps the provider without calling it, so AppConfig is resolved on
            // the activity's first get() and not during injection. Each call creates a fresh Lazy,
            // so the memoised value is per activity instance, not shared.
            BaseActivityInjector.injectAppConfig(instance, DoubleCheck.lazy(userRepository));
            // The same provider is used twice for this activity: here as a Lazy for the base
            // class, and at the QueuedEvent step as an already-resolved value. The eager call
            // means the provider is invoked during injection even if the Lazy is never read.
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(httpClient));
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authService));
            // From here on every dependency is resolved at injection time. A failing provider
            // throws out of this method before the filter fields are set.
            ErrorHandlingActivityInjector.injectEventBus(instance, analytics.get());
            // This resolves the same provider the Lazy above wraps. Whether both see one shared
            // object depends on how the provider was built, not on anything in this method.
            QueuedEventActivityInjector.injectJobManager(instance, httpClient.get());
            SearchFilterAccessors.injectJobsPresenter(instance, configHelper.get());
            SearchFilterAccessors.injectThemeManager(instance, analytics2.get());
            return instance;
        }

        /**
         * The helper's name does not match its target; it injects UploadUserMediaJob and is found
         * by parameter type. The first three lines are the shared prefix for authenticated jobs.
         */
        private UploadUserMediaJob injectProfileJob(UploadUserMediaJob instance) {
            // Authenticated jobs always get the event bus, then preferences and auth service, then
            // their own services. This matches the order the job helpers in this class follow.
            ApiJobInjector.injectEventBus(instance, analytics.get());
            AuthenticatedJobInjector.injectPreferences(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            UploadUserMediaInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Injects BodyMeasurementJob despite the helper's name. Every dependency is fetched
         * eagerly with get(), so all seven providers must be usable when the job is injected, not
         * only when it runs.
         */
        private BodyMeasurementJob injectProfileEditJob(BodyMeasurementJob instance) {
            ApiJobInjector.injectEventBus(instance, analytics.get());
            AuthenticatedJobInjector.injectPreferences(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            BodyMeasurementJobInjector.injectProfileService(instance, profileService.get());
            BodyMeasurementJobInjector.injectHealthApi(instance, healthApi.get());
            BodyMeasurementJobInjector.injectAppConfig(instance, userRepository.get());
            // The shared Gson provider is handed in directly, so the job sees whatever
            // configuration that provider applies.
            BodyMeasurementJobInjector.injectGson(instance, gson.get());
            return instance;
        }

        /**
         * This worker receives only the ConfigRepository. It gets no event bus, preferences or
         * auth service, unlike the API jobs.
         */
        private DownloadDataWorker injectDownloadDataWorker2(DownloadDataWorker instance) {
            DownloadDataWorkerAccess.injectConfigRepository(instance, accountManager.get());
            return instance;
        }

        /**
         * Injects FollowingJob despite the helper's name, using the same authenticated-job prefix
         * as the upload jobs.
         */
        private FollowingJob injectProfileSyncJob(FollowingJob instance) {
            ApiJobInjector.injectEventBus(instance, analytics.get());
            AuthenticatedJobInjector.injectPreferences(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            FollowingJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Injects ShopProductsJob despite the helper's name. Beyond the common prefix it needs the
         * shop API and AppConfig, both resolved at injection time.
         */
        private ShopProductsJob injectBaseJob(ShopProductsJob instance) {
            ApiJobInjector.injectEventBus(instance, analytics.get());
            AuthenticatedJobInjector.injectPreferences(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ShopProductsJobInjector.injectShopApi(instance, shopApi.get());
            ShopProductsJobInjector.injectAppConfig(instance, userRepository.get());
            return instance;
        }

        /**
         * Injects CheckinStatisticsJob through ApiResultInjector rather than ApiJobInjector and
         * AuthenticatedJobInjector. It therefore never receives the event bus, only preferences,
         * auth service and UserRepository.
         */
        private CheckinStatisticsJob injectApiJob(CheckinStatisticsJob instance) {
            ApiResultInjector.injectPreferences(instance, preferences.get());
            ApiResultInjector.injectAuthService(instance, authService.get());
            ServiceJobInjector.injectUserRepository(instance, couponRepository.get());
            return instance;
        }

        /**
         * This worker gets nothing but the BeaconRecord, with no auth or preference dependencies.
         */
        private PoiCheckoutWorkerJob injectPoiCheckoutJob(PoiCheckoutWorkerJob instance) {
            PoiCheckoutWorkerJobInjector.injectBeaconRecord(instance, accountHelper.get());
            return instance;
        }

        /**
         * Gets the same JobsPresenter and ThemeManager as SearchFilterActivity, but through
         * SessionEventActivityInjector and SearchFilterInjector. It receives no preferences or
         * lazy AppConfig, and here the job manager is always resolved eagerly.
         */
        private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog instance) {
            SessionEventActivityInjector.injectEventBus(instance, analytics.get());
            SessionEventActivityInjector.injectJobManager(instance, httpClient.get());
            SearchFilterInjector.injectJobsPresenter(instance, configHelper.get());
            SearchFilterInjector.injectThemeManager(instance, analytics2.get());
            return instance;
        }

        /**
         * Injects ProfileVideoUploadJob despite the helper's name, using the shared
         * authenticated-job prefix.
         */
        private ProfileVideoUploadJob injectProfileTrainingJob(ProfileVideoUploadJob instance) {
            ApiJobInjector.injectEventBus(instance, analytics.get());
            AuthenticatedJobInjector.injectPreferences(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ProfileVideoUploadJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        /**
         * Public entry points do nothing but forward to the private helper for the same type.
         * Resolving the helper by name and argument type is what links the two, so a helper's
         * parameter type must match its entry point exactly.
         */
        @Override
        public void injectImageUploadService(ImageUploadService imageUploadService) {
            injectImageUploadService2(imageUploadService);
        }

        @Override
        public void injectUnblockUserJob(UnblockUserJob unblockUserJob) {
            injectUnblockUserJob2(unblockUserJob);
        }

        @Override
        public void injectNewsListJob(NewsListJob newsListJob) {
            injectNewsListJob2(newsListJob);
        }

        @Override
        public void injectActivityPostJob(ActivityPostJob activityPostJob) {
            injectActivityPostJob2(activityPostJob);
        }

        @Override
        public void injectProfileMainEditList(ProfileMainEditList profileMainEditList) {
            injectProfileMainEditList2(profileMainEditList);
        }

        @Override
        public void injectGymLocationsFragment(GymLocationsFragment gymLocationsFragment) {
            injectGymLocationsFragment2(gymLocationsFragment);
        }

        @Override
        public void injectProfileActivity(ProfileActivity profileActivity) {
            injectProfileActivity2(profileActivity);
        }

        @Override
        public void injectLastRoutinesJob(LastRoutinesJob lastRoutinesJob) {
            injectLastRoutinesJob2(lastRoutinesJob);
        }

        @Override
        public void injectJoinLeaveLivestreamJob(JoinLeaveLivestreamJob joinLeaveLivestreamJob) {
            injectJoinLeaveLivestreamJob2(joinLeaveLivestreamJob);
        }

        @Override
        public void injectCourseSchedulesFragment(CourseSchedulesFragment courseSchedulesFragment) {
            injectCourseSchedulesFragment2(courseSchedulesFragment);
        }

        @Override
        public void injectImportSelectDataFragment(ImportSelectDataFragment importSelectDataFragment) {
            injectImportSelectDataFragment2(importSelectDataFragment);
        }

        @Override
        public void injectLastPicturesJob(LastPicturesJob lastPicturesJob) {
            injectLastPicturesJob2(lastPicturesJob);
        }

        @Override
        public void injectAiJobBase(AiJobBase aiJobBase) {
            injectAiJobBase2(aiJobBase);
        }

        @Override
        public void injectChangePasswordJob(ChangePasswordJob changePasswordJob) {
            injectChangePasswordJob2(changePasswordJob);
        }

        @Override
        public void injectInviteProfileJob(InviteProfileJob inviteProfileJob) {
            injectInviteProfileJob2(inviteProfileJob);
        }

        @Override
        public void injectStepsProgressBlock(StepsProgressBlock stepsProgressBlock) {
            injectStepsProgressBlock2(stepsProgressBlock);
        }

        @Override
        public void injectMediaView(MediaView mediaView) {
            injectMediaView2(mediaView);
        }

        @Override
        public void injectAccessProfileJob(AccessProfileJob accessProfileJob) {
            injectAccessProfileJob2(accessProfileJob);
        }

        @Override
        public void injectConversationLoadJob(ConversationLoadJob conversationLoadJob) {
            injectConversationLoadJob2(conversationLoadJob);
        }

        @Override
        public void injectMergedPoisJob(MergedPoisJob mergedPoisJob) {
            injectMergedPoisJob2(mergedPoisJob);
        }

        @Override
        public void injectGetActivityByIdJob(GetActivityByIdJob getActivityByIdJob) {
            injectGetActivityByIdJob2(getActivityByIdJob);
        }

        @Override
        public void injectBodycheckDetailActivity(BodycheckDetailActivity bodycheckDetailActivity) {
            injectBodycheckDetailActivity2(bodycheckDetailActivity);
        }

        @Override
        public void injectSendBeaconDataWorkerJob(SendBeaconDataWorkerJob sendBeaconDataWorkerJob) {
            injectSendBeaconDataWorkerJob2(sendBeaconDataWorkerJob);
        }

        @Override
        public void injectCategoryListJob2(CategoryListJob2 categoryListJob2) {
            // The interface method already ends in "2", so its helper carries "22". Renaming
            // either one can make it collide with the CategoryListJob helper.
            injectCategoryListJob22(categoryListJob2);
        }

        @Override
        public void injectGetLivestreamsJob(GetLivestreamsJob getLivestreamsJob) {
            injectGetLivestreamsJob2(getLivestreamsJob);
        }

        @Override
        public void injectProfileSettingsJob(ProfileSettingsJob profileSettingsJob) {
            injectProfileSettingsJob2(profileSettingsJob);
        }

        @Override
        public void injectWeightHistoryFragment(WeightHistoryFragment weightHistoryFragment) {
            injectWeightHistoryFragment2(weightHistoryFragment);
        }

        @Override
        public void injectTagsSearchNewActivity(TagsSearchNewActivity tagsSearchNewActivity) {
            injectTagsSearchNewActivity2(tagsSearchNewActivity);
        }

        @Override
        public void injectCheckinLivestreamJob(CheckinLivestreamJob checkinLivestreamJob) {
            injectCheckinLivestreamJob2(checkinLivestreamJob);
        }

        @Override
        public void injectConversationMarkReadJob(ConversationMarkReadJob conversationMarkReadJob) {
            injectConversationMarkReadJob2(conversationMarkReadJob);
        }

        @Override
        public void injectCreateStatusJob(CreateStatusJob createStatusJob) {
            injectCreateStatusJob2(createStatusJob);
        }

        @Override
        public void injectAttendedMediaJob(AttendedMediaJob attendedMediaJob) {
            injectAttendedMediaJob2(attendedMediaJob);
        }

        @Override
        public void injectSelectPoiActivity(SelectPoiActivity selectPoiActivity) {
            injectSelectPoiActivity2(selectPoiActivity);
        }

        @Override
        public void injectVisionResultDialogFragment(VisionResultDialogFragment visionResultDialogFragment) {
            injectVisionResultDialogFragment2(visionResultDialogFragment);
        }

        @Override
        public void injectListingHolderConverter(ListingHolderConverter listingHolderConverter) {
            injectListingHolderConverter2(listingHolderConverter);
        }

        @Override
        public void injectCourseJob(CourseJob courseJob) {
            injectCourseJob2(courseJob);
        }

        @Override
        public void injectCourseScheduleAdapter(CourseScheduleAdapter courseScheduleAdapter) {
            injectCourseScheduleAdapter2(courseScheduleAdapter);
        }

        @Override
        public void injectMembershipSuspensionsFragment(MembershipSuspensionsFragment membershipSuspensionsFragment) {
            injectMembershipSuspensionsFragment2(membershipSuspensionsFragment);
        }

        @Override
        public void injectProfileRatingsFragment(ProfileRatingsFragment profileRatingsFragment) {
            injectProfileRatingsFragment2(profileRatingsFragment);
        }

        @Override
        public void injectPhotoUploadJob(PhotoUploadJob photoUploadJob) {
            injectPhotoUploadJob2(photoUploadJob);
        }

        @Override
        public void injectProfileScoresJob(ProfileScoresJob profileScoresJob) {
            injectProfileScoresJob2(profileScoresJob);
        }

        @Override
        public void injectDataExportRequestsJob(DataExportRequestsJob dataExportRequestsJob) {
            injectDataExportRequestsJob2(dataExportRequestsJob);
        }

        @Override
        public void injectPrivacySettingsFragment2(PrivacySettingsFragment2 privacySettingsFragment2) {
            // As with CategoryListJob2, the helper for PrivacySettingsFragment2 is suffixed "22"
            // to keep it apart from the public method name.
            injectPrivacySettingsFragment22(privacySettingsFragment2);
        }

        @Override
        public void injectProfileFeedView(ProfileFeedView profileFeedView) {
            injectProfileFeedView2(profileFeedView);
        }

        @Override
        public void injectNewsFeedFragment(NewsFeedFragment newsFeedFragment) {
            injectNewsFeedFragment2(newsFeedFragment);
        }

        @Override
        public void injectFullScreenPlayerActivity(FullScreenPlayerActivity fullScreenPlayerActivity) {
            injectFullScreenPlayerActivity2(fullScreenPlayerActivity);
        }

        @Override
        public void injectVacationsListJob(VacationsListJob vacationsListJob) {
            injectVacationsListJob2(vacationsListJob);
        }

        @Override
        public void injectCategoryListJob(CategoryListJob categoryListJob) {
            // This call is chosen by overload resolution on the static type CategoryListJob, not
            // by name alone. It must bind to the CategoryListJob helper and not to the public
            // injectCategoryListJob2 that takes CategoryListJob2. Changing either parameter type
            // can silently reroute it.
            injectCategoryListJob2(categoryListJob);
        }

        @Override
        public void injectApiUploadJob(ApiUploadJob apiUploadJob) {
            injectApiUploadJob2(apiUploadJob);
        }

        @Override
        public void injectLivestreamCommentJob(LivestreamCommentJob livestreamCommentJob) {
            injectLivestreamCommentJob2(livestreamCommentJob);
        }

        @Override
        public void injectGetProfileAdvancedInfoJob(GetProfileAdvancedInfoJob getProfileAdvancedInfoJob) {
            injectGetProfileAdvancedInfoJob2(getProfileAdvancedInfoJob);
        }

        @Override
        public void injectClusterLoader(ClusterLoader clusterLoader) {
            injectClusterLoader2(clusterLoader);
        }

        @Override
        public void injectWoymDetailActivity(WOYMDetailActivity woymDetailActivity) {
            injectWoymDetailActivity2(woymDetailActivity);
        }

        @Override
        public void injectShopAddAddressDialog(ShopAddAddressDialog shopAddAddressDialog) {
            injectShopAddAddressDialog2(shopAddAddressDialog);
        }

        @Override
        public void injectNutritionStyleFragment(NutritionStyleFragment nutritionStyleFragment) {
            injectNutritionStyleFragment2(nutritionStyleFragment);
        }

        @Override
        public void injectPoiPhotosJob(PoiPhotosJob poiPhotosJob) {
            injectPoiPhotosJob2(poiPhotosJob);
        }

        @Override
        public void injectRegisterDialogFragment(RegisterDialogFragment registerDialogFragment) {
            injectRegisterDialogFragment2(registerDialogFragment);
        }

        @Override
        public void injectWoymEditorAdapter(WoymEditorAdapter woymEditorAdapter) {
            injectWoymEditorAdapter2(woymEditorAdapter);
        }

        @Override
        public void injectGetPhotomissionsJob(GetPhotomissionsJob getPhotomissionsJob) {
            injectGetPhotomissionsJob2(getPhotomissionsJob);
        }

        @Override
        public void injectMultimemberActivity(MultimemberActivity multimemberActivity) {
            injectMultimemberActivity2(multimemberActivity);
        }

        @Override
        public void injectNotificationActionsBroadcast(NotificationActionsBroadcast notificationActionsBroadcast) {
            injectNotificationActionsBroadcast2(notificationActionsBroadcast);
        }

        @Override
        public void injectProfileDetailsJob(ProfileDetailsJob profileDetailsJob) {
            injectProfileDetailsJob2(profileDetailsJob);
        }

        @Override
        public void injectCommentStreamAdapter(CommentStreamAdapter commentStreamAdapter) {
            injectCommentStreamAdapter2(commentStreamAdapter);
        }

        @Override
        public void injectHomeTrainingFragment(HomeTrainingFragment homeTrainingFragment) {
            injectHomeTrainingFragment2(homeTrainingFragment);
        }

        @Override
        public void injectProfileFeedAdapter(ProfileFeedAdapter profileFeedAdapter) {
            injectProfileFeedAdapter2(profileFeedAdapter);
        }

        @Override
        public void injectVacationDetailsJob(VacationDetailsJob vacationDetailsJob) {
            injectVacationDetailsJob2(vacationDetailsJob);
        }

        @Override
        public void injectRoutineProfileListJob(RoutineProfileListJob routineProfileListJob) {
            injectRoutineProfileListJob2(routineProfileListJob);
        }

        @Override
        public void injectCustomTabMainActivity(CustomTabMainActivity customTabMainActivity) {
            injectCustomTabMainActivity2(customTabMainActivity);
        }

        @Override
        public void injectConfirmationDialog(ConfirmationDialog confirmationDialog) {
            injectConfirmationDialog2(confirmationDialog);
        }

        @Override
        public void injectWhatsOnYourMindFragment(WhatsOnYourMindFragment whatsOnYourMindFragment) {
            injectWhatsOnYourMindFragment2(whatsOnYourMindFragment);
        }

        @Override
        public void injectTransformJob(TransformJob transformJob) {
            injectTransformJob2(transformJob);
        }

        @Override
        public void injectReportContentJob(ReportContentJob reportContentJob) {
            injectReportContentJob2(reportContentJob);
        }

        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            injectChatFragment2(chatFragment);
        }

        @Override
        public void injectSolariumQrWorkerJob(SolariumQrWorkerJob solariumQrWorkerJob) {
            injectSolariumQrWorkerJob2(solariumQrWorkerJob);
        }

        @Override
        public void injectConversationJob(ConversationJob conversationJob) {
            injectConversationJob2(conversationJob);
        }

        @Override
        public void injectProfileActivitiesAdapter(ProfileActivitiesAdapter profileActivitiesAdapter) {
            injectProfileActivitiesAdapter2(profileActivitiesAdapter);
        }

        @Override
        public void injectAddManualExerciseDialog(AddManualExerciseDialog addManualExerciseDialog) {
            injectAddManualExerciseDialog2(addManualExerciseDialog);
        }

        @Override
        public void injectPartnersMap(PartnersMap partnersMap) {
            injectPartnersMap2(partnersMap);
        }

        @Override
        public void injectProjectSettingsJob(ProjectSettingsJob projectSettingsJob) {
            injectProjectSettingsJob2(projectSettingsJob);
        }

        @Override
        public void injectBodycheckQrLoginJob(BodycheckQrLoginJob bodycheckQrLoginJob) {
            injectBodycheckQrLoginJob2(bodycheckQrLoginJob);
        }

        @Override
        public void injectAddPoiPhotoJob(AddPoiPhotoJob addPoiPhotoJob) {
            injectAddPoiPhotoJob2(addPoiPhotoJob);
        }

        @Override
        public void injectContentWidget(ContentWidget contentWidget) {
            injectContentWidget2(contentWidget);
        }

        @Override
        public void injectBlockedUsersFragment(BlockedUsersFragment blockedUsersFragment) {
            injectBlockedUsersFragment2(blockedUsersFragment);
        }

        @Override
        public void injectSearchFilterView(SearchFilterView searchFilterView) {
            injectSearchFilterView2(searchFilterView);
        }

        @Override
        public void injectInviteToConversationJob(InviteToConversationJob inviteToConversationJob) {
            injectInviteToConversationJob2(inviteToConversationJob);
        }

        @Override
        public void injectActivityCountJob(ActivityCountJob activityCountJob) {
            injectActivityCountJob2(activityCountJob);
        }

        @Override
        public void injectAddShoutoutsVideoJob(AddShoutoutsVideoJob addShoutoutsVideoJob) {
            injectAddShoutoutsVideoJob2(addShoutoutsVideoJob);
        }

        @Override
        public void injectUpdateProfileJob(UpdateProfileJob updateProfileJob) {
            injectUpdateProfileJob2(updateProfileJob);
        }

        @Override
        public void injectDeleteProfileJob(DeleteProfileJob deleteProfileJob) {
            injectDeleteProfileJob2(deleteProfileJob);
        }

        @Override
        public void injectCountUserVideosJob(CountUserVideosJob countUserVideosJob) {
            injectCountUserVideosJob2(countUserVideosJob);
        }

        @Override
        public void injectLockKeyJob(LockKeyJob lockKeyJob) {
            injectLockKeyJob2(lockKeyJob);
        }

        @Override
        public void injectOffersJob(OffersJob offersJob) {
            injectOffersJob2(offersJob);
        }

        @Override
        public void injectInputDialog(InputDialog inputDialog) {
            injectInputDialog2(inputDialog);
        }

        @Override
        public void injectGetAlbumPhotosVideosJob(GetAlbumPhotosVideosJob getAlbumPhotosVideosJob) {
            injectGetAlbumPhotosVideosJob2(getAlbumPhotosVideosJob);
        }

        @Override
        public void injectPostMediaMessageJob(PostMediaMessageJob postMediaMessageJob) {
            injectPostMediaMessageJob2(postMediaMessageJob);
        }

        @Override
        public void injectProfessionalSettingsFragment(ProfessionalSettingsFragment professionalSettingsFragment) {
            injectProfessionalSettingsFragment2(professionalSettingsFragment);
        }

        /**
         * The application object is injected through the same path as activities and jobs. Any
         * provider its helper reads must already be assigned when this is called at startup.
         */
        @Override
        public void injectLorleTecApp(LorleTecApp lorleTecApp) {
            injectLorleTecApp2(lorleTecApp);
        }

        @Override
        public void injectProfileHeaderFeedAdapter(ProfileHeaderFeedAdapter profileHeaderFeedAdapter) {
            injectProfileHeaderFeedAdapter2(profileHeaderFeedAdapter);
        }

        @Override
        public void injectMapsFragment(MapsFragment mapsFragment) {
            injectMapsFragment2(mapsFragment);
        }

        @Override
        public void injectSearchPhotoStreamsJob(SearchPhotoStreamsJob searchPhotoStreamsJob) {
            injectSearchPhotoStreamsJob2(searchPhotoStreamsJob);
        }

        @Override
        public void injectPhotosActivity(PhotosActivity photosActivity) {
            injectPhotosActivity2(photosActivity);
        }

        /**
         * Activity targets are injected once per instance. A recreated activity comes back here
         * and gets new Lazy wrappers, while eager values are whatever the providers return at that
         * moment.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectOptionsDialog(OptionsDialog optionsDialog) {
            injectOptionsDialog2(optionsDialog);
        }

        @Override
        public void injectConversationMembersUpdateJob(ConversationMembersUpdateJob conversationMembersUpdateJob) {
            injectConversationMembersUpdateJob2(conversationMembersUpdateJob);
        }

        @Override
        public void injectVideoActivity(VideoActivity videoActivity) {
            injectVideoActivity2(videoActivity);
        }

        @Override
        public void injectApiRequestJob(ApiRequestJob apiRequestJob) {
            injectApiRequestJob2(apiRequestJob);
        }

        @Override
        public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {
            injectNotificationsActivity2(notificationsActivity);
        }

        @Override
        public void injectUserActivityStreamJob(UserActivityStreamJob userActivityStreamJob) {
            injectUserActivityStreamJob2(userActivityStreamJob);
        }

        @Override
        public void injectVideoChat(VideoChat videoChat) {
            injectVideoChat2(videoChat);
        }

        @Override
        public void injectSearchAdapter(SearchAdapter searchAdapter) {
            injectSearchAdapter2(searchAdapter);
        }

        @Override
        public void injectIntegrationsFragment(IntegrationsFragment integrationsFragment) {
            injectIntegrationsFragment2(integrationsFragment);
        }

        @Override
        public void injectMembershipApproveJob(MembershipApproveJob membershipApproveJob) {
            injectMembershipApproveJob2(membershipApproveJob);
        }

        @Override
        public void injectImportProcessFragment(ImportProcessFragment importProcessFragment) {
            injectImportProcessFragment2(importProcessFragment);
        }

        @Override
        public void injectTrainTogetherJob(TrainTogetherJob trainTogetherJob) {
            injectTrainTogetherJob2(trainTogetherJob);
        }

        @Override
        public void injectUserActivityAdapter(UserActivityAdapter userActivityAdapter) {
            injectUserActivityAdapter2(userActivityAdapter);
        }

        @Override
        public void injectRegisterActivity(RegisterActivity registerActivity) {
            injectRegisterActivity2(registerActivity);
        }

        @Override
        public void injectGetProfilesListJob(GetProfilesListJob getProfilesListJob) {
            injectGetProfilesListJob2(getProfilesListJob);
        }

        @Override
        public void injectFnSubActivity(FnSubActivity fnSubActivity) {
            injectFnSubActivity2(fnSubActivity);
        }

        // This target has no injected members.
        @Override
        public void injectScreenBinding(ScreenBinding screenBinding) {}

        @Override
        public void injectUpdateRsvpJob(UpdateRsvpJob updateRsvpJob) {
            injectUpdateRsvpJob2(updateRsvpJob);
        }

        @Override
        public void injectUpdateAvatarJob(UpdateAvatarJob updateAvatarJob) {
            injectUpdateAvatarJob2(updateAvatarJob);
        }

        @Override
        public void injectMembershipCancellationFragment(MembershipCancellationFragment membershipCancellationFragment) {
            injectMembershipCancellationFragment2(membershipCancellationFragment);
        }
    }
}
