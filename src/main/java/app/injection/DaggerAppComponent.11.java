package app.injection;

import jobqueue.JobManager;

import app.di.ApiModule;
import app.di.AppModule;

import app.contract.AppConfig;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.s_2;

import core.ads.PopupManager;
import avatars.AvatarAdapter;
import booking.BookingMember;
import app.converter.ItemHolderConverter;
import data.DeviceApi2;
import data.JobStarter;
import data.StatsRepository;
import app.deeplink.MainDeepLinkRouter;
import di.Provider;
import app.feed.CompanyFitnessFragment;
import app.gallery.GalleryImageFragment;
import app.gallery.VideoPageFragment;
import app.listing.CommunityMembersAdapter;
import app.livestreams.LivestreamsFragment;
import prefs.PreferenceStore;
import app.profile.edit.BankDataAdapter;
import profiledata.MemberDataAdapter;
import app.profile.edit.PersonalInfoAdapter;
import app.pusher.PusherService;
import app.gyms.schedule.BodyCheckFragment;
import app.gyms.schedule.ProfileServicesFragment;
import app.search2.SearchFilterDialog;
import session.SessionStore;
import app.stream.StreamController;
import app.core.ui.ThemeManager;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.brisarex.work.DownloadDataWorker;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.api.service.AuthServiceFitness;
import de.lorletec.core.api.service.CourseService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.api.service.PhotosService;
import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.jobs.ShopProductsJob;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJob;
import de.lorletec.core.jobs.activity.NotificationsCountJob;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.activity.SavedActivitiesJob;
import de.lorletec.core.jobs.activity.UpdateActivityCommentJob;
import de.lorletec.core.jobs.advert.AdvertJob;
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob;
import de.lorletec.core.jobs.auth.FacebookLoginJob;
import de.lorletec.core.jobs.auth.FacebookRegisterJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LogoutJob;
import de.lorletec.core.jobs.auth.QrLoginJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.NewsCategoriesJob;
import de.lorletec.core.jobs.category.PoiCategorySyncJob;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJob;
import de.lorletec.core.jobs.conversation.UserStatusJob;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.course.TicketCountJob;
import de.lorletec.core.jobs.device.DeviceLogoffJob;
import de.lorletec.core.jobs.device.LoggingRetryJob;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.exercises.CreateManualWorkoutJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.menu.GetMenusJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.jobs.poi.CountryGeocodeJob;
import de.lorletec.core.jobs.poi.LucyAuthJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.UnfavoritePoiJob;
import de.lorletec.core.jobs.privacy.AiPrivacyJob;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.AutoSuggestJob;
import de.lorletec.core.jobs.profile.BankAccountSyncJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BlockedUsersJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.GetMemberGroupsJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.MembershipJob;
import de.lorletec.core.jobs.profile.PendingProfileChangesJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.jobs.project.CheckCoursesJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJobNoArg;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.jobs.project.PsTechQrIdJob;
import de.lorletec.core.jobs.project.SelfieWatermarkJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.routines.RoutineReminderJob;
import de.lorletec.core.jobs.system.MigrationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.LoginFragment2;
import de.lorletec.ui.auth.fragment.MagiclineRegisterFragment;
import de.lorletec.ui.auth.fragment.RegisterLucyFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.CookiesSettingsDialog;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.SportrickSettingsDialog;
import de.lorletec.ui.gyms.GymsLocationsListFragment;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.tabs.CoursesTab;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlock;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListPage;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.AileanParametersFragment;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.profile.edit.MagiclineSyncFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingEssentialsFragment;
import de.lorletec.ui.profile.edit.training.TrainingFragment2;
import de.lorletec.ui.profile.edit.training.TrainingHistoricItemFragment;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewFragment2;
import de.lorletec.ui.woym.WOYMActivity;

/**
 * Holds the component implementation. Its constructor is private, so only code inside this class
 * can create an instance.
 */
public final class DaggerAppComponent {

