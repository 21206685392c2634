/*
 * Creates, updates or patches activity items such as comments, ratings, meals, workouts and media
 * posts through ActivityService, and reports the resulting UserActivity. ActivityPostJobBuilder
 * collects the inputs: createJob turns them into a post body for new items, and toRequestBody
 * turns them into that body or, in update mode, a list of JSON patch operations.
 * loadResultWithContext then takes one path per job: timeline-flag patches, a prepared callback,
 * an update that attaches the uploaded media, or a create that may open a detail screen.
 * activityService and gson are set by ActivityPostJobInjector.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import api.RequestBodies;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TimelineItem;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;
import feedback.ResultHolder;
import com.birbit.android.jobqueue.Job;
import app.json.PatchOperation;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.notify.NotificationHelper;
import okhttp3.RequestBody;
import activity.request.UserActivityRequest;
import app.image.ImageUtils;
import app.image.MediaImageUrls;
import app.image.RequestFactory;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Adds an activity item to the service (e.g. comment)
 */
public class ActivityPostJob extends AuthenticatedJob<UserActivity> {

    /**
     * Holds every input of a post or update. createJob and toRequestBody read these fields inside
     * the builder. The job reads count, timelineFlags, imageWidth, imageHeight and the inherited
     * update, callback and mediaUpload fields through jobParams.
     */
    public static class ActivityPostJobBuilder extends JobParamsBuilder {
        private ArrayList<AutoSuggest> relations;
        public ContentCategory feedType;

        public ObjectType activityType;
        public ActivityApi.ActivityPostBody body;
        /**
         * A value above zero makes a successful create open the detail screen and dismiss the
         * notification with this id instead of publishing the result.
         */
        private int count;
        public String text;
        private UploadResult imageSource;
        private StorageFolder mediaMode;
        private UploadServiceParams uploadParams;
        public boolean video;

        public String status;
        private Date startDate;
        private Date endDate;
        public Float rating;

        public boolean showPlaceholders;

        /**
         * Maps activity ids to the flag values to patch. When set, it takes precedence over every
         * other path in loadResultWithContext.
         */
        private Map<String, TimelineItem> timelineFlags;
        /**
         * In an update, null leaves show_target untouched, an empty object removes it, and
         * anything else replaces it.
         */
        private ShowTargetObject showTarget;

        /**
         * Read only by attachImage after an update; see there how a 0 on either side is handled.
         */
        public int imageWidth;
        public int imageHeight;

        // Meal / Trainings stuff
        public Float calories;
        public String subType;
        /**
         * Minutes, as setDuration names it. It is sent as a long for meals and patches, and as a
         * decimal string in a new workout body.
         */
        public long duration;
        public TrainingGoalEnum trainingGoal;
        public String level;
        public String muscle;
        public String workoutType;
        public String mealName;
        public String mealDescription;
        public String mealNote;
        public String mealSource;

        public ActivityPostJobBuilder(String eventId) {
            super(eventId);
        }

        public ActivityPostJobBuilder setMedia(UploadServiceParams uploadParams, UploadResult result) {
            this.uploadParams = uploadParams;
            this.imageSource = result;
            return this;
        }

        public ActivityPostJobBuilder setTrainingGoal(TrainingGoalEnum trainingGoal) {
            this.trainingGoal = trainingGoal;
            return this;
        }

        public ActivityPostJobBuilder setLevel(String level) {
            this.level = level;
            return this;
        }

        public ActivityPostJobBuilder setMuscle(String muscle) {
            this.muscle = muscle;
            return this;
        }

        public ActivityPostJobBuilder setWorkoutType(String workoutType) {
            this.workoutType = workoutType;
            return this;
        }

