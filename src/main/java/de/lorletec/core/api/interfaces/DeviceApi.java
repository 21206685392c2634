/*
 * Declares Retrofit endpoints for registering a device and finding its id, looking up a push
 * platform and subscribing the device to it or to a topic, logging the device out, and joining,
 * inspecting and leaving group playlists. The nested PlatformType, PostPlatformSubscriptionBody,
 * Attributes and PostTopicSubscriptionBody types supply the query value and JSON bodies that these
 * calls send.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import api.model.EmptyRequest;

import device.DeviceRegistration;

import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.model.ds.DsPlaylist;

import java.util.ArrayList;
import java.util.List;

import app.api.response.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

    @POST("api/device")
    ApiResponse<BaseIdModel> create(@Body DeviceRegistration createData,
                                           @Query("project") String project);

    /**
     * limit=1 with select=_id requests only the id of one platform that matches the type and
     * project.
     */
    @GET("api/sns/platforms?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> get(@Query("platform_type") PlatformType platformType,
                                              @Query("project") String project);

    /**
     * Looks up an existing registration for this device_id and owner, returning at most one id.
     */
    @GET("api/device?select=_id&limit=1")
    ApiResponse<List<BaseIdModel>> getForOwner(@Query("device_id") String deviceId,
                                               @Query("owner") String ownerId);

    /**
     * An EmptyRequest goes in the body, and the device is addressed only through the path.
     */
    @POST("api/sns/subscribe/{deviceId}")
    ApiResponse<Void> subscribeDeviceToSns(@Body EmptyRequest request,
                                                 @Path("deviceId") String deviceId);

    /**
     * The body repeats the push token inside its attributes; see PostPlatformSubscriptionBody.
     */
    @POST("api/sns/platforms/{id}/subscribe/{deviceId}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> subscribeToPlatform(@Path("id") String platformId,
                                                @Path("deviceId") String deviceId,
                                                @Body PostPlatformSubscriptionBody createData);

    @POST("api/sns/topics/{id}/subscribe/{deviceId}")
    ApiResponse<Void> subscribeToTopic(@Path("id") String topicId,
                                             @Path("deviceId") String deviceId,
                                             @Body PostTopicSubscriptionBody createData);

    @POST("api/devices/{deviceId}/logout")
    ApiResponse<Void> deviceLogout(@Path("deviceId") String deviceId);

    @POST("api/playlists/{playlistId}/join")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> joinGroupPlaylist(@Path("playlistId") String playlistId,
                                          @Body GroupPlaylistJoin request);

    @GET("api/playlists/{playlistId}?select=class_items.title,class_items.devices,class_items.seats,class_items.seats")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<DsPlaylist> getGroupPlaylistStations(@Path("playlistId") String playlistId);

    /**
     * Free seats come back as a list of integer lists.
     */
    @GET("api/playlists/{playlistId}/free-seats")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<ArrayList<ArrayList<Integer>>> getFreeSeats(@Path("playlistId") String playlistId);

    @POST("api/playlists/{playlistId}/leave")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> leaveGroupPlaylist(@Path("playlistId") String playlistId);


    /**
     * Constants passed as the platform_type query value in get.
     */
    enum PlatformType {
        GCM,
        APNS
    }

    class PostPlatformSubscriptionBody {
        @SerializedName("token")
        private String token;
        @SerializedName("attributes")
        private Attributes attributes;

        /**
         * The same token is written both at the top level and inside attributes, and this
         * constructor always marks the subscription enabled.
         */
        public PostPlatformSubscriptionBody(String token) {
            this.token = token;
            attributes = new Attributes(token, true);
        }
    }

    class Attributes {
        @SerializedName("Enabled")
        private String enabled;
        @SerializedName("Token")
        private String token;

        /**
         * enabled holds the text of the boolean, so the JSON carries "true" or "false" as a string
         * under the capitalized keys Enabled and Token.
         */
        public Attributes(String token, boolean isEnabled) {
            this.token = token;
            this.enabled = String.valueOf(isEnabled);
        }
    }

    class PostTopicSubscriptionBody {
        @SerializedName("endpoint")
        private String endpoint;
        @SerializedName("protocol")
        private String protocol;

        public PostTopicSubscriptionBody(String endpoint, String protocol) {
            this.endpoint = endpoint;
            this.protocol = protocol;
        }
    }
}
