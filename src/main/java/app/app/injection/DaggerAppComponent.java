/*
 * Fills dependencies into objects the app has already created. The nested AppComponentImpl
 * implements AppComponent with one inject overload per target type: jobs, workers, services,
 * activities, fragments, views, adapters and view models. Most overloads hand the instance
 * straight to a matching inject helper, and four have empty bodies. The component also keeps
 * javax.inject Provider fields for shared infrastructure such as storage, repositories,
 * preferences, HTTP and JSON clients, and API interfaces with their services. Callers pass in an
 * existing object and get nothing back, so any effect is on that object's own members. The
 * argument's declared type picks the overload at compile time.
 */
package app.injection;

import android.content.Context;
import android.content.res.Resources;

import booking.BookingAdapter;
import booking.BookingFragment;

import cache.CacheManager;

import challenges.ChallengesFragment;

import chat.ChatFragment;

import client.ApiClient;

import datastore.DataStore;

import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SyncJob;
import de.lorletec.api.job.UploadJob;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.api.service.PhotomissionService;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.jobs.activity.CommentActivityJob;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.activity.LikeActivityJob;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.category.GetCategoriesJob;
import de.lorletec.core.jobs.conversation.CreateConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationJob;
import de.lorletec.core.jobs.conversation.GetConversationsJob;
import de.lorletec.core.jobs.conversation.GetMessagesJob;
import de.lorletec.core.jobs.conversation.SendMessageJob;
import de.lorletec.core.jobs.course.BookCourseJob;
import de.lorletec.core.jobs.course.GetCourseJob;
import de.lorletec.core.jobs.ds.GetDsDataJob;
import de.lorletec.core.jobs.ds.SendDsDataJob;
import de.lorletec.core.jobs.event.GetEventJob;
import de.lorletec.core.jobs.event.GetEventsJob;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.exercises.CompleteExerciseJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesJob;
import de.lorletec.core.jobs.integrations.SyncIntegrationJob;
import de.lorletec.core.jobs.media.DeleteMediaJob;
import de.lorletec.core.jobs.media.GetMediaJob;
import de.lorletec.core.jobs.media.UploadMediaJob;
import de.lorletec.core.jobs.music.GetPlaylistsJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.GetNewsJob;
import de.lorletec.core.jobs.news.GetNewsListJob;
import de.lorletec.core.jobs.news.LikeNewsJob;
import de.lorletec.core.jobs.poi.GetPoiDetailsJob;
import de.lorletec.core.jobs.poi.GetPoiJob;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.GetPoisJob;
import de.lorletec.core.jobs.poi.PoiCheckinJob;
import de.lorletec.core.jobs.poi.UpdatePoiJob;
import de.lorletec.core.jobs.privacy.GetPrivacySettingsJob;
import de.lorletec.core.jobs.profile.BlockProfileJob;
import de.lorletec.core.jobs.profile.FollowProfileJob;
import de.lorletec.core.jobs.profile.GetBadgesJob;
import de.lorletec.core.jobs.profile.GetCheckinsJob;
import de.lorletec.core.jobs.profile.GetFollowersJob;
import de.lorletec.core.jobs.profile.GetFollowingJob;
import de.lorletec.core.jobs.profile.GetPointsJob;
import de.lorletec.core.jobs.profile.GetProfileActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfileGymsJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.GetProfileMediaJob;
import de.lorletec.core.jobs.profile.GetProfilePhotosJob;
import de.lorletec.core.jobs.profile.GetProfileSettingsJob;
import de.lorletec.core.jobs.profile.GetProfileStatsJob;
import de.lorletec.core.jobs.profile.ReportProfileJob;
import de.lorletec.core.jobs.profile.SearchProfilesJob;
import de.lorletec.core.jobs.profile.UnfollowProfileJob;
import de.lorletec.core.jobs.profile.UpdateInterestsJob;
import de.lorletec.core.jobs.profile.UpdatePrivacyJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.UpdateSettingsJob;
import de.lorletec.core.jobs.profile.UploadAvatarJob;
import de.lorletec.core.jobs.profile.stream.StreamJob;
import de.lorletec.core.jobs.project.GetProjectJob;
import de.lorletec.core.jobs.project.GetProjectSettingsJob;
import de.lorletec.core.jobs.tags.GetTagsJob;
import de.lorletec.core.jobs.user.DeleteUserJob;
import de.lorletec.core.jobs.user.GetUserJob;
import de.lorletec.core.jobs.user.UpdateUserJob;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.GetVacationsJob;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.fragment.LoginFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.dialog.ConfirmDialog;
import de.lorletec.ui.dialog.RateAppDialog;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.GymsFragment;
import de.lorletec.ui.gyms.GymsMapFragment;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.HomeFragment;
import de.lorletec.ui.home.HomeViewModel;
import de.lorletec.ui.home.blocks.ActivitiesBlock;
import de.lorletec.ui.home.blocks.NewsBlock;
import de.lorletec.ui.home.checkins.CheckinsFragment;
import de.lorletec.ui.home.scoring.ScoringAdapter;
import de.lorletec.ui.home.scoring.ScoringDetailActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ProfileFragment;
import de.lorletec.ui.profile.ProfileHeaderView;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.edit.EditAboutFragment;
import de.lorletec.ui.profile.edit.EditAvatarFragment;
import de.lorletec.ui.profile.edit.EditContactFragment;
import de.lorletec.ui.profile.edit.EditGoalsFragment;
import de.lorletec.ui.profile.edit.EditGymFragment;
import de.lorletec.ui.profile.edit.EditInterestsFragment;
import de.lorletec.ui.profile.edit.EditNotificationsFragment;
import de.lorletec.ui.profile.edit.EditPrivacyFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.training.TrainingDaysFragment;
import de.lorletec.ui.profile.edit.training.TrainingGoalsFragment;
import de.lorletec.ui.profile.edit.training.TrainingLevelFragment;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.webview.WebViewFragment;
import de.lorletec.ui.wod.WodsDetailsActivity;