        @Override
        public ActivityPostJob createJob() {
            // New items get a body here only if none was given, while update jobs leave body alone
            // because toRequestBody builds a patch for them. The checks run in a fixed order and
            // the first match wins: meal, workout, uploaded media, text, rating, start date, then
            // a bare body holding only status. For example, a COMMENT with text "Nice" and rating
            // 4.0 gets ActivityPostBody("Nice") and the rating is dropped, while MEAL never uses
            // text.
            if (!update) {
                if (body == null) {
                    if (activityType == ObjectType.MEAL) {
                        body = new ActivityApi.AddMealBody(mealName, mealDescription, mealNote, subType, mealSource,
                                duration, calories);
                    } else if (activityType == ObjectType.WORKOUT) {
                        body = new ActivityApi.AddTrainingBody(trainingGoal, level, muscle, Long.toString(duration), workoutType, text);
                    } else if (this.imageSource != null) {
                        body = new ActivityApi.AttendPostBody(text, video ? MediaType.VIDEO : MediaType.IMAGE,
                                mediaMode, imageSource, uploadParams);
                        // In the ACT feed a media post is turned into a global status that targets
                        // the builder id.
                        if (feedType == ContentCategory.ACT) {
                            ((ActivityApi.AttendPostBody) body).activity_type = ActivityType.GLOBAL_STATUS.getName();
                            ((ActivityApi.AttendPostBody) body).target = this.id;
                        }
                    } else if (!EmptyUtils.isEmpty(text)) {
                        body = new ActivityApi.ActivityPostBody(text);
                    } else if (rating != null) {
                        body = new ActivityApi.RatePostBody(rating);
                    } else if (startDate != null) {
                        body = new ActivityApi.ActivityPostBody(status, startDate, endDate);
                    } else {
                        body = new ActivityApi.ActivityPostBody();
                        body.status = status;
                    }
                    // show_target and relations are added to whichever body was built above, but
                    // not to a body that was set through the public body field.
                    body.show_target = showTarget;
                    body.relations = AutoSuggest.toRelations(relations);
                }
            }
            return new ActivityPostJob(this);
        }

        /**
         * Builds the patch operations in update mode, otherwise the post body.
         *
         * @return request body ready to send
         */
        public RequestBody toRequestBody() {
            // In update mode each present value becomes a replace and each emptied one a remove,
            // and the patch leaves every field it does not name untouched. Without update,
            // whatever body holds is serialized, so for new items this depends on createJob having
            // filled it.
            if (update) {
                ArrayList<PatchOperation> p = new ArrayList<>();
                // activity_type and target are written only when a type is set. Without a type,
                // the only type-specific value patched is the text, and only when it is non-empty.
                if (activityType != null) {
                    p.add(PatchOperation.replace("activity_type", activityType.getName()));
                    p.add(PatchOperation.replace("target", targetId));

                    if (showTarget != null) {
                        if (showTarget.isEmpty()) {
                            // effectively removes it from the model
                            p.add(PatchOperation.remove("show_target"));
                        } else {
                            p.add(PatchOperation.replace("show_target", showTarget));
                        }
                    }
                    // Each type clears the data of the other kinds, so turning a MEAL into a
                    // COMMENT removes duration, sub_type, meal_data and workout_data. Types
                    // outside these cases, such as ATTEND, have no branch and get only
                    // activity_type, target and show_target from this block.
                    switch (activityType) {
                        case COMMENT:
                        case GLOBAL_STATUS:
                        case STATUS:
                            RequestBodies.addStringParam(p, "body_str", text);

                            p.add(PatchOperation.remove("duration"));
                            p.add(PatchOperation.remove("sub_type"));
                            p.add(PatchOperation.remove("meal_data"));
                            p.add(PatchOperation.remove("workout_data"));
                            break;
                        case MEAL:
                            // text is ignored here
                            p.add(PatchOperation.remove("workout_data"));
                            RequestBodies.addStringParam(p, "body_str", mealDescription);
                            RequestBodies.addLongParam(p, "duration", duration);
                            RequestBodies.addStringParam(p, "sub_type", subType);

                            // if all three are empty, the field is removed
                            if (EmptyUtils.isEmpty(mealName) && EmptyUtils.isEmpty(mealNote) && EmptyUtils.isEmpty(mealSource)) {
                                p.add(PatchOperation.remove("meal_data"));
                            } else {
                                p.add(PatchOperation.replace("meal_data", new LabeledValue(mealName, mealNote, mealSource, calories)));
                            }
                        break;
                        case WORKOUT:
                            p.add(PatchOperation.remove("meal_data"));
                            RequestBodies.addStringParam(p, "body_str", text);
                            RequestBodies.addLongParam(p, "duration", duration);
                            // The training goal's enum name is used both as sub_type and as
                            // workout_data.type.
                            RequestBodies.addStringParam(p, "sub_type", trainingGoal != null ? trainingGoal.name() : null);
                            // workout_data is removed only when level, muscle and workout type are
                            // empty and no goal is set. Any one of them rewrites the whole object,
                            // with the others sent as null.
                            if (EmptyUtils.isEmpty(level) && EmptyUtils.isEmpty(muscle) && EmptyUtils.isEmpty(workoutType) && trainingGoal == null) {
                                p.add(PatchOperation.remove("workout_data"));
                            } else {
                                WorkoutData newData = new WorkoutData();
                                newData.level = level;
                                newData.muscle = muscle;
                                newData.workout_type = workoutType;
                                newData.type = trainingGoal != null ? trainingGoal.name() : null;
                                p.add(PatchOperation.replace("workout_data", newData));
                            }
                            break;
                    }
                } else if (!EmptyUtils.isEmpty(text)) {
                    RequestBodies.addStringParam(p, "body_str", text);
                }
                // null leaves relations untouched, an empty list removes them, and a non-empty
                // list replaces them in converted form.
                if (relations != null) {
                    if (relations.isEmpty()) {
                        p.add(PatchOperation.remove("relations"));
                    } else {
                        p.add(PatchOperation.replace("relations", AutoSuggest.toRelations(relations)));
                    }
                }
                // A new upload replaces media and sets has_video from whether the upload holds a
                // video. Without an upload, showPlaceholders clears both photo and video and sets
                // has_video to false. When neither applies, media is left as it is.
                if (mediaUpload != null) {
                    if (mediaUpload.video != null) {
                        p.add(PatchOperation.replace("has_video", Boolean.TRUE));
                    } else {
                        p.add(PatchOperation.replace("has_video", Boolean.FALSE));
                    }
                    p.add(PatchOperation.replace("media", mediaUpload));
                } else if (showPlaceholders) {
                    p.add(PatchOperation.replace("has_video", Boolean.FALSE));
                    p.add(PatchOperation.remove("media/photo"));
                    p.add(PatchOperation.remove("media/video"));
                }
                return RequestFactory.toRequestBody(p);
            }
            return RequestFactory.toRequestBody(body);
        }

