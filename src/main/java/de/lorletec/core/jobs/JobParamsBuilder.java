package de.lorletec.core.jobs;

import android.content.Context;

import app.model2.Dimensions;
import app.model2.Grid;
import app.util.EmptyUtils;

import api.model.SortOrder;

import de.lorletec.api.job.base.JobParams;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.model.media.upload.MediaUploadContainer;

import feedback.ApiError;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lombok.SneakyThrows;

import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Params builder for {@link AuthenticatedJob}
 */
public class JobParamsBuilder<JOB extends AuthenticatedJob> extends JobParams implements Cloneable {

    /**
     * Image sizes
     */
    public Grid imageSizes;

    /**
     * Image size for shop products
     */
    public Dimensions shopImageSize;

    /**
     * Upload data
     */
    public MediaUploadContainer mediaUpload;

    /**
     * When set, createJob builds this class and ignores the builder's generic type argument.
     */
    public Class<AuthenticatedJob> jobClass;

    /**
     * A silent job publishes only errors, not its result.
     */
    public boolean silent;

    /**
     * C'Tor
     */
    public JobParamsBuilder(String lName) {
        // Delegates first so the count 1 and limit 20 defaults also apply here.
        this();
        this.eventId = lName;
    }

    public JobParamsBuilder() {
        this.count = 1;
        this.limit = 20;
    }

    public JobParamsBuilder withId(String id) {
        this.id = id;
        return this;
    }

    public JobParamsBuilder withFields(String fields) {
        this.fields = fields;
        return this;
    }

    public JobParamsBuilder withProject(String project) {
        this.project = project;
        return this;
    }

    public JobParamsBuilder withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public JobParamsBuilder withInclude(String include) {
        this.include = include;
        return this;
    }

    public JobParamsBuilder withSelect(String select) {
        this.select = select;
        return this;
    }

    public JobParamsBuilder withTarget(String target) {
        this.target = target;
        return this;
    }

    public JobParamsBuilder withDailyGroup(Boolean dailyGroup) {
        this.dailyGroup = dailyGroup;
        return this;
    }

