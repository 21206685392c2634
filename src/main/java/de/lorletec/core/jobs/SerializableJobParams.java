/*
 * Holds every argument needed to rebuild one background job as a plain parcelable value object,
 * and turns it back into a job. Callers fill fields through the chainable setters, each of which
 * stores its arguments and returns this. The object then travels through
 * SerializableJobParams$$Parcelable. build and toJobParams compare jobClass by identity against
 * known job classes and copy a subset of fields into that job's own builder. build returns a
 * finished AuthenticatedJob, toJobParams an unbuilt JobParamsBuilder, and both return null for a
 * class they do not test.
 */
package de.lorletec.core.jobs;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.core.jobs.activity.ActivityListJob;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.core.jobs.profile.ProfileActivityJob;
import de.lorletec.core.jobs.profile.stream.CreateStatusJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;

import app.model3.FeedType;
import app.model.ObjectType;
import app.model.ContentCategory;
import app.upload2.StorageFolder;

import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.Parcel;

@Parcel
public class SerializableJobParams {

    public String category;
    public String target;
    public String subType;
    public HashSet<String> categories;
    public boolean patch;
    public String id;
    public String comment;
    public ObjectType activityApiType;
    public FeedType profileApiType;
    public ArrayList<AutoSuggest> tags;

    public String workoutType;
    public String workoutMuscle;
    public String workoutLevel;
    public TrainingGoalEnum workoutTrainingType;
    public String nutritionValues;
    public String recipe;
    public String style;
    public boolean removeMedia;
    public StorageFolder mediaType;

    public long duration;
    /**
     * Boxed so that null can mean unset; the parcel wrapper encodes it with a null marker.
     */
    public Float calories;
    public String ingredients;

    public String project;
    public String subproject;
    public String subsubproject;
    public ContentCategory objectType;
    /**
     * Nullable; the list builders receive it through withCount, while limit goes to withLimit.
     */
    public Integer page;
    public boolean hasNextPage;
    public Integer limit;
    public String sort;
    public String select;
    /**
     * The boxed Booleans here and below keep three states, true, false and null, which the parcel
     * wrapper preserves.
     */
    public Boolean dailyGroup;
    public Boolean includeFlags;
    public String include;
    public Boolean detach;
    public Boolean onlyCF;
    public Boolean onlyVT;
    public String section;

    public Boolean onlyFNCF;
    public Boolean onlyFNVT;
    public Boolean includeFNCF;
    public Boolean includeFNVT;
    public boolean simple;
    /**
     * Reaches NewsListJob2 only together with simple, through setSimple.
     */
    public int simpleType;

    /**
     * Passed to CreateStatusJob, ProfileActivityJob and ActivityPostJob. In the parcel it is
     * written through its own wrapper, which shares identities with the rest.
     */
    public ShowTargetObject show_target;

    public String languages;
    public String languageHeader;

    public int cachedImageWidth;
    public int cachedImageHeight;

    /**
     * Selects the branch in build and toJobParams. The comparison uses ==, so only exactly one of
     * the listed classes matches, never a subclass.
     */
    public Class jobClass;
    /**
     * Handed to every job builder as its first argument.
     */
    public String eventId;

    /**
     * Used when reading from a parcel, which creates an empty instance and then fills its fields
     * one by one.
     */
    public SerializableJobParams() {
    }

    /**
     * Sets only the two fields that every branch of build and toJobParams uses; the rest start at
     * Java defaults of null, false and 0.
     */
    public SerializableJobParams(Class jobClass, String eventId) {
        this.jobClass = jobClass;
        this.eventId = eventId;
    }

    /**
     * Builds the job named by jobClass. NewsListJob2 goes through toJobParams and then build on
     * the returned builder, so its field mapping lives in one place. Any class not tested here
     * yields null, including the list jobs that only toJobParams handles.
     */
    public AuthenticatedJob build() {
        if (jobClass == CreateStatusJob.class) {
            // tags go out as relations and comment as the status text.
            return CreateStatusJob.builder(eventId)
                    .withRelations(tags)
                    .withText(comment)
                    .withSubType(subType)
                    .withTarget(show_target)
                    .withPatch(patch)
                    .withId(id)
                    .withDailyGroup(dailyGroup)
                    .build();
        } else if (jobClass == NewsListJob2.class) {
            JobParamsBuilder jb = toJobParams();
            return jb.build();
        } else if (jobClass == ProfileActivityJob.class) {
            // The status type is fixed to FeedType.STATUS here; this branch does not consult the
            // profileApiType field.
            return ProfileActivityJob.newParams(eventId)
                                     .setStatusType(FeedType.STATUS)
                                     .setText(comment)
                                     .setTarget(show_target)
                                     .setSuggestions(tags)
                                     .withPatch(patch)
                                     .withId(id)
                                     .withDailyGroup(dailyGroup)
                                     .build();
        } else if (jobClass == ActivityPostJob.class) {
            // Field names do not match builder names here. style becomes the meal name,
            // ingredients the meal description, nutritionValues the meal source and recipe the
            // meal note. category becomes the sub type, objectType the feed type and removeMedia
            // the placeholder flag. Both show_target and the string target are passed.
            return ActivityPostJob.builder(eventId)
                .setImageSize(cachedImageWidth, cachedImageHeight)
                .setShowPlaceholders(removeMedia)
                .setMealDescription(ingredients)
                .setMealSource(nutritionValues)
                .setMealNote(recipe)
                .setMealName(style)
                .setCalories(calories)
                .setSubType(category)
                .setShowTarget(show_target)
                .setMediaMode(mediaType)
                .setDuration(duration)
                .setFeedType(objectType)
                .setActivityType(activityApiType)
                .setText(comment)
                .setTrainingGoal(workoutTrainingType)
                .setMuscle(workoutMuscle)
                .setLevel(workoutLevel)
                .setWorkoutType(workoutType)
                .setRelations(tags)
                .withPatch(patch)
                .withTarget(target)
                .withId(id)
                .withDailyGroup(dailyGroup)
                .build();
        }
        return null;
    }