import feed.FeedAdapter;
import feed.FeedFragment;
import feed.FeedHeaderView;
import feed.FeedItemView;
import feed.FeedListFragment;
import feed.FeedViewModel;

import location.LocationHelper;
import location.LocationTracker;

import media.MediaPicker;
import media.MediaUploader;

import network.NetworkConfig;

import onboarding.OnboardingFragment;
import onboarding.OnboardingViewModel;

import player.PlayerControls;
import player.PlayerFragment;

import preferences.AppPreferences;
import preferences.PreferencesHelper;
import preferences.UserPreferences;

import rating.RatingView;

import repository.DataRepository;
import repository.LocalRepository;
import repository.RemoteRepository;

import app.search.SearchFragment;

import session.SessionManager;

import subscriptions.SubscriptionFragment;

import sync.SyncWorker;

import widget.AppWidget;

import workouts.WorkoutAdapter;

import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Declared final, so it cannot be subclassed. Its one member is the private nested implementation
 * below. Because that class is private, code outside DaggerAppComponent can reach it only through
 * the AppComponent interface.
 */
public final class DaggerAppComponent {

    // Each inject method forwards to the member-injection helper for its type.
    private static final class AppComponentImpl implements AppComponent {
        /**
         * These 27 Provider fields have no initializer and are not final, unlike the
         * self-reference at the end of the list. Any value they hold must therefore be assigned
         * after the declaration initializers run. Calling get() on a Provider returns an instance
         * each time. Whether repeated calls return one shared object or new ones is set by the
         * binding's scope, not by the field.
         */
        private Provider<DataStore> dataStoreProvider;
        /**
         * DataRepository, RemoteRepository and LocalRepository each have their own field. Java
         * generics are invariant, so a Provider<DataRepository> cannot be used where a
         * Provider<RemoteRepository> is expected, even if one repository type extends another. The
         * three are distinct keys.
         */
        private Provider<DataRepository> dataRepositoryProvider;
        /**
         * UserPreferences, AppPreferences and PreferencesHelper each have a provider here.
         * PreferencesHelper is also one of the types the component accepts for injection, but that
         * overload further down has an empty body.
         */
        private Provider<UserPreferences> userPreferencesProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        /**
         * Activity, Conversation, User, Photomission and Category each have two separate
         * providers: the API interface and the matching service. AuthApi has no service field in
         * this class, and NewsService has no API field, so those two are the only unpaired ones.
         */
        private Provider<ActivityApi> activityApiProvider;
        /**
         * Resources and Context get separate providers. Resources is normally obtained through
         * Context.getResources(), so a target that only reads strings, dimensions or drawables can
         * depend on the narrower Resources type.
         */
        private Provider<Resources> resourcesProvider;
        private Provider<PreferencesHelper> preferencesHelperProvider;
        private Provider<ConversationApi> conversationApiProvider;
        private Provider<RemoteRepository> remoteRepositoryProvider;
        private Provider<LocalRepository> localRepositoryProvider;
        private Provider<ActivityService> activityServiceProvider;
        private Provider<Context> contextProvider;
        private Provider<ConversationService> conversationServiceProvider;
        /**
         * Gson converts JSON text to Java objects and back, using the naming policy and type
         * adapters configured on its instance. When get() returns one shared Gson, every consumer
         * of this provider follows the same rules. Changing how that instance is built changes
         * JSON handling everywhere it is used.
         */
        private Provider<Gson> gsonProvider;
        private Provider<UserApi> userApiProvider;
        private Provider<SessionManager> sessionManagerProvider;
        private Provider<UserService> userServiceProvider;
        /**
         * NetworkConfig, OkHttpClient and ApiClient sit in separate providers, so each can be
         * requested by its own type. The Gson provider above is also separate from all three.
         */
        private Provider<NetworkConfig> networkConfigProvider;
        private Provider<NewsService> newsServiceProvider;
        private Provider<CacheManager> cacheManagerProvider;
        private Provider<PhotomissionApi> photomissionApiProvider;
        /**
         * The field is named httpClient, but its type is OkHttpClient. Bindings are matched by
         * type and qualifier, never by field name, so renaming this field does not change what it
         * provides.
         */
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<PhotomissionService> photomissionServiceProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<CategoryApi> categoryApiProvider;
        private Provider<AuthApi> authApiProvider;
        private Provider<CategoryService> categoryServiceProvider;
        /**
         * The only final field and the only one initialized where it is declared; it refers to
         * this same object. Any code holding this reference sees the same Provider fields as the
         * component itself, so each AppComponentImpl instance has exactly one set of providers.
         * Its type names the private nested class, so it is visible only inside
         * DaggerAppComponent.
         */
        private final DaggerAppComponent.AppComponentImpl appComponentImpl = this;