    public JobParamsBuilder withHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
    }

    /**
     * A patch updates the existing item instead of creating one.
     */
    public JobParamsBuilder withPatch(boolean patch) {
        this.update = patch;
        return this;
    }

    /**
     * Sets the page to load next.
     */
    public JobParamsBuilder loadPage(int page) {
        this.page = page;
        return this;
    }

    public JobParamsBuilder setSilent() {
        this.silent = true;
        return this;
    }

    /**
     * Same as createJob.
     */
    public JOB build() {
        return createJob();
    }

    /**
     * Setter for name
     */
    public JobParamsBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public JobParamsBuilder setFlagOne() {
        this.flagOne = "1";
        return this;
    }

    /**
     * Sets the value if it is not empty
     */
    public JobParamsBuilder withValue(String id) {
        // An id that EmptyUtils reports as empty leaves the current value unchanged.
        if (EmptyUtils.isEmptyString(id)) {
            return this;
        }

        this.value = id;
        return this;
    }

    /**
     * Sets label and value unless the text is an empty string
     */
    public JobParamsBuilder withNonEmpty(String text) {
        // Only an empty string is skipped. Null still reaches withLabel, which sets label to null
        // and keeps value.
        if (text != null && text.isEmpty()) {
            return this;
        }
        return withLabel(text);
    }

    /**
     * Sets label and value
     */
    public JobParamsBuilder withPair(String key, String value) {
        this.label = key;
        this.value = value;
        return this;
    }


    /**
     * Setter for label, also sets value if label is not empty
     */
    public JobParamsBuilder withLabel(String label) {
        this.label = label;
        // value follows label only for non-empty labels, so an empty label keeps the previous
        // value.
        if (!EmptyUtils.isEmptyString(label)) {
            value = label;
        }
        return this;
    }

    /**
     * Shortcut for {@code params.limit}
     */
    public JobParamsBuilder withLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Shortcut for {@code params.count}
     */
    public JobParamsBuilder withCount(Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Shortcut for {@code flagD}
     */
    public JobParamsBuilder withFlagD(boolean flagD) {
        this.flagD = flagD;
        return this;
    }

    /**
     * Shortcut for {@code params.yValue}
     */
    public JobParamsBuilder withY(String yValue) {
        return withYAndFlag(yValue, false);
    }

    /**
     * Shortcut for {@code params.yValue}  + flagOne
     */
    public JobParamsBuilder withYAndFlag(String yValue, boolean f1) {
        // An empty yValue is stored as null. f1 can only turn flagOne on; false leaves an earlier
        // setting as it is.
        if (EmptyUtils.isEmptyString(yValue)) {
            this.yValue = null;
        } else {
            this.yValue = yValue;
        }

        if (f1) {
            this.flagOne = "1";
        }
        return this;
    }

    /**
     * Shortcut for {@code params.iValue}
     */
    public JobParamsBuilder withI(String iValue) {
        this.iValue = iValue;
        return this;
    }

    /**
     * Sets project, language, sub project and sub sub project
     * from request params
     */
    public JobParamsBuilder withRequestParams(final RequestParams rp) {
        // project goes to yValue, language to label and value, subProject to dValue and
        // subSubProject to e2. A later withLabel or withValue call replaces the language.
        withY(rp.project).withNonEmpty(rp.language).withD(rp.subProject).withE2(rp.subSubProject);
        return this;
    }

    /**
     * Shortcut for {@code params.lValue}
     */
    public JobParamsBuilder withLValue(String lValue) {
        this.lValue = lValue;
        return this;
    }

    /**
     * Shortcut for {@code params.pValue}
     */
    public JobParamsBuilder withPValue(String pValue) {
        this.pValue = pValue;
        return this;
    }

    /**
     * Sets the sort from the given sort order
     */
    public JobParamsBuilder withQFrom(SortOrder s) {
        // s must not be null, because getSort is called on it directly.
        this.sort = s.getSort();
        return this;
    }

    /**
     * Shortcut for {@code params.sort}
     */
    public JobParamsBuilder withQ(String sort) {
        this.sort = sort;
        return this;
    }

    /**
     * Instantiates a job with the event id value of {@code busManager.getTag()}
     * and runs it using {@code busManager}
     */
    public void runInto(final BusManager busManager) {
        // Replaces any event id set earlier with the bus manager's tag before the job is built.
        busManager.enqueueJob(withLName(busManager.getTag()).createJob());
    }

    public JobParamsBuilder withE(boolean flagE) {
        this.flagE = flagE;
        return this;
    }

    public JobParamsBuilder withD(String dValue) {
        this.dValue = dValue;
        return this;
    }

    public JobParamsBuilder withE2(String e2) {
        this.e2 = e2;
        return this;
    }

    public JobParamsBuilder withInclude(String include, Boolean detach) {
        this.include = include;
        this.detach = detach;
        return this;
    }

    public JobParamsBuilder withIncludeFlags(Boolean includeFlags) {
        this.includeFlags = includeFlags;
        return this;
    }

    public JobParamsBuilder withCommentText(String comment) {
        this.comment = comment;
        return this;
    }

    public JobParamsBuilder withIngredientsText(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public JobParamsBuilder withSubproject(String subproject) {
        this.subproject = subproject;
        return this;
    }

    public JobParamsBuilder withSearch(String search) {
        this.search = search;
        return this;
    }

    public JobParamsBuilder withSearchFields(String searchFields) {
        this.searchFields = searchFields;
        return this;
    }

    public JobParamsBuilder withCityFilter(String city) {
        this.city = city;
        return this;
    }

    /** Asks only for activities that carry media (photos, videos): the service's mediaOnly filter. */
    public JobParamsBuilder withMediaOnly() {
        this.mediaOnly = Boolean.TRUE;
        return this;
    }

    /** The sport filter of a search (the user's filter sport, or "$null"), sent as the training type. */
    public JobParamsBuilder withSportFilter(String sport) {
        this.trainingType = sport;
        return this;
    }

    public JobParamsBuilder withPopulate(String populate, boolean detach) {
        this.populate = populate;
        this.detach = detach;
        return this;
    }

    public JobParamsBuilder withSortField(String sortField) {
        this.sortBy = sortField;
        return this;
    }

    public JobParamsBuilder withScope(String scope) {
        this.scope = scope;
        return this;
    }

    /**
     * Requests the default values of the job.
     */
    public JobParamsBuilder withDefaults() {
        this.defaults = true;
        return this;
    }

    public JobParamsBuilder withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Asks for the detailed form of the result; the flag travels as {@link #extra}.
     */
    public JobParamsBuilder withDetails(Boolean details) {
        this.extra = details;
        return this;
    }

    public JobParamsBuilder withDetails() {
        return withDetails(Boolean.TRUE);
    }

    public JobParamsBuilder withFlag() {
        this.flag = Boolean.TRUE;
        return this;
    }

    public JobParamsBuilder withExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public JobParamsBuilder withKey(String key) {
        this.key = key;
        return this;
    }

    public JobParamsBuilder withPFlag() {
        this.pFlag = true;
        return this;
    }

    public JobParamsBuilder clearR() {
        // label becomes an empty string, not null, and value keeps its current content.
        this.label = "";
        return this;
    }

    @SneakyThrows
    @Override
    public Object clone() {
        return super.clone();
    }

    public JobParamsBuilder withResultCallback(RequestBody callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Uses jobClass if set, else the first type argument of this builder's direct generic
     * superclass. The job needs a public constructor whose parameter type is exactly
     * JobParamsBuilder, because getConstructor does not match subclass parameter types. Any
     * exception is logged and yields null, as does a builder with neither source.
     */
    public JOB createJob() {
        try {
            //use the job class field if initialized
            Class<AuthenticatedJob> clazz = jobClass;
            if (clazz != null) {
                Constructor<JOB> ctor = (Constructor<JOB>) clazz.getConstructor(JobParamsBuilder.class);
                return ctor.newInstance(this);
            }

            //fall back on reflection to find generic superclass type
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type[] typeParameters = ((ParameterizedType) superclass).getActualTypeArguments();
                // A type argument that is itself parameterized or a type variable throws
                // ClassCastException here, which the catch below turns into null.
                Class jobClass = (Class) typeParameters[0];
                Constructor<JOB> ctor = (Constructor<JOB>) jobClass.getConstructor(JobParamsBuilder.class);
                return ctor.newInstance(this);
            }

            return null;
        } catch (Exception ex) {
            Timber.e(ex, "Could not create job for %s", getClass().getName());
            return null;
        }
    }

    /**
     * Creates the job and executes it with the given context
     */
    public ApiError launch(Context context) {
        // The result of createJob is used unchecked, so a job class must be resolvable. flagE is
        // passed as the sticky flag.
        return createJob().setSticky(flagE)
                .execute(context);
    }

    public JobParamsBuilder withCFlag() {
        this.countOnly = Boolean.TRUE;
        return this;
    }

    public JobParamsBuilder withG(Boolean g) {
        this.gFlag = g;
        return this;
    }

    public JobParamsBuilder withH(Boolean h) {
        this.hFlag = h;
        return this;
    }

    public JobParamsBuilder withQFlag() {
        this.qFlag = true;
        return this;
    }

    public JobParamsBuilder withLName(String name) {
        this.eventId = name;
        return this;
    }

    public JobParamsBuilder withOValue(String oValue) {
        this.oValue = oValue;
        return this;
    }

    public JobParamsBuilder withIFlag() {
        this.iFlag = Boolean.TRUE;
        return this;
    }

    public JobParamsBuilder withIValue(Boolean i) {
        this.iFlag = i;
        return this;
    }

    public JobParamsBuilder withFFlag(boolean f) {
        this.flagF = f;
        return this;
    }

    public JobParamsBuilder withJ(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public JobParamsBuilder withShopImageSize(Dimensions shopImageSize) {
        this.shopImageSize = shopImageSize;
        return this;
    }

    public JobParamsBuilder withImageSizes(Grid imageSizes) {
        this.imageSizes = imageSizes;
        return this;
    }

    /**
     * Sets {@link #mValue}
     */
    public JobParamsBuilder withM(String value) {
        this.mValue = value;
        return this;
    }

    /**
     * Sets {@link #mValue} and {@link #hFlag}
     */
    public JobParamsBuilder withMAndFlag(String value, boolean af) {
        this.mValue = value;
        this.hFlag = af;
        return this;
    }

    /**
     * iFlag is a Boolean that withIValue can set to null; null counts as disabled.
     */
    public boolean isIEnabled() {
        return Boolean.TRUE.equals(iFlag);
    }

}