  /**
   * One instance serves every injection target named in AppInjector, including activities,
   * fragments, jobs, adapters, workers, services and dialogs. All targets therefore share the same
   * provider fields below, not per-target copies. Each override receives an object that already
   * exists and passes it to its matching members helper. The override itself creates nothing.
   */
  private static final class AppComponentImpl implements AppInjector {
    /**
     * None of the provider fields is final or has an initializer, so each starts as null. The
     * constructor hands every module and binding argument to initialize before it returns. Any
     * provider read before that setup runs would therefore be null.
     */
    private Provider<ProfileApi> profileApi;

    private Provider<MenuApi> menuApi;

    /**
     * Go by the declared type: this provider supplies ThemeManager, whatever the field name
     * suggests.
     */
    private Provider<ThemeManager> analytics2;

    private Provider<MenuService> menuService;

    /**
     * This provider supplies AppConfig. Trace uses by the declared type, not by the field name.
     */
    private Provider<AppConfig> userRepository;

    /**
     * This provider supplies StatsRepository. Trace uses by the declared type, not by the field
     * name.
     */
    private Provider<StatsRepository> cacheHelper;

    private Provider<AuthServiceFitness> authServiceFitness;

    private Provider<JobStarter> jobStarter;

    private Provider<ShopApi> shopApi;

    private Provider<HealthService> healthService;

    private Provider<AdApi> adApi;

    private Provider<ProjectService> projectService;

    private Provider<AdService> adService;

    private Provider<CourseService> courseService;

    /**
     * This provider supplies PopupManager. Trace uses by the declared type, not by the field name.
     */
    private Provider<PopupManager> analyticsTracker;

    private Provider<AlbumApi> albumApi;

    private Provider<ProjectApi> projectApi;

    private Provider<PhotosApi> photosApi;

    private Provider<RefreshTokenApi> refreshTokenApi;

    private Provider<PhotosService> photosService;

    private Provider<DeviceApi> deviceApi;

    /**
     * This provider supplies DeviceApi2, which is distinct from the DeviceApi provider just above.
     * Keep the two apart when rewiring.
     */
    private Provider<DeviceApi2> analytics3;

    /**
     * This provider supplies JobManager. Trace uses by the declared type, not by the field name.
     */
    private Provider<JobManager> httpClient;

    /**
     * This provider supplies PusherService. Trace uses by the declared type, not by the field
     * name.
     */
    private Provider<PusherService> locationProvider;

    private Provider<SessionStore> sessionStore;

    private Provider<PreferenceStore> preferenceStore;

    private Provider<PoiApi> poiApi;

    /**
     * Every override with a body follows this pattern: one call to the members helper named after
     * the target type, with the argument passed as is. A new target needs three things added
     * together: the AppInjector method, this override and its helper. Without the override this
     * class no longer compiles, and without the helper the call has nothing to resolve to.
     */
    @Override
    public void injectDownloadDataWorker(DownloadDataWorker worker) {
      injectDownloadDataWorkerMembers(worker);
    }

    @Override
    public void injectTrainTogetherActivity(TrainTogetherActivity activity) {
      injectTrainTogetherActivityMembers(activity);
    }

    @Override
    public void injectTrainingFragment2(TrainingFragment2 fragment) {
      injectTrainingFragment2Members(fragment);
    }

    /**
     * Job targets are injected through the same component as UI classes. A job therefore receives
     * the same shared providers as the screen that started it.
     */
    @Override
    public void injectMembershipJob(MembershipJob job) {
      injectMembershipJobMembers(job);
    }

    @Override
    public void injectBlockUserJob(BlockUserJob job) {
      injectBlockUserJobMembers(job);
    }

    @Override
    public void injectGetPlaylistsJob(GetPlaylistsJob job) {
      injectGetPlaylistsJobMembers(job);
    }

    @Override
    public void injectRoutineCategoryDetailActivity(RoutineCategoryDetailActivity activity) {
      injectRoutineCategoryDetailActivityMembers(activity);
    }

