/*
 * Declares one Retrofit GET in which the caller's id becomes the path segment right after api/,
 * returning an enveloped UserActivity list paged by optional page and limit.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import app.api.response.LegacyApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhotosApi {

    @GET("api/{id}/photos?envelope=true&includeFlags=true&include=owner&detach=true")
    LegacyApiResponse<List<UserActivity>> getPhotos(
            @Path("id") String id,
            @Query("page") Integer page,
            @Query("limit") Integer limit);
}
