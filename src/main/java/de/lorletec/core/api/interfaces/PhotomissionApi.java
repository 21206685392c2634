/*
 * Declares Retrofit calls against api/event that create, read, update, delete, list and count
 * Photomission objects, fetch a one-entry media preview, and page through the UserActivity entries
 * under an event's attends path. Only create and the single-id get carry envelope=true, and only
 * they return LegacyApiResponse. Boxed arguments left null are omitted from the query.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotomissionApi {

    @POST("api/event?envelope=true")
    LegacyApiResponse<Photomission> create(@Body Photomission photomission);

    @GET("api/event/{id}?envelope=true&includeFlags=true&full=true")
    LegacyApiResponse<Photomission> get(@Path("id") String photomissionId);

    @GET("api/event?select=sub_project,title,start,end,desc,prize,media.headers,media.thumb,is_video_allowed,is_image_allowed")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Photomission>> get(
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("searchTerms") String searchTerms,
            @Query("search") String search,
            @Query("isOpen") Boolean isOpen,
            @Query("sort") String sort,
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("languages") String languages
    );

    /**
     * Takes the isOpen, project, sub_project, sub_sub_project and languages filters of the list
     * get but returns only a count.
     */
    @GET("api/event?count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getCount(
            @Query("isOpen") Boolean isOpen,
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("languages") String languages
    );

    /**
     * limit=1 is fixed, so at most one entry is requested, with only its id and header, headers
     * and thumb media fields.
     */
    @GET("api/event?select=_id,media.header,media.headers,media.thumb&limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseTitleMediaModel>> getPhotomission(
            @Query("project") String project,
            @Query("sub_project") String subProject,
            @Query("sub_sub_project") String subSubProject,
            @Query("languages") String languages,
            @Query("isOpen") Boolean isOpen
    );

    @GET("api/event/{id}/attends?includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getPhotomissionsPhotos(
            @Path("id") String eventId,
            @Query("sort") String sort,
            @Query("targetGroup") Boolean isTg,
            @Query("select") String select,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * This overload has neither the fixed includeFlags, include and detach parameters nor the
     * DONT_ADD_PROJECT header, and it takes select before sort, the reverse of the other overload:
     * getPhotomissionsPhotos(id, "a", "b", 1, 20) sends select=a&sort=b.
     */
    @GET("api/event/{id}/attends")
    ApiResponse<List<UserActivity>> getPhotomissionsPhotos(
            @Path("id") String eventId,
            @Query("select") String select,
            @Query("sort") String sort,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    @PUT("api/event/{id}")
    ApiResponse<Void> update(@Body Photomission photomission,
                                   @Path("id") String photomissionId);

    @DELETE("api/event/{id}")
    ApiResponse<Void> delete(@Path("id") String photomissionId);
}
