/*
 * Declares a Retrofit interface for the activity endpoints of a REST API: posts, comments,
 * ratings, workouts, meals, media uploads, reports, saved posts and a Runtastic link. It also
 * nests the request body classes that are sent as JSON. Endpoints whose path carries envelope=true
 * return LegacyApiResponse, and most of the others return ApiResponse. The body classes share
 * fields through ActivityPostBody, and ActivityRequest bundles a target id, object and activity
 * types, an optional reference id and a body. ActivityRequest turns that body into an okhttp
 * RequestBody that fits the create and update methods that take RequestBody.
 */
package de.lorletec.core.api.interfaces;

import app.auth.RequiresRuntasticAuth;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.ActivityImports;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.Ratings;
import de.lorletec.api.modelnoproguard.activity.Relations;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutSource;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.ContentCategory;
import app.model.ObjectType;

import app.image.RequestFactory;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import api.model.CommentReport;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import app.integration.RuntasticSubscribeStatus;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import app.util.EmptyUtils;

import app.workout.ActivityResponse;
import app.workout.ExportSettings;
import app.workout.ImportLink;

public interface ActivityApi {

    // filter for event activities
    String REGEX_EVENT_TARGET = "target=%5Eevt";

    @POST("api/act?envelope=true")
    LegacyApiResponse<UserActivity> create(@Body RequestBody body, @Query("dailyGroup") Boolean daily, @Query("project") String project);

    @POST("api/{type}/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> create(@Body RequestBody body, @Path("type") String type, @Path("id") String id, @Path("reference") String reference,
                                           @Query("dailyGroup") Boolean daily, @Query("related") String relateKey);

    /**
     * Same route and arguments as the create method above; it differs only in adding the
     * DONT_ADD_PROJECT header to the request.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/{type}/{id}/{reference}?envelope=true")
    LegacyApiResponse<UserActivity> create_no_project(@Body RequestBody body, @Path("type") String type, @Path("id") String id, @Path("reference") String reference,
                                                      @Query("dailyGroup") Boolean daily, @Query("related") String relateKey);

    /**
     * The argument named reference fills the {id} segment, so the whole route below api/ comes
     * from that single string.
     */
    @POST("api/{id}?envelope=true")
    LegacyApiResponse<UserActivity> create(@Body RequestBody body, @Path("id") String reference, @Query("related") String relateKey);


    /**
     * Same shape as the typed create, but with no {type} segment and no envelope flag, so the
     * result comes back as ApiResponse instead of LegacyApiResponse.
     */
    @POST("api/{id}/{reference}")
    ApiResponse<UserActivity> create(@Body RequestBody body, @Path("id") String id, @Path("reference") String reference,
                                     @Query("dailyGroup") Boolean daily, @Query("related") String relateKey);


    /**
     * Workout post body; its public fields go out under their Java names, such as workout_data and
     * occurred_at, next to the fields inherited from ActivityPostBody.
     */
    class AddTrainingBody extends ActivityPostBody {

        public String duration;

        public WorkoutData workout_data;

        public Boolean is_imported;

        public WorkoutSource workout_import;

        public String name;

        public Date occurred_at;

        /**
         * The enum constant's name becomes sub_type and is then copied into workout_data.type, so
         * both carry the same string; a null type fails on type.name() before anything is set.
         */
        public AddTrainingBody(TrainingGoalEnum type, String level, String muscle, String duration,
                               String workout_type, String body_str) {
            this.body_str = body_str;
            this.duration = duration;
            this.sub_type = type.name();

            WorkoutData wd = new WorkoutData();
            wd.level = level;
            wd.muscle = muscle;
            wd.workout_type = workout_type;
            // Must run after sub_type is assigned above, or the workout data would get a null
            // type.
            wd.type = sub_type;

            workout_data = wd;
        }

        /**
         * Used for imported workouts; media, date and the WorkoutSource are stored as given, and
         * type goes straight into sub_type without checks.
         */
        public AddTrainingBody(String name, String body_str, MediaUploadContainer media, Date workout_date,
                               String duration, String type,
                               WorkoutData data, WorkoutSource ws) {
            this.name = name;
            this.body_str = body_str;
            this.media = media;
            occurred_at = workout_date;
            this.duration = duration;
            sub_type = type;

            workout_data = data;
            workout_import = ws;

            // is_imported depends on data, not on ws: it is true only when a WorkoutData is passed
            // and otherwise stays null, even if ws is set.
            if (workout_data != null) {
                is_imported = true;
            }
        }

    }

