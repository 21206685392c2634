/*
 * Declares one void inject overload per target type, covering many unrelated classes from many
 * packages, plus a nested Factory that turns a Context, a LifecycleOwner and Resources into an
 * AppComponent. A caller first gets an AppComponent from Factory.create. It then hands each object
 * to the overload whose parameter matches that object's compile-time type. Nothing is returned, so
 * any effect of a call shows up on the passed object or on state behind the implementation. The
 * interface holds no state; it fixes which types may be passed and, through @Singleton, the scope
 * it carries.
 */
package M9;




import android.content.Context;
import android.content.res.Resources;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.brisarex.work.DownloadDataWorker;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.SubscriptionVerifyJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.conversation.ConversationInvitationJob;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.ActivityPhotosJob;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.MagiclineRegisterFragment;
import de.lorletec.ui.auth.fragment.RegisterLucyFragment;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.MagiclineReferralDialog;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.HomeCommunityFragment;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlock;
import de.lorletec.ui.home.blocks.StepsProgressBlock;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.home.FoodplanFragment;
import de.lorletec.ui.home.scoring.ScoringAdapter;
import de.lorletec.ui.home.scoring.ScoringDetailActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.ProfileMainEditList;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import activity.ImportProcessFragment;
import activity.ImportSelectDataFragment;