    @Override
    public void injectCompanyFitnessFragment(CompanyFitnessFragment fragment) {
      injectCompanyFitnessFragmentMembers(fragment);
    }

    @Override
    public void injectGroupCreateAdapter(GroupCreateAdapter adapter) {
      injectGroupCreateAdapterMembers(adapter);
    }

    @Override
    public void injectTrainingBodyDataFragment(TrainingBodyDataFragment fragment) {
      injectTrainingBodyDataFragmentMembers(fragment);
    }

    @Override
    public void injectPsTechQrIdJob(PsTechQrIdJob job) {
      injectPsTechQrIdJobMembers(job);
    }

    @Override
    public void injectRoutineProfileJob(RoutineProfileJob job) {
      injectRoutineProfileJobMembers(job);
    }

    @Override
    public void injectMembershipFragment(MembershipFragment fragment) {
      injectMembershipFragmentMembers(fragment);
    }

    @Override
    public void injectGetPoiMembersJob(GetPoiMembersJob job) {
      injectGetPoiMembersJobMembers(job);
    }

    @Override
    public void injectGetAlbumJob(GetAlbumJob job) {
      injectGetAlbumJobMembers(job);
    }

    @Override
    public void injectMainDeepLinkRouter(MainDeepLinkRouter router) {
      injectMainDeepLinkRouterMembers(router);
    }

    @Override
    public void injectGetUserVideosJob(GetUserVideosJob job) {
      injectGetUserVideosJobMembers(job);
    }

    @Override
    public void injectAiPrivacyJob(AiPrivacyJob job) {
      injectAiPrivacyJobMembers(job);
    }

    @Override
    public void injectSportrickAuthJob(SportrickAuthJob job) {
      injectSportrickAuthJobMembers(job);
    }

    @Override
    public void injectIntroActivity(IntroActivity activity) {
      injectIntroActivityMembers(activity);
    }

    @Override
    public void injectPoiDetailJob(PoiDetailJob job) {
      injectPoiDetailJobMembers(job);
    }

    @Override
    public void injectDataExportJob(DataExportJob job) {
      injectDataExportJobMembers(job);
    }

    @Override
    public void injectSelfieWatermarkJob(SelfieWatermarkJob job) {
      injectSelfieWatermarkJobMembers(job);
    }

    @Override
    public void injectFavoriteCategoryJob(FavoriteCategoryJob job) {
      injectFavoriteCategoryJobMembers(job);
    }

    @Override
    public void injectCommentsAdapter(CommentsAdapter adapter) {
      injectCommentsAdapterMembers(adapter);
    }

    @Override
    public void injectWebViewFragment2(WebViewFragment2 fragment) {
      injectWebViewFragment2Members(fragment);
    }

    @Override
    public void injectPlaylistsJob(PlaylistsJob job) {
      injectPlaylistsJobMembers(job);
    }

    @Override
    public void injectGalleryImageFragment(GalleryImageFragment fragment) {
      injectGalleryImageFragmentMembers(fragment);
    }

    @Override
    public void injectBankDataAdapter(BankDataAdapter adapter) {
      injectBankDataAdapterMembers(adapter);
    }

    @Override
    public void injectNotificationsCountJob(NotificationsCountJob job) {
      injectNotificationsCountJobMembers(job);
    }

    @Override
    public void injectDeleteVacationJob(DeleteVacationJob job) {
      injectDeleteVacationJobMembers(job);
    }

    @Override
    public void injectMagiclineRegisterFragment(MagiclineRegisterFragment fragment) {
      injectMagiclineRegisterFragmentMembers(fragment);
    }

    @Override
    public void injectActivityGetJob(ActivityGetJob job) {
      injectActivityGetJobMembers(job);
    }

    @Override
    public void injectNewsCategoriesJob(NewsCategoriesJob job) {
      injectNewsCategoriesJobMembers(job);
    }

    @Override
    public void injectMagiclineSyncFragment(MagiclineSyncFragment fragment) {
      injectMagiclineSyncFragmentMembers(fragment);
    }

