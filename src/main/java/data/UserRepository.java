/*
 * Retrofit calls with mixed return types. activateCoupon and checkInSolarium return Call<Void>, so
 * the caller runs them and checks the status. The other calls return ApiResponse directly.
 */
package data;

import api.model.Checkin;

import app.api.response.ApiResponse;
import app.deeplink2.FacilityRef;

import billing3.PurchaseData;

import calculate.CalculateResponse;
import calculate.CalculateVerifyRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The member's own services: coupons, solarium check-in, check-in statistics and the
 * subscriptions bought in the app.
 */
public interface UserRepository {

    @POST("api/coupon/{id}/activate")
    Call<Void> activateCoupon(@Path("id") String couponId);

    /**
     * The id goes into the path, ref into the query, and the facility is sent as the JSON body.
     */
    @POST("api/solarium/{id}/checkin")
    Call<Void> checkInSolarium(@Path("id") String id, @Query("ref") String ref, @Body FacilityRef facility);

    /**
     * checkinRange is passed through unchanged as the checkin query value, while select fixes the
     * returned fields to checkin and checkout.
     */
    @GET("api/beaconcheckin?select=checkin,checkout")
    ApiResponse<List<Checkin>> getCheckins(@Query("checkin") String checkinRange);

    @POST("api/calculate/verify")
    ApiResponse<CalculateResponse> verifyCalculate(@Body CalculateVerifyRequest request, @Query("project") String projectId);

    @GET("api/calculate/link")
    ApiResponse<CalculateResponse> getCalculateLink(@Query("project") String projectId);

    @POST("api/subscription/verify")
    ApiResponse<Void> verifySubscription(@Body PurchaseData purchase);
}
