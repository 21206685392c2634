/*
 * Declares two Retrofit calls for the menus of a poi: a count, and a paged list that can be
 * filtered by category. Both are wrapped in LegacyApiResponse because their URLs set
 * envelope=true.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

import app.api.response.LegacyApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MenuApi {
    @GET("api/menu?envelope=true&count=true")
    LegacyApiResponse<Integer> getMenusCount(@Query("poi") String poiId);

    /**
     * page and limit are primitive ints, so they are always sent and cannot be left out by passing
     * null the way category can.
     */
    @GET("api/menu?envelope=true")
    LegacyApiResponse<List<GymMenu>> getMenus(@Query("poi") String poiId,
                                                              @Query("category") String category,
                                                              @Query("page") int page, @Query("limit") int limit);
}
