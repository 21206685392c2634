package app.injection;

import M9.AppComponent;
import country.CountryProvider;
import app.di.ApiModule;
import app.di.AppModule;
import org.greenrobot.eventbus.EventBus;
import app.image.ActivityActions;
import app.image.ApiDateFormatter;
import app.image.ShareTextBuilder;
import data.ConfigRepository;

import di.DoubleCheck;
import di.Preconditions;
import di.Provider;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import de.lorletec.api.job.CalculateVerifyJob;
import de.lorletec.beacons.ui.SearchHrActivity;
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
import de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob;
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob;
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob;
import de.lorletec.core.jobs.music.GetSongsJob;
import de.lorletec.core.jobs.news.GetHomepageGalleriesJob;
import de.lorletec.core.jobs.poi.FavoritePoiJob;
import de.lorletec.core.jobs.poi.MergedPoisJob;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.jobs.privacy.ExportUserDataJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.ProfileScoresJob;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJob;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.videos.VideoActivity;

import com.birbit.android.jobqueue.JobManager;

import activity.ImportProcessFragment;
import activity.ImportProcessInjector;
import activity.ImportSelectDataFragment;
import activity.ImportSelectDataInjector;

import api.AuthInterceptor;

import app.adapter.UserActivityAdapter;
import app.booking.ui.CourseScheduleAdapter;
import app.booking.ui.CourseScheduleInjector;
import app.checkin.ui.VisionResultDialogFragment;
import app.contract.AppConfig;
import app.converter.ConverterInjector;
import app.converter.ItemHolderConverter;
import app.converter.ListingHolderConverter;
import app.core.callback.AdsPresenter;
import app.core.callback.JobsPresenter;
import app.core.callback.ValueStore;
import app.core.ui.Language;
import app.core.ui.ThemeManager;
import app.deeplink.MainDeepLinkRouter;
import app.feed.CompanyFitnessFragment;
import app.feed.CompanyFitnessFragmentInjector;
import app.feed2.ProfileAdapter;
import app.feed2.ProfileAdapterHelper;
import app.gallery.GalleryImageFragment;
import app.gallery.ImageFragmentInjector;
import app.gallery.ImageUploadDialogHelper;
import app.gallery.ImageUploadPoiDialog;
import app.gallery.VideoPageFragment;
import app.gyms.schedule.BodyCheckFragment;
import app.gyms.schedule.NewsFeedFragment;
import app.gyms.schedule.ProfileActivityFragment;
import app.gyms.schedule.ProfileRatingsFragment;
import app.gyms.schedule.ProfileServicesFragment;
import app.gyms.schedule.ScheduleFragment;
import app.image.ContextHelper;
import app.image.ServiceClient;
import app.listing.CommunityMembersAdapter;
import app.livestreams.LivestreamsFragment;
import app.map.ClusterLoader;
import app.prefs.AuthDataStore;
import app.profile.edit.BankDataAdapter;
import app.profile.edit.BankDataAdapterWiring;
import app.profile.edit.PersonalInfoAdapter;
import app.profile.stream.ProfileFeedAdapter;
import app.profile.stream.ProfileFeedAdapterAccessor;
import app.profile.stream.ProfileHeaderFeedAdapter;
import app.pusher.PusherService;
import app.rating.CommentStreamAdapter;
import app.search.SearchFragment;
import app.search2.SearchFilterDialog;
import app.stream.LikeStreamAdapter;
import app.stream.StreamController;
import app.ui.WhatsOnYourMindFragment;
import app.ui.WhatsOnYourMindInjector;

import auth.AuthServiceInjector;
import auth.CredentialRecoveryJob;

import avatars.AvatarAdapter;
import avatars.AvatarAdapterBinder;
import avatars.PhotomissionFieldSetters;
import avatars.PhotomissionPageFragment;

import data.BeaconRecord;


import app.util.WebBridge;


import com.google.gson.Gson;

import core.ads.PopupManager;

import remote.AuthSession;
import data.DeviceRepository;
import data.StatsRepository;
import data.WoymEditorAdapter;

import de.brisarex.work.DownloadDataWorker;
import de.brisarex.work.DownloadDataWorkerAccess;
import de.cyvifen.ui.ActivityFieldSetter;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.CheckinStatisticsJob;
import de.lorletec.api.job.GetCalculateLinkJob;
import de.lorletec.api.job.GetCalculateLinkJobInjector;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJobInjector;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJobInjector;
import de.lorletec.api.job.ServiceJobInjector;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJobInjector;
import de.lorletec.api.job.SubscriptionVerifyJob;
import de.lorletec.api.job.SubscriptionVerifyJobInjector;
import de.lorletec.api.job.base.ApiJobInjector;
import de.lorletec.api.job.base.ApiResultInjector;
import de.lorletec.core.api.service.ActivityService_Factory;
import de.lorletec.core.api.service.AdService_Factory;
import de.lorletec.core.api.service.AuthServiceFitness_Factory;
import de.lorletec.core.api.service.AuthService_Factory;
import de.lorletec.core.api.service.CategoryService_Factory;
import de.lorletec.core.api.service.ConversationService_Factory;
import de.lorletec.core.api.service.CourseService_Factory;
import de.lorletec.core.api.service.HealthService_Factory;
import de.lorletec.core.api.service.MenuService_Factory;
import de.lorletec.core.api.service.NewsService_Factory;
import de.lorletec.core.api.service.PhotomissionService_Factory;
import de.lorletec.core.api.service.PhotosService_Factory;
import de.lorletec.core.api.service.PoiService_Factory;
import de.lorletec.core.api.service.ProfileService_Factory;
import de.lorletec.core.api.service.ProjectService_Factory;
import de.lorletec.core.api.service.UserService_Factory;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.ShopProductsJob;
import de.lorletec.core.jobs.ShopProductsJobInjector;
import de.lorletec.core.jobs.activity.ActivityCountJob;
import de.lorletec.core.jobs.activity.ActivityDeleteJobInjector;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.jobs.activity.ActivityGetJobInjector;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityListJobInjector;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJob;
import de.lorletec.core.jobs.activity.AddShoutoutsImageJobInjector;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJob;
import de.lorletec.core.jobs.activity.AddShoutoutsVideoJobInjector;
import de.lorletec.core.jobs.activity.AttendedMediaJob;
import de.lorletec.core.jobs.activity.AttendedMediaJobInjector;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJobInjector;
import de.lorletec.core.jobs.activity.HidePostJob;
import de.lorletec.core.jobs.activity.LastPicturesJob;
import de.lorletec.core.jobs.activity.LastPicturesJobInjector;
import de.lorletec.core.jobs.activity.NotificationsCountJob;
import de.lorletec.core.jobs.activity.NotificationsCountJobInjector;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.activity.NotificationsJobInjector;
import de.lorletec.core.jobs.activity.ReportContentJob;
import de.lorletec.core.jobs.activity.ReportContentJobInjector;
import de.lorletec.core.jobs.activity.SavedActivitiesJob;
import de.lorletec.core.jobs.activity.UpdateActivityCommentJob;
import de.lorletec.core.jobs.activity.UpdateActivityCommentJobInjector;
import de.lorletec.core.jobs.advert.AdvertJob;
import de.lorletec.core.jobs.advert.AdvertJobInjector;
import de.lorletec.core.jobs.ai.AiJobBase;
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJobInjector;
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LogoutJob;
import de.lorletec.core.jobs.auth.QrLoginJob;
import de.lorletec.core.jobs.auth.QrLoginJobInjector;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.category.CategoryJobInjector;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.category.CategoryListJobInjector;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJobInjector;
import de.lorletec.core.jobs.category.NewsCategoriesJob;
import de.lorletec.core.jobs.category.PoiCategorySyncJob;
import de.lorletec.core.jobs.conversation.ConversationApiInjector;
import de.lorletec.core.jobs.conversation.ConversationJob;
import de.lorletec.core.jobs.conversation.ConversationJobInjector;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJob;
import de.lorletec.core.jobs.conversation.ConversationLastMessagesJobInjector;
import de.lorletec.core.jobs.conversation.ConversationLoadJob;
import de.lorletec.core.jobs.conversation.ConversationMarkReadJob;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJob;
import de.lorletec.core.jobs.conversation.ConversationMembersUpdateJobInjector;
import de.lorletec.core.jobs.conversation.InviteToConversationJob;
import de.lorletec.core.jobs.conversation.UserStatusJob;
import de.lorletec.core.jobs.conversation.UserStatusJobInjector;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJobInjector;
import de.lorletec.core.jobs.course.BalanceJob;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.core.jobs.course.CourseScheduleJob;
import de.lorletec.core.jobs.course.CourseScheduleJobInjector;
import de.lorletec.core.jobs.course.CourseServiceInjector;
import de.lorletec.core.jobs.course.TicketCountJob;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.jobs.course.WaitingListJobInjector;
import de.lorletec.core.jobs.device.DeviceLogoffJob;
import de.lorletec.core.jobs.device.LoggingRetryJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJobInjector;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJobInjector;
import de.lorletec.core.jobs.event.NewsEventsJob;
import de.lorletec.core.jobs.event.NewsEventsJobInjector;
import de.lorletec.core.jobs.event.PhotoUploadJob;
import de.lorletec.core.jobs.event.PhotoUploadJobInjector;
import de.lorletec.core.jobs.event.PhotomissionJobInjector;
import de.lorletec.core.jobs.exercises.CreateManualWorkoutJob;
import de.lorletec.core.jobs.exercises.ExerciseListInjector;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExerciseJobInjector;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJobInjector;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJobInjector;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.media.GetAlbumJob;
import de.lorletec.core.jobs.media.GetAlbumJobInjector;
import de.lorletec.core.jobs.media.GetAlbumPhotosVideosJob;
import de.lorletec.core.jobs.media.GetAlbumPhotosVideosJobInjector;
import de.lorletec.core.jobs.media.GetAlbumsJob;
import de.lorletec.core.jobs.media.GetAlbumsJobInjector;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.media.GetMediaJobInjector;
import de.lorletec.core.jobs.menu.GetMenusJob;
import de.lorletec.core.jobs.menu.GetMenusJobInjector;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.music.GetPlaylistsJobInjector;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsByIdJobInjector;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJobInjector;
import de.lorletec.core.jobs.news.NewsListJob;
import de.lorletec.core.jobs.news.NewsListJobInjector;
import de.lorletec.core.jobs.news.SearchPhotoStreamsJob;
import de.lorletec.core.jobs.news.SearchPhotoStreamsJobInjector;
import de.lorletec.core.jobs.news.UpdateRsvpJob;
import de.lorletec.core.jobs.news.UpdateRsvpJobInjector;
import de.lorletec.core.jobs.offers.OffersJob;
import de.lorletec.core.jobs.offers.OffersJobInjector;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.jobs.playlists.PlaylistsJobInjector;
import de.lorletec.core.jobs.poi.ActivityPhotosJob;
import de.lorletec.core.jobs.poi.ActivityPhotosJobInjector;
import de.lorletec.core.jobs.poi.AddPoiPhotoJob;
import de.lorletec.core.jobs.poi.AddPoiPhotoJobInjector;
import de.lorletec.core.jobs.poi.CountryGeocodeJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJobInjector;
import de.lorletec.core.jobs.poi.LucyAuthJob;
import de.lorletec.core.jobs.poi.PoiDetailJob;
import de.lorletec.core.jobs.poi.PoiPhotosJob;
import de.lorletec.core.jobs.poi.PoiPhotosJobInjector;
import de.lorletec.core.jobs.poi.PoiTitleSearchJobInjector;
import de.lorletec.core.jobs.poi.UnfavoritePoiJob;
import de.lorletec.core.jobs.poi.UnfavoritePoiJobInjector;
import de.lorletec.core.jobs.privacy.AiPrivacyJob;
import de.lorletec.core.jobs.profile.ActivityProfilesJob;
import de.lorletec.core.jobs.profile.ArtistSongsJob;
import de.lorletec.core.jobs.profile.ArtistSongsJobInjector;
import de.lorletec.core.jobs.profile.AutoSuggestJob;
import de.lorletec.core.jobs.profile.AutoSuggestJobInjector;
import de.lorletec.core.jobs.profile.BankAccountSyncJob;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.BlockedUsersJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJob;
import de.lorletec.core.jobs.profile.BodyMeasurementJobInjector;
import de.lorletec.core.jobs.profile.BodycheckQrInjector;
import de.lorletec.core.jobs.profile.BodycheckQrLoginJob;
import de.lorletec.core.jobs.profile.CompleteProfileJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJob;
import de.lorletec.core.jobs.profile.ConversationMessagesJobInjector;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.jobs.profile.CountUserPhotosInjector;
import de.lorletec.core.jobs.profile.CountUserPhotosJob;
import de.lorletec.core.jobs.profile.CountUserVideosInjector;
import de.lorletec.core.jobs.profile.CountUserVideosJob;
import de.lorletec.core.jobs.profile.CustomTagsJobInjector;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportJobInjector;
import de.lorletec.core.jobs.profile.DataExportRequestsJob;
import de.lorletec.core.jobs.profile.DataExportRequestsJobInjector;
import de.lorletec.core.jobs.profile.DeleteProfileJob;
import de.lorletec.core.jobs.profile.FollowingJob;
import de.lorletec.core.jobs.profile.FollowingJobInjector;
import de.lorletec.core.jobs.profile.GetMemberGroupsJob;
import de.lorletec.core.jobs.profile.GetMembershipJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJobInjector;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserPhotosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.InviteProfileJob;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.MembershipApproveJob;
import de.lorletec.core.jobs.profile.MembershipApproveJobInjector;
import de.lorletec.core.jobs.profile.MembershipJob;
import de.lorletec.core.jobs.profile.PendingProfileChangesJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJobInjector;
import de.lorletec.core.jobs.profile.ProfileSyncJobInjector;
import de.lorletec.core.jobs.profile.ProfileDataInjector;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.ProfileEventsJobInjector;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJobInjector;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJob;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJobInjector;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.CompleteProfileJobInjector;
import de.lorletec.core.jobs.profile.BankAccountSyncJobInjector;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.core.jobs.profile.SportrickAuthJobInjector;
import de.lorletec.core.jobs.profile.PusherEventJobInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJobInjector;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UploadUserMediaInjector;
import de.lorletec.core.jobs.profile.UploadUserMediaJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJobInjector;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.project.CheckCoursesJob;
import de.lorletec.core.jobs.project.DorvovexOnboardingJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJobNoArg;
import de.lorletec.core.jobs.project.ProjectDataJobInjector;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJobInjector;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJobInjector;
import de.lorletec.core.jobs.project.PsTechQrIdJob;
import de.lorletec.core.jobs.project.PsTechQrIdJobInjector;
import de.lorletec.core.jobs.project.SelfieWatermarkJob;
import de.lorletec.core.jobs.project.SelfieWatermarkJobInjector;
import de.lorletec.core.jobs.routines.LastRoutinesJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileJobInjector;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.routines.RoutineReminderJob;
import de.lorletec.core.jobs.routines.RoutineReminderJobInjector;
import de.lorletec.core.jobs.system.MigrationJob;
import de.lorletec.core.jobs.system.MigrationJobInjector;
import de.lorletec.core.jobs.tags.TagSearchJob;
import de.lorletec.core.jobs.tags.TagSearchJobInjector;
import de.lorletec.core.jobs.user.ChangePasswordJob;
import de.lorletec.core.jobs.user.ChangePasswordJobInjector;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.CreateVacationJobInjector;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.LoadVacationJob;
import de.lorletec.core.jobs.vacations.LoadVacationJobInjector;
import de.lorletec.core.jobs.vacations.VacationInvitationJobInjector;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMServiceInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadServiceInjector;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.MainActivityInjector;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.CompleteProfileInjector;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.BaseLoginFragmentInjector;
import de.lorletec.ui.auth.fragment.JobHostFragmentInjector;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment;
import de.lorletec.ui.auth.fragment.LinkAccountsDialogFragmentInjector;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.LoginFragment2;
import de.lorletec.ui.auth.fragment.MagiclineRegisterFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragmentInjector;
import de.lorletec.ui.auth.fragment.RegisterLucyFragment;
import de.lorletec.ui.auth.fragment.RegisterSelectFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivityInjector;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventActivityInjector;
import de.lorletec.ui.base.SessionEventFragmentBaseInjector;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.ShareActivityInjector;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SimpleTextActivityInjector;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.base.SingleFragmentActivityNewInjector;
import de.lorletec.ui.base.ToolbarEventActivityInjector;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsActivityInjector;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.comments.CommentsAdapterInjector;
import de.lorletec.ui.dialog.AutopaymentHintDialog;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.dialog.CookiesSettingsDialog;
import de.lorletec.ui.dialog.CookiesSettingsInjector;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.dialog.MagiclineReferralDialog;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.SportrickSettingsDialog;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymDetailsActivityInjector;
import de.lorletec.ui.gyms.GymsLocationsListFragment;
import de.lorletec.ui.gyms.GymsLocationsListSetter;
import de.lorletec.ui.gyms.GymsLocationsMapFragment;
import de.lorletec.ui.gyms.GymsLocationsMapSetter;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.WOActivityInjector;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivityInjector;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragmentInjector;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivityInjector;
import de.lorletec.ui.gyms.filter.SearchFilterAccessors;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.gyms.tabs.CoursesTab;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.ProfileStateInjector;
import de.lorletec.ui.home.TrainingAiFragment;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlock;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlockInjector;
import de.lorletec.ui.home.blocks.HomeScreenController;
import de.lorletec.ui.home.blocks.HomeScreenControllerInjector;
import de.lorletec.ui.home.blocks.StepsProgressBlock;
import de.lorletec.ui.home.blocks.StepsProgressBlockInjector;
import de.lorletec.ui.home.blocks.TrainingPartnersBlock;
import de.lorletec.ui.home.blocks.TrainingPartnersBlockInjector;
import de.lorletec.ui.home.checkins.CheckinFieldBinder;
import de.lorletec.ui.home.checkins.CheckinHistoryFragment;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.GalleryActivityInjector;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.MediasActivityInjector;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportActivityInjector;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailInjector;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsInjector;
import de.lorletec.ui.magazine.MagazineFieldInjector;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListPage;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivityInjector;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.VideoChatInjector;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapterInjector;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.notifications.NotificationsFragmentInjector;
import de.lorletec.ui.profile.BaseProfileActivityInjector;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.EditVacationActivityAccessors;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityInjector;
import de.lorletec.ui.profile.ProfileFeedInjector;
import de.lorletec.ui.profile.ProfileFeedView;
import de.lorletec.ui.profile.ProfileFieldSetters;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivityInjector;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.BaseSelectPoiActivity;
import de.lorletec.ui.profile.SelectPoiActivityAccessors;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.AboutFragmentInjector;
import de.lorletec.ui.profile.edit.AccountBalanceFragment;
import de.lorletec.ui.profile.edit.AccountFragmentInjector;
import de.lorletec.ui.profile.edit.AileanParametersFragment;
import de.lorletec.ui.profile.edit.BaseProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragmentInjector;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.profile.edit.ContactDataFragment;
import de.lorletec.ui.profile.edit.IntegrationsFragment;
import de.lorletec.ui.profile.edit.MagiclineSyncFragment;
import de.lorletec.ui.profile.edit.MembershipCancellationFragment;
import de.lorletec.ui.profile.edit.MembershipFragment;
import de.lorletec.ui.profile.edit.MembershipSuspensionsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment2;
import de.lorletec.ui.profile.edit.PrivateProfileFragmentInjector;
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment;
import de.lorletec.ui.profile.edit.ProfileDetailFragmentInjector;
import de.lorletec.ui.profile.edit.ProfileEditInjector;
import de.lorletec.ui.profile.edit.ProfileSettingsFragment;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.profile.edit.main.ProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.main.ProfileMainEditList;
import de.lorletec.ui.profile.edit.training.NutritionStyleFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingEssentialsFragment;
import de.lorletec.ui.profile.edit.training.TrainingFragment;
import de.lorletec.ui.profile.edit.training.TrainingInfoFragment;
import de.lorletec.ui.profile.edit.training.TrainingHistoricItemFragment;
import de.lorletec.ui.profile.edit.training.WeightHistoryFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailFieldSetter;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.shop.ShopAddAddressDialog;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsActivityAccessor;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.videos.VideoAdapterInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivityInjector;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workout.AddManualExerciseDialog;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivityInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.tornevia.CustomTabMainActivity;
import de.tornevia.CustomTabMainActivityAccess;

import di.InstanceFactory;




import com.birbit.android.jobqueue.JobManager;



import okhttp3.OkHttpClient;


import photos2.PhotosInjector;
import photos2.UserActivityJob;

import app.prefs.PreferenceStore;

import profile.overview.ProfileOverviewView;


import qrcode.ui.QrCodeFragment;
import qrcode.ui.QrCodeFragmentInjector;


import data.UserRepository;


/**
 * Holds the app's dependency graph. The implementation below keeps one Provider per shared
 * dependency and writes the values into jobs, activities, fragments, adapters and views it is
 * handed but does not construct.
 *
 * Outer holder; all provider fields and member-injection methods live in the nested
 * AppComponentImpl.
 *
 * Outer holder for the private AppComponentImpl. It declares nothing else, so every injection goes
 * through the nested implementation.
 *
 * Dagger component: builds the shared providers and injects members into
 * jobs, activities, fragments, adapters and workers.
 *
 * Holds only the nested component implementation; everything an injection target receives is wired
 * in the nested class below.
 *
 * Outer holder type; its nested component does the field injection.
 *
 * Generated holder for the app's injector. Its only content is the private implementation below,
 * which the rest of the app reaches through the AppComponent interface.
 *
 * Holds the component implementation. Its constructor is private, so only code inside this class
 * can create an instance.
 */
// Member-injection methods of AppComponentImpl.
public final class DaggerAppComponent {

