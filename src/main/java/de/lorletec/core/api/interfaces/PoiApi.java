/*
 * Declares Retrofit request methods for point-of-interest resources under api/poi, plus
 * neighbouring calls for activities, beacon check-ins, profiles, projects and global app settings,
 * and two small value classes. Each method maps to one HTTP request and shares no state with the
 * others. In this interface every URL carrying envelope=true returns LegacyApiResponse and every
 * other one returns ApiResponse, so the two go together. Retrofit leaves out any @Query or @Header
 * argument passed as null, which is how callers switch optional filters off.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;
import app.core.intro.Project;
import app.core.intro.VideoSettings;

import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.PoiWithCat;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PoiApi {
    String MANAGER_PROFILE_AND_CATEGORY = "include=manager_profile,category,services&detach=true";
    /**
     * Used only by the seven-argument get overload; the free-text value itself goes in that
     * method's search parameter.
     */
    String SEARCH_TERMS_TITLE = "searchTerms=title";

    @GET("api/poi/{id}?envelope=true&includeFlags=true&full=true&" + MANAGER_PROFILE_AND_CATEGORY)
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<Poi> get(@Path("id") String id);

    /**
     * No envelope, so it returns ApiResponse; a null select is dropped and the request goes to
     * api/poi/{id} with no query string.
     */
    @GET("api/poi/{id}")
    ApiResponse<Poi> get(@Path("id") String id,
                         @Query("select") String select);

    @GET("api/poi?envelope=true&includeFlags=true&" + SEARCH_TERMS_TITLE + "&" + MANAGER_PROFILE_AND_CATEGORY)
    LegacyApiResponse<List<Poi>> get(@Query("page") Integer page,
                                     @Query("limit") Integer limit,
                                     @Query("search") String search,
                                     @Query("loc") String loc,
                                     @Query("dist") Integer dist,
                                     @Query("category") String category,
                                     @Query("sort") String sort);

    /**
     * limit=1 is fixed in the URL next to the id path; include and select come from the caller.
     */
    @GET("api/poi/{id}?envelope=true&limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<PoiWithCat> searchPoiWithCat(@Path("id") String id,
                                                   @Query("include") String include,
                                                   @Query("select") String select);

    /**
     * Same path and result type as the by-id searchPoiWithCat, but detach and includeFlags are
     * passed as Boolean per call: null leaves them out, otherwise Retrofit writes true or false.
     */
    @GET("api/poi/{id}?envelope=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<PoiWithCat> getByIdCat(@Path("id") String id,
                                             @Query("include") String include,
                                             @Query("detach") Boolean detach,
                                             @Query("includeFlags") Boolean includeFlags,
                                             @Query("select") String select);

    /**
     * Adds exclude and an explicit project query to the by-id options, and unwraps as ApiResponse
     * because no envelope is requested.
     */
    @GET("api/poi/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Poi> getById(@Path("id") String id,
                             @Query("include") String include,
                             @Query("exclude") String exclude,
                             @Query("detach") Boolean detach,
                             @Query("includeFlags") Boolean includeFlags,
                             @Query("select") String select,
                             @Query("project") String project);

    /**
     * Every option is nullable and dropped when null, so a call with only id set sends just
     * envelope=true.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/poi/{id}/photos?envelope=true")
    LegacyApiResponse<List<UserActivity>> getPhotos(@Path("id") String id,
                                                    @Query("includeFlags") Boolean includeFlags,
                                                    @Query("include") String include,
                                                    @Query("detach") Boolean detach,
                                                    @Query("page") Integer page,
                                                    @Query("limit") Integer limit,
                                                    @Query("select") String select);

    /**
     * type fills a whole path segment, so one method serves several activity sub-lists; type
     * photos builds api/poi/{id}/photos, the getPhotos path but with flags and owner and target
     * includes fixed. Retrofit percent-encodes a slash inside type.
     */
    @GET("api/poi/{id}/{type}?envelope=true&includeFlags=true&full=true&" + "include=owner,target&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<UserActivity>> getActivities(@Path("id") String id, @Path("type") String type);

    /**
     * Reads the separate api/acts resource; POIs are matched through the literal relations.pois
     * query key.
     */
    @GET("api/acts")
    ApiResponse<List<UserActivity>> getActivitiesWithTag(@Query("relations.pois") String pois,
                                                         @Query("activity_type") String type,
                                                         @Query("includeFlags") Boolean includeFlags,
                                                         @Query("include") String include,
                                                         @Query("detach") Boolean detach,
                                                         @Query("page") Integer page,
                                                         @Query("limit") Integer limit,
                                                         @Query("select") String select);

    /**
     * Retrieves a list of POIs
     *
     * @param select       - fields returned from each document based on this query parameter
     * @param exclude      - fields removed from each document based on this query parameter
     * @param sort         - fields sorted by user provided sort
     * @param projectId    - tenant id
     * @param pageIndex    - controls pagination
     * @param itemsPerPage - controlled pagination
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> get(@Query("select") String select,
                               @Query("exclude") String exclude,
                               @Query("sort") String sort,
                               @Query("project") String projectId,
                               @Query("page") Integer pageIndex,
                               @Query("limit") Integer itemsPerPage);

    /**
     * Retrieves a list of POIs
     *
     * @param tags       - filters activity tag id
     * @param sort       - fields sorted by user provided sort
     * @param page       - pagination page
     * @param limit      - items per page
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> getRaw(@Query("activity_tags") String tags,
                                  @Query("select") String select,
                                  @Query("sort") String sort,
                                  @Query("page") Integer page,
                                  @Query("limit") Integer limit,
                                  @Header("DONT_ADD_PROJECT") String dontProject);
    /**
     * Retrieves a list of POIs
     *
     * @param query           - used on full-text search
     * @param searchTerms     - fields on which the searchTerms are matched (i.e. title)
     * @param sort            - fields sorted by user provided sort
     * @param page            - pagination page
     * @param limit           - items per page
     * @param include         - choose fields that we should include
     * @param category        - filters the correct category
     * @param city            - filters the correct city
     * @param country         - filters the correct country
     * @param orCity          - filters the correct orCity
     * @param orCountry       - filters the correct orCountry
     * @param is_favorited    - filters with favorited only poi
     * @param distance        - filters the pois based on distance
     * @param projectId       - projectId to filter results
     * @param isFacility      - filters the pois by isFacility
     * @param dontAddProject  - add dontAddProject header
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> searchPoi(@Query("q") String query,
                                     @Query("searchTerms") String searchTerms,
                                     @Query("sort") String sort,
                                     @Query("limit") Integer limit,
                                     @Query("page") Integer page,
                                     @Query("include") String include,
                                     @Query("detach") Boolean detach,
                                     @Query("loc") String geoLonLat,
                                     @Query("act_rte_stat.avg") String rating,
                                     @Query("settings.pro") Boolean isFacility,
                                     @Query("category") String category,
                                     @Query("city") String city,
                                     @Query("country") String country,
                                     @Query("orCity") String orCity,
                                     @Query("orCountry") String orCountry,
                                     @Query("isFavorited") Boolean onlyFavorites,
                                     @Query("is_favorited") Boolean is_favorited,
                                     @Query("dist") String distance,
                                     @Query("services") String services,
                                     @Query("project") String projectId,
                                     @Header("DONT_ADD_PROJECT") String dontAddProject,
                                     @Query("select") String select);

    /**
     * Enveloped twin of searchPoi returning PoiWithCat, with the same filters in the same order
     * minus detach. isFavorited and is_favorited are distinct keys sent independently; the header
     * goes only when dontAddProject is non-null.
     */
    @GET("api/poi?envelope=true")
    LegacyApiResponse<List<PoiWithCat>> searchPoiWithCat(@Query("q") String query,
                                                         @Query("searchTerms") String searchTerms,
                                                         @Query("sort") String sort,
                                                         @Query("limit") Integer limit,
                                                         @Query("page") Integer page,
                                                         @Query("include") String include,
                                                         @Query("loc") String geoLonLat,
                                                         @Query("act_rte_stat.avg") String rating,
                                                         @Query("settings.pro") Boolean isFacility,
                                                         @Query("category") String category,
                                                         @Query("city") String city,
                                                         @Query("country") String country,
                                                         @Query("orCity") String orCity,
                                                         @Query("orCountry") String orCountry,
                                                         @Query("isFavorited") Boolean onlyFavorites,
                                                         @Query("is_favorited") Boolean is_favorited,
                                                         @Query("dist") String distance,
                                                         @Query("services") String services,
                                                         @Query("project") String projectId,
                                                         @Header("DONT_ADD_PROJECT") String dontAddProject,
                                                         @Query("select") String select);

    /**
     * Retrieves POIs whose search terms (i.e. title) match the search text
     */
    @GET("api/poi")
    ApiResponse<List<Poi>> searchPoiTitles(@Query("searchTerms") String searchTerms,
                                           @Query("search") String search,
                                           @Query("page") Integer page,
                                           @Query("limit") Integer limit,
                                           @Query("select") String select,
                                           @Query("include") String include,
                                           @Query("detach") Boolean detach,
                                           @Query("project") String projectId,
                                           @Header("DONT_ADD_PROJECT") String dontAddProject,
                                           @Query("sort") String sort);

    /**
     * One-argument overload: the text goes in q rather than search, and select=title is fixed.
     */
    @GET("api/poi?envelope=true&select=title")
    LegacyApiResponse<List<Poi>> searchPoiTitles(@Query("q") String query);

    /**
     * Sends the static DONT_ADD_PROJECT header yet still passes the project explicitly as a query
     * value.
     */
    @GET("api/poi/not-approved")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Poi>> getNotApprovedPois(@Query("sort") String sort,
                                              @Query("select") String select,
                                              @Query("project") String projectId,
                                              @Query("page") Integer page,
                                              @Query("limit") Integer limit);

    /**
     * Same ten parameters in the same order as the ten-argument searchPoiTitles; only the approved
     * sub-path differs.
     */
    @GET("api/poi/approved")
    ApiResponse<List<Poi>> getApprovedPois(@Query("searchTerms") String searchTerms,
                                           @Query("search") String search,
                                           @Query("page") Integer page,
                                           @Query("limit") Integer limit,
                                           @Query("select") String select,
                                           @Query("include") String include,
                                           @Query("detach") Boolean detach,
                                           @Query("project") String projectId,
                                           @Header("DONT_ADD_PROJECT") String dontAddProject,
                                           @Query("sort") String sort);

    /**
     * page and limit are primitive int, so they are always sent; city and category drop out when
     * null.
     */
    @GET("api/poi?envelope=true")
    LegacyApiResponse<List<Poi>> getByCityAndCategory(@Query("city") String city,
                                                      @Query("category") String category,
                                                      @Query("page") int page,
                                                      @Query("limit") int limit);

    @GET("api/poi?envelope=true&" + MANAGER_PROFILE_AND_CATEGORY)
    LegacyApiResponse<List<Poi>> searchPois(@Query("q") String query,
                                            @Query("searchTerms") String searchTerms,
                                            @Query("loc") String loc,
                                            @Query("dist") Integer dist,
                                            @Query("services") String services,
                                            @Query("category") String category,
                                            @Query("limit") int limit,
                                            @Query("page") int page);

    /**
     * Overload of searchPois taking area in place of category. The two differ in their fourth and
     * fifth types (String, Integer against Integer, String), so an untyped null in both positions
     * matches both and needs a cast to compile.
     */
    @GET("api/poi/at-location?envelope=true&" + MANAGER_PROFILE_AND_CATEGORY)
    LegacyApiResponse<List<Poi>> searchPois(@Query("q") String query,
                                            @Query("searchTerms") String searchTerms,
                                            @Query("area") String area,
                                            @Query("loc") String loc,
                                            @Query("dist") Integer dist,
                                            @Query("services") String services,
                                            @Query("limit") int limit,
                                            @Query("page") int page);

    /**
     * count=1 makes the result a single Integer instead of a list; a null poiId drops the filter.
     */
    @GET("api/beaconcheckin?count=1")
    ApiResponse<Integer> getCheckedInMembersCount(@Query("poi") String poiId);

    /**
     * Posts a PostPhotoBody to the same {id}/{type} pattern that getActivities reads; both path
     * values must be non-null.
     */
    @POST("api/poi/{id}/{type}")
    ApiResponse<Void> addPhoto(@Path("id") String poiId, @Path("type") String type, @Body PostPhotoBody body);

    @POST("api/poi/{id}/member")
    ApiResponse<Void> checkIn(@Path("id") String poiId);

    @DELETE("api/poi/{id}")
    ApiResponse<Void> delete(@Path("id") String poiId);

    /**
     * Retrofit ignores argument order, so the body can come before the id.
     */
    @PUT("api/poi/{id}")
    ApiResponse<Void> update(@Body Poi body, @Path("id") String poiId);

    @POST("api/poi?envelope=true")
    LegacyApiResponse<Poi> create(@Body Poi poi);

    /**
     * Favourites come through the profile: include=favorites.pois with detach=true returns them
     * inside Profile, and fields fills select.
     */
    @GET("api/profile/{id}?include=favorites.pois&detach=true")
    ApiResponse<Profile> getFavoritePois(@Path("id") String id,
                                                    @Query("select") String fields);

    /**
     * Shares its path with removePoiFromFavorites; only POST versus DELETE tells them apart.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/poi/{id}/favorite")
    ApiResponse<Void> putPoiToFavorites(@Path("id") String poiId);

    @Headers("DONT_ADD_PROJECT: 1")
    @DELETE("api/poi/{id}/favorite")
    ApiResponse<Void> removePoiFromFavorites(@Path("id") String poiId);

    /**
     * Counting twin of searchByTags: the same two filters yield one Integer.
     */
    @GET("api/activity?count=1")
    ApiResponse<Integer> searchByTagsCount(@Query("relations.activity_tags") String tagId,
                                           @Query("activity_type") String activityType);

    @GET("api/activity")
    ApiResponse<List<UserActivity>> searchByTags(@Query("relations.activity_tags") String tagId,
                                                 @Query("activity_type") String activityType,
                                                 @Query("select") String select,
                                                 @Query("include") String include,
                                                 @Query("detach") Boolean detach,
                                                 @Query("includeFlags") Boolean includeFlags,
                                                 @Query("page") int page,
                                                 @Query("limit") int limit);

    /**
     * dist is a String here as in searchPoi, while the seven-argument get takes it as Integer.
     */
    @GET("api/poi?count=1")
    ApiResponse<Integer> getCount(@Query("q") String query,
                                             @Query("searchTerms") String searchTerms,
                                             @Query("activity_tags") String tagId,
                                             @Query("loc") String loc,
                                             @Query("is_favorited") Boolean favorites,
                                             @Query("dist") String dist,
                                             @Query("project") String projectId);

    @GET("api/poi/{id}?envelope=true&select=title")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<Poi> getPoiTitle(@Path("id") String poiId);

    /**
     * Unlike ProjectApi.getProjectData, this path includes the projects segment.
     */
    @GET("api/projects/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Project> getProjectById(@Path("id") String id,
                                        @Query("select") String select);

    @GET("api/global-app-settings?select=is_video_muted")
    ApiResponse<VideoSettings> getAppSettings();

    /**
     * The returned Profile fields are fixed in the select list of the URL; q, country, page and
     * limit are optional.
     */
    @GET("api/profiles/professional?select=act_rte_stat,username,first_name,last_name,media.thumb.cloudinary_name,media.thumb.cloudinary_id,media.thumb.width,media.thumb.height,profession_data.loc,profession_data.address")
    ApiResponse<List<Profile>> getProfessionals(@Query("q") String query,
                                                @Query("country") String country,
                                                @Query("page") Integer page,
                                                @Query("limit") Integer limit);

    /**
     * Immutable triple; nested in an interface it is implicitly public and static, so it needs no
     * outer instance. Any field may be null.
     */
    class ProfilesRequest {

        private final String targetId;
        /**
         * Public and also returned by getPage; being final, both always give the same value.
         */
        public final Integer page;
        private final Integer limit;

        public ProfilesRequest(String targetId, Integer page, Integer limit) {
            this.targetId = targetId;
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

    class PostPhotoBody {
        @SerializedName("media")
        private final MediaUploadContainer media;
        /**
         * Maps the camel-case field to the key body_str regardless of the serializer's field
         * naming.
         */
        @SerializedName("body_str")
        private final String bodyStr;

        /**
         * No null checks; with Gson's default settings a null argument leaves that key out of the
         * JSON.
         */
        public PostPhotoBody(MediaUploadContainer media, String bodyStr) {
            this.media = media;
            this.bodyStr = bodyStr;
        }

    }
}
