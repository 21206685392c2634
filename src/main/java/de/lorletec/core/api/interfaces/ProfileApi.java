/*
 * Declares a Retrofit service interface whose methods each map to one HTTP endpoint for profiles,
 * activity streams, followers, blocking, body measurements, trips, memberships, routines, media
 * and exports, along with the small Gson request and response classes some of those methods send
 * or receive. Retrofit builds each request from the method's annotations: fixed query parts
 * written into the path string, @Path segments, @Query pairs, @Header values and a @Body that the
 * configured converter serializes, or that is sent as is when it is an OkHttp RequestBody. Null
 * boxed query or header arguments are left out, while primitive ones are always sent. Every method
 * whose path carries envelope=true returns LegacyApiResponse, and a few without it do too; the
 * rest return ApiResponse. No call depends on another, and the only shared data are the string
 * constants.
 */
package de.lorletec.core.api.interfaces;

import app.util.EmptyUtils;

import api.model.CouponItem;

import model.UrlResponse;
import model.BacklinkRequest;
import model.MemberProfile;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import app.model3.Invitation;
import app.model3.WeightMeasurement;
import app.model3.BankInfo;
import app.model3.Subscription;
import app.model3.PaymentProfile;
import app.model3.FeedType;
import app.model3.FitpointStatus;

import app.core.settings.ProfileInvitation;
import app.core.settings.UserProfile2;

import onboarding.OnboardingProfile;

import java.util.ArrayList;
import java.util.List;

import workout.model.WorkoutEntry;
import workout.model.Program;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import com.google.gson.annotations.SerializedName;

import magicline.ReferralCodesResponse;
import magicline.AccountInfo;
import app.membership.SuspendPeriodItem;

import app.routine.RoutineDayEntry;
import app.db.adapter.TextPair;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.PATCH;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import shop.ShopOrder;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

/**
 * Endpoints related to profiles (me, users, friends, followers, vacations, memberships ...)
 */
public interface ProfileApi {

    /**
     * Literal profile id segment, the same "me" that the body photo endpoints hard-code in their
     * paths, so passing ME as an id path value yields the same form of URL.
     */
    String ME = "me";

    /**
     * Comma-separated relation paths, in the form taken by the include query parameter of trip
     * lookups such as getVacation or getFutureVacationsByProfile.
     */
    String VACATION_INCLUDE = "owner,participants.profile";
    /**
     * Comma-separated field paths in the form taken by the select query parameters; the dotted
     * entries reach into the owner and participants.profile relations named in VACATION_INCLUDE.
     */
    String VACATION_SELECT = "owner.username,owner.media.thumb.cloudinary_id," +
            "trip_end,trip_start,destination," +
            "participants.profile.username,participants.profile.media.thumb.cloudinary_id," +
            "participants.profile.media.defaultUrl,owner,participants.status";

    /**
     * Fields selected for activity stream lists.
     */
    String stream_select = "name," +
            "show_target," +
            "duration," +
            "sub_type," +
            "workout_data," +
            "workout_import.from," +
            "meal_data," +
            "activity_type," +
            "target," +
            "has_video," +
            "media.images.cloudinary_id," +
            "media.images.cloudinary_name," +
            "media.images.width," +
            "media.images.height," +
            "media.images.media_type," +
            "media.photo.cloudinary_id," +
            "media.photo.cloudinary_name," +
            "media.photo.width," +
            "media.photo.height," +
            "media.video.cloudinary_id," +
            "media.video.cloudinary_name," +
            "media.video.width," +
            "media.video.height," +
            "owner.media.thumb.cloudinary_id," +
            "owner.media.thumb.cloudinary_name," +
            "owner.media.thumb.width," +
            "owner.media.thumb.height," +
            "owner.media.thumb.imageUrl," +
            "owner.username," +
            "created," +
            "updated," +
            "body_str," +
            "act_cmn_count," +
            "act_lke_count," +
            "act_share_count," +
            "relations.activity_tags.tag," +
            "relations.activity_tags.refId," +
            "relations.profiles.username," +
            "relations.pois.title," +
            "relations.pois.refId";
    /**
     * Narrower select list than stream_select: it keeps the type flags, the photo and video media
     * and the owner thumbnail fields, and drops names, text, timestamps, counters, image lists and
     * relations. Interface fields are implicitly public static final. stream_select is
     * concatenated into the getGlobalStream and getGymStream annotations, which compiles only
     * while it stays a constant expression built from literals.
     */
    String stream_select_base = "sub_type," +
            "activity_type," +
            "target," +
            "has_video," +
            "media.photo.cloudinary_id," +
            "media.photo.cloudinary_name," +
            "media.photo.width," +
            "media.photo.height," +
            "media.video.cloudinary_id," +
            "media.video.cloudinary_name," +
            "media.video.width," +
            "media.video.height," +
            "owner.media.thumb.cloudinary_id," +
            "owner.media.thumb.cloudinary_name," +
            "owner.media.thumb.width," +
            "owner.media.thumb.height," +
            "owner.media.thumb.imageUrl";

    class UpdateAvatarRequest {

        @SerializedName("cloudinary_id")
        private String cloudinaryId;

        /**
         * width and height are primitives, so Gson always writes them, and 0 goes out when the
         * caller has no size.
         */
        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        /**
         * The caption travels under the JSON key desc, not comment.
         */
        @SerializedName("desc")
        private String comment;

        @SerializedName("title")
        private String title;

        @SerializedName("source")
        private String source;

        /**
         * Always a one-element array set by the constructor, so every avatar request carries
         * exactly one tag.
         */
        private String[] tags;

        /**
         * Mind the argument order: source comes before comment here, so swapping the two String
         * arguments still compiles but exchanges the caption and the source in the JSON.
         */
        public UpdateAvatarRequest(String cloudinaryId, int width, int height, String source, String comment, String url) {
            this.cloudinaryId = cloudinaryId;
            this.width = width;
            this.height = height;
            this.comment = comment;
            // Title defaults to the empty string, which stays in place when EmptyUtils reports the
            // url as empty.
            String t = "";
            if (!EmptyUtils.isEmptyString(url)) {
                try {
                    // Keeps the text after the last slash: "a/b/pic.jpg" gives "pic.jpg". With no
                    // slash, lastIndexOf returns -1, the start becomes 0 and the whole url is
                    // kept. A trailing slash, as in "a/b/", gives the empty string.
                    t = url.substring(url.lastIndexOf("/") + 1);
                } catch (Exception ignored) {
                    // title stays empty
                }
            }
            this.title = t;
            this.source = source;
            // The tag comes from the avatar storage folder constant and does not depend on any
            // constructor argument.
            this.tags = new String[]{StorageFolder.AVATAR_IMAGE.type};
        }
    }

    /**
     * Wraps one UserActivity as the body of createUpdMess and ProfileRequestUpdateMess; the
     * activity is nested under a key taken from the field name instead of being sent at the top
     * level.
     */
    class UpdateMessageBody {