        public ActivityPostJobBuilder setFeedType(ContentCategory feedType) {
            this.feedType = feedType;
            return this;
        }

        public ActivityPostJobBuilder setCalories(Float calories) {
            this.calories = calories;
            return this;
        }

        public ActivityPostJobBuilder setSubType(String subType) {
            this.subType = subType;
            return this;
        }

        public ActivityPostJobBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ActivityPostJobBuilder setMealNote(String mealNote) {
            this.mealNote = mealNote;
            return this;
        }

        public ActivityPostJobBuilder setMealSource(String mealSource) {
            this.mealSource = mealSource;
            return this;
        }


        public ActivityPostJobBuilder setVideo(boolean video) {
            this.video = video;
            return this;
        }

        public ActivityPostJobBuilder setMediaMode(StorageFolder s) {
            this.mediaMode = s;
            return this;
        }

        public ActivityPostJobBuilder setActivityType(ObjectType activityType) {
            this.activityType = activityType;
            return this;
        }

        public ActivityPostJobBuilder setRelations(ArrayList<AutoSuggest> related) {
            this.relations = related;
            return this;
        }

        public ActivityPostJobBuilder setCount(int numberOfItemsNotifyDone) {
            this.count = numberOfItemsNotifyDone;
            return this;
        }

        public ActivityPostJobBuilder setTimelineFlags(Map<String, TimelineItem> timelineFlags) {
            this.timelineFlags = timelineFlags;
            return this;
        }

        public ActivityPostJobBuilder setShowTarget(ShowTargetObject showTarget) {
            this.showTarget = showTarget;
            return this;
        }

        public ActivityPostJobBuilder setImageSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public ActivityPostJobBuilder setDuration(long minutes) {
            this.duration = minutes;
            return this;
        }

        public ActivityPostJobBuilder setMealDescription(String mealDescription) {
            this.mealDescription = mealDescription;
            return this;
        }

        public ActivityPostJobBuilder setMealName(String mealName) {
            this.mealName = mealName;
            return this;
        }

        /**
         * Same as {@link #setFeedType}; the upload services and the notification actions call it so.
         */
        public ActivityPostJobBuilder category(ContentCategory feedType) {
            return setFeedType(feedType);
        }

        /**
         * Same as {@link #setActivityType}.
         */
        public ActivityPostJobBuilder type(ObjectType activityType) {
            return setActivityType(activityType);
        }