    /**
     * Returns a new factory on every call. Create must be called on it before anything can be
     * injected.
     */
    public static AppComponent.Factory builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Factory that takes the context, the lifecycle owner and the resources from the caller. The
     * modules are created here without arguments.
     */
    private static final class DaggerAppComponentBuilder implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context, LifecycleOwner lifecycleOwner, Resources resources) {
            // The three arguments are checked here so that a null one fails when the component is
            // built, not later during some injection.
            Preconditions.requireNonNull(context);
            Preconditions.requireNonNull(lifecycleOwner);
            Preconditions.requireNonNull(resources);
            // Each create call makes fresh module instances and a new component, so two calls
            // never share this component's provider fields.
            return new AppComponentImpl(new AppModule(), new ApiModule(), context, lifecycleOwner, resources);
        }
    }

    /**
     * Holds one provider per dependency and fills framework-created objects (activities,
     * fragments, views, widgets and jobs) through the generated members injectors. Each inject
     * method changes the object it is given and returns that same object.
     *
     * Implements AppComponent by filling each target's fields through the per-class Injector
     * helpers. Every method writes into the object it is given and returns that same reference.
     * Nothing is created or copied, so a caller may inject and use the result in one expression.
     *
     * Holds one provider per binding. Every field is assigned once in initialize() and must not be
     * read before that has run. Providers built with DoubleCheck.provider hand out one shared
     * instance for the life of this component; the rest build a new object on each get().
     *
     * Members injection for each target type. Every inject method fills fields on an object that
     * already exists and returns that same object; it never constructs one. Setters for fields
     * declared in a superclass run before those of the subclass, so keep new calls in that
     * base-first order.
     *
     * Holds one provider per dependency type and copies values from them into the fields of app
     * objects. Each inject method sets the shared base fields first and the type's own fields
     * after, then returns the same instance it received. Each get() is a separate request to a
     * provider; whether repeated calls return one shared object is decided by the provider, not
     * here.
     *
     * Holds one provider per dependency and a member-injection method per target type. Each method
     * fills the fields of an instance that already exists and returns that same instance. Callers
     * may therefore inject and use the object in one expression.
     *
     * Each public inject method hands its target to a private helper of the same name plus a "2"
     * suffix. The helper writes fields through static Injector methods and returns the same
     * instance. The helpers are told apart by parameter type, so two helpers may share a name.
     *
     * One instance serves every injection target named in AppComponent, including activities,
     * fragments, jobs, adapters, workers, services and dialogs. All targets therefore share the same
     * provider fields below, not per-target copies. Each override receives an object that already
     * exists and passes it to its matching members helper. The override itself creates nothing.
     */
    // Injects the component's providers into the members of jobs, activities, fragments and views.
    // Member-injection helpers: each hands the component's providers to one target type.
    // Fills the dependencies of each injection target from the component's providers.
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Every provider below is read by the inject methods, so each field must be assigned
         * before any of them runs. A field still null at that point throws a NullPointerException
         * on get(). A plain get() asks the provider at injection time. Whether it returns a shared
         * or a fresh instance depends on how that provider is bound.
         *
         * These provider fields are assigned outside the inject methods. All of them must be non-null
         * before any inject method runs, or the first get() throws NullPointerException. Each get()
         * asks its provider again, so two calls return the same object only if that provider is
         * scoped.
         *
         * Every provider field must be non-null before any inject method runs. A null field throws
         * NullPointerException at its first get() in these methods.
         */
        private Provider<PoiService> poiServiceProvider;
        private Provider<SportrickApi> sportrickApiProvider;
        private Provider<HealthApi> healthApiProvider;
        /**
         * Every provider field below must be assigned before any inject method runs. The methods call
         * get() with no null check, so an unassigned field throws NullPointerException at that call.
         *
         * Every provider field below must be assigned before any inject method runs. The methods
         * call get() on them with no null check, so a field still null throws NullPointerException
         * at the first injection that uses it.
         */
        private Provider<AuthService> authServiceProvider;
        private Provider<CourseApi> courseApiProvider;
        private Provider<NewsApi> newsApiProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ProfileService> profileServiceProvider;
        private Provider<data.ConfigRepository> configRepositoryProvider;
        private Provider<ActivityApi> activityApiProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<ConversationApi> conversationApiProvider;
        private Provider<ShareTextBuilder> shareTextBuilderProvider;
        private Provider<ActivityActions> activityActionsProvider;
        private Provider<ActivityService> activityServiceProvider;
        /**
         * Every provider field must be assigned before any inject method runs. The methods use the
         * fields with no null check, so an unassigned field makes its get() call throw
         * NullPointerException.
         */
        private Provider<Context> contextProvider;
        private Provider<ConversationService> conversationServiceProvider;
        private Provider<Gson> gsonProvider;
        private Provider<UserApi> userApiProvider;
        private Provider<UserService> userServiceProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<StatsRepository> statsRepositoryProvider;
        private Provider<CategoryApi> categoryApiProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<CategoryService> categoryServiceProvider;
        private Provider<ProfileApi> profileApiProvider;
        private Provider<MenuApi> menuApiProvider;
        private Provider<MenuService> menuServiceProvider;
        private Provider<AuthServiceFitness> authServiceFitnessProvider;
        private Provider<ShopApi> shopApiProvider;
        private Provider<HealthService> healthServiceProvider;
        private Provider<AdApi> adApiProvider;
        private Provider<ProjectService> projectServiceProvider;
        private Provider<AdService> adServiceProvider;
        private Provider<CourseService> courseServiceProvider;
        private Provider<AlbumApi> albumApiProvider;
        private Provider<ProjectApi> projectApiProvider;
        private Provider<PhotosApi> photosApiProvider;
        private Provider<RefreshTokenApi> refreshTokenApiProvider;
        private Provider<PhotosService> photosServiceProvider;
        private Provider<DeviceApi> deviceApiProvider;
        private Provider<JobManager> jobManagerProvider;
        private Provider<app.image2.ImageLoader> imageLoaderProvider;
        private Provider<PoiApi> poiApiProvider;
        /**
         * Always refers to this same component instance.
         */
        private final AppComponentImpl component = this;
        private Provider<PreferenceStore> preferenceStoreProvider;
        private Provider<Language> languageProvider;
        private Provider<ThemeManager> themeManagerProvider;
        private Provider<AppConfig> appConfigProvider;
        private Provider<PusherService> pusherServiceProvider;
        private Provider<AuthDataStore> authDataStoreProvider;
        private Provider<ServiceClient> serviceClientProvider;
        private Provider<data.BeaconRecord> beaconRecordProvider;
        private Provider<ApiDateFormatter> apiDateFormatterProvider;
        private Provider<ValueStore> valueStoreProvider;
        private Provider<JobsPresenter> jobsPresenterProvider;
        private Provider<data.UserRepository> userRepositoryProvider;
        /**
         * Points at this same instance.
         */
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;
        private Provider<app.contract.ServiceProvider> serviceProviderProvider;

        private Provider<app.contract.ApiExceptionHandler> apiExceptionHandlerProvider;
        private Provider<app.bluetooth.BluetoothHelper> bluetoothHelperProvider;
        private Provider<BusManager> busManagerProvider;
        private Provider<CountryProvider> countryProviderProvider;
        private Provider<DeviceRepository> deviceRepositoryProvider;
        private Provider<validation.IbanValidator> ibanValidatorProvider;
        private Provider<prefs.SessionTracker> sessionTrackerProvider;
        /**
         * Every inject method dereferences these provider fields without a null check. All of them
         * must be assigned before the first inject call, or that call throws NullPointerException
         * partway through and leaves the target half filled.
         */
        private Provider<SportrickApi> sportrickApi;
        private Provider<AuthService> authService;
        private Provider<CourseApi> courseApi;
        private Provider<EventBus> eventBus;
        private Provider<ProfileService> profileService;
        /**
         * Named userRepository, but it supplies AppConfig, both lazily for activities and eagerly
         * for jobs.
         *
         * This provider supplies AppConfig. Trace uses by the declared type, not by the field name.
         */
        private Provider<AppConfig> userRepository;
        private Provider<Language> language;
        private Provider<ActivityService> activityService;
        private Provider<Context> context;
        private Provider<Gson> gson;
        private Provider<NewsService> newsService;
        /**
         * None of the provider fields is final or has an initializer, so each starts as null. The
         * constructor hands every module and binding argument to initialize before it returns. Any
         * provider read before that setup runs would therefore be null.
         */
        private Provider<ProfileApi> profileApi;
        private Provider<AppConfig> appConfig;
        private Provider<JobManager> jobManager;
        private Provider<AdsPresenter> adsPresenterProvider;
        private Provider<AuthInterceptor> authInterceptorProvider;
        private Provider<AuthSession> authSessionProvider;
        private Provider<PopupManager> popupManagerProvider;
        private Provider<ContextHelper> contextHelperProvider;
        private Provider<LifecycleOwner> lifecycleProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        /**
         * Each injection calls get() anew. Whether repeated calls yield one shared object depends on
         * how each provider is built; these methods cache nothing.
         *
         * None of these provider fields are final, so every one must be assigned before any inject
         * method runs. A provider that is still null makes the matching get() call throw
         * NullPointerException partway through an injection, leaving the target half-populated.
         */
        private Provider<PoiService> poiService;
        private Provider<ConversationService> conversationService;
        private Provider<PreferenceStore> preferences;
        private Provider<PhotomissionService> photomissionService;
        private Provider<HealthService> healthService;
        private Provider<AdService> adService;
        private Provider<ProjectApi> projectApi;
        private Provider<LifecycleOwner> lifecycleOwner;
        /**
         * Despite its name, this provider feeds every injectEventBus call in this class.
         */
        private Provider<EventBus> analytics;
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
        /**
         * Named configHelper, but it supplies the JobsPresenter used by both search filter
         * targets.
         */
        private Provider<JobsPresenter> configHelper;
        /**
         * Named analytics2, but it supplies the ThemeManager used by both search filter targets.
         *
         * Go by the declared type: this provider supplies ThemeManager, whatever the field name
         * suggests.
         */
        private Provider<ThemeManager> analytics2;
        /**
         * Despite its name, this provider feeds every injectJobManager call, both the Lazy and the
         * direct form.
         *
         * This provider supplies JobManager. Trace uses by the declared type, not by the field name.
         */
        /**
         * This provider supplies StatsRepository. Trace uses by the declared type, not by the field
         * name.
         */
        /**
         * This provider supplies PopupManager. Trace uses by the declared type, not by the field name.
         */
        /**
         * This provider supplies DeviceRepository, which is distinct from the DeviceApi provider just above.
         * Keep the two apart when rewiring.
         */

        /**
         * The private constructor only forwards its five arguments to initialize, unchanged and in the
         * same order. Reordering the parameters means reordering this call too. Context and Resources
         * appear as separate parameters, so the Resources are not looked up from the Context here. The
         * LifecycleOwner lifecycle owner is passed through without being read in this class.
         */
        private AppComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam,
                Context applicationParam, LifecycleOwner mainLifecycleOwnerParam,
                Resources applicationResourcesParam) {
            initialize(appModuleParam, apiModuleParam, applicationParam, mainLifecycleOwnerParam,
                    applicationResourcesParam);
        }

        /**
         * Assigns every provider field. Order is a hard rule here: a factory copies the provider
         * references it is given at the moment create() runs. If a provider is created before a
         * dependency's field is assigned, it captures null and fails only later, on get(). For
         * example, authSessionProvider must be assigned before any *Api factory call, and
         * authServiceProvider before profileServiceProvider. Nothing is instantiated
         * here. Objects are built on the first get() of each provider.
         */
        private void initialize(AppModule appModule, ApiModule apiModule, Context context, LifecycleOwner lifecycle, Resources resources) {
            contextProvider = InstanceFactory.of(context);
            lifecycleProvider = InstanceFactory.of(lifecycle);
            resourcesProvider = InstanceFactory.of(resources);
            gsonProvider = DoubleCheck.provider(app.di.GsonProvider.create(appModule));
            eventBusProvider = DoubleCheck.provider(app.di.SettingsProvider.create(appModule));
            jobManagerProvider = DoubleCheck.provider(app.di.JobManagerProvider.create(appModule, contextProvider));
            countryProviderProvider = DoubleCheck.provider(app.di.ClockProvider.create(appModule));
            preferenceStoreProvider = DoubleCheck.provider((Provider<app.prefs.PreferenceStore>) () -> new app.prefs.PreferenceStore(contextProvider.get(), gsonProvider.get()));
            languageProvider = DoubleCheck.provider((Provider<app.core.ui.Language>) app.core.ui.Language::new);
            authDataStoreProvider = DoubleCheck.provider((Provider<app.prefs.AuthDataStore>) () -> new app.prefs.AuthDataStore(contextProvider.get(), gsonProvider.get()));
            themeManagerProvider = DoubleCheck.provider((Provider<app.core.ui.ThemeManager>) () -> new app.core.ui.ThemeManager(contextProvider.get(), preferenceStoreProvider.get()));
            appConfigProvider = DoubleCheck.provider(app.di.SyncManagerProvider.create(appModule, contextProvider, preferenceStoreProvider, themeManagerProvider));
            // The session is the app's ServiceProvider as well.
            serviceProviderProvider = appConfigProvider::get;
            sessionTrackerProvider = DoubleCheck.provider((Provider<prefs.SessionTracker>) () -> new prefs.SessionTracker(preferenceStoreProvider.get()));
            contextHelperProvider = DoubleCheck.provider((Provider<app.image.ContextHelper>) () -> new app.image.ContextHelper(contextProvider.get()));
            // The API client: the interceptor, one OkHttpClient and Gson go into the one Retrofit
            // session that every *Api below is built from.
            authInterceptorProvider = DoubleCheck.provider(app.di.SessionConfigProvider.create(apiModule, preferenceStoreProvider, languageProvider));
            okHttpClientProvider = DoubleCheck.provider(app.di.OkHttpClientFactory.create(apiModule));
            authSessionProvider = DoubleCheck.provider(app.di.RetrofitProvider.create(apiModule, contextProvider, authInterceptorProvider, okHttpClientProvider, gsonProvider));
            authApiProvider = DoubleCheck.provider(app.di.AuthApiProvider.create(apiModule, authSessionProvider));
            adApiProvider = DoubleCheck.provider(app.di.AdApiProvider.create(apiModule, authSessionProvider));
            activityApiProvider = DoubleCheck.provider(app.di.ActivityApiProvider.create(apiModule, authSessionProvider));
            albumApiProvider = DoubleCheck.provider(app.di.AlbumApiProvider.create(apiModule, authSessionProvider));
            categoryApiProvider = DoubleCheck.provider(app.di.CategoryApiProvider.create(apiModule, authSessionProvider));
            shopApiProvider = DoubleCheck.provider(app.di.ShopApiProvider.create(apiModule, authSessionProvider));
            sportrickApiProvider = DoubleCheck.provider(app.di.SportrickApiProvider.create(apiModule, authSessionProvider));
            userApiProvider = DoubleCheck.provider(app.di.UserApiProvider.create(apiModule, authSessionProvider));
            beaconRecordProvider = DoubleCheck.provider(app.di.SyncApiProvider.create(apiModule, authSessionProvider));
            configRepositoryProvider = DoubleCheck.provider(app.di.ConfigRepositoryFactory.create(apiModule, authSessionProvider));
            conversationApiProvider = DoubleCheck.provider(app.di.ConversationApiFactory.create(apiModule, authSessionProvider));
            courseApiProvider = DoubleCheck.provider(app.di.CourseApiFactory.create(apiModule, authSessionProvider));
            deviceApiProvider = DoubleCheck.provider(app.di.DeviceApiFactory.create(apiModule, authSessionProvider));
            deviceRepositoryProvider = DoubleCheck.provider(app.di.DeviceRepositoryFactory.create(apiModule, deviceApiProvider, preferenceStoreProvider));
            healthApiProvider = DoubleCheck.provider(app.di.HealthApiFactory.create(apiModule, authSessionProvider));
            menuApiProvider = DoubleCheck.provider(app.di.MenuApiFactory.create(apiModule, authSessionProvider));
            newsApiProvider = DoubleCheck.provider(app.di.NewsApiFactory.create(apiModule, authSessionProvider));
            photomissionApiProvider = DoubleCheck.provider(app.di.PhotomissionApiFactory.create(apiModule, authSessionProvider));
            photosApiProvider = DoubleCheck.provider(app.di.PhotosApiFactory.create(apiModule, authSessionProvider));
            poiApiProvider = DoubleCheck.provider(app.di.PoiApiFactory.create(apiModule, authSessionProvider));
            profileApiProvider = DoubleCheck.provider(app.di.ProfileApiFactory.create(apiModule, authSessionProvider));
            projectApiProvider = DoubleCheck.provider(app.di.ProjectApiFactory.create(apiModule, authSessionProvider));
            refreshTokenApiProvider = DoubleCheck.provider(app.di.RefreshTokenApiFactory.create(apiModule, authSessionProvider));
            statsRepositoryProvider = DoubleCheck.provider(app.di.StatsRepositoryFactory.create(apiModule, authSessionProvider));
            userRepositoryProvider = DoubleCheck.provider(app.di.UserRepositoryFactory.create(apiModule, authSessionProvider));
            // The services over the APIs. AuthService comes after every provider it takes.
            popupManagerProvider = DoubleCheck.provider((Provider<core.ads.PopupManager>) () -> new core.ads.PopupManager(preferenceStoreProvider.get()));
            pusherServiceProvider = DoubleCheck.provider((Provider<app.pusher.PusherService>) () -> new app.pusher.PusherService(preferenceStoreProvider.get(), jobManagerProvider.get(), gsonProvider.get()));
            activityServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.ActivityService_Factory.create(activityApiProvider));
            adServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.AdService_Factory.create(adApiProvider, appConfigProvider));
            categoryServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.CategoryService_Factory.create(categoryApiProvider));
            conversationServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.ConversationService_Factory.create(conversationApiProvider));
            courseServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.CourseService_Factory.create(courseApiProvider));
            healthServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.HealthService_Factory.create(healthApiProvider));
            menuServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.MenuService_Factory.create(menuApiProvider));
            newsServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.NewsService_Factory.create(newsApiProvider));
            photomissionServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.PhotomissionService_Factory.create(photomissionApiProvider));
            photosServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.PhotosService_Factory.create(photosApiProvider));
            poiServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.PoiService_Factory.create(poiApiProvider));
            projectServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.ProjectService_Factory.create(projectApiProvider));
            userServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.UserService_Factory.create(userApiProvider, preferenceStoreProvider, authDataStoreProvider));
            authServiceFitnessProvider = DoubleCheck.provider(de.lorletec.core.api.service.AuthServiceFitness_Factory.create(authApiProvider, profileApiProvider, appConfigProvider, gsonProvider));
            authServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.AuthService_Factory.create(contextProvider, authApiProvider, authServiceFitnessProvider, shopApiProvider, adServiceProvider, popupManagerProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceRepositoryProvider, pusherServiceProvider, authDataStoreProvider, authInterceptorProvider, preferenceStoreProvider, languageProvider, contextHelperProvider, appConfigProvider, poiServiceProvider, sportrickApiProvider, healthApiProvider));
            profileServiceProvider = DoubleCheck.provider(de.lorletec.core.api.service.ProfileService_Factory.create(profileApiProvider, gsonProvider, sportrickApiProvider, poiServiceProvider, projectApiProvider, authDataStoreProvider, preferenceStoreProvider, languageProvider, authServiceProvider));
            // AuthService handles API errors; ProfileService checks IBANs.
            apiExceptionHandlerProvider = authServiceProvider::get;
            ibanValidatorProvider = profileServiceProvider::get;
            // Helpers of the screens.
            serviceClientProvider = DoubleCheck.provider((Provider<app.image.ServiceClient>) () -> new app.image.ServiceClient(DoubleCheck.lazyOf((Provider<proxy.MethodDispatchProxy>) proxy.MethodDispatchProxy::new), authDataStoreProvider.get(), preferenceStoreProvider.get(), appConfigProvider.get()));
            apiDateFormatterProvider = DoubleCheck.provider((Provider<app.image.ApiDateFormatter>) () -> new app.image.ApiDateFormatter(countryProviderProvider.get()));
            imageLoaderProvider = DoubleCheck.provider((Provider<app.image2.ImageLoader>) () -> new app.image2.ImageLoader(contextProvider.get()));
            jobsPresenterProvider = DoubleCheck.provider((Provider<app.core.callback.JobsPresenter>) () -> new app.core.callback.JobsPresenter(jobManagerProvider.get(), preferenceStoreProvider.get(), eventBusProvider.get()));
            adsPresenterProvider = DoubleCheck.provider((Provider<app.core.callback.AdsPresenter>) () -> new app.core.callback.AdsPresenter(jobManagerProvider.get(), preferenceStoreProvider.get(), eventBusProvider.get(), resourcesProvider.get(), popupManagerProvider.get(), appConfigProvider.get()));
            valueStoreProvider = DoubleCheck.provider((Provider<app.core.callback.ValueStore>) app.core.callback.ValueStore::new);
            // A BusManager serves one subscriber: each target gets a fresh one.
            busManagerProvider = this::createJobFactory;
            bluetoothHelperProvider = DoubleCheck.provider((Provider<app.bluetooth.BluetoothHelper>) () -> new app.bluetooth.BluetoothHelper(contextProvider.get()));
            shareTextBuilderProvider = DoubleCheck.provider(app.image.ShareTextBuilderFactory.create(contextProvider, preferenceStoreProvider));
            activityActionsProvider = DoubleCheck.provider((Provider<app.image.ActivityActions>) () -> new app.image.ActivityActions(jobManagerProvider.get(), shareTextBuilderProvider.get()));
        }

        @Override
        public void inject(BodycheckDetailActivity bodycheckDetailActivity) {
            injectBodycheckDetailActivity2(bodycheckDetailActivity);
        }

        /**
         * Job injection order is BaseJob, then CoreJob, then the job's own fields. Every
         * CoreJob-based job here receives the event bus, the user session and the auth service
         * before its own dependencies.
         */
        private ExportUserDataJob injectExportUserDataJob(ExportUserDataJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.privacy.ExportUserDataJobInjector.injectProfileService(job, profileApiProvider.get());
            return job;
        }

        private FutureVacationsJob injectFutureVacationsJob(FutureVacationsJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.vacations.FutureVacationsJobInjector.setProfileService(job, profileServiceProvider.get());
            return job;
        }

        private GetSongsJob injectGetSongsJob(GetSongsJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.music.GetSongsJobInjector.setApi(job, statsRepositoryProvider.get());
            return job;
        }


        @Override
        public void inject(PostMediaMessageJob postMediaMessageJob) {
            injectPostMediaMessageJob2(postMediaMessageJob);
        }


        @Override
        public void inject(VacationInvitationJob job) {
            injectVacationInvitationJobMembers(job);
        }

        /**
         * Receives the health API and preferences besides the CoreJob base values.
         */
        private BodycheckJob injectBodycheckJob(BodycheckJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.BodycheckJobInjector.setApi(job, healthApiProvider.get());
            de.lorletec.core.jobs.profile.BodycheckJobInjector.setAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.BodycheckJobInjector.setSettings(job, appConfigProvider.get());
            return job;
        }

        private PlaylistStationsLoadJob injectPlaylistStationsLoadJob(PlaylistStationsLoadJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.ds.PlaylistStationsLoadJobInjector.injectApi(job, deviceApiProvider.get());
            return job;
        }

        private GetHomepageGalleriesJob injectGetHomepageGalleriesJob(GetHomepageGalleriesJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.news.GetHomepageGalleriesJobInjector.setNewsApi(job, newsServiceProvider.get());
            return job;
        }

        /**
         * The comment loading job shares the profile service and stream helper with StreamJob. It
         * has no job manager.
         */
        private LoadCommentsJob injectLoadCommentsJob(LoadCommentsJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.stream.LoadCommentsJobInjector.injectPrettyTime(job, apiDateFormatterProvider.get());
            de.lorletec.core.jobs.profile.stream.LoadCommentsJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        @Override
        public void inject(ProfileScoresJob profileScoresJob) {
            injectProfileScoresJob2(profileScoresJob);
        }

        @Override
        public void inject(MergedPoisJob mergedPoisJob) {
            injectMergedPoisJob2(mergedPoisJob);
        }

        @Override
        public void inject(SearchHrActivity activity) {
            injectSearchHrActivityMembers(activity);
        }

        @Override
        public void inject(VacationMemberActionJob job) {
            injectVacationMemberActionJobMembers(job);
        }


        private GroupPlaylistJoinJob injectGroupPlaylistJoinJob(GroupPlaylistJoinJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.ds.GroupPlaylistJoinJobInjector.injectApi(job, deviceApiProvider.get());
            return job;
        }

        private GoogleFitImportedIdsJob injectGoogleFitImportedIdsJob(GoogleFitImportedIdsJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.GoogleFitImportedIdsJobInjector.injectApi(job, activityServiceProvider.get());
            return job;
        }

        @Override
        public void inject(StreamJob job) {
            injectStreamJobMembers(job);
        }

        /**
         * This job is built on the AuthenticatedJob chain, not BaseJob and CoreJob, so no event
         * bus is injected here. Only the session and auth service come from the base.
         */
        private LoadShopSettingsJob injectLoadShopSettingsJob(LoadShopSettingsJob job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.project.ProjectProfileJobInjector.setAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.project.ProjectProfileJobInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.project.ProjectProfileJobInjector.setSettings(job, appConfigProvider.get());
            de.lorletec.core.jobs.project.ProjectProfileJobInjector.setShopApi(job, shopApiProvider.get());
            return job;
        }


        /**
         * POI search needs both the POI service and the profile service, plus remote config. All
         * three are resolved during injection.
         *
         * PoiService wraps the memoized PoiApi. This job and AuthService share one PoiService
         * instance.
         */
        private PoiSearchJob injectPoiSearchJob(PoiSearchJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.PoiSearchJobInjector.injectConfiguration(job, themeManagerProvider.get());
            de.lorletec.core.jobs.poi.PoiSearchJobInjector.injectPoiService(job, poiServiceProvider.get());
            de.lorletec.core.jobs.poi.PoiSearchJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }


        @Override
        public void inject(CalculateActivity activity) {
            injectCalculateActivityMembers(activity);
        }

        /**
         * After the shared activity base, the project helper and profile manager are resolved
         * eagerly. They are created during injection, not on first use.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.main.EditProfileActivityInjector.injectListener(activity, authDataStoreProvider.get());
            de.lorletec.ui.profile.edit.main.EditProfileActivityInjector.injectHelper(activity, serviceClientProvider.get());
            return activity;
        }

        private FavoritePoiJob injectFavoritePoiJob(FavoritePoiJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.FavoritePoiJobInjector.injectPoiService(job, poiServiceProvider.get());
            de.lorletec.core.jobs.poi.FavoritePoiJobInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        private UserMediasJob injectUserMediasJob(UserMediasJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileServiceInjector.setProfileService(job, profileServiceProvider.get());
            return job;
        }

        @Override
        public void inject(GymLocationsFragment gymLocationsFragment) {
            injectGymLocationsFragment2(gymLocationsFragment);
        }

        @Override
        public void inject(PrivacySettingsFragment fragment) {
        }

        /**
         * Authenticated-job base steps, then the profile API.
         */
        private PoiTitleSearchJob injectPoiTitleSearchJob(PoiTitleSearchJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            PoiTitleSearchJobInjector.injectConfiguration(job, themeManagerProvider.get());
            PoiTitleSearchJobInjector.injectPoiService(job, poiServiceProvider.get());
            return job;
        }

        @Override
        public void inject(VideoActivity videoActivity) {
            injectVideoActivity2(videoActivity);
        }

        /**
         * This job receives only the BaseJob event bus and its own repository. It gets no user
         * session or auth service, unlike the CoreJob-based jobs above.
         */
        private CalculateVerifyJob injectCalculateVerifyJob(CalculateVerifyJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.api.job.CalculateVerifyJobInjector.injectApi(job, userRepositoryProvider.get());
            return job;
        }

        /**
         * Each inject method writes into the instance it is given and returns that same instance, so
         * it can be used inline. It never creates or replaces the object. This screen gets only
         * AppConfig, preferences and the auth data store, with no event bus or job queue.
         */
        private ProfileMainEditList injectProfileEditMain(ProfileMainEditList instance) {
            ProfileEditFragmentInjector.injectListener(instance, authDataStoreProvider.get());
            ProfileEditFragmentInjector.injectParent(instance, preferenceStoreProvider.get());
            ProfileEditFragmentInjector.injectAdapter(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Jobs are filled base class first: the event bus through ApiJobInjector, then preferences and
         * auth service through AuthenticatedJobInjector, then the job's own fields. If a later
         * injector writes a field an earlier one already set, the later value is the one kept.
         */
        private GetUserActivitiesJob injectIntegrationsJob(GetUserActivitiesJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetUserActivitiesJobInjector.injectSettings(instance, appConfigProvider.get());
            GetUserActivitiesJobInjector.injectApi(instance, activityApiProvider.get());
            return instance;
        }

        private CountUserPhotosJob injectProfileJob(CountUserPhotosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CountUserPhotosInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private GymsLocationsListFragment injectGymFragment(GymsLocationsListFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            GymsLocationsListSetter.setPoiHelper(instance, themeManagerProvider.get());
            GymsLocationsListSetter.setUserSettings(instance, preferenceStoreProvider.get());
            GymsLocationsListSetter.setAppSession(instance, appConfigProvider.get());
            GymsLocationsListSetter.setPoiLinks(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * This screen only gets fields from its shared edit-fragment base and none of its own.
         */
        private ProfessionalSettingsFragment injectProfileEditFragment(
                ProfessionalSettingsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        private TagSearchJob injectTagsJob(TagSearchJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            TagSearchJobInjector.setApi(instance, poiApiProvider.get());
            TagSearchJobInjector.setPrettyTime(instance, apiDateFormatterProvider.get());
            return instance;
        }

        private VideoAdapter injectVideoAdapter(VideoAdapter instance) {
            VideoAdapterInjector.injectRequestSender(instance, jobManagerProvider.get());
            return instance;
        }

        /**
         * The activity gets only AppConfig here, through ActivityFieldSetter rather than
         * BaseActivityInjector, so none of the base activity fields are set by this method.
         */
        private CardioCoockpitActivity injectCardioActivity(CardioCoockpitActivity instance) {
            ActivityFieldSetter.setBleManager(instance, serviceProviderProvider.get());
            return instance;
        }

        private RoutineProfileJob injectRoutinesJob(RoutineProfileJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            RoutineProfileJobInjector.setProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        private LastPicturesJob injectActivityJob(LastPicturesJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            LastPicturesJobInjector.injectActivityService(instance, activityServiceProvider.get());
            LastPicturesJobInjector.injectLanguageSettings(instance, languageProvider.get());
            return instance;
        }

        private GetUserPhotos injectUserPhotosJob(GetUserPhotos instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetUserPhotosInjector.setJobManager(instance, jobManagerProvider.get());
            GetUserPhotosInjector.setPrettyTime(instance, apiDateFormatterProvider.get());
            GetUserPhotosInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private GymsLocationsMapFragment injectGymDetailFragment(GymsLocationsMapFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            GymsLocationsMapSetter.setUserSettings(instance, preferenceStoreProvider.get());
            GymsLocationsMapSetter.setAppSession(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(ProfileActivitiesAdapter profileActivitiesAdapter) {
            injectProfileActivitiesAdapter2(profileActivitiesAdapter);
        }

        /**
         * The job queue is set through SessionEventFragmentBaseInjector instead of
         * FragmentBinder.bind, unlike the other session fragments here.
         */
        private LoginFragment injectAuthFragment(LoginFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            SessionEventFragmentBaseInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            RegisterSelectFragmentInjector.setGson(instance, gsonProvider.get());
            RegisterSelectFragmentInjector.setAuthRepository(instance, preferenceStoreProvider.get());
            RegisterSelectFragmentInjector.setConfigProvider(instance, appConfigProvider.get());
            JobHostFragmentInjector.setJobDispatcher(instance, busManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(VideoChat videoChat) {
            injectVideoChat2(videoChat);
        }

        private ChangeEmailFragment injectEditProfileFragment(ChangeEmailFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            ChangeEmailFragmentInjector.injectDataSource(instance, authDataStoreProvider.get());
            return instance;
        }

        /**
         * BaseActivityInjector receives AppConfig, the job queue and the auth service as
         * DoubleCheck.lazy wrappers around their providers, so no get() is called on them here.
         * Preferences and the event bus are resolved immediately.
         */
        private EditVacationActivity injectEditVacationActivity2(EditVacationActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            EditVacationActivityAccessors.setVacationCache(instance, themeManagerProvider.get());
            EditVacationActivityAccessors.setProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        private ConversationLastMessagesJob injectConversationJob(ConversationLastMessagesJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ConversationLastMessagesJobInjector.injectApi(instance, conversationApiProvider.get());
            return instance;
        }

        private CountUserVideosJob injectProfileSyncJob(CountUserVideosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CountUserVideosInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }
        /**
         * AppConfig reaches this activity twice: as a wrapper through BaseActivityInjector and as a
         * resolved value through BaseProfileActivityInjector. So AppConfig is resolved at injection
         * time regardless of the wrapper.
         */
        private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            BaseProfileActivityInjector.setSessionManager(instance, jobsPresenterProvider.get());
            BaseProfileActivityInjector.setProfileService(instance, apiDateFormatterProvider.get());
            BaseProfileActivityInjector.setProfileRepository(instance, appConfigProvider.get());
            ProfileActivityInjector.injectConfiguration(instance, themeManagerProvider.get());
            ProfileActivityInjector.injectSharedStorage(instance, valueStoreProvider.get());
            ProfileActivityInjector.injectLinkOpener(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * This activity skips QueuedEventActivityInjector. Its resolved job queue and AppConfig come
         * only through SelectPoiActivityAccessors.
         */
        private BaseSelectPoiActivity injectBaseSelectPoiActivity(BaseSelectPoiActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            SelectPoiActivityAccessors.setJobManager(instance, jobManagerProvider.get());
            SelectPoiActivityAccessors.setUserManager(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(VideoPageFragment fragment) {
            injectVideoPageFragmentMembers(fragment);
        }

        private ConversationMembersUpdateJob injectConversationSyncJob(
                ConversationMembersUpdateJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ConversationMembersUpdateJobInjector.injectApi(instance, conversationApiProvider.get());
            return instance;
        }

        /**
         * authServiceProvider.get() is called twice, once for the authenticated-job base and once for
         * BodycheckQrInjector. The two fields hold the same object only if the provider returns the
         * same one on each call.
         */
        private BodycheckQrLoginJob injectProfileUpdateJob(BodycheckQrLoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BodycheckQrInjector.setApi(instance, healthApiProvider.get());
            BodycheckQrInjector.setAuthService(instance, authServiceProvider.get());
            BodycheckQrInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }

        private GetLivestreamsJob injectLivestreamJob(GetLivestreamsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetLivestreamsJobInjector.injectApi(instance, courseServiceProvider.get());
            GetLivestreamsJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private GetUserVideosJob injectProfileFetchJob(GetUserVideosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetUserVideosInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * The login job gets only the base-class fields: event bus, preferences and auth service.
         */
        private LoginJob injectAuthJob(LoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.auth.LoginJobInjector.injectAuthApi(instance, authApiProvider.get());
            return instance;
        }

        /**
         * The only job here that receives two services, ProfileService and NewsService, besides the
         * base-class fields.
         */
        private ProfileEventsJob injectProfileEventsJob(ProfileEventsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProfileEventsJobInjector.injectProfileService(instance, profileServiceProvider.get());
            ProfileEventsJobInjector.injectNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        /**
         * The beacon worker gets only the beacon record and beacon API. It receives no event bus,
         * preferences or auth service, so it must not depend on any of them.
         */
        private SendBeaconDataWorkerJob injectBeaconWorkerJob(SendBeaconDataWorkerJob instance) {
            SendBeaconDataWorkerJobInjector.injectDependency(instance, beaconRecordProvider.get());
            SendBeaconDataWorkerJobInjector.injectOtherDependency(instance, deviceRepositoryProvider.get());
            return instance;
        }

        /**
         * The upload service receives only the event bus.
         */
        private VideoUploadService injectVideoUploadService2(VideoUploadService instance) {
            UploadServiceInjector.setNotifier(instance, eventBusProvider.get());
            return instance;
        }

        private GetMediaJob injectMediaJob(GetMediaJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetMediaJobInjector.setActivityApi(instance, activityApiProvider.get());
            return instance;
        }

        private LoadVacationJob injectVacationJob(LoadVacationJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            LoadVacationJobInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }


        /**
         * The overview view gets the image loader, preferences and AppConfig, with no event bus or job
         * queue.
         */
        private ProfileOverviewView injectProfileOverviewView(ProfileOverviewView instance) {
            ProfileFeedInjector.setTracker(instance, imageLoaderProvider.get());
            ProfileFeedInjector.setNavigator(instance, preferenceStoreProvider.get());
            ProfileFeedInjector.setProfileActions(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Same BaseJobInjector base as AuthSessionJob, with no event bus. Only the Pusher service is
         * added.
         */
        private PusherEventJob injectPusherEventJob(PusherEventJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PusherEventJobInjector.injectDataService(instance, pusherServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(VisionResultDialogFragment visionResultDialogFragment) {
            injectVisionResultDialogFragment2(visionResultDialogFragment);
        }

        /**
         * The job is filled with the ConversationService rather than the ConversationApi used by the
         * other conversation jobs here.
         */
        private UserStatusJob injectConversationMessageJob(UserStatusJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UserStatusJobInjector.injectConversationService(instance, conversationServiceProvider.get());
            return instance;
        }


        /**
         * BaseJobInjector base again, so there is no event bus. The auth service is fetched twice, for
         * the base field and for GetMembershipJobInjector, and the two match only if the provider
         * returns one shared instance.
         */
        private GetMembershipJob injectProfileVisibilityJob(GetMembershipJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectProfileApi(instance, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectAuthService(instance, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectProjectApi(instance, projectApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Jobs on ApiJobInjector get the event bus first, then prefs and auth service through
         * AuthenticatedJobInjector, and only then their own API. Calls run in order, so if a get()
         * throws, the earlier calls have already written into the instance and it is left partly
         * injected.
         */
        private WebRtcCredsJob injectWebRtcCredsJob(WebRtcCredsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            WebRtcCredsJobInjector.injectApi(instance, conversationApiProvider.get());
            return instance;
        }

        @Override
        public void inject(ListingHolderConverter listingHolderConverter) {
            injectListingHolderConverter2(listingHolderConverter);
        }

        /**
         * Base-activity steps: preferences are resolved now with get(), while user repository, job
         * manager and auth service go through DoubleCheck.lazy instead. This activity receives no
         * event bus.
         */
        private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            return instance;
        }

        @Override
        public void inject(WOActivity activity) {
            injectWOActivityMembers(activity);
        }

        /**
         * The user repository and job manager are handed over twice: through DoubleCheck.lazy by
         * BaseActivityInjector and via get() by ChatActivityInjector.
         */
        private ChatActivity injectChatActivity(ChatActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            ChatActivityInjector.setDispatcher(instance, themeManagerProvider.get());
            ChatActivityInjector.setJobManager(instance, jobManagerProvider.get());
            ChatActivityInjector.setCacheManager(instance, pusherServiceProvider.get());
            ChatActivityInjector.setSession(instance, appConfigProvider.get());
            return instance;
        }


        @Override
        public void inject(GetMenusJob job) {
            injectGetMenusJobMembers(job);
        }

        @Override
        public void inject(GroupCreateAdapter adapter) {
            injectGroupCreateAdapterMembers(adapter);
        }

        @Override
        public void inject(LoginJob job) {
            injectLoginJobMembers(job);
        }


        @Override
        public void inject(GetMemberGroupsJob job) {
            injectGetMemberGroupsJobMembers(job);
        }

        /**
         * The job manager arrives twice: through DoubleCheck.lazy from BaseActivityInjector and via
         * get() from QueuedEventActivityInjector. The user repository likewise arrives lazily and
         * again via get() from WOYMActivityInjector.
         */
        private WOYMActivity injectWOYMActivity(WOYMActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            WOYMActivityInjector.setProfileService(instance, profileServiceProvider.get());
            WOYMActivityInjector.setSession(instance, appConfigProvider.get());
            return instance;
        }


        @Override
        public void inject(ExportPersonalDataActivity activity) {
            injectExportPersonalDataActivityMembers(activity);
        }

        /**
         * Authenticated-job base steps, then the conversation service resolved with get().
         */
        private ConversationMessagesJob injectConversationMessagesJob(ConversationMessagesJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ConversationMessagesJobInjector.injectConversationService(instance, conversationServiceProvider.get());
            return instance;
        }



        @Override
        public void inject(ShareActivity activity) {
            injectShareActivityMembers(activity);
        }


        @Override
        public void inject(ConversationJob conversationJob) {
            injectConversationJob2(conversationJob);
        }

        /**
         * The service takes only the job manager and activity service; it receives no event bus or
         * settings.
         */
        private FCMService injectFCMService(FCMService instance) {
            FCMServiceInjector.setActivityService(instance, activityServiceProvider.get());
            FCMServiceInjector.setJobManager(instance, jobManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(NewsCategoriesJob job) {
            injectNewsCategoriesJobMembers(job);
        }

        /**
         * Detail activities skip the event-bus injectors: base-activity fields, then a job factory,
         * then gym-specific location, settings, config and locale.
         */
        private GymDetailsActivity injectGymDetailsActivity(GymDetailsActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            instance.setBusManager(createJobFactory());
            GymDetailsActivityInjector.setPresenter(instance, popupManagerProvider.get());
            GymDetailsActivityInjector.setNavigator(instance, authDataStoreProvider.get());
            GymDetailsActivityInjector.setImageLoader(instance, languageProvider.get());
            GymDetailsActivityInjector.setSession(instance, serviceClientProvider.get());
            return instance;
        }



        /**
         * Base-activity fields, toolbar event bus, then the platform session and content store.
         */
        private WOYMDetailActivity injectWOYMDetailActivity(WOYMDetailActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            app.ui.WoymDetailInjector.injectFragment(instance, valueStoreProvider.get());
            app.ui.WoymDetailInjector.injectViewModel(instance, apiDateFormatterProvider.get());
            return instance;
        }


        @Override
        public void inject(FavoriteCategoryJob job) {
            injectFavoriteCategoryJobMembers(job);
        }

        @Override
        public void inject(NewsListJob newsListJob) {
            injectNewsListJob2(newsListJob);
        }


        /**
         * Base-activity fields, a job factory from createJobFactory(), then the article helper. No
         * event bus is injected.
         */
        private MagazineDetailsActivity injectMagazineDetailsActivity(MagazineDetailsActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            instance.setBusManager(createJobFactory());
            MagazineDetailsInjector.setSettings(instance, countryProviderProvider.get());
            return instance;
        }


        @Override
        public void inject(ShopSettingsFragment fragment) {
            injectShopSettingsFragmentMembers(fragment);
        }

        /**
         * Authenticated-job base steps, then the course API and user repository.
         */
        private WaitingListJob injectWaitingListJob(WaitingListJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            WaitingListJobInjector.injectApi(instance, courseApiProvider.get());
            WaitingListJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Only the user repository is injected, through CheckinFieldBinder.
         */
        private CheckinHistoryFragment injectCheckinHistoryFragment(CheckinHistoryFragment instance) {
            CheckinFieldBinder.bindTarget(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(FnSubActivity fnSubActivity) {
            injectFnSubActivity2(fnSubActivity);
        }

        /**
         * Besides the news service and locale, this job receives the job manager itself, resolved with
         * get() during injection.
         */
        private GetNewsByIdJob injectGetNewsByIdJob(GetNewsByIdJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetNewsByIdJobInjector.setJobManager(instance, jobManagerProvider.get());
            GetNewsByIdJobInjector.setLanguage(instance, languageProvider.get());
            GetNewsByIdJobInjector.setNewsService(instance, newsServiceProvider.get());
            return instance;
        }


        @Override
        public void inject(MagazineFragment fragment) {
            injectMagazineFragmentMembers(fragment);
        }


        /**
         * Base-activity fields plus the session manager; this activity receives no event bus.
         */
        private SimpleTextActivity injectSimpleTextActivity(SimpleTextActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            SimpleTextActivityInjector.setAnalytics(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * Steps run from the most general type to the most specific: BaseActivityInjector, then
         * EventBusActivityInjector, then WebViewActivityInjector. Fields inherited from a base
         * class are set before the subclass's own fields, so keep new steps in that order.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            WebViewActivityInjector.setLoader(activity, contextHelperProvider);
            WebViewActivityInjector.setGson(activity, gsonProvider.get());
            WebViewActivityInjector.setRouter(activity, languageProvider.get());
            WebViewActivityInjector.setSession(activity, serviceClientProvider.get());
            return activity;
        }

        @Override
        public void inject(CommentsActivity activity) {
            injectCommentsActivityMembers(activity);
        }

        @Override
        public void inject(HomeCommunityFragment fragment) {
            injectHomeCommunityFragmentMembers(fragment);
        }

        /**
         * Profile-edit fragment chain: EventBusFragment, then JobManagerFragment, then
         * BaseProfileEditFragment. AccountBalanceFragment below uses the identical sequence.
         */
        private TrainingFragment injectTrainingFragment(TrainingFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(fragment, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(fragment, appConfigProvider.get());
            return fragment;
        }

        @Override
        public void inject(MagazineListActivity activity) {
            injectMagazineListActivityMembers(activity);
        }

        @Override
        public void inject(NewsFeedFragment newsFeedFragment) {
            injectNewsFeedFragment2(newsFeedFragment);
        }

        /**
         * Only the base-activity fields and activity actions are set. EventBusActivityInjector is
         * not called for this type, so it gets no event bus from this component.
         */
        private SingleFragmentActivityNew injectSingleFragmentActivityNew(SingleFragmentActivityNew sfan) {
            BaseActivityInjector.injectAuthService(sfan, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(sfan, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(sfan, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(sfan, DoubleCheck.lazyOf(jobManagerProvider));
            SingleFragmentActivityNewInjector.inject(sfan, themeManagerProvider.get());
            return sfan;
        }


        @Override
        public void inject(CommentsAdapter adapter) {
            injectCommentsAdapterMembers(adapter);
        }

        @Override
        public void inject(FullScreenPlayerActivity fullScreenPlayerActivity) {
            injectFullScreenPlayerActivity2(fullScreenPlayerActivity);
        }

        private GetNewsCitiesJob injectGetNewsCitiesJob(GetNewsCitiesJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            GetNewsCitiesJobInjector.setNewsService(job, newsServiceProvider.get());
            return job;
        }

        private ActivityListJob injectActivityListJob(ActivityListJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            ActivityListJobInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        @Override
        public void inject(MagazineListPage page) {
            injectMagazineListPageMembers(page);
        }

        private ProfileActivityFragment injectProfileActivityFragment(ProfileActivityFragment fragment) {
            return fragment;
        }

        @Override
        public void inject(SolariumQrWorkerJob solariumQrWorkerJob) {
            injectSolariumQrWorkerJob2(solariumQrWorkerJob);
        }

        @Override
        public void inject(WhatsOnYourMindFragment whatsOnYourMindFragment) {
            injectWhatsOnYourMindFragment2(whatsOnYourMindFragment);
        }

        @Override
        public void inject(UserActivityAdapter userActivityAdapter) {
            injectUserActivityAdapter2(userActivityAdapter);
        }

        /**
         * Gallery activity: base fields, event bus, then its own eager job manager, popup manager,
         * app config and image loader. Job manager and app config are each set both lazily and
         * eagerly.
         */
        private GalleryActivity injectGalleryActivity(GalleryActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            GalleryActivityInjector.injectAdProvider(activity, popupManagerProvider.get());
            GalleryActivityInjector.injectImageLoader(activity, imageLoaderProvider.get());
            GalleryActivityInjector.injectPageSaver(activity, jobManagerProvider.get());
            GalleryActivityInjector.injectSession(activity, appConfigProvider.get());
            return activity;
        }

        @Override
        public void inject(NotificationsCountJob job) {
            injectNotificationsCountJobMembers(job);
        }

        @Override
        public void inject(ExercisesHistoryBlock block) {
            injectExercisesHistoryBlockMembers(block);
        }

        private AccountBalanceFragment injectAccountBalanceFragment(AccountBalanceFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(fragment, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(fragment, appConfigProvider.get());
            return fragment;
        }

        @Override
        public void inject(ProfileRatingsFragment profileRatingsFragment) {
            injectProfileRatingsFragment2(profileRatingsFragment);
        }

        @Override
        public void inject(ProfileSyncJob job) {
            injectProfileSyncJobMembers(job);
        }

        /**
         * Details activity without an event bus. After the base fields it gets the job helper from
         * DetailsActivityInjector and the country provider from MagazineDetailsInjector.
         */
        private WodsDetailsActivity injectWodsDetailsActivity(WodsDetailsActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            activity.setBusManager(createJobFactory());
            MagazineDetailsInjector.setSettings(activity, countryProviderProvider.get());
            return activity;
        }

        @Override
        public void inject(StreamController controller) {
            injectStreamControllerMembers(controller);
        }


        private HidePostJob injectHidePostJob(HidePostJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.ActivityServiceInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        @Override
        public void inject(StepsProgressBlock stepsProgressBlock) {
            injectStepsProgressBlock2(stepsProgressBlock);
        }

        private BalanceJob injectBalanceJob(BalanceJob job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.course.ProfileJobInjector.setProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.course.ProfileJobInjector.setSettings(job, appConfigProvider.get());
            return job;
        }

        @Override
        public void inject(ProfileServicesFragment fragment) {
            injectProfileServicesFragmentMembers(fragment);
        }

        @Override
        public void inject(SportrickAuthJob job) {
            injectSportrickAuthJobMembers(job);
        }

        @Override
        public void inject(YouTubeActivity activity) {
            injectYouTubeActivityMembers(activity);
        }

        /**
         * Adapter that, unlike the other adapters here, also gets a job manager and event bus, in
         * addition to image loading and theming.
         */
        private LikeStreamAdapter injectLikeStreamAdapter(LikeStreamAdapter adapter) {
            return adapter;
        }

        @Override
        public void inject(NotificationsJob job) {
            injectNotificationsJobMembers(job);
        }

        @Override
        public void inject(OffersJob offersJob) {
            injectOffersJob2(offersJob);
        }

        private HomeScreenController injectHomeScreenController(HomeScreenController controller) {
            HomeScreenControllerInjector.injectJob(controller, busManagerProvider.get());
            return controller;
        }

        private GetMembershipJob injectGetMembershipJob(GetMembershipJob job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectProjectApi(job, projectApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileDependenciesInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        private ScheduleFragment injectScheduleFragment(ScheduleFragment fragment) {
            return fragment;
        }

        @Override
        public void inject(SportrickSettingsDialog dialog) {
            injectSportrickSettingsDialogMembers(dialog);
        }

        @Override
        public void inject(WebBridge bridge) {
            injectWebBridge(bridge);
        }

        @Override
        public void inject(UploadUserMediaJob job) {
            injectProfileJob(job);
        }

        @Override
        public void inject(UserMediasJob job) {
            injectUserMediasJob(job);
        }

        @Override
        public void inject(UserActivityJob job) {
            injectUserActivityJob(job);
        }

        @Override
        public void inject(CredentialRecoveryJob job) {
            injectCredentialRecoveryJob(job);
        }

        @Override
        public void inject(de.lorletec.core.jobs.auth.LoginJob2 job) {
            injectLoginJob2(job);
        }

        private de.lorletec.core.jobs.auth.LoginJob2 injectLoginJob2(de.lorletec.core.jobs.auth.LoginJob2 job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectPoiApi(job, poiApiProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectProjectApi(job, projectApiProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectAuthServiceMain(job, authServiceProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectAuthService(job, authServiceFitnessProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectAuthDataStore(job, authDataStoreProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectGson(job, DoubleCheck.lazyOf(gsonProvider));
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectSettings(job, appConfigProvider.get());
            de.lorletec.core.jobs.auth.LoginJob2Injector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * Bridge object with a single dependency. Gson is resolved when the bridge is injected.
         */
        private WebBridge injectWebBridge(WebBridge bridge) {
            app.util.GsonInjector.injectGson(bridge, gsonProvider.get());
            return bridge;
        }

        private FoodplanFragment injectFoodplanFragment(FoodplanFragment fragment) {
            de.lorletec.ui.home.ViewInjector.setJobManager(fragment, jobManagerProvider.get());
            de.lorletec.ui.home.ViewInjector.setAppConfig(fragment, preferenceStoreProvider.get());
            de.lorletec.ui.home.ViewInjector.setPusherClient(fragment, pusherServiceProvider.get());
            de.lorletec.ui.home.ViewInjector.setSettings(fragment, appConfigProvider.get());
            de.lorletec.ui.home.ViewInjector.setWebUtils(fragment, serviceClientProvider.get());
            return fragment;
        }

        @Override
        public void inject(GetActivityByIdJob getActivityByIdJob) {
            injectGetActivityByIdJob2(getActivityByIdJob);
        }

        @Override
        public void inject(PhotomissionAndWodJob job) {
            injectPhotomissionAndWodJobMembers(job);
        }

        private TrainingPartnersBlock injectTrainingPartnersBlock(TrainingPartnersBlock block) {
            TrainingPartnersBlockInjector.injectJob(block, busManagerProvider.get());
            return block;
        }

        /**
         * The dialog's only injected dependency is app config.
         */
        private MagiclineReferralDialog injectMagiclineReferralDialog(MagiclineReferralDialog dialog) {
            de.lorletec.ui.dialog.ListenerSetter.setListener(dialog, appConfigProvider.get());
            return dialog;
        }

        /**
         * Search fragment: app config and Gson only, with no event bus or job manager set by this
         * component.
         */
        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            app.search.ComponentFieldSetters.setHttpClient(fragment, themeManagerProvider.get());
            app.search.ComponentFieldSetters.setConverter(fragment, languageProvider.get());
            app.search.ComponentFieldSetters.setRepository(fragment, preferenceStoreProvider.get());
            app.search.ComponentFieldSetters.setLogger(fragment, countryProviderProvider.get());
            app.search.ComponentFieldSetters.setCallback(fragment, appConfigProvider.get());
            app.search.ComponentFieldSetters.setHandler(fragment, valueStoreProvider.get());
            return fragment;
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
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ActivityGetJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private GetPhotomissionEventListJob injectPhotomissionEventListJob2(
                GetPhotomissionEventListJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetPhotomissionEventListJobInjector.injectPhotomissionService(instance, photomissionServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragmentMembers(fragment);
        }

        /**
         * MainActivity is filled layer by layer: the base activity, error handling, queued events,
         * the base main activity, and finally MainActivity's own fields. Each layer's injector
         * sets only the fields it names.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            app.garteno.ui.MainActivityInjector.injectPreferenceStore(instance, popupManagerProvider.get());
            app.garteno.ui.MainActivityInjector.injectUserSession(instance, jobsPresenterProvider.get());
            app.garteno.ui.MainActivityInjector.injectSessionHelper(instance, languageProvider.get());
            app.garteno.ui.MainActivityInjector.injectEventBus3(instance, pusherServiceProvider.get());
            app.garteno.ui.MainActivityInjector.injectToolbarHelper(instance, serviceClientProvider.get());
            MainActivityInjector.injectSettings(instance, authDataStoreProvider.get());
            MainActivityInjector.injectDataStore(instance, DoubleCheck.lazyOf(contextHelperProvider));
            MainActivityInjector.injectGson(instance, gsonProvider.get());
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
            ProfileEditInjector.injectEditListener(instance, authDataStoreProvider.get());
            ProfileEditInjector.injectHelper(instance, jobsPresenterProvider.get());
            ProfileEditInjector.injectCallback(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Receives only the event bus and the subscription repository. Unlike the authenticated
         * jobs, it gets no preferences and no auth service.
         */
        private SubscriptionVerifyJob injectApiJob(SubscriptionVerifyJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            SubscriptionVerifyJobInjector.injectApi(instance, userRepositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(CompanyFitnessFragment fragment) {
            injectCompanyFitnessFragmentMembers(fragment);
        }

        @Override
        public void inject(AdvertJob job) {
            injectAdvertJobMembers(job);
        }

        private GetPhotomissionsJob injectPhotomissionsJob(GetPhotomissionsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetPhotomissionsJobInjector.injectApi(instance, photomissionApiProvider.get());
            GetPhotomissionsJobInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            return instance;
        }

        private QrLoginJob injectAuthJob(QrLoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            QrLoginJobInjector.injectAuthApi(instance, authApiProvider.get());
            return instance;
        }

        @Override
        public void inject(ProfileFeedAdapter profileFeedAdapter) {
            injectProfileFeedAdapter2(profileFeedAdapter);
        }

        /**
         * Runs the base, error-handling and queued-event activity steps, then sets one
         * activity-specific field from the theme manager provider.
         */
        private ProfilesActivity injectProfilesActivity2(ProfilesActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            ProfilesActivityInjector.setProfilesService(instance, themeManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MagiclineSyncFragment fragment) {
            injectMagiclineSyncFragmentMembers(fragment);
        }

        /**
         * Same base activity layers as ProfilesActivity. It then adds three fields, drawn from the
         * context helper, the image loader and the service client.
         */
        private CompleteProfileActivity injectCompleteProfileActivity2(
                CompleteProfileActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            CompleteProfileInjector.setProfileModel(instance, imageLoaderProvider.get());
            CompleteProfileInjector.setNavigator(instance, pusherServiceProvider.get());
            CompleteProfileInjector.setViewModel(instance, serviceClientProvider.get());
            return instance;
        }

        private GetAlbumJob injectMediaJob(GetAlbumJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetAlbumJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        private UserActivityJob injectUserActivityJob(UserActivityJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PhotosInjector.injectPhotosService(instance, photosServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(GalleryImageFragment fragment) {
            injectGalleryImageFragmentMembers(fragment);
        }

        /**
         * Jobs injected through ApiResultInjector get preferences and the auth service but no
         * event bus. This differs from the ApiJobInjector jobs above, which always receive the bus
         * first.
         */
        private CreateManualWorkoutJob injectExercisesJob(CreateManualWorkoutJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ExerciseListInjector.injectApi(instance, newsApiProvider.get());
            ExerciseListInjector.injectHelper(instance, authInterceptorProvider.get());
            return instance;
        }

        /**
         * The profile adapter receives only an image loader.
         */
        private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
            app.feed2.ProfileAdapterHelper.setLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        private ProfileSyncJob injectProfileJob(ProfileSyncJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProfileSyncJobInjector.setProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        /**
         * Both this job and BankAccountSyncJob take the profile service, shop API and app config
         * after the two ApiResultInjector steps. They go through different injector classes.
         */
        private CompleteProfileJob injectCompleteProfileJob(CompleteProfileJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CompleteProfileJobInjector.setProfileService(instance, profileServiceProvider.get());
            CompleteProfileJobInjector.setSettings(instance, appConfigProvider.get());
            CompleteProfileJobInjector.setShopApi(instance, shopApiProvider.get());
            return instance;
        }

        @Override
        public void inject(GetAlbumPhotosVideosJob getAlbumPhotosVideosJob) {
            injectGetAlbumPhotosVideosJob2(getAlbumPhotosVideosJob);
        }

        private SearchPhotoStreamsJob injectNewsJob2(SearchPhotoStreamsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            SearchPhotoStreamsJobInjector.setNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        /**
         * Although this is a dialog, it is filled through SessionEventActivityInjector, getting
         * the event bus and job manager resolved right away before its own upload helper.
         */
        private ImageUploadPoiDialog injectImageUploadPoiDialog(ImageUploadPoiDialog instance) {
            SessionEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            SessionEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            app.gallery.ImageUploadDialogHelper.setUploadHelper(instance, themeManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(MapActivity activity) {
            injectMapActivityMembers(activity);
        }

        /**
         * QrCodeFragment gets no event bus and none of the shared fragment steps. All four of its
         * fields are set through its own injector.
         */
        private QrCodeFragment injectQrCodeFragment(QrCodeFragment instance) {
            QrCodeFragmentInjector.injectThemeHelper(instance, themeManagerProvider.get());
            QrCodeFragmentInjector.injectJobQueue(instance, jobManagerProvider.get());
            QrCodeFragmentInjector.injectUserFeatures(instance, preferenceStoreProvider.get());
            QrCodeFragmentInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(BankAccountSyncJob job) {
            injectBankAccountSyncJobMembers(job);
        }

        private GetAlbumsJob injectGetAlbumsJob(GetAlbumsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetAlbumsJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        /**
         * The playlists job's API field is filled from the stats repository provider.
         */
        private GetPlaylistsJob injectMusicJob(GetPlaylistsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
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
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ConversationApiInjector.setConversationApi(instance, conversationApiProvider.get());
            return instance;
        }

        @Override
        public void inject(AutoSuggestJob job) {
            injectAutoSuggestJobMembers(job);
        }

        /**
         * This activity gets only the four base activity fields. It runs no error-handling or
         * queued-event step, and its job-related field comes from createJobFactory below.
         */
        private TagsSearchNewActivity injectTagsSearchActivity2(TagsSearchNewActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            TagsActivityAccessor.setJobManager(instance, busManagerProvider.get());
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

        @Override
        public void inject(AttendedMediaJob attendedMediaJob) {
            injectAttendedMediaJob2(attendedMediaJob);
        }

        /**
         * Besides the shared authenticated-job steps, this job takes both the news service and the
         * service client.
         */
        private PlaylistsJob injectPlaylistJob(PlaylistsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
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
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            ImportActivityInjector.injectViewHelper(instance, themeManagerProvider.get());
            ImportActivityInjector.injectDataSource(instance, preferenceStoreProvider.get());
            return instance;
        }

        @Override
        public void inject(MediasActivity activity) {
            injectMediasActivityMembers(activity);
        }

        @Override
        public void inject(TrainTogetherActivity activity) {
            injectTrainTogetherActivityMembers(activity);
        }

        @Override
        public void inject(ConversationAdapter adapter) {
            injectConversationAdapterMembers(adapter);
        }

        @Override
        public void inject(UpdateProfileJob updateProfileJob) {
            injectUpdateProfileJob2(updateProfileJob);
        }


        /**
         * Receives only the avatar loader and media helper. Unlike ConversationAdapter, no text
         * formatter is set here.
         */
        private MemberSelectionAdapter injectMemberSelectionAdapter(MemberSelectionAdapter adapter) {
            de.lorletec.ui.messages.adapters.MemberSelectionAdapterInjector.setPaginator(adapter, themeManagerProvider.get());
            de.lorletec.ui.messages.adapters.MemberSelectionAdapterInjector.setCurrentUser(adapter, imageLoaderProvider.get());
            return adapter;
        }





        /**
         * Only the activity API, user manager and preferences are set on the worker. No base-class
         * injector runs for it.
         */
        private ImportDataWorker injectImportDataWorker(ImportDataWorker worker) {
            de.lorletec.ui.importData.ImportDataWorkerInjector.injectActivityApi(worker, activityApiProvider.get());
            de.lorletec.ui.importData.ImportDataWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
            de.lorletec.ui.importData.ImportDataWorkerInjector.injectSession(worker, appConfigProvider.get());
            return worker;
        }

        /**
         * The job manager reaches this activity twice: as a Lazy through BaseActivity and directly
         * through JobActivity. Both resolve to the one memoized JobManager, so the eager line
         * effectively triggers its creation now.
         */
        private RateDetailActivity injectRateDetailActivity(RateDetailActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            de.lorletec.ui.rate.RateDetailPresenterInjector.injectPresenter(activity, themeManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(ActivateCouponQrWorkerJob job) {
            injectActivateCouponQrWorkerJobMembers(job);
        }

        @Override
        public void inject(app.profile.LockKeyJob job) {
            app.profile.ProfileDataAccessor.setGson(job, gsonProvider.get());
            app.profile.ProfileDataAccessor.setProfile(job, authSessionProvider.get());
        }


        /**
         * Standard authenticated job wiring: event bus, then preference store and auth service, then
         * the job's own service. The other authenticated jobs follow the same order.
         */
        private GetPoiListGeneralJob injectGetPoiListGeneralJob(GetPoiListGeneralJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetPoiListGeneralJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(ImportProcessFragment importProcessFragment) {
            injectImportProcessFragment2(importProcessFragment);
        }

        @Override
        public void inject(MembershipCancellationFragment membershipCancellationFragment) {
            injectMembershipCancellationFragment2(membershipCancellationFragment);
        }

        @Override
        public void inject(CommentStreamAdapter commentStreamAdapter) {
            injectCommentStreamAdapter2(commentStreamAdapter);
        }

        @Override
        public void inject(ProfileHeaderFeedAdapter profileHeaderFeedAdapter) {
            injectProfileHeaderFeedAdapter2(profileHeaderFeedAdapter);
        }


        @Override
        public void inject(CookiesSettingsDialog dialog) {
            injectCookiesSettingsDialogMembers(dialog);
        }

        /**
         * Authenticated job base, then the course service through CourseServiceInjector.
         */
        private CourseBookingJob injectCourseBookingJob(CourseBookingJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CourseServiceInjector.setApi(instance, courseServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(GetPoiMembersJob job) {
            injectGetPoiMembersJobMembers(job);
        }

        @Override
        public void inject(ImportSelectDataFragment importSelectDataFragment) {
            injectImportSelectDataFragment2(importSelectDataFragment);
        }

        @Override
        public void inject(MembershipFragment fragment) {
            injectMembershipFragmentMembers(fragment);
        }


        /**
         * All five fields come from the fragment's own injector, including the Pusher service, which
         * no other target here receives.
         */
        private TrainingAiFragment injectTrainingAiFragment(TrainingAiFragment instance) {
            de.lorletec.ui.home.ViewStateInjector.setJobManager(instance, jobManagerProvider.get());
            de.lorletec.ui.home.ViewStateInjector.setEventTracker(instance, preferenceStoreProvider.get());
            de.lorletec.ui.home.ViewStateInjector.setPusherClient(instance, pusherServiceProvider.get());
            de.lorletec.ui.home.ViewStateInjector.setSettings(instance, appConfigProvider.get());
            de.lorletec.ui.home.ViewStateInjector.setWebUtils(instance, serviceClientProvider.get());
            return instance;
        }

        @Override
        public void inject(PhotoUploadJob photoUploadJob) {
            injectPhotoUploadJob2(photoUploadJob);
        }

        private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            instance.setBusManager(createJobFactory());
            CourseDetailsActivityInjector.setUserSettings(instance, apiDateFormatterProvider.get());
            CourseDetailsActivityInjector.setUrlBuilder(instance, serviceClientProvider.get());
            return instance;
        }

        private GetCalculateLinkJob injectGetCalculateLinkJob(GetCalculateLinkJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            GetCalculateLinkJobInjector.injectApi(instance, userRepositoryProvider.get());
            GetCalculateLinkJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            return instance;
        }

        private ActivityPhotosJob injectActivityPhotosJob(ActivityPhotosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ActivityPhotosJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }


        @Override
        public void inject(MembershipApproveJob membershipApproveJob) {
            injectMembershipApproveJob2(membershipApproveJob);
        }


        /**
         * Receives only the shared profile-edit fields (event bus, job manager, preference store, app
         * config) and no service client.
         */
        private TrainingBodyCompositionFragment injectTrainingBodyCompositionFragment(TrainingBodyCompositionFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(AddPoiPhotoJob addPoiPhotoJob) {
            injectAddPoiPhotoJob2(addPoiPhotoJob);
        }



        @Override
        public void inject(PoiPhotosJob poiPhotosJob) {
            injectPoiPhotosJob2(poiPhotosJob);
        }


        @Override
        public void inject(MembershipSuspensionsFragment membershipSuspensionsFragment) {
            injectMembershipSuspensionsFragment2(membershipSuspensionsFragment);
        }

        private RecoveryDialogFragment injectRecoveryDialogFragment(RecoveryDialogFragment instance) {
            de.lorletec.ui.auth.fragment.PoiFragmentSetters.setPresenter(instance, themeManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(TrainingBodyDataFragment fragment) {
            injectTrainingBodyDataFragmentMembers(fragment);
        }

        @Override
        public void inject(AddShoutoutsImageJob job) {
            injectAddShoutoutsImageJobMembers(job);
        }

        @Override
        public void inject(CourseSchedulesFragment courseSchedulesFragment) {
            injectCourseSchedulesFragment2(courseSchedulesFragment);
        }

        @Override
        public void inject(CategoryListJob categoryListJob) {
            // This call is chosen by overload resolution on the static type CategoryListJob, not
            // by name alone. It must bind to the CategoryListJob helper and not to the public
            // injectCategoryListJob2 that takes CategoryListJob2. Changing either parameter type
            // can silently reroute it.
            injectCategoryListJob2(categoryListJob);
        }

        @Override
        public void inject(UserActivityStreamJob userActivityStreamJob) {
            injectUserActivityStreamJob2(userActivityStreamJob);
        }

        @Override
        public void inject(IntroActivity activity) {
            injectIntroActivityMembers(activity);
        }

        @Override
        public void inject(MigrationJob job) {
            injectMigrationJobMembers(job);
        }

        /**
         * Receives only the base job fields (event bus, preference store, auth service) and nothing
         * specific to the job.
         */
        private CredentialRecoveryJob injectCredentialRecoveryJob(CredentialRecoveryJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthServiceInjector.injectAuthService(instance, authServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(TrainingChatOnboardingJob job) {
            injectTrainingChatOnboardingJobMembers(job);
        }

        @Override
        public void inject(AddShoutoutsVideoJob addShoutoutsVideoJob) {
            injectAddShoutoutsVideoJob2(addShoutoutsVideoJob);
        }

        /**
         * The activity gets lazy base fields, followed by eager language and service client and a
         * fresh job factory.
         */
        private CoursesScheduleActivity injectCoursesScheduleActivity(CoursesScheduleActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            CoursesScheduleActivityInjector.setJobs(instance, busManagerProvider.get());
            CoursesScheduleActivityInjector.setAdapter(instance, themeManagerProvider.get());
            CoursesScheduleActivityInjector.setSession(instance, serviceClientProvider.get());
            return instance;
        }

        @Override
        public void inject(CategoryListJob2 categoryListJob2) {
            // The interface method already ends in "2", so its helper carries "22". Renaming
            // either one can make it collide with the CategoryListJob helper.
            injectCategoryListJob22(categoryListJob2);
        }

        @Override
        public void inject(GetProfileAdvancedInfoJob getProfileAdvancedInfoJob) {
            injectGetProfileAdvancedInfoJob2(getProfileAdvancedInfoJob);
        }

        private DorvovexOnboardingJob injectDorvovexOnboardingJob(DorvovexOnboardingJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProjectDataJobInjector.setApiConvo(instance, DoubleCheck.lazyOf(conversationApiProvider));
            ProjectDataJobInjector.setApiPoi(instance, DoubleCheck.lazyOf(poiApiProvider));
            ProjectDataJobInjector.setPoiService(instance, poiServiceProvider.get());
            ProjectDataJobInjector.setProjectApi(instance, projectApiProvider.get());
            ProjectDataJobInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }

        @Override
        public void inject(MultiSelectListDialog dialog) {
            injectMultiSelectListDialogMembers(dialog);
        }

        @Override
        public void inject(RegisterActivity registerActivity) {
            injectRegisterActivity2(registerActivity);
        }



        /**
         * This job takes profile service, POI service and preferences. It is the only job here
         * given the POI service.
         */
        private de.lorletec.core.jobs.profile.UpdateProfileJob injectUpdateProfileJob(de.lorletec.core.jobs.profile.UpdateProfileJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setGson(job, gsonProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setProfileService(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setSettings(job, appConfigProvider.get());
            return job;
        }


        @Override
        public void inject(MultimemberActivity multimemberActivity) {
            injectMultimemberActivity2(multimemberActivity);
        }

        @Override
        public void inject(RegisterDeviceForPNsJob job) {
            injectRegisterDeviceForPNsJobMembers(job);
        }

        /**
         * The home fragment takes the most fragment-specific fields here: feed repository, home
         * items source, settings, home helper and preferences, all fetched at once.
         */
        private de.lorletec.ui.home.HomeFragment injectHomeFragment(de.lorletec.ui.home.HomeFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            ProfileStateInjector.setAdUtils(fragment, popupManagerProvider.get());
            ProfileStateInjector.setAuthDataStore(fragment, authDataStoreProvider.get());
            ProfileStateInjector.setCacheManager(fragment, adsPresenterProvider.get());
            ProfileStateInjector.setLanguage(fragment, languageProvider.get());
            ProfileStateInjector.setPrefs(fragment, preferenceStoreProvider.get());
            ProfileStateInjector.setSettings(fragment, appConfigProvider.get());
            ProfileStateInjector.setWebUtils(fragment, serviceClientProvider.get());
            return fragment;
        }

        private app.profile.edit.OptionListAdapter injectOptionListAdapter(app.profile.edit.OptionListAdapter adapter) {
            app.profile.edit.ProfessionalEditSetters.setRepository(adapter, appConfigProvider.get());
            return adapter;
        }




        private app.converter.ItemHolderConverter injectItemHolderConverter(app.converter.ItemHolderConverter itemConverter) {
            ConverterInjector.setGsonProvider(itemConverter, DoubleCheck.lazyOf(gsonProvider));
            return itemConverter;
        }

        private de.lorletec.ui.auth.fragment.LoginFragment injectLoginFragment(de.lorletec.ui.auth.fragment.LoginFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            SessionEventFragmentBaseInjector.injectEventDispatcher(fragment, jobManagerProvider.get());
            RegisterSelectFragmentInjector.setGson(fragment, gsonProvider.get());
            RegisterSelectFragmentInjector.setAuthRepository(fragment, preferenceStoreProvider.get());
            RegisterSelectFragmentInjector.setConfigProvider(fragment, appConfigProvider.get());
            JobHostFragmentInjector.setJobDispatcher(fragment, busManagerProvider.get());
            return fragment;
        }










        private de.lorletec.core.jobs.profile.stream.StreamJob injectStreamJob(de.lorletec.core.jobs.profile.stream.StreamJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectJobManager(job, jobManagerProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectPrettyTime(job, apiDateFormatterProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }


        @Override
        public void inject(GetProfilesListJob getProfilesListJob) {
            injectGetProfilesListJob2(getProfilesListJob);
        }

        /**
         * The application object is injected through the same path as activities and jobs. Any
         * provider its helper reads must already be assigned when this is called at startup.
         */
        @Override
        public void inject(LorleTecApp lorleTecApp) {
            injectLorleTecApp2(lorleTecApp);
        }

        @Override
        public void inject(NotificationActionsBroadcast notificationActionsBroadcast) {
            injectNotificationActionsBroadcast2(notificationActionsBroadcast);
        }


        private de.lorletec.ui.profile.edit.training.TrainingInfoFragment injectTrainingInfoFragment(
                de.lorletec.ui.profile.edit.training.TrainingInfoFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.profile.ConversationMessageJob injectConversationMessageJob(
                de.lorletec.core.jobs.profile.ConversationMessageJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ConversationMessageJobInjector.injectConversationService(instance, conversationServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(CountryGeocodeJob job) {
            injectCountryGeocodeJobMembers(job);
        }

        private ProfileSearchJob injectProfileSearchJob(ProfileSearchJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileSearchJobInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private LinkAccountsDialogFragment injectLinkAccountsDialogFragment(LinkAccountsDialogFragment instance) {
            LinkAccountsDialogFragmentInjector.setAccountRepository(instance, jobManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(NotificationsActivity notificationsActivity) {
            injectNotificationsActivity2(notificationsActivity);
        }

        private de.lorletec.core.jobs.routines.RoutineReminderJob injectRoutineReminderJob(
                de.lorletec.core.jobs.routines.RoutineReminderJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            RoutineReminderJobInjector.setProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        private de.lorletec.ui.profile.edit.training.NutritionStyleFragment injectNutritionStyleFragment(
                de.lorletec.ui.profile.edit.training.NutritionStyleFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.profile.ArtistSongsJob injectArtistSongsJob(
                de.lorletec.core.jobs.profile.ArtistSongsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ArtistSongsJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private CreateVacationJob injectCreateVacationJob(CreateVacationJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CreateVacationJobInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.course.CourseScheduleJob injectCourseScheduleJob(
                de.lorletec.core.jobs.course.CourseScheduleJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CourseScheduleJobInjector.setCourseService(instance, courseApiProvider.get());
            CourseScheduleJobInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }


        private LinkAccountsJob injectLinkAccountsJob(LinkAccountsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            return instance;
        }

        private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
            instance.setGlideUtils(imageLoaderProvider.get());
            return instance;
        }

        @Override
        public void inject(ReportContentJob reportContentJob) {
            injectReportContentJob2(reportContentJob);
        }

        @Override
        public void inject(UnblockUserJob unblockUserJob) {
            injectUnblockUserJob2(unblockUserJob);
        }

        private AutopaymentHintDialog injectAutopaymentHintDialog(AutopaymentHintDialog instance) {
            de.lorletec.ui.dialog.ConsentDialogInjector.injectState(instance, preferenceStoreProvider.get());
            return instance;
        }

        @Override
        public void inject(CustomTabMainActivity customTabMainActivity) {
            injectCustomTabMainActivity2(customTabMainActivity);
        }

        private de.lorletec.core.jobs.profile.CustomTagsJob injectCustomTagsJob(
                de.lorletec.core.jobs.profile.CustomTagsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CustomTagsJobInjector.injectApi(instance, profileServiceProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.project.ProjectSettingsLoadJob injectProjectSettingsLoadJob(
                de.lorletec.core.jobs.project.ProjectSettingsLoadJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProjectSettingsLoadJobInjector.injectAdService(instance, adServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectAdUtils(instance, popupManagerProvider.get());
            ProjectSettingsLoadJobInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
            ProjectSettingsLoadJobInjector.injectHealthService(instance, healthServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectLanguage(instance, languageProvider.get());
            ProjectSettingsLoadJobInjector.injectPoiService(instance, poiServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectProfileService(instance, profileServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectProjectApi(instance, projectApiProvider.get());
            ProjectSettingsLoadJobInjector.injectSettings(instance, appConfigProvider.get());
            ProjectSettingsLoadJobInjector.injectSportrickApi(instance, sportrickApiProvider.get());
            return instance;
        }

        @Override
        public void inject(DataExportRequestsJob dataExportRequestsJob) {
            injectDataExportRequestsJob2(dataExportRequestsJob);
        }

        @Override
        public void inject(NotificationsFragment fragment) {
            injectNotificationsFragmentMembers(fragment);
        }

        @Override
        public void inject(DataExportJob job) {
            injectDataExportJobMembers(job);
        }

        private de.lorletec.core.jobs.news.UpdateRsvpJob injectUpdateRsvpJob(
                de.lorletec.core.jobs.news.UpdateRsvpJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UpdateRsvpJobInjector.setActivityService(instance, activityServiceProvider.get());
            return instance;
        }



        private de.lorletec.core.jobs.event.PhotomissionJob injectPhotomissionJob(
                de.lorletec.core.jobs.event.PhotomissionJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PhotomissionJobInjector.injectPhotomissionService(instance, photomissionServiceProvider.get());
            return instance;
        }

        private ProjectDefaultServicesJob injectProjectDefaultServicesJob(ProjectDefaultServicesJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProjectDefaultServicesJobInjector.injectProjectService(instance, projectServiceProvider.get());
            return instance;
        }

        private de.lorletec.ui.profile.ProfileActivitiesController injectProfileActivitiesController(
                de.lorletec.ui.profile.ProfileActivitiesController instance) {
            ProfileFieldSetters.setAttributes(instance, jobManagerProvider.get());
            ProfileFieldSetters.setCallback(instance, eventBusProvider.get());
            return instance;
        }

        @Override
        public void inject(BankDataAdapter adapter) {
            injectBankDataAdapterMembers(adapter);
        }

        @Override
        public void inject(RoutineCategoryDetailActivity activity) {
            injectRoutineCategoryDetailActivityMembers(activity);
        }

        private de.lorletec.core.jobs.activity.UpdateActivityCommentJob injectUpdateActivityCommentJob(
                de.lorletec.core.jobs.activity.UpdateActivityCommentJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UpdateActivityCommentJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(AvatarAdapter adapter) {
            injectAvatarAdapterMembers(adapter);
        }

        private de.lorletec.core.jobs.activity.ActivityDeleteJob injectActivityDeleteJob(
                de.lorletec.core.jobs.activity.ActivityDeleteJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ActivityDeleteJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.event.NewsEventsJob injectNewsEventsJob(
                de.lorletec.core.jobs.event.NewsEventsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            NewsEventsJobInjector.injectNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        @Override
        public void inject(SelfieWatermarkJob job) {
            injectSelfieWatermarkJobMembers(job);
        }

        @Override
        public void inject(LivestreamDetailActivity activity) {
            injectLivestreamDetailActivityMembers(activity);
        }

        private de.lorletec.ui.profile.edit.BankDataFragment injectBankDataFragment(
                de.lorletec.ui.profile.edit.BankDataFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        private RoutinePostDetailActivity injectRoutinePostDetailActivity(RoutinePostDetailActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            RoutinePostDetailFieldSetter.setDataProvider(instance, imageLoaderProvider.get());
            return instance;
        }

        @Override
        public void inject(ChangePasswordJob changePasswordJob) {
            injectChangePasswordJob2(changePasswordJob);
        }

        private PhotomissionPageFragment injectPhotomissionPageFragment(PhotomissionPageFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            PhotomissionFieldSetters.setTracker(instance, themeManagerProvider.get());
            PhotomissionFieldSetters.setPreferences(instance, preferenceStoreProvider.get());
            PhotomissionFieldSetters.setStringsProvider(instance, apiDateFormatterProvider.get());
            PhotomissionFieldSetters.setUserSession(instance, appConfigProvider.get());
            PhotomissionFieldSetters.setFavorites(instance, valueStoreProvider.get());
            return instance;
        }

        private de.lorletec.core.jobs.poi.UnfavoritePoiJob injectUnfavoritePoiJob(
                de.lorletec.core.jobs.poi.UnfavoritePoiJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UnfavoritePoiJobInjector.injectPoiService(instance, poiServiceProvider.get());
            UnfavoritePoiJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private GetExerciseJob injectGetExerciseJob(GetExerciseJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetExerciseJobInjector.injectApi(instance, newsApiProvider.get());
            return instance;
        }

        @Override
        public void inject(PsTechQrIdJob job) {
            injectPsTechQrIdJobMembers(job);
        }

        /**
         * Fields are filled from the most general injector to the most specific: BaseActivity,
         * then ErrorHandling, then QueuedEvent, then the filter accessors. If a subclass-level
         * injector writes a field that a base-level one also touches, the later call wins, so keep
         * this order.
         */
        private SearchFilterActivity injectSearchFilterActivity2(SearchFilterActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            SearchFilterAccessors.setServiceLoader(instance, jobsPresenterProvider.get());
            SearchFilterAccessors.setSelectionHelper(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * The helper's name does not match its target; it injects UploadUserMediaJob and is found
         * by parameter type. The first three lines are the shared prefix for authenticated jobs.
         */
        private UploadUserMediaJob injectProfileJob(UploadUserMediaJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UploadUserMediaInjector.setProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * Injects BodyMeasurementJob. Every dependency is fetched
         * eagerly with get(), so all seven providers must be usable when the job is injected, not
         * only when it runs.
         */
        private BodyMeasurementJob injectBodyMeasurementJob(BodyMeasurementJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BodyMeasurementJobInjector.setApi(instance, profileServiceProvider.get());
            BodyMeasurementJobInjector.setGson(instance, gsonProvider.get());
            BodyMeasurementJobInjector.setHealthApi(instance, healthApiProvider.get());
            BodyMeasurementJobInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * This worker receives only the ConfigRepository. It gets no event bus, preferences or
         * auth service, unlike the API jobs.
         */
        private DownloadDataWorker injectDownloadDataWorker2(DownloadDataWorker instance) {
            DownloadDataWorkerAccess.setDownloader(instance, configRepositoryProvider.get());
            return instance;
        }

        /**
         * Injects FollowingJob, using the same authenticated-job prefix
         * as the upload jobs.
         */
        private FollowingJob injectFollowingJob(FollowingJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            FollowingJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * Injects ShopProductsJob. Beyond the common prefix it needs the
         * shop API and AppConfig, both resolved at injection time.
         */
        private ShopProductsJob injectShopProductsJob(ShopProductsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ShopProductsJobInjector.injectApi(instance, shopApiProvider.get());
            ShopProductsJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Injects CheckinStatisticsJob through ApiResultInjector rather than ApiJobInjector and
         * AuthenticatedJobInjector. It therefore never receives the event bus, only preferences,
         * auth service and UserRepository.
         */
        private CheckinStatisticsJob injectApiJob(CheckinStatisticsJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ServiceJobInjector.injectService(instance, userRepositoryProvider.get());
            return instance;
        }

        /**
         * This worker gets nothing but the BeaconRecord, with no auth or preference dependencies.
         */
        private PoiCheckoutWorkerJob injectPoiCheckoutJob(PoiCheckoutWorkerJob instance) {
            PoiCheckoutWorkerJobInjector.injectDependency(instance, beaconRecordProvider.get());
            return instance;
        }

        @Override
        public void inject(SearchFilterDialog dialog) {
            injectSearchFilterDialogMembers(dialog);
        }

        /**
         * Injects ProfileVideoUploadJob, using the shared
         * authenticated-job prefix.
         */
        private ProfileVideoUploadJob injectProfileVideoUploadJob(ProfileVideoUploadJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProfileVideoUploadJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * Public entry points do nothing but forward to the private helper for the same type.
         * Resolving the helper by name and argument type is what links the two, so a helper's
         * parameter type must match its entry point exactly.
         */
        @Override
        public void inject(ImageUploadService imageUploadService) {
            injectImageUploadService2(imageUploadService);
        }

        @Override
        public void inject(ActivityPostJob activityPostJob) {
            injectActivityPostJob2(activityPostJob);
        }

        @Override
        public void inject(ProfileMainEditList profileMainEditList) {
            injectProfileMainEditList2(profileMainEditList);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            injectProfileActivity2(profileActivity);
        }

        @Override
        public void inject(LastRoutinesJob lastRoutinesJob) {
            injectLastRoutinesJob2(lastRoutinesJob);
        }

        @Override
        public void inject(JoinLeaveLivestreamJob joinLeaveLivestreamJob) {
            injectJoinLeaveLivestreamJob2(joinLeaveLivestreamJob);
        }

        @Override
        public void inject(LastPicturesJob lastPicturesJob) {
            injectLastPicturesJob2(lastPicturesJob);
        }

        @Override
        public void inject(AiJobBase aiJobBase) {
            injectAiJobBase2(aiJobBase);
        }

        @Override
        public void inject(InviteProfileJob inviteProfileJob) {
            injectInviteProfileJob2(inviteProfileJob);
        }

        @Override
        public void inject(ConversationLoadJob conversationLoadJob) {
            injectConversationLoadJob2(conversationLoadJob);
        }

        @Override
        public void inject(SendBeaconDataWorkerJob sendBeaconDataWorkerJob) {
            injectSendBeaconDataWorkerJob2(sendBeaconDataWorkerJob);
        }

        @Override
        public void inject(GetLivestreamsJob getLivestreamsJob) {
            injectGetLivestreamsJob2(getLivestreamsJob);
        }

        @Override
        public void inject(WeightHistoryFragment weightHistoryFragment) {
            injectWeightHistoryFragment2(weightHistoryFragment);
        }

        @Override
        public void inject(TagsSearchNewActivity tagsSearchNewActivity) {
            injectTagsSearchNewActivity2(tagsSearchNewActivity);
        }

        @Override
        public void inject(ConversationMarkReadJob conversationMarkReadJob) {
            injectConversationMarkReadJob2(conversationMarkReadJob);
        }

        @Override
        public void inject(CreateStatusJob createStatusJob) {
            injectCreateStatusJob2(createStatusJob);
        }

        @Override
        public void inject(SelectPoiActivity selectPoiActivity) {
            injectBaseSelectPoiActivity(selectPoiActivity);
        }

        @Override
        public void inject(CourseScheduleAdapter courseScheduleAdapter) {
            injectCourseScheduleAdapter2(courseScheduleAdapter);
        }

        @Override
        public void inject(PrivacySettingsFragment2 privacySettingsFragment2) {
            // As with CategoryListJob2, the helper for PrivacySettingsFragment2 is suffixed "22"
            // to keep it apart from the public method name.
            injectPrivacySettingsFragment22(privacySettingsFragment2);
        }

        @Override
        public void inject(ProfileFeedView profileFeedView) {
            injectProfileFeedView2(profileFeedView);
        }

        @Override
        public void inject(ClusterLoader clusterLoader) {
            injectClusterLoader2(clusterLoader);
        }

        @Override
        public void inject(WOYMDetailActivity woymDetailActivity) {
            injectWoymDetailActivity2(woymDetailActivity);
        }

        @Override
        public void inject(ShopAddAddressDialog shopAddAddressDialog) {
            injectShopAddAddressDialog2(shopAddAddressDialog);
        }

        @Override
        public void inject(NutritionStyleFragment nutritionStyleFragment) {
            injectNutritionStyleFragment2(nutritionStyleFragment);
        }

        @Override
        public void inject(RegisterDialogFragment registerDialogFragment) {
            injectRegisterDialogFragment2(registerDialogFragment);
        }

        @Override
        public void inject(WoymEditorAdapter woymEditorAdapter) {
            injectWoymEditorAdapter2(woymEditorAdapter);
        }

        @Override
        public void inject(GetPhotomissionsJob getPhotomissionsJob) {
            injectGetPhotomissionsJob2(getPhotomissionsJob);
        }

        @Override
        public void inject(HomeTrainingFragment homeTrainingFragment) {
            injectHomeTrainingFragment2(homeTrainingFragment);
        }

        @Override
        public void inject(RoutineProfileListJob routineProfileListJob) {
            injectRoutineProfileListJob2(routineProfileListJob);
        }

        @Override
        public void inject(ConfirmationDialog confirmationDialog) {
            injectConfirmationDialog2(confirmationDialog);
        }

        @Override
        public void inject(AddManualExerciseDialog addManualExerciseDialog) {
            injectAddManualExerciseDialog2(addManualExerciseDialog);
        }

        @Override
        public void inject(BodycheckQrLoginJob bodycheckQrLoginJob) {
            injectBodycheckQrLoginJob2(bodycheckQrLoginJob);
        }

        @Override
        public void inject(BlockedUsersFragment blockedUsersFragment) {
            injectBlockedUsersFragment2(blockedUsersFragment);
        }

        @Override
        public void inject(InviteToConversationJob inviteToConversationJob) {
            injectInviteToConversationJob2(inviteToConversationJob);
        }

        @Override
        public void inject(ActivityCountJob activityCountJob) {
            injectActivityCountJob2(activityCountJob);
        }

        @Override
        public void inject(DeleteProfileJob deleteProfileJob) {
            injectDeleteProfileJob2(deleteProfileJob);
        }

        @Override
        public void inject(CountUserVideosJob countUserVideosJob) {
            injectCountUserVideosJob2(countUserVideosJob);
        }

        @Override
        public void inject(ProfessionalSettingsFragment professionalSettingsFragment) {
            injectProfessionalSettingsFragment2(professionalSettingsFragment);
        }

        @Override
        public void inject(SearchPhotoStreamsJob searchPhotoStreamsJob) {
            injectSearchPhotoStreamsJob2(searchPhotoStreamsJob);
        }

        @Override
        public void inject(PhotosActivity photosActivity) {
            injectPhotosActivity2(photosActivity);
        }

        /**
         * Activity targets are injected once per instance. A recreated activity comes back here
         * and gets new Lazy wrappers, while eager values are whatever the providers return at that
         * moment.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void inject(ConversationMembersUpdateJob conversationMembersUpdateJob) {
            injectConversationMembersUpdateJob2(conversationMembersUpdateJob);
        }

        @Override
        public void inject(SearchAdapter searchAdapter) {
            injectSearchAdapter2(searchAdapter);
        }

        @Override
        public void inject(IntegrationsFragment integrationsFragment) {
            injectIntegrationsFragment2(integrationsFragment);
        }

        @Override
        public void inject(TrainTogetherJob trainTogetherJob) {
            injectTrainTogetherJob2(trainTogetherJob);
        }

        // This target has no injected members.
        @Override
        public void inject(UpdateRsvpJob updateRsvpJob) {
            injectUpdateRsvpJob2(updateRsvpJob);
        }

        @Override
        public void inject(UpdateAvatarJob updateAvatarJob) {
            injectUpdateAvatarJob2(updateAvatarJob);
        }

        /**
         * Every override with a body follows this pattern: one call to the members helper named after
         * the target type, with the argument passed as is. A new target needs three things added
         * together: the AppComponent method, this override and its helper. Without the override this
         * class no longer compiles, and without the helper the call has nothing to resolve to.
         */
        @Override
        public void inject(DownloadDataWorker worker) {
            injectDownloadDataWorkerMembers(worker);
        }

        @Override
        public void inject(TrainingInfoFragment fragment) {
            injectTrainingInfoFragmentMembers(fragment);
        }

        /**
         * Job targets are injected through the same component as UI classes. A job therefore receives
         * the same shared providers as the screen that started it.
         */
        @Override
        public void inject(MembershipJob job) {
            injectMembershipJobMembers(job);
        }

        @Override
        public void inject(BlockUserJob job) {
            injectBlockUserJobMembers(job);
        }

        @Override
        public void inject(GetPlaylistsJob job) {
            injectGetPlaylistsJobMembers(job);
        }

        @Override
        public void inject(RoutineProfileJob job) {
            injectRoutineProfileJobMembers(job);
        }

        @Override
        public void inject(GetAlbumJob job) {
            injectGetAlbumJobMembers(job);
        }

        @Override
        public void inject(MainDeepLinkRouter router) {
            injectMainDeepLinkRouterMembers(router);
        }

        @Override
        public void inject(GetUserVideosJob job) {
            injectGetUserVideosJobMembers(job);
        }

        @Override
        public void inject(AiPrivacyJob job) {
            injectAiPrivacyJobMembers(job);
        }

        @Override
        public void inject(PoiDetailJob job) {
            injectPoiDetailJobMembers(job);
        }

        @Override
        public void inject(WebViewFragment fragment) {
            injectWebViewFragmentMembers(fragment);
        }

        @Override
        public void inject(PlaylistsJob job) {
            injectPlaylistsJobMembers(job);
        }

        @Override
        public void inject(DeleteVacationJob job) {
            injectDeleteVacationJobMembers(job);
        }

        @Override
        public void inject(MagiclineRegisterFragment fragment) {
            injectMagiclineRegisterFragmentMembers(fragment);
        }

        @Override
        public void inject(ActivityGetJob job) {
            injectActivityGetJobMembers(job);
        }

        @Override
        public void inject(LivestreamsListActivity activity) {
            injectLivestreamsListActivityMembers(activity);
        }

        @Override
        public void inject(LoggingRetryJob job) {
        }

        @Override
        public void inject(GetUserPhotos photos) {
            injectGetUserPhotosMembers(photos);
        }

        @Override
        public void inject(ProjectSettingsLoadJob job) {
            injectProjectSettingsLoadJobMembers(job);
        }

        @Override
        public void inject(RegisterLucyFragment fragment) {
            injectRegisterLucyFragmentMembers(fragment);
        }

        @Override
        public void inject(LoadShopSettingsJobNoArg job) {
            injectLoadShopSettingsJobNoArgMembers(job);
        }

        @Override
        public void inject(BodyMeasurementJob job) {
            injectBodyMeasurementJobMembers(job);
        }

        @Override
        public void inject(TrainingHistoricItemFragment fragment) {
            injectTrainingHistoricItemFragmentMembers(fragment);
        }

        @Override
        public void inject(LoginFragment2 fragment) {
            injectLoginFragment2Members(fragment);
        }

        @Override
        public void inject(CheckCoursesJob job) {
            injectCheckCoursesJobMembers(job);
        }

        @Override
        public void inject(BodyCheckFragment fragment) {
            injectBodyCheckFragmentMembers(fragment);
        }

        @Override
        public void inject(NewsEventsJob job) {
            injectNewsEventsJobMembers(job);
        }

        @Override
        public void inject(UpdateActivityCommentJob job) {
            injectUpdateActivityCommentJobMembers(job);
        }

        @Override
        public void inject(ActivityProfilesJob job) {
            injectActivityProfilesJobMembers(job);
        }

        @Override
        public void inject(CoursesTab fragment) {
            injectCoursesTabMembers(fragment);
        }

        @Override
        public void inject(UnfavoritePoiJob job) {
            injectUnfavoritePoiJobMembers(job);
        }

        @Override
        public void inject(BlockedUsersJob job) {
            injectBlockedUsersJobMembers(job);
        }

        @Override
        public void inject(CourseScheduleJob job) {
            injectCourseScheduleJobMembers(job);
        }

        @Override
        public void inject(DeviceLogoffJob job) {
            injectDeviceLogoffJobMembers(job);
        }

        @Override
        public void inject(PoiCategorySyncJob job) {
            injectPoiCategorySyncJobMembers(job);
        }

        @Override
        public void inject(GetUserActivitiesJob job) {
            injectGetUserActivitiesJobMembers(job);
        }

        @Override
        public void inject(TicketCountJob job) {
            injectTicketCountJobMembers(job);
        }

        @Override
        public void inject(ConversationStartJob job) {
            injectConversationStartJobMembers(job);
        }

        @Override
        public void inject(AileanParametersFragment fragment) {
            injectAileanParametersFragmentMembers(fragment);
        }

        @Override
        public void inject(PersonalInfoAdapter adapter) {
            injectPersonalInfoAdapterMembers(adapter);
        }

        @Override
        public void inject(CommunitySettingsFragment fragment) {
            injectCommunitySettingsFragmentMembers(fragment);
        }

        @Override
        public void inject(RegisterJob job) {
            injectRegisterJobMembers(job);
        }

        @Override
        public void inject(GymsLocationsListFragment fragment) {
            injectGymsLocationsListFragmentMembers(fragment);
        }

        @Override
        public void inject(ArtistSongsJob job) {
            injectArtistSongsJobMembers(job);
        }

        /**
         * The method name and the parameter type differ here. The override is matched by
         * SingleFragmentActivityNew, and the helper keeps the shorter name, so renaming one side alone
         * breaks the pairing.
         */
        @Override
        public void inject(SingleFragmentActivityNew sfan) {
            injectSingleFragmentActivityMembers(sfan);
        }

        @Override
        public void inject(ProfileLoadJob job) {
            injectProfileLoadJobMembers(job);
        }

        @Override
        public void inject(CommunityMembersAdapter adapter) {
            injectCommunityMembersAdapterMembers(adapter);
        }

        /**
         * The interface method is spelled injectWoymActivity, while the type is WOYMActivity. Callers
         * must use the interface spelling.
         */
        @Override
        public void inject(WOYMActivity activity) {
            injectWoymActivityMembers(activity);
        }

        @Override
        public void inject(ConversationListFragment fragment) {
            injectConversationListFragmentMembers(fragment);
        }

        @Override
        public void inject(ShopProductsJob job) {
            injectShopProductsJobMembers(job);
        }

        @Override
        public void inject(RoutineProfilesJob job) {
            injectRoutineProfilesJobMembers(job);
        }

        @Override
        public void inject(LucyAuthJob job) {
            injectLucyAuthJobMembers(job);
        }

        @Override
        public void inject(ItemHolderConverter converter) {
            injectItemHolderConverterMembers(converter);
        }

        @Override
        public void inject(LastWorkoutJob job) {
            injectLastWorkoutJobMembers(job);
        }

        @Override
        public void inject(CreateManualWorkoutJob job) {
            injectCreateManualWorkoutJobMembers(job);
        }

        @Override
        public void inject(CardioCoockpitActivity activity) {
            injectCardioCoockpitActivityMembers(activity);
        }

        @Override
        public void inject(RoutineReminderJob job) {
            injectRoutineReminderJobMembers(job);
        }

        @Override
        public void inject(LogoutJob job) {
            injectLogoutJobMembers(job);
        }

        @Override
        public void inject(GetExercisesListDataJob job) {
            injectGetExercisesListDataJobMembers(job);
        }

        @Override
        public void inject(VideoUploadService service) {
            injectVideoUploadServiceMembers(service);
        }

        @Override
        public void inject(SavedActivitiesJob job) {
            injectSavedActivitiesJobMembers(job);
        }

        @Override
        public void inject(InformationDialogFragment fragment) {
        }

        @Override
        public void inject(UserStatusJob job) {
            injectUserStatusJobMembers(job);
        }

        @Override
        public void inject(TrainingEssentialsFragment fragment) {
            injectTrainingEssentialsFragmentMembers(fragment);
        }

        @Override
        public void inject(QueryFriendsJob job) {
            injectQueryFriendsJobMembers(job);
        }

        @Override
        public void inject(PendingProfileChangesJob job) {
            injectPendingProfileChangesJobMembers(job);
        }

        @Override
        public void inject(PoiMessagesFragment fragment) {
            injectPoiMessagesFragmentMembers(fragment);
        }

        @Override
        public void inject(ConversationLastMessagesJob job) {
            injectConversationLastMessagesJobMembers(job);
        }

        @Override
        public void inject(QrLoginJob job) {
            injectQrLoginJobMembers(job);
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragmentMembers(fragment);
        }

        @Override
        public void inject(LivestreamsFragment fragment) {
            injectLivestreamsFragmentMembers(fragment);
        }

        /**
         * Injection order is supertype first (BaseActivity, then EventBusActivity, then
         * JobActivity), so a subtype value is written after the base values it may rely on. New
         * calls should keep this order.
         */
        private BodycheckDetailActivity injectBodycheckDetailActivity2(BodycheckDetailActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            return activity;
        }

        private PostMediaMessageJob injectPostMediaMessageJob2(PostMediaMessageJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.PostMediaMessageJobInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        private VacationInvitationJob injectVacationInvitationJobMembers(VacationInvitationJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            VacationInvitationJobInjector.setApi(instance, profileApiProvider.get());
            VacationInvitationJobInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }

        private ProfileScoresJob injectProfileScoresJob2(ProfileScoresJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ApiSettingsJobInjector.injectApi(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.ApiSettingsJobInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        private MergedPoisJob injectMergedPoisJob2(MergedPoisJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.MergedPoisJobInjector.injectPoiApi(job, poiApiProvider.get());
            de.lorletec.core.jobs.poi.MergedPoisJobInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        /**
         * Only the preferences are injected here. No base activity fields are set, so the session,
         * job manager and event bus are left as this method finds them.
         */
        private SearchHrActivity injectSearchHrActivityMembers(SearchHrActivity activity) {
            de.lorletec.beacons.ui.SearchHrActivityInjector.setPresenter(activity, serviceProviderProvider.get());
            return activity;
        }

        /**
         * Preferences are set before the profile API. Both are job-level fields that come after
         * the CoreJob base.
         */
        private VacationMemberActionJob injectVacationMemberActionJobMembers(VacationMemberActionJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.vacations.VacationMemberActionJobInjector.setProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * StreamJob takes the job manager directly. The manager is therefore resolved when the job
         * is injected, not when it runs.
         */
        private StreamJob injectStreamJobMembers(StreamJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectJobManager(job, jobManagerProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectPrettyTime(job, apiDateFormatterProvider.get());
            de.lorletec.core.jobs.profile.stream.StreamJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Same base activity injection as the other activities, with no fields of its own after
         * it. The lazy wrappers defer their three dependencies to first use.
         */
        private CalculateActivity injectCalculateActivityMembers(CalculateActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            return activity;
        }

        /**
         * GymsBaseFragment fields (repository and session) are set before the GymLocationsFragment
         * fields. The POI API is the only one deferred.
         */
        private GymLocationsFragment injectGymLocationsFragment2(GymLocationsFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            de.lorletec.ui.gyms.GymsTabbedFragmentSetter.setPresenter(fragment, popupManagerProvider.get());
            de.lorletec.ui.gyms.GymsTabbedFragmentSetter.setSettings(fragment, preferenceStoreProvider.get());
            de.lorletec.ui.gyms.GymsTabsSetter.setTabState(fragment, jobsPresenterProvider.get());
            de.lorletec.ui.gyms.GymsTabsSetter.setSearchHelper(fragment, themeManagerProvider.get());
            de.lorletec.ui.gyms.GymsTabsSetter.setPoiApiSource(fragment, DoubleCheck.lazyOf(poiApiProvider));
            de.lorletec.ui.gyms.GymsTabsSetter.setSession(fragment, appConfigProvider.get());
            de.lorletec.ui.gyms.GymsTabsSetter.setPoiLinksHolder(fragment, serviceClientProvider.get());
            return fragment;
        }

        /**
         * The EditProfileBaseFragment session and preferences are set before the auth service
         * field that PrivacySettingsFragment declares itself.
         */
        private PrivacySettingsFragment injectPrivacySettingsFragmentMembers(PrivacySettingsFragment fragment) {
            return fragment;
        }

        private VideoActivity injectVideoActivity2(VideoActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            de.lorletec.ui.videos.VideoActivityInjector.injectUploadConfig(activity, themeManagerProvider.get());
            return activity;
        }

        private ProfileActivitiesAdapter injectProfileActivitiesAdapter2(
                ProfileActivitiesAdapter instance) {
            de.lorletec.ui.profile.ProfileActivitiesAdapterSetter.setLoader(instance, imageLoaderProvider.get());
            de.lorletec.ui.profile.ProfileActivitiesAdapterSetter.setCallback(instance, preferenceStoreProvider.get());
            return instance;
        }

        /**
         * VideoChat takes all its fields directly from providers, with no base-class injectors, so it
         * gets no preferences or auth service.
         */
        private VideoChat injectVideoChat2(VideoChat instance) {
            VideoChatInjector.setBusHelper(instance, eventBusProvider.get());
            VideoChatInjector.setGson(instance, gsonProvider.get());
            VideoChatInjector.setJobManager(instance, jobManagerProvider.get());
            VideoChatInjector.setCacheManager(instance, pusherServiceProvider.get());
            VideoChatInjector.setSession(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * No FragmentBinder.bind here. The job queue goes in through ImageFragmentInjector, while Gson
         * and AppConfig are passed as wrappers, not as resolved values.
         */
        private VideoPageFragment injectVideoPageFragmentMembers(VideoPageFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            ImageFragmentInjector.injectJobs(instance, jobManagerProvider.get());
            ImageFragmentInjector.injectGson(instance, gsonProvider);
            ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
            ImageFragmentInjector.injectEventProvider(instance, appConfigProvider);
            return instance;
        }

        /**
         * The dialog fragment gets AppConfig, preferences and the service client directly, with no
         * fragment base injectors.
         */
        private VisionResultDialogFragment injectVisionResultDialogFragment2(
                VisionResultDialogFragment instance) {
            app.checkin.ui.DialogInjector.setRepository(instance, preferenceStoreProvider.get());
            app.checkin.ui.DialogInjector.setSettings(instance, appConfigProvider.get());
            app.checkin.ui.DialogInjector.setUrlBuilder(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Gson reaches the converter only through DoubleCheck.lazy, so this method never calls
         * gsonProvider.get() itself.
         */
        private ListingHolderConverter injectListingHolderConverter2(ListingHolderConverter instance) {
            ConverterInjector.setGsonProvider(instance, DoubleCheck.lazyOf(gsonProvider));
            return instance;
        }

        /**
         * Base-activity fields come first, then the event bus via ToolbarEventActivityInjector, then
         * this activity's own gson, cache and config. If two injectors wrote the same field, the later
         * call would be the one that stays.
         */
        private WOActivity injectWOActivityMembers(WOActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            WOActivityInjector.setGson(instance, gsonProvider.get());
            WOActivityInjector.setRepository(instance, pusherServiceProvider.get());
            WOActivityInjector.setSession(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Authenticated-job base steps, then the menu service.
         */
        private GetMenusJob injectGetMenusJobMembers(GetMenusJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetMenusJobInjector.setMenuService(instance, menuServiceProvider.get());
            return instance;
        }

        /**
         * GroupCreateAdapter, FeedAdapter, PhotoAdapter and ItemAdapter each take only the image
         * loader, resolved at injection time.
         */
        private GroupCreateAdapter injectGroupCreateAdapterMembers(GroupCreateAdapter instance) {
            GroupCreateAdapterInjector.setCurrentUser(instance, imageLoaderProvider.get());
            return instance;
        }

        /**
         * Uses ApiResultInjector rather than ApiJobInjector, so this job gets prefs and auth service
         * but no event bus.
         */
        private LoginJob injectLoginJobMembers(LoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.auth.LoginJobInjector.injectAuthApi(instance, authApiProvider.get());
            return instance;
        }

        /**
         * ApiResultInjector base, then ProfileDataInjector supplies the profile API and user
         * repository.
         */
        private GetMemberGroupsJob injectGetMemberGroupsJobMembers(GetMemberGroupsJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProfileDataInjector.injectProfileApi(instance, profileApiProvider.get());
            ProfileDataInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Base-activity, error-handling and queued-event steps, then the session manager.
         */
        private ExportPersonalDataActivity injectExportPersonalDataActivityMembers(
                ExportPersonalDataActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            de.lorletec.ui.profile.ExportPersonalDataActivityAccessors.setExportCache(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * Same activity chain as ExportPersonalDataActivity, plus a user repository resolved with
         * get() in addition to the lazy one from BaseActivityInjector.
         */
        private ShareActivity injectShareActivityMembers(ShareActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            ShareActivityInjector.setShareContent(instance, appConfigProvider.get());
            ShareActivityInjector.setAnalytics(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * ApiResultInjector base, so no event bus. The job then gets conversation, POI and profile
         * APIs.
         */
        private ConversationJob injectConversationJob2(ConversationJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ConversationJobInjector.injectApi(instance, conversationApiProvider.get());
            ConversationJobInjector.injectPoiApi(instance, poiApiProvider.get());
            ConversationJobInjector.injectRealtime(instance, preferenceStoreProvider.get());
            ConversationJobInjector.injectProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        /**
         * Same dependency set as NewsListJob: news API, user repository and session locale on top of
         * the ApiResultInjector base.
         */
        private NewsCategoriesJob injectNewsCategoriesJobMembers(NewsCategoriesJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            de.lorletec.core.jobs.category.NewsJobInjector.injectNewsApi(instance, newsApiProvider.get());
            de.lorletec.core.jobs.category.NewsJobInjector.injectLanguage(instance, languageProvider.get());
            de.lorletec.core.jobs.category.NewsJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Authenticated-job base steps, then the category API and user repository.
         */
        private FavoriteCategoryJob injectFavoriteCategoryJobMembers(FavoriteCategoryJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            FavoriteCategoryJobInjector.injectApi(instance, categoryApiProvider.get());
            return instance;
        }

        /**
         * Same dependency set as NewsCategoriesJob, on the ApiResultInjector base without an event
         * bus.
         *
         * Event-driven authenticated job. Fill order is EventJob (event bus), then
         * AuthenticatedJob (preferences, auth), then the job's own service. The same three-layer
         * pattern is repeated for the other Event/Authenticated jobs below.
         */
        private NewsListJob injectNewsListJob2(NewsListJob job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setNewsApi(job, newsApiProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setLanguage(job, languageProvider.get());
            de.lorletec.core.jobs.news.NewsJobInjector.setMediaUploader(job, appConfigProvider.get());
            return job;
        }

        /**
         * Fragment base steps, then settings and user repository through
         * BaseProfileEditFragmentInjector.
         */
        private ShopSettingsFragment injectShopSettingsFragmentMembers(ShopSettingsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Base-activity, error-handling and queued-event steps only; no activity-specific dependency
         * follows.
         */
        private FnSubActivity injectFnSubActivity2(FnSubActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(instance, jobManagerProvider.get());
            return instance;
        }

        /**
         * Fragment base steps, then six magazine fields through MagazineFieldInjector, each resolved
         * with get().
         */
        private MagazineFragment injectMagazineFragmentMembers(MagazineFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            MagazineFieldInjector.setNavigator(instance, popupManagerProvider.get());
            MagazineFieldInjector.setPreferences(instance, themeManagerProvider.get());
            MagazineFieldInjector.setSession(instance, jobsPresenterProvider.get());
            MagazineFieldInjector.setRepository(instance, languageProvider.get());
            MagazineFieldInjector.setLogger(instance, preferenceStoreProvider.get());
            MagazineFieldInjector.setEventBus(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Job manager reaches this activity twice: lazily through the base injector and eagerly
         * through CommentsActivityInjector. These are two separate fields. Whether they end up
         * holding the same instance depends on how the jobManager provider is scoped.
         */
        private CommentsActivity injectCommentsActivityMembers(CommentsActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            CommentsActivityInjector.setCastHelper(activity, themeManagerProvider.get());
            CommentsActivityInjector.setJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        /**
         * Fragment-specific injector only; no base fragment injector runs, so every field this
         * fragment needs must be listed here.
         */
        private HomeCommunityFragment injectHomeCommunityFragmentMembers(HomeCommunityFragment fragment) {
            SessionEventFragmentInjector.injectEventBus(fragment, eventBusProvider.get());
            FragmentBinder.bind(fragment, jobManagerProvider.get());
            de.lorletec.ui.home.StreamStateInjector.setAdUtils(fragment, popupManagerProvider.get());
            de.lorletec.ui.home.StreamStateInjector.setPrefs(fragment, preferenceStoreProvider.get());
            de.lorletec.ui.home.StreamStateInjector.setSettings(fragment, appConfigProvider.get());
            de.lorletec.ui.home.StreamStateInjector.setSharedStorage(fragment, valueStoreProvider.get());
            return fragment;
        }

        private MagazineListActivity injectMagazineListActivityMembers(MagazineListActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(activity, jobManagerProvider.get());
            de.lorletec.ui.magazine.MagazineListInjector.setTutorialHelper(activity, themeManagerProvider.get());
            return activity;
        }

        /**
         * Feed fragment wiring. NewsFeedFragment, ProfileActivityFragment, ProfileRatingsFragment,
         * ProfileServicesFragment and ScheduleFragment all receive exactly these five
         * FeedFragmentInjector calls. A new feed dependency has to be added to each of the five
         * methods.
         */
        private NewsFeedFragment injectNewsFeedFragment2(NewsFeedFragment fragment) {
            injectStreamFragmentMembers(fragment);
            return fragment;
        }

        /**
         * Adapters get only what they use for binding: preferences, image loading and country
         * lookup. No job manager or event bus is set.
         */
        private CommentsAdapter injectCommentsAdapterMembers(CommentsAdapter adapter) {
            CommentsAdapterInjector.setImageLoader(adapter, imageLoaderProvider.get());
            CommentsAdapterInjector.setSession(adapter, preferenceStoreProvider.get());
            CommentsAdapterInjector.setDateFormatter(adapter, countryProviderProvider.get());
            return adapter;
        }

        /**
         * The activity ends up with two app-config fields, a lazy one from the base injector and
         * an eager one set below. Code in this class can read either.
         */
        private FullScreenPlayerActivity injectFullScreenPlayerActivity2(FullScreenPlayerActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerInjector.injectJobManager(activity, jobManagerProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerInjector.injectAccountManager(activity, appConfigProvider.get());
            de.lorletec.ui.videos.FullScreenPlayerInjector.injectShareHelper(activity, activityActionsProvider.get());
            return activity;
        }

        /**
         * Page object, not an activity. It receives a job helper built by apiJobHelper() instead
         * of a job manager.
         */
        private MagazineListPage injectMagazineListPageMembers(MagazineListPage page) {
            de.lorletec.ui.magazine.JobFieldInjector.setJobQueue(page, busManagerProvider.get());
            de.lorletec.ui.magazine.JobFieldInjector.setListener(page, languageProvider.get());
            de.lorletec.ui.magazine.JobFieldInjector.setBus(page, appConfigProvider.get());
            return page;
        }

        /**
         * No EventJob or AuthenticatedJob layer: this job gets only a user repository and a lazy
         * Gson. It carries no auth service or preference store from here.
         */
        private SolariumQrWorkerJob injectSolariumQrWorkerJob2(SolariumQrWorkerJob job) {
            SolariumQrWorkerJobInjector.injectDependency(job, userRepositoryProvider.get());
            SolariumQrWorkerJobInjector.injectGson(job, gsonProvider);
            return job;
        }

        private WhatsOnYourMindFragment injectWhatsOnYourMindFragment2(WhatsOnYourMindFragment fragment) {
            WhatsOnYourMindInjector.setEventBus(fragment, eventBusProvider.get());
            WhatsOnYourMindInjector.setImagePicker(fragment, themeManagerProvider.get());
            WhatsOnYourMindInjector.setAvatarLoader(fragment, imageLoaderProvider.get());
            WhatsOnYourMindInjector.setJobManager(fragment, jobManagerProvider.get());
            WhatsOnYourMindInjector.setUserSession(fragment, preferenceStoreProvider.get());
            WhatsOnYourMindInjector.setAccountManager(fragment, appConfigProvider.get());
            return fragment;
        }

        /**
         * Adapter wiring: country provider and image loader only, both resolved at injection time.
         */
        private UserActivityAdapter injectUserActivityAdapter2(UserActivityAdapter adapter) {
            return adapter;
        }

        private NotificationsCountJob injectNotificationsCountJobMembers(NotificationsCountJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            NotificationsCountJobInjector.injectProfileService(job, profileServiceProvider.get());
            NotificationsCountJobInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        /**
         * Home block that depends only on the job helper. StepsProgressBlock,
         * TrainingPartnersBlock and HomeScreenController follow the same single-call pattern.
         */
        private ExercisesHistoryBlock injectExercisesHistoryBlockMembers(ExercisesHistoryBlock block) {
            ExercisesHistoryBlockInjector.injectJob(block, busManagerProvider.get());
            return block;
        }

        private ProfileRatingsFragment injectProfileRatingsFragment2(ProfileRatingsFragment fragment) {
            injectStreamFragmentMembers(fragment);
            return fragment;
        }

        /**
         * ApiJob-based job. Only preferences and auth service come from the shared layer, and no
         * event bus is injected, unlike the EventJob/AuthenticatedJob jobs above.
         */
        private ProfileSyncJob injectProfileSyncJobMembers(ProfileSyncJob job) {
            ApiResultInjector.injectSettings(job, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(job, preferenceStoreProvider.get());
            ProfileSyncJobInjector.setProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * Controller with no base injector. All six dependencies, including the value store, are
         * resolved at injection time.
         */
        private StreamController injectStreamControllerMembers(StreamController controller) {
            app.stream.StreamFragmentInjector.injectSection(controller, eventBusProvider.get());
            app.stream.StreamFragmentInjector.injectLoader(controller, jobManagerProvider.get());
            app.stream.StreamFragmentInjector.injectPresenter(controller, preferenceStoreProvider.get());
            app.stream.StreamFragmentInjector.injectFeedSource(controller, appConfigProvider.get());
            app.stream.StreamFragmentInjector.injectClickHandler(controller, valueStoreProvider.get());
            app.stream.StreamFragmentInjector.injectItemProvider(controller, apiDateFormatterProvider.get());
            return controller;
        }

        private StepsProgressBlock injectStepsProgressBlock2(StepsProgressBlock block) {
            StepsProgressBlockInjector.injectJob(block, busManagerProvider.get());
            return block;
        }

        private ProfileServicesFragment injectProfileServicesFragmentMembers(ProfileServicesFragment fragment) {
            injectStreamFragmentMembers(fragment);
            return fragment;
        }

        private SportrickAuthJob injectSportrickAuthJobMembers(SportrickAuthJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            SportrickAuthJobInjector.setApi(job, sportrickApiProvider.get());
            SportrickAuthJobInjector.setAuthDataStore(job, authDataStoreProvider.get());
            SportrickAuthJobInjector.setSettings(job, appConfigProvider.get());
            return job;
        }

        /**
         * Only the four base-activity fields are set; this activity receives nothing type-specific
         * here.
         */
        private YouTubeActivity injectYouTubeActivityMembers(YouTubeActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            return activity;
        }

        private NotificationsJob injectNotificationsJobMembers(NotificationsJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            NotificationsJobInjector.injectGson(job, gsonProvider.get());
            NotificationsJobInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private OffersJob injectOffersJob2(OffersJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            OffersJobInjector.injectNewsService(job, newsServiceProvider.get());
            return job;
        }

        private SportrickSettingsDialog injectSportrickSettingsDialogMembers(SportrickSettingsDialog dialog) {
            de.lorletec.ui.dialog.SportrickSettingsInjector.injectEventBus(dialog, eventBusProvider.get());
            de.lorletec.ui.dialog.SportrickSettingsInjector.injectJobRunner(dialog, jobManagerProvider.get());
            return dialog;
        }

        /**
         * Besides the usual three layers, this job is handed the job manager. A running job
         * therefore holds a reference to the manager that schedules jobs.
         */
        private GetActivityByIdJob injectGetActivityByIdJob2(GetActivityByIdJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            GetActivityByIdJobInjector.injectActivityService(job, activityServiceProvider.get());
            GetActivityByIdJobInjector.injectJobManager(job, jobManagerProvider.get());
            return job;
        }

        /**
         * Uses two API interfaces, photomission and news, plus app config and context helper, on
         * top of the EventJob/AuthenticatedJob layers.
         */
        private PhotomissionAndWodJob injectPhotomissionAndWodJobMembers(PhotomissionAndWodJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            PhotomissionAndWodJobInjector.injectLanguage(job, languageProvider.get());
            PhotomissionAndWodJobInjector.injectNewsApi(job, newsApiProvider.get());
            PhotomissionAndWodJobInjector.injectPhotomissionApi(job, photomissionApiProvider.get());
            PhotomissionAndWodJobInjector.injectSettings(job, appConfigProvider.get());
            return job;
        }

        private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            ProfileStateInjector.setAdUtils(instance, popupManagerProvider.get());
            ProfileStateInjector.setAuthDataStore(instance, authDataStoreProvider.get());
            ProfileStateInjector.setCacheManager(instance, adsPresenterProvider.get());
            ProfileStateInjector.setLanguage(instance, languageProvider.get());
            ProfileStateInjector.setPrefs(instance, preferenceStoreProvider.get());
            ProfileStateInjector.setSettings(instance, appConfigProvider.get());
            ProfileStateInjector.setWebUtils(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * A fragment that runs the two base fragment steps (event bus, job manager) but none of
         * the profile-edit steps, then sets three fields of its own.
         */
        private CompanyFitnessFragment injectCompanyFitnessFragmentMembers(CompanyFitnessFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            CompanyFitnessFragmentInjector.injectTracker(instance, languageProvider.get());
            CompanyFitnessFragmentInjector.injectController(instance, preferenceStoreProvider.get());
            CompanyFitnessFragmentInjector.injectNavigator(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * After the three shared authenticated-job steps, this job receives three dependencies of
         * its own: the ad service, the popup manager and the app config.
         */
        private AdvertJob injectAdvertJobMembers(AdvertJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AdvertJobInjector.injectAdService(instance, adServiceProvider.get());
            AdvertJobInjector.injectAdUtils(instance, popupManagerProvider.get());
            AdvertJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * Only two fields are set here: the image loader through FeedAdapterBinder and the theme
         * manager through ProfileFeedAdapterAccessor. No event bus or job manager is passed.
         */
        private ProfileFeedAdapter injectProfileFeedAdapter2(ProfileFeedAdapter instance) {
            ProfileFeedAdapterAccessor.setTextSizer(instance, themeManagerProvider.get());
            app.profile.stream.StreamAdapterBinder.injectImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        private MagiclineSyncFragment injectMagiclineSyncFragmentMembers(MagiclineSyncFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * This fragment skips FragmentBinder.bind and gets its job manager through
         * ImageFragmentInjector instead. Gson and app config are passed lazily, so their
         * providers' get() is not called here.
         */
        private GalleryImageFragment injectGalleryImageFragmentMembers(GalleryImageFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            ImageFragmentInjector.injectJobs(instance, jobManagerProvider.get());
            ImageFragmentInjector.injectGson(instance, gsonProvider);
            ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
            ImageFragmentInjector.injectEventProvider(instance, appConfigProvider);
            return instance;
        }

        private GetAlbumPhotosVideosJob injectGetAlbumPhotosVideosJob2(GetAlbumPhotosVideosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetAlbumPhotosVideosJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        /**
         * MapActivity skips QueuedEventActivityInjector. Its eager job manager comes from
         * MapActivityInjector instead, after the base activity steps and error handling.
         */
        private MapActivity injectMapActivityMembers(MapActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            MapActivityInjector.setJobQueue(instance, jobManagerProvider.get());
            MapActivityInjector.setAnalytics(instance, themeManagerProvider.get());
            return instance;
        }

        /**
         * authServiceProvider.get() is called twice for this job: once through ApiResultInjector
         * and again below through BankAccountSyncJobInjector. The two fields hold the same object
         * only if that provider returns a shared instance.
         */
        private BankAccountSyncJob injectBankAccountSyncJobMembers(BankAccountSyncJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BankAccountSyncJobInjector.setAuthService(instance, authServiceProvider.get());
            BankAccountSyncJobInjector.setGson(instance, gsonProvider.get());
            BankAccountSyncJobInjector.setProfileService(instance, profileServiceProvider.get());
            BankAccountSyncJobInjector.setSettings(instance, appConfigProvider.get());
            BankAccountSyncJobInjector.setShopApi(instance, shopApiProvider.get());
            return instance;
        }

        private AutoSuggestJob injectAutoSuggestJobMembers(AutoSuggestJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AutoSuggestJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private AttendedMediaJob injectAttendedMediaJob2(AttendedMediaJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AttendedMediaJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        /**
         * Like MapActivity, this activity skips QueuedEventActivityInjector and gets an eager job
         * manager plus the theme manager through its own injector.
         */
        private MediasActivity injectMediasActivityMembers(MediasActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            MediasActivityInjector.injectThemeManager(instance, themeManagerProvider.get());
            MediasActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            return instance;
        }

        /**
         * Injection for activities that extend BaseActivity and BaseEventActivity. Preferences and
         * the event bus are resolved now. The user manager, job manager and auth service are
         * wrapped in Lazy, so their graphs are built on the first Lazy.get(), not when the
         * activity is created.
         */
        private TrainTogetherActivity injectTrainTogetherActivityMembers(TrainTogetherActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.profile.TrainTogetherActivityAccessors.setTrainTogetherHelper(activity, valueStoreProvider.get());
            return activity;
        }

        /**
         * Adapters only receive singletons. None of these members depend on the adapter's own
         * lifetime.
         */
        private ConversationAdapter injectConversationAdapterMembers(ConversationAdapter adapter) {
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.setPaginator(adapter, themeManagerProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.setCurrentUser(adapter, imageLoaderProvider.get());
            de.lorletec.ui.messages.adapters.ConversationAdapterInjector.setRepository(adapter, countryProviderProvider.get());
            return adapter;
        }

        /**
         * Base job members first, then the four UpdateProfileJob members. The user manager and
         * JSON cache are the same instances the rest of the app sees, so changes the job makes
         * through them are visible elsewhere.
         */
        private UpdateProfileJob injectUpdateProfileJob2(UpdateProfileJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setGson(job, gsonProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setProfileService(job, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateProfileJobInjector.setSettings(job, appConfigProvider.get());
            return job;
        }

        /**
         * Only the coupon API is set on this job. None of the BaseJob or ApiJob members are
         * injected by this method.
         */
        private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJobMembers(ActivateCouponQrWorkerJob job) {
            de.lorletec.api.job.ActivateCouponQrWorkerJobSetters.injectCouponApi(job, userRepositoryProvider.get());
            return job;
        }

        /**
         * All four fields are set through ImportProcessInjector. No base fragment injector runs for
         * this fragment.
         */
        private ImportProcessFragment injectImportProcessFragment2(ImportProcessFragment instance) {
            ImportProcessInjector.injectUserSettings(instance, eventBusProvider.get());
            ImportProcessInjector.injectDataRepository(instance, jobManagerProvider.get());
            ImportProcessInjector.injectImportRepository(instance, preferenceStoreProvider.get());
            ImportProcessInjector.injectThemeProvider(instance, appConfigProvider.get());
            return instance;
        }

        private MembershipCancellationFragment injectMembershipCancellationFragment2(MembershipCancellationFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            ProfileDetailFragmentInjector.injectListDataSource(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * AdapterBinder sets four fields: image loader, job manager, event bus and service client.
         * OpenEventAdapter receives the identical set.
         */
        private CommentStreamAdapter injectCommentStreamAdapter2(CommentStreamAdapter instance) {
            injectStreamAdapterMembers(instance);
            return instance;
        }

        /**
         * Only the image loader is set. This adapter gets no job manager, event bus or service client,
         * unlike the AdapterBinder adapters.
         */
        private ProfileHeaderFeedAdapter injectProfileHeaderFeedAdapter2(ProfileHeaderFeedAdapter instance) {
            injectStreamAdapterMembers(instance);
            return instance;
        }

        /**
         * Language is the only dependency of this dialog. RecoveryDialogFragment is wired the same
         * way.
         */
        private CookiesSettingsDialog injectCookiesSettingsDialogMembers(CookiesSettingsDialog instance) {
            CookiesSettingsInjector.injectSettings(instance, themeManagerProvider.get());
            return instance;
        }

        private GetPoiMembersJob injectGetPoiMembersJobMembers(GetPoiMembersJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetPoiMembersJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * Preference store and language only. No event bus or job manager.
         */
        private ImportSelectDataFragment injectImportSelectDataFragment2(ImportSelectDataFragment instance) {
            ImportSelectDataInjector.injectRecyclerHelper(instance, themeManagerProvider.get());
            ImportSelectDataInjector.injectImportRepository(instance, preferenceStoreProvider.get());
            return instance;
        }

        private MembershipFragment injectMembershipFragmentMembers(MembershipFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            PrivateProfileFragmentInjector.injectListDataSource(instance, serviceClientProvider.get());
            return instance;
        }

        private PhotoUploadJob injectPhotoUploadJob2(PhotoUploadJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PhotoUploadJobInjector.injectNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        /**
         * Besides the base fields, this job gets the profile API, a Gson instance and app config.
         */
        private MembershipApproveJob injectMembershipApproveJob2(MembershipApproveJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            MembershipApproveJobInjector.injectApi(instance, profileApiProvider.get());
            MembershipApproveJobInjector.injectGson(instance, gsonProvider.get());
            MembershipApproveJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private AddPoiPhotoJob injectAddPoiPhotoJob2(AddPoiPhotoJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AddPoiPhotoJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }

        private PoiPhotosJob injectPoiPhotosJob2(PoiPhotosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PoiPhotosJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }

        private MembershipSuspensionsFragment injectMembershipSuspensionsFragment2(MembershipSuspensionsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            AboutFragmentInjector.injectListDataSource(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Same four base profile-edit fields as the body composition fragment, and nothing else.
         */
        private TrainingBodyDataFragment injectTrainingBodyDataFragmentMembers(TrainingBodyDataFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(instance, appConfigProvider.get());
            return instance;
        }

        /**
         * The image and video shoutout jobs are wired identically and differ only in their own
         * injector class.
         */
        private AddShoutoutsImageJob injectAddShoutoutsImageJobMembers(AddShoutoutsImageJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AddShoutoutsImageJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private CourseSchedulesFragment injectCourseSchedulesFragment2(CourseSchedulesFragment instance) {
            CourseSchedulesFragmentInjector.setJobs(instance, busManagerProvider.get());
            CourseSchedulesFragmentInjector.setCallbacks(instance, preferenceStoreProvider.get());
            CourseSchedulesFragmentInjector.setLoader(instance, appConfigProvider.get());
            CourseSchedulesFragmentInjector.setSession(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Uses CategoryJobInjector and takes five own fields, including NewsApi and ProfileService.
         */
        private CategoryListJob injectCategoryListJob2(CategoryListJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CategoryJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
            CategoryJobInjector.injectLanguage(instance, languageProvider.get());
            CategoryJobInjector.injectNewsApi(instance, newsApiProvider.get());
            CategoryJobInjector.injectProfileService(instance, profileServiceProvider.get());
            CategoryJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private UserActivityStreamJob injectUserActivityStreamJob2(UserActivityStreamJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UserActivityStreamJobInjector.injectProfileService(instance, profileServiceProvider.get());
            UserActivityStreamJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private IntroActivity injectIntroActivityMembers(IntroActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            de.lorletec.ui.intro.IntroActivityInjector.injectServiceClient(instance, DoubleCheck.lazyOf(serviceClientProvider));
            de.lorletec.ui.intro.IntroActivityInjector.injectLanguage(instance, DoubleCheck.lazyOf(languageProvider));
            return instance;
        }

        /**
         * Six fields set through MigrationJobInjector after the base ones. Among them is a second auth
         * service, as noted above.
         */
        private MigrationJob injectMigrationJobMembers(MigrationJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            MigrationJobInjector.setAuthService(instance, authServiceProvider.get());
            MigrationJobInjector.setLanguage(instance, languageProvider.get());
            MigrationJobInjector.setPoiApi(instance, poiApiProvider.get());
            MigrationJobInjector.setProfileApi(instance, profileApiProvider.get());
            MigrationJobInjector.setProjectApi(instance, projectApiProvider.get());
            MigrationJobInjector.setSetting(instance, appConfigProvider.get());
            return instance;
        }

        private TrainingChatOnboardingJob injectTrainingChatOnboardingJobMembers(TrainingChatOnboardingJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            TrainingChatOnboardingJobInjector.injectProfileApi(instance, profileApiProvider.get());
            TrainingChatOnboardingJobInjector.injectGson(instance, gsonProvider.get());
            TrainingChatOnboardingJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private AddShoutoutsVideoJob injectAddShoutoutsVideoJob2(AddShoutoutsVideoJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AddShoutoutsVideoJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        /**
         * Wired through CategoryListJobInjector, not CategoryJobInjector. Unlike CategoryListJob, it
         * gets no NewsApi or ProfileService.
         */
        private CategoryListJob2 injectCategoryListJob22(CategoryListJob2 instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            CategoryListJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
            CategoryListJobInjector.injectLanguage(instance, languageProvider.get());
            CategoryListJobInjector.injectSettings(instance, appConfigProvider.get());
            return instance;
        }

        private GetProfileAdvancedInfoJob injectGetProfileAdvancedInfoJob2(GetProfileAdvancedInfoJob instance) {
            ApiResultInjector.injectSettings(instance, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(instance, preferenceStoreProvider.get());
            GetProfileAdvancedInfoJobInjector.injectPrimaryService(instance, authDataStoreProvider.get());
            GetProfileAdvancedInfoJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetProfileAdvancedInfoJobInjector.injectHealthService(instance, healthServiceProvider.get());
            GetProfileAdvancedInfoJobInjector.injectPoiService(instance, poiServiceProvider.get());
            GetProfileAdvancedInfoJobInjector.injectProfileApi(instance, profileApiProvider.get());
            GetProfileAdvancedInfoJobInjector.injectProjectApi(instance, projectApiProvider.get());
            GetProfileAdvancedInfoJobInjector.injectSettings(instance, appConfigProvider.get());
            GetProfileAdvancedInfoJobInjector.injectSportrickApi(instance, sportrickApiProvider.get());
            return instance;
        }

        // Member injection: each method fills the dependencies of the given instance and returns it.
        private MultiSelectListDialog injectMultiSelectListDialogMembers(MultiSelectListDialog dialog) {
            de.lorletec.ui.dialog.MultiSelectListDialogHelper.setResultListener(dialog, themeManagerProvider.get());
            return dialog;
        }

        /**
         * Settings, bus, auth settings and analytics are fetched here. The three
         * BaseActivityInjector dependencies after settings are lazy.
         */
        private RegisterActivity injectRegisterActivity2(RegisterActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.auth.ProfileFormSetters.setSettings(activity, authDataStoreProvider.get());
            de.lorletec.ui.auth.ProfileFormSetters.setNavigator(activity, pusherServiceProvider.get());
            return activity;
        }

        /**
         * Same base calls as RegisterActivity, with the bus from the toolbar base injector and the
         * profile API fetched immediately.
         */
        private MultimemberActivity injectMultimemberActivity2(MultimemberActivity activity) {
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(activity, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(activity, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.profile.multimember.MultimemberProfileApiInjector.injectProfileApi(activity, profileApiProvider.get());
            return activity;
        }

        private RegisterDeviceForPNsJob injectRegisterDeviceForPNsJobMembers(RegisterDeviceForPNsJob job) {
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.setDeviceService(job, deviceRepositoryProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.setPushTokenProvider(job, contextHelperProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.setSettings(job, preferenceStoreProvider.get());
            return job;
        }

        private GetProfilesListJob injectGetProfilesListJob2(GetProfilesListJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfilesListJobInjector.setProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Fills the application object: settings, analytics, lifecycle handler, cache store, job
         * manager and app state are fetched at once, and the HTTP client is deferred.
         */
        private LorleTecApp injectLorleTecApp2(LorleTecApp app) {
            de.lorletec.BaseAppSetters.injectConfigChangeHandler(app, authInterceptorProvider.get());
            de.lorletec.BaseAppSetters.injectJobScheduler(app, jobManagerProvider.get());
            de.lorletec.BaseAppSetters.injectConfigHelper(app, languageProvider.get());
            de.lorletec.BaseAppSetters.injectPreferences(app, preferenceStoreProvider.get());
            de.lorletec.BaseAppSetters.injectSyncManager(app, pusherServiceProvider.get());
            de.lorletec.BaseAppSetters.injectSessionTracker(app, sessionTrackerProvider.get());
            de.lorletec.LorleTecAppSetters.injectHttpClientLazy(app, okHttpClientProvider);
            return app;
        }

        private NotificationActionsBroadcast injectNotificationActionsBroadcast2(NotificationActionsBroadcast broadcast) {
            de.lorletec.core.notifications.NotificationActionsBroadcastInjector.setJobManager(broadcast, jobManagerProvider.get());
            return broadcast;
        }

        private CountryGeocodeJob injectCountryGeocodeJobMembers(CountryGeocodeJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            return instance;
        }

        private NotificationsActivity injectNotificationsActivity2(NotificationsActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            SingleFragmentActivityNewInjector.inject(instance, themeManagerProvider.get());
            return instance;
        }

        private ReportContentJob injectReportContentJob2(ReportContentJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ReportContentJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private UnblockUserJob injectUnblockUserJob2(UnblockUserJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            UnblockUserJobInjector.setProfileService(instance, profileServiceProvider.get());
            UnblockUserJobInjector.setSettings(instance, appConfigProvider.get());
            return instance;
        }

        private CustomTabMainActivity injectCustomTabMainActivity2(CustomTabMainActivity instance) {
            CustomTabMainActivityAccess.setToolbarConfig(instance, appConfigProvider.get());
            return instance;
        }

        private DataExportRequestsJob injectDataExportRequestsJob2(DataExportRequestsJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            DataExportRequestsJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private NotificationsFragment injectNotificationsFragmentMembers(NotificationsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.bind(instance, jobManagerProvider.get());
            NotificationsFragmentInjector.setUpdateChecker(instance, preferenceStoreProvider.get());
            NotificationsFragmentInjector.setSessionManager(instance, appConfigProvider.get());
            return instance;
        }

        private DataExportJob injectDataExportJobMembers(DataExportJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            DataExportJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private BankDataAdapter injectBankDataAdapterMembers(BankDataAdapter instance) {
            BankDataAdapterWiring.setBankService(instance, ibanValidatorProvider.get());
            BankDataAdapterWiring.setBankDataRepository(instance, authDataStoreProvider.get());
            BankDataAdapterWiring.setConfigProvider(instance, appConfigProvider.get());
            BankDataAdapterWiring.setUrlProvider(instance, serviceClientProvider.get());
            return instance;
        }

        private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivityMembers(
                RoutineCategoryDetailActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }

        private AvatarAdapter injectAvatarAdapterMembers(AvatarAdapter instance) {
            AvatarAdapterBinder.setImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        private SelfieWatermarkJob injectSelfieWatermarkJobMembers(SelfieWatermarkJob instance) {
            SelfieWatermarkJobInjector.injectProjectService(instance, projectServiceProvider.get());
            SelfieWatermarkJobInjector.injectBus(instance, eventBusProvider.get());
            SelfieWatermarkJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            return instance;
        }

        private LivestreamDetailActivity injectLivestreamDetailActivityMembers(LivestreamDetailActivity instance) {
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(instance, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazyOf(jobManagerProvider));
            LivestreamDetailInjector.injectCourseJobs(instance, busManagerProvider.get());
            LivestreamDetailInjector.injectRepository(instance, pusherServiceProvider.get());
            LivestreamDetailInjector.injectService(instance, serviceClientProvider.get());
            return instance;
        }

        private ChangePasswordJob injectChangePasswordJob2(ChangePasswordJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ChangePasswordJobInjector.setUserService(instance, userServiceProvider.get());
            return instance;
        }

        private PsTechQrIdJob injectPsTechQrIdJobMembers(PsTechQrIdJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            PsTechQrIdJobInjector.injectProjectService(instance, projectServiceProvider.get());
            return instance;
        }

        /**
         * Gets the same JobsPresenter and ThemeManager as SearchFilterActivity, but through
         * SessionEventActivityInjector and SearchFilterInjector. It receives no preferences or
         * lazy AppConfig, and here the job manager is always resolved eagerly.
         */
        private SearchFilterDialog injectSearchFilterDialogMembers(SearchFilterDialog instance) {
            return instance;
        }

        @Override
        public void inject(CalculateVerifyJob target) {
            injectCalculateVerifyJob(target);
        }

        @Override
        public void inject(CheckinStatisticsJob target) {
            injectApiJob(target);
        }

        @Override
        public void inject(GetCalculateLinkJob target) {
            injectGetCalculateLinkJob(target);
        }

        @Override
        public void inject(PoiCheckoutWorkerJob target) {
            injectPoiCheckoutJob(target);
        }

        @Override
        public void inject(SubscriptionVerifyJob target) {
            injectApiJob(target);
        }

        @Override
        public void inject(ActivityListJob target) {
            injectActivityListJob(target);
        }

        @Override
        public void inject(GoogleFitImportedIdsJob target) {
            injectGoogleFitImportedIdsJob(target);
        }

        @Override
        public void inject(HidePostJob target) {
            injectHidePostJob(target);
        }

        @Override
        public void inject(WebRtcCredsJob target) {
            injectWebRtcCredsJob(target);
        }

        @Override
        public void inject(BalanceJob target) {
            injectBalanceJob(target);
        }

        @Override
        public void inject(CourseBookingJob target) {
            injectCourseBookingJob(target);
        }

        @Override
        public void inject(WaitingListJob target) {
            injectWaitingListJob(target);
        }

        @Override
        public void inject(GroupPlaylistJoinJob target) {
            injectGroupPlaylistJoinJob(target);
        }

        @Override
        public void inject(PlaylistStationsLoadJob target) {
            injectPlaylistStationsLoadJob(target);
        }

        @Override
        public void inject(GetExerciseJob target) {
            injectGetExerciseJob(target);
        }

        @Override
        public void inject(GetAlbumsJob target) {
            injectGetAlbumsJob(target);
        }

        @Override
        public void inject(GetMediaJob target) {
            injectMediaJob(target);
        }

        @Override
        public void inject(GetSongsJob target) {
            injectGetSongsJob(target);
        }

        @Override
        public void inject(GetHomepageGalleriesJob target) {
            injectGetHomepageGalleriesJob(target);
        }

        @Override
        public void inject(GetNewsByIdJob target) {
            injectGetNewsByIdJob(target);
        }

        @Override
        public void inject(GetNewsCitiesJob target) {
            injectGetNewsCitiesJob(target);
        }

        @Override
        public void inject(ActivityPhotosJob target) {
            injectActivityPhotosJob(target);
        }

        @Override
        public void inject(FavoritePoiJob target) {
            injectFavoritePoiJob(target);
        }

        @Override
        public void inject(GetPoiListGeneralJob target) {
            injectGetPoiListGeneralJob(target);
        }

        @Override
        public void inject(PoiSearchJob target) {
            injectPoiSearchJob(target);
        }

        @Override
        public void inject(PoiTitleSearchJob target) {
            injectPoiTitleSearchJob(target);
        }

        @Override
        public void inject(ExportUserDataJob target) {
            injectExportUserDataJob(target);
        }

        @Override
        public void inject(BodycheckJob target) {
            injectBodycheckJob(target);
        }

        @Override
        public void inject(CompleteProfileJob target) {
            injectCompleteProfileJob(target);
        }

        @Override
        public void inject(ConversationMessagesJob target) {
            injectConversationMessagesJob(target);
        }

        @Override
        public void inject(CountUserPhotosJob target) {
            injectProfileJob(target);
        }

        @Override
        public void inject(FollowingJob target) {
            injectFollowingJob(target);
        }

        @Override
        public void inject(GetMembershipJob target) {
            injectProfileVisibilityJob(target);
        }

        @Override
        public void inject(ProfileEventsJob target) {
            injectProfileEventsJob(target);
        }

        @Override
        public void inject(ProfileSearchJob target) {
            injectProfileSearchJob(target);
        }

        @Override
        public void inject(ProfileVideoUploadJob target) {
            injectProfileVideoUploadJob(target);
        }

        @Override
        public void inject(PusherEventJob target) {
            injectPusherEventJob(target);
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.StreamJob target) {
            injectCouponStreamJobMembers(target);
        }

        /**
         * The player's data source is built per player on the application context.
         */
        @Override
        public void inject(player.BasicPlayer target) {
            player.BasicPlayerInjector.injectDataSource(target, new datasource.DataSource(contextProvider.get()));
        }

        private de.lorletec.core.jobs.profile.StreamJob injectCouponStreamJobMembers(de.lorletec.core.jobs.profile.StreamJob job) {
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.CouponStreamJobInjector.injectApi(job, profileServiceProvider.get());
            return job;
        }

        @Override
        public void inject(LoadCommentsJob target) {
            injectLoadCommentsJob(target);
        }

        @Override
        public void inject(DorvovexOnboardingJob target) {
            injectDorvovexOnboardingJob(target);
        }

        @Override
        public void inject(LoadShopSettingsJob target) {
            injectLoadShopSettingsJob(target);
        }

        @Override
        public void inject(ProjectDefaultServicesJob target) {
            injectProjectDefaultServicesJob(target);
        }

        @Override
        public void inject(TagSearchJob target) {
            injectTagsJob(target);
        }

        @Override
        public void inject(CreateVacationJob target) {
            injectCreateVacationJob(target);
        }

        @Override
        public void inject(FutureVacationsJob target) {
            injectFutureVacationsJob(target);
        }

        @Override
        public void inject(LoadVacationJob target) {
            injectVacationJob(target);
        }

        @Override
        public void inject(FCMService target) {
            injectFCMService(target);
        }

        @Override
        public void inject(ServiceDetailsActivity target) {
            injectServiceDetailsActivity(target);
        }

        @Override
        public void inject(LinkAccountsDialogFragment target) {
            injectLinkAccountsDialogFragment(target);
        }

        @Override
        public void inject(SimpleTextActivity target) {
            injectSimpleTextActivity(target);
        }

        @Override
        public void inject(AutopaymentHintDialog target) {
            injectAutopaymentHintDialog(target);
        }

        @Override
        public void inject(MagiclineReferralDialog target) {
            injectMagiclineReferralDialog(target);
        }

        @Override
        public void inject(GymDetailsActivity target) {
            injectGymDetailsActivity(target);
        }

        @Override
        public void inject(GymsLocationsMapFragment target) {
            injectGymDetailFragment(target);
        }

        @Override
        public void inject(CourseDetailsActivity target) {
            injectCourseDetailsActivity(target);
        }

        @Override
        public void inject(CoursesScheduleActivity target) {
            injectCoursesScheduleActivity(target);
        }

        @Override
        public void inject(SearchFilterActivity target) {
            injectSearchFilterActivity2(target);
        }

        @Override
        public void inject(FoodplanFragment target) {
            injectFoodplanFragment(target);
        }

        @Override
        public void inject(TrainingAiFragment target) {
            injectTrainingAiFragment(target);
        }

        @Override
        public void inject(HomeScreenController target) {
            injectHomeScreenController(target);
        }

        @Override
        public void inject(TrainingPartnersBlock target) {
            injectTrainingPartnersBlock(target);
        }

        @Override
        public void inject(CheckinHistoryFragment target) {
            injectCheckinHistoryFragment(target);
        }

        @Override
        public void inject(GalleryActivity target) {
            injectGalleryActivity(target);
        }

        @Override
        public void inject(ImportActivity target) {
            injectImportActivity2(target);
        }

        @Override
        public void inject(ImportDataWorker target) {
            injectImportDataWorker(target);
        }

        @Override
        public void inject(MagazineDetailsActivity target) {
            injectMagazineDetailsActivity(target);
        }

        @Override
        public void inject(ChatActivity target) {
            injectChatActivity(target);
        }

        @Override
        public void inject(MemberSelectionAdapter target) {
            injectMemberSelectionAdapter(target);
        }

        @Override
        public void inject(NotificationsAdapter target) {
            injectNotificationsAdapter(target);
        }

        @Override
        public void inject(EditVacationActivity target) {
            injectEditVacationActivity2(target);
        }

        @Override
        public void inject(ProfilesActivity target) {
            injectProfilesActivity2(target);
        }

        @Override
        public void inject(EditProfileActivity target) {
            injectEditProfileActivity(target);
        }

        @Override
        public void inject(RateDetailActivity target) {
            injectRateDetailActivity(target);
        }

        @Override
        public void inject(RoutinePostDetailActivity target) {
            injectRoutinePostDetailActivity(target);
        }

        @Override
        public void inject(VideoAdapter target) {
            injectVideoAdapter(target);
        }

        @Override
        public void inject(WebViewActivity target) {
            injectWebViewActivity(target);
        }

        @Override
        public void inject(WodsDetailsActivity target) {
            injectWodsDetailsActivity(target);
        }
        @Override
        public void inject(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob target) {
            injectSendLivestreamHrJobMembers(target);
        }

        private de.lorletec.core.jobs.livestreams.SendLivestreamHrJob injectSendLivestreamHrJobMembers(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.livestreams.SendLivestreamHrJobInjector.injectApi(target, courseServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.ChangeEmailJob target) {
            injectChangeEmailJobMembers(target);
        }

        private de.lorletec.core.jobs.user.ChangeEmailJob injectChangeEmailJobMembers(de.lorletec.core.jobs.user.ChangeEmailJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.user.ChangeEmailJobInjector.setAuthDataStore(target, authDataStoreProvider.get());
            de.lorletec.core.jobs.user.ChangeEmailJobInjector.setSettings(target, appConfigProvider.get());
            de.lorletec.core.jobs.user.ChangeEmailJobInjector.setUserService(target, userServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.AccessCodeJob target) {
            injectAccessCodeJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.AccessCodeJob injectAccessCodeJobMembers(de.lorletec.core.jobs.profile.AccessCodeJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.AccessCodeJobInjector.injectGson(target, gsonProvider.get());
            de.lorletec.core.jobs.profile.AccessCodeJobInjector.injectProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.AccessCodeJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob target) {
            injectSetLivestreamWatchedJobMembers(target);
        }

        private de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob injectSetLivestreamWatchedJobMembers(de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJobInjector.injectApi(target, courseApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.messages.ChatChooserDialogFragment target) {
            injectChatChooserDialogFragmentMembers(target);
        }

        private de.lorletec.ui.messages.ChatChooserDialogFragment injectChatChooserDialogFragmentMembers(de.lorletec.ui.messages.ChatChooserDialogFragment target) {
            SessionEventActivityInjector.injectEventBus(target, eventBusProvider.get());
            SessionEventActivityInjector.injectEventDispatcher(target, jobManagerProvider.get());
            de.lorletec.ui.messages.ChatChooserFieldSetter.setChatTheme(target, themeManagerProvider.get());
            de.lorletec.ui.messages.ChatChooserFieldSetter.setEventTracker(target, preferenceStoreProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationInvitationJob target) {
            injectConversationInvitationJobMembers(target);
        }

        private de.lorletec.core.jobs.conversation.ConversationInvitationJob injectConversationInvitationJobMembers(de.lorletec.core.jobs.conversation.ConversationInvitationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.ConversationInvitationJobInjector.setApi(target, conversationApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BodyScanListJob target) {
            injectBodyScanListJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.BodyScanListJob injectBodyScanListJobMembers(de.lorletec.core.jobs.profile.BodyScanListJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.HealthServiceInjector.injectApi(target, healthServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.dialog.EgymLoginDialog target) {
            injectEgymLoginDialogMembers(target);
        }

        private de.lorletec.ui.dialog.EgymLoginDialog injectEgymLoginDialogMembers(de.lorletec.ui.dialog.EgymLoginDialog target) {
            de.lorletec.ui.dialog.ProfileSettingsInjector.injectEventBus(target, eventBusProvider.get());
            de.lorletec.ui.dialog.ProfileSettingsInjector.injectSettings(target, themeManagerProvider.get());
            de.lorletec.ui.dialog.ProfileSettingsInjector.injectJobRunner(target, jobManagerProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.LeaveConversationJob target) {
            injectLeaveConversationJobMembers(target);
        }

        private de.lorletec.core.jobs.conversation.LeaveConversationJob injectLeaveConversationJobMembers(de.lorletec.core.jobs.conversation.LeaveConversationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.LeaveConversationJobInjector.injectConversationService(target, conversationServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.DeleteAvatarJob target) {
            injectDeleteAvatarJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.DeleteAvatarJob injectDeleteAvatarJobMembers(de.lorletec.core.jobs.profile.DeleteAvatarJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsInjector.setProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsInjector.setSettings(target, appConfigProvider.get());
            return target;
        }


        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileUpdateJob target) {
            injectProfileUpdateJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.ProfileUpdateJob injectProfileUpdateJobMembers(de.lorletec.core.jobs.profile.ProfileUpdateJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileUpdateJobInjector.setAuthDataStore(target, authDataStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileUpdateJobInjector.setGson(target, gsonProvider.get());
            de.lorletec.core.jobs.profile.ProfileUpdateJobInjector.setProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileUpdateJobInjector.setProjectApi(target, projectApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileUpdateJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.news.NewsListJob2 target) {
            injectNewsListJob2Members(target);
        }

        private de.lorletec.core.jobs.news.NewsListJob2 injectNewsListJob2Members(de.lorletec.core.jobs.news.NewsListJob2 target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            NewsListJobInjector.setNewsService(target, newsServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter target) {
            injectLivestreamsUsersAdapterMembers(target);
        }

        private de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter injectLivestreamsUsersAdapterMembers(de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter target) {
            de.lorletec.ui.livestreams.adapters.AdapterImageLoaderSetter.setImageLoader(target, imageLoaderProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.PhotomissionJob target) {
            injectPhotomissionJobMembers(target);
        }

        private de.lorletec.core.jobs.event.PhotomissionJob injectPhotomissionJobMembers(de.lorletec.core.jobs.event.PhotomissionJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            PhotomissionJobInjector.injectPhotomissionService(target, photomissionServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.DeleteUserJob target) {
            injectDeleteUserJobMembers(target);
        }

        private de.lorletec.core.jobs.user.DeleteUserJob injectDeleteUserJobMembers(de.lorletec.core.jobs.user.DeleteUserJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.user.DeleteUserJobInjector.setUserService(target, userApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.home.scoring.ScoringDetailActivity target) {
            injectScoringDetailActivityMembers(target);
        }

        private de.lorletec.ui.home.scoring.ScoringDetailActivity injectScoringDetailActivityMembers(de.lorletec.ui.home.scoring.ScoringDetailActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(target, eventBusProvider.get());
            target.setWebUtils(serviceClientProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileBaseJobNoArg target) {
            injectProfileBaseJobNoArgMembers(target);
        }

        private de.lorletec.core.jobs.profile.ProfileBaseJobNoArg injectProfileBaseJobNoArgMembers(de.lorletec.core.jobs.profile.ProfileBaseJobNoArg target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.AuthServiceInjector.injectAuthService(target, authServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.playlists.PlaylistsDetailsActivity target) {
            injectPlaylistsDetailsActivityMembers(target);
        }

        private de.lorletec.ui.playlists.PlaylistsDetailsActivity injectPlaylistsDetailsActivityMembers(de.lorletec.ui.playlists.PlaylistsDetailsActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            target.setBusManager(createJobFactory());
            de.lorletec.ui.playlists.PlaylistsDetailsStateSetter.setState(target, pusherServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.RatePoiJob target) {
            injectRatePoiJobMembers(target);
        }

        private de.lorletec.core.jobs.activity.RatePoiJob injectRatePoiJobMembers(de.lorletec.core.jobs.activity.RatePoiJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.RatePoiJobInjector.injectApi(target, activityApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.conversation.ConversationListJob target) {
            injectConversationListJobMembers(target);
        }

        private de.lorletec.core.jobs.conversation.ConversationListJob injectConversationListJobMembers(de.lorletec.core.jobs.conversation.ConversationListJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.ConversationListJobInjector.injectApi(target, conversationApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.profile.BaseProfileActivity target) {
            injectBaseProfileActivityMembers(target);
        }

        private de.lorletec.ui.profile.BaseProfileActivity injectBaseProfileActivityMembers(de.lorletec.ui.profile.BaseProfileActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(target, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(target, jobManagerProvider.get());
            BaseProfileActivityInjector.setSessionManager(target, jobsPresenterProvider.get());
            BaseProfileActivityInjector.setProfileService(target, apiDateFormatterProvider.get());
            BaseProfileActivityInjector.setProfileRepository(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.BaseLoginFragment target) {
            injectBaseLoginFragmentMembers(target);
        }

        private de.lorletec.ui.auth.fragment.BaseLoginFragment injectBaseLoginFragmentMembers(de.lorletec.ui.auth.fragment.BaseLoginFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseLoginFragmentInjector.setAnalyticsTracker(target, themeManagerProvider.get());
            BaseLoginFragmentInjector.setGson(target, gsonProvider.get());
            return target;
        }


        @Override
        public void inject(GetPhotomissionEventListJob target) {
            injectGetPhotomissionEventListJobMembers(target);
        }

        private GetPhotomissionEventListJob injectGetPhotomissionEventListJobMembers(GetPhotomissionEventListJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetPhotomissionEventListJobInjector.injectPhotomissionService(target, photomissionServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.gyms.GymsTabbedFragment target) {
            injectGymsTabbedFragmentMembers(target);
        }

        private de.lorletec.ui.gyms.GymsTabbedFragment injectGymsTabbedFragmentMembers(de.lorletec.ui.gyms.GymsTabbedFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.gyms.GymsTabbedFragmentSetter.setPresenter(target, popupManagerProvider.get());
            de.lorletec.ui.gyms.GymsTabbedFragmentSetter.setSettings(target, preferenceStoreProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BankDataJob target) {
            injectBankDataJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.BankDataJob injectBankDataJobMembers(de.lorletec.core.jobs.profile.BankDataJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.BankDataInjector.setApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.BankDataInjector.setAuthDataStore(target, authDataStoreProvider.get());
            de.lorletec.core.jobs.profile.BankDataInjector.setProjectApi(target, projectApiProvider.get());
            de.lorletec.core.jobs.profile.BankDataInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.AppointmentCheckJob target) {
            injectAppointmentCheckJobMembers(target);
        }

        private de.lorletec.core.jobs.vacations.AppointmentCheckJob injectAppointmentCheckJobMembers(de.lorletec.core.jobs.vacations.AppointmentCheckJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.vacations.AppointmentCheckJobInjector.setApi(target, courseApiProvider.get());
            return target;
        }

        @Override
        public void inject(CompleteProfileActivity target) {
            injectCompleteProfileActivityMembers(target);
        }

        private CompleteProfileActivity injectCompleteProfileActivityMembers(CompleteProfileActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(target, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(target, jobManagerProvider.get());
            CompleteProfileInjector.setProfileModel(target, imageLoaderProvider.get());
            CompleteProfileInjector.setNavigator(target, pusherServiceProvider.get());
            CompleteProfileInjector.setViewModel(target, serviceClientProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.user.LoadCountriesJob target) {
            injectLoadCountriesJobMembers(target);
        }

        private de.lorletec.core.jobs.user.LoadCountriesJob injectLoadCountriesJobMembers(de.lorletec.core.jobs.user.LoadCountriesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.user.LoadCountriesJobInjector.setApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.user.LoadCountriesJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.livestreams.LivestreamsFilterActivity target) {
            injectLivestreamsFilterActivityMembers(target);
        }

        private de.lorletec.ui.livestreams.LivestreamsFilterActivity injectLivestreamsFilterActivityMembers(de.lorletec.ui.livestreams.LivestreamsFilterActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(target, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(target, jobManagerProvider.get());
            de.lorletec.ui.livestreams.LivestreamsFilterInjector.injectAppComponent(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.media.CreateAlbumJob target) {
            injectCreateAlbumJobMembers(target);
        }

        private de.lorletec.core.jobs.media.CreateAlbumJob injectCreateAlbumJobMembers(de.lorletec.core.jobs.media.CreateAlbumJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.media.CreateAlbumJobInjector.setAlbumApi(target, albumApiProvider.get());
            return target;
        }


        @Override
        public void inject(de.lorletec.core.jobs.conversation.MuteConversationJob target) {
            injectMuteConversationJobMembers(target);
        }

        private de.lorletec.core.jobs.conversation.MuteConversationJob injectMuteConversationJobMembers(de.lorletec.core.jobs.conversation.MuteConversationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.MuteConversationJobInjector.setApi(target, conversationApiProvider.get());
            de.lorletec.core.jobs.conversation.MuteConversationJobInjector.setGson(target, gsonProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.CustomTagsJob target) {
            injectCustomTagsJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.CustomTagsJob injectCustomTagsJobMembers(de.lorletec.core.jobs.profile.CustomTagsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            CustomTagsJobInjector.injectApi(target, profileServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.poi.FavoritedPoisJob target) {
            injectFavoritedPoisJobMembers(target);
        }

        private de.lorletec.core.jobs.poi.FavoritedPoisJob injectFavoritedPoisJobMembers(de.lorletec.core.jobs.poi.FavoritedPoisJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.FavoritedPoisJobInjector.injectProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.poi.FavoritedPoisJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.beacons.BleBeaconsService target) {
            injectBleBeaconsServiceMembers(target);
        }

        private de.lorletec.beacons.BleBeaconsService injectBleBeaconsServiceMembers(de.lorletec.beacons.BleBeaconsService target) {
            de.lorletec.beacons.ServiceCallbackSetter.setResultCallback(target, beaconRecordProvider);
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob target) {
            injectRuntasticSubscriptionJobMembers(target);
        }

        private de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob injectRuntasticSubscriptionJobMembers(de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.integrations.RuntasticSubscriptionJobInjector.injectApi(target, activityApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.home.scoring.ScoringAdapter target) {
            injectScoringAdapterMembers(target);
        }

        private de.lorletec.ui.home.scoring.ScoringAdapter injectScoringAdapterMembers(de.lorletec.ui.home.scoring.ScoringAdapter target) {
            target.setGlideUtils(imageLoaderProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.activity.ActivityDeleteJob target) {
            injectActivityDeleteJobMembers(target);
        }

        private de.lorletec.core.jobs.activity.ActivityDeleteJob injectActivityDeleteJobMembers(de.lorletec.core.jobs.activity.ActivityDeleteJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ActivityDeleteJobInjector.injectActivityService(target, activityServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.exercises.CompletedExercisesJob target) {
            injectCompletedExercisesJobMembers(target);
        }

        private de.lorletec.core.jobs.exercises.CompletedExercisesJob injectCompletedExercisesJobMembers(de.lorletec.core.jobs.exercises.CompletedExercisesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.exercises.ProfileApiInjector.injectApi(target, profileApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileActivityJob target) {
            injectProfileActivityJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.ProfileActivityJob injectProfileActivityJobMembers(de.lorletec.core.jobs.profile.ProfileActivityJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileActivityJobInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileStreamJob target) {
            injectProfileStreamJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.ProfileStreamJob injectProfileStreamJobMembers(de.lorletec.core.jobs.profile.ProfileStreamJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileJobFieldInjector.setJobManager(target, jobManagerProvider.get());
            de.lorletec.core.jobs.profile.ProfileJobFieldInjector.setLanguage(target, languageProvider.get());
            de.lorletec.core.jobs.profile.ProfileJobFieldInjector.setProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileJobFieldInjector.setSettings(target, appConfigProvider.get());
            de.lorletec.core.jobs.profile.ProfileJobFieldInjector.setStreamDateFormatter(target, apiDateFormatterProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.vacations.UpdateVacationJob target) {
            injectUpdateVacationJobMembers(target);
        }

        private de.lorletec.core.jobs.vacations.UpdateVacationJob injectUpdateVacationJobMembers(de.lorletec.core.jobs.vacations.UpdateVacationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.vacations.UpdateVacationJobInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.event.WodPhotoUploadJob target) {
            injectWodPhotoUploadJobMembers(target);
        }

        private de.lorletec.core.jobs.event.WodPhotoUploadJob injectWodPhotoUploadJobMembers(de.lorletec.core.jobs.event.WodPhotoUploadJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.event.WodPhotoUploadJobInjector.injectNewsService(target, newsServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.BaseProfileJob target) {
            injectBaseProfileJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.BaseProfileJob injectBaseProfileJobMembers(de.lorletec.core.jobs.profile.BaseProfileJob target) {
            return target;
        }


        @Override
        public void inject(de.lorletec.core.jobs.profile.ConversationMessageJob target) {
            injectConversationMessageJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.ConversationMessageJob injectConversationMessageJobMembers(de.lorletec.core.jobs.profile.ConversationMessageJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ConversationMessageJobInjector.injectConversationService(target, conversationServiceProvider.get());
            return target;
        }


        @Override
        public void inject(de.lorletec.core.jobs.profile.FollowersJob target) {
            injectFollowersJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.FollowersJob injectFollowersJobMembers(de.lorletec.core.jobs.profile.FollowersJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.FollowersJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.exercises.ExercisesJob target) {
            injectExercisesJobMembers(target);
        }

        private de.lorletec.core.jobs.exercises.ExercisesJob injectExercisesJobMembers(de.lorletec.core.jobs.exercises.ExercisesJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.exercises.ExerciseSettingsInjector.injectApi(target, newsApiProvider.get());
            de.lorletec.core.jobs.exercises.ExerciseSettingsInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.routines.RoutineJob target) {
            injectRoutineJobMembers(target);
        }

        private de.lorletec.core.jobs.routines.RoutineJob injectRoutineJobMembers(de.lorletec.core.jobs.routines.RoutineJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.routines.RoutineJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.dialog.EgymWellpassDialog target) {
            injectEgymWellpassDialogMembers(target);
        }

        private de.lorletec.ui.dialog.EgymWellpassDialog injectEgymWellpassDialogMembers(de.lorletec.ui.dialog.EgymWellpassDialog target) {
            de.lorletec.ui.dialog.DialogFieldSetters.setModel(target, appConfigProvider.get());
            de.lorletec.ui.dialog.DialogFieldSetters.setJob(target, busManagerProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.core.jobs.profile.ProfileDataJob target) {
            injectProfileDataJobMembers(target);
        }

        private de.lorletec.core.jobs.profile.ProfileDataJob injectProfileDataJobMembers(de.lorletec.core.jobs.profile.ProfileDataJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiInjector.injectProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(LinkAccountsJob target) {
            injectLinkAccountsJobMembers(target);
        }

        private LinkAccountsJob injectLinkAccountsJobMembers(LinkAccountsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            return target;
        }

        private ActivityPostJob injectActivityPostJob2(ActivityPostJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.ActivityPostJobInjector.injectActivityService(target, activityServiceProvider.get());
            de.lorletec.core.jobs.activity.ActivityPostJobInjector.injectGson(target, gsonProvider.get());
            return target;
        }

        private ProfileMainEditList injectProfileMainEditList2(ProfileMainEditList target) {
            ProfileEditFragmentInjector.injectListener(target, authDataStoreProvider.get());
            ProfileEditFragmentInjector.injectParent(target, preferenceStoreProvider.get());
            ProfileEditFragmentInjector.injectAdapter(target, appConfigProvider.get());
            return target;
        }

        private LastRoutinesJob injectLastRoutinesJob2(LastRoutinesJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.routines.RoutineBaseJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        private JoinLeaveLivestreamJob injectJoinLeaveLivestreamJob2(JoinLeaveLivestreamJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJobInjector.injectApi(target, courseServiceProvider.get());
            return target;
        }

        private LastPicturesJob injectLastPicturesJob2(LastPicturesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            LastPicturesJobInjector.injectActivityService(target, activityServiceProvider.get());
            LastPicturesJobInjector.injectLanguageSettings(target, languageProvider.get());
            return target;
        }

        private AiJobBase injectAiJobBase2(AiJobBase target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.ai.AiJobInjector.injectActivityApi(target, activityApiProvider.get());
            return target;
        }

        private InviteProfileJob injectInviteProfileJob2(InviteProfileJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.InviteProfileJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }
        private ConversationLoadJob injectConversationLoadJob2(ConversationLoadJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.ConversationLoadJobInjector.injectApi(target, conversationApiProvider.get());
            return target;
        }

        private SendBeaconDataWorkerJob injectSendBeaconDataWorkerJob2(SendBeaconDataWorkerJob target) {
            SendBeaconDataWorkerJobInjector.injectDependency(target, beaconRecordProvider.get());
            SendBeaconDataWorkerJobInjector.injectOtherDependency(target, deviceRepositoryProvider.get());
            return target;
        }

        private GetLivestreamsJob injectGetLivestreamsJob2(GetLivestreamsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetLivestreamsJobInjector.injectApi(target, courseServiceProvider.get());
            GetLivestreamsJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private WeightHistoryFragment injectWeightHistoryFragment2(WeightHistoryFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingPhotoFieldSetters.setImageConfiguration(target, themeManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingPhotoFieldSetters.setIdGenerator(target, preferenceStoreProvider.get());
            return target;
        }

        private TagsSearchNewActivity injectTagsSearchNewActivity2(TagsSearchNewActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            TagsActivityAccessor.setJobManager(target, busManagerProvider.get());
            return target;
        }
        private ConversationMarkReadJob injectConversationMarkReadJob2(ConversationMarkReadJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ConversationApiInjector.setConversationApi(target, conversationApiProvider.get());
            return target;
        }

        private CreateStatusJob injectCreateStatusJob2(CreateStatusJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.stream.CreateStatusJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }
        private CourseScheduleAdapter injectCourseScheduleAdapter2(CourseScheduleAdapter target) {
            CourseScheduleInjector.setImageLoader(target, imageLoaderProvider.get());
            return target;
        }

        private PrivacySettingsFragment2 injectPrivacySettingsFragment22(PrivacySettingsFragment2 target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            de.lorletec.ui.profile.edit.AuthServiceInjector.injectAuthService(target, authServiceProvider.get());
            return target;
        }

        private ProfileFeedView injectProfileFeedView2(ProfileFeedView target) {
            ProfileFeedInjector.setTracker(target, imageLoaderProvider.get());
            ProfileFeedInjector.setNavigator(target, preferenceStoreProvider.get());
            ProfileFeedInjector.setProfileActions(target, appConfigProvider.get());
            return target;
        }
        private ClusterLoader injectClusterLoader2(ClusterLoader target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            return target;
        }

        private WOYMDetailActivity injectWoymDetailActivity2(WOYMDetailActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ToolbarEventActivityInjector.injectEventBus(target, eventBusProvider.get());
            app.ui.WoymDetailInjector.injectFragment(target, valueStoreProvider.get());
            app.ui.WoymDetailInjector.injectViewModel(target, apiDateFormatterProvider.get());
            return target;
        }

        private ShopAddAddressDialog injectShopAddAddressDialog2(ShopAddAddressDialog target) {
            de.lorletec.ui.shop.ShopAccessor.setDataSource(target, appConfigProvider.get());
            return target;
        }

        private NutritionStyleFragment injectNutritionStyleFragment2(NutritionStyleFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private RegisterDialogFragment injectRegisterDialogFragment2(RegisterDialogFragment target) {
            RegisterFragmentInjector.setEventRegistrar(target, eventBusProvider.get());
            RegisterFragmentInjector.setGsonProvider(target, DoubleCheck.lazyOf(gsonProvider));
            RegisterFragmentInjector.setRepositoryProvider(target, DoubleCheck.lazyOf(jobManagerProvider));
            RegisterFragmentInjector.setConfigProvider(target, appConfigProvider.get());
            return target;
        }

        private WoymEditorAdapter injectWoymEditorAdapter2(WoymEditorAdapter target) {
            data.FieldAssigner.assign(target, imageLoaderProvider.get());
            return target;
        }

        private GetPhotomissionsJob injectGetPhotomissionsJob2(GetPhotomissionsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetPhotomissionsJobInjector.injectApi(target, photomissionApiProvider.get());
            GetPhotomissionsJobInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            return target;
        }

        private HomeTrainingFragment injectHomeTrainingFragment2(HomeTrainingFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.home.HomeStateInjector.setTracker(target, popupManagerProvider.get());
            de.lorletec.ui.home.HomeStateInjector.setCacheManager(target, adsPresenterProvider.get());
            de.lorletec.ui.home.HomeStateInjector.setPrefs(target, preferenceStoreProvider.get());
            de.lorletec.ui.home.HomeStateInjector.setSettings(target, appConfigProvider.get());
            de.lorletec.ui.home.HomeStateInjector.setWebUtils(target, serviceClientProvider.get());
            return target;
        }
        private RoutineProfileListJob injectRoutineProfileListJob2(RoutineProfileListJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.routines.RoutineProfileListJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        private ConfirmationDialog injectConfirmationDialog2(ConfirmationDialog target) {
            return target;
        }
        private AddManualExerciseDialog injectAddManualExerciseDialog2(AddManualExerciseDialog target) {
            de.lorletec.ui.workout.NewWorkoutActivityInjector.setSettingsProvider(target, preferenceStoreProvider.get());
            de.lorletec.ui.workout.NewWorkoutActivityInjector.setProfileProvider(target, appConfigProvider.get());
            de.lorletec.ui.workout.NewWorkoutActivityInjector.setSession(target, serviceClientProvider.get());
            return target;
        }
        private BodycheckQrLoginJob injectBodycheckQrLoginJob2(BodycheckQrLoginJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            BodycheckQrInjector.setApi(target, healthApiProvider.get());
            BodycheckQrInjector.setAuthService(target, authServiceProvider.get());
            BodycheckQrInjector.setSettings(target, appConfigProvider.get());
            return target;
        }
        private BlockedUsersFragment injectBlockedUsersFragment2(BlockedUsersFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }
        private InviteToConversationJob injectInviteToConversationJob2(InviteToConversationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.conversation.InviteToConversationJobInjector.injectConversationService(target, conversationServiceProvider.get());
            return target;
        }

        private ActivityCountJob injectActivityCountJob2(ActivityCountJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.ActivityCountJobInjector.injectActivityService(target, activityServiceProvider.get());
            return target;
        }

        private DeleteProfileJob injectDeleteProfileJob2(DeleteProfileJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.DeleteProfileJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }

        private CountUserVideosJob injectCountUserVideosJob2(CountUserVideosJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            CountUserVideosInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }
        private ProfessionalSettingsFragment injectProfessionalSettingsFragment2(ProfessionalSettingsFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }
        private SearchPhotoStreamsJob injectSearchPhotoStreamsJob2(SearchPhotoStreamsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            SearchPhotoStreamsJobInjector.setNewsService(target, newsServiceProvider.get());
            return target;
        }

        private PhotosActivity injectPhotosActivity2(PhotosActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(target, eventBusProvider.get());
            de.lorletec.ui.image.PhotosActivityInjector.injectThemeManager(target, themeManagerProvider.get());
            return target;
        }
        private ConversationMembersUpdateJob injectConversationMembersUpdateJob2(ConversationMembersUpdateJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ConversationMembersUpdateJobInjector.injectApi(target, conversationApiProvider.get());
            return target;
        }
        private SearchAdapter injectSearchAdapter2(SearchAdapter target) {
            de.lorletec.ui.search.adapters.SearchAdapterAccessor.setImageLoader(target, imageLoaderProvider.get());
            return target;
        }

        private IntegrationsFragment injectIntegrationsFragment2(IntegrationsFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            SettingsFragmentInjector.injectDataSource(target, authDataStoreProvider.get());
            return target;
        }

        private TrainTogetherJob injectTrainTogetherJob2(TrainTogetherJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.TrainTogetherJobInjector.setProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.TrainTogetherJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private UpdateRsvpJob injectUpdateRsvpJob2(UpdateRsvpJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            UpdateRsvpJobInjector.setActivityService(target, activityServiceProvider.get());
            return target;
        }

        private UpdateAvatarJob injectUpdateAvatarJob2(UpdateAvatarJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.UpdateAvatarJobInjector.injectProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.UpdateAvatarJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private DownloadDataWorker injectDownloadDataWorkerMembers(DownloadDataWorker target) {
            DownloadDataWorkerAccess.setDownloader(target, configRepositoryProvider.get());
            return target;
        }

        private TrainingInfoFragment injectTrainingInfoFragmentMembers(TrainingInfoFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private MembershipJob injectMembershipJobMembers(MembershipJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.MembershipJobInjector.injectProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.MembershipJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private BlockUserJob injectBlockUserJobMembers(BlockUserJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.BlockUserJobInjector.injectProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.BlockUserJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private GetPlaylistsJob injectGetPlaylistsJobMembers(GetPlaylistsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetPlaylistsJobInjector.setApi(target, statsRepositoryProvider.get());
            return target;
        }

        private RoutineProfileJob injectRoutineProfileJobMembers(RoutineProfileJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            RoutineProfileJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        private GetAlbumJob injectGetAlbumJobMembers(GetAlbumJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetAlbumJobInjector.setAlbumApi(target, albumApiProvider.get());
            return target;
        }

        private MainDeepLinkRouter injectMainDeepLinkRouterMembers(MainDeepLinkRouter target) {
            app.deeplink.DeepLinkHandlerAccessor.setJobManager(target, jobManagerProvider.get());
            return target;
        }

        private GetUserVideosJob injectGetUserVideosJobMembers(GetUserVideosJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetUserVideosInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        private AiPrivacyJob injectAiPrivacyJobMembers(AiPrivacyJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.privacy.PrivacyExportJobInjector.injectActivityApi(target, activityApiProvider.get());
            de.lorletec.core.jobs.privacy.PrivacyExportJobInjector.injectConversationApi(target, conversationApiProvider.get());
            return target;
        }

        private PoiDetailJob injectPoiDetailJobMembers(PoiDetailJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.PoiDetailJobInjector.injectPoiService(target, poiServiceProvider.get());
            de.lorletec.core.jobs.poi.PoiDetailJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private WebViewFragment injectWebViewFragmentMembers(WebViewFragment target) {
            de.lorletec.ui.webview.WebViewModelInjector.setGson(target, gsonProvider.get());
            de.lorletec.ui.webview.WebViewModelInjector.setSettingsProvider(target, preferenceStoreProvider);
            de.lorletec.ui.webview.WebViewModelInjector.setProfileProvider(target, appConfigProvider);
            de.lorletec.ui.webview.WebViewModelInjector.setRepository(target, serviceClientProvider.get());
            return target;
        }

        private PlaylistsJob injectPlaylistsJobMembers(PlaylistsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            PlaylistsJobInjector.injectNewsService(target, newsServiceProvider.get());
            PlaylistsJobInjector.injectWebUtils(target, serviceClientProvider.get());
            return target;
        }

        private DeleteVacationJob injectDeleteVacationJobMembers(DeleteVacationJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.vacations.DeleteVacationJobInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        private MagiclineRegisterFragment injectMagiclineRegisterFragmentMembers(MagiclineRegisterFragment target) {
            de.lorletec.ui.auth.fragment.AccountFragmentInjector.setConfigProvider(target, appConfigProvider.get());
            return target;
        }

        private ActivityGetJob injectActivityGetJobMembers(ActivityGetJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ActivityGetJobInjector.injectActivityService(target, activityServiceProvider.get());
            return target;
        }
        private LivestreamsListActivity injectLivestreamsListActivityMembers(LivestreamsListActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            SingleFragmentActivityNewInjector.inject(target, themeManagerProvider.get());
            return target;
        }

        private GetUserPhotos injectGetUserPhotosMembers(GetUserPhotos target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetUserPhotosInjector.setJobManager(target, jobManagerProvider.get());
            GetUserPhotosInjector.setPrettyTime(target, apiDateFormatterProvider.get());
            GetUserPhotosInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        private ProjectSettingsLoadJob injectProjectSettingsLoadJobMembers(ProjectSettingsLoadJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ProjectSettingsLoadJobInjector.injectAdService(target, adServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectAdUtils(target, popupManagerProvider.get());
            ProjectSettingsLoadJobInjector.injectAuthDataStore(target, authDataStoreProvider.get());
            ProjectSettingsLoadJobInjector.injectHealthService(target, healthServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectLanguage(target, languageProvider.get());
            ProjectSettingsLoadJobInjector.injectPoiService(target, poiServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectProfileService(target, profileServiceProvider.get());
            ProjectSettingsLoadJobInjector.injectProjectApi(target, projectApiProvider.get());
            ProjectSettingsLoadJobInjector.injectSettings(target, appConfigProvider.get());
            ProjectSettingsLoadJobInjector.injectSportrickApi(target, sportrickApiProvider.get());
            return target;
        }

        private RegisterLucyFragment injectRegisterLucyFragmentMembers(RegisterLucyFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.auth.fragment.RegisterLucyFragmentSetters.setPresenter(target, themeManagerProvider.get());
            de.lorletec.ui.auth.fragment.RegisterLucyFragmentSetters.setTracker(target, preferenceStoreProvider.get());
            return target;
        }

        private LoadShopSettingsJobNoArg injectLoadShopSettingsJobNoArgMembers(LoadShopSettingsJobNoArg target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setCourseApi(target, courseApiProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setNewsApi(target, newsApiProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setShopApi(target, shopApiProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setSessionSource(target, authDataStoreProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setProvider(target, DoubleCheck.lazyOf(languageProvider));
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setSettings(target, appConfigProvider.get());
            de.lorletec.core.jobs.project.ProjectCourseJobInjector.setJobSource(target, serviceClientProvider.get());
            return target;
        }

        private BodyMeasurementJob injectBodyMeasurementJobMembers(BodyMeasurementJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            BodyMeasurementJobInjector.setApi(target, profileServiceProvider.get());
            BodyMeasurementJobInjector.setGson(target, gsonProvider.get());
            BodyMeasurementJobInjector.setHealthApi(target, healthApiProvider.get());
            BodyMeasurementJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private TrainingHistoricItemFragment injectTrainingHistoricItemFragmentMembers(TrainingHistoricItemFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingHistoricItemFieldSetters.setIdGenerator(target, preferenceStoreProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingHistoricItemFieldSetters.setUserSession(target, appConfigProvider.get());
            return target;
        }

        private LoginFragment2 injectLoginFragment2Members(LoginFragment2 target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseLoginFragmentInjector.setAnalyticsTracker(target, themeManagerProvider.get());
            BaseLoginFragmentInjector.setGson(target, gsonProvider.get());
            return target;
        }

        private CheckCoursesJob injectCheckCoursesJobMembers(CheckCoursesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.project.CheckCoursesJobInjector.injectApi(target, authServiceProvider.get());
            return target;
        }

        private BodyCheckFragment injectBodyCheckFragmentMembers(BodyCheckFragment target) {
            injectStreamFragmentMembers(target);
            app.gyms.schedule.BodyCheckFragmentBinder.setUrlBuilder(target, serviceClientProvider.get());
            return target;
        }

        /**
         * The stream tabs' shared fields; pages with no fields of their own get only these.
         */
        private app.gyms.schedule.StreamFragment injectStreamFragmentMembers(app.gyms.schedule.StreamFragment target) {
            app.gyms.schedule.StreamFragmentBinder.setEventBus(target, eventBusProvider.get());
            app.gyms.schedule.StreamFragmentBinder.setJobQueue(target, jobManagerProvider.get());
            app.gyms.schedule.StreamFragmentBinder.setUserCache(target, apiDateFormatterProvider.get());
            app.gyms.schedule.StreamFragmentBinder.setSession(target, appConfigProvider.get());
            return target;
        }

        private app.gyms.schedule.AppointmentsWebTab injectAppointmentsWebTabMembers(app.gyms.schedule.AppointmentsWebTab target) {
            injectStreamFragmentMembers(target);
            app.gyms.schedule.AppointmentsWebTabHelper.setUrlProvider(target, serviceClientProvider.get());
            return target;
        }

        private NewsEventsJob injectNewsEventsJobMembers(NewsEventsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            NewsEventsJobInjector.injectNewsService(target, newsServiceProvider.get());
            return target;
        }
        private UpdateActivityCommentJob injectUpdateActivityCommentJobMembers(UpdateActivityCommentJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            UpdateActivityCommentJobInjector.injectActivityService(target, activityServiceProvider.get());
            return target;
        }

        private ActivityProfilesJob injectActivityProfilesJobMembers(ActivityProfilesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ActivityServiceInjector.setActivityService(target, activityServiceProvider.get());
            return target;
        }

        private CoursesTab injectCoursesTabMembers(CoursesTab target) {
            de.lorletec.ui.gyms.tabs.FeedTabSetters.setJobs(target, busManagerProvider.get());
            de.lorletec.ui.gyms.tabs.FeedTabSetters.setConfig(target, appConfigProvider.get());
            return target;
        }
        private UnfavoritePoiJob injectUnfavoritePoiJobMembers(UnfavoritePoiJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            UnfavoritePoiJobInjector.injectPoiService(target, poiServiceProvider.get());
            UnfavoritePoiJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private BlockedUsersJob injectBlockedUsersJobMembers(BlockedUsersJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.BlockedUsersInjector.setProfileService(target, profileServiceProvider.get());
            return target;
        }

        private CourseScheduleJob injectCourseScheduleJobMembers(CourseScheduleJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            CourseScheduleJobInjector.setCourseService(target, courseApiProvider.get());
            CourseScheduleJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private DeviceLogoffJob injectDeviceLogoffJobMembers(DeviceLogoffJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.device.DeviceLogoffJobInjector.injectConversationService(target, conversationServiceProvider.get());
            de.lorletec.core.jobs.device.DeviceLogoffJobInjector.injectDeviceApi(target, deviceRepositoryProvider.get());
            de.lorletec.core.jobs.device.DeviceLogoffJobInjector.injectDeviceUuidFactory(target, contextHelperProvider.get());
            return target;
        }

        private PoiCategorySyncJob injectPoiCategorySyncJobMembers(PoiCategorySyncJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.category.PoiCategorySyncJobInjector.injectCategoryService(target, categoryServiceProvider.get());
            de.lorletec.core.jobs.category.PoiCategorySyncJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }

        private GetUserActivitiesJob injectGetUserActivitiesJobMembers(GetUserActivitiesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            GetUserActivitiesJobInjector.injectSettings(target, appConfigProvider.get());
            GetUserActivitiesJobInjector.injectApi(target, activityApiProvider.get());
            return target;
        }

        private TicketCountJob injectTicketCountJobMembers(TicketCountJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.course.CourseJobInjector.setCourseApi(target, courseApiProvider.get());
            de.lorletec.core.jobs.course.CourseJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private ConversationStartJob injectConversationStartJobMembers(ConversationStartJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ConversationApiInjector.setConversationApi(target, conversationApiProvider.get());
            return target;
        }

        private AileanParametersFragment injectAileanParametersFragmentMembers(AileanParametersFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private PersonalInfoAdapter injectPersonalInfoAdapterMembers(PersonalInfoAdapter target) {
            app.profile.edit.PersonalInfoSetters.setGson(target, gsonProvider.get());
            app.profile.edit.PersonalInfoSetters.setRepository(target, appConfigProvider.get());
            return target;
        }

        private CommunitySettingsFragment injectCommunitySettingsFragmentMembers(CommunitySettingsFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private RegisterJob injectRegisterJobMembers(RegisterJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            return target;
        }

        private GymsLocationsListFragment injectGymsLocationsListFragmentMembers(GymsLocationsListFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            GymsLocationsListSetter.setPoiHelper(target, themeManagerProvider.get());
            GymsLocationsListSetter.setUserSettings(target, preferenceStoreProvider.get());
            GymsLocationsListSetter.setAppSession(target, appConfigProvider.get());
            GymsLocationsListSetter.setPoiLinks(target, serviceClientProvider.get());
            return target;
        }

        private ArtistSongsJob injectArtistSongsJobMembers(ArtistSongsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ArtistSongsJobInjector.injectProfileService(target, profileServiceProvider.get());
            return target;
        }

        private SingleFragmentActivityNew injectSingleFragmentActivityMembers(SingleFragmentActivityNew target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            SingleFragmentActivityNewInjector.inject(target, themeManagerProvider.get());
            return target;
        }

        private ProfileLoadJob injectProfileLoadJobMembers(ProfileLoadJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfilePoiJobInjector.setPoiService(target, poiServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfilePoiJobInjector.setProfileService(target, profileServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfilePoiJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private CommunityMembersAdapter injectCommunityMembersAdapterMembers(CommunityMembersAdapter target) {
            return target;
        }

        private WOYMActivity injectWoymActivityMembers(WOYMActivity target) {
            BaseActivityInjector.injectAuthService(target, DoubleCheck.lazyOf(authServiceProvider));
            BaseActivityInjector.injectSettings(target, DoubleCheck.lazyOf(appConfigProvider));
            BaseActivityInjector.injectPrefs(target, preferenceStoreProvider.get());
            BaseActivityInjector.injectJobManager(target, DoubleCheck.lazyOf(jobManagerProvider));
            ErrorHandlingActivityInjector.injectEventBus(target, eventBusProvider.get());
            QueuedEventActivityInjector.injectEventDispatcher(target, jobManagerProvider.get());
            WOYMActivityInjector.setProfileService(target, profileServiceProvider.get());
            WOYMActivityInjector.setSession(target, appConfigProvider.get());
            return target;
        }

        private ConversationListFragment injectConversationListFragmentMembers(ConversationListFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setUserSession(target, preferenceStoreProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setChatService(target, pusherServiceProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setUserManager(target, appConfigProvider.get());
            return target;
        }

        private ShopProductsJob injectShopProductsJobMembers(ShopProductsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ShopProductsJobInjector.injectApi(target, shopApiProvider.get());
            ShopProductsJobInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private RoutineProfilesJob injectRoutineProfilesJobMembers(RoutineProfilesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.routines.RoutineProfilesJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        private LucyAuthJob injectLucyAuthJobMembers(LucyAuthJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.poi.LucyAuthJobInjector.injectProfileApi(target, profileApiProvider.get());
            return target;
        }

        private ItemHolderConverter injectItemHolderConverterMembers(ItemHolderConverter target) {
            ConverterInjector.setGsonProvider(target, DoubleCheck.lazyOf(gsonProvider));
            return target;
        }

        private LastWorkoutJob injectLastWorkoutJobMembers(LastWorkoutJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.LastWorkoutJobInjector.setProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.LastWorkoutJobInjector.setSettings(target, appConfigProvider.get());
            return target;
        }

        private CreateManualWorkoutJob injectCreateManualWorkoutJobMembers(CreateManualWorkoutJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            ExerciseListInjector.injectApi(target, newsApiProvider.get());
            ExerciseListInjector.injectHelper(target, authInterceptorProvider.get());
            return target;
        }

        private CardioCoockpitActivity injectCardioCoockpitActivityMembers(CardioCoockpitActivity target) {
            ActivityFieldSetter.setBleManager(target, serviceProviderProvider.get());
            return target;
        }

        private RoutineReminderJob injectRoutineReminderJobMembers(RoutineReminderJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            RoutineReminderJobInjector.setProfileApi(target, profileApiProvider.get());
            return target;
        }

        private LogoutJob injectLogoutJobMembers(LogoutJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            target.setConversationService(conversationServiceProvider);
            target.setDeviceApi(deviceRepositoryProvider);
            target.setDeviceUuidFactory(contextHelperProvider);
            target.setPusherService(pusherServiceProvider.get());
            target.setAuthService(authServiceProvider.get());
            return target;
        }

        private GetExercisesListDataJob injectGetExercisesListDataJobMembers(GetExercisesListDataJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.exercises.GetExercisesListDataJobInjector.injectApi(target, newsApiProvider.get());
            return target;
        }

        private VideoUploadService injectVideoUploadServiceMembers(VideoUploadService target) {
            UploadServiceInjector.setNotifier(target, eventBusProvider.get());
            return target;
        }

        private SavedActivitiesJob injectSavedActivitiesJobMembers(SavedActivitiesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.activity.SavedActivitiesJobInjector.injectActivityService(target, activityServiceProvider.get());
            de.lorletec.core.jobs.activity.SavedActivitiesJobInjector.injectPrettyTime(target, apiDateFormatterProvider.get());
            return target;
        }

        private UserStatusJob injectUserStatusJobMembers(UserStatusJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            UserStatusJobInjector.injectConversationService(target, conversationServiceProvider.get());
            return target;
        }

        private TrainingEssentialsFragment injectTrainingEssentialsFragmentMembers(TrainingEssentialsFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private QueryFriendsJob injectQueryFriendsJobMembers(QueryFriendsJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.QueryFriendsJobInjector.injectProfileApi(target, profileApiProvider.get());
            return target;
        }

        private PendingProfileChangesJob injectPendingProfileChangesJobMembers(PendingProfileChangesJob target) {
            ApiResultInjector.injectSettings(target, apiExceptionHandlerProvider.get());
            ApiResultInjector.injectPrefs(target, preferenceStoreProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiSettingsInjector.injectProfileApi(target, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileApiSettingsInjector.injectSettings(target, appConfigProvider.get());
            return target;
        }

        private PoiMessagesFragment injectPoiMessagesFragmentMembers(PoiMessagesFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setUserSession(target, preferenceStoreProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setChatService(target, pusherServiceProvider.get());
            de.lorletec.ui.messages.ConversationFragmentSetters.setUserManager(target, appConfigProvider.get());
            de.lorletec.ui.messages.PoiMessagesFragmentSetters.setThemeProvider(target, themeManagerProvider.get());
            return target;
        }

        private ConversationLastMessagesJob injectConversationLastMessagesJobMembers(ConversationLastMessagesJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            ConversationLastMessagesJobInjector.injectApi(target, conversationApiProvider.get());
            return target;
        }

        private QrLoginJob injectQrLoginJobMembers(QrLoginJob target) {
            ApiJobInjector.injectEventBus(target, eventBusProvider.get());
            AuthenticatedJobInjector.injectAuthService(target, authServiceProvider.get());
            AuthenticatedJobInjector.injectPrefs(target, preferenceStoreProvider.get());
            QrLoginJobInjector.injectAuthApi(target, authApiProvider.get());
            return target;
        }

        private LoginFragment injectLoginFragmentMembers(LoginFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            SessionEventFragmentBaseInjector.injectEventDispatcher(target, jobManagerProvider.get());
            RegisterSelectFragmentInjector.setGson(target, gsonProvider.get());
            RegisterSelectFragmentInjector.setAuthRepository(target, preferenceStoreProvider.get());
            RegisterSelectFragmentInjector.setConfigProvider(target, appConfigProvider.get());
            JobHostFragmentInjector.setJobDispatcher(target, busManagerProvider.get());
            return target;
        }

        private LivestreamsFragment injectLivestreamsFragmentMembers(LivestreamsFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            app.livestreams.ListenerBinder.setPrimaryListener(target, themeManagerProvider.get());
            app.livestreams.ListenerBinder.setSecondaryListener(target, appConfigProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.profile.ProfileActivitiesController target) {
            injectProfileActivitiesController(target);
        }

        @Override
        public void inject(app.gyms.schedule.StreamFragment target) {
            injectStreamFragmentMembers(target);
        }

        @Override
        public void inject(app.gyms.schedule.AppointmentsWebTab target) {
            injectAppointmentsWebTabMembers(target);
        }

        private app.stream.StreamAdapter injectStreamAdapterMembers(app.stream.StreamAdapter target) {
            app.stream.AdapterBinder.injectPostSource(target, imageLoaderProvider.get());
            app.stream.AdapterBinder.injectStreamSource(target, serviceClientProvider.get());
            return target;
        }

        private app.feed2.StreamAdapter injectFeedStreamAdapterMembers(app.feed2.StreamAdapter target) {
            injectStreamAdapterMembers(target);
            app.feed2.StreamAdapterBinder.setItemLoader(target, themeManagerProvider.get());
            return target;
        }

        @Override
        public void inject(app.stream.StreamAdapter target) {
            injectStreamAdapterMembers(target);
        }

        @Override
        public void inject(app.feed2.StreamAdapter target) {
            injectFeedStreamAdapterMembers(target);
        }

        private de.lorletec.ui.profile.edit.ChangePasswordFragment injectChangePasswordFragmentMembers(de.lorletec.ui.profile.edit.ChangePasswordFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            de.lorletec.ui.profile.edit.ChangePasswordFragmentInjector.injectDataSource(target, authDataStoreProvider.get());
            return target;
        }

        private de.lorletec.ui.profile.edit.PendingChangesFragment injectPendingChangesFragmentMembers(de.lorletec.ui.profile.edit.PendingChangesFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSession(target, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectUserStore(target, appConfigProvider.get());
            return target;
        }

        private de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment injectTrainingBeforeAfterFragmentMembers(de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFieldSetters.setImageConfiguration(target, themeManagerProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFieldSetters.setIdGenerator(target, preferenceStoreProvider.get());
            de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFieldSetters.setUserSession(target, appConfigProvider.get());
            return target;
        }

        private de.lorletec.ui.profile.TrainTogetherFilterDialog injectTrainTogetherFilterDialogMembers(de.lorletec.ui.profile.TrainTogetherFilterDialog target) {
            de.lorletec.ui.profile.ProfileFieldSetter.setProfileRef(target, themeManagerProvider.get());
            return target;
        }

        private photos.ProfilePhotosFragment injectProfilePhotosFragmentMembers(photos.ProfilePhotosFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            photos.PhotoListInjector.setConfigurator(target, themeManagerProvider.get());
            photos.PhotoListInjector.setAppConfig(target, imageLoaderProvider.get());
            photos.PhotoListInjector.setSession(target, preferenceStoreProvider.get());
            photos.PhotoListInjector.setNavigator(target, appConfigProvider.get());
            return target;
        }

        private app.chat.ConversationMessageAdapter injectConversationMessageAdapterMembers(app.chat.ConversationMessageAdapter target) {
            app.chat.AdapterBinder.setImageLoader(target, imageLoaderProvider.get());
            return target;
        }

        private activity.ImportAuthFragment injectImportAuthFragmentMembers(activity.ImportAuthFragment target) {
            activity.ImportAuthInjector.setEventBus(target, eventBusProvider.get());
            activity.ImportAuthInjector.setJobDispatcher(target, jobManagerProvider.get());
            activity.ImportAuthInjector.setSettings(target, preferenceStoreProvider.get());
            return target;
        }

        private app.profile.edit.MembershipFormAdapter injectMembershipFormAdapterMembers(app.profile.edit.MembershipFormAdapter target) {
            app.profile.edit.MembershipFormAccessors.setProfileData(target, appConfigProvider.get());
            return target;
        }

        private app.profile.edit.ProfileListAdapter injectProfileListAdapterMembers(app.profile.edit.ProfileListAdapter target) {
            app.profile.edit.ProfileListSetters.setConfig(target, themeManagerProvider.get());
            app.profile.edit.ProfileListSetters.setImageLoader(target, imageLoaderProvider.get());
            return target;
        }

        private avatars.PhotomissionDetailFragment injectPhotomissionDetailFragmentMembers(avatars.PhotomissionDetailFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            avatars.PhotomissionDetailInjector.setTutorialHelper(target, themeManagerProvider.get());
            avatars.PhotomissionDetailInjector.setUserProvider(target, appConfigProvider.get());
            return target;
        }

        private bookings.BookingsListDialog injectBookingsListDialogMembers(bookings.BookingsListDialog target) {
            target.setSettings(appConfigProvider.get());
            return target;
        }

        private de.lorletec.ui.base.BaseFragment<?> injectBaseFragmentMembers(de.lorletec.ui.base.BaseFragment<?> target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            FragmentBinder.bind(target, jobManagerProvider.get());
            return target;
        }

        private de.lorletec.ui.auth.fragment.RegisterSelectFragment injectRegisterSelectFragmentMembers(de.lorletec.ui.auth.fragment.RegisterSelectFragment target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            SessionEventFragmentBaseInjector.injectEventDispatcher(target, jobManagerProvider.get());
            RegisterSelectFragmentInjector.setGson(target, gsonProvider.get());
            RegisterSelectFragmentInjector.setAuthRepository(target, preferenceStoreProvider.get());
            RegisterSelectFragmentInjector.setConfigProvider(target, appConfigProvider.get());
            return target;
        }

        private app.gallery.ImageFragment<?> injectImageFragmentMembers(app.gallery.ImageFragment<?> target) {
            SessionEventFragmentInjector.injectEventBus(target, eventBusProvider.get());
            ImageFragmentInjector.injectJobs(target, jobManagerProvider.get());
            ImageFragmentInjector.injectGson(target, gsonProvider);
            ImageFragmentInjector.injectSettings(target, preferenceStoreProvider.get());
            return target;
        }

        private de.lorletec.ui.gyms.PoiTitleAdapter injectPoiTitleAdapterMembers(de.lorletec.ui.gyms.PoiTitleAdapter target) {
            de.lorletec.ui.gyms.PoiTitleAdapterInjector.setEventBus(target, eventBusProvider.get());
            de.lorletec.ui.gyms.PoiTitleAdapterInjector.setJobRunner(target, jobManagerProvider.get());
            de.lorletec.ui.gyms.PoiTitleAdapterInjector.setJobCallbacks(target, preferenceStoreProvider.get());
            return target;
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.RecoveryDialogFragment target) {
            injectRecoveryDialogFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ContactDataFragment target) {
            injectContactDataFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.AccountBalanceFragment target) {
            injectAccountBalanceFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.BankDataFragment target) {
            injectBankDataFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingFragment target) {
            injectTrainingFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment target) {
            injectTrainingBodyCompositionFragment(target);
        }

        @Override
        public void inject(app.search.SearchFragment target) {
            injectSearchFragment(target);
        }

        @Override
        public void inject(qrcode.ui.QrCodeFragment target) {
            injectQrCodeFragment(target);
        }

        @Override
        public void inject(avatars.PhotomissionPageFragment target) {
            injectPhotomissionPageFragment(target);
        }

        @Override
        public void inject(app.gallery.ImageUploadPoiDialog target) {
            injectImageUploadPoiDialog(target);
        }

        @Override
        public void inject(app.feed2.ProfileAdapter target) {
            injectProfileAdapter(target);
        }

        @Override
        public void inject(app.profile.edit.OptionListAdapter target) {
            injectOptionListAdapter(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ProfileSettingsFragment target) {
            injectEditMainFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ChangeEmailFragment target) {
            injectEditProfileFragment(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.BaseSelectPoiActivity target) {
            injectBaseSelectPoiActivity(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.ChangePasswordFragment target) {
            injectChangePasswordFragmentMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.PendingChangesFragment target) {
            injectPendingChangesFragmentMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment target) {
            injectTrainingBeforeAfterFragmentMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.profile.TrainTogetherFilterDialog target) {
            injectTrainTogetherFilterDialogMembers(target);
        }

        @Override
        public void inject(photos.ProfilePhotosFragment target) {
            injectProfilePhotosFragmentMembers(target);
        }

        @Override
        public void inject(app.chat.ConversationMessageAdapter target) {
            injectConversationMessageAdapterMembers(target);
        }

        @Override
        public void inject(activity.ImportAuthFragment target) {
            injectImportAuthFragmentMembers(target);
        }

        @Override
        public void inject(app.profile.edit.MembershipFormAdapter target) {
            injectMembershipFormAdapterMembers(target);
        }

        @Override
        public void inject(app.profile.edit.ProfileListAdapter target) {
            injectProfileListAdapterMembers(target);
        }

        @Override
        public void inject(avatars.PhotomissionDetailFragment target) {
            injectPhotomissionDetailFragmentMembers(target);
        }

        @Override
        public void inject(bookings.BookingsListDialog target) {
            injectBookingsListDialogMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.base.BaseFragment<?> target) {
            injectBaseFragmentMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.auth.fragment.RegisterSelectFragment target) {
            injectRegisterSelectFragmentMembers(target);
        }

        @Override
        public void inject(app.gallery.ImageFragment<?> target) {
            injectImageFragmentMembers(target);
        }

        @Override
        public void inject(de.lorletec.ui.gyms.PoiTitleAdapter target) {
            injectPoiTitleAdapterMembers(target);
        }

        /**
         * Dialogs with no injected members of their own, such as AskEmailDialog and
         * WebViewDialogFragment.
         */
        @Override
        public void inject(de.lorletec.ui.base.AttachingActivityFragment<?> target) {
        }

    }
}
