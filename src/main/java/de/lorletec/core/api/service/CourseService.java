/*
 * Wraps CourseApi calls for courses, bookings, favorited and watched lists, and livestreams,
 * returning the unwrapped data or response payload. Only the two livestream reads and the viewed
 * mark catch ApiException, returning null or doing nothing. Every other method lets API errors
 * reach the caller.
 */
package de.lorletec.core.api.service;

import activity.ActivityEntry;

import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

public class CourseService {

    private final CourseApi api;

    public CourseService(CourseApi api) {
        this.api = api;
    }

    public List<Booking> getBookingsForCourse(String id, String lang, String d, Integer pageSize, Integer limit,
                                              String search, String filter) {

        return api.getBookingsForCourse(id, lang, d, pageSize, limit, search, filter).data;
    }


    public Course getCourse(String id, String platform) {
        return api.getCourse(id, platform).data;
    }


    public List<ActivityEntry> getFavorited(String id, String platform) {
        return api.getFavorited(id, platform).data;
    }

    /**
     * Returns null on an ApiException, so a null result covers both a missing stream and a failed
     * call.
     */
    public Livestream getLivestream(String id, String platform, String projectId, Boolean enforce) {
        try {
            return api.getLivestream(id, platform, projectId, enforce).response;
        } catch (ApiException ise) {
            return null;
        }
    }

    /**
     * Combines the separate arguments with fields of the job params into one call;
     * p.includeValue() is computed by the params object rather than read from a field. Returns
     * null on an ApiException.
     */
    public List<Livestream> getLivestreamsList(GetLivestreamsJob.GetLivestreamsParams p, String lang, String projectId,
                                               String categoryId, Boolean todayFilter, Boolean userId,
                                               Boolean upcomingFilter, String fields) {

        try {
            return api.getLivestreamsList(p.statusFilter, projectId, lang, categoryId, userId, upcomingFilter, fields,
                    p.expandFields, p.searchText,
                    p.filterName, p.categories, p.durationFilter, p.sort,
                    p.includeValue(), todayFilter, p.fields, p.detach, p.project, p.select, p.limit).data;
        } catch (ApiException ise) {
            return null;
        }
    }


    public List<ActivityEntry> getWatched(String id, String platform) {
        return api.getWatched(id, platform).data;
    }

    /**
     * These three livestream actions return a Void payload, which can only be null, so callers
     * rely on them only for the side effect and for any thrown error.
     */
    public Void joinLivestream(String livestreamId, String projectId) {
        return api.joinLivestream(livestreamId, projectId).data;
    }

    public Void leaveLivestream(String livestreamId, String projectId) {
        return api.leaveLivestream(livestreamId, projectId).data;
    }

    public Void livestreamSendHrJob(String livestreamId, String projectId, HrEventData data) {
        return api.livestreamSendHrJob(livestreamId, projectId, data).data;
    }

    /**
     * An ApiException is caught and dropped, so the caller gets no sign that marking failed.
     */
    public void markLivestreamAsViewed(String id) {
        try {
            api.markLivestreamAsViewed(id);
        } catch (ApiException ise) {

        }
    }
}