        /**
         * Same as {@link #setVideo}.
         */
        public ActivityPostJobBuilder video(boolean video) {
            return setVideo(video);
        }

        /**
         * Same as {@link #setMediaMode}: the storage folder of the uploaded media.
         */
        public ActivityPostJobBuilder folder(StorageFolder folder) {
            return setMediaMode(folder);
        }

        /**
         * Same as {@link #setCount}: the notification that the post answers, dismissed once it is
         * sent.
         */
        public ActivityPostJobBuilder targetId(int notificationId) {
            return setCount(notificationId);
        }

        /**
         * Stores the id through the base withId and also in objectId.
         */
        @Override
        public ActivityPostJobBuilder withId(String id) {
            super.withId(id);
            objectId = id;
            return this;
        }

        public ActivityPostJobBuilder id(String id) {
            return withId(id);
        }

        /**
         * The event tag of the result.
         */
        public ActivityPostJobBuilder tag(String tag) {
            withLName(tag);
            return this;
        }

        /**
         * A post made by an upload service: {@link #launch} runs it sticky, so the screen that
         * started the upload gets the result even when it subscribes later.
         */
        public ActivityPostJobBuilder fromUpload(boolean fromUpload) {
            withE(fromUpload);
            return this;
        }

        /**
         * A photo challenge entry, sent from the upload service like {@link #fromUpload}.
         */
        public ActivityPostJobBuilder photoChallenge() {
            return fromUpload(true);
        }

        /**
         * The POI that a global status from an upload relates to (sent as the related key).
         */
        public ActivityPostJobBuilder poiParent(String poiId) {
            this.referenceId = poiId;
            return this;
        }

        public ActivityPostJobBuilder setShowPlaceholders(boolean showPlaceholders) {
            this.showPlaceholders = showPlaceholders;
            return this;
        }
    }


    /**
     * Package-private so that ActivityPostJobInjector can set it. Every path of
     * loadResultWithContext calls it.
     */
    ActivityService activityService;
    private ActivityApi.ActivityRequest activityRequest;
    /**
     * The user id given to the deprecated three-argument constructor, passed on to create in the
     * legacy path; it is null otherwise.
     */
    private String related;

    /**
     * Set only on the callback path. When non-empty, createResultEvent reports it as the message
     * instead of a type.
     */
    private String resultId;

    /**
     * Used only by updateTimelineFlags, to serialize its patch.
     */
    Gson gson;

    public ActivityPostJob(ActivityPostJobBuilder builder) {
        super(builder);
    }

    @Override
    protected ResultHolder<UserActivity> createResultEvent() {
        // The event follows the job state. A callback patch reports its target id, a builder job
        // reports the builder's activityType, and a legacy job reports its request's type.
        if (!EmptyUtils.isEmpty(resultId)) {
            UserActivityRequest rv = new UserActivityRequest(this.eventId);
            rv.message = resultId;
            return rv;
        }
        if (jobParams != null) {
            return new UserActivityRequest(((ActivityPostJobBuilder) jobParams).activityType, this.eventId);
        }
        return new UserActivityRequest(activityRequest.getActivityApiType(), this.eventId);
    }

    @Override
    protected UserActivity loadResultWithContext(Context context) {
        // For a builder job exactly one branch runs, checked in this order: timeline flags,
        // callback, update, create. The first two return no item and fall through to return null.
        if (jobParams != null) {
            ActivityPostJobBuilder params = (ActivityPostJobBuilder) jobParams;
            if (params.timelineFlags != null) {
                updateTimelineFlags(params.timelineFlags);
            } else if (params.callback != null) {
                activityService.updateVoid(params.id, params.callback);
                resultId = params.id;
            } else if (params.update) {
                // The service returns the updated item. attachImage then replaces its images with
                // the uploaded photo, or with the video when there is no photo.
                UserActivity result = activityService.update(params.id, params.toRequestBody());
                // if an image was updated, attach it
                if (params.mediaUpload != null && (params.mediaUpload.photo != null || params.mediaUpload.video != null)) {
                    if (params.mediaUpload.photo != null) {
                        attachImage(result, params.mediaUpload.photo, params.imageWidth, params.imageHeight, context);
                    } else {
                        attachImage(result, params.mediaUpload.video, params.imageWidth, params.imageHeight, context);
                    }
                }

                return result;
            } else {
                // An uploaded media container fills the body only when the body has no media of
                // its own.
                if (params.body != null && params.body.media == null && params.mediaUpload != null) {
                    params.body.media = params.mediaUpload;
                }
                UserActivity r = activityService.create(params);

                // When there is a notification to answer, the item is not published. publishResult
                // is cleared, the detail screen is started with the new id under EXTRA_TARGET_ID,
                // that notification is dismissed after a delay, and null is returned.
                if (params.count > 0) {
                    publishResult = false;
                    Context ctx = getApplicationContext();
                    AndroidUtils.startActivityWithExtra(ctx, MainActivity.class, WOYMDetailActivity.class,
                            244, "EXTRA_TARGET_ID", r.getId());
                    NotificationHelper.dismissNotificationDelayed(ctx, params.count);
                    return null;
                }
                return r;
            }
        } else {
            // A legacy job sends its stored request. related is null unless the deprecated
            // constructor with a user id was used.
            return activityService.create(activityRequest, this.related);
        }
        return null;
    }

