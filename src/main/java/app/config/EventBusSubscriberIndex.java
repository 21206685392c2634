/*
 * Gives EventBus a prebuilt table of subscriber handlers, so that registering an object can find
 * its handlers here instead of scanning the class reflectively. A static block fills one map,
 * keyed by subscriber class, with a SimpleSubscriberInfo for each class. Each entry lists handler
 * method names, the event class each one accepts and, where given, a thread mode, priority and
 * sticky flag. While registering an object, EventBus calls getSubscriberInfo for the object's
 * class and again for each superclass as it walks up. For classes found here, the thread mode,
 * priority and sticky values in this table are the ones EventBus applies, so any change to a
 * handler's name, parameter type or @Subscribe settings must also be made in this table.
 */
package app.config;

import net.rentarex.StringRequest;
import net.rentarex.VoidRequest;
import activity.request.ActionRequest;
import activity.request.ActivityDetailRequest;
import activity.request.ActivityFetchRequest;
import activity.request.ActivityListByTypeRequest;
import activity.request.ActivityLogRequest;
import activity.request.CountRequest;
import activity.request.EmptyRequest;
import activity.request.NamedCountRequest;
import activity.request.UserActivityRequest;
import auth.AuthenticationEvent;
import app.category.CategoryDbListRequest;
import app.category.CategoryDbRequest;
import entries.IdLabelEntry;
import conversation.ConversationDetailRequest;
import conversation.ConversationListRequest;
import conversation.ConversationMessageRequest;
import conversation.ConversationNameRequest;
import conversation.ConversationPageRequest;
import conversation.ConversationUpdateRequest;
import app.error.NetworkError;
import app.error.ServerError;
import events.WodPhotoUploadEvent;
import events.GetPhotomissionEventListEvent;
import app.feed.ArticleFeedController;
import app.feed.CompanyNewsSection;
import app.feed.LivestreamFeedController;
import app.feed.MagazineFeedController;
import app.feed.OnDemandLivestreamFeedController;
import app.gallery.GalleryImageFragment;
import app.gallery.ImageFragment;
import app.gallery.VideoPageFragment;
import activity.ImportAuthFragment;
import app.livestreams.LivestreamsFragment;
import loaders.ProjectSettingsLoader;
import loaders.UserListLoader;
import app.garteno.ui.MainActivityBase;
import app.map.ClusterLoader;
import app.api.request2.MediaRequest2;
import app.news.request.NewsListRequest;
import app.news.request.NewsRequest;
import app.news.request.NewsSimpleListRequest;
import notification.BeaconEvent;
import avatars.PhotomissionDetailFragment;
import avatars.PhotomissionPageFragment;
import app.api.request.PoiListByIdRequest;
import app.api.request.PoiListByIdRequestB;
import app.api.request.PoiRequest;
import app.api.request.ProfilePoiListRequest;
import app.core.callback.AdsPresenter;
import app.core.callback.JobsPresenter;
import qrcode.ui.QrCodeFragment;
import de.lorletec.ui.notifications.NotificationsFragment;
import app.api.request2.DataExportListRequest;
import app.api.request2.DataExportRequest2;
import app.api.request2.EntitiesRequest;
import app.api.request2.ProfileNamesRequest;
import app.api.request2.IntegerRequest;
import app.api.request2.ProfileFlagRequest;
import app.api.request2.ProfileListRequest;
import app.api.request2.ProfileRequest;
import app.api.request2.ProfileSearchRequest;
import app.api.request2.ProfileUpdatedEvent;
import app.api.request2.StringListRequest;
import app.api.request2.TaggedStringListRequest;
import app.api.request2.UserActionRequest;
import app.api.request2.UserActivityListRequest;
import app.api.request2.UserActivityRecentRequest;
import app.api.request2.UserActivityUpdateRequest;
import app.search.SearchFragment;
import app.search2.SearchFilterDialog;
import app.ui.WhatsOnYourMindFragment;
import app.upload.UploadService;
import de.lorletec.api.job.StringEvent;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.activity.NotificationsJob;
import de.lorletec.core.jobs.advert.AdvertRequest;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.category.FavoriteCategoryJob;
import de.lorletec.core.jobs.conversation.MuteConversationJob;
import de.lorletec.core.jobs.conversation.WebRtcCredsJob;
import de.lorletec.core.jobs.course.CourseBookingJob;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.event.ObserverHolder;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.jobs.livestreams.JoinLeaveLivestreamJob;
import de.lorletec.core.jobs.livestreams.SetLivestreamWatchedJob;
import de.lorletec.core.jobs.news.GetNewsCitiesJob;
import de.lorletec.core.jobs.playlists.PlaylistsJob;
import de.lorletec.core.jobs.poi.CountryGeocodeJob;
import de.lorletec.core.jobs.poi.LucyAuthJob;
import de.lorletec.core.jobs.privacy.ExportFileRequest;
import de.lorletec.core.jobs.profile.AutoSuggestJob;
import de.lorletec.core.jobs.profile.BankDataJob;
import de.lorletec.core.jobs.profile.BodyScanListJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.jobs.profile.SportrickAuthJob;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusEvent;
import de.lorletec.core.jobs.project.PsTechQrIdJob;
import de.lorletec.core.jobs.routines.RoutineJob;
import de.lorletec.core.jobs.routines.RoutineProfileJob;
import de.lorletec.core.jobs.routines.RoutineProfileListJob;
import de.lorletec.core.jobs.routines.RoutineProfilesJob;
import de.lorletec.core.jobs.routines.RoutineReminderJob;
import de.lorletec.core.jobs.tags.TagSearchJob;
import de.lorletec.core.jobs.user.LoadCountriesJob;
import de.lorletec.core.jobs.vacations.CreateVacationResult;
import de.lorletec.core.jobs.vacations.DeleteVacationResult;
import de.lorletec.core.jobs.vacations.LoadVacationResult;
import de.lorletec.core.jobs.vacations.UpdateVacationResult;
import de.lorletec.core.jobs.vacations.VacationMemberActionResult;
import de.lorletec.core.jobs.vacations.VacationPostsResult;
import de.lorletec.ui.auth.fragment.RegisterDialogFragment;
import de.lorletec.ui.auth.fragment.RegisterLucyFragment;
import de.lorletec.ui.auth.fragment.RegisterFormFragment;
import de.lorletec.ui.auth.fragment.BaseLoginFragment;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.SessionEventFragment;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.SportrickSettingsDialog;
import de.lorletec.ui.gyms.GymLocationsFragment;
import de.lorletec.ui.gyms.GymsLocationsMapFragment;
import de.lorletec.ui.gyms.PoiTitleAdapter;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CourseSchedulesFragment;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.blocks.VacationBlock;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.ChatChooserDialogFragment;
import de.lorletec.ui.messages.ConversationListFragment;
import de.lorletec.ui.messages.PoiMessagesFragment;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesController;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.BaseSelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.profile.edit.BankDataFragment;
import de.lorletec.ui.profile.edit.BaseProfileEditFragment;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.CommunitySettingsFragment;
import de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment;
import de.lorletec.ui.profile.edit.training.TrainingFragment;
import de.lorletec.ui.profile.edit.training.TrainingHistoricItemFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to the event handler methods it registers. */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * The key is the exact subscriber class. A subclass without its own key is served only when
     * EventBus walks up to a listed ancestor. The map is filled once, in the static block, and
     * only read after that.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough here because every write happens during class initialization.
        // The JVM makes those writes visible to any thread that later uses the class.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SimpleSubscriberInfo takes the subscriber class, a check-superclass flag (true in
        // every entry) and the handler list. EventBus resolves each handler with
        // getDeclaredMethod(name, eventClass) on the listed class. The method must therefore be
        // declared in that class itself, with exactly this parameter type, or registration throws.
        // Here, a posted CategoryListJob2.CategoryListRequest reaches onOnGetCategoryEvent on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(ArticleFeedController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", CategoryListJob2.CategoryListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsListEvent", NewsSimpleListRequest.class, ThreadMode.MAIN),
        }));

        // If a shrinker renames getPsTechQrIdJobEvent, the name here no longer matches and the
        // lookup fails when the fragment registers.
        putIndex(new SimpleSubscriberInfo(QrCodeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getPsTechQrIdJobEvent", PsTechQrIdJob.PsTechQrIdEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 0 (the default) and sticky true. On every register,
        // EventBus immediately passes the last ProfileUpdatedEvent sent with postSticky, if one is
        // still stored, to onProfileUpdatedOnServerEvent. onGetLivestreamsEvent has no thread
        // mode, so it defaults to POSTING and runs on whichever thread posts the task.
        putIndex(new SimpleSubscriberInfo(LivestreamsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProfileUpdatedOnServerEvent", ProfileUpdatedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onLivestreamWatched", SetLivestreamWatchedJob.SetLivestreamWatchedTask.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavoriteCategory", FavoriteCategoryJob.Event.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.GetLivestreamsTask.class),
            new SubscriberMethodInfo("onGetCoursesListEvent", IdLabelEntry.class, ThreadMode.MAIN),
        }));

        // CourseDetailsActivity also handles CourseBookingJob.CourseBookingRequest. A single post
        // reaches every registered object that has a handler for that type.
        putIndex(new SimpleSubscriberInfo(CourseSchedulesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBookingsEvent", CourseBookingJob.CourseBookingRequest.class, ThreadMode.MAIN),
        }));

        // The three handlers expect activity.request.UserActivityRequest, which is not the
        // app.api.request2 class of the same simple name. Posting one type never calls handlers of
        // the other, unless one class extends the other.
        putIndex(new SimpleSubscriberInfo(RateDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", ActivityListByTypeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", ActivityLogRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
        }));

        // PoiRequest is handled by several classes in this table, and each registered one receives
        // the same event object.
        putIndex(new SimpleSubscriberInfo(PoiMessagesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
        }));

        // Thread mode belongs to each entry, not to the event. This getCustomTagsEvent runs on the
        // posting thread, while TagsSearchNewActivity and SearchFragment receive the same
        // CustomTagsJob.CustomTagsCallback on the main thread.
        putIndex(new SimpleSubscriberInfo(WOYMActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", CustomTagsJob.CustomTagsCallback.class),
        }));

        // MagazineListActivity has one main-thread handler, for NewsSimpleListRequest.
        putIndex(new SimpleSubscriberInfo(MagazineListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsEvent", NewsSimpleListRequest.class, ThreadMode.MAIN),
        }));

        // NamedCountRequest goes to onReportPostEvent in every registered class that lists it,
        // including this one.
        putIndex(new SimpleSubscriberInfo(NotificationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNotificationsEvent", NotificationsJob.NotificationsJobRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onActivityMarkedAsRead", StringEvent.class, ThreadMode.MAIN),
        }));

        // ChatActivity handles TaggedStringListRequest under the same method name, so one unblock
        // post reaches both while both are registered.
        putIndex(new SimpleSubscriberInfo(BlockedUsersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUnblockUserEvent", TaggedStringListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBlockedUsersEvent", ProfileListRequest.class, ThreadMode.MAIN),
        }));

        // The fully qualified app.api.request2.UserActivityRequest is needed because the simple
        // name is already imported from activity.request. The handler's parameter must be the
        // request2 class or getDeclaredMethod fails. onGetMessagesEvent runs on the posting
        // thread, while the other handlers run on the main thread.
        putIndex(new SimpleSubscriberInfo(VideoChat.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadImageEventResult", UploadResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetWebRtcCredsEvent", WebRtcCredsJob.WebRtcCredsRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", app.api.request2.UserActivityRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMessagesEvent", UserActivityListRequest.class),
            new SubscriberMethodInfo("onCreateConversationEvent", ConversationDetailRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", ConversationUpdateRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
        }));

        // UserActivityUpdateRequest reaches this activity without sticky replay.
        // BaseProfileActivity's handler for the same type is sticky.
        putIndex(new SimpleSubscriberInfo(ProfilesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getTrainTogetherEvent", TrainTogetherJob.TrainTogetherRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfilesEvent", ProfileSearchRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateProfileActivityEvent", UserActivityUpdateRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", UserActionRequest.class, ThreadMode.MAIN),
        }));

        // Each export event class maps to its own handler. If two entries here shared an event
        // class, one post would call both methods.
        putIndex(new SimpleSubscriberInfo(ExportPersonalDataActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadExportUserDataEvent", ExportFileRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRequestExportUserDataEvent", DataExportRequest2.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onListExportUserDataEvent", DataExportListRequest.class, ThreadMode.MAIN),
        }));

        // With MAIN, a post made on the main thread runs the handler before post returns. A post
        // from another thread is queued to the main thread.
        putIndex(new SimpleSubscriberInfo(LivestreamFeedController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.GetLivestreamsTask.class, ThreadMode.MAIN),
        }));

        // The method name must match the declared name exactly, case included. This one starts
        // with a capital letter, as does OnGetPoiByIdEvent under BaseSelectPoiActivity. Changing the
        // case on only one side breaks registration.
        putIndex(new SimpleSubscriberInfo(ChangeEmailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnUpdateUserEmailEvent", VoidRequest.class, ThreadMode.MAIN),
        }));

        // This uses the same event classes as MagazineFeedController, but each entry must match
        // the method names its own class declares.
        putIndex(new SimpleSubscriberInfo(CompanyNewsSection.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", CategoryListJob2.CategoryListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", NewsSimpleListRequest.class, ThreadMode.MAIN),
        }));

        // The lookup runs getDeclaredMethod on BaseLoginFragment, so onAuthenticationEvent must be
        // declared there. A subclass without its own entry is served when EventBus walks up to
        // this class.
        putIndex(new SimpleSubscriberInfo(BaseLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // CommunitySettingsFragment handles BodycheckJob.BodycheckJobPage and EntitiesRequest,
        // both on the main thread.
        putIndex(new SimpleSubscriberInfo(CommunitySettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.BodycheckJobPage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodyMeasurementsEvent", EntitiesRequest.class, ThreadMode.MAIN),
        }));

        // BodycheckJob.BodycheckJobPage also reaches CommunitySettingsFragment,
        // ProfileActivitiesController and TrainingHistoricItemFragment through the same method
        // name.
        putIndex(new SimpleSubscriberInfo(TrainingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.BodycheckJobPage.class, ThreadMode.MAIN),
        }));

        // The order of entries does not choose a handler. Each post goes only to the entries whose
        // event class matches, so an EmptyRequest reaches onReportMediaEvent alone.
        putIndex(new SimpleSubscriberInfo(GalleryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivity", ActivityFetchRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", ActivityLogRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", ProfileFlagRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", EmptyRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMediaEvent", MediaRequest2.class, ThreadMode.MAIN),
        }));

        // MediaRequest2 is also listed for GalleryActivity and VideoPageFragment, and each
        // registered instance gets the event on the main thread.
        putIndex(new SimpleSubscriberInfo(GalleryImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", MediaRequest2.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", ActivityDetailRequest.class, ThreadMode.MAIN),
        }));

        // ChatChooserDialogFragment receives ProfileNamesRequest only while it is registered.
        putIndex(new SimpleSubscriberInfo(ChatChooserDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onQueryFollowersEvent", ProfileNamesRequest.class, ThreadMode.MAIN),
        }));

        // This is the main-thread counterpart of WOYMActivity's posting-thread getCustomTagsEvent.
        putIndex(new SimpleSubscriberInfo(TagsSearchNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", CustomTagsJob.CustomTagsCallback.class, ThreadMode.MAIN),
        }));

        // ProfilePoiListRequest also reaches PoiTitleAdapter and BaseSelectPoiActivity. Like any
        // subscriber, the adapter gets events only between its own register and unregister calls.
        putIndex(new SimpleSubscriberInfo(TrainTogetherFilterDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", ProfilePoiListRequest.class, ThreadMode.MAIN),
        }));

        // MapActivity has a single handler, for PoiRequest.
        putIndex(new SimpleSubscriberInfo(MapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
        }));

        // onGetLivestreamEvent is singular here, and the other classes use onGetLivestreamsEvent.
        // Each name must match its own class's method.
        putIndex(new SimpleSubscriberInfo(LivestreamDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", SetLivestreamWatchedJob.SetLivestreamWatchedTask.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onJoinLivestreamsEvent", JoinLeaveLivestreamJob.JoinLeaveLivestreamTask.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamEvent", GetLivestreamsJob.GetLivestreamsTask.class, ThreadMode.MAIN),
        }));

        // BeaconEvent is delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(SessionEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkoutBeaconPopup", BeaconEvent.class, ThreadMode.MAIN),
        }));

        // AuthenticationEvent reaches this fragment, BaseLoginFragment, RegisterDialogFragment and
        // RegisterFormFragment, whichever are registered.
        putIndex(new SimpleSubscriberInfo(RegisterLucyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLucyJobEvent", LucyAuthJob.LucyAuthRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthenticationEvent", AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // PoiListByIdRequestB and PoiListByIdRequest are separate classes. A post of one reaches
        // handlers for the other only through inheritance between them.
        putIndex(new SimpleSubscriberInfo(GymLocationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchPoiEvent", PoiListByIdRequestB.class, ThreadMode.MAIN),
        }));

        // CourseDetailsActivity has five main-thread handlers, each for a different event class.
        putIndex(new SimpleSubscriberInfo(CourseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWaitingListJobEvent", WaitingListJob.WaitingListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetLivestreamsEvent", GetLivestreamsJob.GetLivestreamsTask.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBookingsEvent", CourseBookingJob.CourseBookingRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
        }));

        // The handler name matches the LivestreamsFilterActivity entry, but the event class here
        // is CategoryDbRequest, not CategoryDbListRequest.
        putIndex(new SimpleSubscriberInfo(SearchFilterDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", CategoryDbRequest.class, ThreadMode.MAIN),
        }));

        // MagazineFeedController uses the same handler names and event classes as
        // CompanyNewsSection.
        putIndex(new SimpleSubscriberInfo(MagazineFeedController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCategoryEvent", CategoryListJob2.CategoryListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", NewsSimpleListRequest.class, ThreadMode.MAIN),
        }));

        // MAIN_ORDERED always queues the handler on the main thread, even when posted from it.
        // post returns without waiting, and handlers run in posting order.
        putIndex(new SimpleSubscriberInfo(WhatsOnYourMindFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAutosuggestEvent", AutoSuggestJob.AutoSuggestCallback.class, ThreadMode.MAIN_ORDERED),
        }));

        // Any posted ClusterLoader.ClusterLoaderImpl instance reaches onLoadMapThumbsJobEvent
        // while the fragment is registered.
        putIndex(new SimpleSubscriberInfo(GymsLocationsMapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnGetCountryBoundsEvent", CountryGeocodeJob.CountryGeocodeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoadMapThumbsJobEvent", ClusterLoader.ClusterLoaderImpl.class, ThreadMode.MAIN),
        }));

        // This dialog has one main-thread handler, for SportrickAuthJob.SportrickAuthPage.
        putIndex(new SimpleSubscriberInfo(SportrickSettingsDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("sportrickJobEvent", SportrickAuthJob.SportrickAuthPage.class, ThreadMode.MAIN),
        }));

        // GetPhotomissionsJob.PhotomissionsRequest is also handled by PhotomissionPageFragment and
        // PhotomissionDetailFragment.
        putIndex(new SimpleSubscriberInfo(MediasActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", ActivityListByTypeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPhotomissionsEvent", GetPhotomissionsJob.PhotomissionsRequest.class, ThreadMode.MAIN),
        }));

        // RoutineCategoryDetailActivity handles RoutineProfileListJob.RoutineProfileListResult
        // under the same name.
        putIndex(new SimpleSubscriberInfo(RoutinePostDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", RoutineProfileListJob.RoutineProfileListResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRemindersJobEvent", RoutineReminderJob.RoutineReminderResult.class, ThreadMode.MAIN),
        }));

        // ImportAuthFragment has one main-thread handler, for
        // RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest.
        putIndex(new SimpleSubscriberInfo(ImportAuthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRuntasticJobEvent", RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest.class, ThreadMode.MAIN),
        }));

        // Only onCreateProfileActivityEvent is sticky. A UserActivityUpdateRequest sent with
        // postSticky goes at once to every registered handler. It is also replayed to this one
        // each time a BaseProfileActivity registers, until the sticky event is removed.
        putIndex(new SimpleSubscriberInfo(BaseProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateProfileActivityEvent", UserActivityUpdateRequest.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onDeleteProfileActivityEvent", UserActionRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", ProfileFlagRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", ProfileRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHidePostEvent", ActionRequest.class, ThreadMode.MAIN),
        }));

        // NewsSimpleListRequest and NewsListRequest are distinct event classes with separate
        // handlers.
        putIndex(new SimpleSubscriberInfo(AdsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetAd", AdvertRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsSimpleListEvent", NewsSimpleListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsEvent", NewsListRequest.class, ThreadMode.MAIN),
        }));

        // OnDemandLivestreamFeedController has one main-thread handler, for
        // SetLivestreamWatchedJob.SetLivestreamWatchedTask.
        putIndex(new SimpleSubscriberInfo(OnDemandLivestreamFeedController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLivestreamWatched", SetLivestreamWatchedJob.SetLivestreamWatchedTask.class, ThreadMode.MAIN),
        }));

        // BankDataFragment has one main-thread handler, for BankDataJob.BankDataRequest.
        putIndex(new SimpleSubscriberInfo(BankDataFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetBankDataJobEvent", BankDataJob.BankDataRequest.class, ThreadMode.MAIN),
        }));

        // IdLabelEntry serves as an event class here and in LivestreamsFragment, so any posted
        // IdLabelEntry reaches both onGetCoursesListEvent methods.
        putIndex(new SimpleSubscriberInfo(ProfileActivitiesController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", NewsListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCoursesListEvent", IdLabelEntry.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivitiesEvent", ActivityListByTypeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetBodyscanIqJobEvent", BodyScanListJob.BodyScanListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.BodycheckJobPage.class, ThreadMode.MAIN),
        }));

        // ImageFragment has one main-thread handler, for NamedCountRequest.
        putIndex(new SimpleSubscriberInfo(ImageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
        }));

        // The parameter is the imported StringRequest, which is not the
        // app.api.request2.StringRequest used by BaseProfileEditFragment.
        putIndex(new SimpleSubscriberInfo(ChangePasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPasswordUpdatedEvent", StringRequest.class, ThreadMode.MAIN),
        }));

        // RegisterDialogFragment has one main-thread handler, for AuthenticationEvent.
        putIndex(new SimpleSubscriberInfo(RegisterDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // LivestreamsFilterActivity has one main-thread handler, for CategoryDbListRequest.
        putIndex(new SimpleSubscriberInfo(LivestreamsFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", CategoryDbListRequest.class, ThreadMode.MAIN),
        }));

        // TrainingHistoricItemFragment uses the same two handlers as CommunitySettingsFragment.
        putIndex(new SimpleSubscriberInfo(TrainingHistoricItemFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBodycheckJobEvent", BodycheckJob.BodycheckJobPage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodyMeasurementsEvent", EntitiesRequest.class, ThreadMode.MAIN),
        }));

        // onOnImageUploadEvent is registered for ServerError, so every posted ServerError reaches
        // it while the fragment is registered, whatever its source.
        putIndex(new SimpleSubscriberInfo(TrainingBeforeAfterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOnImageUploadEvent", ServerError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBodyMeasurementsEvent", EntitiesRequest.class, ThreadMode.MAIN),
        }));

        // CommentsActivity has the same three handlers as RateDetailActivity.
        putIndex(new SimpleSubscriberInfo(CommentsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivitiesEvent", ActivityListByTypeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", ActivityLogRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
        }));

        // SearchFragment handles the same PlaylistsJob.PlaylistsCacheKey under the plural name
        // onGetPlaylistsListEvent.
        putIndex(new SimpleSubscriberInfo(PlaylistsDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPlaylistListEvent", PlaylistsJob.PlaylistsCacheKey.class, ThreadMode.MAIN),
        }));

        // Here onGetCountEvent takes activity.request.CountRequest. JobsPresenter uses the
        // app.api.request2 class with that simple name.
        putIndex(new SimpleSubscriberInfo(PhotomissionPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCountEvent", CountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPhotomissionsEvent", GetPhotomissionsJob.PhotomissionsRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
        }));

        // VacationMemberActionResult also reaches VacationBlock's onVacationActionEvent.
        putIndex(new SimpleSubscriberInfo(EditVacationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetVacationEvent", LoadVacationResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVacationActionEvent", VacationMemberActionResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfilesEvent", ProfileSearchRequest.class, ThreadMode.MAIN),
        }));

        // ProjectSettingsLoader and UserListLoader act as event classes. Because CountRequest is
        // imported from activity.request, the request2 class needs its full name.
        // onGetNewsCitiesEvent runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(JobsPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetUserPhotoCountEvent", IntegerRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideoCountEvent", app.api.request2.CountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsCitiesEvent", GetNewsCitiesJob.NewsCitiesEvent.class),
            new SubscriberMethodInfo("onGetCountriesJobEvent", LoadCountriesJob.LoadCountriesCallback.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProjectDataEvent", ProjectSettingsLoader.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetDefaultProjectServicesEvent", UserListLoader.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetPoiListEvent", PoiListByIdRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetCategoryListEvent", CategoryDbListRequest.class, ThreadMode.MAIN),
        }));

        // ShareActivity has one main-thread handler, for activity.request.UserActivityRequest.
        putIndex(new SimpleSubscriberInfo(ShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
        }));

        // RegisterFormFragment has one main-thread handler, for AuthenticationEvent.
        putIndex(new SimpleSubscriberInfo(RegisterFormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAuthenticationEvent", AuthenticationEvent.class, ThreadMode.MAIN),
        }));

        // onVideoUploadEvent takes NetworkError, so it runs for every posted NetworkError while
        // the activity is registered.
        putIndex(new SimpleSubscriberInfo(VideoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteActivityEvent", ActivityLogRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserVideosEvent", UserActivityRecentRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onVideoUploadEvent", NetworkError.class, ThreadMode.MAIN),
        }));

        // Only onDeleteVacationEvent runs on the posting thread. The other four vacation results
        // are delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(VacationBlock.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteVacationEvent", DeleteVacationResult.class),
            new SubscriberMethodInfo("onVacationActionEvent", VacationMemberActionResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateVacationEvent", UpdateVacationResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateVacationEvent", CreateVacationResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNextVacationByProfileEvent", VacationPostsResult.class, ThreadMode.MAIN),
        }));

        // These methods must be declared in BaseSelectPoiActivity itself. A subclass declaring its
        // own handlers needs its own entry.
        putIndex(new SimpleSubscriberInfo(BaseSelectPoiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", ProfilePoiListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateProfileSettingsEvent", ProfileRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("OnGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
        }));

        // With no thread mode, onAppStateChanged runs on the posting thread, inside the post call.
        putIndex(new SimpleSubscriberInfo(MainActivityBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAppStateChanged", ObserverHolder.class),
        }));

        // Unlike VideoChat, onCreateMessageEvent here runs on the posting thread, so one
        // UserActivityRequest post can run the two activities' handlers on different threads.
        putIndex(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiByIdEvent", PoiRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", ConversationUpdateRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveConversationEvent", ConversationNameRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", ConversationMessageRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateMessageEvent", app.api.request2.UserActivityRequest.class),
            new SubscriberMethodInfo("onGetMessagesEvent", UserActivityListRequest.class),
            new SubscriberMethodInfo("onCreateConversationEvent", ConversationDetailRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRecentMessageForEachConversationEvent", ConversationListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfileEvent", ProfileFlagRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBlockUserEvent", StringListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnblockUserEvent", TaggedStringListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUploadImageEventResult", UploadResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
        }));

        // This class takes GetPhotomissionsJob.PhotomissionsRequest in
        // onGetPhotomissionCountEvent. MediasActivity and PhotomissionPageFragment use
        // onGetPhotomissionsEvent.
        putIndex(new SimpleSubscriberInfo(PhotomissionDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPhotomissionCountEvent", GetPhotomissionsJob.PhotomissionsRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetEventListEvent", GetPhotomissionEventListEvent.class, ThreadMode.MAIN),
        }));

        // SearchFilterActivity has one main-thread handler, for CategoryDbRequest.
        putIndex(new SimpleSubscriberInfo(SearchFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetCategoryListEvent", CategoryDbRequest.class, ThreadMode.MAIN),
        }));

        // Only getCustomTagsEvent runs on the main thread. The six others default to POSTING and
        // run on whatever thread calls post.
        putIndex(new SimpleSubscriberInfo(SearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getCustomTagsEvent", CustomTagsJob.CustomTagsCallback.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getTrainTogetherEvent", TrainTogetherJob.TrainTogetherRequest.class),
            new SubscriberMethodInfo("onGetPlaylistsListEvent", PlaylistsJob.PlaylistsCacheKey.class),
            new SubscriberMethodInfo("onLoadMembersData", ProfileSearchRequest.class),
            new SubscriberMethodInfo("onLoadGymsData", PoiListByIdRequestB.class),
            new SubscriberMethodInfo("onLoadNewsData", NewsListRequest.class),
            new SubscriberMethodInfo("onLoadTagsData", TagSearchJob.TagSearchCallback.class),
        }));

        // UploadResult also reaches onUploadImageEventResult in VideoChat and ChatActivity, and
        // every registered object gets each result.
        putIndex(new SimpleSubscriberInfo(UploadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadToCloudinaryEventResult", UploadResult.class, ThreadMode.MAIN),
        }));

        // The handler expects the app.api.request2 StringRequest, named in full because another
        // StringRequest is imported.
        putIndex(new SimpleSubscriberInfo(BaseProfileEditFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateProfileEvent", app.api.request2.StringRequest.class, ThreadMode.MAIN),
        }));

        // PoiTitleAdapter has one main-thread handler, for ProfilePoiListRequest.
        putIndex(new SimpleSubscriberInfo(PoiTitleAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetPoiTitlesListEvent", ProfilePoiListRequest.class, ThreadMode.MAIN),
        }));

        // VideoPageFragment uses the same handler names and event classes as GalleryImageFragment.
        putIndex(new SimpleSubscriberInfo(VideoPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetMediaEvent", MediaRequest2.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetUserActivityById", ActivityDetailRequest.class, ThreadMode.MAIN),
        }));

        // WodsDetailsActivity has one main-thread handler, for WodPhotoUploadEvent.
        putIndex(new SimpleSubscriberInfo(WodsDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddWodPhotoEvent", WodPhotoUploadEvent.class, ThreadMode.MAIN),
        }));

        // onGetActivityByIdEvent runs on the posting thread. GalleryImageFragment and
        // VideoPageFragment receive the same ActivityDetailRequest on the main thread.
        putIndex(new SimpleSubscriberInfo(ConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetActivityByIdEvent", ActivityDetailRequest.class),
            new SubscriberMethodInfo("onMuteConversationEvent", MuteConversationJob.MuteConversationRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLeaveConversationEvent", ConversationMessageRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationEvent", ConversationUpdateRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetConversationsEvent", ConversationPageRequest.class, ThreadMode.MAIN),
        }));

        // RoutineCategoryDetailActivity has four main-thread handlers, each for a different
        // routine result class.
        putIndex(new SimpleSubscriberInfo(RoutineCategoryDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetRoutinesJobEvent", RoutineJob.RoutinesResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutineCatDetailJobEvent", RoutineProfilesJob.ProfilesAndRoutinesResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditRoutinesJobEvent", RoutineProfileJob.RoutineProfileResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetRoutineProfilesJobEvent", RoutineProfileListJob.RoutineProfileListResult.class, ThreadMode.MAIN),
        }));

        // All three handlers are sticky. Registering a WOYM instance replays any stored
        // CreateStatusEvent, UserActivityRequest or UserActivityUpdateRequest to it at once.
        putIndex(new SimpleSubscriberInfo(WOYM.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateStatusEvent", CreateStatusEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onCreateProfileActivityEvent", UserActivityUpdateRequest.class, ThreadMode.MAIN, 0, true),
        }));

        // MagazineDetailsActivity has three main-thread handlers, each for a different event
        // class.
        putIndex(new SimpleSubscriberInfo(MagazineDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetNewsListEvent", NewsListRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetNewsByIdEvent", NewsRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetExerciseEvent", GetExerciseJob.GetExerciseJobResult.class, ThreadMode.MAIN),
        }));

        // onTrainTogetherEvent runs on the main thread, and onGetProfilesEvent runs on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(TrainTogetherActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTrainTogetherEvent", TrainTogetherJob.TrainTogetherRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetProfilesEvent", ProfileSearchRequest.class),
        }));

        // Here ActivityFetchRequest goes to onGetActivityEvent. GalleryActivity declares it as
        // onGetActivity.
        putIndex(new SimpleSubscriberInfo(FullScreenPlayerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportPostEvent", NamedCountRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReportMediaEvent", EmptyRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateActivityEvent", UserActivityRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteActivityEvent", ActivityLogRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetActivityEvent", ActivityFetchRequest.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by its own subscriber class. Because HashMap.put replaces, a second call for
     * the same class would drop the earlier handler list.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // This is an exact-class lookup, with no superclass or interface matching.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            // The stored entry is returned as it is, so every registration of the class shares it.
            return info;
        } else {
            // Null is returned for classes never put in the map. An unlisted subclass is reached
            // only through its listed ancestors.
            return null;
        }
    }
}
