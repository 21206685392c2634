/*
 * Maps activity operations (listing, fetching, creating, deleting, reporting, saving and hiding)
 * onto ActivityApi calls and unwraps each reply from its response or data field. Many methods
 * branch on which fields an ActivityRequest or job builder carries, such as object type, target
 * id, activity type or reference id, and pick a matching api overload, usually one that leaves out
 * the missing argument. The api given to the constructor is the only state, so calls can come in
 * any order.
 */
package de.lorletec.core.api.service;

import app.model.ContentCategory;
import app.model.ObjectType;

import api.model.CommentReport;
import api.model.SortOrder;

import app.util.EmptyUtils;

import app.upload2.MediaType;
import app.upload2.StorageFolder;

import de.lorletec.api.modelnoproguard.activity.ActivityImports;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ActivityService {

    /**
     * Index read from the list that getForTarget returns; get hands back only that element and
     * drops any others.
     */
    private static final int FIRST_MATCH_INDEX = 0;
    private final ActivityApi api;

    public ActivityService(ActivityApi api) {
        this.api = api;
    }

    /**
     * Shared by both getListWithFlags overloads and getListWithoutFlags. Without an object type it
     * calls the shorter getList with target id, activity type name and status; with one it calls
     * the longer overload, adds the type name and the fixed "owner" include with its true flag,
     * and leaves the trailing slots null. includeFlags is forwarded as given: true from
     * getListWithFlags, null from getListWithoutFlags.
     */
    private List<UserActivity> getList(ActivityApi.ActivityRequest body, Integer page, Integer pageSize, Boolean includeFlags, String sort) {
        return body.getObjectType() == null ? api.getList(body.getTargetId(),
                body.getActivityApiType().getName(), body.getStatus(),
                page, pageSize, includeFlags, sort, null).response :
                api.getList(body.getObjectType().getName(),
                        body.getTargetId(),
                        body.getActivityApiType().getName(),
                        body.getStatus(),
                        page, pageSize,
                        includeFlags, "owner", true, sort, null, null, null).response;
    }

    public void addShoutoutsMedia(String activityType, String id, String description, String mediaId, String imageUrl, MediaType mediaType, StorageFolder storageFolder, String title) {
        api.addShoutoutsPhoto(new ActivityApi.AddShoutoutsMediaBody(activityType, id, description, mediaId, imageUrl, mediaType, storageFolder, title));
    }

    /**
     * Without an object type the result comes from the data field and lang is not sent; with one,
     * lang is forwarded and the result comes from response.
     */
    public UserActivity create(ActivityApi.ActivityRequest body, String lang) {
        return body.getObjectType() == null ? api.create(body.getBody(), body.getTargetId(), body.getActivityApiType().getName(),
                null, null).data :
                api.create(body.getBody(), body.getObjectType().getName(), body.getTargetId(), body.getActivityApiType().getName(),
                        null, lang).response;
    }

    public void delete(String editType, String id) {
        api.delete(editType, id);
    }

    /**
     * Passes targetId before referenceId, so the api gets the last two values in the opposite
     * order from this method's signature.
     */
    public void deleteByReference(String reference, String referenceId, String targetId) {
        api.deleteByReference(reference, targetId, referenceId);
    }

    public UserActivity get(ActivityApi.ActivityRequest body) {
        if (body.getObjectType() == null) {
            List<UserActivity> list = api.getForTarget(body.getTargetId(), body.getOwner()).response;
            // An empty list yields null instead of an exception; when several activities match,
            // only the first is returned.
            return list.isEmpty() ? null : list.get(FIRST_MATCH_INDEX);
        }
        return api.get(body.getObjectType().getName(), body.getTargetId()).response;
    }

    /**
     * Picks one of four list endpoints; the checks run in order and the first match wins. Example:
     * a builder with tag "x" and a targetType set still takes the tag path, so targetType,
     * targetId and activityType are ignored there.
     */
    public List<UserActivity> getActivities(ActivityListJob.ActivityListJobBuilder params) {
        if (!EmptyUtils.isEmptyString(params.tag)) {
            return api.getListTarget(params.tag, params.filter, params.query, params.pageValue(), params.limit,
                    params.includeValue(), params.detach, params.sort, params.selectValue()).response;
        }
        // Reached only with an empty tag; from here on activityType must be non-null, since its
        // name is read on every remaining path.
        if (params.targetType == null) {
            return api.getList(params.targetId, params.activityType.getName(), null, params.pageValue(), params.limit,
                    params.includeFlags, params.sort, params.selectValue()).response;
        }
        // A target type without a target id lists across that type; within this method only this
        // path sends search, reference and userId.
        if (EmptyUtils.isEmptyString(params.targetId)) {
            return api.getListNoId(params.targetType.getName(), params.activityType.getName(), params.search,
                    params.reference, params.userId, params.pageValue(), params.limit, params.includeFlags,
                    params.includeValue(), params.detach, params.sort, params.onlyFlagged, params.selectValue()).response;
        }

        // The last argument is set only for ratings, where "-" + true evaluates to the string
        // "-true"; for any other activity type it is null.
        return api.getList(params.targetType.getName(), params.targetId, params.activityType.getName(),
                null, params.pageValue(), params.limit, params.includeFlags, params.includeValue(),
                params.detach, params.sort, params.onlyFlagged, params.selectValue(),
                params.activityType == ObjectType.RATINGS ? "-" + true : null).response;
    }

    public List<UserActivity> getActivitiesByType(ObjectType objectType, String id, Integer page, Integer pageSize) {
        return api.getActivitiesByType(objectType.getName(), id, page,pageSize).response;
    }

    /**
     * No branching here, so targetType and activityType must both be non-null; the status slot is
     * always null.
     */
    public UserActivity getActivity(ActivityListJob.ActivityListJobBuilder params) {
        return api.getActivity(params.targetType.getName(), params.targetId, params.activityType.getName(),
                null, params.pageValue(), params.limit, params.includeFlags, params.sort, params.selectValue(), params.reference).data;
    }

    public String getActivityComment(ContentCategory contentCategory, ObjectType reference, String targetId, String activityId) {
        UserActivity activityComment = api.getActivityComment(contentCategory.getName(), targetId,
                reference.getName(), activityId).response;
        // A null response gives the empty string; otherwise the activity's body is returned as is.
        return activityComment == null ? "" : activityComment.getBody();
    }

    public List<UserActivity> getAttendedMedia(String userId, Integer page, Integer limit) {
        return api.getAttendedMedia(ObjectType.ATTEND.getName(), userId, page, limit).response;
    }

    public UserActivity getById(String activityId) {
        return api.getById(activityId).response;
    }

    public int getCount(ContentCategory contentCategory, ObjectType target, String targetId) {
        Integer integer = api.getCount(contentCategory.getName(), target.getName(), targetId).response;
        // A null count from the server is reported as 0.
        return integer == null ? 0 : integer.intValue();
    }

    public List<ActivityImports> getGoogleFitImportedActivities(String uid, String language) {
        return api.getGoogleFitImportedActivities(uid, language).response;
    }

    public List<UserActivity> getLastPictures(Integer page, Integer limit) {
        return api.getLastPictures(ObjectType.ATTEND.getName(), "de", page, limit).response;
    }

    public List<UserActivity> getLastPicturesByTargetQuery(Integer page, String contentCategory, Integer activities) {
        // The fixed select list limits the returned fields to the body, like, share and comment
        // counts, rating count, media ids and the owner's username and thumbnail.
        return api.getByTarget(ObjectType.ATTEND.getName(), contentCategory, null, true, "owner", true,
                "body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl", page, activities).data;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest body, Integer page, Integer pageSize) {
        // Defaults the sort to SortOrder.UPDATED_DESC and delegates to the four-argument overload.
        return getListWithFlags(body, page, pageSize, SortOrder.UPDATED_DESC.getSort());
    }

    public List<UserActivity> getListWithoutFlags(ActivityApi.ActivityRequest body, Integer pageSize, Integer page, String sort) {
        // Sends null for includeFlags, where getListWithFlags sends true.
        return getList(body, pageSize, page, null, sort);
    }

    public List<UserActivity> getMemberStuff(int offset, int limit, boolean newest) {
        // newest true uses the newest endpoint, false the best one; both get the same offset and
        // limit.
        return (newest ? api.getNewestMemberStuff(offset, limit) : api.getBestMemberStuff(offset, limit)).data;
    }

    public List<UserActivity> getRatings(ActivityApi.ActivityRequest body, Integer page, Integer pageSize, String sort) {
        return api.getRatings(body.getObjectType().getName(),
                              body.getTargetId(),
                              body.getActivityApiType().getName(),
                              body.getStatus(),
                              page, pageSize, false,
                              sort, null).response;
    }

    public ArrayList<UserActivity> getSaved(String userId, Integer page, Integer limit) {
        return api.getSavedPosts(userId, page, limit).data;
    }

    public List<UserActivity> getShoutOutsHomeScreen(int pageSize, int page) {
        return api.getShoutOutsHomeScreen(pageSize, page).data;
    }

    public List<UserActivity> getUploadedMedia(String userId, Integer page, Integer limit) {
        return api.getUploadedMedia(ObjectType.UPLOAD.getName(), userId, page, limit).response;
    }

    // hide a post
    public void hide(String id) {
        api.hidePost(id);
    }

    public void reportActivity(String id, String text) {
        // Text that EmptyUtils treats as empty is sent as null, so no blank reason goes out; every
        // report method here follows this rule and passes the same fixed project string.
        api.reportActivity(id, new CommentReport(EmptyUtils.isEmptyString(text) ? null : text), "prj::YOUR_PROJECT_ID");
    }

    public void reportMedia(String id, String text) {
        api.reportMedia(id, new CommentReport(EmptyUtils.isEmptyString(text) ? null : text), "prj::YOUR_PROJECT_ID");
    }

    public void reportNotification(String id, String text) {
        // Uses the reportActivity endpoint like reportActivity and differs only by the extra
        // "notification" value in the CommentReport.
        api.reportActivity(id, new CommentReport(EmptyUtils.isEmptyString(text) ? null : text, "notification"), "prj::YOUR_PROJECT_ID");
    }

    public void reportProfile(String id, String text) {
        api.reportProfile(id, new CommentReport(EmptyUtils.isEmptyString(text) ? null : text), "prj::YOUR_PROJECT_ID");
    }

    // save a post
    public void save(String id) {
        api.savePost(id);
    }

    // unsave a post
    public void unSave(String id) {
        api.unsavePost(id);
    }

    // unhide a post
    public void unhide(String id) {
        api.unhidePost(id);
    }

    public UserActivity update(String id, RequestBody body) {
        return api.update(id, body).data;
    }

    public boolean updateActivity(String id, ActivityApi.ActivityPatchBody body) {
        // Wraps the single patch in a one-element array and counts any non-null api result as
        // success; the reply's content is not inspected.
        return api.updateActivity(id, new ActivityApi.ActivityPatchBody[]{body}) != null;
    }

    public void updateVoid(String id, RequestBody body) {
        api.updateVoid(id, body);
    }

    public void addShoutoutsMedia(Media media, MediaType mediaType, StorageFolder sports, String title) {
        api.addShoutoutsPhoto(new ActivityApi.AddShoutoutsMediaBody(media, mediaType, sports, title));
    }

    /**
     * Chooses among six delete calls: with no activity type the target itself is deleted; with an
     * activity type but no reference id it goes through deleteByReference; with a reference id
     * only that one entry goes through deleteParticular. In each case a null object type picks the
     * overload without the type name.
     */
    public void delete(ActivityApi.ActivityRequest body) {
        if (body.getActivityApiType() == null) {
            if (body.getObjectType() == null) {
                api.delete(body.getTargetId());
            } else {
                api.delete(body.getObjectType().getName(), body.getTargetId());
            }
        } else {
            if (EmptyUtils.isEmptyString(body.getReferenceId())) {
                if (body.getObjectType() == null) {
                    api.deleteByReference(body.getTargetId(), body.getActivityApiType().getName());
                } else {
                    api.deleteByReference(body.getObjectType().getName(), body.getTargetId(), body.getActivityApiType().getName());
                }
            } else {
                if (body.getObjectType() == null) {
                    api.deleteParticular(body.getTargetId(), body.getActivityApiType().getName(), body.getReferenceId());
                } else {
                    api.deleteParticular(body.getObjectType().getName(), body.getTargetId(), body.getActivityApiType().getName(), body.getReferenceId());
                }
            }
        }
    }

    public UserActivity getById(JobParamsBuilder theJob) {
        // Sends the job's id with its select, include, detach and flag settings and reads the data
        // field, unlike getById(String), which reads response.
        return api.getById(theJob.id, theJob.selectValue(), theJob.includeValue(), theJob.detach, theJob.includeFlags).data;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest body, Integer page, Integer pageSize, String sort) {
        return getList(body, page, pageSize, true, sort);
    }

    /**
     * Branches on feedType first: null uses the untyped create overloads, ACT posts with targetId
     * and referenceId only, and any other feed type goes to create_no_project when externalId is
     * non-empty, else to create. Example: feedType ACT with externalId set still takes the ACT
     * branch, because that check comes first.
     */
    public UserActivity create(ActivityPostJob.ActivityPostJobBuilder builder) {
        if (builder.feedType == null) {
            // A missing activityType selects the three-argument call read from response; otherwise
            // the five-argument call is read from data.
            return builder.activityType == null
                    ? api.create(builder.toRequestBody(), builder.objectId, null).response
                    : api.create(builder.toRequestBody(), builder.objectId, builder.activityType.getName(), null, builder.targetId).data;
        } else if (builder.feedType == ContentCategory.ACT) {
            return api.create(builder.toRequestBody(), builder.targetId, builder.referenceId).response;
        } else if (!EmptyUtils.isEmptyString(builder.externalId)) {
            // externalId only chooses the endpoint here and is not passed as a separate argument.
            return api.create_no_project(builder.toRequestBody(), builder.feedType.getName(), builder.objectId,
                    builder.activityType == null ? null : builder.activityType.getName(), null, builder.targetId).response;
        } else {
            return api.create(builder.toRequestBody(), builder.feedType.getName(), builder.objectId,
                    builder.activityType == null ? null : builder.activityType.getName(), null, builder.targetId).response;
        }
    }

}