    /**
     * BookingMember goes through the same single-helper path as the screen classes, even though
     * its package sits apart from them.
     */
    @Override
    public void injectBookingMember(BookingMember member) {
      injectBookingMemberMembers(member);
    }

    @Override
    public void injectLivestreamsListActivity(LivestreamsListActivity activity) {
      injectLivestreamsListActivityMembers(activity);
    }

    @Override
    public void injectVacationMemberActionJob(VacationMemberActionJob job) {
      injectVacationMemberActionJobMembers(job);
    }

    @Override
    public void injectLoggingRetryJob(LoggingRetryJob job) {
    }

    @Override
    public void injectGetUserPhotos(GetUserPhotos photos) {
      injectGetUserPhotosMembers(photos);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragmentMembers(fragment);
    }

    @Override
    public void injectProjectSettingsLoadJob(ProjectSettingsLoadJob job) {
      injectProjectSettingsLoadJobMembers(job);
    }

    @Override
    public void injectAddShoutoutsImageJob(AddShoutoutsImageJob job) {
      injectAddShoutoutsImageJobMembers(job);
    }

    @Override
    public void injectRegisterLucyFragment(RegisterLucyFragment fragment) {
      injectRegisterLucyFragmentMembers(fragment);
    }

    @Override
    public void injectLoadShopSettingsJobNoArg(LoadShopSettingsJobNoArg job) {
      injectLoadShopSettingsJobNoArgMembers(job);
    }

    @Override
    public void injectMultiSelectListDialog(MultiSelectListDialog dialog) {
      injectMultiSelectListDialogMembers(dialog);
    }

    @Override
    public void injectBodyMeasurementJob(BodyMeasurementJob job) {
      injectBodyMeasurementJobMembers(job);
    }

    @Override
    public void injectStreamJob(StreamJob job) {
      injectStreamJobMembers(job);
    }

    @Override
    public void injectPrivacySettingsFragment(PrivacySettingsFragment fragment) {
    }

    @Override
    public void injectTrainingHistoricItemFragment(TrainingHistoricItemFragment fragment) {
      injectTrainingHistoricItemFragmentMembers(fragment);
    }

    @Override
    public void injectLoginFragment2(LoginFragment2 fragment) {
      injectLoginFragment2Members(fragment);
    }

    @Override
    public void injectCheckCoursesJob(CheckCoursesJob job) {
      injectCheckCoursesJobMembers(job);
    }

    @Override
    public void injectBodyCheckFragment(BodyCheckFragment fragment) {
      injectBodyCheckFragmentMembers(fragment);
    }

    @Override
    public void injectTrainingChatOnboardingJob(TrainingChatOnboardingJob job) {
      injectTrainingChatOnboardingJobMembers(job);
    }

    @Override
    public void injectLoginJob(LoginJob job) {
      injectLoginJobMembers(job);
    }

    @Override
    public void injectVacationInvitationJob(VacationInvitationJob job) {
      injectVacationInvitationJobMembers(job);
    }

    @Override
    public void injectSportrickSettingsDialog(SportrickSettingsDialog dialog) {
      injectSportrickSettingsDialogMembers(dialog);
    }

    @Override
    public void injectMagazineFragment(MagazineFragment fragment) {
      injectMagazineFragmentMembers(fragment);
    }

    @Override
    public void injectNewsEventsJob(NewsEventsJob job) {
      injectNewsEventsJobMembers(job);
    }

    @Override
    public void injectMemberDataAdapter(MemberDataAdapter adapter) {
      injectMemberDataAdapterMembers(adapter);
    }

    @Override
    public void injectUpdateActivityCommentJob(UpdateActivityCommentJob job) {
      injectUpdateActivityCommentJobMembers(job);
    }

    @Override
    public void injectCalculateActivity(CalculateActivity activity) {
      injectCalculateActivityMembers(activity);
    }

