/*
 * Holds a draft of a post, meal, workout, body-analysis share or share import and turns it into
 * background jobs that create or patch an activity. Callers fill the public fields, then call
 * startCreating with an Activity or Fragment. It registers on the EventBus, derives the audience
 * flags from timelines through initTargets, builds SerializableJobParams, and queues them directly
 * or through the upload service when images are attached. Results come back as sticky bus events
 * matched on eventId; they drive the Callback once per audience flag and end in release, which
 * drops the context, callback and bus registration.
 */
package de.lorletec.ui.woym.model;

import com.birbit.android.jobqueue.JobManager;

import app.model.ContentCategory;
import app.model.ObjectType;

import app.util.EmptyUtils;
import app.util.EqualityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.upload2.StorageFolder;

import app.config.BoolConstants;

import app.model3.BodyAnalysis;
import app.model3.FeedType;

import app.json.AutoSuggestEntry;

import app.api.request2.UserActivityUpdateRequest;

import activity.request.UserActivityRequest;

import feedback.ResultHolder;

import app.text.MentionSpan;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TimelineItem;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.SerializableJobParamsFactory;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusEvent;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.service.BaseUploadService;
import de.lorletec.model.common.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcel;

/**
 * Helper to upsert a post
 */
@Parcel
public class WOYM implements Cloneable {

    /**
     * Keys passed as the third argument of Callback.onItemUpdated, one per audience flag.
     */
    public static final String TARGET_PROFILE = "TARGET_PROFILE";
    public static final String TARGET_GLOBAL = "TARGET_GLOBAL";
    public static final String TARGET_GYM = "TARGET_GYM";
    public static final String TARGET_GLOBAL_APP = "TARGET_GLOBAL_APP";

    /**
     * Values for type. startCreating dispatches new drafts on POST, NUTRITION, WORKOUT and
     * SHARE_IMPORT; BODYSCALE drafts come from shareBodycheck in share mode and take the share
     * path instead.
     */
    public static final int TYPE_POST = 0;
    public static final int TYPE_NUTRITION = 1;
    public static final int TYPE_WORKOUT = 2;
    public static final int TYPE_BODYSCALE = 3;
    public static final int TYPE_SHARE_IMPORT = 4;

    /**
     * Decremented by each matching successful result; at 0 or below the draft releases itself.
     * Starting from 0, the first success drops it to -1 and releases.
     */
    public int mJobsInProgress;

    /**
     * Sent as-is when creating; when patching, they are sent only if changeTags is set, merged
     * with mention spans by getAllTags.
     */
    public ArrayList<AutoSuggest> tags;
    public String activityId;
    public String targetId;
    public String profileId;
    public String poiId;
    public String text;
    /**
     * Only its MentionSpan spans are read, by getAllTags; the plain text field is what is posted
     * as the comment.
     */
    public CharSequence textSpanned;

    public boolean shareMode;
    public ContentCategory shareActivityType;
    /**
     * The shared object, for example the BodyAnalysis set by shareBodycheck; it travels in a
     * parcel as a plain Parcelable.
     */
    public Parcelable shareSource;
    /**
     * Filled by createShareImportStart and read by createShareImport. The parcel writer does not
     * write it, so it does not survive a parcel round trip.
     */
    private Map<String, TimelineItem> sharePatches;

    /**
     * one of the TYPE_ fields
     */
    public int type;
    /**
     * When true, startCreating patches activityId instead of creating, and a target flag that is
     * false makes the callback report a removal for that target.
     */
    public boolean exists;
    public boolean changeTags;
    /**
     * Audience flags. Every create and share path overwrites them from timelines through
     * initTargets; the patch path for existing items uses them as they were set.
     */
    public boolean hasProfile;
    public boolean hasGlobal;
    public boolean hasGym;
    public boolean hasGymChain;
    /**
     * Job id, upload id and the key that result events are matched against; a clone keeps the same
     * value.
     */
    public String eventId;

    /**
     * Audience codes: 0 global, 1 profile, 2 gym, 3 gym chain; other values are ignored by
     * initTargets.
     */
    public List<Integer> timelines;