    /**
     * The constructor hands text to the body_str field inherited from ActivityPostBody.
     */
    class CommentPostBody extends ActivityPostBody {

        public CommentPostBody(String text) {
            super(text);
        }
    }

    /**
     * Plain list query on api/act; each filter left null is dropped from the URL, and page and
     * limit are boxed so they can be left out too.
     */
    @GET("api/act")
    ApiResponse<List<UserActivity>> getList(
            @Query("activity_type") String sub_type, @Query("workout_import.from") String partner, @Query("is_imported") Boolean imported,
            @Query("settings.is_nutritionist") Boolean isNutritionist,
            @Query("settings.is_meal_generator") Boolean isMealGenerator,
            @Query("owner") String profileId, @Query("occurred_at") String date, @Query("select") String select,
            @Query("target") String target,
            @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Reads the list under api/{id}/{reference}; owner inclusion and detach are fixed in the path,
     * while status, paging, flags, sort and select are optional.
     */
    @GET("api/{id}/{reference}?envelope=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<UserActivity>> getList(@Path("id") String id, @Path("reference") String reference,
                                                  @Query("status") String status, @Query("page") Integer page, @Query("limit") Integer limit,
                                                  @Query("includeFlags") Boolean includeFlags, @Query("sort") String sort, @Query("select") String select);


    /**
     * Broadest list query over a typed object; is_rating_overwritten is passed as a string here,
     * while getRatings below fixes it in the path.
     */
    @GET("api/{type}/{id}/{reference}?envelope=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<UserActivity>> getList(@Path("type") String type, @Path("id") String id, @Path("reference") String reference,
                                                  @Query("status") String status, @Query("page") Integer page, @Query("limit") Integer limit,
                                                  @Query("includeFlags") Boolean includeFlags, @Query("include") String include,
                                                  @Query("detach") Boolean detach, @Query("sort") String sort, @Query("has_video") Boolean has_video,
                                                  @Query("select") String select, @Query("is_rating_overwritten") String is_rating_overwritten);

    /**
     * Lists on api/{type} without an object id, filtering by activity_type, event_end and owner.
     */
    @GET("api/{type}?envelope=true")
    LegacyApiResponse<List<UserActivity>> getListNoId(@Path("type") String type,
                                                      @Query("activity_type") String activity_type,
                                                      @Query("event_end") String event_end,
                                                      @Query("owner") String owner, @Query("status") String status, @Query("page") Integer page,
                                                      @Query("limit") Integer limit, @Query("includeFlags") Boolean includeFlags,
                                                      @Query("include") String include,
                                                      @Query("detach") Boolean detach, @Query("sort") String sort, @Query("has_video") Boolean has_video,
                                                      @Query("select") String select);


    /**
     * Searches api/acts by target and body_str text; type here is a query filter, not a path
     * segment.
     */
    @GET("api/acts?envelope=true")
    LegacyApiResponse<List<UserActivity>> getListTarget(@Query("target") String target,
                                                        @Query("body_str") String body,
                                                        @Query("type") String type, @Query("page") Integer page,
                                                        @Query("limit") Integer limit,
                                                        @Query("include") String include,
                                                        @Query("detach") Boolean detach,
                                                        @Query("sort") String sort,
                                                        @Query("select") String select);


    /**
     * Same route as the typed getList, but owner inclusion, detach and the is_rating_overwritten
     * value are fixed in the path, so callers cannot change them.
     */
    @GET("api/{type}/{id}/{reference}?envelope=true&include=owner&detach=true&is_rating_overwritten=-true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<UserActivity>> getRatings(@Path("type") String type, @Path("id") String id,
                                                     @Path("reference") String reference,
                                                     @Query("status") String status, @Query("page") Integer page,
                                                     @Query("limit") Integer limit,
                                                     @Query("includeFlags") Boolean includeFlags,
                                                     @Query("sort") String sort,
                                                     @Query("select") String select);

    /**
     * Returns activities on one target for one owner, with owner and target included and flags on.
     */
    @GET("api/activity?envelope=true&include=owner,target&detach=true&includeFlags=true")
    LegacyApiResponse<List<UserActivity>> getForTarget(@Query("target") String target, @Query("owner") String owner);

    /**
     * Uses the same fixed query as getForTarget but filters by activity type and adds paging.
     */
    @GET("api/activity?envelope=true&include=owner,target&detach=true&includeFlags=true")
    LegacyApiResponse<List<UserActivity>> getActivitiesByType(@Query("type") String type, @Query("owner") String owner,
                                                              @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Queries api/acts/byTarget; targetQuery carries the search text and ApiResponse wraps the
     * list.
     */
    @GET("api/acts/byTarget")
    ApiResponse<List<UserActivity>> getByTarget(@Query("type") String type,
                                                @Query("targetQuery") String search,
                                                @Query("owner") String owner,
                                                @Query("includeFlags") Boolean includeFlags,
                                                @Query("include") String include,
                                                @Query("detach") Boolean detach,
                                                @Query("select") String select,
                                                @Query("page") Integer page,
                                                @Query("limit") Integer limit);

    /**
     * Single activity by id with flags and the owner included; the overload below lets the caller
     * choose these options.
     */
    @GET("api/activity/{id}?envelope=true&includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<UserActivity> getById(@Path("id") String activityId);

    /**
     * Every option is a nullable query parameter, so passing null for all of them asks for
     * api/activity/{id} with no extras.
     */
    @GET("api/activity/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getById(@Path("id") String activityId,
                                      @Query("select") String select,
                                      @Query("include") String include,
                                      @Query("detach") Boolean detach,
                                      @Query("includeFlags") Boolean includeFlags);


    /**
     * Counts the activities of the given type on an object.
     */
    @GET("api/{objectType}/{id}/{activityType}?envelope=true&count=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<Integer> getCount(@Path("objectType") String type, @Path("activityType") String activity, @Path("id") String objectId);


    /**
     * Get activity detail (if it is provided)
     */
    @GET("api/{type}/{id}/{reference}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getActivity(@Path("type") String type, @Path("id") String objectId,
                                          @Path("reference") String activity,
                                          @Query("status") String status, @Query("page") Integer page,
                                          @Query("limit") Integer limit,
                                          @Query("includeFlags") Boolean includeFlags,
                                          @Query("sort") String sort,
                                          @Query("select") String select,
                                          @Query("owner") String owner);

    /**
     * The path fixes select=body_str, so only the comment text field is requested for the given
     * owner's activity.
     */
    @GET("api/{type}/{id}/{reference}?envelope=true&select=body_str")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<UserActivity> getActivityComment(@Path("type") String type, @Path("id") String objectId,
                                                       @Path("reference") String activity,
                                                       @Query("owner") String owner);


    /**
     * Lists activities whose targets are Media under a parent id, asking the server to add media
     * URLs for the target.
     */
    @GET("api/activity?envelope=true&include=target&targetModel=Media&includeMediaUrls=target&detach=true")
    LegacyApiResponse<List<UserActivity>> getUploadedMedia(@Query("type") String type,
                                                           @Query("parent") String parentId,
                                                           @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Latest media uploads for events.
     */
    @GET("api/activity?envelope=true&regexFind=true&target=%5Eevt&includeFlags=true&include=owner&detach=true&select=body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl")
    LegacyApiResponse<List<UserActivity>> getLastPictures(@Query("type") String type,
                                                          @Query("languages") String lang,
                                                          @Query("page") Integer page,
                                                          @Query("limit") Integer limit);


    /**
     * Combines the media query of getUploadedMedia with the event target regex and owner
     * inclusion.
     */
    @GET("api/activity?envelope=true&include=target,owner&targetModel=Media&includeMediaUrls=target&detach=true&regexFind=true&target=%5Eevt&includeFlags=true")
    LegacyApiResponse<List<UserActivity>> getAttendedMedia(@Query("type") String type,
                                                           @Query("parent") String parentId,
                                                           @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Loads one Media object, not an activity, with flags and the owner included.
     */
    @GET("api/media/{id}?includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Media> getMedia(@Path("id") String mediaId);


    /**
     * Addresses one item under a reference list by its reference_id, for example one comment under
     * an object.
     */
    @GET("api/{type}/{id}/{reference}/{reference_id}?envelope=true&includeFlags=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<UserActivity> getParticular(@Path("type") String type, @Path("id") String objectId,
                                                  @Path("reference") String activity,
                                                  @Path("reference_id") String id);

    /**
     * Generic fetch of any typed object by id, with owner and target included.
     */
    @GET("api/{type}/{id}?envelope=true&includeFlags=true&include=owner,target&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<UserActivity> get(@Path("type") String type, @Path("id") String id);

    /**
     * The argument named DONT_ADD_PROJECT fills the project query; passing null leaves that
     * parameter out.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/activity/{id}/report")
    ApiResponse<Void> reportActivity(@Path("id") String activityId, @Body CommentReport commentReport,
                                     @Query("project") String DONT_ADD_PROJECT);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/media/{id}/report")
    ApiResponse<Void> reportMedia(@Path("id") String mediaId, @Body CommentReport commentReport,
                                  @Query("project") String DONT_ADD_PROJECT);

    /**
     * The argument named activityId fills the profile {id} segment of this route.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/profile/{id}/report")
    ApiResponse<Void> reportProfile(@Path("id") String activityId, @Body CommentReport commentReport,
                                    @Query("project") String DONT_ADD_PROJECT);

    /**
     * Sends an AddShoutoutsMediaBody, which pairs the media request with the activity that
     * describes it.
     */
    @POST("api/media/upload")
    ApiResponse<Void> addShoutoutsPhoto(@Body AddShoutoutsMediaBody mediaBody);

    /**
     * The three PATCH methods share the route api/activity/{id}; this one and updateVoid take a
     * prebuilt RequestBody and differ only in whether the updated activity is read back.
     */
    @PATCH("api/activity/{id}")
    ApiResponse<UserActivity> update(@Path("id") String id, @Body RequestBody body);

    @PATCH("api/activity/{id}")
    ApiResponse<Void> updateVoid(@Path("id") String id, @Body RequestBody body);

    /**
     * The array is serialized as a JSON list of op/path/value objects, built with the
     * ActivityPatchBody helpers below.
     */
    @PATCH("api/activity/{id}")
    ApiResponse<Void> updateActivity(@Path("id") String id, @Body ActivityPatchBody[] activityPatches);

    /**
     * The deletes mirror the route shapes of the reads: bare id, type plus id, with a reference,
     * and with a reference plus reference_id.
     */
    @DELETE("api/{id}")
    ApiResponse<Void> delete(@Path("id") String id);

    @DELETE("api/{type}/{id}")
    ApiResponse<Void> delete(@Path("type") String type, @Path("id") String id);

    @DELETE("api/{id}/{reference}")
    ApiResponse<Void> deleteByReference(@Path("id") String id, @Path("reference") String reference);

    @DELETE("api/{type}/{id}/{reference}")
    ApiResponse<Void> deleteByReference(@Path("type") String type, @Path("id") String id, @Path("reference") String reference);

    @DELETE("api/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("id") String id, @Path("reference") String reference, @Path("reference_id") String reference_id);


    @DELETE("api/{type}/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("type") String type, @Path("id") String id, @Path("reference") String reference, @Path("reference_id") String reference_id);


    /**
     * Replaces one referenced item through PUT with a prebuilt RequestBody; the body argument
     * comes first here, unlike the deletes.
     */
    @PUT("api/{type}/{id}/{reference}/{reference_id}")
    ApiResponse<Void> updateParticular(@Body RequestBody body, @Path("type") String type, @Path("id") String id, @Path("reference") String reference, @Path("reference_id") String reference_id);

    /* Rate for POI */
    @POST("api/poi/{poiId}/rate")
    ApiResponse<UserActivity> ratePoi(@Path("poiId") String poiId, @Body RatePostBody ratePostBody);


    /**
     * Removes the caller's rating on a POI; no rating id is passed, only the POI id.
     */
    @DELETE("api/poi/{poiId}/rate")
    ApiResponse<Void> deleteRatePoi(@Path("poiId") String poiId);

    /**
     * Hide and unhide are separate POST routes, while save and unsave below use POST and DELETE on
     * the same route.
     */
    @POST("api/activity/{id}/hide")
    ApiResponse<Void> hidePost(@Path("id") String postId);

    @POST("api/activity/{id}/unhide")
    ApiResponse<Void> unhidePost(@Path("id") String postId);

    @POST("api/activity/{id}/save")
    ApiResponse<Void> savePost(@Path("id") String postId);

    @DELETE("api/activity/{id}/save")
    ApiResponse<Void> unsavePost(@Path("id") String postId);

    /**
     * The long select list fixes which fields of each saved post, its owner and its relations come
     * back; a field added to UserActivity must also be added here to be filled.
     */
    @GET("api/profile/{profileId}/saved-posts?includeFlags=true&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true&select=name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username,created,updated,body_str,act_cmn_count,act_lke_count,act_share_count,relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
    ApiResponse<ArrayList<UserActivity>> getSavedPosts(@Path("profileId") String profileId,
                                                       @Query("page") Integer page,
                                                       @Query("limit") Integer limit);

    /**
     * The page and limit arguments are primitive ints, so unlike the boxed paging arguments
     * elsewhere they are always sent.
     */
    @GET("api/acts?type=upload&sub_type=member-stuff&select=name,has_video,media.target.cloudinary_id")
    ApiResponse<List<UserActivity>> getShoutOutsHomeScreen(@Query("page") int page, @Query("limit") int limit);

    @GET("api/acts?type=upload&include=target&targetModel=Media&detach=true&sub_type=member-stuff")
    ApiResponse<List<UserActivity>> getNewestMemberStuff(@Query("page") int page, @Query("limit") int limit);

    /**
     * Same query as getNewestMemberStuff with sort=-act_lke_count added.
     */
    @GET("api/acts?type=upload&include=target&targetModel=Media&detach=true&sub_type=member-stuff&sort=-act_lke_count")
    ApiResponse<List<UserActivity>> getBestMemberStuff(@Query("page") int page, @Query("limit") int limit);

    void adjustTrainingPlan();

    void adjustNutritionPlan();

    /**
     * Asks only for workout_import.id of a profile's gfit imports, with limit fixed at 1000;
     * workoutIds narrows the result to the given import ids.
     */
    @GET("api/profile/{id}/workouts?envelope=true&select=workout_import.id&is_imported=true&workout_import.from=gfit&limit=1000")
    LegacyApiResponse<List<ActivityImports>> getGoogleFitImportedActivities(@Path("id") String userId, @Query("workout_import.id") String workoutIds);

    @RequiresRuntasticAuth
    @GET
    Call<ActivityResponse> getRuntasticActivities(@Url String url,
                                                  @Query("page[number]") int pageOffset,
                                                  @Query("page[size]") int pageSize,
                                                  @Header("Authorization") String authorization);


    /**
     * Returns an ImportLink for the Runtastic account link flow; returnUrl is sent as the link
     * query.
     */
    @GET("api/runtastic-customer/link")
    ApiResponse<ImportLink> runtasticGetAuth(@Query("link") String returnUrl);

    @POST("api/runtastic-customer/unsubscribe")
    ApiResponse<Void> runtasticUnsubscribe();

    @POST("api/runtastic-customer/subscribe")
    ApiResponse<Void> runtasticSubscribe();

    /**
     * Settings are read and written as the same ExportSettings type on one route, through GET and
     * POST.
     */
    @GET("api/runtastic/settings")
    ApiResponse<ExportSettings> runtasticGetSettings();

    @POST("api/runtastic/settings")
    ApiResponse<Void> runtasticSetSettings(@Body ExportSettings settings);

    @GET("api/runtastic/check-subscribe")
    ApiResponse<RuntasticSubscribeStatus> runtasticGetSubscribeStatus();

    class AddMealBody extends ActivityPostBody {

        public String duration;

        public LabeledValue meal_data;

        @SerializedName("occurred_at")
        public Date workoutDate;


        /**
         * Converts the Joda DateTime to java.util.Date; a null date throws here.
         */
        public AddMealBody(String body_str, MediaUploadContainer media, DateTime date, String duration, String type) {
            this.body_str = body_str;
            this.media = media;
            workoutDate = date.toDate();
            this.duration = duration;
            sub_type = type;
        }


        /**
         * duration holds dayStart as decimal text, for example 1700000000000L becomes
         * "1700000000000".
         */
        public AddMealBody(String taggedPersonIds, String body_str, String recipeUrl, String type, String idQuestionnaire, long dayStart, Float rating) {
            this.body_str = body_str;
            duration = Long.toString(dayStart);
            sub_type = type;
            // meal_data is built only when taggedPersonIds or recipeUrl is non-empty, as judged by
            // EmptyUtils, or when idQuestionnaire is non-null; a rating on its own leaves
            // meal_data null and is dropped.
            if (!EmptyUtils.isEmpty(taggedPersonIds)
                    || !EmptyUtils.isEmpty(recipeUrl)
                    || idQuestionnaire != null) {
                meal_data = new LabeledValue(taggedPersonIds, recipeUrl, idQuestionnaire, rating);
            }
        }
    }


    /**
     * Its fields are package-private but still serialized, under the names media and activity.
     */
    class AddShoutoutsMediaBody {

        @SerializedName("media")
        MediaRequest media;

        @SerializedName("activity")
        UserActivity activity;

        /**
         * description feeds both the media request and the activity body, and title becomes the
         * activity name, so the two parts of the upload describe the same item.
         */
        public AddShoutoutsMediaBody(String title, String description, String url, String croppedImageUrl, String metadata,
                                     MediaType type, StorageFolder folder, String type_suggestion) {
            media = new MediaRequest(url, null, type, croppedImageUrl, description, metadata, null, folder);
            activity = new UserActivity();
            activity.setBody(description);
            activity.setName(title);
            activity.subType = type_suggestion;
        }

        /**
         * Takes description and title from an existing Media object instead of separate strings;
         * it being null fails on its getters.
         */
        public AddShoutoutsMediaBody(Media it, MediaType mediaType, StorageFolder folder, String type_suggestion) {
            media = new MediaRequest(it, mediaType, it.getDescription(), null, null, folder);
            activity = new UserActivity();
            activity.setBody(it.getDescription());
            activity.setName(it.getTitle());
            activity.subType = type_suggestion;
        }
    }

    /**
     * Shared base for the post bodies; subclasses assign these fields directly, and any left null
     * are simply not set by these constructors.
     */
    class ActivityPostBody {

        public String body_str;

        public Relations relations;

        public MediaUploadContainer media;

        public ShowTargetObject show_target;

        public String sub_type;

        public String sub_project;

        public String status;

        /**
         * The event dates are private and can be set only through the three-argument constructor.
         */
        private Date event_start;

        private Date event_end;

        public ActivityPostBody() {
        }

        public ActivityPostBody(String bodyString) {
            this.body_str = bodyString;
        }

        /**
         * Carries only status and an event time range, with no text or media.
         */
        public ActivityPostBody(String status, Date event_start, Date event_end) {
            this.status = status;
            this.event_start = event_start;
            this.event_end = event_end;
        }

        /**
         * Fills text, relations and media from an upload; isVideo decides both the container flag
         * and the folder, STATUS_VIDEOS when true and STATUS_IMAGE when false.
         */
        public ActivityPostBody(UploadServiceParams uploadParams, UploadResult formattedUpload, boolean isVideo) {
            this.body_str = uploadParams.description;
            this.relations = AutoSuggest.toRelations(uploadParams.tags);
            StorageFolder folder = isVideo ? StorageFolder.STATUS_VIDEOS : StorageFolder.STATUS_IMAGE;
            this.media = new MediaUploadContainer(formattedUpload, uploadParams, isVideo, folder);
        }

        /**
         * Relations are derived from the suggestion list through AutoSuggest.toRelations, while
         * the media and show_target are stored as given.
         */
        public ActivityPostBody(String body_str, ArrayList<AutoSuggest> suggests, MediaUploadContainer media,
                                ShowTargetObject show_target) {
            this.body_str = body_str;
            this.media = media;
            this.show_target = show_target;
            relations = AutoSuggest.toRelations(suggests);
        }
    }

    /**
     * Its constructor does not set activity_type or target; callers assign these public fields
     * after construction.
     */
    class AttendPostBody extends ActivityPostBody {

        public String activity_type;

        public String target;

        public AttendPostBody(String bodyStr, MediaType mediaType, StorageFolder folder, UploadResult formattedUpload, UploadServiceParams uploadParams) {
            super(bodyStr);
            // Starts with an empty container so that only one slot is filled below.
            media = new MediaUploadContainer();
            MediaRequest mediaRequest = new MediaRequest(formattedUpload, uploadParams, mediaType, folder);
            // Only MediaType.VIDEO goes into the video slot; any other type, including null, is
            // stored as a photo.
            if (mediaType == MediaType.VIDEO) {
                media.video = mediaRequest;
            } else {
                media.photo = mediaRequest;
            }
        }
    }


    /**
     * body_num is a primitive float, so it is sent even when zero; each constructor sets it.
     */
    class RatePostBody extends ActivityPostBody {

        @SerializedName("body_num")
        private float body_num;

        @SerializedName("body_num_detailed")
        private Ratings body_num_detailed;


        public RatePostBody(float body) {
            this.body_num = body;
        }

        public RatePostBody(float body, String text) {
            this.body_num = body;
            this.body_str = text;
        }

        /**
         * The only constructor that sets body_num_detailed; with the others it stays null.
         */
        public RatePostBody(float body, String text, Ratings detail) {
            this.body_num = body;
            this.body_str = text;

            body_num_detailed = detail;
        }
    }

    /**
     * One patch operation; an array of these is what updateActivity sends.
     */
    class ActivityPatchBody {

        public final String op;

        public final String path;

        public final String value;

        public ActivityPatchBody(String op, String path, String value) {
            this.op = op;
            this.path = path;
            this.value = value;
        }

        /**
         * For example, patchStatus("x") builds op "replace", path "/status" and value "x";
         * patchComment does the same for "/body_str".
         */
        public static ActivityPatchBody patchStatus(String status) {
            return new ActivityPatchBody("replace", "/status", status);
        }

        public static ActivityPatchBody patchComment(String text) {
            return new ActivityPatchBody("replace", "/body_str", text);
        }
    }

    /**
     * Collects what the create and update calls need: the object category, target id, activity
     * type, reference id and body.
     */
    class ActivityRequest {

        private final ContentCategory objectType;

        private final String targetId;

        private final ObjectType activityApiType;

        private final String referenceId;

        /**
         * Status of a created activity.
         */
        private String status;

        /**
         * Set only through the six-argument constructor; no setter is shown.
         */
        private String owner;

        private final ActivityPostBody body;


        /**
         * Every shorter constructor funnels into the six-argument one; those without a
         * ContentCategory pass through the four-argument constructor with objectType null.
         */
        public ActivityRequest(String targetId) {
            this(targetId, null, null, new ActivityPostBody());
        }

        public ActivityRequest(ContentCategory objectType, String targetId) {
            this(objectType, targetId, null, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ObjectType activityApiType) {
            this(targetId, activityApiType, null, new ActivityPostBody());
        }

        public ActivityRequest(ContentCategory objectType, String targetId, ObjectType activityApiType) {
            this(objectType, targetId, activityApiType, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ObjectType activityApiType, ActivityPostBody body) {
            this(targetId, activityApiType, null, body);
        }

        public ActivityRequest(ContentCategory objectType, String targetId, ObjectType activityApiType, ActivityPostBody body) {
            this(objectType, targetId, activityApiType, null, body, null);
        }

        /**
         * Unlike the constructors without a reference id, these pass a null body instead of an
         * empty ActivityPostBody.
         */
        public ActivityRequest(String targetId, ObjectType activityApiType, String referenceId) {
            this(targetId, activityApiType, referenceId, null);
        }

        public ActivityRequest(ContentCategory objectType, String targetId, ObjectType activityApiType, String referenceId) {
            this(objectType, targetId, activityApiType, referenceId, null, null);
        }

        public ActivityRequest(String targetId, ObjectType activityApiType, String referenceId, ActivityPostBody body) {
            this(null, targetId, activityApiType, referenceId, body, null);
        }

        public ActivityRequest(ContentCategory objectType, String targetId, ObjectType activityApiType,
                               String referenceId, ActivityPostBody body, String owner) {
            this.objectType = objectType;
            this.targetId = targetId;
            this.activityApiType = activityApiType;
            this.referenceId = referenceId;
            this.body = body;
            this.owner = owner;
        }

        /**
         * Converts the stored body on each call rather than in the constructor, so the conversion
         * sees the body object as it is when getBody runs.
         */
        public RequestBody getBody() {
            return RequestFactory.toRequestBody(body);
        }

        public ContentCategory getObjectType() {
            return objectType;
        }

        public String getOwner() {
            return owner;
        }

        public String getTargetId() {
            return targetId;
        }

        public ObjectType getActivityApiType() {
            return activityApiType;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns this so it can be chained after a constructor; this status is separate from the
         * status field inside the body.
         */
        public ActivityRequest setStatus(String status) {
            this.status = status;
            return this;
        }
    }
}
