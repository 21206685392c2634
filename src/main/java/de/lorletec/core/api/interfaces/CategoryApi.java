/*
 * Declares the category requests: filtered lists, lookup by refId, POI and notification
 * categories, the user's favorites, fetching one category by id, and adding or removing a
 * favorite. Envelope endpoints return LegacyApiResponse and the rest return ApiResponse. Many
 * methods pass project scope and language per call through query parameters and the x-lang header.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.Category;
import de.lorletec.core.model.base.BaseTitleMediaModel;

import java.util.ArrayList;
import java.util.List;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi {


    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers pass null to skip
     * a filter.
     */
    @GET("api/categories")
    ApiResponse<List<Category>> getList(@Query("category_type") final String categoryType,
                                        @Query("is_free_selection") final Boolean is_free_selection,
                                        @Query("select") final String select,
                                        @Query("page") final Integer page,
                                        @Query("limit") final Integer limit
    );

    /**
     * Searches the refId field for q within POI categories, selects only refId, and returns an
     * ArrayList instead of a List.
     */
    @GET("api/categories?envelope=true&select=refId&category_type=poi&searchTerms=refId")
    LegacyApiResponse<ArrayList<Category>> getByRefId(
            @Query("q") String refId);


    /**
     * Carries the fixed header while taking project, sub_project and sub_sub_project as arguments.
     * A null lang leaves the x-lang header out, because Retrofit drops null header values. The
     * query key "pls_cnt.wod" is sent exactly as written.
     */
    @GET("api/categories?envelope=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<Category>> get(@Query("page") final Integer page,
                                          @Query("limit") final Integer limit,
                                          @Query("parent") final String parent,
                                          @Query("category_type") final String type,
                                          @Query("pls_cnt.wod") final String wod,
                                          @Query("sections") final String sections,
                                          @Query("includeDepartment") final Boolean includeDepartments,
                                          @Query("includeFlags") final Boolean includeFlags,
                                          @Query("project") final String projectId,
                                          @Query("sub_project") final String subProjectId,
                                          @Query("sub_sub_project") final String subSubProjectId,
                                          @Query("select") final String select,
                                          @Query("hide") final String hide,
                                          @Query("languages") final String languages,
                                          @Header("x-lang") String lang
    );

    /**
     * The hide value in the path literal is already percent-encoded, so Retrofit sends it as
     * written instead of encoding it again.
     */
    @GET("api/categories?hide=-%24true")
    ApiResponse<List<Category>> getPoiCategories(@Query("poi") final String poiId, @Query("category_type") final String categoryType);

    /**
     * Same fixed hide filter as above, plus a fixed sort on order_number; the project is passed
     * explicitly because of the header.
     */
    @GET("api/categories?envelope=true&hide=-%24true&sort=-order_number")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<List<Category>> getPoiCategoryList(@Query("project") final String projectId,
                                                   @Query("category_type") final String categoryType,
                                                   @Query("select") final String select,
                                                   @Query("page") final Integer page,
                                                   @Query("limit") final Integer limit
    );

    /**
     * Takes no arguments; the category type and envelope are both fixed in the path.
     */
    @GET("api/categories?category_type=notification&envelope=true")
    LegacyApiResponse<List<Category>> getNotificationCategories();

    /**
     * The path uses the singular "api/category". The query key "includeFacitlity" is sent exactly
     * as spelled, and hide here is a Boolean, not a String as in the other methods.
     */
    @GET("api/category/favorited")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseTitleMediaModel>> getFavoriteList(@Query("category_type") final String categoryType
            , @Query("select") final String select
            , @Query("project") final String project_id
            , @Query("sub_project") final String sub_project_id
            , @Query("includeFacitlity") final String includeFacitlity
            , @Query("hide") final Boolean hide
            , @Query("page") final Integer page
            , @Query("limit") final Integer limit
    );


    @GET("api/categories")
    ApiResponse<List<Category>> get(@Query("is_vt") final Boolean isVt,
                                                 @Query("is_cf") final Boolean isCf,
                                                 @Query("includeFNCF") final Boolean includeFncf,
                                                 @Query("includeFNVT") final Boolean includeFnvt,
                                                 @Query("include_children") final Boolean includeChildren,
                                                 @Query("hide") final String hide,
                                                 @Query("category_type") final String type,
                                                 @Query("sections") final String sections,
                                                 @Query("parent") final String parent,
                                                 @Query("sort") final String sort,
                                                 @Query("select") final String select,
                                                 @Query("q") final String q,
                                                 @Query("searchTerms") final String searchTerms,
                                                 @Header("x-lang") final String lang,
                                                 @Query("project") final String project,
                                                 @Header("DONT_ADD_PROJECT") final String notAddProject,
                                                 @Query("sub_project") final String subproject,
                                                 @Query("sub_sub_project") final String subSubproject);


    /**
     * Fetches one category by id, with an optional field selection and language header.
     */
    @GET("api/categories/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Category> get(@Path("id") String id, @Query("select") String select, @Header("x-lang") String lang);

    /**
     * POST on this path adds the favorite; deleteFavorite below removes it with DELETE on the same
     * path.
     */
    @POST("api/category/{categoryId}/favorite")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> addFavorite(@Path("categoryId") String categoryId);

    /**
     * Same path as addFavorite; only the HTTP method differs.
     */
    @DELETE("api/category/{categoryId}/favorite")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> deleteFavorite(@Path("categoryId") String categoryId);
}