    /**
     * Returns a configured but unbuilt JobParamsBuilder for the list-style jobs, so the caller can
     * still adjust it before building; returns null for any other jobClass.
     */
    public JobParamsBuilder toJobParams() {
        if (jobClass == ActivityListJob.class) {
            // sort goes to withQ and page to withCount; include and detach travel as one pair.
            return ActivityListJob.builder(eventId)
                    .setTargetType(objectType)
                    .setActivityType(activityApiType)
                    .withQ(sort)
                    .withId(id)
                    .withTarget(target)
                    .withSelect(select)
                    .withIncludeFlags(includeFlags)
                    .withInclude(include, detach)
                    .withHasNextPage(hasNextPage)
                    .withCount(page);
        } else if (jobClass == NewsListJob2.class) {
            // languages and languageHeader are passed together as one pair; sort goes to withQ,
            // page to withCount and limit to withLimit.
            return NewsListJob2.paramsFor(eventId)
                                          .setNewsId(id)
                                          .setCategory(category)
                                          .setCategories(categories)
                                          .setRemoveMedia(removeMedia)
                                          .setOnlyCF(onlyCF)
                                          .setOnlyVT(onlyVT)
                                          .setOnlyFNCF(onlyFNCF)
                                          .setOnlyFNVT(onlyFNVT)
                                          .setIncludeFNVT(includeFNVT)
                                          .setIncludeFNCF(includeFNCF)
                                          .setSection(section)
                                          .setSimple(simple, simpleType)
                                          .setSection(subType)
                                          .withCommentText(comment)
                                          .withIngredientsText(ingredients)
                                          .withProject(project)
                                          .withSubproject(subproject)
                                          .withQ(sort)
                                          .withSelect(select)
                                          .withPair(languages, languageHeader)
                                          .withHasNextPage(hasNextPage)
                                          .withCount(page)
                                          .withLimit(limit)
                                          .withPatch(patch)
                                          .withDailyGroup(dailyGroup);
        } else if (jobClass == GetExercisesListDataJob.class) {
            // Here languages is passed as the label rather than as a language pair.
            return GetExercisesListDataJob.newParams(eventId)
                                          .withCategory(category)
                                          .withCommentText(comment)
                                          .withIngredientsText(ingredients)
                                          .withSelect(select)
                                          .withLabel(languages)
                                          .withHasNextPage(hasNextPage)
                                          .withProject(project)
                                          .withSubproject(subproject)
                                          .withLimit(limit)
                                          .withCount(page);
        } else if (jobClass == GetPhotomissionsJob.class) {
            // Uses only the paging and selection fields, plus dailyGroup and id.
            return GetPhotomissionsJob.createParams(eventId)
                                      .withDailyGroup(dailyGroup)
                                      .withId(id)
                                      .withQ(sort)
                                      .withSelect(select)
                                      .withHasNextPage(hasNextPage)
                                      .withCount(page);
        }
        return null;
    }

    /**
     * Accepts null, which leaves dailyGroup unset rather than false.
     */
    public SerializableJobParams dailyGroup(Boolean dailyGroup) {
        this.dailyGroup = dailyGroup;
        return this;
    }

    /**
     * Shorthand that sets dailyGroup to TRUE.
     */
    public SerializableJobParams dailyGroup() {
        this.dailyGroup = true;
        return this;
    }
    
    public SerializableJobParams tags(ArrayList<AutoSuggest> tags) {
        this.tags = tags;
        return this;
    }

    public SerializableJobParams subType(String subType) {
        this.subType = subType;
        return this;
    }

    public SerializableJobParams patch(boolean patch) {
        this.patch = patch;
        return this;
    }

    public SerializableJobParams id(String id) {
        this.id = id;
        return this;
    }

    public SerializableJobParams comment(String comment) {
        this.comment = comment;
        return this;
    }

    public SerializableJobParams activityApiType(ObjectType t) {
        activityApiType = t;
        return this;
    }

    public SerializableJobParams profileApiType(FeedType profileApiType) {
        this.profileApiType = profileApiType;
        return this;
    }