import androidx.lifecycle.LifecycleOwner;
import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    /**
     * Each overload takes one object that has already been constructed, so the caller owns its
     * creation. Java picks the overload from the argument's compile-time type, not its runtime
     * class. A subclass instance held in a variable typed as a listed supertype therefore reaches
     * the supertype's overload, even when its own class has one here.
     */
    void inject(ImageUploadService imageUploadService);

    /**
     * A parameter type written fully qualified needs no import. Its qualified name alone
     * identifies the class, so it cannot collide with an imported type that shares its simple
     * name.
     */
    void inject(de.lorletec.core.jobs.profile.ProfileVideoUploadJob target);

    /**
     * These methods are interface members and so are implicitly public and abstract. Any
     * implementing class must supply every overload, and adding a declaration here forces each
     * implementation to add a matching method.
     */
    void inject(GetNewsCitiesJob target);

    void inject(ActivityListJob target);

    void inject(ProfileMainEditList target);

    void inject(GymLocationsFragment target);

    /**
     * Parameter names such as profileActivity or target play no part in overload matching. Two
     * declarations that differ only in that name have the same signature, and putting both in the
     * interface fails to compile.
     */
    void inject(ProfileActivity profileActivity);

    void inject(de.lorletec.core.jobs.routines.RoutineProfileJob target);

    void inject(de.lorletec.core.jobs.livestreams.SendLivestreamHrJob target);

    void inject(de.lorletec.ui.gyms.courses.CourseSchedulesFragment target);

    void inject(ImportSelectDataFragment target);

    void inject(de.lorletec.core.jobs.activity.ActivityPostJob target);

    void inject(de.lorletec.core.jobs.ai.TrainingChatOnboardingJob target);

    void inject(de.lorletec.core.jobs.user.ChangeEmailJob target);

    void inject(de.lorletec.core.jobs.profile.MembershipApproveJob target);

    void inject(de.lorletec.ui.home.blocks.HomeScreenController target);

    void inject(de.lorletec.core.jobs.profile.AccessCodeJob target);

    void inject(de.lorletec.core.jobs.conversation.ConversationMarkReadJob target);

    void inject(de.lorletec.core.jobs.poi.PoiDetailJob target);

    /**
     * A bare null argument matches every overload at once. To choose one, a caller passes a typed
     * reference or casts null to the wanted parameter type.
     */
    void inject(GetActivityByIdJob getActivityByIdJob);

    void inject(BodycheckDetailActivity bodycheckDetailActivity);

    /**
     * Types imported at the top are referenced by their simple name. If one of them moves to
     * another package, only its import line changes, whereas each fully qualified parameter has to
     * be edited where it is declared.
     */
    void inject(SendBeaconDataWorkerJob sendBeaconDataWorkerJob);

    void inject(de.lorletec.core.jobs.category.NewsCategoriesJob target);

    void inject(de.lorletec.core.jobs.livestreams.GetLivestreamsJob target);

    void inject(de.lorletec.core.jobs.profile.BankAccountSyncJob target);

    void inject(de.lorletec.ui.profile.edit.training.WeightHistoryFragment target);

    void inject(TagsSearchNewActivity tagsSearchNewActivity);

    void inject(de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob target);

    void inject(de.lorletec.core.jobs.conversation.ConversationMembersUpdateJob target);

    /**
     * Two different StreamJob classes have overloads here: this one from the profile.stream
     * package, and another from the profile package further down. Both stay fully qualified, since
     * importing either by its simple name would still force the other to be written in full. A
     * call reaches whichever one matches the argument's declared class.
     */
    void inject(de.lorletec.core.jobs.profile.stream.StreamJob target);

    void inject(de.lorletec.core.jobs.activity.UpdateActivityCommentJob target);

    void inject(SelectPoiActivity selectPoiActivity);

    /**
     * Classes from app.gyms.schedule sit outside the de.lorletec tree, as do several other
     * qualified targets below. They share this component on equal terms with the imported
     * de.lorletec types.
     */
    void inject(app.gyms.schedule.BodyCheckFragment target);

    void inject(de.lorletec.core.jobs.course.WaitingListJob target);

    void inject(de.lorletec.core.jobs.event.PhotoUploadJob target);

    void inject(de.lorletec.core.jobs.profile.PendingProfileChangesJob target);

    void inject(de.lorletec.core.jobs.profile.MembershipJob target);

    void inject(app.gyms.schedule.ProfileServicesFragment target);

    void inject(avatars.AvatarAdapter target);

    void inject(FullScreenPlayerActivity fullScreenPlayerActivity);

    void inject(de.lorletec.core.jobs.vacations.VacationInvitationJob target);

    void inject(de.lorletec.core.jobs.category.FavoriteCategoryJob target);

    void inject(SubscriptionVerifyJob target);

    void inject(de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob target);

    void inject(de.lorletec.core.jobs.profile.DeleteProfileJob target);

    void inject(WOYMDetailActivity woymDetailActivity);

    void inject(de.lorletec.ui.shop.ShopAddAddressDialog target);

    void inject(ActivityPhotosJob target);

    void inject(RegisterLucyFragment target);

    void inject(GetPhotomissionsJob getPhotomissionsJob);

    void inject(MultimemberActivity multimemberActivity);

    void inject(NotificationActionsBroadcast notificationActionsBroadcast);

    void inject(de.lorletec.core.jobs.profile.CompleteProfileJob target);

    void inject(HomeCommunityFragment target);

    void inject(app.gyms.schedule.NewsFeedFragment target);

    void inject(de.lorletec.core.jobs.vacations.CreateVacationJob target);

    void inject(de.lorletec.core.jobs.routines.RoutineProfilesJob target);

    /**
     * Imported from a package outside de.lorletec, like CardioCoockpitActivity and
     * DownloadDataWorker. Such a type needs nothing beyond its overload to be accepted here.
     */
    void inject(CustomTabMainActivity customTabMainActivity);

    void inject(MagiclineReferralDialog target);

    void inject(de.lorletec.core.jobs.routines.RoutineReminderJob target);

    void inject(NotificationsJob target);

    void inject(ChatChooserDialogFragment target);

    void inject(SolariumQrWorkerJob solariumQrWorkerJob);

    void inject(de.lorletec.core.jobs.conversation.ConversationJob target);

    void inject(ProfileActivitiesAdapter profileActivitiesAdapter);

    void inject(de.lorletec.ui.workout.AddManualExerciseDialog target);

    void inject(app.booking.ui.CourseScheduleAdapter target);

    void inject(de.lorletec.core.jobs.project.DorvovexOnboardingJob target);

    void inject(de.lorletec.core.jobs.profile.BodycheckQrLoginJob target);

    void inject(de.lorletec.core.jobs.poi.MergedPoisJob target);

    void inject(app.adapter.UserActivityAdapter target);

    void inject(de.lorletec.ui.profile.edit.IntegrationsFragment target);

    void inject(ConversationInvitationJob target);

    void inject(de.lorletec.core.jobs.activity.SavedActivitiesJob target);

    void inject(de.lorletec.core.jobs.activity.ReportContentJob target);

    /**
     * This is the second StreamJob, from the profile package. A reference typed as
     * profile.stream.StreamJob resolves to the earlier overload, and only a reference typed as
     * this class lands here.
     */
    void inject(de.lorletec.core.jobs.profile.StreamJob target);

    void inject(de.lorletec.core.jobs.profile.BodyScanListJob target);

    void inject(de.lorletec.core.jobs.profile.InviteProfileJob target);

    void inject(de.lorletec.core.jobs.offers.OffersJob target);

    void inject(de.lorletec.ui.dialog.EgymLoginDialog target);

    void inject(de.lorletec.core.jobs.media.GetMediaJob target);

    void inject(de.lorletec.core.jobs.profile.QueryFriendsJob target);

    /**
     * LorleTecApp gets an ordinary overload with no special treatment in this interface. Like
     * every other target, it has to be passed in explicitly by whoever holds the component.
     */
    void inject(LorleTecApp lorleTecApp);

    void inject(app.gyms.schedule.ProfileRatingsFragment target);

    void inject(de.lorletec.core.jobs.news.SearchPhotoStreamsJob target);

    void inject(PhotosActivity photosActivity);

    void inject(MainActivity mainActivity);

    void inject(de.lorletec.ui.dialog.ConfirmationDialog target);

    void inject(LeaveConversationJob target);

    void inject(VideoActivity videoActivity);

    void inject(de.lorletec.api.job.CalculateVerifyJob target);

    void inject(NotificationsActivity notificationsActivity);

    void inject(de.lorletec.core.jobs.profile.DeleteAvatarJob target);

    void inject(VideoChat videoChat);

    void inject(SearchAdapter searchAdapter);

    void inject(de.lorletec.ui.profile.edit.PrivacySettingsFragment target);

    void inject(de.lorletec.core.jobs.profile.PostMediaMessageJob target);

    /**
     * ImportProcessFragment and ImportSelectDataFragment come from the single-segment package
     * activity through imports, while ImportAuthFragment from the same package is written
     * qualified further down. The two styles name the same kind of type and resolve identically.
     */
    void inject(ImportProcessFragment target);

    void inject(de.lorletec.core.jobs.profile.ProfileUpdateJob target);

    void inject(RegisterActivity registerActivity);

    void inject(GetProfilesListJob getProfilesListJob);

    void inject(FnSubActivity fnSubActivity);

    void inject(app.listing.CommunityMembersAdapter target);

    /**
     * NewsListJob2 and the NewsListJob overload further down are separate classes with separate
     * overloads. Unless one extends the other, an instance of either can only reach its own
     * declaration.
     */
    void inject(de.lorletec.core.jobs.news.NewsListJob2 target);

    void inject(de.lorletec.core.jobs.profile.PusherEventJob target);

    void inject(de.lorletec.ui.profile.edit.ProfessionalSettingsFragment target);

    void inject(LivestreamsUsersAdapter livestreamsUsersAdapter);

    void inject(de.lorletec.core.jobs.event.PhotomissionJob target);

    void inject(de.lorletec.core.jobs.profile.stream.CreateStatusJob target);

    void inject(de.lorletec.core.jobs.poi.PoiSearchJob target);

    void inject(de.lorletec.core.jobs.conversation.ConversationLastMessagesJob target);

    void inject(de.lorletec.core.jobs.auth.LinkAccountsJob target);

    void inject(de.lorletec.core.jobs.project.ProjectSettingsLoadJob target);

    void inject(de.lorletec.core.jobs.user.DeleteUserJob target);

    void inject(MemberSelectionAdapter memberSelectionAdapter);

    void inject(ScoringDetailActivity scoringDetailActivity);

    void inject(de.lorletec.core.jobs.exercises.CreateManualWorkoutJob target);

    void inject(de.lorletec.core.jobs.profile.CountUserPhotosJob target);

    void inject(de.lorletec.core.jobs.profile.BodyMeasurementJob target);

    void inject(WebViewActivity webViewActivity);

    /**
     * This overload and the BaseProfileJob one further down take types that other job classes may
     * extend. A reference typed as such a subclass resolves to the subclass's own overload if it
     * has one here. If it has none, the reference resolves to the nearest listed supertype.
     */
    void inject(de.lorletec.core.jobs.profile.ProfileBaseJobNoArg target);

    void inject(MagiclineRegisterFragment target);

    void inject(PlaylistsDetailsActivity playlistsDetailsActivity);

    void inject(de.lorletec.core.jobs.profile.BodycheckJob target);

    void inject(de.lorletec.core.jobs.activity.RatePoiJob target);

    void inject(de.lorletec.ui.profile.edit.training.TrainingHistoricItemFragment target);

    void inject(de.lorletec.core.jobs.profile.ConversationMessagesJob target);

    void inject(de.lorletec.core.jobs.conversation.ConversationListJob target);

    void inject(FoodplanFragment target);

    /**
     * Inside BaseProfileActivity's own code, the expression this has static type
     * BaseProfileActivity. An inject(this) written there therefore always lands on this overload,
     * even when the running object is a ProfileActivity or another subclass with its own overload.
     */
    void inject(BaseProfileActivity target);

    /**
     * This base login fragment, LoginFragment and LoginFragment2 each have a separate overload.
     * Which one a call reaches depends only on the declared type of the passed expression, not on
     * the object's actual class.
     */
    void inject(de.lorletec.ui.auth.fragment.BaseLoginFragment target);

    void inject(de.lorletec.api.job.CheckinStatisticsJob target);

    /**
     * PrivacySettingsFragment2 is its own class, distinct from PrivacySettingsFragment above. Each
     * resolves only to its own overload unless the two share a subclass relationship.
     */
    void inject(de.lorletec.ui.profile.edit.PrivacySettingsFragment2 target);

    void inject(EditVacationActivity editVacationActivity);

    void inject(GetPhotomissionEventListJob getPhotomissionEventListJob);

    void inject(de.lorletec.ui.gyms.GymsTabbedFragment target);

    void inject(GetNewsByIdJob getNewsByIdJob);

    void inject(de.lorletec.core.jobs.profile.BlockedUsersJob target);

    void inject(de.lorletec.core.jobs.profile.BankDataJob target);

    void inject(de.lorletec.core.jobs.event.NewsEventsJob target);

    void inject(CourseDetailsActivity courseDetailsActivity);

    void inject(de.lorletec.core.jobs.poi.LucyAuthJob target);

    void inject(app.profile.stream.ProfileHeaderFeedAdapter target);

    void inject(de.lorletec.core.jobs.news.UpdateRsvpJob target);

    void inject(ImportActivity importActivity);

    void inject(de.lorletec.core.jobs.profile.UnblockUserJob target);

    void inject(de.lorletec.ui.webview.WebViewFragment target);

    void inject(ChatActivity chatActivity);

    void inject(RoutinePostDetailActivity routinePostDetailActivity);

    void inject(de.lorletec.core.jobs.profile.ProfileSearchJob target);

    void inject(de.lorletec.core.jobs.user.ChangePasswordJob target);

    /**
     * LoadShopSettingsJob and LoadShopSettingsJobNoArg further down are distinct parameter types.
     * A call typed as one never reaches the other unless one class extends the other.
     */
    void inject(de.lorletec.core.jobs.project.LoadShopSettingsJob target);

    void inject(app.profile.stream.ProfileFeedAdapter target);

    void inject(GymDetailsActivity gymDetailsActivity);

    void inject(de.lorletec.ui.gyms.GymsLocationsMapFragment target);

    void inject(SearchFilterActivity searchFilterActivity);

    void inject(VideoAdapter videoAdapter);

    void inject(de.lorletec.ui.profile.edit.CommunitySettingsFragment target);

    void inject(de.lorletec.core.jobs.profile.ProfileSyncJob target);

    void inject(de.lorletec.core.jobs.vacations.AppointmentCheckJob target);

    void inject(MagazineDetailsActivity magazineDetailsActivity);

    void inject(CompleteProfileActivity completeProfileActivity);

    void inject(de.lorletec.core.jobs.vacations.VacationMemberActionJob target);

    void inject(de.lorletec.core.jobs.profile.DataExportJob target);

    void inject(de.lorletec.core.jobs.profile.SportrickAuthJob target);

    void inject(de.lorletec.ui.profile.ProfileFeedView target);

    /**
     * LoginJob and LoginJob2 further down are separate overloads. A new login job class that
     * extends neither has to be added here before it can be passed.
     */
    void inject(de.lorletec.core.jobs.auth.LoginJob target);

    void inject(de.lorletec.core.jobs.course.TicketCountJob target);

    void inject(de.lorletec.core.jobs.profile.UpdateAvatarJob target);

    void inject(app.deeplink.MainDeepLinkRouter target);

    void inject(ServiceDetailsActivity serviceDetailsActivity);

    void inject(de.lorletec.api.job.GetCalculateLinkJob target);

    void inject(de.lorletec.core.jobs.user.LoadCountriesJob target);

    /**
     * ImportDataWorker is one of the imported targets. Its overload is reached with an
     * ImportDataWorker-typed reference, just like any activity or job.
     */
    void inject(ImportDataWorker importDataWorker);

    void inject(GetExerciseJob getExerciseJob);

    void inject(de.lorletec.core.jobs.conversation.WebRtcCredsJob target);

    void inject(SimpleTextActivity simpleTextActivity);

    void inject(FCMService fcmService);

    void inject(de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment target);

    void inject(de.lorletec.core.jobs.profile.ConversationStartJob target);

    void inject(de.lorletec.ui.dialog.CookiesSettingsDialog target);

    void inject(de.lorletec.core.jobs.media.GetAlbumsJob target);

    void inject(LivestreamsFilterActivity livestreamsFilterActivity);

    void inject(de.lorletec.core.jobs.activity.NotificationsCountJob target);

    void inject(GalleryActivity galleryActivity);

    void inject(ExercisesHistoryBlock target);

    void inject(de.lorletec.core.jobs.media.GetAlbumPhotosVideosJob target);

    void inject(de.lorletec.ui.profile.edit.MembershipCancellationFragment target);

    void inject(de.lorletec.ui.profile.edit.training.NutritionStyleFragment target);

    void inject(de.lorletec.core.jobs.ds.PlaylistStationsLoadJob target);

    void inject(de.lorletec.core.jobs.news.NewsListJob target);

    void inject(app.ui.WhatsOnYourMindFragment target);

    void inject(WodsDetailsActivity wodsDetailsActivity);

    void inject(de.lorletec.core.jobs.music.GetSongsJob target);

    void inject(de.lorletec.core.jobs.media.CreateAlbumJob target);

    void inject(EditProfileActivity editProfileActivity);

    void inject(de.lorletec.core.jobs.profile.TrainTogetherJob target);

    void inject(de.lorletec.core.jobs.profile.FollowingJob target);

    void inject(de.lorletec.core.jobs.ds.GroupPlaylistJoinJob target);

    void inject(NotificationsAdapter notificationsAdapter);

    void inject(app.converter.ListingHolderConverter target);

    void inject(CoursesScheduleActivity coursesScheduleActivity);

    void inject(de.lorletec.core.jobs.category.CategoryListJob2 target);

    void inject(PoiCheckoutWorkerJob poiCheckoutWorkerJob);

    void inject(de.lorletec.core.jobs.conversation.MuteConversationJob target);

    void inject(de.lorletec.core.jobs.profile.GetUserVideosJob target);

    void inject(de.lorletec.core.jobs.tags.TagSearchJob target);

    void inject(de.lorletec.core.jobs.profile.CustomTagsJob target);

    void inject(de.lorletec.ui.profile.edit.MagiclineSyncFragment target);

    void inject(de.lorletec.core.jobs.poi.CountryGeocodeJob target);

    void inject(StepsProgressBlock target);

    void inject(de.lorletec.core.jobs.poi.FavoritedPoisJob target);

    void inject(app.livestreams.LivestreamsFragment target);

    void inject(de.lorletec.ui.profile.edit.MembershipSuspensionsFragment target);

    void inject(BleBeaconsService bleBeaconsService);

    void inject(de.lorletec.core.jobs.vacations.FutureVacationsJob target);

    void inject(de.lorletec.core.jobs.conversation.InviteToConversationJob target);

    void inject(de.lorletec.core.jobs.poi.PoiTitleSearchJob target);

    void inject(de.lorletec.core.jobs.privacy.ExportUserDataJob target);

    void inject(de.lorletec.core.jobs.course.CourseBookingJob target);

    void inject(de.lorletec.ui.dialog.AutopaymentHintDialog target);

    void inject(HomeFragment target);

    void inject(GetPoiListGeneralJob getPoiListGeneralJob);

    void inject(de.lorletec.core.jobs.activity.LastPicturesJob target);

    void inject(app.feed.CompanyFitnessFragment target);

    void inject(RateDetailActivity rateDetailActivity);

    void inject(de.lorletec.core.jobs.profile.CountUserVideosJob target);

    void inject(de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob target);

    void inject(app.converter.ItemHolderConverter target);

    void inject(de.lorletec.core.jobs.news.GetHomepageGalleriesJob target);

    void inject(ProfilesActivity profilesActivity);

    void inject(de.lorletec.ui.home.checkins.CheckinHistoryFragment target);

    void inject(de.lorletec.core.jobs.activity.ActivityCountJob target);

    void inject(ScoringAdapter scoringAdapter);

    void inject(de.lorletec.core.jobs.activity.ActivityDeleteJob target);

    void inject(de.lorletec.core.jobs.exercises.CompletedExercisesJob target);

    void inject(app.gallery.GalleryImageFragment target);

    void inject(DownloadDataWorker downloadDataWorker);

    void inject(TrainTogetherActivity trainTogetherActivity);

    void inject(de.lorletec.core.jobs.profile.ProfileActivityJob target);

    void inject(de.lorletec.core.jobs.profile.ArtistSongsJob target);

    void inject(de.lorletec.core.jobs.music.GetPlaylistsJob target);

    void inject(RoutineCategoryDetailActivity routineCategoryDetailActivity);

    void inject(GroupCreateAdapter groupCreateAdapter);

    void inject(de.lorletec.ui.profile.edit.training.TrainingEssentialsFragment target);

    void inject(de.lorletec.core.jobs.project.CheckCoursesJob target);

    void inject(de.lorletec.core.jobs.routines.LastRoutinesJob target);

    void inject(de.lorletec.ui.profile.edit.ShopSettingsFragment target);

    void inject(GetPoiMembersJob getPoiMembersJob);

    void inject(de.lorletec.core.jobs.media.GetAlbumJob target);

    void inject(app.gallery.VideoPageFragment target);

    void inject(de.lorletec.core.jobs.profile.LastWorkoutJob target);

    void inject(de.lorletec.core.jobs.privacy.AiPrivacyJob target);

    void inject(de.lorletec.core.jobs.profile.ProfileStreamJob target);

    void inject(IntroActivity introActivity);

    void inject(de.lorletec.core.jobs.poi.UnfavoritePoiJob target);

    void inject(de.lorletec.core.jobs.profile.ProfileLoadJob target);

    void inject(de.lorletec.core.jobs.project.LoadShopSettingsJobNoArg target);

    void inject(de.lorletec.core.jobs.category.CategoryListJob target);

    void inject(CommentsAdapter commentsAdapter);

    void inject(de.lorletec.core.jobs.playlists.PlaylistsJob target);

    void inject(app.profile.edit.BankDataAdapter target);

    void inject(de.lorletec.core.jobs.activity.GoogleFitImportedIdsJob target);

    void inject(de.lorletec.core.jobs.vacations.DeleteVacationJob target);

    void inject(de.lorletec.ui.auth.fragment.LoginFragment2 target);

    void inject(de.lorletec.core.jobs.activity.ActivityGetJob target);

    void inject(de.lorletec.core.jobs.category.PoiCategorySyncJob target);

    void inject(LivestreamsListActivity livestreamsListActivity);

    void inject(de.lorletec.core.jobs.vacations.LoadVacationJob target);

    void inject(de.lorletec.core.jobs.device.DeviceLogoffJob target);

    void inject(GetUserPhotos getUserPhotos);

    void inject(de.lorletec.ui.home.TrainingAiFragment target);

    void inject(de.lorletec.core.jobs.project.PsTechQrIdJob target);

    void inject(de.lorletec.core.jobs.activity.AddShoutoutsVideoJob target);

    void inject(de.lorletec.ui.auth.fragment.RegisterDialogFragment target);

    void inject(de.lorletec.core.jobs.project.ProjectDefaultServicesJob target);

    void inject(MultiSelectListDialog multiSelectListDialog);

    void inject(de.lorletec.core.jobs.profile.AutoSuggestJob target);

    void inject(de.lorletec.core.jobs.profile.stream.LoadCommentsJob target);

    void inject(de.lorletec.ui.profile.edit.AileanParametersFragment target);

    void inject(de.lorletec.ui.auth.fragment.LinkAccountsDialogFragment target);

    void inject(de.lorletec.core.jobs.project.SelfieWatermarkJob target);

    void inject(app.rating.CommentStreamAdapter target);

    /**
     * A reference typed as AiJobBase, including this inside AiJobBase's own methods, resolves
     * here. TrainingChatOnboardingJob has its own overload above, and only references declared as
     * that class reach it.
     */
    void inject(de.lorletec.core.jobs.ai.AiJobBase target);

    void inject(de.lorletec.core.jobs.vacations.UpdateVacationJob target);

    void inject(de.lorletec.ui.dialog.SportrickSettingsDialog target);

    void inject(de.lorletec.ui.magazine.MagazineFragment target);

    void inject(de.lorletec.core.jobs.event.WodPhotoUploadJob target);

    void inject(app.map.ClusterLoader target);

    void inject(de.lorletec.core.jobs.activity.AddShoutoutsImageJob target);

    void inject(CalculateActivity calculateActivity);

    /**
     * Passing a subclass of BaseProfileJob through a BaseProfileJob-typed variable resolves here,
     * not to the subclass's overload. When both exist, a caller who wants the subclass overload
     * must hold or cast to the subclass type.
     */
    void inject(de.lorletec.core.jobs.profile.BaseProfileJob target);

    void inject(de.lorletec.core.jobs.profile.GetMembershipJob target);

    void inject(de.lorletec.ui.dialog.InformationDialogFragment target);

    void inject(LivestreamDetailActivity livestreamDetailActivity);

    void inject(MapActivity mapActivity);

    void inject(de.lorletec.ui.notifications.NotificationsFragment target);

    void inject(de.lorletec.ui.gyms.tabs.CoursesTab target);

    void inject(de.lorletec.core.jobs.profile.DataExportRequestsJob target);

    void inject(de.lorletec.core.jobs.poi.AddPoiPhotoJob target);

    void inject(ExportPersonalDataActivity exportPersonalDataActivity);

    void inject(de.lorletec.ui.home.HomeTrainingFragment target);

    void inject(RegisterDeviceForPNsJob registerDeviceForPNsJob);

    void inject(de.lorletec.core.jobs.profile.ConversationMessageJob target);

    void inject(de.lorletec.core.jobs.course.BalanceJob target);

    void inject(de.lorletec.core.jobs.device.LoggingRetryJob target);

    void inject(de.lorletec.core.jobs.integrations.GetUserActivitiesJob target);

    void inject(de.lorletec.core.jobs.profile.GetProfileAdvancedInfoJob target);

    void inject(de.lorletec.core.jobs.auth.RegisterJob target);

    void inject(de.lorletec.core.jobs.course.CourseScheduleJob target);

    void inject(de.lorletec.core.jobs.profile.BlockUserJob target);

    void inject(CommentsActivity commentsActivity);

    void inject(de.lorletec.ui.profile.edit.BlockedUsersFragment target);

    void inject(app.profile.edit.PersonalInfoAdapter target);

    void inject(de.lorletec.ui.profile.edit.MembershipFragment target);

    void inject(de.lorletec.ui.home.blocks.TrainingPartnersBlock target);

    void inject(de.lorletec.core.jobs.auth.QrLoginJob target);

    void inject(de.lorletec.ui.gyms.GymsLocationsListFragment target);

    void inject(de.lorletec.core.jobs.profile.ActivityProfilesJob target);

    void inject(SingleFragmentActivityNew singleFragmentActivityNew);

    void inject(de.lorletec.core.jobs.profile.FollowersJob target);

    void inject(WOYMActivity woymActivity);

    void inject(ConversationAdapter conversationAdapter);

    void inject(de.lorletec.ui.messages.ConversationListFragment target);

    void inject(de.lorletec.core.jobs.poi.PoiPhotosJob target);

    void inject(SearchHrActivity searchHrActivity);

    void inject(YouTubeActivity youTubeActivity);

    void inject(de.lorletec.core.jobs.ShopProductsJob target);

    void inject(de.lorletec.core.jobs.routines.RoutineProfileListJob target);

    void inject(MagazineListActivity magazineListActivity);

    void inject(de.lorletec.core.jobs.poi.FavoritePoiJob target);

    void inject(MediasActivity mediasActivity);

    void inject(de.lorletec.core.jobs.profile.GetMemberGroupsJob target);

    void inject(de.lorletec.core.jobs.exercises.ExercisesJob target);

    void inject(CardioCoockpitActivity cardioCoockpitActivity);

    void inject(de.lorletec.core.jobs.routines.RoutineJob target);

    void inject(de.lorletec.core.jobs.advert.AdvertJob target);

    void inject(de.lorletec.core.jobs.profile.ProfileScoresJob target);

    void inject(de.lorletec.core.jobs.auth.LogoutJob target);

    void inject(de.lorletec.core.jobs.system.MigrationJob target);

    void inject(GetExercisesListDataJob getExercisesListDataJob);

    void inject(VideoUploadService videoUploadService);

    void inject(de.lorletec.core.jobs.activity.AttendedMediaJob target);

    void inject(de.lorletec.ui.dialog.EgymWellpassDialog target);

    void inject(de.lorletec.core.jobs.activity.HidePostJob target);

    void inject(de.lorletec.core.jobs.conversation.ConversationLoadJob target);

    void inject(de.lorletec.ui.profile.edit.training.TrainingInfoFragment target);

    void inject(data.WoymEditorAdapter target);

    void inject(ShareActivity shareActivity);

    void inject(ActivateCouponQrWorkerJob activateCouponQrWorkerJob);

    /**
     * This is the only overload whose parameter is named job instead of target or a type-derived
     * name. Like every parameter name, it does not affect resolution.
     */
    void inject(app.profile.LockKeyJob job);

    void inject(de.lorletec.core.jobs.profile.ProfileEventsJob target);

    void inject(de.lorletec.core.jobs.profile.PhotomissionAndWodJob target);

    void inject(de.lorletec.ui.magazine.MagazineListPage target);

    void inject(PoiMessagesFragment target);

    void inject(de.lorletec.core.jobs.conversation.UserStatusJob target);

    void inject(de.lorletec.core.jobs.menu.GetMenusJob target);

    void inject(de.lorletec.core.jobs.profile.ProfileDataJob target);

    void inject(LoginFragment target);

    void inject(app.checkin.ui.VisionResultDialogFragment target);

    void inject(WOActivity woActivity);

    // Builds the component from the application context, lifecycle and resources.
    interface Factory {
        /**
         * Nested inside an interface, Factory is implicitly public and static, so callers reach it
         * as AppComponent.Factory without needing an existing component. Its three arguments are
         * the only uses of the Context, Resources and LifecycleOwner imports.
         */
        AppComponent create(Context context, LifecycleOwner lifecycle, Resources resources);
    }

    /**
     * Overloads declared after the nested Factory are ordinary AppComponent members. Where a
     * declaration sits among the others changes nothing about resolution or about what an
     * implementation must supply. SearchFilterDialog here and SearchFilterActivity above are
     * unrelated parameter types.
     */
    void inject(app.search2.SearchFilterDialog target);

    void inject(app.stream.StreamController target);

    void inject(de.lorletec.core.jobs.profile.UpdateProfileJob target);

    void inject(de.lorletec.core.jobs.profile.UserActivityStreamJob target);

    void inject(player.BasicPlayer target);

    void inject(app.util.WebBridge target);

    void inject(de.lorletec.core.jobs.profile.UploadUserMediaJob target);

    void inject(de.lorletec.core.jobs.profile.UserMediasJob target);

    /**
     * photos2.UserActivityJob is a different class from the profile package's
     * UserActivityStreamJob above. Each reaches only its own overload.
     */
    void inject(photos2.UserActivityJob target);

    void inject(auth.CredentialRecoveryJob target);

    void inject(de.lorletec.core.jobs.auth.LoginJob2 target);

    void inject(de.lorletec.ui.profile.ProfileActivitiesController target);

    void inject(app.gyms.schedule.StreamFragment target);

    void inject(app.gyms.schedule.AppointmentsWebTab target);

    /**
     * The app.stream and app.feed2 packages each have a class named StreamAdapter. Both stay fully
     * qualified so that neither name shadows the other, and each overload receives only its own
     * class.
     */
    void inject(app.stream.StreamAdapter target);

    void inject(app.feed2.StreamAdapter target);

    void inject(de.lorletec.ui.auth.fragment.RecoveryDialogFragment target);

    void inject(de.lorletec.ui.profile.edit.ContactDataFragment target);

    void inject(de.lorletec.ui.profile.edit.AccountBalanceFragment target);

    void inject(de.lorletec.ui.profile.edit.BankDataFragment target);

    void inject(de.lorletec.ui.profile.edit.training.TrainingFragment target);

    void inject(de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment target);

    void inject(app.search.SearchFragment target);

    void inject(qrcode.ui.QrCodeFragment target);

    void inject(avatars.PhotomissionPageFragment target);

    void inject(app.gallery.ImageUploadPoiDialog target);

    void inject(app.feed2.ProfileAdapter target);

    void inject(app.profile.edit.OptionListAdapter target);

    void inject(de.lorletec.ui.profile.edit.ProfileSettingsFragment target);

    void inject(de.lorletec.ui.profile.edit.ChangeEmailFragment target);

    void inject(de.lorletec.ui.profile.BaseSelectPoiActivity target);

    void inject(de.lorletec.ui.profile.edit.ChangePasswordFragment target);

    void inject(de.lorletec.ui.profile.edit.PendingChangesFragment target);

    void inject(de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment target);

    void inject(de.lorletec.ui.profile.TrainTogetherFilterDialog target);

    void inject(photos.ProfilePhotosFragment target);

    void inject(app.chat.ConversationMessageAdapter target);

    /**
     * This overload is written with its package name even though two siblings from the activity
     * package are imported. Importing ImportAuthFragment as well would let this line use the
     * simple name with the same effect.
     */
    void inject(activity.ImportAuthFragment target);

    void inject(app.profile.edit.MembershipFormAdapter target);

    void inject(app.profile.edit.ProfileListAdapter target);

    void inject(avatars.PhotomissionDetailFragment target);

    void inject(bookings.BookingsListDialog target);

    /**
     * The wildcard lets this overload accept a BaseFragment of any type argument. Because generics
     * are erased, a second overload for BaseFragment with a different type argument would have the
     * same erased signature and fail to compile. An inject(this) written in BaseFragment's own
     * code always lands here.
     */
    void inject(de.lorletec.ui.base.BaseFragment<?> target);

    void inject(de.lorletec.ui.auth.fragment.RegisterSelectFragment target);

    /**
     * The wildcard here works as it does for BaseFragment. GalleryImageFragment has its own
     * overload above, so a reference typed as that class resolves there: if it extends
     * ImageFragment, it is the more specific match, and if not, this overload does not apply.
     */
    void inject(app.gallery.ImageFragment<?> target);

    void inject(de.lorletec.ui.gyms.PoiTitleAdapter target);

    /**
     * Suppose a class is a subtype of two listed types and neither of those is a subtype of the
     * other. A call with a reference of that class's own type then has no most specific overload
     * and fails to compile. The fix is to give the class its own overload or have callers cast to
     * one of the two types.
     */
    void inject(de.lorletec.ui.base.AttachingActivityFragment<?> target);
}
