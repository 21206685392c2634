/*
 * Declares Retrofit calls, mostly against api/news but also against api/categories,
 * api/livestream, api/workout, api/exercises and api/playlists. Each fixed query string comes from
 * the annotation, and the variable filters come from @Query, @Path, @Header and @Body arguments.
 * Boxed Boolean, Integer and String arguments may be null, and Retrofit then leaves that query
 * parameter or header out, while primitive int page and limit arguments are always sent. Every
 * method returning LegacyApiResponse has envelope=true in its URL, but update and delete also
 * carry envelope=true and still return ApiResponse<Void>. The DONT_ADD_PROJECT header is set
 * statically through @Headers on some methods and per call through a nullable @Header argument on
 * others.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.news.PhotoStream;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.image.UploadResult;

import app.upload2.StorageFolder;
import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import java.util.List;

import workout.model.ExerciseList;
import workout.model.WorkoutExercises;
import workout.model.Exercise;

import com.google.gson.annotations.SerializedName;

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

/**
 * API calls to "api/news" and related endpoints (categories, workouts, exercises, playlists, livestreams).
 */
public interface NewsApi {

    /**
     * The broadest news query: its filters are appended after the fixed is_published and
     * publishing.channel_mobile pair, so a null flag such as onlyVT is absent from the request
     * rather than sent as false. %24 is the percent-encoded '$', so the server receives
     * publishing.channel_mobile=$true. The lang and dontAddProject arguments travel as the x-lang
     * and DONT_ADD_PROJECT headers, not as query parameters.
     */
    @GET("api/news?publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<List<News>> get(
            @Query("onlyVT") Boolean onlyVT,
            @Query("excludeVT") Boolean excludeVT,
            @Query("includeFNVT") Boolean includeFNVT,
            @Query("onlyCF") Boolean onlyCF,
            @Query("onlyFNCF") Boolean onlyFNCF,
            @Query("onlyFNVT") Boolean onlyFNVT,
            @Query("excludeCF") Boolean excludeCF,
            @Query("includeFNCF") Boolean includeFNCF,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("includeFlags") Boolean includeFlags,
            @Query("tags") String tags,
            @Query("select") String select,
            @Query("sections") String sections,
            @Query("category") String category,
            @Query("category.hide") String categoryHide,
            @Query("includeDepartment") Integer includeDepartment,
            @Query("sort") String sort,
            @Query("event_date") String eventDate,
            @Query("interval_date_max") String intervalDateMax,
            @Query("interval_date_min") String intervalDateMin,
            @Query("poi") String poi,
            @Query("profile") String profile,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("q") String q,
            @Query("searchTerms") String searchTerms,
            @Query("artists") String artists,
            @Query("project") String project,
            @Query("count") Boolean count,
            @Query("languages") String languages,
            @Header("x-lang") String lang,
            @Header("DONT_ADD_PROJECT") String dontAddProject
    );

    /**
     * Java picks this get overload by its five parameters; it fixes envelope, includeFlags and
     * category.hide in the URL and reads the enveloped shape. For example, get(2, 20,
     * "post-article", null, null) appends page=2&limit=20&sections=post-article and drops category
     * and sub_project.
     */
    @GET("api/news?envelope=true&includeFlags=true&category.hide=-%24true&publishing.channel_mobile=%24true&is_published=true")
    LegacyApiResponse<List<News>> get(
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sections") String sections,
            @Query("category") String category,
            @Query("sub_project") String subProject
    );


    /**
     * Posts a new News item, with the query flags added to the POST URL, and reads the created
     * item back inside the envelope.
     */
    @POST("api/news?envelope=true&includeFlags=true&publishing.channel_mobile=%24true&is_published=true")
    LegacyApiResponse<News> create(@Body News news);

    /**
     * Both path segments come from the caller, so addPhoto("a1", "t", body) posts to
     * api/news/a1/t?publishing.channel_mobile=%24true&is_published=true. The query comes from
     * PUBLISH_MOBILE_CHANNEL, which the annotation can use even though it is declared further
     * down, because interface fields are compile-time constants.
     */
    @POST("api/news/{id}/{type}?" + PUBLISH_MOBILE_CHANNEL)
    ApiResponse<Void> addPhoto(@Path("id") String id, @Path("type") String type, @Body PostPhotoBody photoBody);


