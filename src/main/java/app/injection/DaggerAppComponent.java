package app.injection;

import M9.AppComponent;
import app.account.ProfileManager;
import app.account.SessionStorage;
import app.account.UserSession;
import app.config.LocalConfig;
import app.config.RemoteConfig;
import app.content.ContentRepository;
import country.CountryProvider;
import app.data.DataSource;
import app.di.ApiModule;
import app.di.AppModule;
import org.greenrobot.eventbus.EventBus;
import app.features.FeatureAccess;
import app.features.FeatureConfig;
import app.features.FeatureFlags;
import app.gyms.GymRepository;
import app.image.ActivityActions;
import app.image.ApiDateFormatter;
import app.helpers.ProjectHelper;
import app.image.ShareTextBuilder;
import app.helpers.StreamHelper;
import app.jobs.SimpleJob;
import app.network.ApiClient;
import app.prefs.AppPreferences;
import app.repository.AccountRepository;
import app.repository.BeaconRepository;
import app.repository.ConfigRepository;
import app.repository.DeviceRepository;
import app.repository.MusicRepository;
import app.repository.SubscriptionRepository;
import app.ui.content.ContentView;
import app.ui.content.ContentView_MembersInjector;
import app.ui.dashboard.DashboardFragment;
import app.ui.dashboard.DashboardFragment_MembersInjector;
import app.widgets.PreferencesWidget;
import app.widgets.PreferencesWidget_MembersInjector;

import di.DoubleCheck;
import di.Preconditions;
import di.Provider;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import de.lorletec.api.job.CalculateVerifyJob;
import de.lorletec.api.job.CalculateVerifyJob_MembersInjector;
import de.lorletec.api.job.base.AuthenticatedJob_MembersInjector;
import de.lorletec.api.job.base.BaseJob_MembersInjector;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.beacons.ui.SearchHrActivity_MembersInjector;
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
import de.lorletec.core.jobs.CoreJob_MembersInjector;
import de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob;
import de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob_MembersInjector;
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob;
import de.lorletec.core.jobs.ds.GroupPlaylistJoinJob_MembersInjector;
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob;
import de.lorletec.core.jobs.ds.PlaylistStationsLoadJob_MembersInjector;
import de.lorletec.core.jobs.music.GetSongsJob;
import de.lorletec.core.jobs.music.GetSongsJob_MembersInjector;
import de.lorletec.core.jobs.news.GetHomepageGalleriesJob;
import de.lorletec.core.jobs.news.GetHomepageGalleriesJob_MembersInjector;
import de.lorletec.core.jobs.poi.FavoritePoiJob;
import de.lorletec.core.jobs.poi.FavoritePoiJob_MembersInjector;
import de.lorletec.core.jobs.poi.MergedPoisJob;
import de.lorletec.core.jobs.poi.MergedPoisJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiSearchJob;
import de.lorletec.core.jobs.poi.PoiSearchJob_MembersInjector;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob;
import de.lorletec.core.jobs.poi.PoiTitleSearchJob_MembersInjector;
import de.lorletec.core.jobs.privacy.ExportUserDataJob;
import de.lorletec.core.jobs.privacy.ExportUserDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.BodycheckJob_MembersInjector;
import de.lorletec.core.jobs.profile.PostMediaMessageJob;
import de.lorletec.core.jobs.profile.PostMediaMessageJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileScoresJob;
import de.lorletec.core.jobs.profile.ProfileScoresJob_MembersInjector;
import de.lorletec.core.jobs.profile.UserMediasJob;
import de.lorletec.core.jobs.profile.UserMediasJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob;
import de.lorletec.core.jobs.profile.stream.LoadCommentsJob_MembersInjector;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.jobs.profile.stream.StreamJob_MembersInjector;
import de.lorletec.core.jobs.project.LoadProjectJob;
import de.lorletec.core.jobs.project.LoadProjectJob_MembersInjector;
import de.lorletec.core.jobs.project.LoadShopSettingsJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJob_MembersInjector;
import de.lorletec.core.jobs.vacations.FutureVacationsJob;
import de.lorletec.core.jobs.vacations.FutureVacationsJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationInvitationJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJob_MembersInjector;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob;
import de.lorletec.core.jobs.vacations.VacationMemberActionJob_MembersInjector;
import de.lorletec.ui.base.BaseActivity_MembersInjector;
import de.lorletec.ui.base.BaseFragment_MembersInjector;
import de.lorletec.ui.base.EventBusActivity_MembersInjector;
import de.lorletec.ui.base.JobActivity_MembersInjector;
import de.lorletec.ui.base.JobFragment_MembersInjector;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.GymLocationsFragment_MembersInjector;
import de.lorletec.ui.gyms.GymsBaseFragment_MembersInjector;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.profile.edit.EditProfileBaseFragment_MembersInjector;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment_MembersInjector;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity_MembersInjector;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoActivity_MembersInjector;


import com.birbit.android.jobqueue.JobManager;

import activity.ImportDataFragment;
import activity.ImportDataFragmentInjector;
import activity.ImportProcessFragment;
import activity.ImportProcessInjector;
import activity.ImportSelectDataFragment;
import activity.ImportSelectDataInjector;

import adapter.UserActivityAdapterInjector;

import adapters.StreamAdapter;
import adapters.StreamAdapterBinder;

import analytics.AnalyticsTracker;

import api.AuthInterceptor;

import app.adapter.UserActivityAdapter;
import app.ads.AdUtils;
import app.background.JobClient;
import app.background.JobClientInjector;
import app.booking.ui.CourseScheduleAdapter;
import app.booking.ui.CourseScheduleInjector;
import app.checkin.ui.VisionResultDialogFragment;
import app.config.TokenStore;
import app.contract.AppConfig;
import app.converter.ConverterInjector;
import app.converter.ItemHolderConverter;
import app.converter.ListingHolderConverter;
import app.core.CoreService;
import app.core.callback.AdsPresenter;
import app.core.callback.JobsPresenter;
import app.core.callback.ValueStore;
import app.core.ui.Language;
import app.core.ui.ThemeManager;
import app.data.DataStore;
import app.deeplink.MainDeepLinkRouter;
import app.favorites.FavoritesManager;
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
import app.helpers.AdapterHelper;
import app.image.ContextHelper;
import app.image.ServiceClient;
import app.listing.CommunityMembersAdapter;
import app.livestreams.LivestreamsFragment;
import app.location.LocationProvider;
import app.map.ClusterLoader;
import app.notifications.NotificationsAdapterInjector;
import app.prefs.AuthDataStore;
import app.profile.LockKeyJob;
import app.profile.ProfileDataAccessor;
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
import app.search2.SearchFilterInjector;
import app.search2.ThumbnailAdapter;
import app.search2.ThumbnailAdapterInjector;
import app.stream.LikeStreamAdapter;
import app.stream.StreamController;
import app.ui.WhatsOnYourMindFragment;
import app.ui.WhatsOnYourMindInjector;

import articles.ArticleHelper;

import auth.AuthServiceInjector;
import auth.AuthenticationJob;
import auth.CredentialRecoveryJob;

import avatars.AvatarAdapter;
import avatars.AvatarAdapterBinder;
import avatars.PhotomissionFieldSetters;
import avatars.PhotomissionPageFragment;

import beacon.BeaconApi;
import beacon.BeaconRecord;

import booking.BookingMember;

import bridge.WebBridge;
import bridge.WebBridgeInjector;

import cache.CacheManager;
import cache.UserCache;
import cache.UserCache_Factory;

import checkin.VisionResultDialogFragmentInjector;

import client.AppDataStore;

import com.google.gson.Gson;

import content.ContentCache;
import content.ContentStore;

import core.ads.PopupManager;

import remote.AuthSession;
import data.DeviceApi2;
import data.JobStarter;
import data.StatsRepository;
import data.WoymEditorAdapter;

import de.brisarex.work.DownloadDataWorker;
import de.brisarex.work.DownloadDataWorkerAccess;
import de.cyvifen.ui.ActivityFieldSetter;
import de.cyvifen.ui.CardioCoockpitActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.ActivateCouponQrWorkerJob_MembersInjector;
import de.lorletec.api.job.ApiRequestJob;
import de.lorletec.api.job.ApiUploadJob;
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
import de.lorletec.api.job.base.BaseJobInjector;
import de.lorletec.api.job.base.EventJobInjector;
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
import de.lorletec.core.jobs.ApiJob_MembersInjector;
import de.lorletec.core.jobs.AuthenticatedJobInjector;
import de.lorletec.core.jobs.BusManager;
import de.lorletec.core.jobs.JobFactory;
import de.lorletec.core.jobs.ShopProductsJob;
import de.lorletec.core.jobs.ShopProductsJobInjector;
import de.lorletec.core.jobs.activity.ActivityCountJob;
import de.lorletec.core.jobs.activity.ActivityDeleteJobInjector;
import de.lorletec.core.jobs.activity.ActivityGetJob;
import de.lorletec.core.jobs.activity.ActivityGetJobInjector;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.ActivityJob_MembersInjector;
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
import de.lorletec.core.jobs.activity.HidePostJobInjector;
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
import de.lorletec.core.jobs.ai.AiProfileJobInjector;
import de.lorletec.core.jobs.ai.TrainingChatOnboardingJob;
import de.lorletec.core.jobs.auth.AuthSessionJob;
import de.lorletec.core.jobs.auth.AuthSessionJobInjector;
import de.lorletec.core.jobs.auth.FacebookLoginJob;
import de.lorletec.core.jobs.auth.FacebookRegisterJob;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.LoginServicesInjector;
import de.lorletec.core.jobs.auth.LogoutJob;
import de.lorletec.core.jobs.auth.QrLoginJob;
import de.lorletec.core.jobs.auth.QrLoginJobInjector;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.category.CategoryDetailJob;
import de.lorletec.core.jobs.category.CategoryDetailJobInjector;
import de.lorletec.core.jobs.category.CategoryJob;
import de.lorletec.core.jobs.category.CategoryJobInjector;
import de.lorletec.core.jobs.category.CategoryJob_MembersInjector;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.category.CategoryListJobInjector;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.category.FavoriteCategoryJobInjector;
import de.lorletec.core.jobs.category.NewsCategoriesJob;
import de.lorletec.core.jobs.category.NewsCategoriesJobInjector;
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
import de.lorletec.core.jobs.course.BalanceJobInjector;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.core.jobs.course.CourseJob;
import de.lorletec.core.jobs.course.CourseListJob;
import de.lorletec.core.jobs.course.CourseListJobInjector;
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
import de.lorletec.core.jobs.livestreams.CheckinLivestreamJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJobInjector;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.LivestreamCommentJob;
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
import de.lorletec.core.jobs.profile.AccessProfileJob;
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
import de.lorletec.core.jobs.profile.ConversationMessageJobInjector;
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
import de.lorletec.core.jobs.profile.GetMembershipJobInjector;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJobInjector;
import de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfilesListJobInjector;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.GetUserPhotosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosInjector;
import de.lorletec.core.jobs.profile.GetUserVideosJob;
import de.lorletec.core.jobs.profile.HealthDataJob;
import de.lorletec.core.jobs.profile.HealthDataJob_MembersInjector;
import de.lorletec.core.jobs.profile.InviteProfileJob;
import de.lorletec.core.jobs.profile.LastWorkoutJob;
import de.lorletec.core.jobs.profile.LoadProfileDetailsJob;
import de.lorletec.core.jobs.profile.LoadProfileDetailsJobInjector;
import de.lorletec.core.jobs.profile.LoadProfileJob;
import de.lorletec.core.jobs.profile.LoadProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.MembershipApproveJob;
import de.lorletec.core.jobs.profile.MembershipApproveJobInjector;
import de.lorletec.core.jobs.profile.MembershipJob;
import de.lorletec.core.jobs.profile.PendingProfileChangesJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJob;
import de.lorletec.core.jobs.profile.PhotomissionAndWodJobInjector;
import de.lorletec.core.jobs.profile.ProfileApiInjector2;
import de.lorletec.core.jobs.profile.ProfileDataInjector;
import de.lorletec.core.jobs.profile.ProfileDetailsJob;
import de.lorletec.core.jobs.profile.ProfileDetailsJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileEventsJob;
import de.lorletec.core.jobs.profile.ProfileEventsJobInjector;
import de.lorletec.core.jobs.profile.ProfileLoadJob;
import de.lorletec.core.jobs.profile.ProfileSearchJob;
import de.lorletec.core.jobs.profile.ProfileSearchJobInjector;
import de.lorletec.core.jobs.profile.ProfileSettingsJob;
import de.lorletec.core.jobs.profile.ProfileSettingsJob_MembersInjector;
import de.lorletec.core.jobs.profile.ProfileSyncJob;
import de.lorletec.core.jobs.profile.ProfileSyncJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateApiJob;
import de.lorletec.core.jobs.profile.ProfileUpdateApiJobInjector;
import de.lorletec.core.jobs.profile.ProfileUpdateJobInjector;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJob;
import de.lorletec.core.jobs.profile.ProfileVideoUploadJobInjector;
import de.lorletec.core.jobs.profile.PusherEventJob;
import de.lorletec.core.jobs.profile.QueryFriendsJob;
import de.lorletec.core.jobs.profile.SaveProfileJob;
import de.lorletec.core.jobs.profile.SaveProfileJobInjector;
import de.lorletec.core.jobs.profile.SaveProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.ShopProfileJobInjector;
import de.lorletec.core.jobs.profile.SocialProfileJobInjector;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.core.jobs.profile.SportrickAuthJobInjector;
import de.lorletec.core.jobs.profile.SyncJobInjector;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.UnblockUserJob;
import de.lorletec.core.jobs.profile.UnblockUserJobInjector;
import de.lorletec.core.jobs.profile.UpdateAvatarJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.UploadUserMediaInjector;
import de.lorletec.core.jobs.profile.UploadUserMediaJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJob;
import de.lorletec.core.jobs.profile.UserActivityStreamJobInjector;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.jobs.project.CheckCoursesJob;
import de.lorletec.core.jobs.project.DorvovexOnboardingJob;
import de.lorletec.core.jobs.project.LoadShopSettingsJobNoArg;
import de.lorletec.core.jobs.project.MedalsJobInjector;
import de.lorletec.core.jobs.project.ProjectDataJobInjector;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJob;
import de.lorletec.core.jobs.project.ProjectDefaultServicesJobInjector;
import de.lorletec.core.jobs.project.ProjectSettingsJob;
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
import de.lorletec.core.jobs.routines.TransformJob;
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
import de.lorletec.core.jobs.vacations.VacationDetailsJob;
import de.lorletec.core.jobs.vacations.VacationInvitationJobInjector;
import de.lorletec.core.jobs.vacations.VacationsListJob;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.FCMServiceInjector;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.UploadServiceInjector;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.core.service.VideoUploadServiceInjector;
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
import de.lorletec.ui.auth.fragment.LoginOptionsFragment;
import de.lorletec.ui.auth.fragment.MagiclineRegisterFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.RecoveryDialogFragmentInjector;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.auth.fragment.RegisterFragmentInjector;
import de.lorletec.ui.auth.fragment.RegisterLucyFragment;
import de.lorletec.ui.auth.fragment.RegisterSelectFragmentInjector;
import de.lorletec.ui.base.BaseActivityInjector;
import de.lorletec.ui.base.BaseDetailActivity_MembersInjector;
import de.lorletec.ui.base.BaseEventActivity_MembersInjector;
import de.lorletec.ui.base.BaseFragmentInjector;
import de.lorletec.ui.base.BaseJobFragmentInjector;
import de.lorletec.ui.base.BaseJobFragment_MembersInjector;
import de.lorletec.ui.base.ErrorHandlingActivityInjector;
import de.lorletec.ui.base.EventBusActivityInjector;
import de.lorletec.ui.base.EventBusFragmentInjector;
import de.lorletec.ui.base.FragmentBinder;
import de.lorletec.ui.base.JobManagerActivityInjector;
import de.lorletec.ui.base.JobManagerFragmentInjector;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.MapActivityInjector;
import de.lorletec.ui.base.QueuedEventActivityInjector;
import de.lorletec.ui.base.SessionEventActivityInjector;
import de.lorletec.ui.base.SessionEventFragmentBaseInjector;
import de.lorletec.ui.base.SessionEventFragmentInjector;
import de.lorletec.ui.base.SessionEventViewInjector;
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
import de.lorletec.ui.dialog.AutopaymentHintDialogInjector;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.dialog.ConnectServiceDialog;
import de.lorletec.ui.dialog.ConnectServiceDialogInjector;
import de.lorletec.ui.dialog.CookiesSettingsDialog;
import de.lorletec.ui.dialog.CookiesSettingsInjector;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.dialog.InputDialog;
import de.lorletec.ui.dialog.MagiclineReferralDialog;
import de.lorletec.ui.dialog.MagiclineReferralDialogInjector;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.OptionsDialog;
import de.lorletec.ui.dialog.PartnerAccessDialog;
import de.lorletec.ui.dialog.PartnerAccessDialogInjector;
import de.lorletec.ui.dialog.SportrickSettingsDialog;
import de.lorletec.ui.dialog.SportrickSettingsDialogInjector;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymDetailsActivityInjector;
import de.lorletec.ui.gyms.GymsLocationsListFragment;
import de.lorletec.ui.gyms.GymsLocationsListSetter;
import de.lorletec.ui.gyms.GymsLocationsMapFragment;
import de.lorletec.ui.gyms.GymsLocationsMapSetter;
import de.lorletec.ui.gyms.GymsView;
import de.lorletec.ui.gyms.GymsViewInjector;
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
import de.lorletec.ui.gyms.tabs.GymTab;
import de.lorletec.ui.gyms.tabs.GymTabInjector;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.FoodplanFragmentInjector;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeCommunityFragmentInjector;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeTrainingFragment;
import de.lorletec.ui.home.ProfileStateInjector;
import de.lorletec.ui.home.TrainingAiFragment;
import de.lorletec.ui.home.TrainingAiFragmentInjector;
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
import de.lorletec.ui.importData.ImportDataWorker_MembersInjector;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamDetailInjector;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivityInjector;
import de.lorletec.ui.magazine.MagazineDetailsInjector;
import de.lorletec.ui.magazine.MagazineFieldInjector;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListActivityInjector;
import de.lorletec.ui.magazine.MagazineListPage;
import de.lorletec.ui.magazine.MagazineListPageInjector;
import de.lorletec.ui.messages.BaseMessagesFragment_MembersInjector;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatActivityInjector;
import de.lorletec.ui.messages.ChatFragment;
import de.lorletec.ui.messages.ChatFragment_MembersInjector;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.messages.ConversationsFragment;
import de.lorletec.ui.messages.MessagesView;
import de.lorletec.ui.messages.MessagesViewInjector;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.VideoChatInjector;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.ConversationAdapter_MembersInjector;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapterInjector;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter_MembersInjector;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.notifications.NotificationsFragment;
import de.lorletec.ui.notifications.NotificationsFragmentInjector;
import de.lorletec.ui.profile.BaseProfileActivityInjector;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.EditVacationActivityAccessors;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivityInjector;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivitiesAdapterInjector;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfileActivityInjector;
import de.lorletec.ui.profile.ProfileFeedInjector;
import de.lorletec.ui.profile.ProfileFeedView;
import de.lorletec.ui.profile.ProfileFieldSetters;
import de.lorletec.ui.profile.ProfileMediaAdapter;
import de.lorletec.ui.profile.ProfileMediaAdapter_MembersInjector;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.ProfilesActivityInjector;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.SelectPoiActivityAccessors;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherActivity_MembersInjector;
import de.lorletec.ui.profile.edit.AboutFragmentInjector;
import de.lorletec.ui.profile.edit.AccountBalanceFragment;
import de.lorletec.ui.profile.edit.AccountFragmentInjector;
import de.lorletec.ui.profile.edit.AccountSettingsFragment;
import de.lorletec.ui.profile.edit.AccountSettingsFragmentInjector;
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
import de.lorletec.ui.profile.edit.SettingsFragment;
import de.lorletec.ui.profile.edit.SettingsFragmentInjector;
import de.lorletec.ui.profile.edit.ShopSettingsFragment;
import de.lorletec.ui.profile.edit.main.ProfileEditFragmentInjector;
import de.lorletec.ui.profile.edit.main.ProfileMainEditList;
import de.lorletec.ui.profile.edit.training.NutritionStyleFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment;
import de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment;
import de.lorletec.ui.profile.edit.training.TrainingEssentialsFragment;
import de.lorletec.ui.profile.edit.training.TrainingFragment;
import de.lorletec.ui.profile.edit.training.TrainingFragment2;
import de.lorletec.ui.profile.edit.training.TrainingHistoricItemFragment;
import de.lorletec.ui.profile.edit.training.WeightHistoryFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.rate.RateDetailActivity_MembersInjector;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailFieldSetter;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.shop.ShopAddAddressDialog;
import de.lorletec.ui.shop.ShopView;
import de.lorletec.ui.shop.ShopViewInjector;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsActivityAccessor;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivityInjector;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.videos.VideoAdapterInjector;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewActivityInjector;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.webview.WebViewFragment2;
import de.lorletec.ui.webview.WebViewFragmentInjector;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.workout.AddManualExerciseDialog;
import de.lorletec.ui.workout.WPOIProductsAdapterView;
import de.lorletec.ui.workout.WorkoutAdapterInjector;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMActivityInjector;
import de.lorletec.ui.woym.WOYMDetailActivity;
import de.tornevia.CustomTabMainActivity;
import de.tornevia.CustomTabMainActivityAccess;