        private UserActivity userActivity;

        public UpdateMessageBody(UserActivity userActivity)
        {
            this.userActivity = userActivity;
        }
    }

    class ProfilesRequest {

        private final String targetId;
        private final Integer page;
        private final Integer limit;

        public ProfilesRequest(String target, Integer page, Integer limit) {
            this.targetId = target;
            this.page = page;
            this.limit = limit;
        }

        public Integer getLimit() {
            return limit;
        }

        public Integer getPage() {
            return page;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * Gson body for uploadUserPhoto, wrapping a MediaRequest under media and an optional
     * description under desc.
     */
    class UploadMediaActivityRequest {

        /**
         * Media of the activity.
         */
        @SerializedName("media")
        private MediaRequest media;

        /**
         * Description of the activity.
         */
        @SerializedName("desc")
        private String comment;

        /**
         * Creates a request to upload a new activity
         *
         * @param mediaId   id of uploaded media
         * @param desc      description added by the user
         * @param mediaType type of the medium
         */
        public UploadMediaActivityRequest(String mediaId, String desc, MediaType mediaType, String title, String source, StorageFolder storageFolder) {
            // The description is stored twice, once inside the MediaRequest and once as the
            // top-level desc; this constructor leaves the two null MediaRequest arguments unset.
            this.media = new MediaRequest(mediaId, null, mediaType, title, desc, source, null, storageFolder);
            this.comment = desc;
        }

        /**
         * Create a request to upload a new activity with a existing media provided by an existing media object.
         */
        public UploadMediaActivityRequest(Media media, MediaType mediaType, StorageFolder folder) {
            // Reuses an existing Media together with its own description. comment stays null here,
            // and Gson leaves null fields out by default, so no top-level desc is sent. A null
            // media throws NullPointerException at getDescription.
            this.media = new MediaRequest(media, mediaType, media.getDescription(), null, null, folder);
        }
    }

    /**
     * Response of blocking or unblocking a user.
     */
    class BlockingResponse {
        /**
         * Profile returned by blockUser and unblockUser under the JSON key blocker.
         */
        @SerializedName("blocker")
        public final Profile blocker;

        public BlockingResponse(Profile blocker) {
            this.blocker = blocker;
        }
    }

    /**
     * Base request identifying a profile and the referenced feed type.
     */
    class ProfileRequest {
        /**
         * ProfileRequest and its subclasses bundle a profile id and a FeedType as plain public
         * fields; each subclass adds the body that matches one POST method.
         */
        public final String profileId;
        public final FeedType profileApiType;
        /**
         * Final and set to null by the only constructor, so referenceId and referenceIds are null
         * in every instance, subclass instances included.
         */
        public final String referenceId;
        public final List<String> referenceIds;

        public ProfileRequest(String profileId, FeedType profileApiType) {
            this.profileId = profileId;
            this.profileApiType = profileApiType;
            this.referenceId = null;
            this.referenceIds = null;
        }
    }

    /**
     * Pairs the profile id and feed type with an InviteBody, the body type that createInvite and
     * invite accept.
     */
    class ProfileRequestInvite extends ProfileRequest {
        public InviteBody body;

        public ProfileRequestInvite(String profileId, FeedType profileApiType, InviteBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }
    /**
     * Pairs the profile id and feed type with an UpdateMessageBody, the body type that
     * createUpdMess accepts.
     */
    class ProfileRequestUpdateMess extends ProfileRequest {
        public UpdateMessageBody body;

        public ProfileRequestUpdateMess(String profileId, FeedType profileApiType, UpdateMessageBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }

    /**
     * Pairs the profile id and feed type with an ActivityApi.ActivityPostBody, the body type that
     * createAct accepts.
     */
    class ProfileRequestActivity extends ProfileRequest {
        public ActivityApi.ActivityPostBody body;

        /**
         * Starts from a newly constructed post body, so body is non-null after this constructor;
         * the second constructor stores whatever it receives, null included.
         */
        public ProfileRequestActivity(String profileId, FeedType profileApiType) {
            super(profileId, profileApiType);
            this.body = new ActivityApi.ActivityPostBody();
        }

        public ProfileRequestActivity(String profileId, FeedType profileApiType, ActivityApi.ActivityPostBody body) {
            super(profileId, profileApiType);
            this.body = body;
        }
    }

    /**
     * Gson body whose only key is sub_type, taken from an InviteType.
     */
    class InviteBody {
        @SerializedName("sub_type")
        private String subType;

        public InviteBody(InviteType inviteType) {
            // Reads the name once at construction; a null inviteType throws NullPointerException
            // here.
            this.subType = inviteType.getName();
        }
    }

    /**
     * Get a list by reference.
     *
     * @param reference type of the request
     * @param page      the page of the needed data
     * @param limit     the limit of items on page
     */
    @GET("api/profile/{id}/{reference}?envelope=true&include=owner,target&detach=true")
    LegacyApiResponse<List<UserActivity>> getList(@Path("id") String memberId, @Path("reference") String reference,
                                            @Query("type") String activityType, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Get a list by reference.
     *
     * @param reference    type of the request
     * @param activityType the type of the activities
     * @param sort         sort key
     * @param page         the page of the needed data
     * @param limit        the limit of items on page
     */
    @GET("api/profile/{id}/{reference}?envelope=true&include=relations,owner,target" +
            "&detach=true&includeFlags=true&includeFlagsOn=target")
    LegacyApiResponse<List<UserActivity>> getList(@Path("id") String memberId, @Path("reference") String reference,
                                            @Query("activity_type") String activityType, @Query("sort") String sort,
                                            @Query("exclude") String exclude, @Query("has_video") Boolean hasVideo,
                                            @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Same route and fixed options as the eight-argument getList, with exclude=own fixed in the
     * path string; there is no type, sort or exclude argument, so those cannot vary here.
     */
    @GET("api/profile/{id}/{reference}?envelope=true&include=relations,owner,target" +
            "&detach=true&includeFlags=true&includeFlagsOn=target&exclude=own")
    LegacyApiResponse<List<UserActivity>> getListExcludeOwn(@Path("id") String id, @Path("reference") String reference,
                                                            @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Marks the notification with a GET and sends no body; the activity id is the only input.
     */
    @GET("api/activity/{activityId}/read-notification")
    ApiResponse<Void> markNotificationAsRead(@Path("activityId") String activityId);

    @GET("api/activity/{activityId}/delete-notification")
    ApiResponse<Void> deleteNotification(@Path("activityId") String activityId);

    /**
     * PUT with no body on the generic profile/reference route. reference fills a single path
     * segment, so a slash inside it is encoded instead of adding another path level.
     */
    @PUT("api/profile/{id}/{reference}")
    ApiResponse<Void> put(@Path("id") String memberId, @Path("reference") String reference);

    /**
     * Reads one activity on the generic profile/reference route; createAct, createUpdMess and
     * createInvite POST to this same route with different body types.
     */
    @GET("api/profile/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> get(@Path("id") String memberId, @Path("reference") String reference);

    /**
     * The body comes first in the parameter list; Retrofit binds arguments by annotation, not by
     * position, so the order only matters to callers.
     */
    @POST("api/profile/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> createAct(@Body ActivityApi.ActivityPostBody body, @Path("id") String memberId,
                                        @Path("reference") String reference);

    /**
     * Songs are created from a Gson-serialized ArtistSong, but updateArtistSong takes a raw
     * RequestBody, so an update sends only the JSON the caller builds.
     */
    @POST("api/profile/{profileId}/song")
    LegacyApiResponse<Void> createArtistSong(@Path("profileId") String profileId, @Body ArtistSong song);

    @PATCH("api/profile/{profileId}/song/{id}")
    LegacyApiResponse<Void> updateArtistSong(@Path("profileId") String profileId, @Path("id") String id, @Body RequestBody body);

    /**
     * Deletes one song by its id under the owning profile, with no body.
     */
    @DELETE("api/profile/{profileId}/song/{id}")
    LegacyApiResponse<Void> deleteArtistSong(@Path("profileId") String profileId, @Path("id") String id);

    /**
     * Same POST route as createAct, differing only in the body type, so the JSON sent is whatever
     * UpdateMessageBody serializes to.
     */
    @POST("api/profile/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> createUpdMess(@Body UpdateMessageBody body, @Path("id") String memberId,
                                            @Path("reference") String reference);

    /**
     * Same POST route once more, sending only the sub_type from InviteBody.
     */
    @POST("api/profile/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> createInvite(@Body InviteBody body, @Path("id") String memberId, @Path("reference") String reference);

    /**
     * The fixed select limits each song to its name and urls; page and limit are boxed and left
     * out when null.
     */
    @GET("api/profile/{profileId}/songs?envelope=true&select=name,urls")
    LegacyApiResponse<List<ArtistSong>> getArtistSongs(@Path("profileId") String profileId, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Mark routine as done.
     */
    @GET("api/routine/{id}/done")
    ApiResponse<Void> doneRoutine(@Path("id") String id, @Query("day") Integer daysNext);

    /**
     * GET on a routine sub-route, like doneRoutine, but with no day parameter.
     */
    @GET("api/routine/{id}/remind-later")
    ApiResponse<Void> addReminders(@Path("id") String id);

    /**
     * Removes one reminder by the reminder's own id, not by the routine id.
     */
    @DELETE("api/routinereminds/{id}")
    ApiResponse<Void> deleteReminder(@Path("id") String id);

    /**
     * Every filter is a String or boxed, so each null argument is dropped from the query; the
     * Boolean named slow is sent as detach.
     */
    @GET("api/routinereminds")
    ApiResponse<List<RoutineReminder>> getReminders(@Query("routine") String id, @Query("day") Integer day,
                                                    @Query("start_date") String start_date, @Query("end_date") String end_date,
                                                    @Query("select") String select, @Query("sort") String sort,
                                                    @Query("include") String include, @Query("detach") Boolean slow,
                                                    @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The fixed include and detach ask for the reminder together with its routine.
     */
    @GET("api/routinereminds/{id}?include=routine&detach=true")
    ApiResponse<RoutineReminder> getReminder(@Path("id") String reminderId);

    /**
     * Deletes at profile/reference itself; deleteParticular addresses one entry one segment
     * deeper.
     */
    @DELETE("api/profile/{id}/{reference}")
    ApiResponse<Void> delete(@Path("id") String memberId, @Path("reference") String reference);

    @DELETE("api/profile/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("id") String id, @Path("reference") String reference,
                                       @Path("reference_id") String reference_id);

    @DELETE("api/profile/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticularList(@Path("id") String id, @Path("reference") String reference,
                                           @Path("reference_id") List<String> reference_id);

    /**
     * PATCH with no body, so only the three path segments say what is changed.
     */
    @PATCH("api/profile/{id}/{reference}/{reference_id}")
    ApiResponse<Void> patchParticular(@Path("id") String id, @Path("reference") String reference,
                                      @Path("reference_id") String reference_id);

    /**
     * Reads one entry by reference_id under profile/reference, in the legacy wrapper.
     */
    @GET("api/profile/{id}/{reference}/{reference_id}?envelope=true")
    LegacyApiResponse<UserActivity> getParticular(@Path("id") String memberId, @Path("reference") String reference,
                                            @Path("reference_id") String reference_id);

    /**
     * Include, flag and dailyGroup options are fixed in the path; the caller sets only
     * activity_type, sort, exclude, has_video and paging, and any of these may be null to leave it
     * out.
     */
    @GET("api/profile/{id}/stream?envelope=true&include=relations,owner,target&detach=true" +
            "&includeFlags=true&includeFlagsOn=target&dailyGroup=1")
    LegacyApiResponse<List<UserActivity>> getProfileStream(@Path("id") String memberId,
                                                     @Query("activity_type") String type, @Query("sort") String sort,
                                                     @Query("exclude") String exclude,
                                                     @Query("has_video") Boolean hasVideo,
                                                     @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Unlike getProfileStream, include, detach and the flag options come from arguments here, so a
     * null include sends no include at all.
     */
    @GET("api/profile/{id}/personal-stream?envelope=true&dailyGroup=1")
    LegacyApiResponse<List<UserActivity>> getPersonalStream(@Path("id") String id,
                                                      @Query("includeRoutine") Integer includeRoutine,
                                                      @Query("has_video") Boolean has_video,
                                                      @Query("include") String include,
                                                      @Query("detach") Boolean detach,
                                                      @Query("includeFlags") Boolean includeFlags,
                                                      @Query("includeFlagsOn") String includeFlagsOn,
                                                      @Query("sort") String sort,
                                                      @Query("exclude") String exclude,
                                                      @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Uses the api/{id}/personal-stream route, without the profile segment of getPersonalStream;
     * the paging value named skip is sent under the key page.
     */
    @GET("api/{id}/personal-stream?include=relations,owner,target&detach=true&exclude=own&notifications=true&allNotifications=true")
    ApiResponse<List<UserActivity>> getNotifications(@Path("id") String id,
                                                     @Query("created") String timestamp,
                                                     @Query("select") String select,
                                                     @Query("page") Integer skip,
                                                     @Query("limit") Integer limit,
                                                     @Query("sort") String sort);

    /**
     * Same route and notification filters as getNotifications but with count=true, returning a
     * number; it lacks allNotifications=true, so the two requests are not filtered the same way.
     */
    @GET("api/{id}/personal-stream?count=true&exclude=own&notifications=true")
    ApiResponse<Integer> getNotificationsCount(@Path("id") String id, @Query("created") String timestamp);

    /**
     * Get global stream.
     */
    @GET("api/profile/global-stream?envelope=true&includeFlags=true&dailyGroup=1&include=owner,relations,target.parent,target.course,target.course.poi_id" +
            "&detach=true&select=" + stream_select)
    LegacyApiResponse<List<UserActivity>> getGlobalStream(@Query("project") String project,
                                                    @Query("has_video") Boolean hasVideo,
                                                    @Query("sort") String sort,
                                                    @Query("page") Integer page,
                                                    @Query("limit") Integer limit);

    /**
     * Unlike getGlobalStream, the select list is an argument here instead of stream_select, and a
     * null select sends none.
     */
    @GET("api/project/{projectId}/stream?envelope=true&includeFlags=true" +
            "&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true")
    LegacyApiResponse<List<UserActivity>> getProjectStream(@Path("projectId") String projectId,
                                                           @Query("project") String project,
                                                           @Query("has_video") Boolean hasVideo,
                                                           @Query("select") String select,
                                                           @Query("sort") String sort,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

    /**
     * Get the activity stream for a POI (gym).
     */
    @GET("api/poi/{poiId}/stream?includeFlags=true&include=owner,relations,target.parent,target.course,target.course.poi_id" +
            "&detach=true&select=" + stream_select)
    ApiResponse<List<UserActivity>> getGymStream(@Path("poiId") String poiId,
                                                 @Query("has_video") Boolean hasVideo,
                                                 @Query("sort") String sort,
                                                 @Query("page") Integer page,
                                                 @Query("limit") Integer limit);

    /**
     * includeEmpty is a primitive boolean, so it is always sent, false included.
     */
    @GET("api/{id}/status")
    ApiResponse<UserActivity> getUserStatus(@Path("id") String userId, @Query("includeEmpty") boolean includeEmpty);

    /**
     * Raw RequestBody, so the caller supplies both the encoded payload and its media type;
     * dailyGroup is boxed and dropped when null.
     */
    @POST("api/profile/{profileId}/global-status?envelope=true")
    LegacyApiResponse<UserActivity> createStatus(@Body RequestBody m, @Path("profileId") String id,
                                                 @Query("dailyGroup") Boolean dailyGroup);

    /**
     * Patches one status activity by id; getStatus and deleteStatus address the same per-id
     * resource.
     */
    @PATCH("api/profile/{profileId}/global-status/{actId}?envelope=true")
    LegacyApiResponse<UserActivity> changeStatus(@Body RequestBody m, @Path("profileId") String id, @Path("actId") String actId);

    @GET("api/profile/{profileId}/global-status/{actId}?envelope=true")
    LegacyApiResponse<UserActivity> getStatus(@Path("profileId") String id, @Path("actId") String activityId);

    /**
     * PATCH on the collection route with no activity id, typed with ApiResponse, while the per-id
     * status calls use LegacyApiResponse.
     */
    @PATCH("api/profile/{profileId}/global-status")
    ApiResponse<UserActivity> updateStatus(@Body RequestBody m, @Path("profileId") String id);


    /**
     * The delete still expects a UserActivity back in the legacy wrapper.
     */
    @DELETE("api/profile/{profileId}/global-status/{actId}?envelope=true")
    LegacyApiResponse<UserActivity> deleteStatus(@Path("profileId") String id, @Path("actId") String actId);

    /**
     * Returns the profiles a user follows.
     */
    @GET("api/profile/{id}/following?sort=username")
    ApiResponse<List<Profile>> following(@Path("id") String id, @Query("page") Integer p, @Query("limit") Integer limit);

    /**
     * page and limit are primitive ints here, so 0 is sent rather than omitted, unlike the boxed
     * paging of following.
     */
    @GET("api/profile/{id}/following?envelope=true")
    LegacyApiResponse<List<Profile>> queryFollowing(@Path("id") String id, @Query("q") String query, @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * The username sort is fixed in the path; a null page or limit is left out.
     */
    @GET("api/profile/{id}/followers?sort=username")
    ApiResponse<List<Profile>> followers(@Path("id") String id, @Query("page") Integer p, @Query("limit") Integer limit);

    /**
     * count=1 turns the followers route into a plain number.
     */
    @GET("api/profile/{id}/followers?count=1")
    ApiResponse<Integer> countFollowers(@Path("id") String id);

    /**
     * Same primitive paging as queryFollowing; q narrows the followers that are returned.
     */
    @GET("api/profile/{id}/followers?envelope=true")
    LegacyApiResponse<List<Profile>> queryFollowers(@Path("id") String id, @Query("q") String query, @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * Searches profiles by q with a fixed username sort.
     */
    @GET("api/profile?envelope=true&sort=username")
    LegacyApiResponse<List<Profile>> query(@Query("q") String query, @Query("page") Integer p, @Query("limit") Integer limit);

    /**
     * Every filter is optional, and a null profession or country is simply not sent.
     */
    @GET("api/profile?envelope=true")
    LegacyApiResponse<List<Profile>> getProfilesList(@Query("profession") String myProfession,
                                                     @Query("country") String country,
                                                     @Query("select") String select,
                                                     @Query("sort") String sort,
                                                     @Query("page") Integer page,
                                                     @Query("limit") Integer limit);

    /**
     * The fixed select keeps only the username, thumbnail id and URL and settings.status; the sort
     * comes from the caller.
     */
    @GET("api/profile?envelope=true&select=username,media.thumb.cloudinary_id,media.thumb.imageUrl,settings.status")
    LegacyApiResponse<List<Profile>> getCommunityListHomeScreen(@Query("page") Integer p,
                                                                @Query("limit") Integer limit,
                                                                @Query("sort") String sorting);

    /**
     * limit=0 and a thumbnail select are fixed in the path, and there is no paging argument.
     */
    @GET("api/conversation/friends?limit=0&select=username,media.thumb.cloudinary_id,media.thumb.cloudinary_name,media.thumb.width,media.thumb.height")
    ApiResponse<List<Profile>> queryFriends(@Query("q") String query,
                                            @Query("searchTerms") String searchTerms);

    /**
     * Counts entries with status pending or accept, and takes no profile argument.
     */
    @GET("api/profile/train2gether?count=1&status=pending,accept")
    ApiResponse<Integer> countTrain2Gether();

    /**
     * Counts a profile's photos; countVideos does the same on the videos route.
     */
    @GET("api/profile/{id}/photos?count=1")
    ApiResponse<Integer> countPhotos(@Path("id") String id);

    /**
     * Fixed select and sort; owner and measurement_type filter the list, and paging is optional.
     */
    @GET("api/bodymeasurement?select=date,value,measurement_type,id&sort=-date")
    ApiResponse<List<WeightMeasurement>> getBodyMeasurement(@Query("owner") String owner,
                                                            @Query("measurement_type") String measurement_type,
                                                            @Query("page") Integer page,
                                                            @Query("limit") Integer limit);

    /**
     * Reads only the body_measurement field of the profile.
     */
    @GET("api/profile/{id}?envelope=true&select=body_measurement")
    LegacyApiResponse<Profile> getBodyMeasurementSummary(@Path("id") String id);

    /**
     * Creates a measurement from a Gson-serialized WeightMeasurement with owner as a query
     * parameter, while updateBodyMeasurement takes a raw RequestBody.
     */
    @POST("api/bodymeasurement")
    ApiResponse<WeightMeasurement> createBodyMeasurement(@Query("owner") String owner,
                                                         @Body WeightMeasurement body);

    @PATCH("api/bodymeasurement/{id}")
    ApiResponse<WeightMeasurement> updateBodyMeasurement(@Path("id") String id,
                                                         @Body RequestBody body);

    @DELETE("api/bodymeasurement/{id}")
    ApiResponse<Void> deleteBodyMeasurement(@Path("id") String id);

    @GET("api/profile/{id}/videos?count=1")
    ApiResponse<Integer> countVideos(@Path("id") String id);

    /**
     * getInvites and invite share one route; invite sends an InviteBody, getInvites sends nothing.
     */
    @GET("api/profile/{id}/invites")
    ApiResponse<List<UserActivity>> getInvites(@Path("id") String memberId);

    @POST("api/profile/{id}/invites")
    ApiResponse<UserActivity> invite(@Path("id") String memberId, @Body InviteBody body);

    /**
     * The language goes in the x-lang header, and Retrofit leaves the header out when lang is
     * null.
     */
    @GET("api/activitytag?select=tag,category,sub_category,refId&limit=0")
    ApiResponse<List<CustomTag>> getCustomTags(@Header("x-lang") String lang);

    /**
     * Routine catalogue filtered by routine_category; a null filter lists routines without that
     * filter.
     */
    @GET("api/routine/all")
    ApiResponse<List<Routine>> getRoutines(@Query("routine_category") String filter, @Query("page") Integer page,
                                           @Query("limit") Integer limit);


    @GET("api/profile/data-export?envelope=true&select=id,created,status")
    LegacyApiResponse<List<DataExportRequest>> getRequestsExportUserData();

    @POST("api/profile/data-export?envelope=true")
    LegacyApiResponse<DataExportRequest> requestExportUserData();

    /**
     * Counts the confirmed trial training tickets of the given gym.
     */
    @GET("api/tickets?presence_confirmed=true&guest_client=-%24null&count=1")
    ApiResponse<Integer> trialTrainingCompleted(@Query("guest_poi") String poiId);

    /**
     * Update user info.
     */
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> update(@Path("id") String memberId, @Body RequestBody body);

    /**
     * select, include, exclude and detach are all optional, and a null value is not sent; the
     * include argument is named modelType.
     */
    @GET("api/profile/{id}")
    ApiResponse<Profile> getProfile(@Path("id") String id, @Query("select") String select,
                                    @Query("include") String modelType, @Query("exclude") String exclude,
                                    @Query("detach") Boolean detach);

    /**
     * Same PATCH as update but with an explicit x-access-token header for each call; a null token
     * leaves the header out.
     */
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> updateOnLogin(@Path("id") String id, @Body RequestBody body,
                                       @Header("x-access-token") String authToken);

    /**
     * Lighter form of getProfile whose only option is select.
     */
    @GET("api/profile/{id}")
    ApiResponse<Profile> getRaw(@Path("id") String memberId,
                                @Query("select") String select);

    /**
     * The fixed include and select return only favorites, with their pois filled in.
     */
    @GET("api/profile/{id}?include=favorites.pois&detach=true&envelope=true&select=favorites")
    LegacyApiResponse<Profile> getProfileWithFavorites(@Path("id") String id);

    /**
     * The prob routes read, update and create OnboardingProfile; getOnboardingNoAuth differs from
     * getOnboarding only by its explicit x-access-token header.
     */
    @PATCH("api/prob/{id}")
    ApiResponse<OnboardingProfile> updateOnboarding(@Path("id") String id, @Body RequestBody body);

    @GET("api/prob/{id}")
    ApiResponse<OnboardingProfile> getOnboarding(@Path("id") String id);

    @GET("api/prob/{id}")
    ApiResponse<OnboardingProfile> getOnboardingNoAuth(@Path("id") String id, @Header("x-access-token") String authToken);

    /**
     * Creates an OnboardingProfile from a Gson-serialized object, while updateOnboarding takes a
     * raw RequestBody.
     */
    @POST("api/prob")
    ApiResponse<OnboardingProfile> createOnboarding(@Body OnboardingProfile body);

    /**
     * Upload a new media.
     */
    @POST("api/media/upload")
    ApiResponse<Media> uploadUserPhoto(@Body UploadMediaActivityRequest m, @Query("related") String context);

    /**
     * Sends the UpdateAvatarRequest built from the uploaded image; related is optional and left
     * out when null.
     */
    @POST("api/profile/{id}/media/thumb")
    ApiResponse<Avatar> updateAvatar(@Path("id") String memberId, @Body UpdateAvatarRequest body, @Query("related") String context);

    /**
     * Removes the avatar with no body.
     */
    @DELETE("api/profile/{id}/media/thumb")
    ApiResponse<Void> deleteAvatar(@Path("id") String memberId);

    /**
     * PUT of a Gson-serialized Media to the fixed me path; unlike updateAvatar, there is no
     * profile id parameter.
     */
    @PUT("api/profile/me/media/body_before")
    ApiResponse<MediaContainer> updatePhotoBodyBefore(@Body Media body);

    @PUT("api/profile/me/media/body_after")
    ApiResponse<MediaContainer> updatePhotoBodyAfter(@Body Media body);

    /**
     * Access ids are created from a whole Gson-serialized AccessId, patched with a raw RequestBody
     * and deleted by model id.
     */
    @POST("api/accessid")
    ApiResponse<AccessId> createAccessId(@Body AccessId accessId);

    @PATCH("api/accessid/{modelId}")
    ApiResponse<Void> updateAccessId(@Path("modelId") String modelId,@Body RequestBody body);

    @DELETE("api/accessid/{modelId}")
    ApiResponse<Void> deleteAccessId(@Path("modelId") String modelId);

    /**
     * The path fixes access_type, sort, limit=1 and a select of access_code only, so the method
     * takes no arguments.
     */
    @GET("api/accessid/own?access_type=workout&select=access_code&sort=-updated&limit=1")
    ApiResponse<List<AccessId>> getMyWorkoutId();

    /**
     * Returns a single AccessId instead of a list, in the legacy wrapper.
     */
    @GET("api/accessid/own")
    LegacyApiResponse<AccessId> getMyAccessId();

    @POST("api/profile/{profileId}/media/advertisement")
    ApiResponse<MediaContainer> uploadAdvertImage(@Path("profileId") String profileId, @Body MediaRequest media);

    @POST("api/profile/{profileId}/media/advertisement")
    ApiResponse<MediaContainer> updateAdvertImage(@Path("profileId") String profileId, @Body MediaRequest media);

    /**
     * Fixed select and limit=0 plus the static DONT_ADD_PROJECT header; the tenant argument is
     * sent under the query key teenant.
     */
    @GET("api/country?select=code,name,country_project&limit=0")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Country>> getCountries(@Query("teenant") String tenant);

    /**
     * Declared as ArrayList instead of List; project is passed explicitly next to the
     * DONT_ADD_PROJECT header.
     */
    @GET("api/language?select=code,name&limit=0")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<ArrayList<TextPair>> getLanguages(@Query("project") String project);

    /**
     * Sort, limit=1, progress.status and select are fixed; includeFNCF is boxed and dropped when
     * null.
     */
    @GET("api/workout?sort=-created&limit=1&progress.status=-completed&select=progress.completed,weeks,days,title")
    ApiResponse<List<Program>> getLastWorkout(@Query("includeFNCF") Boolean includeFNCF);

    /**
     * Every filter except paging is fixed in the path, limitRP=50 included.
     */
    @GET("api/routine/last-diary?limitRP=50&sort=is_done&types=routines&include=routine_category&select=day,is_done,title,routine.title,routine.routine_category.title,routine.media,media")
    ApiResponse<List<RoutineDayEntry>> getLastRoutines(@Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Blocking is a PUT and unblocking a DELETE on the same blocking route, and both return the
     * BlockingResponse with the blocker profile.
     */
    @PUT("api/profile/{id}/blocking/{blockedId}")
    ApiResponse<BlockingResponse> blockUser(@Path("id") String memberId, @Path("blockedId") String blockedId);

    @DELETE("api/profile/{id}/blocking/{blockedId}")
    ApiResponse<BlockingResponse> unblockUser(@Path("id") String memberId, @Path("blockedId") String blockedId);

    /**
     * The paging value named skip is sent under the key page.
     */
    @GET("api/profile/{id}/blocking?sort=username")
    ApiResponse<List<Profile>> blockedUsers(@Path("id") String memberId, @Query("page") Integer skip, @Query("limit") Integer limit);

    /**
     * Creates a train2gether entry with no body; changeTrainTogetherStatus sends an Invitation to
     * the separate train2getherStatus route.
     */
    @POST("api/profile/{profileId}/train2gether")
    ApiResponse<Void> createTrainTogether(@Path("profileId") String id);

    @POST("api/profile/{profileId}/train2getherStatus")
    ApiResponse<Void> changeTrainTogetherStatus(@Path("profileId") String id, @Body Invitation body);

    /**
     * Every filter is a String or boxed, so null filters are omitted.
     */
    @GET("api/profile/train2gether")
    ApiResponse<List<Invitation>> getTrainTogetherList(@Query("target") String id,
                                                       @Query("status") String status,
                                                       @Query("owner") String owner,
                                                       @Query("select") String select,
                                                       @Query("include") String include,
                                                       @Query("detach") Boolean detach,
                                                       @Query("page") Integer page,
                                                       @Query("limit") Integer limit);

    /**
     * Eighteen query parameters, all Strings or boxed, so each null filter is dropped; nested
     * settings keys such as settings.at_poi are passed as query names.
     */
    @GET("api/profiles")
    ApiResponse<List<Profile>> filteredUsers(@Query("q") String query,
                                             @Query("searchTerms") String searchTerms,
                                             @Query("age") String age,
                                             @Query("poi") String resId,
                                             @Query("hometown") String hometown,
                                             @Query("country") String country,
                                             @Query("gender") String gender,
                                             @Query("settings.at_poi") String at_poi,
                                             @Query("settings.looking_for") String looking_for,
                                             @Query("settings.vacation_start") String vactionStart,
                                             @Query("settings.vacation_end") String vacationEnd,
                                             @Query("settings.workout.is_seeking_partner") Boolean seekingPartner,
                                             @Query("profession") String profession,
                                             @Query("sub_profession") String subProfession,
                                             @Query("select") String select,
                                             @Query("sort") String sort,
                                             @Query("page") Integer page,
                                             @Query("limit") Integer limit);

    /**
     * Compared with filteredUsers, hometown is sent as address.city, there are filterProject,
     * avatar, exclude, include and detach parameters, and the seeking-partner condition lives in
     * the route instead of a flag.
     */
    @GET("api/profiles/seeking-partner")
    ApiResponse<List<Profile>> getProfilesSearchingForTrainingPartner(@Query("filterProject") String myProject,
                                                                      @Query("q") String query,
                                                                      @Query("searchTerms") String searchTerms,
                                                                      @Query("age") String age,
                                                                      @Query("poi") String resId,
                                                                      @Query("address.city") String hometown,
                                                                      @Query("country") String country,
                                                                      @Query("gender") String gender,
                                                                      @Query("media.thumb.cloudinary_id") String avatar,
                                                                      @Query("settings.at_poi") String at_poi,
                                                                      @Query("settings.looking_for") String looking_for,
                                                                      @Query("settings.vacation_start") String vactionStart,
                                                                      @Query("settings.vacation_end") String vacationEnd,
                                                                      @Query("profession") String profession,
                                                                      @Query("sub_profession") String subProfession,
                                                                      @Query("exclude") String exclude,
                                                                      @Query("include") String include,
                                                                      @Query("detach") Boolean detach,
                                                                      @Query("select") String select,
                                                                      @Query("sort") String sort,
                                                                      @Query("page") Integer page,
                                                                      @Query("limit") Integer limit);


    /**
     * Returns a FitpointStatus for one profile id.
     */
    @GET("api/profiles/get-rank/{id}")
    ApiResponse<FitpointStatus> getFitpoints(@Path("id") String id);

    /**
     * skipAgeCheck, select, include and detach are fixed; only poi and limit vary.
     */
    @GET("api/profiles/fn-score?skipAgeCheck=true&select=username,first_name,last_name,media.thumb.cloudinary_id,fitpoint_number,poi.title&include=poi&detach=true")
    ApiResponse<List<Profile>> getScores(@Query("poi") String id, @Query("limit") Integer limit);

    /**
     * There are two ways to create a trip: createVacation posts a Vacation and returns the legacy
     * wrapper, and createVacationNew posts a VacationPost and returns ApiResponse.
     */
    @POST("api/trip?envelope=true")
    LegacyApiResponse<Vacation> createVacation(@Body Vacation vacation);

    @POST("api/trip")
    ApiResponse<Vacation> createVacationNew(@Body VacationPost vacation);

    /**
     * Patches with a raw RequestBody, so only the JSON the caller builds is sent.
     */
    @PATCH("api/trip/{id}?envelope=true")
    LegacyApiResponse<Vacation> updateVacation(@Path("id") String vacationId, @Body RequestBody body);

    @DELETE("api/trip/{id}")
    ApiResponse<Void> deleteVacation(@Path("id") String id);

    /**
     * invite and kick name the target profile in the path, while leave, accept and decline take
     * only the trip id.
     */
    @POST("api/trip/{id}/invite/{profileId}")
    ApiResponse<Void> inviteToVacation(@Path("id") String id, @Path("profileId") String profileId);

    @POST("api/trip/{id}/kick/{profileId}")
    ApiResponse<Void> kickFromVacation(@Path("id") String id, @Path("profileId") String profileId);

    @POST("api/trip/{id}/leave")
    ApiResponse<Void> leaveFromVacation(@Path("id") String id);

    @POST("api/trip/{id}/accept")
    ApiResponse<Void> acceptToVacation(@Path("id") String id);

    @POST("api/trip/{id}/decline")
    ApiResponse<Void> declineToVacation(@Path("id") String id);

    /**
     * The fixed select keeps profile, username, email and names.
     */
    @GET("api/membership/{membershipId}/members?select=profile,username,email,first_name,last_name")
    ApiResponse<List<UserProfile2>> getMembershipMembers(@Path("membershipId") String membershipId);

    /**
     * Adds a member from a ProfileInvitation and returns a UserProfile2.
     */
    @POST("api/membership/{membershipId}/members")
    ApiResponse<UserProfile2> addMembershipMember(@Path("membershipId") String membershipId, @Body ProfileInvitation profileInvitation);

    @DELETE("api/membership/{membershipId}/members/{profileId}")
    ApiResponse<Void> deleteMembershipMember(@Path("membershipId") String membershipId, @Path("profileId") String profileId);

    /**
     * limit=1000 is fixed for both presence lists; only the present-members call takes a select.
     */
    @GET("api/profiles?limit=1000")
    ApiResponse<List<Profile>> getPresentPoiMembers(@Query("settings.at_poi") String poiId, @Query("select") String select);

    @GET("api/profiles?limit=1000")
    ApiResponse<List<Profile>> getIncomingPoiMembers(@Query("settings.will_be_at_poi") String poiId);

    /**
     * Primitive paging, so page and limit are always sent.
     */
    @GET("api/profile/{id}/medias?includeFlags=true")
    ApiResponse<List<UserActivity>> getUserMedias(@Path("id") String id,
                                                  @Query("select") String select,
                                                  @Query("page") int page,
                                                  @Query("limit") int limit);

    /**
     * include, detach, includeFlags and select are optional; page and limit are primitives and
     * always sent.
     */
    @GET("api/profile/{id}/photos?envelope=true")
    LegacyApiResponse<List<UserActivity>> getUserPhotos(@Path("id") String id,
                                                        @Query("include") String include,
                                                        @Query("detach") Boolean detach,
                                                        @Query("includeFlags") Boolean includeFlags,
                                                        @Query("select") String select,
                                                        @Query("page") int page,
                                                        @Query("limit") int limit);

    /**
     * Only page varies, and no limit is sent.
     */
    @GET("api/profile/{id}/videos?envelope=true")
    LegacyApiResponse<List<UserActivity>> getUserVideos(@Path("id") String id, @Query("page") int page);

    @GET("api/profile/{id}/meals?include=owner,target&detach=true&envelope=true")
    LegacyApiResponse<List<UserActivity>> getMeals(@Path("id") String id,
                                                   @Query("page") Integer page,
                                                   @Query("limit") Integer limit);

    /**
     * Meals here, and workouts in updateWorkouts, are patched with a raw RequestBody and deleted
     * by id under the profile.
     */
    @PATCH("api/profile/{profileId}/meal/{id}")
    ApiResponse<UserActivity> updateMeals(@Path("profileId") String profileId, @Path("id") String userActId, @Body RequestBody a);

    @DELETE("api/profile/{profileId}/meal/{id}")
    ApiResponse<Void> deleteMeal(@Path("profileId") String profileId, @Path("id") String userActId);

    @DELETE("api/profile/{profileId}/workout/{id}")
    ApiResponse<Void> deleteWorkout(@Path("profileId") String profileId, @Path("id") String workoutId);

    /**
     * Everything except profile and paging is fixed in the path, selecting weights, exercise
     * titles and dates from completed or in-progress workouts.
     */
    @GET("api/workout?detach=true&sort=-created&include=progress.completedExercises.exercise&select=progress.completedExercises.set_data.weight,progress.completedExercises.exercise.title,progress.completedExercises.exercise.copy_from,progress.completedExercises.date&progress.status=completed,inProgress&progress.completedExercises.set_data.weight=%24exists&includeOnetime=true")
    ApiResponse<List<WorkoutEntry>> getCompletedExercises(@Query("profile") String profileId,
                                                          @Query("page") Integer page,
                                                          @Query("limit") Integer limit);

    @PATCH("api/profile/{profileId}/workout/{id}")
    ApiResponse<UserActivity> updateWorkouts(@Path("profileId") String profileId, @Path("id") String workoutId, @Body RequestBody a);

    /**
     * The text filter goes under the key search, not q as in query.
     */
    @GET("api/profile/online?envelope=true&sort=username")
    LegacyApiResponse<List<Profile>> getOnlineProfiles(@Query("page") Integer page, @Query("limit") Integer limit, @Query("search") String search);

    /**
     * Sends an explicit project query and x-access-token header with DONT_ADD_PROJECT set; a null
     * project or token is left out.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> updateWithToken(@Path("id") String id, @Body RequestBody body,
                                         @Query("project") String project, @Header("x-access-token") String authToken);

    /**
     * Filters by trip_end and sorts by trip_start, taking select, include and detach from
     * arguments; VACATION_SELECT and VACATION_INCLUDE match the form of the select and include
     * arguments.
     */
    @GET("api/profile/{profileId}/trip?envelope=true&sort=trip_start")
    LegacyApiResponse<List<VacationPost>> getFutureVacationsByProfile(@Path("profileId") String profileId,
                                                                      @Query("trip_end") String trip_end,
                                                                      @Query("select") String select,
                                                                      @Query("include") String include,
                                                                      @Query("detach") Boolean detach);

    /**
     * Simpler form without include or detach, typed as Vacation in ApiResponse.
     */
    @GET("api/profile/{profileId}/trip?sort=trip_start")
    ApiResponse<List<Vacation>> getFutureVacationsByProfileSimple(@Path("profileId") String profileId,
                                                                  @Query("trip_end") String trip_end,
                                                                  @Query("select") String select);

    /**
     * detach is fixed, while select and include may be null.
     */
    @GET("api/trip/{id}?detach=true")
    ApiResponse<VacationPost> getVacation(@Path("id") String vacationId,
                                          @Query("select") String select,
                                          @Query("include") String include);
    /**
     * All contract filters are fixed in the path, so the method takes no arguments.
     */
    @GET("api/magicline/contract?contractStatus=ACTIVE&current=%24true&onlyActive=%24true")
    ApiResponse<List<Subscription>> loadMagiclineMembership();

    @GET("api/magicline/referral_code")
    ApiResponse<ReferralCodesResponse> loadMagiclineReferralCodes();

    @GET("api/magicline/balance")
    ApiResponse<AccountInfo> loadMagiclineBalance();

    @GET("api/magicline/updates")
    ApiResponse<Void> syncWithMagicline();

    /**
     * limit=1 with only created selected; membership filters the orders.
     */
    @GET("api/shop/orders?sort=-created&select=created&limit=1")
    ApiResponse<List<ShopOrder>> getShopOrderForMembership(@Query("membership") String membership);

    /**
     * Profile events are created from a Gson-serialized ProfileEvent and updated with a raw
     * RequestBody, and all four event calls use the legacy wrapper.
     */
    @POST("api/profile/{profileId}/event")
    LegacyApiResponse<Void> createProfileEvent(@Path("profileId") String profileId, @Body ProfileEvent event);

    @PATCH("api/profile/{profileId}/event/{actId}")
    LegacyApiResponse<Void> updateProfileEvent(@Path("profileId") String profileId, @Path("actId") String actId, @Body RequestBody body);

    @DELETE("api/profile/{profileId}/event/{actId}")
    LegacyApiResponse<Void> deleteProfileEvent(@Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * Boxed paging, so null page or limit is left out.
     */
    @GET("api/profile/{profileId}/events?envelope=true")
    LegacyApiResponse<List<ProfileEvent>> getProfileEvents(@Path("profileId") String profileId,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

    /**
     * limit=1 and select=_id keep the reply small, and the element type is Void.
     */
    @GET("api/workout?limit=1&completion=-%24null&select=_id")
    ApiResponse<List<Void>> getTrainingAiWorkout(@Query("profile") String profileId);

    /**
     * Same shape, with is_virtual_coach and progress.status fixed in the path and no arguments.
     */
    @GET("api/workout?limit=1&progress.status=-completed&is_virtual_coach=%24true&select=_id")
    ApiResponse<List<Void>> getVCWorkout();

    /**
     * The sort is fixed, while select and paging are chosen by the caller.
     */
    @GET("api/workout?sort=-created")
    ApiResponse<List<Program>> getWorkouts(@Query("profile") String profileId,
                                           @Query("select") String select,
                                           @Query("page") Integer page,
                                           @Query("limit") Integer limit);

    @Streaming
    @GET("api/profile/data-export/{requestId}")
    ApiResponse<ResponseBody> downloadExportUserData(@Path("requestId") String requestId);

    @Streaming
    @GET
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<ResponseBody> downloadRawFile(@Url String path);

    /**
     * The select, target types and onlyFriends are fixed; limit is a primitive and always sent.
     */
    @GET("api/text-search?envelope=true&select=title,username,type,refId&target_type=poi,profile&onlyFriends=1")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<AutoSuggest>> queryAutosuggest(@Query("autosuggest") String query, @Query("project") String pr, @Query("limit") int limit);

    /**
     * The IBAN travels as a query parameter of a GET.
     */
    @GET("api/finapi/get-bank-info")
    ApiResponse<BankInfo> getIbanInfo(@Query("iban") String iban);

    /**
     * Creates private info from a raw RequestBody with an explicit project; updatePrivateInfo
     * patches by profile-info id, while getPrivateInfo reads by profile id on a different route.
     */
    @POST("api/profile-info")
    ApiResponse<PaymentProfile> createPrivateInfo(@Body RequestBody m, @Query("project") String project);

    @PATCH("api/profile-info/{profileInfoId}")
    ApiResponse<PaymentProfile> updatePrivateInfo(@Path("profileInfoId") String profileInfoId, @Body RequestBody m);

    @GET("api/profiles/{profileId}/private-info")
    ApiResponse<PaymentProfile> getPrivateInfo(@Path("profileId") String profileId,
                                               @Query("select") String select);

    /**
     * Withdraws pending changes by profile id; loadMagiclinePendingProfileChanges reads changes in
     * status new or waiting_for_approve, selecting only data.
     */
    @DELETE("api/profile/withdraw-changes-to-approve/{id}")
    ApiResponse<Void> deleteMagiclinePendingProfileChanges(@Path("id") String profileId);

    @GET("api/profile/get-changes-to-approve?status=new,waiting_for_approve&select=data")
    ApiResponse<List<SuspendPeriodItem>> loadMagiclinePendingProfileChanges();

    /**
     * Only target varies; limit=50 and sort=created are fixed, so one call asks for at most fifty
     * comments.
     */
    @GET("api/acts?includeFlags=true&include=owner&detach=true&limit=50&activity_type=comment&select=body_str,updated,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,target,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,has_video,act_cmn_count,act_lke_count&sort=created")
    ApiResponse<List<UserActivity>> getActivityComments(@Query("target") String target);

    /**
     * Boxed paging, left out when null.
     */
    @GET("api/coupon")
    ApiResponse<List<CouponItem>> getCoupons(@Query("page") Integer page,
                                             @Query("limit") Integer limit);

    /**
     * POSTs a BacklinkRequest and returns a UrlResponse, with DONT_ADD_PROJECT set.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/poi/{poiId}/luci-auth-link")
    ApiResponse<UrlResponse> getLucyAuthLink(@Path("poiId") String poiId, @Body BacklinkRequest body);


    /**
     * Leading slash: Retrofit resolves this path against the host root, dropping any path the base
     * URL carries, unlike the relative api/ paths elsewhere.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("/auth/luci/register")
    ApiResponse<Void> registerLucy(@Body MemberProfile m);

    /**
     * Patches a membership request with a raw RequestBody.
     */
    @PATCH("api/membershiprequest/{id}")
    ApiResponse<Void> changeMembershipRequest(@Path("id") String id, @Body RequestBody m);

    @GET("api/routineprofile/{id}")
    ApiResponse<RoutineProfile> getRoutineProfile(@Path("id") String id, @Query("select") String select);

    /**
     * Every filter is optional and either a String or boxed.
     */
    @GET("api/routineprofile")
    ApiResponse<List<RoutineProfile>> getRoutineProfiles(@Query("routine_category") String filter,
                                                         @Query("status") String status,
                                                         @Query("include") String include,
                                                         @Query("detach") Boolean detach,
                                                         @Query("select") String select,
                                                         @Query("page") Integer page,
                                                         @Query("limit") Integer limit);

    /**
     * Changes the status with a POST to the status sub-route, sending a raw RequestBody and
     * returning a RoutineProfile.
     */
    @POST("api/routineprofile/{id}/status")
    ApiResponse<RoutineProfile> updateRoutineProfile(@Path("id") String id, @Body RequestBody m);
}