        /**
         * Java resolves these overloads at compile time from the argument's declared type, not its
         * runtime class. For example, a subclass of LivestreamsUsersAdapter with no overload of
         * its own lands here. Only the members this helper knows about get filled; fields the
         * subclass adds are not.
         */
        @Override
        public void inject(LivestreamsUsersAdapter adapter) {
            injectLivestreamsUsersAdapter(adapter);
        }

        /**
         * The job is passed in already constructed and the method returns void. Its only effect is
         * therefore on the job object itself, and the call must come before the job reads any
         * member the helper fills.
         */
        @Override
        public void inject(GetEventJob job) {
            injectGetEventJob(job);
        }

        @Override
        public void inject(StreamJob job) {
            injectStreamJob(job);
        }

        /**
         * Android's FragmentManager creates fragments through a no-argument constructor, including
         * again after configuration changes or process restarts. The component cannot use
         * constructor arguments for them. Each recreated FeedFragment must be passed here again,
         * because injected fields are not part of saved instance state.
         */
        @Override
        public void inject(FeedFragment fragment) {
            injectFeedFragment(fragment);
        }

        @Override
        public void inject(GetPoiJob job) {
            injectGetPoiJob(job);
        }

        @Override
        public void inject(GetConversationJob job) {
            injectGetConversationJob(job);
        }