import detail.DetailActivityInjector;

import details.DetailsActivityInjector;

import di.InstanceFactory;

import events.AppEventBus;

import features.FeatureFlags_Factory;
import features.FeatureManager;
import features.FeatureManager_Factory;
import features.FeatureSync;
import features.FeatureSync_Factory;

import feed.FeedAdapter;
import feed.FeedAdapterInjector;

import feeds.FeedFragmentInjector;

import filter.SearchFilterView;

import formatting.TextFormatter;

import helpers.HomeHelper;
import helpers.ProfileUpdateHelper;

import images.ImageLoader;

import imaging.ImageDownloader;
import imaging.ImageDownloader_Factory;

import intro.IntroActivityInjector;

import items.ItemAdapter;
import items.ItemAdapterInjector;

import com.birbit.android.jobqueue.JobManager;
import jobqueue.JobQueue;

import location.LocationHelper;

import maps.MapsFragment;

import media.AvatarLoader;
import media.AvatarLoader_Factory;
import media.MediaView;

import messaging.MessageRepository;
import messaging.MessageRepository_Factory;

import modules.ApiModule_ProvideActivityApiFactory;
import modules.ApiModule_ProvideAdApiFactory;
import modules.ApiModule_ProvideAlbumApiFactory;
import modules.ApiModule_ProvideApiClientFactory;
import modules.ApiModule_ProvideAuthApiFactory;
import modules.ApiModule_ProvideCategoryApiFactory;
import modules.ApiModule_ProvideClubApiFactory;
import modules.ApiModule_ProvideContentApiFactory;
import modules.ApiModule_ProvideConversationApiFactory;
import modules.ApiModule_ProvideCouponApiFactory;
import modules.ApiModule_ProvideCourseApiFactory;
import modules.ApiModule_ProvideDeviceApiFactory;
import modules.ApiModule_ProvideDeviceManagerFactory;
import modules.ApiModule_ProvideHealthApiFactory;
import modules.ApiModule_ProvideInterceptorFactory;
import modules.ApiModule_ProvideMembershipApiFactory;
import modules.ApiModule_ProvideMenuApiFactory;
import modules.ApiModule_ProvideNewsApiFactory;
import modules.ApiModule_ProvideOkHttpClientFactory;
import modules.ApiModule_ProvidePhotomissionApiFactory;
import modules.ApiModule_ProvidePhotosApiFactory;
import modules.ApiModule_ProvidePoiApiFactory;
import modules.ApiModule_ProvideProfileApiFactory;
import modules.ApiModule_ProvideProjectApiFactory;
import modules.ApiModule_ProvideRefreshTokenApiFactory;
import modules.ApiModule_ProvideShopApiFactory;
import modules.ApiModule_ProvideSportrickApiFactory;
import modules.ApiModule_ProvideTrainingApiFactory;
import modules.ApiModule_ProvideUserApiFactory;
import modules.AppModule_ProvideEventBusFactory;
import modules.AppModule_ProvideGsonFactory;
import modules.AppModule_ProvideJobManagerFactory;
import modules.AppModule_ProvideLifecycleTrackerFactory;
import modules.AppModule_ProvideTextFormatterFactory;
import modules.AppModule_ProvideUserManagerFactory;

import navigation.BaseMainActivityInjector;

import network.RequestInterceptor;

import okhttp3.OkHttpClient;

import openevent.OpenEventAdapter;

import partners.PartnersMap;

import photos.PhotoAdapter;
import photos.PhotoAdapterInjector;

import photos2.PhotosInjector;
import photos2.UserActivityJob;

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

import app.prefs.PreferenceStore;
import prefs.UserPreferences;

import profile.overview.ProfileOverviewView;

import profiledata.MemberDataAdapter;

import profilefeed.FeedAdapterBinder;

import profilestream.ProfileHeaderFeedAdapterInjector;
import profilestream.ProfileStreamAdapter;
import profilestream.ProfileStreamAdapterInjector;

import qrcode.ui.QrCodeFragment;
import qrcode.ui.QrCodeFragmentInjector;

import rest.ClubApi;
import rest.ContentApi;
import rest.CouponApi;
import rest.DeviceManager;
import rest.MembershipApi;
import rest.TrainingApi;

import screens.ScreenBinding;

import search.SearchFragmentInjector;

import services.ContentManager;
import services.ContentManager_Factory;
import services.DeviceInfo;
import services.DeviceInfo_Factory;
import services.LocationHelper_Factory;
import services.LocationJobScheduler;
import services.LocationJobScheduler_Factory;
import services.TextFormattingService;
import services.TextFormattingService_Factory;

import session.MediaHelper;
import session.MediaHelper_Factory;
import session.SessionLocale;
import session.SessionManager;
import session.SessionStore;
import session.SessionStore_Factory;

import settings.AppSettings;
import settings.GymSettings;

import sharing.ShareDialog;
import sharing.ShareDialog_MembersInjector;

import storage.AppPreferences_Factory;
import storage.JsonCache;
import storage.JsonCache_Factory;
import storage.LifecycleTracker;

import stream.AdapterBinder;
import stream.LikeStreamAdapterInjector;
import stream.StreamControllerInjector;

import time.Clock_Factory;

import user.UserManager;
import user.UserRepository;

import widget.DataWidget;
import widget.DataWidgetInjector;

import widgetdata.WidgetDataSource;

import widgets.ContentWidget;