    /**
     * mCallback and mContext are set by startCreating and cleared by release. Neither is written
     * to the parcel, nor is mBus.
     */
    public Callback mCallback;
    public Context mContext;
    public ShowTargetObject show_target;
    /**
     * Null leaves media untouched on a patch, an empty list asks for media removal, and a
     * non-empty list routes the job through the upload service.
     */
    public ArrayList<Image> images;
    public EventBus mBus;

    public String nutritionCategory;
    public long nutritionDuration;
    public String nutritionRecipe;
    public String nutritionStyle;
    public String nutritionIngredients;
    public Float nutritionCaloriesNum;
    public String nutritionCalories;

    public String workoutCategory;
    /**
     * Seconds. initWorkout sets five minutes, and clearWorkout sets -1 for none.
     */
    public long workoutDuration;
    public String workoutType;
    public String workoutDescription;
    public String workoutLevel;
    public String workoutMuscle;
    public TrainingGoalEnum workoutTrainingType;
    /**
     * Sent only on a patch that keeps a non-empty image list.
     */
    public int cachedImageWidth;

    /**
     * A fresh id for each draft, so results produced for other drafts are ignored by
     * onItemCreated.
     */
    public WOYM() {
        eventId = UUID.randomUUID().toString();
    }

    /**
     * Defaults for a new workout: exercise goal, starter level and five minutes expressed in
     * seconds.
     */
    public void initWorkout() {
        workoutTrainingType = TrainingGoalEnum.exercise;
        workoutLevel = WorkoutTrainingLevelEnum.starter.value;
        workoutDuration = TimeUnit.MINUTES.toSeconds(5);
    }

    /**
     * workoutCategory is cleared as well, although isEmpty does not look at it.
     */
    public void clearWorkout() {
        workoutTrainingType = null;
        workoutCategory = null;
        workoutLevel = null;
        workoutMuscle = null;
        workoutDuration = -1;
        workoutType = null;
        workoutDescription = null;
    }

    /**
     * A null workoutTrainingType gives false.
     */
    public boolean workoutIsWorkout() {
        return TrainingGoalEnum.workout.equals(workoutTrainingType);
    }

    /**
     * Builds the stream selection from the gym, global and gym-chain flags only; hasProfile alone,
     * or no flag, returns null. Example: hasGym and hasGlobal give an object with poi_stream set
     * to poiId and global_stream true, with project_stream unset.
     */
    @Nullable
    public ShowTargetObject createShowTarget() {
        ShowTargetObject result = null;

        if (hasGym || hasGlobal || hasGymChain) {
            if (hasGym) {
                result = new ShowTargetObject();
                result.poi_stream = poiId;
            }
            if (hasGlobal) {
                if (result == null) {
                    result = new ShowTargetObject();
                }
                result.global_stream = true;
            }
            if (hasGymChain) {
                if (result == null) {
                    result = new ShowTargetObject();
                }
                // Which of the two fixed project stream ids is used depends on this build flag.
                if (BoolConstants.BOOL_ALIAS_02) {
                    result.project_stream = "prj::10e243b5-b84b-471a-9e78-745184c30de4";
                } else {
                    result.project_stream = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c";
                }
            }
        }
        return result;
    }

    /**
     * The patch path and createShareImportStart read the stored show_target; the create paths call
     * createShowTarget again instead.
     */
    public void createShowTargetSelf() {
        show_target = createShowTarget();
    }


    /**
     * The gym's poiId is used only when the gym is the sole target. Any other mix, including no
     * flag, yields profileId; for example hasGym with hasProfile gives profileId.
     */
    public String createTargetId() {
        String result;
        if (hasGym && !hasProfile && !hasGlobal && !hasGymChain) {
            result = poiId;
        } else {
            result = profileId;
        }
        return result;
    }


