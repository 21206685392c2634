/*
 * Declares the album requests: creating an album, listing albums by owner or for the current user,
 * loading one album's details, paging through its photos or photos and videos, and liking it.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path here that fixes envelope=true is declared with LegacyApiResponse, while the others
 * use ApiResponse; a new endpoint should keep that pairing.
 */
public interface AlbumApi {


    /**
     * The Album is sent as the request body by the configured converter, and the response wraps
     * the album the server returns.
     */
    @POST("api/albums")
    ApiResponse<Album> createAlbum(@Body Album album);

    // 1 query albums by user_id (owner)
    @GET("api/albums?envelope=true")
    LegacyApiResponse<List<Album>> getAlbums(@Query("owner") String uid);

    // 2 query own albums
    @GET("api/albums/own?envelope=true")
    LegacyApiResponse<List<Album>> getOwnAlbums();

    // 3 query album detail
    @GET("api/albums/{id}?includeFlags=true&include=relations,owner,target&detach=true&envelope=true")
    LegacyApiResponse<Album> getAlbum(@Path("id") String albumId);


    // 4 query album photos
    @GET("api/albums/{id}/photos?envelope=true&includeFlags=true&sort=-created")
    LegacyApiResponse<List<UserActivity>> getAlbumPhotos(@Path("id") String albumId, @Query("page") Integer page,
                                      @Query("limit") Integer limit);

    //5 query album photos and videos
    @GET("api/albums/{id}/photos-videos?envelope=true&includeFlags=true&sort=-created")
    LegacyApiResponse<List<UserActivity>> getAlbumPhotosVideos(@Path("id") String albumId, @Query("page") Integer page,
                                             @Query("limit") Integer limit);


    /**
     * Likes this album.
     */
    @POST("api/albums/{id}/likes")
    ApiResponse<Void> like(@Path("id") String id);

}