    @Override
    public void injectBankAccountSyncJob(BankAccountSyncJob job) {
      injectBankAccountSyncJobMembers(job);
    }

    @Override
    public void injectActivityProfilesJob(ActivityProfilesJob job) {
      injectActivityProfilesJobMembers(job);
    }

    @Override
    public void injectCookiesSettingsDialog(CookiesSettingsDialog dialog) {
      injectCookiesSettingsDialogMembers(dialog);
    }

    @Override
    public void injectVideoPageFragment(VideoPageFragment fragment) {
      injectVideoPageFragmentMembers(fragment);
    }

    @Override
    public void injectLivestreamDetailActivity(LivestreamDetailActivity activity) {
      injectLivestreamDetailActivityMembers(activity);
    }

    @Override
    public void injectMapActivity(MapActivity activity) {
      injectMapActivityMembers(activity);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment fragment) {
      injectNotificationsFragmentMembers(fragment);
    }

    @Override
    public void injectStreamController(StreamController controller) {
      injectStreamControllerMembers(controller);
    }

    @Override
    public void injectCoursesTab(CoursesTab fragment) {
      injectCoursesTabMembers(fragment);
    }

    @Override
    public void injectFacebookRegisterJob(FacebookRegisterJob job) {
      injectFacebookRegisterJobMembers(job);
    }

    @Override
    public void injectPhotomissionAndWodJob(PhotomissionAndWodJob job) {
      injectPhotomissionAndWodJobMembers(job);
    }

    @Override
    public void injectUnfavoritePoiJob(UnfavoritePoiJob job) {
      injectUnfavoritePoiJobMembers(job);
    }

    @Override
    public void injectExportPersonalDataActivity(ExportPersonalDataActivity activity) {
      injectExportPersonalDataActivityMembers(activity);
    }

    @Override
    public void injectHomeCommunityFragment(HomeCommunityFragment fragment) {
      injectHomeCommunityFragmentMembers(fragment);
    }

    @Override
    public void injectRegisterDeviceForPNsJob(RegisterDeviceForPNsJob job) {
      injectRegisterDeviceForPNsJobMembers(job);
    }

    @Override
    public void injectBlockedUsersJob(BlockedUsersJob job) {
      injectBlockedUsersJobMembers(job);
    }

    @Override
    public void injectCourseScheduleJob(CourseScheduleJob job) {
      injectCourseScheduleJobMembers(job);
    }

    @Override
    public void injectDeviceLogoffJob(DeviceLogoffJob job) {
      injectDeviceLogoffJobMembers(job);
    }

    @Override
    public void injectPoiCategorySyncJob(PoiCategorySyncJob job) {
      injectPoiCategorySyncJobMembers(job);
    }

    @Override
    public void injectGetUserActivitiesJob(GetUserActivitiesJob job) {
      injectGetUserActivitiesJobMembers(job);
    }

    @Override
    public void injectProfileSyncJob(ProfileSyncJob job) {
      injectProfileSyncJobMembers(job);
    }

    @Override
    public void injectFacebookLoginJob(FacebookLoginJob job) {
      injectFacebookLoginJobMembers(job);
    }

    @Override
    public void injectTicketCountJob(TicketCountJob job) {
      injectTicketCountJobMembers(job);
    }

    @Override
    public void injectConversationStartJob(ConversationStartJob job) {
      injectConversationStartJobMembers(job);
    }

    @Override
    public void injectCommentsActivity(CommentsActivity activity) {
      injectCommentsActivityMembers(activity);
    }

    @Override
    public void injectAileanParametersFragment(AileanParametersFragment fragment) {
      injectAileanParametersFragmentMembers(fragment);
    }

    @Override
    public void injectPersonalInfoAdapter(PersonalInfoAdapter adapter) {
      injectPersonalInfoAdapterMembers(adapter);
    }

    @Override
    public void injectCommunitySettingsFragment(CommunitySettingsFragment fragment) {
      injectCommunitySettingsFragmentMembers(fragment);
    }