    /**
     * Shallow copy: the lists are replaced by new lists that share their elements, and an empty
     * list becomes null. A draft with an empty images list therefore clones to one with images
     * null.
     */
    @Override
    public WOYM clone() {
        try {
            WOYM res = (WOYM) super.clone();
            if (!EmptyUtils.isEmptyCollection(tags)) {
                res.tags = (ArrayList<AutoSuggest>) tags.clone();
            } else {
                res.tags = null;
            }
            if (!EmptyUtils.isEmptyCollection(images)) {
                res.images = (ArrayList<Image>) images.clone();
            } else {
                res.images = null;
            }
            if (!EmptyUtils.isEmptyCollection(timelines)) {
                res.timelines = new ArrayList<>(timelines);
            } else {
                res.timelines = null;
            }

            return res;
        } catch (CloneNotSupportedException e) {
            // WOYM implements Cloneable, so super.clone does not throw here; the checked exception
            // is only rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * nutritionStyle counts only when null, so an empty style string is content. A duration counts
     * only above 0, so the -1 from clearWorkout is none; the 300 from initWorkout is content.
     */
    public boolean isEmpty() {

        return EmptyUtils.isEmptyString(text) &&
                EmptyUtils.isEmptySequence(textSpanned) &&
                EmptyUtils.isEmptyCollection(tags) &&
                EmptyUtils.isEmptyCollection(images) &&
                nutritionDuration <= 0 &&
                EmptyUtils.isEmptyString(workoutLevel) &&
                workoutDuration <= 0 &&
                EmptyUtils.isEmptyString(workoutType) &&
                EmptyUtils.isEmptyString(workoutMuscle) &&
                EmptyUtils.isEmptyString(workoutDescription) &&
                nutritionStyle == null &&
                EmptyUtils.isEmptyString(nutritionCategory) &&
                EmptyUtils.isEmptyString(nutritionRecipe) &&
                EmptyUtils.isEmptyString(nutritionCalories) &&
                EmptyUtils.isZero(nutritionCaloriesNum) &&
                EmptyUtils.isEmptyString(nutritionIngredients)
                ;
    }

    /**
     * onItemUpdated is called once for each target flag; a null activity means the item should
     * leave that target. onCreated defaults to doing nothing.
     */
    public interface Callback {
        void onItemUpdated(UserActivity activity, WOYM woym, String target);

        default void onCreated(WOYM woym) {}
    }

    /**
     * A selected target reports the new activity. An unselected target reports null only when the
     * item already existed, so a new item never triggers removals. mCallback must be non-null; the
     * caller checks it.
     */
    private void addUpdateRemoveItem(boolean add, String target, UserActivity activity) {
        if (add) {
            mCallback.onItemUpdated(activity, this, target);
        } else if (exists) {
            mCallback.onItemUpdated(null, this, target);
        }
    }

    /**
     * Clearing the context and callback stops the draft from holding a screen. Removing the three
     * sticky result types keeps them from being replayed to the next subscriber that registers.
     */
    public void release() {
        mCallback = null;
        mContext = null;
        if (mBus != null && mBus.isRegistered(this)) {
            mBus.unregister(this);
            mBus.removeStickyEvent(CreateStatusEvent.class);
            mBus.removeStickyEvent(UserActivityRequest.class);
            mBus.removeStickyEvent(UserActivityUpdateRequest.class);
        }
    }

    /**
     * Replaces any existing images with a single Image whose url is s.
     */
    public void addImage(File fileMod, Uri fileUri, String s, boolean focussed) {
        this.images = new ArrayList<>(1);
        Image i = new Image();
        i.url = s;
        this.images.add(i);
    }

    /**
     * Share-mode draft whose only timeline code is 0, so initTargets sets just hasGlobal and
     * createShare targets the global stream.
     */
    public static WOYM shareBodycheck(BodyAnalysis bodyAnalysis) {
        WOYM woym = new WOYM();
        woym.type = TYPE_BODYSCALE;
        woym.timelines = Collections.singletonList(0);
        woym.activityId = bodyAnalysis._id;
        woym.shareSource = bodyAnalysis;
        woym.shareActivityType = ContentCategory.BODYSCALE;
        woym.shareMode = true;
        return woym;
    }

    /**
     * Start upsert of woym
     */
    public void startCreating(Object target, JobManager jobManager, EventBus eventBus, Callback callback) {
        // A null target, a finishing Activity or a removing Fragment returns before anything is
        // registered or queued.
        if (target == null) {
            return;
        }
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            if (activity.isFinishing()) {
                return;
            }
            // mContext is needed later by the upload service and by showErrorFor.
            mContext = activity;
        }
        // A target that is neither Activity nor Fragment continues with mContext left as it was.
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (fragment.isRemoving()) {
                return;
            }
            mContext = fragment.getContext();
        }
        mCallback = callback;
        mBus = eventBus;
        // Registering before any job is queued lets results posted by the jobs reach this draft;
        // being sticky, results already posted are delivered on registration too.
        if (mBus != null) {
            mBus.register(this);
        }
        // Share mode takes precedence over exists and type.
        if (shareMode) {
            initTargets();
            createShare(jobManager);
            return;
        }
        // The patch path skips initTargets and uses the flags and show_target as set; only the
        // fields of the current type are sent.
        if (exists) {
            SerializableJobParams update = SerializableJobParamsFactory.create(ActivityPostJob.class, eventId)
                    .id(activityId)
                    .target(targetId)
                    .show_target(show_target)
                    .patch(true);
            if (changeTags) {
                // update tags
                ArrayList<AutoSuggest> tagsAll = getAllTags();
                update.tags(tagsAll);
            }

            // Example: hasGlobal with hasGym gives COMMENT, hasGlobal alone gives GLOBAL_STATUS.
            // The MEAL or WORKOUT type set just below replaces this choice for those types.
            if (hasGlobal && !hasGym) {
                update.activityApiType(ObjectType.GLOBAL_STATUS);

            } else if (hasProfile || hasGymChain) {
                update.activityApiType(ObjectType.STATUS);
            } else {
                update.activityApiType(ObjectType.COMMENT);
            }

            if (type == TYPE_POST) {
                update.comment(text);

            } else if (type == TYPE_NUTRITION) {
                update.ingredients(nutritionIngredients)
                        .calories(nutritionCalories)
                        .caloriesNum(nutritionCaloriesNum)
                        .recipe(nutritionRecipe)
                        .style(nutritionStyle)
                        .category(nutritionCategory)
                        .duration(nutritionDuration)
                        .activityApiType(ObjectType.MEAL);

            } else if (type == TYPE_WORKOUT) {
                update.workoutIsWorkout(workoutTrainingType)
                        .comment(workoutDescription)
                        .workoutMuscle(workoutMuscle)
                        .workoutLevel(workoutLevel)
                        .workoutType(workoutType)
                        .duration(workoutDuration)
                        .activityApiType(ObjectType.WORKOUT);
            }

            // Images get a storage folder by type before upload; for posts, mediaUploadType is
            // left as it is.
            if (images != null) {
                if (images.isEmpty()) {
                    update.removeMedia(true);
                } else {
                    if (type == TYPE_NUTRITION) {
                        Iterator<Image> iterator = images.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().mediaUploadType = StorageFolder.MEAL_IMAGE;
                        }
                    } else if (type == TYPE_WORKOUT) {
                        Iterator<Image> iterator = images.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().mediaUploadType = StorageFolder.TRAINING_IMAGE;
                        }
                    }
                    update.cachedImageWidth(cachedImageWidth);
                }
            }
            startJobs(jobManager, update);

        } else {
            // Types not handled below, such as BODYSCALE outside share mode, queue nothing but
            // stay registered on the bus.
            initTargets();

            if (type == TYPE_POST) {
                createPost(jobManager);

            } else if (type == TYPE_NUTRITION) {
                createNutrition(jobManager);

            } else if (type == TYPE_WORKOUT) {
                createWorkout(jobManager);

            } else if (type == TYPE_SHARE_IMPORT) {
                createShareImport(jobManager);
            }
        }
    }

    /**
     * Without images the params are built and queued at once. Otherwise the unbuilt params go to
     * the upload service under eventId, which needs mContext.
     */
    private void startJobs(@NonNull JobManager j, @NonNull SerializableJobParams jobParams) {
        if (EmptyUtils.isEmptyCollection(images)) {
            j.addJobInBackground(jobParams.build());
        } else {
            BaseUploadService.newBuilder(eventId).imageList(images).job(jobParams).start(mContext);
        }
    }

    /**
     * Profile, gym or gym-chain audiences use ProfileActivityJob with FeedType.STATUS; global-only
     * or no audience uses CreateStatusJob. Both carry the daily group.
     */
    private void createPost(JobManager jobManager) {
        SerializableJobParams jp;
        if (hasProfile || hasGym || hasGymChain) {
            jp = SerializableJobParamsFactory.create(ProfileActivityJob.class, eventId)
                    .tags(tags)
                    .comment(text)
                    .show_target(createShowTarget())
                    .profileApiType(FeedType.STATUS)
                    .id(profileId);
        } else {
            jp = SerializableJobParamsFactory.create(CreateStatusJob.class, eventId)
                    .tags(tags)
                    .comment(text)
                    .show_target(createShowTarget())
                    .id(profileId);
        }

        startJobs(jobManager, jp.dailyGroup());
    }

    /**
     * Images are tagged as meal images before upload so startJobs sends them to that storage
     * folder.
     */
    private void createNutrition(JobManager jobManager) {
        SerializableJobParams jobParams = SerializableJobParamsFactory.create(ActivityPostJob.class, eventId)
                .ingredients(nutritionIngredients)
                .calories(nutritionCalories)
                .caloriesNum(nutritionCaloriesNum)
                .recipe(nutritionRecipe)
                .style(nutritionStyle)
                .category(nutritionCategory)
                .duration(nutritionDuration)
                .activityApiType(ObjectType.MEAL)
                .show_target(createShowTarget())
                .tags(tags)
                .dailyGroup()
                .id(profileId);
        if (!EmptyUtils.isEmptyCollection(images)) {
            Iterator<Image> iterator = images.iterator();
            while (iterator.hasNext()) {
                iterator.next().mediaUploadType = StorageFolder.MEAL_IMAGE;
            }
        }
        startJobs(jobManager, jobParams);
    }

    /**
     * Same shape as createNutrition, with workout fields and training-image tagging.
     */
    private void createWorkout(JobManager jobManager) {
        SerializableJobParams jobParams = SerializableJobParamsFactory.create(ActivityPostJob.class, eventId)
                .duration(workoutDuration)
                .comment(workoutDescription)
                .workoutIsWorkout(workoutTrainingType)
                .workoutMuscle(workoutMuscle)
                .workoutLevel(workoutLevel)
                .workoutType(workoutType)
                .activityApiType(ObjectType.WORKOUT)
                .show_target(createShowTarget())
                .tags(tags)
                .dailyGroup()
                .id(profileId);
        if (!EmptyUtils.isEmptyCollection(images)) {
            Iterator<Image> iterator = images.iterator();
            while (iterator.hasNext()) {
                iterator.next().mediaUploadType = StorageFolder.TRAINING_IMAGE;
            }
        }
        startJobs(jobManager, jobParams);
    }

    /**
     * Sharing of activityId
     */
    private void createShare(JobManager jobManager) {
        // Queued directly, so images are not uploaded here; id is the shared activityId, not
        // profileId.
        jobManager.addJobInBackground(SerializableJobParamsFactory.create(ActivityPostJob.class, eventId)
                .comment(text)
                .activityApiType(ObjectType.SHARE)
                .objectType(shareActivityType)
                .show_target(createShowTarget())
                .id(activityId)
                .build());
    }

    private void createShareImport(JobManager jobManager) {
        // Sends only the patches prepared by createShareImportStart.
        jobManager.addJobInBackground(ActivityPostJob.builder(eventId).setTimelineFlags(sharePatches).createJob());
    }

    /**
     * Sticky result events reach every registered instance, so events whose requestId differs from
     * this eventId are dropped. Callbacks and the job counter are only touched when showErrorFor
     * returns false; an error, once shown, releases the instance.
     */
    private void onItemCreated(ResultHolder<UserActivity> e) {
        // message carries the id of the draft the result belongs to.
        if (!EqualityUtils.stringsEqual(eventId, e.message)) {
            return;
        }
        mBus.post(e);
        if (!e.showErrorFor(mContext, eventId)) {
            Callback callback = mCallback;
            if (callback != null) {
                callback.onCreated(this);
                addUpdateRemoveItem(hasGym, TARGET_GYM, e.value);
                addUpdateRemoveItem(hasGlobal, TARGET_GLOBAL, e.value);
                addUpdateRemoveItem(hasGymChain, TARGET_GLOBAL_APP, e.value);
                addUpdateRemoveItem(hasProfile, TARGET_PROFILE, e.value);
            }
            // The decrement happens even when the callback is already null.
            mJobsInProgress--;
            if (mJobsInProgress <= 0) {
                release();
            }
        } else {
            release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateActivityEvent(UserActivityRequest e) {
        onItemCreated(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateProfileActivityEvent(UserActivityUpdateRequest e) {
        onItemCreated(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateStatusEvent(CreateStatusEvent e) {
        onItemCreated(e);
    }

    /**
     * Mentions from textSpanned come first, then tags. The result is a new list, empty rather than
     * null when there is nothing.
     */
    public ArrayList<AutoSuggest> getAllTags() {
        ArrayList<AutoSuggest> tagsAll = new ArrayList<>();
        if (textSpanned instanceof Spannable) {
            Spannable text = (Spannable) textSpanned;
            int textLen = textSpanned.length();
            MentionSpan[] ts = text.getSpans(0, textLen, MentionSpan.class);
            if (ts.length > 0) {
                tagsAll = new ArrayList<>();
                for (MentionSpan span : ts) {
                    tagsAll.add(new AutoSuggest(span));
                }
            }
        }
        if (!EmptyUtils.isEmptyCollection(tags)) {
            tagsAll.addAll(tags);
        }
        return tagsAll;
    }

    /**
     * Flags are reset first, so codes removed from timelines also clear their flag; duplicate
     * codes are harmless. Example: [0, 2] sets hasGlobal and hasGym.
     */
    public void initTargets() {
        hasProfile = hasGlobal = hasGymChain = hasGym = false;
        if (EmptyUtils.isEmptyCollection(timelines)) {
            return;
        }

        Iterator<Integer> iterator = timelines.iterator();
        while (iterator.hasNext()) {
            // A null entry would throw on unboxing.
            int target = iterator.next();
            switch (target) {
                case 0:
                    hasGlobal = true;
                    break;
                case 1:
                    hasProfile = true;
                    break;
                case 2:
                    hasGym = true;
                    break;
                case 3:
                    hasGymChain = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null, not an empty list, when there are no tags.
     */
    public List<AutoSuggestEntry> getTags() {
        if (EmptyUtils.isEmptyCollection(tags)) {
            return null;
        }
        List<AutoSuggestEntry> all = new ArrayList<>();
        for (AutoSuggest as : tags) {
            all.add(as.asTag());
        }
        return all;
    }

    /**
     * initTargets has to run before createShowTargetSelf, because that method reads the flags.
     * Each non-empty entry is "key,millis"; for example "a1,1500" maps a1 to a TimelineItem dated
     * 1500 ms after the epoch, with the current hasProfile and show_target. An entry without a
     * comma or with a non-numeric time throws.
     */
    public void createShareImportStart(String[] sppieces0) {
        initTargets();
        createShowTargetSelf();

        type = TYPE_SHARE_IMPORT;
        sharePatches = new HashMap<>(sppieces0.length);
        for (String a : sppieces0) {
            if (EmptyUtils.isEmptyString(a)) {
                continue;
            }
            String[] pieces = a.split(",");
            Date date = new Date(Long.parseLong(pieces[1]));
            sharePatches.put(pieces[0], new TimelineItem(date, hasProfile, show_target));
        }
    }
}
