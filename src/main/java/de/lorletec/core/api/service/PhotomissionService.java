/*
 * Wraps PhotomissionApi so callers receive photomission models directly instead of response
 * envelopes: one mission by id from the response field, or a filtered page from the data field.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.model.Photomission;

import java.util.List;

public class PhotomissionService {
    private final PhotomissionApi api;

    public PhotomissionService(PhotomissionApi api) {
        this.api = api;
    }

    public Photomission get(String id) {
        return this.api.get(id).response;
    }

    // The last parameter is passed to the API in sixth position.
    public List<Photomission> get(Integer page, Integer limit, String sort, String select, Boolean active, String type, String status, String category, String search, String project) {
        // Null and filter values pass straight through unchecked, and the envelope's data list is
        // returned unchanged.
        return this.api.get(page, limit, sort, select, active, project, type, status, category, search).data;
    }
}
