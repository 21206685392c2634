/*
 * Declares Retrofit calls for the shop: customers, products, open membership fees, categories,
 * open payments, carts, course bookings and facility memberships. Several URLs fix
 * limit=1&select=_id, so those calls request at most one record holding only its id. Methods share
 * no state.
 */
package de.lorletec.core.api.interfaces;

import app.api.response.ApiResponse;
import app.shop.model.Customer;
import app.shop.model.Product;
import app.shop.model.UserProfile2;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * The profile goes as the JSON body and the project as a query value, alongside the static
     * DONT_ADD_PROJECT header.
     */
    @POST("api/shop/customers")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Customer> addCustomer(@Body UserProfile2 profile2,
                                      @Query("project") String projectId);

    @GET("api/shop/customers")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Customer>> getCustomer(@Query("select") String select,
                                            @Query("project") String project,
                                            @Query("sub_project") String subProject,
                                            @Query("sub_sub_project") String subSubProject);

    /**
     * Filters and the select field list are fixed in the URL; the nine arguments add optional
     * filters, and when all are null only the fixed part is sent.
     */
    @GET("api/shop/products?is_parent=%24true&hide=-true&blevel=b2c&select=name,media.thumb,media.headers,prices,currency,price,parent,is_parent,inventory_type,children,quantity")
    ApiResponse<List<Product>> getShopProducts(@Query("featured_product") Boolean featured,
                                               @Query("inventory_type") String inventoryType,
                                               @Query("quantity") String quantity,
                                               @Query("project") String project,
                                               @Query("sub_project") String subProject,
                                               @Query("sub_sub_project") String subSubProject,
                                               @Query("include") String include,
                                               @Query("page") Integer page,
                                               @Query("limit") Integer limit);

    /**
     * A raw okhttp RequestBody is sent unchanged, bypassing the converter, so the caller builds
     * the PATCH content and its media type.
     */
    @PATCH("api/shop/customers/{id}")
    ApiResponse<Customer> updateCustomer(@Path("id") String id,
                                         @Body RequestBody second_target);

    @GET("api/shop/order/membership-payable")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getOpenFeesCount(@Query("project") String projectId);

    /**
     * %24 is the percent-encoded '$', kept as written; children aggregation is fixed at depth 1.
     */
    @GET("api/shop/categories?hide=-%24true&aggregate=children&depth=1&limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getShopCategory(@Query("project") String projectId,
                                                   @Query("sub_project") String subProject,
                                                   @Query("sub_sub_project") String subSubProject);

    /**
     * Takes no arguments: payment, order status and type filters are fixed, and no project value
     * is passed.
     */
    @GET("api/shop/order?payment_status=open,declined&order_status=-cancelled&order_type=-membership&limit=1&select=_id")
    ApiResponse<List<Void>> getShopOpenPayments();

    @GET("api/shop/cart?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getShopCart(@Query("project") String projectId);

    @GET("api/booking?booking_type=course&limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getBooking(@Query("project") String projectId);

    @GET("api/memberfacility?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> getFacility(@Query("project") String projectId);

}