    @Override
    public void injectExercisesHistoryBlock(ExercisesHistoryBlock block) {
      injectExercisesHistoryBlockMembers(block);
    }

    @Override
    public void injectRegisterJob(RegisterJob job) {
      injectRegisterJobMembers(job);
    }

    @Override
    public void injectGymsLocationsListFragment(GymsLocationsListFragment fragment) {
      injectGymsLocationsListFragmentMembers(fragment);
    }

    @Override
    public void injectArtistSongsJob(ArtistSongsJob job) {
      injectArtistSongsJobMembers(job);
    }

    /**
     * The method name and the parameter type differ here. The override is matched by
     * SingleFragmentActivityNew, and the helper keeps the shorter name, so renaming one side alone
     * breaks the pairing.
     */
    @Override
    public void injectSingleFragmentActivity(SingleFragmentActivityNew sfan) {
      injectSingleFragmentActivityMembers(sfan);
    }

    @Override
    public void injectProfileLoadJob(ProfileLoadJob job) {
      injectProfileLoadJobMembers(job);
    }

    @Override
    public void injectCommunityMembersAdapter(CommunityMembersAdapter adapter) {
      injectCommunityMembersAdapterMembers(adapter);
    }

    /**
     * The interface method is spelled injectWoymActivity, while the type is WOYMActivity. Callers
     * must use the interface spelling.
     */
    @Override
    public void injectWoymActivity(WOYMActivity activity) {
      injectWoymActivityMembers(activity);
    }

    @Override
    public void injectConversationAdapter(ConversationAdapter adapter) {
      injectConversationAdapterMembers(adapter);
    }

    @Override
    public void injectConversationListFragment(ConversationListFragment fragment) {
      injectConversationListFragmentMembers(fragment);
    }

    @Override
    public void injectCountryGeocodeJob(CountryGeocodeJob job) {
      injectCountryGeocodeJobMembers(job);
    }

    @Override
    public void injectSearchHrActivity(SearchHrActivity activity) {
      injectSearchHrActivityMembers(activity);
    }

    @Override
    public void injectYouTubeActivity(YouTubeActivity activity) {
      injectYouTubeActivityMembers(activity);
    }

    @Override
    public void injectShopProductsJob(ShopProductsJob job) {
      injectShopProductsJobMembers(job);
    }

    @Override
    public void injectRoutineProfilesJob(RoutineProfilesJob job) {
      injectRoutineProfilesJobMembers(job);
    }

    @Override
    public void injectMagazineListActivity(MagazineListActivity activity) {
      injectMagazineListActivityMembers(activity);
    }

    @Override
    public void injectShopSettingsFragment(ShopSettingsFragment fragment) {
      injectShopSettingsFragmentMembers(fragment);
    }

    @Override
    public void injectLucyAuthJob(LucyAuthJob job) {
      injectLucyAuthJobMembers(job);
    }

    @Override
    public void injectMediasActivity(MediasActivity activity) {
      injectMediasActivityMembers(activity);
    }

    @Override
    public void injectItemHolderConverter(ItemHolderConverter converter) {
      injectItemHolderConverterMembers(converter);
    }

    @Override
    public void injectSearchFilterDialog(SearchFilterDialog dialog) {
      injectSearchFilterDialogMembers(dialog);
    }

    @Override
    public void injectLastWorkoutJob(LastWorkoutJob job) {
      injectLastWorkoutJobMembers(job);
    }

    @Override
    public void injectCreateManualWorkoutJob(CreateManualWorkoutJob job) {
      injectCreateManualWorkoutJobMembers(job);
    }

    @Override
    public void injectCardioCoockpitActivity(CardioCoockpitActivity activity) {
      injectCardioCoockpitActivityMembers(activity);
    }

    @Override
    public void injectRoutineReminderJob(RoutineReminderJob job) {
      injectRoutineReminderJobMembers(job);
    }

    @Override
    public void injectAdvertJob(AdvertJob job) {
      injectAdvertJobMembers(job);
    }

