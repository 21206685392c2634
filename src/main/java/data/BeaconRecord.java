/*
 * Declares Retrofit calls that return Call, so the caller chooses between execute and enqueue.
 * checkIn, checkInKiosk and checkInRoom post to one endpoint and differ only in their query
 * values. Only checkInRoom expects a list of results back.
 */
package data;

import de.lorletec.api.model.Beacon;
import de.lorletec.api.model.qr.CheckinResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Check-in and check-out at a studio, a kiosk or a room, and the beacons known to the backend.
 */
public interface BeaconRecord {

    @POST("api/beaconcheckin")
    Call<CheckinResult> checkIn(@Query("poi") String poiId);

    @POST("api/beaconcheckin")
    Call<CheckinResult> checkInKiosk(@Query("poi") String poiId,
                                     @Query("device") String appDeviceId,
                                     @Query("kiosk") String kioskId);

    @POST("api/beaconcheckin")
    Call<List<CheckinResult>> checkInRoom(@Query("room") String roomId);

    @POST("api/beaconcheckin/checkout")
    Call<Void> checkout(@Query("poi") String poiId);

    /**
     * Unlike checkout, which names the poi in the query, this checkout puts the id into the path.
     */
    @POST("api/beaconcheckin/{id}/checkout")
    Call<Void> checkoutAction(@Path("id") String id);

    @GET("api/activity/{activityId}/read-notification")
    Call<Void> markNotificationAsRead(@Path("activityId") String activityId);

    /**
     * uuid, major and minor go out as separate query values.
     */
    @GET("api/beacon")
    Call<List<Beacon>> getBeacons(@Query("uuid") String uuid,
                                  @Query("major") int major,
                                  @Query("minor") int minor);
}
