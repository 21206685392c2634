/*
 * Declares Retrofit endpoints for health data. They cover counts of workouts, courses and health
 * checks, the latest health check in short or full form, and the newest nutrition and training
 * plan activities. Further calls handle an RFID login, body-scale analyses created from raw JSON
 * or a QR import, body-scale history, and the newest body-scan measurement. Count endpoints fix
 * count=1 in the URL and are typed as Integer.
 */
package de.lorletec.core.api.interfaces;

import api.model.RfidCard;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.bodyscan.BodyscanIq;

import app.model3.BodyAnalysis;
import app.model3.HealthRestrictions;

import java.util.List;

import okhttp3.RequestBody;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HealthApi {
    @GET("api/wkt?count=1")
    ApiResponse<Integer> getWorkoutGenIds(@Query("profile") String userId,
                                                 @Query("project") String project);
    @GET("api/courses?count=1")
    ApiResponse<Integer> getCourses(@Query("poi_id") String poiId, @Query("includeFNCF") Boolean includeFNCF);

    @GET("api/health-check?count=1")
    ApiResponse<Integer> getHealthCheckIds(@Query("user") String user,
                                                   @Query("project") String project);

    /**
     * Both latest-check calls sort by -updated with limit=1, so the list holds at most one item;
     * this one selects only the contraindication fields, while the Full variant selects no fields.
     */
    @GET("api/health-check?envelope=true&sort=-updated&limit=1&select=contraindications,further_contraindications_remarks")
    LegacyApiResponse<List<HealthRestrictions>> getLastHealthCheck(@Query("user") String user,
                                                                   @Query("project") String project);

    @GET("api/health-check?envelope=true&sort=-updated&limit=1")
    LegacyApiResponse<List<HealthRestrictions>> getLastHealthCheckFull(@Query("user") String user,
                                                                       @Query("project") String project);

    /**
     * limit=1 with a newest-first sort picks the most recent matching activity, typed as a single
     * BaseModel, with only created and updated selected.
     */
    @GET("api/activities?limit=1&select=created,updated&sort=-created&activity_type=conversation-summary&settings.is_nutritionist=%24true")
    ApiResponse<BaseModel> loadNutritionAiPlan(@Query("owner") String profileId);

    @GET("api/activities?limit=1&select=created,updated&sort=-created&activity_type=completion&sub_type=workout")
    ApiResponse<BaseModel> loadTrainingAiPlan(@Query("owner") String profileId);


    @POST("api/egym/login")
    ApiResponse<Void> egymLogin(@Body RfidCard card);

    /**
     * A raw RequestBody means the caller builds the JSON and sets its media type; the QR import
     * below works the same way.
     */
    @POST("api/bodyscale")
    ApiResponse<BodyAnalysis> createBodycheck(@Body RequestBody body);

    @POST("api/bodyscale/qr-import")
    ApiResponse<BodyAnalysis> createBodycheckFromQr(@Body RequestBody body);

    /**
     * This call and getBodycheckLastItem share the -created sort and differ only in limit, 0 here
     * and 1 there; the caller chooses fields through select.
     */
    @GET("api/bodyscale?sort=-created&limit=0")
    ApiResponse<List<BodyAnalysis>> getBodycheckList(@Query("select") String select);

    @GET("api/bodyscale?sort=-created&limit=1")
    ApiResponse<List<BodyAnalysis>> getBodycheckLastItem(@Query("select") String select);

    /**
     * The project goes in the query while the health check itself is serialized as the JSON body.
     */
    @POST("api/health-check?envelope=true")
    LegacyApiResponse<HealthRestrictions> createHealthCheck(@Query("project") String project,
                                                            @Body HealthRestrictions healthRestrictions);

    @GET("api/body-scaniq?select=measurement&sort=-measurement.measurementDate&limit=1")
    ApiResponse<List<BodyscanIq>> getBodyScanIqList();
}