    @Override
    public void injectGetMemberGroupsJob(GetMemberGroupsJob job) {
      injectGetMemberGroupsJobMembers(job);
    }

    @Override
    public void injectLogoutJob(LogoutJob job) {
      injectLogoutJobMembers(job);
    }

    @Override
    public void injectMigrationJob(MigrationJob job) {
      injectMigrationJobMembers(job);
    }

    @Override
    public void injectGetExercisesListDataJob(GetExercisesListDataJob job) {
      injectGetExercisesListDataJobMembers(job);
    }

    @Override
    public void injectVideoUploadService(VideoUploadService service) {
      injectVideoUploadServiceMembers(service);
    }

    @Override
    public void injectSavedActivitiesJob(SavedActivitiesJob job) {
      injectSavedActivitiesJobMembers(job);
    }

    @Override
    public void injectInformationDialogFragment(InformationDialogFragment fragment) {
    }

    @Override
    public void injectNotificationsJob(NotificationsJob job) {
      injectNotificationsJobMembers(job);
    }

    @Override
    public void injectUserStatusJob(UserStatusJob job) {
      injectUserStatusJobMembers(job);
    }

    @Override
    public void injectTrainingEssentialsFragment(TrainingEssentialsFragment fragment) {
      injectTrainingEssentialsFragmentMembers(fragment);
    }

    @Override
    public void injectProfileServicesFragment(ProfileServicesFragment fragment) {
      injectProfileServicesFragmentMembers(fragment);
    }

    @Override
    public void injectShareActivity(ShareActivity activity) {
      injectShareActivityMembers(activity);
    }

    @Override
    public void injectActivateCouponQrWorkerJob(ActivateCouponQrWorkerJob job) {
      injectActivateCouponQrWorkerJobMembers(job);
    }

    @Override
    public void injectQueryFriendsJob(QueryFriendsJob job) {
      injectQueryFriendsJobMembers(job);
    }

    @Override
    public void injectPendingProfileChangesJob(PendingProfileChangesJob job) {
      injectPendingProfileChangesJobMembers(job);
    }

    @Override
    public void injectMagazineListPage(MagazineListPage page) {
      injectMagazineListPageMembers(page);
    }

    @Override
    public void injectPoiMessagesFragment(PoiMessagesFragment fragment) {
      injectPoiMessagesFragmentMembers(fragment);
    }

    @Override
    public void injectConversationLastMessagesJob(ConversationLastMessagesJob job) {
      injectConversationLastMessagesJobMembers(job);
    }

    @Override
    public void injectQrLoginJob(QrLoginJob job) {
      injectQrLoginJobMembers(job);
    }

    @Override
    public void injectGetMenusJob(GetMenusJob job) {
      injectGetMenusJobMembers(job);
    }

    @Override
    public void injectAutoSuggestJob(AutoSuggestJob job) {
      injectAutoSuggestJobMembers(job);
    }

    @Override
    public void injectLoginFragment(LoginFragment fragment) {
      injectLoginFragmentMembers(fragment);
    }

    @Override
    public void injectLivestreamsFragment(LivestreamsFragment fragment) {
      injectLivestreamsFragmentMembers(fragment);
    }

    @Override
    public void injectAvatarAdapter(AvatarAdapter adapter) {
      injectAvatarAdapterMembers(adapter);
    }

    @Override
    public void injectWOActivity(WOActivity activity) {
      injectWOActivityMembers(activity);
    }

    /**
     * The private constructor only forwards its five arguments to initialize, unchanged and in the
     * same order. Reordering the parameters means reordering this call too. Context and Resources
     * appear as separate parameters, so the Resources are not looked up from the Context here. The
     * s_2 lifecycle owner is passed through without being read in this class.
     */
    private AppComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam,
        Context applicationParam, s_2 mainLifecycleOwnerParam,
        Resources applicationResourcesParam) {
      initialize(appModuleParam, apiModuleParam, applicationParam, mainLifecycleOwnerParam,
          applicationResourcesParam);
    }
  }
}