    public SerializableJobParams workoutType(String workoutType) {
        this.workoutType = workoutType;
        return this;
    }

    public SerializableJobParams workoutMuscle(String workoutMuscle) {
        this.workoutMuscle = workoutMuscle;
        return this;
    }

    public SerializableJobParams workoutLevel(String workoutLevel) {
        this.workoutLevel = workoutLevel;
        return this;
    }

    /**
     * Sets workoutTrainingType, which ActivityPostJob receives as its training goal.
     */
    public SerializableJobParams workoutIsWorkout(TrainingGoalEnum workoutTrainingType) {
        this.workoutTrainingType = workoutTrainingType;
        return this;
    }

    public SerializableJobParams recipe(String recipe) {
        this.recipe = recipe;
        return this;
    }

    public SerializableJobParams style(String style) {
        this.style = style;
        return this;
    }

    public SerializableJobParams removeMedia(boolean removeMedia) {
        this.removeMedia = removeMedia;
        return this;
    }

    public SerializableJobParams mediaType(StorageFolder mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public SerializableJobParams category(String category) {
        this.category = category;
        return this;
    }

    public SerializableJobParams target(String target) {
        this.target = target;
        return this;
    }

    public SerializableJobParams objectType(ContentCategory objectType) {
        this.objectType = objectType;
        return this;
    }

    public SerializableJobParams duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Sets the Float calories field; null means no calorie value and survives parceling as null.
     */
    public SerializableJobParams caloriesNum(Float cal) {
        this.calories = cal;
        return this;
    }

    /**
     * Changes only the width; cachedImageSize sets both dimensions.
     */
    public SerializableJobParams cachedImageWidth(int cachedImageWidth) {
        this.cachedImageWidth = cachedImageWidth;
        return this;
    }

    public SerializableJobParams cachedImageSize(int cachedImageWidth, int cachedImageHeight) {
        this.cachedImageWidth = cachedImageWidth;
        this.cachedImageHeight = cachedImageHeight;
        return this;
    }

    public SerializableJobParams ingredients(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public SerializableJobParams sort(String sort) {
        this.sort = sort;
        return this;
    }

    public SerializableJobParams select(String select) {
        this.select = select;
        return this;
    }

    public SerializableJobParams project(String project) {
        this.project = project;
        return this;
    }

    public SerializableJobParams subproject(String subproject) {
        this.subproject = subproject;
        return this;
    }

    public SerializableJobParams subsubproject(String subsubproject) {
        this.subsubproject = subsubproject;
        return this;
    }

    /**
     * include and detach are set together because ActivityListJob's withInclude takes them as a
     * pair.
     */
    public SerializableJobParams include(String include, Boolean detach) {
        this.include = include;
        this.detach = detach;
        return this;
    }

    /**
     * Leaves languageHeader as it was; the two-argument overload sets both fields.
     */
    public SerializableJobParams languages(String languages) {
        this.languages = languages;
        return this;
    }

    public SerializableJobParams languages(String languages, String languageHeader) {
        this.languages = languages;
        this.languageHeader = languageHeader;
        return this;
    }

    public SerializableJobParams includeFlags(Boolean includeFlags) {
        this.includeFlags = includeFlags;
        return this;
    }

    public SerializableJobParams page(Integer page) {
        this.page = page;
        return this;
    }

    public SerializableJobParams hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    public SerializableJobParams limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public SerializableJobParams categories(HashSet<String> categories) {
        this.categories = categories;
        return this;
    }

    /**
     * simple and simpleType have separate setters but reach NewsListJob2 together through
     * setSimple.
     */
    public SerializableJobParams simple(boolean simple) {
        this.simple = simple;
        return this;
    }

    public SerializableJobParams show_target(ShowTargetObject show_target) {
        this.show_target = show_target;
        return this;
    }

    public SerializableJobParams simpleType(int simpleType) {
        this.simpleType = simpleType;
        return this;
    }

    public SerializableJobParams section(String section) {
        this.section = section;
        return this;
    }

    public SerializableJobParams onlyCF(Boolean onlyCF) {
        this.onlyCF = onlyCF;
        return this;
    }

    public SerializableJobParams onlyVT(Boolean onlyVT) {
        this.onlyVT = onlyVT;
        return this;
    }

    public SerializableJobParams onlyFNCF(Boolean onlyFNCF) {
        this.onlyFNCF = onlyFNCF;
        return this;
    }

    public SerializableJobParams onlyFNVT(Boolean onlyFNVT) {
        this.onlyFNVT = onlyFNVT;
        return this;
    }

    public SerializableJobParams includeFNCF(Boolean includeFNCF) {
        this.includeFNCF = includeFNCF;
        return this;
    }

    public SerializableJobParams includeFNVT(Boolean includeFNVT) {
        this.includeFNVT = includeFNVT;
        return this;
    }

    /**
     * Sets nutritionValues, not calories; ActivityPostJob receives that value as the meal source.
     * caloriesNum is the setter for the numeric calories field.
     */
    public SerializableJobParams calories(String nutritionValues) {
        this.nutritionValues = nutritionValues;
        return this;
    }
}