    /**
     * The body comes first and the id second here, while patch and delete take the id first.
     */
    @PUT("api/news/{id}?envelope=true&publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<Void> update(@Body News news, @Path("id") String id);

    /**
     * Sends DONT_ADD_PROJECT on every call; each of its four query arguments is nullable and can
     * be left out independently.
     */
    @GET("api/news/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<News> get(
            @Path("id") String activityId,
            @Query("includeFlags") Boolean includeFlags,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("select") String select);

    /**
     * The first argument fills {id} and the second fills {type}, whatever their names suggest;
     * full=true, include=owner,target and detach=true are fixed.
     */
    @GET("api/news/{id}/{type}?envelope=true&includeFlags=true&full=true&include=owner,target&detach=true&publishing.channel_mobile=%24true&is_published=true")
    LegacyApiResponse<List<UserActivity>> getActivities(@Path("id") String openTraining, @Path("type") String attend);

    /**
     * A partial update by id whose body is the patch type declared in ActivityApi, not a News
     * object.
     */
    @PATCH("api/news/{id}?publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<Void> patch(@Path("id") String id, @Body ActivityApi.ActivityPatchBody body);


    /**
     * Deletes by id; despite envelope=true in the URL, the result is read as ApiResponse<Void>.
     */
    @DELETE("api/news/{id}?envelope=true&publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<Void> delete(@Path("id") String newsId);

    /**
     * This get overload calls api/categories rather than api/news and returns one Category; Java
     * tells it apart from the news overloads by its three String parameters.
     */
    @GET("api/categories/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Category> get(
            @Path("id") String nid,
            @Query("select") String select,
            @Header("x-lang") String lang);

    /**
     * Starts with '&', so it can only follow an existing query string; the search annotation below
     * writes out the same exclude list literally.
     */
    String EXCLUDE_UNNECESSARY = "&exclude=hours_schedule,digital_signage,publishing";
    /**
     * The argument named tags is sent as the sections parameter; sort=-created and the exclude
     * list are fixed, and q and searchTerms can each be null.
     */
    @GET("api/news?envelope=true&includeFlags=true&publishing.channel_mobile=%24true&is_published=true&sort=-created&include=poi&detach=true&category.hide=-%24true&exclude=hours_schedule,digital_signage,publishing")
    LegacyApiResponse<List<News>> search(
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sections") String tags,
            @Query("q") String q,
            @Query("searchTerms") String searchTerms);


    /**
     * Starts with '?' and ends with '&', so it has to follow the bare path directly and be
     * followed by more parameters; the annotation below joins it into
     * api/news?sections=post-photo-stream&include=parent&envelope=true&….
     */
    String SECTION_PHOTO_STREAM = "?sections=post-photo-stream&include=parent&";
    /**
     * page and limit are primitive ints here, so they are always sent and cannot be dropped with
     * null, while q and searchTerms can be.
     */
    @GET("api/news" + SECTION_PHOTO_STREAM + "envelope=true&exclude=hours_schedule,digital_signage,publishing&sort=-created")
    LegacyApiResponse<List<PhotoStream>> getPhotosStream(@Query("q") String value, @Query("searchTerms") String searchTerms, @Query("page") int page, @Query("limit") int limit);


    //--- news in home ---------------------------------------------------------------------------

    @GET("api/news/home-news?sections=post-article&publishing.channel_mobile=%24true&is_published=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<News>> getHomeNews(
            @Query("includeVT") Boolean includeVT,
            @Query("includeCF") Boolean includeCF,
            @Query("includeFNVT") Boolean includeFNVT,
            @Query("includeFNCF") Boolean includeFNCF,
            @Query("includeDepartment") Boolean includeDepartment,
            @Query("includePoi") String includePoi,
            @Query("includeProject") String includeProject,
            @Query("filterProject") String filterProject,
            @Query("category") String category,
            @Query("languages") String languages,
            @Header("x-lang") String lang,
            @Query("sort") String sort,
            @Query("select") String select,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * Takes the same filters as getHomeNews above except category, and adds a fixed
     * sections=post-article and category_type=news. includeDepartment is a Boolean here, whereas
     * the main get takes it as an Integer.
     */
    @GET("api/categories/home-categories?sections=post-article&category_type=news")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Category>> getHomeNewsCategories(
            @Query("includeVT") Boolean includeVT,
            @Query("includeCF") Boolean includeCF,
            @Query("includeFNVT") Boolean includeFNVT,
            @Query("includeFNCF") Boolean includeFNCF,
            @Query("includeDepartment") Boolean includeDepartment,
            @Query("includePoi") String includePoi,
            @Query("includeProject") String includeProject,
            @Query("filterProject") String filterProject,
            @Query("languages") String languages,
            @Header("x-lang") String lang,
            @Query("sort") String sort,
            @Query("select") String select,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * A lightweight list without paging: only sections (filled from the argument named tags),
     * select, include, detach and limit can vary.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true")
    ApiResponse<List<News>> getNewsSimple(
            @Query("sections") String tags,
            @Query("select") String select,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("limit") Integer limit
    );


    //--- Events ---------------------------------------------------------------------------------

    @GET("api/news?detach=true&category.hide=-%24true&sections=post-event&publishing.channel_mobile=%24true&is_published=true")
    ApiResponse<List<News>> getEvents(
            @Query("category") String category,
            @Query("event_address.city") String city,
            @Query("artists") String artists,
            @Query("select") String select,
            @Query("interval_date_start") String intervalDateStart,
            @Query("interval_date_end") String intervalDateEnd,
            @Query("interval_date_max") String intervalDateMax,
            @Query("interval_date_min") String intervalDateMin,
            @Query("poi") String poi,
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("includeFlags") Boolean includeFlags,
            @Query("include") String include,
            @Query("exclude") String exclude,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * Has no leading '?' or '&', so wherever it is used, the separator has to be written just
     * before it.
     */
    String PUBLISH_MOBILE_CHANNEL = "publishing.channel_mobile=%24true&is_published=true";

    /**
     * Cities of published events; only the "event_address.city" field is selected.
     */
    @GET("api/news?envelope=true&publishing.channel_mobile=%24true&is_published=true&sections=post-event&event_address.city=-%24null&category.hide=-%24true&select=event_address.city&limit=0")
    LegacyApiResponse<List<News>> getNewsCitiesList(
            @Query("project") String project,
            @Query("sub_project") String subProject
    );

    /**
     * Only paging is left to the caller: the select list and images_limit=6 are fixed, and the
     * rows are read as PhotoStream rather than News.
     */
    @GET("api/news?sections=post-photo-stream&envelope=true&sort=-created&images_limit=6&include=parent&select=title,parent.id,desc_html,updated,media.images.id,media.images.cloudinary_id,media.thumb.cloudinary_id,media.thumb.imageUrl")
    LegacyApiResponse<List<PhotoStream>> getHomepageGalleries(
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * The numberOfOffers argument is sent as limit, and the begin and end window goes out as
     * publish_settings.begin and publish_settings.end.
     */
    @GET("api/news?include=poi&detach=true&category.hide=-%24true&sections=offer")
    ApiResponse<List<News>> getOffers(
            @Query(value = "publish_settings.begin") String publish_settings_begin,
            @Query(value = "publish_settings.end") String publish_settings_end,
            @Query(value = "select") String select,
            @Query(value = "exclude") String exclude,
            @Query(value = "page") Integer page,
            @Query(value = "limit") Integer numberOfOffers
    );

    /**
     * Like SECTION_PHOTO_STREAM without include=parent, and it also ends with '&' so that more
     * parameters can follow it.
     */
    String SECTION_PHOTO_STREAM_HOME = "?sections=post-photo-stream&";

    /**
     * Returns a bare Integer, with count=1 fixed. Each of its filters is also a parameter of the
     * main get, so the same values can be passed to both calls; dontAddProject goes out as a
     * header and is omitted when null.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&category.hide=-%24true&count=1")
    ApiResponse<Integer> getCount(
            @Query("excludeCF") Boolean excludeCF,
            @Query(value = "sections") String sections,
            @Query(value = "category") String categoryId,
            @Query(value = "event_date") String eventDate,
            @Query(value = "interval_date_max") String intervalDateMax,
            @Query(value = "interval_date_min") String intervalDateMin,
            @Query(value = "poi") String poi,
            @Query(value = "sub_project") String subProject,
            @Query(value = "sub_sub_project") String subSubProject,
            @Query(value = "q") String q,
            @Query(value = "searchTerms") String searchTerms,
            @Query(value = "artists") String artists,
            @Query(value = "project") String project,
            @Query(value = "languages") String languages,
            @Header("DONT_ADD_PROJECT") String dontAddProject
    );


    /**
     * Counts news in a category; unlike getCount, it fixes no category.hide in the URL.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&count=1")
    ApiResponse<Integer> getNewsCountInCategory(
            @Query("excludeCF") Boolean excludeCF,
            @Query(value = "category") String categoryId,
            @Query(value = "sections") String sections,
            @Query(value = "languages") String languages,
            @Header("DONT_ADD_PROJECT") String dontAddProject
    );

    /**
     * select=category is fixed, so each returned News is requested with only its category field,
     * paged by page and limit.
     */
    @GET("api/news?is_published=true&publishing.channel_mobile=%24true&select=category")
    ApiResponse<List<News>> getNewsInCategory(
            @Query("excludeCF") Boolean excludeCF,
            @Query(value = "sections") String sections,
            @Query(value = "category") String categoryId,
            @Query(value = "sub_project") String subProject,
            @Query(value = "project") String project,
            @Query(value = "languages") String languages,
            @Query(value = "page") Integer page,
            @Query(value = "limit") Integer limit,
            @Header("DONT_ADD_PROJECT") String dontAddProject
    );

    /**
     * The livestreamId argument fills {livestreamId}, and the fixed select asks only for refId,
     * project and sub_project.
     */
    @GET("api/livestream/{livestreamId}?select=refId,project,sub_project")
    ApiResponse<Livestream> getLivestreamById(
            @Path("livestreamId") String livestreamId
    );


    // -------- workout --------

    @POST("api/workout/user-onetime")
    ApiResponse<WorkoutExercises> createManualWorkout(@Body ExerciseList array,
                                                      @Query("project") String project);

    /**
     * project goes out as a query parameter next to the workout id in the path.
     */
    @DELETE("api/workout/{id}")
    ApiResponse<Void> deleteWorkout(@Path("id") String workoutId, @Query("project") String project);

    /**
     * Every filter is nullable; categoryIsFreeSelect is sent as category.is_free_selection.
     */
    @GET("api/exercises")
    ApiResponse<List<Exercise>> getExercises(
            @Query("category") String category,
            @Query("category.is_free_selection") Boolean categoryIsFreeSelect,
            @Query("workout") String workout,
            @Query("select") String select,
            @Query("include") String include,
            @Query("detach") Boolean detach,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("project") String project);

    @GET("api/exercises/{id}")
    ApiResponse<Exercise> getExercise(
            @Path("id") String id,
            @Query("select") String select,
            @Query("includeFlags") Boolean includeFlags,
            @Query("include") String include,
            @Query("detach") Boolean detach);

    /**
     * playlist_type=class and is_wod=1 are fixed; page and limit are primitive ints and always
     * sent, and sort is filled from the argument named order.
     */
    @GET("api/playlists?envelope=true&playlist_type=class&is_wod=1")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<Playlist>> getPlaylists(
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("q") String query,
            @Query("categories") String categories,
            @Query("select") String select,
            @Query("sort") String order,
            @Query("page") int page,
            @Query("limit") int limit,
            @Header("x-lang") String lang
    );

    /**
     * Only the id varies; the select list of class item, video, presentation-video and audio
     * fields is fixed in the annotation, so changing the requested fields means editing this
     * string.
     */
    @GET("api/playlists/{id}?envelope=true&select=enable_livestream,class_livestream,desc_str,class_timer,class_items.title,class_items.videos.deviceId,class_items.videos.cloudinary_name,class_items.videos.title,class_items.videos.cloudinary_id,class_items.videos.width,class_items.videos.height,class_items.videos.duration,class_items.videos.training_tips,class_items.videos.attention,class_presentation_video.cloudinary_name,class_presentation_video.cloudinary_id,class_presentation_video.duration,media.audio.cloudinary_name,media.audio.cloudinary_id,media.audio.source")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<Playlist> getPlaylistById(@Path("id") String playlistId);

    /**
     * Count counterpart of getPlaylists with the same fixed playlist_type and is_wod, but it
     * filters only on project, sub_project and q, so the sub_sub_project and categories filters of
     * getPlaylists have no counterpart here.
     */
    @GET("api/playlists?playlist_type=class&is_wod=1&count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getPlaylistsCount(
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("q") String query);

    /**
     * The body that addPhoto sends; Gson writes its two final fields under the keys media and
     * body_str, and neither reference changes after construction.
     */
    class PostPhotoBody {

        @SerializedName("media")
        private final MediaUploadContainer media;

        @SerializedName("body_str")
        private final String bodyStr;

        public PostPhotoBody(MediaUploadContainer media, String bodyStr) {
            this.media = media;
            this.bodyStr = bodyStr;
        }

        /**
         * Builds the container from the upload result, its params and the target folder, and takes
         * the body text from params.description, so params must not be null.
         */
        public PostPhotoBody(UploadResult result, UploadServiceParams params, StorageFolder project) {
            this.media = new MediaUploadContainer(result, params, false, project);
            this.bodyStr = params.description;
        }
    }
}
