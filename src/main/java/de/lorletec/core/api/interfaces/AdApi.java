/*
 * Declares two GET requests for promotional content, banners and one-time offers, each scoped by a
 * project id passed as a query parameter.
 */
package de.lorletec.core.api.interfaces;

import app.core.intro.Promotion;
import app.promo.Banner;

import java.util.List;

import app.api.response.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdApi {

    @GET("api/banners")
    ApiResponse<List<Banner>> getAdList(@Query("project") String projectId);


    /**
     * The fixed query keeps active offers only, selects the listed fields including the nested
     * mobile thumbnail fields, and caps the result at 100; Retrofit appends the date range and
     * project parameters to this query.
     */
    @GET("api/oto?is_active=true&select=id,title,url,start_date,end_date," +
            "media.mobileThumb.cloudinary_id," +
            "media.mobileThumb.width," +
            "media.mobileThumb.height," +
            "interval_days,display_locations,poi_list&limit=100")
    ApiResponse<List<Promotion>> getOneTimeOffers(@Query("start_date") String start_date, @Query("end_date") String end_date,
                                                  @Query("project") String projectId);

}