    /**
     * Sets a photo list to an activity
     *
     * @param result   activity to update
     * @param params   media object with info about the picture
     * @param maxWidth max bounding box. if 0, image will be original size
     * @param context  context
     */
    private void attachImage(UserActivity result, MediaRequest params, int maxWidth, int maxHeight, Context context) {
        Image mediaItem = new Image();
        // Preview bounds. Two positive limits give a box, so 800 by 600 stays 800 by 600. A width
        // alone, such as 800 with height 0, gives ImageUtils.scaleDimension(800) as the width and
        // leaves the height at Integer.MIN_VALUE. Otherwise both stay Integer.MIN_VALUE.
        int bestWidth = Integer.MIN_VALUE;
        int bestHeight = Integer.MIN_VALUE;

        if (maxWidth > 0 && maxHeight > 0) {
            bestWidth = maxWidth;
            bestHeight = maxHeight;
        } else if (maxWidth > 0) {
            bestWidth = ImageUtils.scaleDimension(maxWidth);
        }
        // The item keeps the uploaded media's own size; only the URLs depend on the bounds.
        mediaItem.width = params.width;
        mediaItem.height = params.height;
        // For a video, url is a sized video URL built from the raw limits, and previewUrl is a
        // still image URL built from the bounds. For a photo, url is the default image URL and
        // only the preview is sized.
        if (MediaType.VIDEO.mediaType.equals(params.mediaType)) {
            mediaItem.isVideo = true;
            mediaItem.url = MediaImageUrls.buildSizedVideoUrl(params.cloudinaryName, params.cloudinaryId, params.width, params.height,
                    maxWidth, maxHeight);

            mediaItem.previewUrl = MediaImageUrls.buildTransformedImageUrl(params.cloudinaryName, params.cloudinaryId, params.width, params.height,
                    bestWidth, bestHeight, 0);
        } else {
            mediaItem.url = MediaImageUrls.getDefaultImageUrl(params.cloudinaryName, params.cloudinaryId);
            mediaItem.previewUrl = MediaImageUrls.buildSizedImageUrl(params.cloudinaryName, params.cloudinaryId, params.width, params.height,
                    bestWidth, bestHeight);
        }
        // preload the preview image
        if (!EmptyUtils.isEmpty(mediaItem.previewUrl)) {
            try {
                // Glide fetches the preview on this thread: target.get blocks until the load
                // finishes or fails, so the image has been fetched before the item is returned.
                RequestBuilder<Drawable> rb = Glide.with(context).load(mediaItem.previewUrl);
                // A full box uses center-inside, and any missing limit uses fit-center.
                if (!(maxWidth > 0 && maxHeight > 0)) {
                    rb.optionalFitCenter();
                } else {
                    rb.optionalCenterInside();
                }
                // Glide treats Integer.MIN_VALUE as the original size, so a limit of 0 loads that
                // side unscaled.
                FutureTarget<Drawable> target = rb.submit(maxWidth == 0 ? Integer.MIN_VALUE : maxWidth, maxHeight == 0 ? Integer.MIN_VALUE : maxHeight);
                try {
                    target.get();
                } finally {
                    Glide.with(context).clear(target);
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Any images already on the result are replaced by this single item.
        result.images = new ArrayList<>(1);
        result.images.add(mediaItem);
    }

    @Deprecated
    public ActivityPostJob(ActivityApi.ActivityRequest activityRequest, String eventId) {
        this(activityRequest, null, eventId);
    }

    @Deprecated
    public ActivityPostJob(ActivityApi.ActivityRequest activityRequest, String userId, String eventId) {
        super(eventId);
        this.activityRequest = activityRequest;
        this.related = userId;
    }

    public static ActivityPostJob.ActivityPostJobBuilder builder(String tag) {
        return new ActivityPostJob.ActivityPostJobBuilder(tag);
    }

    /**
     * Builds a job that changes one field of an existing activity. The value from
     * PatchOperation.applyReplace becomes the result callback, the eventId argument becomes the
     * builder id, and tag is the event tag. An empty tag makes the job silent. createJob is called
     * through the base type but still runs ActivityPostJobBuilder.createJob.
     */
    public static Job submitJson(String eventId, String fieldName, Object value, String tag) {
        JobParamsBuilder builder = new ActivityPostJob.ActivityPostJobBuilder(tag)
                .setFeedType(ContentCategory.ACTIVITY);
        if (EmptyUtils.isEmpty(tag))
            builder.setSilent();
        return builder.withResultCallback(PatchOperation.applyReplace(DefaultGson.build(), fieldName, value))
                .withId(eventId).createJob();
    }

    /**
     * Prefills an ATTEND post from an upload: tags become relations, the description becomes the
     * text, and the upload result becomes the media. Given an image, createJob then picks the
     * media body, and withId also fills objectId.
     */
    public static ActivityPostJobBuilder attendBuilder(UploadServiceParams uploadParams, UploadResult image) {
        return new ActivityPostJobBuilder(uploadParams.eventId)
                .setActivityType(ObjectType.ATTEND)
                .setRelations(uploadParams.tags)
                .setText(uploadParams.description)
                .setMedia(uploadParams, image)
                .withId(uploadParams.id);
    }

    /**
     * postBody must be a String for COMMENT and a Float for RATE, or the cast throws
     * ClassCastException. Any other type leaves the request without a body.
     */
    public ActivityPostJob(ContentCategory feedType, String targetId, ObjectType targetType, Object postBody, String tag) {
        super(tag);
        ActivityApi.ActivityPostBody activityPostBody = null;
        switch (targetType) {
            case COMMENT:
                activityPostBody = new ActivityApi.ActivityPostBody((String) postBody);
                break;
            case RATE:
                activityPostBody = new ActivityApi.RatePostBody((Float) postBody);
                break;
        }
        this.activityRequest = new ActivityApi.ActivityRequest(feedType, targetId, targetType, activityPostBody);
        this.related = null;
    }

    public ActivityPostJob(ContentCategory feedType, String targetId, ObjectType targetType, ActivityApi.ActivityPostBody postBody, String tag) {
        super(tag);
        this.activityRequest = new ActivityApi.ActivityRequest(feedType, targetId, targetType, postBody);
        this.related = null;
    }

    public ActivityPostJob(ContentCategory feedType, String targetId, ObjectType targetType, String tag) {
        super(tag);
        this.activityRequest = new ActivityApi.ActivityRequest(feedType, targetId, targetType);
        this.related = null;
    }


    /**
     * Builds one patch from the first entry's item, adding a replace for each of
     * exclude_from_timeline, show_target and created that is non-null. The same body is then sent
     * to every key of the map, and an empty map sends nothing.
     */
    private void updateTimelineFlags(Map<String, TimelineItem> timelineFlags) {
        RequestBody body = null;
        for (Map.Entry<String, TimelineItem> pr : timelineFlags.entrySet()) {
            if (body == null) {
                ArrayList<PatchOperation> p = new ArrayList<>();
                TimelineItem timelineItem = pr.getValue();
                if (timelineItem.exclude_from_timeline != null) {
                    p.add(PatchOperation.replace("exclude_from_timeline", timelineItem.exclude_from_timeline));
                }
                if (timelineItem.show_target != null) {
                    p.add(PatchOperation.replace("show_target", timelineItem.show_target));
                }
                if (timelineItem.created != null) {
                    p.add(PatchOperation.replace("created", timelineItem.created));
                }
                body = RequestBodies.toRequestBody(gson, p);
            }
            activityService.updateVoid(pr.getKey(), body);
        }
    }
}