        /**
         * Login and registration each have their own job type and overload. Injecting a LoginJob
         * does nothing to a RegisterJob, even though both belong to the auth jobs package.
         */
        @Override
        public void inject(LoginJob job) {
            injectLoginJob(job);
        }

        @Override
        public void inject(GetProjectJob job) {
            injectGetProjectJob(job);
        }

        @Override
        public void inject(GetUserJob job) {
            injectGetUserJob(job);
        }

        @Override
        public void inject(MemberSelectionAdapter adapter) {
            injectMemberSelectionAdapter(adapter);
        }

        /**
         * Android instantiates activities from an Intent, so this overload is how
         * ScoringDetailActivity receives its dependencies, not its constructor. The call must run
         * before the activity first reads any member the helper sets.
         */
        @Override
        public void inject(ScoringDetailActivity activity) {
            injectScoringDetailActivity(activity);
        }

        @Override
        public void inject(GetExercisesJob job) {
            injectGetExercisesJob(job);
        }

        @Override
        public void inject(GetProfileJob job) {
            injectGetProfileJob(job);
        }

        @Override
        public void inject(UpdateProfileJob job) {
            injectUpdateProfileJob(job);
        }

        /**
         * This overload forwards WebViewActivity to its helper. The WebViewFragment overload
         * further down has an empty body, so the activity and the fragment of the web view screens
         * are handled differently here.
         */
        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(GetProfileSettingsJob job) {
            injectGetProfileSettingsJob(job);
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        @Override
        public void inject(PlaylistsDetailsActivity activity) {
            injectPlaylistsDetailsActivity(activity);
        }

        @Override
        public void inject(GetFollowersJob job) {
            injectGetFollowersJob(job);
        }

        @Override
        public void inject(GetActivityJob job) {
            injectGetActivityJob(job);
        }

        @Override
        public void inject(TrainingGoalsFragment fragment) {
            injectTrainingGoalsFragment(fragment);
        }

        @Override
        public void inject(GetFollowingJob job) {
            injectGetFollowingJob(job);
        }

        @Override
        public void inject(SendMessageJob job) {
            injectSendMessageJob(job);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void inject(EditInterestsFragment fragment) {
            injectEditInterestsFragment(fragment);
        }

        @Override
        public void inject(RegisterFragment fragment) {
            injectRegisterFragment(fragment);
        }

        /**
         * SyncJob, from the api job package, and SyncWorker, from the sync package, are unrelated
         * types with separate overloads. Injecting one leaves the other untouched, so each
         * instance has to be passed in on its own.
         */
        @Override
        public void inject(SyncJob job) {
            injectSyncJob(job);
        }

        @Override
        public void inject(EditGoalsFragment fragment) {
            injectEditGoalsFragment(fragment);
        }

        /**
         * MediaPicker and MediaUploader each have their own overload, further down for the
         * uploader. A picker and an uploader used together still need two separate inject calls.
         */
        @Override
        public void inject(MediaPicker picker) {
            injectMediaPicker(picker);
        }

        @Override
        public void inject(EditVacationActivity activity) {
            injectEditVacationActivity(activity);
        }

        @Override
        public void inject(GetPhotomissionEventListJob job) {
            injectGetPhotomissionEventListJob(job);
        }

        @Override
        public void inject(GymsFragment fragment) {
            injectGymsFragment(fragment);
        }

        @Override
        public void inject(GetNewsByIdJob job) {
            injectGetNewsByIdJob(job);
        }

        @Override
        public void inject(FollowProfileJob job) {
            injectFollowProfileJob(job);
        }

        @Override
        public void inject(UnfollowProfileJob job) {
            injectUnfollowProfileJob(job);
        }

        @Override
        public void inject(BlockProfileJob job) {
            injectBlockProfileJob(job);
        }

        /**
         * Custom views are usually inflated from XML by LayoutInflater through their (Context,
         * AttributeSet) constructor, which this component does not control. Injecting after
         * inflation is how such a view gets dependencies. The view therefore cannot use injected
         * members inside that constructor, because they are only set once this call runs.
         */
        @Override
        public void inject(RatingView view) {
            injectRatingView(view);
        }

        @Override
        public void inject(GetEventsJob job) {
            injectGetEventsJob(job);
        }

        @Override
        public void inject(FeedItemView view) {
            injectFeedItemView(view);
        }

        /**
         * Course screens are spread across several overloads: this activity,
         * CoursesScheduleActivity, GetCourseJob and BookCourseJob. Each takes its own call, and
         * none of them injects the others.
         */
        @Override
        public void inject(CourseDetailsActivity activity) {
            injectCourseDetailsActivity(activity);
        }

        @Override
        public void inject(GetPoiDetailsJob job) {
            injectGetPoiDetailsJob(job);
        }

        @Override
        public void inject(FeedAdapter adapter) {
            injectFeedAdapter(adapter);
        }

        @Override
        public void inject(GetNewsJob job) {
            injectGetNewsJob(job);
        }

        @Override
        public void inject(ImportActivity activity) {
            injectImportActivity(activity);
        }

        @Override
        public void inject(UploadAvatarJob job) {
            injectUploadAvatarJob(job);
        }

        /**
         * Empty body: a WebViewFragment passed here comes back unchanged, and no provider field is
         * read.
         */
        @Override
        public void inject(WebViewFragment fragment) {}

        @Override
        public void inject(ChatActivity activity) {
            injectChatActivity(activity);
        }

        @Override
        public void inject(RoutinePostDetailActivity activity) {
            injectRoutinePostDetailActivity(activity);
        }

        @Override
        public void inject(GetProfileStatsJob job) {
            injectGetProfileStatsJob(job);
        }

        @Override
        public void inject(UpdateUserJob job) {
            injectUpdateUserJob(job);
        }

        @Override
        public void inject(WorkoutAdapter adapter) {
            injectWorkoutAdapter(adapter);
        }

        @Override
        public void inject(GetProjectSettingsJob job) {
            injectGetProjectSettingsJob(job);
        }

        @Override
        public void inject(PlayerFragment fragment) {
            injectPlayerFragment(fragment);
        }

        /**
         * No overload in this class checks whether an instance was injected before. A second call
         * on the same FeedViewModel simply forwards it to the helper again, because the method
         * keeps no record of the objects it has seen.
         */
        @Override
        public void inject(FeedViewModel viewModel) {
            injectFeedViewModel(viewModel);
        }

        @Override
        public void inject(GymDetailsActivity activity) {
            injectGymDetailsActivity(activity);
        }

        @Override
        public void inject(GymsMapFragment fragment) {
            injectGymsMapFragment(fragment);
        }

        @Override
        public void inject(SearchFilterActivity activity) {
            injectSearchFilterActivity(activity);
        }

        @Override
        public void inject(EditPrivacyFragment fragment) {
            injectEditPrivacyFragment(fragment);
        }

        @Override
        public void inject(VideoAdapter adapter) {
            injectVideoAdapter(adapter);
        }

        @Override
        public void inject(EditAboutFragment fragment) {
            injectEditAboutFragment(fragment);
        }

        @Override
        public void inject(UpdateInterestsJob job) {
            injectUpdateInterestsJob(job);
        }

        @Override
        public void inject(ChatFragment fragment) {
            injectChatFragment(fragment);
        }

        @Override
        public void inject(GetVacationsJob job) {
            injectGetVacationsJob(job);
        }

        @Override
        public void inject(MagazineDetailsActivity activity) {
            injectMagazineDetailsActivity(activity);
        }

        @Override
        public void inject(CompleteProfileActivity activity) {
            injectCompleteProfileActivity(activity);
        }

        @Override
        public void inject(CreateVacationJob job) {
            injectCreateVacationJob(job);
        }

        @Override
        public void inject(GetProfileMediaJob job) {
            injectGetProfileMediaJob(job);
        }

        @Override
        public void inject(UpdateSettingsJob job) {
            injectUpdateSettingsJob(job);
        }

        @Override
        public void inject(ProfileHeaderView view) {
            injectProfileHeaderView(view);
        }

        @Override
        public void inject(RegisterJob job) {
            injectRegisterJob(job);
        }

        @Override
        public void inject(GetCourseJob job) {
            injectGetCourseJob(job);
        }

        /**
         * Empty body, even though this component also holds a Provider<PreferencesHelper>. A
         * helper object passed in is returned unchanged, so this call sets none of its members.
         */
        @Override
        public void inject(PreferencesHelper helper) {}

        @Override
        public void inject(GetProfilePhotosJob job) {
            injectGetProfilePhotosJob(job);
        }

        /**
         * LocationHelper and LocationTracker, further down, are separate types in the location
         * package, each with its own overload and helper. Passing a LocationTracker never reaches
         * this method unless its declared type is LocationHelper.
         */
        @Override
        public void inject(LocationHelper helper) {
            injectLocationHelper(helper);
        }

        @Override
        public void inject(ServiceDetailsActivity activity) {
            injectServiceDetailsActivity(activity);
        }

        @Override
        public void inject(UploadJob job) {
            injectUploadJob(job);
        }

        @Override
        public void inject(DeleteUserJob job) {
            injectDeleteUserJob(job);
        }

        /**
         * Worker objects are injected after they already exist rather than being built by this
         * component. The worker must be passed here before it starts work that relies on what the
         * helper sets.
         */
        @Override
        public void inject(ImportDataWorker worker) {
            injectImportDataWorker(worker);
        }

        @Override
        public void inject(GetExerciseJob job) {
            injectGetExerciseJob(job);
        }

        @Override
        public void inject(GetMessagesJob job) {
            injectGetMessagesJob(job);
        }

        @Override
        public void inject(SyncWorker worker) {
            injectSyncWorker(worker);
        }

        @Override
        public void inject(SimpleTextActivity activity) {
            injectSimpleTextActivity(activity);
        }

        /**
         * Android creates services itself with a no-argument constructor. A service like this one
         * therefore gets its dependencies only through an inject call on the running instance,
         * typically early in onCreate, before any callback uses them.
         */
        @Override
        public void inject(FCMService service) {
            injectFCMService(service);
        }

        @Override
        public void inject(TrainingLevelFragment fragment) {
            injectTrainingLevelFragment(fragment);
        }

        @Override
        public void inject(GetProfileActivitiesJob job) {
            injectGetProfileActivitiesJob(job);
        }

        /**
         * Empty body: a ConfirmDialog handed in is left untouched, and no provider is consulted.
         */
        @Override
        public void inject(ConfirmDialog dialog) {}

        @Override
        public void inject(UploadMediaJob job) {
            injectUploadMediaJob(job);
        }

        @Override
        public void inject(LivestreamsFilterActivity activity) {
            injectLivestreamsFilterActivity(activity);
        }

        @Override
        public void inject(CreateActivityJob job) {
            injectCreateActivityJob(job);
        }

        @Override
        public void inject(PlayerControls controls) {
            injectPlayerControls(controls);
        }

        @Override
        public void inject(GalleryActivity activity) {
            injectGalleryActivity(activity);
        }

        @Override
        public void inject(ReportProfileJob job) {
            injectReportProfileJob(job);
        }

        /**
         * Home screen blocks are injected one object at a time. A new block type needs its own
         * method added to AppComponent and implemented here. Without that, passing it fails to
         * compile unless an overload for one of its supertypes already exists.
         */
        @Override
        public void inject(ActivitiesBlock block) {
            injectActivitiesBlock(block);
        }

        @Override
        public void inject(DeleteMediaJob job) {
            injectDeleteMediaJob(job);
        }

        @Override
        public void inject(EditContactFragment fragment) {
            injectEditContactFragment(fragment);
        }

        @Override
        public void inject(TrainingDaysFragment fragment) {
            injectTrainingDaysFragment(fragment);
        }

        @Override
        public void inject(GetDsDataJob job) {
            injectGetDsDataJob(job);
        }

        @Override
        public void inject(LikeNewsJob job) {
            injectLikeNewsJob(job);
        }

        @Override
        public void inject(FeedHeaderView view) {
            injectFeedHeaderView(view);
        }

        @Override
        public void inject(WodsDetailsActivity activity) {
            injectWodsDetailsActivity(activity);
        }

        @Override
        public void inject(GetPlaylistsJob job) {
            injectGetPlaylistsJob(job);
        }

        @Override
        public void inject(GetMediaJob job) {
            injectGetMediaJob(job);
        }

        @Override
        public void inject(EditProfileActivity activity) {
            injectEditProfileActivity(activity);
        }

        @Override
        public void inject(UpdatePrivacyJob job) {
            injectUpdatePrivacyJob(job);
        }

        @Override
        public void inject(GetPointsJob job) {
            injectGetPointsJob(job);
        }

        @Override
        public void inject(SendDsDataJob job) {
            injectSendDsDataJob(job);
        }

        @Override
        public void inject(NotificationsAdapter adapter) {
            injectNotificationsAdapter(adapter);
        }

        @Override
        public void inject(BookingFragment fragment) {
            injectBookingFragment(fragment);
        }

        @Override
        public void inject(CoursesScheduleActivity activity) {
            injectCoursesScheduleActivity(activity);
        }

        @Override
        public void inject(GetCategoriesJob job) {
            injectGetCategoriesJob(job);
        }

        /**
         * The checkout worker job and PoiCheckinJob, further down, are different types from
         * different packages. A check-in and a checkout each need their own inject call.
         */
        @Override
        public void inject(PoiCheckoutWorkerJob job) {
            injectPoiCheckoutWorkerJob(job);
        }

        @Override
        public void inject(GetConversationsJob job) {
            injectGetConversationsJob(job);
        }

        @Override
        public void inject(SearchProfilesJob job) {
            injectSearchProfilesJob(job);
        }

        @Override
        public void inject(FeedListFragment fragment) {
            injectFeedListFragment(fragment);
        }

        @Override
        public void inject(GetTagsJob job) {
            injectGetTagsJob(job);
        }

        @Override
        public void inject(EditNotificationsFragment fragment) {
            injectEditNotificationsFragment(fragment);
        }

        @Override
        public void inject(GetBadgesJob job) {
            injectGetBadgesJob(job);
        }

        @Override
        public void inject(EditGymFragment fragment) {
            injectEditGymFragment(fragment);
        }

        @Override
        public void inject(GetPoisJob job) {
            injectGetPoisJob(job);
        }

        @Override
        public void inject(NewsBlock block) {
            injectNewsBlock(block);
        }

        @Override
        public void inject(UpdatePoiJob job) {
            injectUpdatePoiJob(job);
        }

        /**
         * Onboarding uses two separate calls: this one for the fragment and a later one for
         * OnboardingViewModel. Injecting the fragment does not reach its view model.
         */
        @Override
        public void inject(OnboardingFragment fragment) {
            injectOnboardingFragment(fragment);
        }

        @Override
        public void inject(EditAvatarFragment fragment) {
            injectEditAvatarFragment(fragment);
        }

        @Override
        public void inject(OnboardingViewModel viewModel) {
            injectOnboardingViewModel(viewModel);
        }

        /**
         * Like FCMService above, this BLE beacons service is created by Android, not by the
         * component. It must be injected from within its own lifecycle before it uses any member
         * the helper sets.
         */
        @Override
        public void inject(BleBeaconsService service) {
            injectBleBeaconsService(service);
        }

        @Override
        public void inject(ChallengesFragment fragment) {
            injectChallengesFragment(fragment);
        }

        @Override
        public void inject(DeleteVacationJob job) {
            injectDeleteVacationJob(job);
        }

        @Override
        public void inject(CreateConversationJob job) {
            injectCreateConversationJob(job);
        }

        @Override
        public void inject(PoiCheckinJob job) {
            injectPoiCheckinJob(job);
        }

        @Override
        public void inject(GetPrivacySettingsJob job) {
            injectGetPrivacySettingsJob(job);
        }

        @Override
        public void inject(BookCourseJob job) {
            injectBookCourseJob(job);
        }

        /**
         * RateAppDialog is forwarded to a helper, while the ConfirmDialog overload above is empty.
         * Of the two dialog types, only this one receives any injected members.
         */
        @Override
        public void inject(RateAppDialog dialog) {
            injectRateAppDialog(dialog);
        }

        /**
         * Empty body: an AppWidget passed in is not modified. This is one of four empty overloads
         * in the class, alongside those for WebViewFragment, PreferencesHelper and ConfirmDialog.
         */
        @Override
        public void inject(AppWidget widget) {}

        /**
         * HomeViewModel and HomeFragment are injected through separate overloads. Passing the
         * fragment does not reach its view model, and the reverse is also true.
         */
        @Override
        public void inject(HomeViewModel viewModel) {
            injectHomeViewModel(viewModel);
        }

        @Override
        public void inject(GetPoiListGeneralJob job) {
            injectGetPoiListGeneralJob(job);
        }

        @Override
        public void inject(LikeActivityJob job) {
            injectLikeActivityJob(job);
        }

        @Override
        public void inject(LocationTracker tracker) {
            injectLocationTracker(tracker);
        }

        @Override
        public void inject(RateDetailActivity activity) {
            injectRateDetailActivity(activity);
        }

        @Override
        public void inject(GetCheckinsJob job) {
            injectGetCheckinsJob(job);
        }

        @Override
        public void inject(SyncIntegrationJob job) {
            injectSyncIntegrationJob(job);
        }

        /**
         * BookingAdapter and BookingFragment, above, come from the same booking package but are
         * injected separately. An adapter created inside the fragment still needs its own call.
         */
        @Override
        public void inject(BookingAdapter adapter) {
            injectBookingAdapter(adapter);
        }

        @Override
        public void inject(GetNewsListJob job) {
            injectGetNewsListJob(job);
        }

        @Override
        public void inject(ProfilesActivity activity) {
            injectProfilesActivity(activity);
        }

        @Override
        public void inject(MediaUploader uploader) {
            injectMediaUploader(uploader);
        }

        @Override
        public void inject(CheckinsFragment fragment) {
            injectCheckinsFragment(fragment);
        }

        @Override
        public void inject(SubscriptionFragment fragment) {
            injectSubscriptionFragment(fragment);
        }

        @Override
        public void inject(CommentActivityJob job) {
            injectCommentActivityJob(job);
        }

        @Override
        public void inject(ScoringAdapter adapter) {
            injectScoringAdapter(adapter);
        }

        @Override
        public void inject(GetActivitiesJob job) {
            injectGetActivitiesJob(job);
        }

        @Override
        public void inject(CompleteExerciseJob job) {
            injectCompleteExerciseJob(job);
        }

        @Override
        public void inject(GetProfileGymsJob job) {
            injectGetProfileGymsJob(job);
        }

        /**
         * Last overload. AppComponentImpl is not abstract, so the compiler requires every
         * AppComponent method to be implemented here. Removing an overload from this class means
         * removing the matching method from the interface as well.
         */
        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }
    }
}
