/*
 * Fetches a user's photo activity through PhotosApi, passing the id and page arguments unchanged
 * and returning the list held in the response field.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

public class PhotosService {
    private final PhotosApi api;

    public PhotosService(PhotosApi api) {
        this.api = api;
    }

    public List<UserActivity> getPhotos(String id, Integer pageNumber, Integer pageSize) {
        return api.getPhotos(id, pageNumber, pageSize).response;
    }
}
