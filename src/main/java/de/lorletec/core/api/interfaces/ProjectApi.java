/*
 * Declares Retrofit reads of project-level data: the project record, membership currency settings,
 * default services, a section count, a QR token, runtastic export and subscription state, routine
 * types and a category title. Methods share no state; project scope goes as project, sub_project
 * and sub_sub_project query values, and some calls add the static DONT_ADD_PROJECT header.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;
import app.core.intro.Project;
import app.core.intro.ProjectItem;
import app.core.settings.CurrencySettings;
import app.deeplink2.TokenData;
import app.workout.ExportSettings;

import app.integration.RuntasticSubscribeStatus;

import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProjectApi {
    /**
     * The id fills the whole segment after api/, so the path is api/ followed by the project id
     * alone.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/{id}")
    ApiResponse<Project> getProjectData(@Path("id") String projectId, @Query("select") String select);

    /**
     * limit=1 requests at most one entry though the result stays a List; null project levels are
     * dropped.
     */
    @GET("api/membershipsettings?limit=1")
    ApiResponse<List<CurrencySettings>> getMembershipSettings(@Query("select") String select,
                                                         @Query("project") String project,
                                                         @Query("sub_project") String subProject,
                                                         @Query("sub_sub_project") String subSubProject);

    /**
     * %24 is the percent-encoded '$', kept as written; results are sorted by title and capped at
     * 1000.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/services?is_default=%24true&sort=title&limit=1000")
    ApiResponse<List<ProjectItem>> getProjectDefaultServices(@Query("project") String projectId);

    @GET("api/sections?count=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getSection(@Query("refId") String refId,
                                    @Query("project") String projectId,
                                    @Query("sub_sub_project") String selectedProjectData);

    @GET("api/pstec/token")
    ApiResponse<TokenData> getPsTechQrId();

    /**
     * Both runtastic calls take the token per call as x-access-token; a null token leaves the
     * header out.
     */
    @GET("api/runtastic/settings")
    ApiResponse<ExportSettings> runtasticGetSettings(@Header("x-access-token") String accessToken);

    @GET("api/runtastic/check-subscribe")
    ApiResponse<RuntasticSubscribeStatus> runtasticGetSubscribeStatus(@Header("x-access-token") String accessToken);

    @GET("api/profiles/{profileId}/routine-types")
    ApiResponse<List<BaseIdTitleModel>> getRoutineTypes(@Path("profileId") String id,
                                                        @Query("project") String project);

    /**
     * A null xlang omits the x-lang header.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @GET("api/categories/{id}?select=title")
    ApiResponse<BaseTitleDescIdItem> loadCategoryTitle(@Path("id") String categoryId,
                                                       @Header("x-lang") String xlang);
}