import woymdetail.WoymDetailActivityInjector;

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
        private Provider<ProjectHelper> projectHelperProvider;
        private Provider<CourseApi> courseApiProvider;
        private Provider<NewsApi> newsApiProvider;
        private Provider<LifecycleOwner> lifecycleOwnerProvider;
        private Provider<SessionStorage> sessionStorageProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ProfileService> profileServiceProvider;
        private Provider<ConfigRepository> configRepositoryProvider;
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<DeviceRepository> deviceRepositoryProvider;
        private Provider<DataSource> dataSourceProvider;
        private Provider<ContentRepository> contentRepositoryProvider;
        private Provider<CountryProvider> countryProvider;
        private Provider<StreamHelper> streamHelperProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<FeatureAccess> featureAccessProvider;
        private Provider<ActivityApi> activityApiProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<FeatureConfig> featureConfigProvider;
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
        private Provider<UserSession> userSessionProvider;
        private Provider<UserService> userServiceProvider;
        private Provider<LocalConfig> localConfigProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<StatsRepository> statsRepositoryProvider;
        private Provider<CategoryApi> categoryApiProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<CategoryService> categoryServiceProvider;
        private Provider<ProfileApi> profileApiProvider;
        private Provider<MenuApi> menuApiProvider;
        private Provider<RemoteConfig> remoteConfigProvider;
        private Provider<MenuService> menuServiceProvider;
        private Provider<AppPreferences> preferencesProvider;
        private Provider<MusicRepository> musicRepositoryProvider;
        private Provider<AuthServiceFitness> authServiceFitnessProvider;
        private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
        private Provider<ShopApi> shopApiProvider;
        private Provider<HealthService> healthServiceProvider;
        private Provider<AdApi> adApiProvider;
        private Provider<ProjectService> projectServiceProvider;
        private Provider<AdService> adServiceProvider;
        private Provider<CourseService> courseServiceProvider;
        private Provider<GymRepository> gymRepositoryProvider;
        private Provider<AlbumApi> albumApiProvider;
        private Provider<ProjectApi> projectApiProvider;
        private Provider<PhotosApi> photosApiProvider;
        private Provider<RefreshTokenApi> refreshTokenApiProvider;
        private Provider<PhotosService> photosServiceProvider;
        private Provider<DeviceApi> deviceApiProvider;
        private Provider<BeaconRepository> beaconRepositoryProvider;
        private Provider<JobManager> jobManagerProvider;
        private Provider<ImageLoader> imageLoaderProvider;
        private Provider<ProfileManager> profileManagerProvider;
        private Provider<ApiDateFormatter> dateFormatterProvider;
        private Provider<PoiApi> poiApiProvider;
        /**
         * Always refers to this same component instance.
         */
        private final AppComponentImpl component = this;
        private Provider<PreferenceStore> preferenceStoreProvider;
        private Provider<Language> languageProvider;
        private Provider<ThemeManager> themeManagerProvider;
        private Provider<AppConfig> appConfigProvider;
        private Provider<BeaconApi> beaconApiProvider;
        private Provider<JobQueue> jobQueueProvider;
        private Provider<PusherService> pusherServiceProvider;
        private Provider<AuthDataStore> authDataStoreProvider;
        private Provider<ServiceClient> serviceClientProvider;
        private Provider<BeaconRecord> beaconRecordProvider;
        private Provider<ApiDateFormatter> apiDateFormatterProvider;
        private Provider<ValueStore> valueStoreProvider;
        private Provider<JobsPresenter> jobsPresenterProvider;
        private Provider<PlatformConfig> platformConfigProvider;
        private Provider<WidgetDataSource> widgetDataSourceProvider;
        private Provider<ArticleHelper> articleHelperProvider;
        private Provider<PlatformSession> platformSessionProvider;
        private Provider<ContentStore> contentStoreProvider;
        private Provider<ContentCache> contentCacheProvider;
        private Provider<AppSettings> appSettingsProvider;
        private Provider<SessionLocale> sessionLocaleProvider;
        private Provider<SessionManager> sessionManagerProvider;
        private Provider<UserRepository> userRepositoryProvider;
        private Provider<LocationHelper> locationHelperProvider;
        private Provider<AnalyticsTracker> analyticsTrackerProvider;
        private Provider<CacheManager> cacheManagerProvider;
        private Provider<GymSettings> gymSettingsProvider;
        private Provider<PlatformAuth> platformAuthProvider;
        /**
         * Points at this same instance.
         */
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;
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
        /**
         * Named userRepository, but it supplies AppConfig, both lazily for activities and eagerly
         * for jobs.
         *
         * This provider supplies AppConfig. Trace uses by the declared type, not by the field name.
         */
        private Provider<AppConfig> userRepository;
        private Provider<ImageLoader> imageLoader;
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
        /**
         * None of the provider fields is final or has an initializer, so each starts as null. The
         * constructor hands every module and binding argument to initialize before it returns. Any
         * provider read before that setup runs would therefore be null.
         */
        private Provider<ProfileApi> profileApi;
        private Provider<ActivityActions> activityActions;
        private Provider<AppConfig> appConfig;
        private Provider<PopupManager> popupManager;
        private Provider<JobManager> jobManager;
        private Provider<PusherService> pusherService;
        private Provider<AuthDataStore> authDataStore;
        private Provider<ApiDateFormatter> apiDateFormatter;
        private Provider<AdsPresenter> adsPresenterProvider;
        private Provider<AuthInterceptor> authInterceptorProvider;
        private Provider<AuthSession> authSessionProvider;
        private Provider<PopupManager> popupManagerProvider;
        private Provider<ContextHelper> contextHelperProvider;
        private Provider<AppDataStore> appDataStoreProvider;
        private Provider<ContentManager> contentManagerProvider;
        private Provider<LifecycleOwner> lifecycleProvider;
        private Provider<LifecycleTracker> lifecycleTrackerProvider;
        private Provider<ContentApi> contentApiProvider;
        private Provider<ClubApi> clubApiProvider;
        private Provider<CouponApi> couponApiProvider;
        private Provider<ImageDownloader> imageDownloaderProvider;
        private Provider<AvatarLoader> avatarLoaderProvider;
        private Provider<TextFormatter> textFormatterProvider;
        private Provider<TextFormattingService> textFormattingServiceProvider;
        private Provider<FeatureSync> featureSyncProvider;
        private Provider<FeatureManager> featureManagerProvider;
        private Provider<LocationJobScheduler> locationJobSchedulerProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<SessionStore> sessionStoreProvider;
        private Provider<RequestInterceptor> requestInterceptorProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<MediaHelper> mediaHelperProvider;
        private Provider<UserManager> userManagerProvider;
        private Provider<MembershipApi> membershipApiProvider;
        private Provider<TrainingApi> trainingApiProvider;
        private Provider<UserCache> userCacheProvider;
        private Provider<DeviceManager> deviceManagerProvider;
        private Provider<MessageRepository> messageRepositoryProvider;
        private Provider<JsonCache> jsonCacheProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private di.InstanceProvider<HomeHelper> homeHelperProvider;
        private di.InstanceProvider<config.AppState> appStateProvider;
        private di.InstanceProvider<ProfileUpdateHelper> profileUpdateHelperProvider;
        private di.InstanceProvider<feed.FeedRepository> feedRepositoryProvider;
        private di.InstanceProvider<data.CacheStore> cacheStoreProvider;
        private di.InstanceProvider<startup.AppLifecycleHandler> lifecycleHandlerProvider;
        private di.InstanceProvider<data.OptionsRepository> optionsRepositoryProvider;
        private di.InstanceProvider<UserPreferences> userPreferencesProvider;
        private di.InstanceProvider<dashboard.HomeItemsSource> homeItemsSourceProvider;
        private di.InstanceProvider<push.PushTokenStore> pushTokenStoreProvider;
        private di.InstanceProvider<analytics.AnalyticsService> analyticsServiceProvider;
        private di.InstanceProvider<config.AuthSettings> authSettingsProvider;
        private di.InstanceProvider<helpers.DeviceHelper> deviceHelperProvider;
        /**
         * Each injection calls get() anew. Whether repeated calls yield one shared object depends on
         * how each provider is built; these methods cache nothing.
         *
         * None of these provider fields are final, so every one must be assigned before any inject
         * method runs. A provider that is still null makes the matching get() call throw
         * NullPointerException partway through an injection, leaving the target half-populated.
         */
        private Provider<PoiService> poiService;
        private Provider<ServiceClient> serviceClient;
        private Provider<AdapterHelper> adapterHelper;
        private Provider<ApiDateFormatter> dateFormatter;
        private Provider<FavoritesManager> favoritesManager;
        private Provider<ConversationService> conversationService;
        private Provider<PreferenceStore> preferences;
        private Provider<UserService> userService;
        private Provider<TokenStore> tokenStore;
        private Provider<CoreService> coreService;
        private Provider<OkHttpClient> okHttpClient;
        private Provider<PhotomissionService> photomissionService;
        private Provider<DataStore> dataStore;
        private Provider<AuthApi> authApi;
        private Provider<AppSettings> appSettings;
        private Provider<HealthService> healthService;
        private Provider<ProjectService> projectService;
        private Provider<AdService> adService;
        private Provider<AdUtils> adUtils;
        private Provider<ProjectApi> projectApi;
        /**
         * This provider supplies PusherService. Trace uses by the declared type, not by the field
         * name.
         */
        private Provider<PusherService> locationProvider;
        private Provider<CacheManager> cacheManager;
        private Provider<HealthApi> healthApi;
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
        private Provider<DataSource> bitmapLoader;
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
        private Provider<ShopApi> shopApi;
        /**
         * Despite its name, this provider feeds every injectJobManager call, both the Lazy and the
         * direct form.
         *
         * This provider supplies JobManager. Trace uses by the declared type, not by the field name.
         */
        private Provider<JobManager> httpClient;
        private Provider<MenuApi> menuApi;
        private Provider<MenuService> menuService;
        /**
         * This provider supplies StatsRepository. Trace uses by the declared type, not by the field
         * name.
         */
        private Provider<StatsRepository> cacheHelper;
        private Provider<AuthServiceFitness> authServiceFitness;
        private Provider<JobStarter> jobStarter;
        private Provider<AdApi> adApi;
        private Provider<CourseService> courseService;
        /**
         * This provider supplies PopupManager. Trace uses by the declared type, not by the field name.
         */
        private Provider<PopupManager> analyticsTracker;
        private Provider<AlbumApi> albumApi;
        private Provider<PhotosApi> photosApi;
        private Provider<RefreshTokenApi> refreshTokenApi;
        private Provider<PhotosService> photosService;
        private Provider<DeviceApi> deviceApi;
        /**
         * This provider supplies DeviceApi2, which is distinct from the DeviceApi provider just above.
         * Keep the two apart when rewiring.
         */
        private Provider<DeviceApi2> analytics3;
        private Provider<SessionStore> sessionStore;
        private Provider<PoiApi> poiApi;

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
         * example, apiClientProvider must be assigned before any ApiModule_Provide*ApiFactory
         * call, and authServiceProvider before profileServiceProvider. Nothing is instantiated
         * here. Objects are built on the first get() of each provider.
         */
        private void initialize(AppModule appModule, ApiModule apiModule, Context context, LifecycleOwner lifecycle, Resources resources) {
            // Wraps the supplied Context as-is. Every get() returns this exact object, so it
            // should be an application-scoped context that outlives any single screen.
            contextProvider = InstanceFactory.create(context);
            // Gson is shared by preferences, the API client, caches and jobs, so all of them
            // serialize with the same configuration.
            gsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
            // Preferences sit near the root of the graph. Session store, interceptor, user
            // manager, caches, device manager and most jobs depend on them, so they are assigned
            // before all of those.
            appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(contextProvider, gsonProvider));
            sessionStoreProvider = DoubleCheck.provider(SessionStore_Factory.create(appPreferencesProvider));
            // The interceptor reads both preferences and the session store, so both fields are
            // assigned above it.
            requestInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideInterceptorFactory.create(apiModule, appPreferencesProvider, sessionStoreProvider));
            // A single memoized OkHttpClient. The image downloader below receives the same
            // provider, so it shares this client.
            okHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModule));
            // Every *Api provider below is created from apiClientProvider and therefore shares one
            // client, interceptor and Gson. This line must stay above all of them.
            apiClientProvider = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(apiModule, contextProvider, requestInterceptorProvider, okHttpClientProvider, gsonProvider));
            authApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModule, apiClientProvider));
            profileApiProvider = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(apiModule, apiClientProvider));
            mediaHelperProvider = DoubleCheck.provider(MediaHelper_Factory.create(contextProvider, appPreferencesProvider));
            // The user manager depends on the media helper, which is why mediaHelperProvider is
            // assigned just before it.
            userManagerProvider = DoubleCheck.provider(AppModule_ProvideUserManagerFactory.create(appModule, contextProvider, appPreferencesProvider, mediaHelperProvider));
            authServiceFitnessProvider = DoubleCheck.provider(AuthServiceFitness_Factory.create(authApiProvider, profileApiProvider, userManagerProvider, gsonProvider));
            shopApiProvider = DoubleCheck.provider(ApiModule_ProvideShopApiFactory.create(apiModule, apiClientProvider));
            adApiProvider = DoubleCheck.provider(ApiModule_ProvideAdApiFactory.create(apiModule, apiClientProvider));
            adServiceProvider = DoubleCheck.provider(AdService_Factory.create(adApiProvider, userManagerProvider));
            userCacheProvider = DoubleCheck.provider(UserCache_Factory.create(appPreferencesProvider));
            projectApiProvider = DoubleCheck.provider(ApiModule_ProvideProjectApiFactory.create(apiModule, apiClientProvider));
            refreshTokenApiProvider = DoubleCheck.provider(ApiModule_ProvideRefreshTokenApiFactory.create(apiModule, apiClientProvider));
            deviceApiProvider = DoubleCheck.provider(ApiModule_ProvideDeviceApiFactory.create(apiModule, apiClientProvider));
            deviceManagerProvider = DoubleCheck.provider(ApiModule_ProvideDeviceManagerFactory.create(apiModule, deviceApiProvider, appPreferencesProvider));
            jobManagerProvider = DoubleCheck.provider(AppModule_ProvideJobManagerFactory.create(appModule, contextProvider));
            messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(appPreferencesProvider, jobManagerProvider, gsonProvider));
            jsonCacheProvider = DoubleCheck.provider(JsonCache_Factory.create(contextProvider, gsonProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceInfo_Factory.create(contextProvider));
            poiApiProvider = DoubleCheck.provider(ApiModule_ProvidePoiApiFactory.create(apiModule, apiClientProvider));
            poiServiceProvider = DoubleCheck.provider(PoiService_Factory.create(poiApiProvider));
            sportrickApiProvider = DoubleCheck.provider(ApiModule_ProvideSportrickApiFactory.create(apiModule, apiClientProvider));
            healthApiProvider = DoubleCheck.provider(ApiModule_ProvideHealthApiFactory.create(apiModule, apiClientProvider));
            // AuthService takes twenty providers. Every one of them must already be assigned at
            // this point, including poiServiceProvider, sportrickApiProvider and
            // healthApiProvider, which are set immediately above for that reason. Moving any of
            // those assignments below this line would hand a null provider to the factory.
            authServiceProvider = DoubleCheck.provider(AuthService_Factory.create(contextProvider, authApiProvider, authServiceFitnessProvider, shopApiProvider, adServiceProvider, userCacheProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceManagerProvider, messageRepositoryProvider, jsonCacheProvider, requestInterceptorProvider, appPreferencesProvider, sessionStoreProvider, deviceInfoProvider, userManagerProvider, poiServiceProvider, sportrickApiProvider, healthApiProvider));
            // Clock_Factory.create() is not wrapped in DoubleCheck. ContentManager is memoized, so
            // it asks for its clock only once, when it is first built.
            contentManagerProvider = DoubleCheck.provider(ContentManager_Factory.create(Clock_Factory.create(), jsonCacheProvider, appPreferencesProvider, userManagerProvider));
            courseApiProvider = DoubleCheck.provider(ApiModule_ProvideCourseApiFactory.create(apiModule, apiClientProvider));
            newsApiProvider = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModule, apiClientProvider));
            // The lifecycle instance is wrapped unchanged, like context and resources. It must be
            // assigned before lifecycleTrackerProvider, which captures it on the next line.
            lifecycleProvider = InstanceFactory.create(lifecycle);
            // Takes the lifecycle, user manager and preferences providers, all of which are
            // assigned above.
            lifecycleTrackerProvider = DoubleCheck.provider(AppModule_ProvideLifecycleTrackerFactory.create(appModule, lifecycleProvider, userManagerProvider, (javax.inject.Provider) appPreferencesProvider));
            // The event bus has no graph dependencies. It must still be assigned before
            // featureSyncProvider and featureManagerProvider, which capture it.
            eventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(appModule));
            // ProfileService needs authServiceProvider, so this line must stay below the
            // AuthService assignment.
            profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(profileApiProvider, gsonProvider, sportrickApiProvider, poiServiceProvider, projectApiProvider, jsonCacheProvider, appPreferencesProvider, sessionStoreProvider, authServiceProvider));
            contentApiProvider = DoubleCheck.provider(ApiModule_ProvideContentApiFactory.create(apiModule, apiClientProvider));
            clubApiProvider = DoubleCheck.provider(ApiModule_ProvideClubApiFactory.create(apiModule, apiClientProvider));
            couponApiProvider = DoubleCheck.provider(ApiModule_ProvideCouponApiFactory.create(apiModule, apiClientProvider));
            // Reuses okHttpClientProvider rather than building a second client.
            imageDownloaderProvider = DoubleCheck.provider(ImageDownloader_Factory.create(contextProvider, okHttpClientProvider));
            avatarLoaderProvider = DoubleCheck.provider(AvatarLoader_Factory.create(contextProvider));
            textFormatterProvider = DoubleCheck.provider(AppModule_ProvideTextFormatterFactory.create(appModule));
            textFormattingServiceProvider = DoubleCheck.provider(TextFormattingService_Factory.create(textFormatterProvider));
            // Feature flags take no dependencies. One instance is shared by every injected
            // activity.
            featureFlagsProvider = DoubleCheck.provider(FeatureFlags_Factory.create());
            featureSyncProvider = DoubleCheck.provider(FeatureSync_Factory.create(jobManagerProvider, appPreferencesProvider, eventBusProvider));
            activityApiProvider = DoubleCheck.provider(ApiModule_ProvideActivityApiFactory.create(apiModule, apiClientProvider));
            // Resources are wrapped as given and must be assigned before featureManagerProvider,
            // the only provider here that captures them.
            resourcesProvider = InstanceFactory.create(resources);
            featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(jobManagerProvider, appPreferencesProvider, eventBusProvider, resourcesProvider, userCacheProvider, userManagerProvider));
            conversationApiProvider = DoubleCheck.provider(ApiModule_ProvideConversationApiFactory.create(apiModule, apiClientProvider));
            // Not wrapped in DoubleCheck: each get() on this provider creates a new
            // LocationHelper. LocationJobScheduler is memoized, so it requests a helper only once,
            // the first time it is built.
            locationHelperProvider = LocationHelper_Factory.create(contextProvider, appPreferencesProvider);
            locationJobSchedulerProvider = DoubleCheck.provider(LocationJobScheduler_Factory.create(jobManagerProvider, locationHelperProvider));
            activityServiceProvider = DoubleCheck.provider(ActivityService_Factory.create(activityApiProvider));
            conversationServiceProvider = DoubleCheck.provider(ConversationService_Factory.create(conversationApiProvider));
            userApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModule, apiClientProvider));
            userServiceProvider = DoubleCheck.provider(UserService_Factory.create(userApiProvider, appPreferencesProvider, jsonCacheProvider));
            newsServiceProvider = DoubleCheck.provider(NewsService_Factory.create(newsApiProvider));
            photomissionApiProvider = DoubleCheck.provider(ApiModule_ProvidePhotomissionApiFactory.create(apiModule, apiClientProvider));
            photomissionServiceProvider = DoubleCheck.provider(PhotomissionService_Factory.create(photomissionApiProvider));
            categoryApiProvider = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(apiModule, apiClientProvider));
            categoryServiceProvider = DoubleCheck.provider(CategoryService_Factory.create(categoryApiProvider));
            menuApiProvider = DoubleCheck.provider(ApiModule_ProvideMenuApiFactory.create(apiModule, apiClientProvider));
            menuServiceProvider = DoubleCheck.provider(MenuService_Factory.create(menuApiProvider));
            membershipApiProvider = DoubleCheck.provider(ApiModule_ProvideMembershipApiFactory.create(apiModule, apiClientProvider));
            trainingApiProvider = DoubleCheck.provider(ApiModule_ProvideTrainingApiFactory.create(apiModule, apiClientProvider));
            healthServiceProvider = DoubleCheck.provider(HealthService_Factory.create(healthApiProvider));
            projectServiceProvider = DoubleCheck.provider(ProjectService_Factory.create(projectApiProvider));
            courseServiceProvider = DoubleCheck.provider(CourseService_Factory.create(courseApiProvider));
            albumApiProvider = DoubleCheck.provider(ApiModule_ProvideAlbumApiFactory.create(apiModule, apiClientProvider));
            photosApiProvider = DoubleCheck.provider(ApiModule_ProvidePhotosApiFactory.create(apiModule, apiClientProvider));
            photosServiceProvider = DoubleCheck.provider(PhotosService_Factory.create(photosApiProvider));
        }

        @Override
        public void injectBodycheckDetailActivity(BodycheckDetailActivity bodycheckDetailActivity) {
            injectBodycheckDetailActivity2(bodycheckDetailActivity);
        }

        /**
         * Job injection order is BaseJob, then CoreJob, then the job's own fields. Every
         * CoreJob-based job here receives the event bus, the user session and the auth service
         * before its own dependencies.
         */
        private ExportUserDataJob injectExportUserDataJob(ExportUserDataJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ExportUserDataJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        private FutureVacationsJob injectFutureVacationsJob(FutureVacationsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            FutureVacationsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        private GetSongsJob injectGetSongsJob(GetSongsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GetSongsJob_MembersInjector.injectMusicRepository(job, musicRepositoryProvider.get());
            return job;
        }

        /**
         * Gets only the base job dependencies, with no fields of its own. This is the smallest set
         * a CoreJob-based job receives here.
         */
        private SimpleJob injectSimpleJob(SimpleJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

        @Override
        public void injectPostMediaMessageJob(PostMediaMessageJob postMediaMessageJob) {
            injectPostMediaMessageJob2(postMediaMessageJob);
        }

        /**
         * The fragment bases are filled first: the event bus from BaseFragment, then the job
         * manager from JobFragment. After that come the fields DashboardFragment declares itself.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            DashboardFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            DashboardFragment_MembersInjector.injectCountryProvider(fragment, countryProvider.get());
            DashboardFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            DashboardFragment_MembersInjector.injectLocalConfig(fragment, localConfigProvider.get());
            DashboardFragment_MembersInjector.injectRemoteConfig(fragment, remoteConfigProvider.get());
            DashboardFragment_MembersInjector.injectFeatureFlags(fragment, featureFlagsProvider.get());
            return fragment;
        }

        @Override
        public void injectVacationInvitationJob(VacationInvitationJob job) {
            injectVacationInvitationJobMembers(job);
        }

        /**
         * Receives the health API and preferences besides the CoreJob base values.
         */
        private BodycheckJob injectBodycheckJob(BodycheckJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            BodycheckJob_MembersInjector.injectHealthApi(job, healthApiProvider.get());
            // BodycheckJob has its own auth service field next to the one CoreJob sets above. Both
            // are filled from the same provider, so removing either call leaves that field unset.
            BodycheckJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            BodycheckJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private PlaylistStationsLoadJob injectPlaylistStationsLoadJob(PlaylistStationsLoadJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PlaylistStationsLoadJob_MembersInjector.injectDeviceApi(job, deviceApiProvider.get());
            return job;
        }

        private GetHomepageGalleriesJob injectGetHomepageGalleriesJob(GetHomepageGalleriesJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GetHomepageGalleriesJob_MembersInjector.injectNewsService(job, newsServiceProvider.get());
            return job;
        }

        /**
         * The comment loading job shares the profile service and stream helper with StreamJob. It
         * has no job manager.
         */
        private LoadCommentsJob injectLoadCommentsJob(LoadCommentsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadCommentsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            LoadCommentsJob_MembersInjector.injectStreamHelper(job, streamHelperProvider.get());
            return job;
        }

        @Override
        public void injectProfileScoresJob(ProfileScoresJob profileScoresJob) {
            injectProfileScoresJob2(profileScoresJob);
        }

        @Override
        public void injectMergedPoisJob(MergedPoisJob mergedPoisJob) {
            injectMergedPoisJob2(mergedPoisJob);
        }

        @Override
        public void injectSearchHrActivity(SearchHrActivity activity) {
            injectSearchHrActivityMembers(activity);
        }

        @Override
        public void injectVacationMemberActionJob(VacationMemberActionJob job) {
            injectVacationMemberActionJobMembers(job);
        }

        /**
         * The widget gets one dependency and no base class injection.
         */
        private PreferencesWidget injectPreferencesWidget(PreferencesWidget widget) {
            PreferencesWidget_MembersInjector.injectPreferences(widget, preferencesProvider.get());
            return widget;
        }

        private GroupPlaylistJoinJob injectGroupPlaylistJoinJob(GroupPlaylistJoinJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GroupPlaylistJoinJob_MembersInjector.injectDeviceApi(job, deviceApiProvider.get());
            return job;
        }

        private GoogleFitImportedIdsJob injectGoogleFitImportedIdsJob(GoogleFitImportedIdsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            GoogleFitImportedIdsJob_MembersInjector.injectActivityService(job, activityServiceProvider.get());
            return job;
        }

        @Override
        public void injectStreamJob(StreamJob job) {
            injectStreamJobMembers(job);
        }

        /**
         * This job is built on the AuthenticatedJob chain, not BaseJob and CoreJob, so no event
         * bus is injected here. Only the session and auth service come from the base.
         */
        private LoadShopSettingsJob injectLoadShopSettingsJob(LoadShopSettingsJob job) {
            AuthenticatedJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            AuthenticatedJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            // LoadShopSettingsJob has an auth service field of its own, separate from the
            // AuthenticatedJob one set just above. Both are filled from the same provider.
            LoadShopSettingsJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadShopSettingsJob_MembersInjector.injectShopApi(job, shopApiProvider.get());
            LoadShopSettingsJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            LoadShopSettingsJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        /**
         * Also built on AuthenticatedJob with no event bus. Of its nine injected values, only
         * local config is deferred.
         */
        private LoadProjectJob injectLoadProjectJob(LoadProjectJob job) {
            AuthenticatedJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            AuthenticatedJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadProjectJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            LoadProjectJob_MembersInjector.injectProfileManager(job, profileManagerProvider.get());
            LoadProjectJob_MembersInjector.injectProjectHelper(job, projectHelperProvider.get());
            LoadProjectJob_MembersInjector.injectCourseApi(job, courseApiProvider.get());
            LoadProjectJob_MembersInjector.injectShopApi(job, shopApiProvider.get());
            LoadProjectJob_MembersInjector.injectNewsApi(job, newsApiProvider.get());
            LoadProjectJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            // Local config is injected lazily, so it is created only if the job calls get() on it.
            // After that first call the wrapper returns the same instance.
            LoadProjectJob_MembersInjector.injectLocalConfig(job, DoubleCheck.lazy(localConfigProvider));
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
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiSearchJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            PoiSearchJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            PoiSearchJob_MembersInjector.injectRemoteConfig(job, remoteConfigProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiSearchJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            return job;
        }

        /**
         * The view receives only its content repository, resolved at injection time.
         *
         * The view's content manager is the same instance ShareDialog receives.
         */
        private ContentView injectContentView(ContentView view) {
            ContentView_MembersInjector.injectUserManager(view, userManagerProvider.get());
            ContentView_MembersInjector.injectContentManager(view, contentManagerProvider.get());
            ContentView_MembersInjector.injectContentRepository(view, contentRepositoryProvider.get());
            return view;
        }

        @Override
        public void injectCalculateActivity(CalculateActivity activity) {
            injectCalculateActivityMembers(activity);
        }

        /**
         * After the shared activity base, the project helper and profile manager are resolved
         * eagerly. They are created during injection, not on first use.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            EditProfileActivity_MembersInjector.injectProjectHelper(activity, projectHelperProvider.get());
            EditProfileActivity_MembersInjector.injectProfileManager(activity, profileManagerProvider.get());
            return activity;
        }

        private FavoritePoiJob injectFavoritePoiJob(FavoritePoiJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            FavoritePoiJob_MembersInjector.injectPoiApi(job, poiApiProvider.get());
            FavoritePoiJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private UserMediasJob injectUserMediasJob(UserMediasJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            UserMediasJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        @Override
        public void injectGymLocationsFragment(GymLocationsFragment gymLocationsFragment) {
            injectGymLocationsFragment2(gymLocationsFragment);
        }

        @Override
        public void injectPrivacySettingsFragment(PrivacySettingsFragment fragment) {
        }

        /**
         * Authenticated-job base steps, then the profile API.
         */
        private PoiTitleSearchJob injectPoiTitleSearchJob(PoiTitleSearchJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PoiTitleSearchJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            PoiTitleSearchJob_MembersInjector.injectRemoteConfig(job, remoteConfigProvider.get());
            ApiJobInjector.injectEventBus(job, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(job, appSettingsProvider.get());
            AuthenticatedJobInjector.injectAuthService(job, authServiceProvider.get());
            PoiTitleSearchJobInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        @Override
        public void injectVideoActivity(VideoActivity videoActivity) {
            injectVideoActivity2(videoActivity);
        }

        /**
         * This job receives only the BaseJob event bus and its own repository. It gets no user
         * session or auth service, unlike the CoreJob-based jobs above.
         */
        private CalculateVerifyJob injectCalculateVerifyJob(CalculateVerifyJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CalculateVerifyJob_MembersInjector.injectSubscriptionRepository(job, subscriptionRepositoryProvider.get());
            return job;
        }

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

        @Override
        public void injectProfileActivitiesAdapter(ProfileActivitiesAdapter profileActivitiesAdapter) {
            injectProfileActivitiesAdapter2(profileActivitiesAdapter);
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

        @Override
        public void injectVideoChat(VideoChat videoChat) {
            injectVideoChat2(videoChat);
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

        @Override
        public void injectVideoPageFragment(VideoPageFragment fragment) {
            injectVideoPageFragmentMembers(fragment);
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

        @Override
        public void injectVisionResultDialogFragment(VisionResultDialogFragment visionResultDialogFragment) {
            injectVisionResultDialogFragment2(visionResultDialogFragment);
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

        @Override
        public void injectFacebookLoginJob(FacebookLoginJob job) {
            injectFacebookLoginJobMembers(job);
        }

        @Override
        public void injectListingHolderConverter(ListingHolderConverter listingHolderConverter) {
            injectListingHolderConverter2(listingHolderConverter);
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

        @Override
        public void injectWOActivity(WOActivity activity) {
            injectWOActivityMembers(activity);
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

        @Override
        public void injectGetMenusJob(GetMenusJob job) {
            injectGetMenusJobMembers(job);
        }

        @Override
        public void injectGroupCreateAdapter(GroupCreateAdapter adapter) {
            injectGroupCreateAdapterMembers(adapter);
        }

        @Override
        public void injectLoginJob(LoginJob job) {
            injectLoginJobMembers(job);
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

        @Override
        public void injectGetMemberGroupsJob(GetMemberGroupsJob job) {
            injectGetMemberGroupsJobMembers(job);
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

        @Override
        public void injectExportPersonalDataActivity(ExportPersonalDataActivity activity) {
            injectExportPersonalDataActivityMembers(activity);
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

        @Override
        public void injectShareActivity(ShareActivity activity) {
            injectShareActivityMembers(activity);
        }

        /**
         * The image loader is the only dependency.
         */
        private ItemAdapter injectItemAdapter(ItemAdapter instance) {
            ItemAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        @Override
        public void injectConversationJob(ConversationJob conversationJob) {
            injectConversationJob2(conversationJob);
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

        @Override
        public void injectNewsCategoriesJob(NewsCategoriesJob job) {
            injectNewsCategoriesJobMembers(job);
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

        @Override
        public void injectFavoriteCategoryJob(FavoriteCategoryJob job) {
            injectFavoriteCategoryJobMembers(job);
        }

        @Override
        public void injectNewsListJob(NewsListJob newsListJob) {
            injectNewsListJob2(newsListJob);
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

        @Override
        public void injectShopSettingsFragment(ShopSettingsFragment fragment) {
            injectShopSettingsFragmentMembers(fragment);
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

        @Override
        public void injectFnSubActivity(FnSubActivity fnSubActivity) {
            injectFnSubActivity2(fnSubActivity);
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

        @Override
        public void injectMagazineFragment(MagazineFragment fragment) {
            injectMagazineFragmentMembers(fragment);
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

        @Override
        public void injectCommentsActivity(CommentsActivity activity) {
            injectCommentsActivityMembers(activity);
        }

        @Override
        public void injectHomeCommunityFragment(HomeCommunityFragment fragment) {
            injectHomeCommunityFragmentMembers(fragment);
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

        @Override
        public void injectMagazineListActivity(MagazineListActivity activity) {
            injectMagazineListActivityMembers(activity);
        }

        @Override
        public void injectNewsFeedFragment(NewsFeedFragment newsFeedFragment) {
            injectNewsFeedFragment2(newsFeedFragment);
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

        @Override
        public void injectCommentsAdapter(CommentsAdapter adapter) {
            injectCommentsAdapterMembers(adapter);
        }

        @Override
        public void injectFullScreenPlayerActivity(FullScreenPlayerActivity fullScreenPlayerActivity) {
            injectFullScreenPlayerActivity2(fullScreenPlayerActivity);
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

        @Override
        public void injectMagazineListPage(MagazineListPage page) {
            injectMagazineListPageMembers(page);
        }

        private ProfileActivityFragment injectProfileActivityFragment(ProfileActivityFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        @Override
        public void injectSolariumQrWorkerJob(SolariumQrWorkerJob solariumQrWorkerJob) {
            injectSolariumQrWorkerJob2(solariumQrWorkerJob);
        }

        @Override
        public void injectWhatsOnYourMindFragment(WhatsOnYourMindFragment whatsOnYourMindFragment) {
            injectWhatsOnYourMindFragment2(whatsOnYourMindFragment);
        }

        @Override
        public void injectUserActivityAdapter(UserActivityAdapter userActivityAdapter) {
            injectUserActivityAdapter2(userActivityAdapter);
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

        @Override
        public void injectNotificationsCountJob(NotificationsCountJob job) {
            injectNotificationsCountJobMembers(job);
        }

        @Override
        public void injectExercisesHistoryBlock(ExercisesHistoryBlock block) {
            injectExercisesHistoryBlockMembers(block);
        }

        private AccountBalanceFragment injectAccountBalanceFragment(AccountBalanceFragment fragment) {
            EventBusFragmentInjector.injectEventBus(fragment, eventBus.get());
            JobManagerFragmentInjector.injectJobManager(fragment, jobManager.get());
            BaseProfileEditFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            BaseProfileEditFragmentInjector.injectAppConfig(fragment, appConfig.get());
            return fragment;
        }

        @Override
        public void injectProfileRatingsFragment(ProfileRatingsFragment profileRatingsFragment) {
            injectProfileRatingsFragment2(profileRatingsFragment);
        }

        @Override
        public void injectProfileSyncJob(ProfileSyncJob job) {
            injectProfileSyncJobMembers(job);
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

        @Override
        public void injectStreamController(StreamController controller) {
            injectStreamControllerMembers(controller);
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

        @Override
        public void injectStepsProgressBlock(StepsProgressBlock stepsProgressBlock) {
            injectStepsProgressBlock2(stepsProgressBlock);
        }

        private BalanceJob injectBalanceJob(BalanceJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            BalanceJobInjector.injectProfileApi(job, profileApi.get());
            BalanceJobInjector.injectAppConfig(job, appConfig.get());
            return job;
        }

        @Override
        public void injectProfileServicesFragment(ProfileServicesFragment fragment) {
            injectProfileServicesFragmentMembers(fragment);
        }

        @Override
        public void injectSportrickAuthJob(SportrickAuthJob job) {
            injectSportrickAuthJobMembers(job);
        }

        @Override
        public void injectYouTubeActivity(YouTubeActivity activity) {
            injectYouTubeActivityMembers(activity);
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

        @Override
        public void injectNotificationsJob(NotificationsJob job) {
            injectNotificationsJobMembers(job);
        }

        @Override
        public void injectOffersJob(OffersJob offersJob) {
            injectOffersJob2(offersJob);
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

        @Override
        public void injectSportrickSettingsDialog(SportrickSettingsDialog dialog) {
            injectSportrickSettingsDialogMembers(dialog);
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

        @Override
        public void injectGetActivityByIdJob(GetActivityByIdJob getActivityByIdJob) {
            injectGetActivityByIdJob2(getActivityByIdJob);
        }

        @Override
        public void injectPhotomissionAndWodJob(PhotomissionAndWodJob job) {
            injectPhotomissionAndWodJobMembers(job);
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

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            injectHomeFragmentMembers(fragment);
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

        @Override
        public void injectCompanyFitnessFragment(CompanyFitnessFragment fragment) {
            injectCompanyFitnessFragmentMembers(fragment);
        }

        @Override
        public void injectAdvertJob(AdvertJob job) {
            injectAdvertJobMembers(job);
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

        @Override
        public void injectProfileFeedAdapter(ProfileFeedAdapter profileFeedAdapter) {
            injectProfileFeedAdapter2(profileFeedAdapter);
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

        @Override
        public void injectMagiclineSyncFragment(MagiclineSyncFragment fragment) {
            injectMagiclineSyncFragmentMembers(fragment);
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

        @Override
        public void injectGalleryImageFragment(GalleryImageFragment fragment) {
            injectGalleryImageFragmentMembers(fragment);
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

        @Override
        public void injectGetAlbumPhotosVideosJob(GetAlbumPhotosVideosJob getAlbumPhotosVideosJob) {
            injectGetAlbumPhotosVideosJob2(getAlbumPhotosVideosJob);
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

        @Override
        public void injectMapActivity(MapActivity activity) {
            injectMapActivityMembers(activity);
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

        @Override
        public void injectLockKeyJob(LockKeyJob lockKeyJob) {
            injectLockKeyJob2(lockKeyJob);
        }

        @Override
        public void injectBankAccountSyncJob(BankAccountSyncJob job) {
            injectBankAccountSyncJobMembers(job);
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

        @Override
        public void injectAutoSuggestJob(AutoSuggestJob job) {
            injectAutoSuggestJobMembers(job);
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

        @Override
        public void injectAttendedMediaJob(AttendedMediaJob attendedMediaJob) {
            injectAttendedMediaJob2(attendedMediaJob);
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

        @Override
        public void injectMediasActivity(MediasActivity activity) {
            injectMediasActivityMembers(activity);
        }

        /**
         * Sets base-class members first (BaseJob, then ApiJob), then the LoadProfileJob member.
         * Each get() here returns the component-wide singleton, so the job shares its event bus,
         * preferences and auth service with every other injected object.
         */
        private LoadProfileJob injectLoadProfileJob(LoadProfileJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            // The first get() on authServiceProvider builds AuthService and its twenty
            // dependencies, each memoized. Any ApiJob injected early in the process pays that
            // cost.
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            LoadProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        @Override
        public void injectTrainTogetherActivity(TrainTogetherActivity activity) {
            injectTrainTogetherActivityMembers(activity);
        }

        @Override
        public void injectConversationAdapter(ConversationAdapter adapter) {
            injectConversationAdapterMembers(adapter);
        }

        @Override
        public void injectUpdateProfileJob(UpdateProfileJob updateProfileJob) {
            injectUpdateProfileJob2(updateProfileJob);
        }

        /**
         * The dialog receives its members directly, without a base-class injector. All five are
         * shared singletons.
         */
        private ShareDialog injectShareDialog(ShareDialog dialog) {
            ShareDialog_MembersInjector.injectUserManager(dialog, userManagerProvider.get());
            ShareDialog_MembersInjector.injectContentManager(dialog, contentManagerProvider.get());
            ShareDialog_MembersInjector.injectJobManager(dialog, jobManagerProvider.get());
            ShareDialog_MembersInjector.injectEventBus(dialog, eventBusProvider.get());
            ShareDialog_MembersInjector.injectPreferences(dialog, appPreferencesProvider.get());
            return dialog;
        }

        /**
         * Receives only the avatar loader and media helper. Unlike ConversationAdapter, no text
         * formatter is set here.
         */
        private MemberSelectionAdapter injectMemberSelectionAdapter(MemberSelectionAdapter adapter) {
            MemberSelectionAdapter_MembersInjector.injectAvatarLoader(adapter, avatarLoaderProvider.get());
            MemberSelectionAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Receives ActivityApi directly. ActivityService is not injected into this job.
         */
        private ActivityJob injectActivityJob(ActivityJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ActivityJob_MembersInjector.injectActivityApi(job, activityApiProvider.get());
            return job;
        }

        /**
         * Only the media helper is set on this adapter.
         */
        private ProfileMediaAdapter injectProfileMediaAdapter(ProfileMediaAdapter adapter) {
            ProfileMediaAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Gson here is the shared instance, so anything the job serializes matches the format used
         * by preferences and the API client.
         */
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
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            SaveProfileJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            SaveProfileJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            // Uses the same Gson that AppPreferences and JsonCache were built with.
            SaveProfileJob_MembersInjector.injectGson(job, gsonProvider.get());
            return job;
        }

        /**
         * Injection runs in hierarchy order: BaseFragment, BaseJobFragment, BaseMessagesFragment.
         * The message repository is the same instance ChatFragment receives, so both fragments
         * read and write one store.
         */
        private ConversationsFragment injectConversationsFragment(ConversationsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectPreferences(fragment, appPreferencesProvider.get());
            BaseMessagesFragment_MembersInjector.injectMessageRepository(fragment, messageRepositoryProvider.get());
            return fragment;
        }

        @Override
        public void injectProfileDetailsJob(ProfileDetailsJob profileDetailsJob) {
            injectProfileDetailsJob2(profileDetailsJob);
        }

        /**
         * Receives both the category service and the profile service, so injecting this job builds
         * both graphs if they have not been built yet.
         */
        private CategoryJob injectCategoryJob(CategoryJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            CategoryJob_MembersInjector.injectCategoryService(job, categoryServiceProvider.get());
            CategoryJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Only the activity API, user manager and preferences are set on the worker. No base-class
         * injector runs for it.
         */
        private ImportDataWorker injectImportDataWorker(ImportDataWorker worker) {
            ImportDataWorker_MembersInjector.injectActivityApi(worker, activityApiProvider.get());
            ImportDataWorker_MembersInjector.injectUserManager(worker, userManagerProvider.get());
            ImportDataWorker_MembersInjector.injectPreferences(worker, appPreferencesProvider.get());
            return worker;
        }

        /**
         * The job manager reaches this activity twice: as a Lazy through BaseActivity and directly
         * through JobActivity. Both resolve to the one memoized JobManager, so the eager line
         * effectively triggers its creation now.
         */
        private RateDetailActivity injectRateDetailActivity(RateDetailActivity activity) {
            BaseActivity_MembersInjector.injectPreferences(activity, appPreferencesProvider.get());
            BaseActivity_MembersInjector.injectUserManager(activity, DoubleCheck.lazy(userManagerProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseDetailActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            // Resolved eagerly, so creating this activity builds the JobManager even if the Lazy
            // is never touched.
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            RateDetailActivity_MembersInjector.injectMediaHelper(activity, mediaHelperProvider.get());
            return activity;
        }

        @Override
        public void injectProfileSettingsJob(ProfileSettingsJob profileSettingsJob) {
            injectProfileSettingsJob2(profileSettingsJob);
        }

        @Override
        public void injectActivateCouponQrWorkerJob(ActivateCouponQrWorkerJob job) {
            injectActivateCouponQrWorkerJobMembers(job);
        }

        @Override
        public void injectChatFragment(ChatFragment chatFragment) {
            injectChatFragment2(chatFragment);
        }

        /**
         * HealthService is built from healthApiProvider, the same HealthApi instance AuthService
         * receives.
         */
        private HealthDataJob injectHealthDataJob(HealthDataJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            HealthDataJob_MembersInjector.injectHealthService(job, healthServiceProvider.get());
            return job;
        }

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

        @Override
        public void injectImportProcessFragment(ImportProcessFragment importProcessFragment) {
            injectImportProcessFragment2(importProcessFragment);
        }

        @Override
        public void injectMembershipCancellationFragment(MembershipCancellationFragment membershipCancellationFragment) {
            injectMembershipCancellationFragment2(membershipCancellationFragment);
        }

        @Override
        public void injectCommentStreamAdapter(CommentStreamAdapter commentStreamAdapter) {
            injectCommentStreamAdapter2(commentStreamAdapter);
        }

        @Override
        public void injectProfileHeaderFeedAdapter(ProfileHeaderFeedAdapter profileHeaderFeedAdapter) {
            injectProfileHeaderFeedAdapter2(profileHeaderFeedAdapter);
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

        @Override
        public void injectCookiesSettingsDialog(CookiesSettingsDialog dialog) {
            injectCookiesSettingsDialogMembers(dialog);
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

        @Override
        public void injectGetPoiMembersJob(GetPoiMembersJob job) {
            injectGetPoiMembersJobMembers(job);
        }

        @Override
        public void injectImportSelectDataFragment(ImportSelectDataFragment importSelectDataFragment) {
            injectImportSelectDataFragment2(importSelectDataFragment);
        }

        @Override
        public void injectMembershipFragment(MembershipFragment fragment) {
            injectMembershipFragmentMembers(fragment);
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

        @Override
        public void injectPhotoUploadJob(PhotoUploadJob photoUploadJob) {
            injectPhotoUploadJob2(photoUploadJob);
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

        @Override
        public void injectMembershipApproveJob(MembershipApproveJob membershipApproveJob) {
            injectMembershipApproveJob2(membershipApproveJob);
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

        @Override
        public void injectAddPoiPhotoJob(AddPoiPhotoJob addPoiPhotoJob) {
            injectAddPoiPhotoJob2(addPoiPhotoJob);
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

        @Override
        public void injectPoiPhotosJob(PoiPhotosJob poiPhotosJob) {
            injectPoiPhotosJob2(poiPhotosJob);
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

        @Override
        public void injectMembershipSuspensionsFragment(MembershipSuspensionsFragment membershipSuspensionsFragment) {
            injectMembershipSuspensionsFragment2(membershipSuspensionsFragment);
        }

        private RecoveryDialogFragment injectRecoveryDialogFragment(RecoveryDialogFragment instance) {
            RecoveryDialogFragmentInjector.injectLanguage(instance, languageProvider.get());
            return instance;
        }

        @Override
        public void injectTrainingBodyDataFragment(TrainingBodyDataFragment fragment) {
            injectTrainingBodyDataFragmentMembers(fragment);
        }

        @Override
        public void injectAddShoutoutsImageJob(AddShoutoutsImageJob job) {
            injectAddShoutoutsImageJobMembers(job);
        }

        @Override
        public void injectCourseSchedulesFragment(CourseSchedulesFragment courseSchedulesFragment) {
            injectCourseSchedulesFragment2(courseSchedulesFragment);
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
        public void injectUserActivityStreamJob(UserActivityStreamJob userActivityStreamJob) {
            injectUserActivityStreamJob2(userActivityStreamJob);
        }

        @Override
        public void injectIntroActivity(IntroActivity activity) {
            injectIntroActivityMembers(activity);
        }

        @Override
        public void injectMigrationJob(MigrationJob job) {
            injectMigrationJobMembers(job);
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

        @Override
        public void injectTrainingChatOnboardingJob(TrainingChatOnboardingJob job) {
            injectTrainingChatOnboardingJobMembers(job);
        }

        @Override
        public void injectAddShoutoutsVideoJob(AddShoutoutsVideoJob addShoutoutsVideoJob) {
            injectAddShoutoutsVideoJob2(addShoutoutsVideoJob);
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

        @Override
        public void injectCategoryListJob2(CategoryListJob2 categoryListJob2) {
            // The interface method already ends in "2", so its helper carries "22". Renaming
            // either one can make it collide with the CategoryListJob helper.
            injectCategoryListJob22(categoryListJob2);
        }

        @Override
        public void injectGetProfileAdvancedInfoJob(GetProfileAdvancedInfoJob getProfileAdvancedInfoJob) {
            injectGetProfileAdvancedInfoJob2(getProfileAdvancedInfoJob);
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

        @Override
        public void injectMultiSelectListDialog(MultiSelectListDialog dialog) {
            injectMultiSelectListDialogMembers(dialog);
        }

        @Override
        public void injectRegisterActivity(RegisterActivity registerActivity) {
            injectRegisterActivity2(registerActivity);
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

        @Override
        public void injectMultimemberActivity(MultimemberActivity multimemberActivity) {
            injectMultimemberActivity2(multimemberActivity);
        }

        @Override
        public void injectRegisterDeviceForPNsJob(RegisterDeviceForPNsJob job) {
            injectRegisterDeviceForPNsJobMembers(job);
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

        @Override
        public void injectGetProfilesListJob(GetProfilesListJob getProfilesListJob) {
            injectGetProfilesListJob2(getProfilesListJob);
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
        public void injectNotificationActionsBroadcast(NotificationActionsBroadcast notificationActionsBroadcast) {
            injectNotificationActionsBroadcast2(notificationActionsBroadcast);
        }

        private de.lorletec.core.jobs.auth.AuthRefreshJob injectAuthRefreshJob(de.lorletec.core.jobs.auth.AuthRefreshJob job) {
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            return job;
        }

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

        private de.lorletec.core.jobs.profile.ConversationMessageJob injectConversationMessageJob(
                de.lorletec.core.jobs.profile.ConversationMessageJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ConversationMessageJobInjector.injectConversationService(instance, conversationService.get());
            return instance;
        }

        @Override
        public void injectCountryGeocodeJob(CountryGeocodeJob job) {
            injectCountryGeocodeJobMembers(job);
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

        @Override
        public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {
            injectNotificationsActivity2(notificationsActivity);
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

        @Override
        public void injectReportContentJob(ReportContentJob reportContentJob) {
            injectReportContentJob2(reportContentJob);
        }

        @Override
        public void injectUnblockUserJob(UnblockUserJob unblockUserJob) {
            injectUnblockUserJob2(unblockUserJob);
        }

        private AutopaymentHintDialog injectAutopaymentHintDialog(AutopaymentHintDialog instance) {
            // The dialog takes only the preferences.
            AutopaymentHintDialogInjector.injectPreferences(instance, preferences.get());
            return instance;
        }

        @Override
        public void injectCustomTabMainActivity(CustomTabMainActivity customTabMainActivity) {
            injectCustomTabMainActivity2(customTabMainActivity);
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

        @Override
        public void injectDataExportRequestsJob(DataExportRequestsJob dataExportRequestsJob) {
            injectDataExportRequestsJob2(dataExportRequestsJob);
        }

        @Override
        public void injectNotificationsFragment(NotificationsFragment fragment) {
            injectNotificationsFragmentMembers(fragment);
        }

        @Override
        public void injectDataExportJob(DataExportJob job) {
            injectDataExportJobMembers(job);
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

        @Override
        public void injectBankDataAdapter(BankDataAdapter adapter) {
            injectBankDataAdapterMembers(adapter);
        }

        @Override
        public void injectRoutineCategoryDetailActivity(RoutineCategoryDetailActivity activity) {
            injectRoutineCategoryDetailActivityMembers(activity);
        }

        private de.lorletec.core.jobs.activity.UpdateActivityCommentJob injectUpdateActivityCommentJob(
                de.lorletec.core.jobs.activity.UpdateActivityCommentJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            UpdateActivityCommentJobInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        @Override
        public void injectAvatarAdapter(AvatarAdapter adapter) {
            injectAvatarAdapterMembers(adapter);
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

        @Override
        public void injectSelfieWatermarkJob(SelfieWatermarkJob job) {
            injectSelfieWatermarkJobMembers(job);
        }

        @Override
        public void injectLivestreamDetailActivity(LivestreamDetailActivity activity) {
            injectLivestreamDetailActivityMembers(activity);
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

        @Override
        public void injectChangePasswordJob(ChangePasswordJob changePasswordJob) {
            injectChangePasswordJob2(changePasswordJob);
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

        @Override
        public void injectPsTechQrIdJob(PsTechQrIdJob job) {
            injectPsTechQrIdJobMembers(job);
        }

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

        @Override
        public void injectSearchFilterDialog(SearchFilterDialog dialog) {
            injectSearchFilterDialogMembers(dialog);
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
        public void injectActivityPostJob(ActivityPostJob activityPostJob) {
            injectActivityPostJob2(activityPostJob);
        }

        @Override
        public void injectProfileMainEditList(ProfileMainEditList profileMainEditList) {
            injectProfileMainEditList2(profileMainEditList);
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
        public void injectLastPicturesJob(LastPicturesJob lastPicturesJob) {
            injectLastPicturesJob2(lastPicturesJob);
        }

        @Override
        public void injectAiJobBase(AiJobBase aiJobBase) {
            injectAiJobBase2(aiJobBase);
        }

        @Override
        public void injectInviteProfileJob(InviteProfileJob inviteProfileJob) {
            injectInviteProfileJob2(inviteProfileJob);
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
        public void injectSendBeaconDataWorkerJob(SendBeaconDataWorkerJob sendBeaconDataWorkerJob) {
            injectSendBeaconDataWorkerJob2(sendBeaconDataWorkerJob);
        }

        @Override
        public void injectGetLivestreamsJob(GetLivestreamsJob getLivestreamsJob) {
            injectGetLivestreamsJob2(getLivestreamsJob);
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
        public void injectSelectPoiActivity(SelectPoiActivity selectPoiActivity) {
            injectSelectPoiActivity2(selectPoiActivity);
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
        public void injectVacationsListJob(VacationsListJob vacationsListJob) {
            injectVacationsListJob2(vacationsListJob);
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
        public void injectHomeTrainingFragment(HomeTrainingFragment homeTrainingFragment) {
            injectHomeTrainingFragment2(homeTrainingFragment);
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
        public void injectConfirmationDialog(ConfirmationDialog confirmationDialog) {
            injectConfirmationDialog2(confirmationDialog);
        }

        @Override
        public void injectTransformJob(TransformJob transformJob) {
            injectTransformJob2(transformJob);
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
        public void injectDeleteProfileJob(DeleteProfileJob deleteProfileJob) {
            injectDeleteProfileJob2(deleteProfileJob);
        }

        @Override
        public void injectCountUserVideosJob(CountUserVideosJob countUserVideosJob) {
            injectCountUserVideosJob2(countUserVideosJob);
        }

        @Override
        public void injectInputDialog(InputDialog inputDialog) {
            injectInputDialog2(inputDialog);
        }

        @Override
        public void injectProfessionalSettingsFragment(ProfessionalSettingsFragment professionalSettingsFragment) {
            injectProfessionalSettingsFragment2(professionalSettingsFragment);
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
        public void injectApiRequestJob(ApiRequestJob apiRequestJob) {
            injectApiRequestJob2(apiRequestJob);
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
        public void injectTrainTogetherJob(TrainTogetherJob trainTogetherJob) {
            injectTrainTogetherJob2(trainTogetherJob);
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

        /**
         * Every override with a body follows this pattern: one call to the members helper named after
         * the target type, with the argument passed as is. A new target needs three things added
         * together: the AppComponent method, this override and its helper. Without the override this
         * class no longer compiles, and without the helper the call has nothing to resolve to.
         */
        @Override
        public void injectDownloadDataWorker(DownloadDataWorker worker) {
            injectDownloadDataWorkerMembers(worker);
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
        public void injectRoutineProfileJob(RoutineProfileJob job) {
            injectRoutineProfileJobMembers(job);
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
        public void injectPoiDetailJob(PoiDetailJob job) {
            injectPoiDetailJobMembers(job);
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
        public void injectLoggingRetryJob(LoggingRetryJob job) {
        }

        @Override
        public void injectGetUserPhotos(GetUserPhotos photos) {
            injectGetUserPhotosMembers(photos);
        }

        @Override
        public void injectProjectSettingsLoadJob(ProjectSettingsLoadJob job) {
            injectProjectSettingsLoadJobMembers(job);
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
        public void injectBodyMeasurementJob(BodyMeasurementJob job) {
            injectBodyMeasurementJobMembers(job);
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
        public void injectActivityProfilesJob(ActivityProfilesJob job) {
            injectActivityProfilesJobMembers(job);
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
        public void injectUnfavoritePoiJob(UnfavoritePoiJob job) {
            injectUnfavoritePoiJobMembers(job);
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
        public void injectTicketCountJob(TicketCountJob job) {
            injectTicketCountJobMembers(job);
        }

        @Override
        public void injectConversationStartJob(ConversationStartJob job) {
            injectConversationStartJobMembers(job);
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
        public void injectConversationListFragment(ConversationListFragment fragment) {
            injectConversationListFragmentMembers(fragment);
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
        public void injectLucyAuthJob(LucyAuthJob job) {
            injectLucyAuthJobMembers(job);
        }

        @Override
        public void injectItemHolderConverter(ItemHolderConverter converter) {
            injectItemHolderConverterMembers(converter);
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
        public void injectLogoutJob(LogoutJob job) {
            injectLogoutJobMembers(job);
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
        public void injectUserStatusJob(UserStatusJob job) {
            injectUserStatusJobMembers(job);
        }

        @Override
        public void injectTrainingEssentialsFragment(TrainingEssentialsFragment fragment) {
            injectTrainingEssentialsFragmentMembers(fragment);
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
        public void injectLoginFragment(LoginFragment fragment) {
            injectLoginFragmentMembers(fragment);
        }

        @Override
        public void injectLivestreamsFragment(LivestreamsFragment fragment) {
            injectLivestreamsFragmentMembers(fragment);
        }

        /**
         * Injection order is supertype first (BaseActivity, then EventBusActivity, then
         * JobActivity), so a subtype value is written after the base values it may rely on. New
         * calls should keep this order.
         */
        private BodycheckDetailActivity injectBodycheckDetailActivity2(BodycheckDetailActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            // Preferences, job manager and auth service go in as lazy wrappers, so each is created
            // only when the activity first calls get() on it, and that wrapper then returns the
            // same instance on every later call. Switching these to a plain get() would create
            // them during injection, before the activity has used them.
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            // The same job manager is injected twice: once eagerly here for the JobActivity field,
            // and once lazily above for the BaseActivity field. The two fields are separate, so
            // removing either call leaves that one unset.
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        private PostMediaMessageJob injectPostMediaMessageJob2(PostMediaMessageJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            PostMediaMessageJob_MembersInjector.injectConversationService(job, conversationServiceProvider.get());
            return job;
        }

        private VacationInvitationJob injectVacationInvitationJobMembers(VacationInvitationJob instance) {
            // Steps follow the job's type hierarchy. The base API job's event bus comes first, then the
            // two authenticated-job fields, then the fields of the concrete job. Each authenticated job
            // below repeats this sequence before its own setters.
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            // The vacation API slot is filled from the course API provider.
            VacationInvitationJobInjector.setVacationApi(instance, courseApi.get());
            BaseJob_MembersInjector.injectEventBus(instance, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(instance, authServiceProvider.get());
            VacationInvitationJob_MembersInjector.injectProfileApi(instance, profileApiProvider.get());
            return instance;
        }

        private ProfileScoresJob injectProfileScoresJob2(ProfileScoresJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileScoresJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            ProfileScoresJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        private MergedPoisJob injectMergedPoisJob2(MergedPoisJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            MergedPoisJob_MembersInjector.injectPoiService(job, poiServiceProvider.get());
            MergedPoisJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            return job;
        }

        /**
         * Only the preferences are injected here. No base activity fields are set, so the session,
         * job manager and event bus are left as this method finds them.
         */
        private SearchHrActivity injectSearchHrActivityMembers(SearchHrActivity activity) {
            SearchHrActivity_MembersInjector.injectPreferences(activity, preferencesProvider.get());
            return activity;
        }

        /**
         * Preferences are set before the profile API. Both are job-level fields that come after
         * the CoreJob base.
         */
        private VacationMemberActionJob injectVacationMemberActionJobMembers(VacationMemberActionJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            VacationMemberActionJob_MembersInjector.injectPreferences(job, preferencesProvider.get());
            VacationMemberActionJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            return job;
        }

        /**
         * StreamJob takes the job manager directly. The manager is therefore resolved when the job
         * is injected, not when it runs.
         */
        private StreamJob injectStreamJobMembers(StreamJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            CoreJob_MembersInjector.injectUserSession(job, userSessionProvider.get());
            CoreJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            StreamJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            StreamJob_MembersInjector.injectStreamHelper(job, streamHelperProvider.get());
            StreamJob_MembersInjector.injectJobManager(job, jobManagerProvider.get());
            return job;
        }

        /**
         * Same base activity injection as the other activities, with no fields of its own after
         * it. The lazy wrappers defer their three dependencies to first use.
         */
        private CalculateActivity injectCalculateActivityMembers(CalculateActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            return activity;
        }

        /**
         * GymsBaseFragment fields (repository and session) are set before the GymLocationsFragment
         * fields. The POI API is the only one deferred.
         */
        private GymLocationsFragment injectGymLocationsFragment2(GymLocationsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            GymsBaseFragment_MembersInjector.injectGymRepository(fragment, gymRepositoryProvider.get());
            GymsBaseFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            GymLocationsFragment_MembersInjector.injectRemoteConfig(fragment, remoteConfigProvider.get());
            GymLocationsFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            GymLocationsFragment_MembersInjector.injectFeatureAccess(fragment, featureAccessProvider.get());
            // The POI API is wrapped lazily, so the fragment builds it only on first get(). Every
            // other dependency of this fragment is resolved during injection.
            GymLocationsFragment_MembersInjector.injectPoiApi(fragment, DoubleCheck.lazy(poiApiProvider));
            GymLocationsFragment_MembersInjector.injectProjectHelper(fragment, projectHelperProvider.get());
            return fragment;
        }

        /**
         * The EditProfileBaseFragment session and preferences are set before the auth service
         * field that PrivacySettingsFragment declares itself.
         */
        private PrivacySettingsFragment injectPrivacySettingsFragmentMembers(PrivacySettingsFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            JobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            EditProfileBaseFragment_MembersInjector.injectUserSession(fragment, userSessionProvider.get());
            EditProfileBaseFragment_MembersInjector.injectPreferences(fragment, preferencesProvider.get());
            PrivacySettingsFragment_MembersInjector.injectAuthService(fragment, authServiceProvider.get());
            return fragment;
        }

        private VideoActivity injectVideoActivity2(VideoActivity activity) {
            BaseActivity_MembersInjector.injectUserSession(activity, userSessionProvider.get());
            BaseActivity_MembersInjector.injectPreferences(activity, DoubleCheck.lazy(preferencesProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            EventBusActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            JobActivity_MembersInjector.injectJobManager(activity, jobManagerProvider.get());
            VideoActivity_MembersInjector.injectRemoteConfig(activity, remoteConfigProvider.get());
            return activity;
        }

        private ProfileActivitiesAdapter injectProfileActivitiesAdapter2(
                ProfileActivitiesAdapter instance) {
            ProfileActivitiesAdapterInjector.injectPrefs(instance, preferenceStoreProvider.get());
            ProfileActivitiesAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        /**
         * VideoChat takes all its fields directly from providers, with no base-class injectors, so it
         * gets no preferences or auth service.
         */
        private VideoChat injectVideoChat2(VideoChat instance) {
            VideoChatInjector.setJobQueue(instance, jobQueueProvider.get());
            VideoChatInjector.setEventBus(instance, eventBusProvider.get());
            VideoChatInjector.setPusherService(instance, pusherServiceProvider.get());
            VideoChatInjector.setAppConfig(instance, appConfigProvider.get());
            VideoChatInjector.setGson(instance, gsonProvider.get());
            return instance;
        }

        /**
         * No FragmentBinder.bind here. The job queue goes in through ImageFragmentInjector, while Gson
         * and AppConfig are passed as wrappers, not as resolved values.
         */
        private VideoPageFragment injectVideoPageFragmentMembers(VideoPageFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
            ImageFragmentInjector.injectJobs(instance, jobQueueProvider.get());
            ImageFragmentInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
            ImageFragmentInjector.injectAppConfig(instance, DoubleCheck.lazy(appConfigProvider));
            return instance;
        }

        /**
         * The dialog fragment gets AppConfig, preferences and the service client directly, with no
         * fragment base injectors.
         */
        private VisionResultDialogFragment injectVisionResultDialogFragment2(
                VisionResultDialogFragment instance) {
            VisionResultDialogFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
            VisionResultDialogFragmentInjector.injectPrefs(instance, preferenceStoreProvider.get());
            VisionResultDialogFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Same three base steps as the other authenticated jobs, with no job-specific dependency after
         * them.
         */
        private FacebookLoginJob injectFacebookLoginJobMembers(FacebookLoginJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, appSettingsProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            return instance;
        }

        /**
         * Gson reaches the converter only through DoubleCheck.lazy, so this method never calls
         * gsonProvider.get() itself.
         */
        private ListingHolderConverter injectListingHolderConverter2(ListingHolderConverter instance) {
            ConverterInjector.setGsonProvider(instance, DoubleCheck.lazy(gsonProvider));
            return instance;
        }

        /**
         * Base-activity fields come first, then the event bus via ToolbarEventActivityInjector, then
         * this activity's own gson, cache and config. If two injectors wrote the same field, the later
         * call would be the one that stays.
         */
        private WOActivity injectWOActivityMembers(WOActivity instance) {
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
         * Authenticated-job base steps, then the menu service.
         */
        private GetMenusJob injectGetMenusJobMembers(GetMenusJob instance) {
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
        private GroupCreateAdapter injectGroupCreateAdapterMembers(GroupCreateAdapter instance) {
            GroupCreateAdapterInjector.setImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        /**
         * Uses ApiResultInjector rather than ApiJobInjector, so this job gets prefs and auth service
         * but no event bus.
         */
        private LoginJob injectLoginJobMembers(LoginJob instance) {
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
         * ApiResultInjector base, then ProfileDataInjector supplies the profile API and user
         * repository.
         */
        private GetMemberGroupsJob injectGetMemberGroupsJobMembers(GetMemberGroupsJob instance) {
            ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
            ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
            ProfileDataInjector.injectProfileApi(instance, profileApiProvider.get());
            ProfileDataInjector.injectUserRepository(instance, userRepositoryProvider.get());
            return instance;
        }

        /**
         * Base-activity, error-handling and queued-event steps, then the session manager.
         */
        private ExportPersonalDataActivity injectExportPersonalDataActivityMembers(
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
         * Same activity chain as ExportPersonalDataActivity, plus a user repository resolved with
         * get() in addition to the lazy one from BaseActivityInjector.
         */
        private ShareActivity injectShareActivityMembers(ShareActivity instance) {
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
         * ApiResultInjector base, so no event bus. The job then gets conversation, POI and profile
         * APIs.
         */
        private ConversationJob injectConversationJob2(ConversationJob instance) {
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
         * Same dependency set as NewsListJob: news API, user repository and session locale on top of
         * the ApiResultInjector base.
         */
        private NewsCategoriesJob injectNewsCategoriesJobMembers(NewsCategoriesJob instance) {
            ApiResultInjector.injectPrefs(instance, appSettingsProvider.get());
            ApiResultInjector.injectAuthService(instance, authServiceProvider.get());
            NewsCategoriesJobInjector.injectNewsApi(instance, newsApiProvider.get());
            NewsCategoriesJobInjector.injectUserRepository(instance, userRepositoryProvider.get());
            NewsCategoriesJobInjector.injectSessionLocale(instance, sessionLocaleProvider.get());
            return instance;
        }

        /**
         * Authenticated-job base steps, then the category API and user repository.
         */
        private FavoriteCategoryJob injectFavoriteCategoryJobMembers(FavoriteCategoryJob instance) {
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
         *
         * Event-driven authenticated job. Fill order is EventJob (event bus), then
         * AuthenticatedJob (preferences, auth), then the job's own service. The same three-layer
         * pattern is repeated for the other Event/Authenticated jobs below.
         */
        private NewsListJob injectNewsListJob2(NewsListJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            // The authenticated layer always gets both the preference store and the auth service.
            // Adding a job of this kind without both calls leaves one of them unset.
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            NewsListJobInjector.injectNewsService(job, newsService.get());
            ApiResultInjector.injectPrefs(job, appSettingsProvider.get());
            ApiResultInjector.injectAuthService(job, authServiceProvider.get());
            NewsListJobInjector.injectNewsApi(job, newsApiProvider.get());
            NewsListJobInjector.injectUserRepository(job, userRepositoryProvider.get());
            NewsListJobInjector.injectSessionLocale(job, sessionLocaleProvider.get());
            return job;
        }

        /**
         * Fragment base steps, then settings and user repository through
         * BaseProfileEditFragmentInjector.
         */
        private ShopSettingsFragment injectShopSettingsFragmentMembers(ShopSettingsFragment instance) {
            SessionEventFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectSettings(instance, appSettingsProvider.get());
            BaseProfileEditFragmentInjector.injectUserRepository(instance, userRepositoryProvider.get());
            return instance;
        }

        /**
         * Base-activity, error-handling and queued-event steps only; no activity-specific dependency
         * follows.
         */
        private FnSubActivity injectFnSubActivity2(FnSubActivity instance) {
            BaseActivityInjector.injectPreferences(instance, appSettingsProvider.get());
            BaseActivityInjector.injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
            BaseActivityInjector.injectJobManager(instance, DoubleCheck.lazy(jobManagerProvider));
            BaseActivityInjector.injectAuthService(instance, DoubleCheck.lazy(authServiceProvider));
            ErrorHandlingActivityInjector.injectEventBus(instance, eventBusProvider.get());
            QueuedEventActivityInjector.injectJobManager(instance, jobManagerProvider.get());
            return instance;
        }

        /**
         * Fragment base steps, then six magazine fields through MagazineFieldInjector, each resolved
         * with get().
         */
        private MagazineFragment injectMagazineFragmentMembers(MagazineFragment instance) {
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
         * Job manager reaches this activity twice: lazily through the base injector and eagerly
         * through CommentsActivityInjector. These are two separate fields. Whether they end up
         * holding the same instance depends on how the jobManager provider is scoped.
         */
        private CommentsActivity injectCommentsActivityMembers(CommentsActivity activity) {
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
        private HomeCommunityFragment injectHomeCommunityFragmentMembers(HomeCommunityFragment fragment) {
            HomeCommunityFragmentInjector.injectAppConfig(fragment, appConfig.get());
            HomeCommunityFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            HomeCommunityFragmentInjector.injectThemeManager(fragment, themeManager.get());
            HomeCommunityFragmentInjector.injectPusherService(fragment, pusherService.get());
            HomeCommunityFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        private MagazineListActivity injectMagazineListActivityMembers(MagazineListActivity activity) {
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
        private NewsFeedFragment injectNewsFeedFragment2(NewsFeedFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        /**
         * Adapters get only what they use for binding: preferences, image loading and country
         * lookup. No job manager or event bus is set.
         */
        private CommentsAdapter injectCommentsAdapterMembers(CommentsAdapter adapter) {
            CommentsAdapterInjector.injectPreferenceStore(adapter, preferenceStore.get());
            CommentsAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            CommentsAdapterInjector.injectCountryProvider(adapter, countryProvider.get());
            return adapter;
        }

        /**
         * The activity ends up with two app-config fields, a lazy one from the base injector and
         * an eager one set below. Code in this class can read either.
         */
        private FullScreenPlayerActivity injectFullScreenPlayerActivity2(FullScreenPlayerActivity activity) {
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

        /**
         * Page object, not an activity. It receives a job helper built by apiJobHelper() instead
         * of a job manager.
         */
        private MagazineListPage injectMagazineListPageMembers(MagazineListPage page) {
            MagazineListPageInjector.injectAppConfig(page, appConfig.get());
            MagazineListPageInjector.injectContextHelper(page, contextHelper.get());
            // apiJobHelper() is called anew for every injection. Its result is not kept on this
            // component, so each page gets whatever that call returns at that moment.
            MagazineListPageInjector.injectJobHelper(page, apiJobHelper());
            return page;
        }

        /**
         * No EventJob or AuthenticatedJob layer: this job gets only a user repository and a lazy
         * Gson. It carries no auth service or preference store from here.
         */
        private SolariumQrWorkerJob injectSolariumQrWorkerJob2(SolariumQrWorkerJob job) {
            SolariumQrWorkerJobInjector.injectUserRepository(job, userRepository.get());
            // Gson is deferred for this job, so serialisation setup happens on first use inside
            // the job rather than at injection.
            SolariumQrWorkerJobInjector.injectGson(job, DoubleCheck.lazy(gson));
            return job;
        }

        private WhatsOnYourMindFragment injectWhatsOnYourMindFragment2(WhatsOnYourMindFragment fragment) {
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
        private UserActivityAdapter injectUserActivityAdapter2(UserActivityAdapter adapter) {
            UserActivityAdapterInjector.injectCountryProvider(adapter, countryProvider.get());
            UserActivityAdapterInjector.injectImageLoader(adapter, imageLoader.get());
            return adapter;
        }

        private NotificationsCountJob injectNotificationsCountJobMembers(NotificationsCountJob job) {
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
        private ExercisesHistoryBlock injectExercisesHistoryBlockMembers(ExercisesHistoryBlock block) {
            ExercisesHistoryBlockInjector.injectJobHelper(block, apiJobHelper());
            return block;
        }

        private ProfileRatingsFragment injectProfileRatingsFragment2(ProfileRatingsFragment fragment) {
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
        private ProfileSyncJob injectProfileSyncJobMembers(ProfileSyncJob job) {
            ApiJobInjector.injectPreferenceStore(job, preferenceStore.get());
            ApiJobInjector.injectAuthService(job, authService.get());
            ProfileSyncJobInjector.injectProfileService(job, profileService.get());
            ProfileSyncJobInjector.injectProfileApi(job, profileApi.get());
            // Gson is lazy for this job, while HidePostJob below receives gson.get() eagerly.
            ProfileSyncJobInjector.injectGson(job, DoubleCheck.lazy(gson));
            return job;
        }

        /**
         * Controller with no base injector. All six dependencies, including the value store, are
         * resolved at injection time.
         */
        private StreamController injectStreamControllerMembers(StreamController controller) {
            StreamControllerInjector.injectLanguage(controller, language.get());
            StreamControllerInjector.injectJobManager(controller, jobManager.get());
            StreamControllerInjector.injectEventBus(controller, eventBus.get());
            StreamControllerInjector.injectPreferenceStore(controller, preferenceStore.get());
            StreamControllerInjector.injectAppConfig(controller, appConfig.get());
            StreamControllerInjector.injectValueStore(controller, valueStore.get());
            return controller;
        }

        private StepsProgressBlock injectStepsProgressBlock2(StepsProgressBlock block) {
            StepsProgressBlockInjector.injectJobHelper(block, apiJobHelper());
            return block;
        }

        private ProfileServicesFragment injectProfileServicesFragmentMembers(ProfileServicesFragment fragment) {
            FeedFragmentInjector.injectAppConfig(fragment, appConfig.get());
            FeedFragmentInjector.injectPreferenceStore(fragment, preferenceStore.get());
            FeedFragmentInjector.injectLanguage(fragment, language.get());
            FeedFragmentInjector.injectEventBus(fragment, eventBus.get());
            FeedFragmentInjector.injectJobManager(fragment, jobManager.get());
            return fragment;
        }

        private SportrickAuthJob injectSportrickAuthJobMembers(SportrickAuthJob job) {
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
        private YouTubeActivity injectYouTubeActivityMembers(YouTubeActivity activity) {
            BaseActivityInjector.injectPreferenceStore(activity, preferenceStore.get());
            BaseActivityInjector.injectAppConfig(activity, DoubleCheck.lazy(appConfig));
            BaseActivityInjector.injectJobManager(activity, DoubleCheck.lazy(jobManager));
            BaseActivityInjector.injectAuthService(activity, DoubleCheck.lazy(authService));
            return activity;
        }

        private NotificationsJob injectNotificationsJobMembers(NotificationsJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            NotificationsJobInjector.injectActivityService(job, activityService.get());
            return job;
        }

        private OffersJob injectOffersJob2(OffersJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            OffersJobInjector.injectNewsService(job, newsService.get());
            return job;
        }

        private SportrickSettingsDialog injectSportrickSettingsDialogMembers(SportrickSettingsDialog dialog) {
            SportrickSettingsDialogInjector.injectJobManager(dialog, jobManager.get());
            SportrickSettingsDialogInjector.injectEventBus(dialog, eventBus.get());
            return dialog;
        }

        /**
         * Besides the usual three layers, this job is handed the job manager. A running job
         * therefore holds a reference to the manager that schedules jobs.
         */
        private GetActivityByIdJob injectGetActivityByIdJob2(GetActivityByIdJob job) {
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
        private PhotomissionAndWodJob injectPhotomissionAndWodJobMembers(PhotomissionAndWodJob job) {
            EventJobInjector.injectEventBus(job, eventBus.get());
            AuthenticatedJobInjector.injectPreferenceStore(job, preferenceStore.get());
            AuthenticatedJobInjector.injectAuthService(job, authService.get());
            PhotomissionAndWodJobInjector.injectPhotomissionApi(job, photomissionApi.get());
            PhotomissionAndWodJobInjector.injectNewsApi(job, newsApi.get());
            PhotomissionAndWodJobInjector.injectAppConfig(job, appConfig.get());
            PhotomissionAndWodJobInjector.injectContextHelper(job, contextHelper.get());
            return job;
        }

        private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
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
         * A fragment that runs the two base fragment steps (event bus, job manager) but none of
         * the profile-edit steps, then sets three fields of its own.
         */
        private CompanyFitnessFragment injectCompanyFitnessFragmentMembers(CompanyFitnessFragment instance) {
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
        private AdvertJob injectAdvertJobMembers(AdvertJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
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
            FeedAdapterBinder.injectImageLoader(instance, imageLoaderProvider.get());
            ProfileFeedAdapterAccessor.setTextSizer(instance, themeManagerProvider.get());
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
            ImageFragmentInjector.injectSettings(instance, preferenceStoreProvider.get());
            ImageFragmentInjector.injectJobs(instance, jobManagerProvider.get());
            ImageFragmentInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
            ImageFragmentInjector.injectEventProvider(
                    instance, DoubleCheck.lazy(appConfigProvider));
            return instance;
        }

        private GetAlbumPhotosVideosJob injectGetAlbumPhotosVideosJob2(GetAlbumPhotosVideosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetAlbumPhotosVideosJobInjector.setAlbumApi(instance, albumApiProvider.get());
            return instance;
        }

        /**
         * MapActivity skips QueuedEventActivityInjector. Its eager job manager comes from
         * MapActivityInjector instead, after the base activity steps and error handling.
         */
        private MapActivity injectMapActivityMembers(MapActivity instance) {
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
         * After the two ApiResultInjector steps, this job receives the auth session and Gson.
         */
        private LockKeyJob injectLockKeyJob2(LockKeyJob instance) {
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
        private BankAccountSyncJob injectBankAccountSyncJobMembers(BankAccountSyncJob instance) {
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

        private AutoSuggestJob injectAutoSuggestJobMembers(AutoSuggestJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AutoSuggestJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        private AttendedMediaJob injectAttendedMediaJob2(AttendedMediaJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AttendedMediaJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        /**
         * Like MapActivity, this activity skips QueuedEventActivityInjector and gets an eager job
         * manager plus the theme manager through its own injector.
         */
        private MediasActivity injectMediasActivityMembers(MediasActivity instance) {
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

        /**
         * Injection for activities that extend BaseActivity and BaseEventActivity. Preferences and
         * the event bus are resolved now. The user manager, job manager and auth service are
         * wrapped in Lazy, so their graphs are built on the first Lazy.get(), not when the
         * activity is created.
         */
        private TrainTogetherActivity injectTrainTogetherActivityMembers(TrainTogetherActivity activity) {
            BaseActivity_MembersInjector.injectPreferences(activity, appPreferencesProvider.get());
            // DoubleCheck.lazy caches the value after the first get(). Because the underlying
            // provider is itself memoized, this is the same UserManager instance every other
            // caller receives.
            BaseActivity_MembersInjector.injectUserManager(activity, DoubleCheck.lazy(userManagerProvider));
            BaseActivity_MembersInjector.injectJobManager(activity, DoubleCheck.lazy(jobManagerProvider));
            BaseActivity_MembersInjector.injectAuthService(activity, DoubleCheck.lazy(authServiceProvider));
            BaseEventActivity_MembersInjector.injectEventBus(activity, eventBusProvider.get());
            TrainTogetherActivity_MembersInjector.injectFeatureFlags(activity, featureFlagsProvider.get());
            return activity;
        }

        /**
         * Adapters only receive singletons. None of these members depend on the adapter's own
         * lifetime.
         */
        private ConversationAdapter injectConversationAdapterMembers(ConversationAdapter adapter) {
            ConversationAdapter_MembersInjector.injectTextFormatter(adapter, textFormatterProvider.get());
            ConversationAdapter_MembersInjector.injectAvatarLoader(adapter, avatarLoaderProvider.get());
            ConversationAdapter_MembersInjector.injectMediaHelper(adapter, mediaHelperProvider.get());
            return adapter;
        }

        /**
         * Base job members first, then the four UpdateProfileJob members. The user manager and
         * JSON cache are the same instances the rest of the app sees, so changes the job makes
         * through them are visible elsewhere.
         */
        private UpdateProfileJob injectUpdateProfileJob2(UpdateProfileJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            UpdateProfileJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            UpdateProfileJob_MembersInjector.injectProjectApi(job, projectApiProvider.get());
            UpdateProfileJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            UpdateProfileJob_MembersInjector.injectJsonCache(job, jsonCacheProvider.get());
            return job;
        }

        /**
         * The first call builds ProfileService, and through it AuthService, if neither exists yet.
         */
        private ProfileDetailsJob injectProfileDetailsJob2(ProfileDetailsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileDetailsJob_MembersInjector.injectProfileService(job, profileServiceProvider.get());
            return job;
        }

        /**
         * Base job members first, then the profile API and user manager.
         *
         * The profile API and preferences are set over the event-job base fields, as in
         * injectUserJob.
         */
        private ProfileSettingsJob injectProfileSettingsJob2(ProfileSettingsJob job) {
            BaseJob_MembersInjector.injectEventBus(job, eventBusProvider.get());
            ApiJob_MembersInjector.injectPreferences(job, appPreferencesProvider.get());
            ApiJob_MembersInjector.injectAuthService(job, authServiceProvider.get());
            ProfileSettingsJob_MembersInjector.injectProfileApi(job, profileApiProvider.get());
            ProfileSettingsJob_MembersInjector.injectUserManager(job, userManagerProvider.get());
            de.lorletec.api.job.base.BaseJobInjector.injectEventBus(job, eventBusProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAppSettings(job, appSettingsProvider.get());
            de.lorletec.core.jobs.BaseEventJobInjector.injectAuthService(job, authServiceProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsJobInjector.injectProfileApi(job, profileApiProvider.get());
            de.lorletec.core.jobs.profile.ProfileSettingsJobInjector.injectUserPreferences(job, userPreferencesProvider.get());
            return job;
        }

        /**
         * Only the coupon API is set on this job. None of the BaseJob or ApiJob members are
         * injected by this method.
         */
        private ActivateCouponQrWorkerJob injectActivateCouponQrWorkerJobMembers(ActivateCouponQrWorkerJob job) {
            ActivateCouponQrWorkerJob_MembersInjector.injectCouponApi(job, couponApiProvider.get());
            return job;
        }

        /**
         * Same base injections as ConversationsFragment, plus the media helper. Both fragments
         * share one message repository and one user manager.
         */
        private ChatFragment injectChatFragment2(ChatFragment fragment) {
            BaseFragment_MembersInjector.injectEventBus(fragment, eventBusProvider.get());
            BaseJobFragment_MembersInjector.injectJobManager(fragment, jobManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectUserManager(fragment, userManagerProvider.get());
            BaseMessagesFragment_MembersInjector.injectPreferences(fragment, appPreferencesProvider.get());
            BaseMessagesFragment_MembersInjector.injectMessageRepository(fragment, messageRepositoryProvider.get());
            ChatFragment_MembersInjector.injectMediaHelper(fragment, mediaHelperProvider.get());
            return fragment;
        }

        /**
         * All four fields are set through ImportProcessInjector. No base fragment injector runs for
         * this fragment.
         */
        private ImportProcessFragment injectImportProcessFragment2(ImportProcessFragment instance) {
            ImportProcessInjector.injectAppConfig(instance, appConfigProvider.get());
            ImportProcessInjector.injectJobManager(instance, jobManagerProvider.get());
            ImportProcessInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            ImportProcessInjector.injectEventBus(instance, eventBusProvider.get());
            return instance;
        }

        private MembershipCancellationFragment injectMembershipCancellationFragment2(MembershipCancellationFragment instance) {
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
        private CommentStreamAdapter injectCommentStreamAdapter2(CommentStreamAdapter instance) {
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
        private ProfileHeaderFeedAdapter injectProfileHeaderFeedAdapter2(ProfileHeaderFeedAdapter instance) {
            ProfileHeaderFeedAdapterInjector.injectImageLoader(instance, imageLoaderProvider.get());
            return instance;
        }

        /**
         * Language is the only dependency of this dialog. RecoveryDialogFragment is wired the same
         * way.
         */
        private CookiesSettingsDialog injectCookiesSettingsDialogMembers(CookiesSettingsDialog instance) {
            CookiesSettingsInjector.injectLanguage(instance, languageProvider.get());
            return instance;
        }

        private GetPoiMembersJob injectGetPoiMembersJobMembers(GetPoiMembersJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            GetPoiMembersJobInjector.injectProfileService(instance, profileServiceProvider.get());
            return instance;
        }

        /**
         * Preference store and language only. No event bus or job manager.
         */
        private ImportSelectDataFragment injectImportSelectDataFragment2(ImportSelectDataFragment instance) {
            ImportSelectDataInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            ImportSelectDataInjector.injectLanguage(instance, languageProvider.get());
            return instance;
        }

        private MembershipFragment injectMembershipFragmentMembers(MembershipFragment instance) {
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
            // Same field kind as in the other membership fragments, but it is set through
            // PrivateProfileFragmentInjector, following this fragment's own hierarchy.
            PrivateProfileFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
            return instance;
        }

        private PhotoUploadJob injectPhotoUploadJob2(PhotoUploadJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            PhotoUploadJobInjector.injectNewsService(instance, newsServiceProvider.get());
            return instance;
        }

        /**
         * Besides the base fields, this job gets the profile API, a Gson instance and app config.
         */
        private MembershipApproveJob injectMembershipApproveJob2(MembershipApproveJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            MembershipApproveJobInjector.injectProfileApi(instance, profileApiProvider.get());
            MembershipApproveJobInjector.injectGson(instance, gsonProvider.get());
            MembershipApproveJobInjector.injectAppConfig(instance, appConfigProvider.get());
            return instance;
        }

        private AddPoiPhotoJob injectAddPoiPhotoJob2(AddPoiPhotoJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AddPoiPhotoJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }

        private PoiPhotosJob injectPoiPhotosJob2(PoiPhotosJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            PoiPhotosJobInjector.injectPoiService(instance, poiServiceProvider.get());
            return instance;
        }

        private MembershipSuspensionsFragment injectMembershipSuspensionsFragment2(MembershipSuspensionsFragment instance) {
            BaseFragmentInjector.injectEventBus(instance, eventBusProvider.get());
            FragmentBinder.injectJobManager(instance, jobManagerProvider.get());
            BaseProfileEditFragmentInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            BaseProfileEditFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
            // The service client here goes through AboutFragmentInjector, which reflects which
            // intermediate class declares it for this fragment.
            AboutFragmentInjector.injectServiceClient(instance, serviceClientProvider.get());
            return instance;
        }

        /**
         * Same four base profile-edit fields as the body composition fragment, and nothing else.
         */
        private TrainingBodyDataFragment injectTrainingBodyDataFragmentMembers(TrainingBodyDataFragment instance) {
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
        private AddShoutoutsImageJob injectAddShoutoutsImageJobMembers(AddShoutoutsImageJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AddShoutoutsImageJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        private CourseSchedulesFragment injectCourseSchedulesFragment2(CourseSchedulesFragment instance) {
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
        private CategoryListJob injectCategoryListJob2(CategoryListJob instance) {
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

        private UserActivityStreamJob injectUserActivityStreamJob2(UserActivityStreamJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            UserActivityStreamJobInjector.injectProfileService(instance, profileServiceProvider.get());
            UserActivityStreamJobInjector.injectAppConfig(instance, appConfigProvider.get());
            return instance;
        }

        private IntroActivity injectIntroActivityMembers(IntroActivity instance) {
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
        private MigrationJob injectMigrationJobMembers(MigrationJob instance) {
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

        private TrainingChatOnboardingJob injectTrainingChatOnboardingJobMembers(TrainingChatOnboardingJob instance) {
            // No event bus here either: base fields come from EventJobInjector, followed by the AI
            // profile fields.
            EventJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            EventJobInjector.injectAuthService(instance, authServiceProvider.get());
            AiProfileJobInjector.injectProfileApi(instance, profileApiProvider.get());
            AiProfileJobInjector.injectGson(instance, gsonProvider.get());
            AiProfileJobInjector.injectAppConfig(instance, appConfigProvider.get());
            return instance;
        }

        private AddShoutoutsVideoJob injectAddShoutoutsVideoJob2(AddShoutoutsVideoJob instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            AddShoutoutsVideoJobInjector.injectActivityService(instance, activityServiceProvider.get());
            return instance;
        }

        /**
         * Wired through CategoryListJobInjector, not CategoryJobInjector. Unlike CategoryListJob, it
         * gets no NewsApi or ProfileService.
         */
        private CategoryListJob2 injectCategoryListJob22(CategoryListJob2 instance) {
            ApiJobInjector.injectEventBus(instance, eventBusProvider.get());
            AuthenticatedJobInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
            AuthenticatedJobInjector.injectAuthService(instance, authServiceProvider.get());
            CategoryListJobInjector.injectCategoryService(instance, categoryServiceProvider.get());
            CategoryListJobInjector.injectThemeManager(instance, themeManagerProvider.get());
            CategoryListJobInjector.injectAppConfig(instance, appConfigProvider.get());
            return instance;
        }

        private GetProfileAdvancedInfoJob injectGetProfileAdvancedInfoJob2(GetProfileAdvancedInfoJob instance) {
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

        // Member injection: each method fills the dependencies of the given instance and returns it.
        private MultiSelectListDialog injectMultiSelectListDialogMembers(MultiSelectListDialog dialog) {
            // The dialog receives only the options repository.
            de.lorletec.ui.dialog.MultiSelectListDialogInjector.injectOptionsRepository(dialog, optionsRepositoryProvider.get());
            return dialog;
        }

        /**
         * Settings, bus, auth settings and analytics are fetched here. The three
         * BaseActivityInjector dependencies after settings are lazy.
         */
        private RegisterActivity injectRegisterActivity2(RegisterActivity activity) {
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

        /**
         * Same base calls as RegisterActivity, with the bus from the toolbar base injector and the
         * profile API fetched immediately.
         */
        private MultimemberActivity injectMultimemberActivity2(MultimemberActivity activity) {
            BaseActivityInjector.injectAppSettings(activity, appSettingsProvider.get());
            BaseActivityInjector.injectUserPreferences(activity, di.LazyFactory.lazyOf(userPreferencesProvider));
            BaseActivityInjector.injectJobManager(activity, di.LazyFactory.lazyOf(jobManagerProvider));
            BaseActivityInjector.injectAuthService(activity, di.LazyFactory.lazyOf(authServiceProvider));
            de.lorletec.ui.base.BaseToolbarActivityInjector.injectEventBus(activity, eventBusProvider.get());
            de.lorletec.ui.profile.multimember.MultimemberActivityInjector.injectProfileApi(activity, profileApiProvider.get());
            return activity;
        }

        private RegisterDeviceForPNsJob injectRegisterDeviceForPNsJobMembers(RegisterDeviceForPNsJob job) {
            // This job gets none of the shared job base fields, neither bus nor auth service. Only
            // the push token store, device helper and settings are set.
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectPushTokenStore(job, pushTokenStoreProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectDeviceHelper(job, deviceHelperProvider.get());
            de.lorletec.core.notifications.RegisterDeviceForPNsJobInjector.injectAppSettings(job, appSettingsProvider.get());
            return job;
        }

        private GetProfilesListJob injectGetProfilesListJob2(GetProfilesListJob job) {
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
        private LorleTecApp injectLorleTecApp2(LorleTecApp app) {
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

        private NotificationActionsBroadcast injectNotificationActionsBroadcast2(NotificationActionsBroadcast broadcast) {
            // The receiver gets only the job manager, fetched at injection.
            de.lorletec.core.notifications.NotificationActionsBroadcastInjector.injectJobManager(broadcast, jobManagerProvider.get());
            return broadcast;
        }

        private CountryGeocodeJob injectCountryGeocodeJobMembers(CountryGeocodeJob instance) {
            // Only the three shared base-job fields are set; no job-specific setter follows.
            // LinkAccountsJob is injected the same way.
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        private NotificationsActivity injectNotificationsActivity2(NotificationsActivity instance) {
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

        private ReportContentJob injectReportContentJob2(ReportContentJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ReportContentJobInjector.injectActivityService(instance, activityService.get());
            return instance;
        }

        private UnblockUserJob injectUnblockUserJob2(UnblockUserJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            UnblockUserJobInjector.setProfileService(instance, profileService.get());
            // Besides the profile service, this job also takes AppConfig as its settings, unlike the
            // other profile jobs.
            UnblockUserJobInjector.setSettings(instance, appConfig.get());
            return instance;
        }

        private CustomTabMainActivity injectCustomTabMainActivity2(CustomTabMainActivity instance) {
            // Only the toolbar config is set, taken from AppConfig. None of the base-activity fields are
            // injected into this activity here.
            CustomTabMainActivityAccess.setToolbarConfig(instance, appConfig.get());
            return instance;
        }

        private DataExportRequestsJob injectDataExportRequestsJob2(DataExportRequestsJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DataExportRequestsJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private NotificationsFragment injectNotificationsFragmentMembers(NotificationsFragment instance) {
            SessionEventFragmentInjector.inject(instance, eventBus.get());

            FragmentBinder.bind(instance, jobManager.get());

            // Notification fields come after both fragment base levels. The user repository slot takes
            // AppConfig, resolved directly rather than lazily as in the activities.
            NotificationsFragmentInjector.injectPreferences(instance, preferences.get());
            NotificationsFragmentInjector.injectUserRepository(instance, appConfig.get());
            return instance;
        }

        private DataExportJob injectDataExportJobMembers(DataExportJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            DataExportJobInjector.injectProfileService(instance, profileService.get());
            return instance;
        }

        private BankDataAdapter injectBankDataAdapterMembers(BankDataAdapter instance) {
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

        private RoutineCategoryDetailActivity injectRoutineCategoryDetailActivityMembers(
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

        private AvatarAdapter injectAvatarAdapterMembers(AvatarAdapter instance) {
            AvatarAdapterBinder.setImageLoader(instance, adapterHelper.get());
            return instance;
        }

        private SelfieWatermarkJob injectSelfieWatermarkJobMembers(SelfieWatermarkJob instance) {
            // This job skips ApiJobInjector and AuthenticatedJobInjector. It receives bus, project
            // service and preferences through its own injector, so no auth service is set on it from
            // here.
            SelfieWatermarkJobInjector.injectBus(instance, eventBus.get());
            SelfieWatermarkJobInjector.injectProjectService(instance, projectService.get());
            SelfieWatermarkJobInjector.injectPrefs(instance, preferences.get());
            return instance;
        }

        private LivestreamDetailActivity injectLivestreamDetailActivityMembers(LivestreamDetailActivity instance) {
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

        private ChangePasswordJob injectChangePasswordJob2(ChangePasswordJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            ChangePasswordJobInjector.setUserService(instance, userService.get());
            return instance;
        }

        private PsTechQrIdJob injectPsTechQrIdJobMembers(PsTechQrIdJob instance) {
            ApiJobInjector.inject(instance, eventBus.get());
            AuthenticatedJobInjector.injectPrefs(instance, preferences.get());
            AuthenticatedJobInjector.injectAuthService(instance, authService.get());
            PsTechQrIdJobInjector.injectProjectService(instance, projectService.get());
            return instance;
        }

        /**
         * Gets the same JobsPresenter and ThemeManager as SearchFilterActivity, but through
         * SessionEventActivityInjector and SearchFilterInjector. It receives no preferences or
         * lazy AppConfig, and here the job manager is always resolved eagerly.
         */
        private SearchFilterDialog injectSearchFilterDialogMembers(SearchFilterDialog instance) {
            SessionEventActivityInjector.injectEventBus(instance, analytics.get());
            SessionEventActivityInjector.injectJobManager(instance, httpClient.get());
            SearchFilterInjector.injectJobsPresenter(instance, configHelper.get());
            SearchFilterInjector.injectThemeManager(instance, analytics2.get());
            return instance;
        }
    }
}
