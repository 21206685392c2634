/*
 * Loads a page of Exercises through the NewsApi, filtered by category and the paging and field
 * options held in GetExercisesListDataJobParams. Callers build the params with newParams and the
 * fluent with methods; the api field is filled from outside by GetExercisesListDataJobInjector.
 * Without the simple flag the list goes out as a normal GetExercisesListDataJobResult. With it,
 * the job turns the exercises into NewsSimple items and posts them on the bus itself as a
 * NewsSimpleListRequest.
 */
package de.lorletec.core.jobs.exercises;

import app.util.EmptyUtils;
import app.util.StringUtils;

import androidx.annotation.Keep;

import app.news.request.NewsSimpleListRequest;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.SerializableJobParamsFactory;
import de.lorletec.core.model.Category;
import feedback.ResultHolder;
import workout.model.Exercise;

import java.util.HashSet;
import java.util.List;

/**
 * Loads {@link Exercise}s
 */
public class GetExercisesListDataJob extends AuthenticatedJob<List<Exercise>> {

    NewsApi api;

    @Keep
    public GetExercisesListDataJob(JobParamsBuilder jobParams) {
        super(jobParams);
    }

    public static GetExercisesListDataJobParams newParams(String eventId) {
        return new GetExercisesListDataJobParams(eventId);
    }

    @Override
    protected ResultHolder<List<Exercise>> createResultEvent() {
        return new GetExercisesListDataJobResult(eventId);
    }

    @Override
    protected List<Exercise> loadResult() {
        GetExercisesListDataJobParams params = ((GetExercisesListDataJobParams) jobParams);
        // An explicit category string wins over categoryIds. Only when it is empty are the ids
        // joined with commas, so ids a and b become "a,b" in HashSet order. The joined value is
        // written back into params, so later runs reuse it.
        if (EmptyUtils.isEmptyString(params.category) && !EmptyUtils.isEmptyCollection(params.categoryIds)) {
            params.category = StringUtils.join(',', params.categoryIds);
        }

        // The arguments passed as null are not used by this job. The page comes from pageValue(),
        // and limit is passed through unchanged.
        List<Exercise> res = api.getExercises(params.category, null, null, params.select, params.populate,
                params.detach, params.pageValue(), params.limit,
                null).data;

        if (!params.simple) {
            return res;
        }

        // Simple results are posted as a NewsSimple list instead of the regular result
        publishResult = false;
        // The request is tagged with the current page and the event id, and imageSizes picks the
        // image variants for each NewsSimple. The method then returns null, which is why
        // publishResult is switched off first.
        NewsSimpleListRequest result = new NewsSimpleListRequest(page, eventId);
        result.value = NewsSimple.fromExercises(res, params.imageSizes);
        bus.post(result);
        return null;
    }

    public static class GetExercisesListDataJobResult extends ResultHolder<List<Exercise>> {
        public GetExercisesListDataJobResult(String eventId) {
            super(eventId);
        }
    }

    /**
     * Builder for this job. category and categoryIds are two ways to name the filter, and simple
     * switches the output to the NewsSimple list.
     */
    public static class GetExercisesListDataJobParams extends JobParamsBuilder<GetExercisesListDataJob> {
        public String category;
        public HashSet<String> categoryIds;
        public boolean simple;

        public GetExercisesListDataJobParams(String eventId) {
            super(eventId);
        }

        public GetExercisesListDataJobParams withCategory(String category) {
            this.category = category;
            return this;
        }

        public GetExercisesListDataJobParams withCategories(List<Category> categories) {

            // A null or empty list returns at once and leaves any earlier categoryIds as they
            // were. Otherwise the set is replaced.
            if (EmptyUtils.isEmptyCollection(categories)) {
                return this;
            }
            categoryIds = new HashSet<>();
            for (Category category : categories) {
                // Categories without an id are skipped, and the set drops duplicate ids.
                if (EmptyUtils.isEmptyString(category.getId())) {
                    continue;
                }
                categoryIds.add(category.getId());
            }
            return this;
        }

        public GetExercisesListDataJobParams withSimple() {
            this.simple = true;
            return this;
        }

        public SerializableJobParams toSerializableParams() {
            // This does the same join as loadResult, so the serialized params carry a single
            // category string. categoryIds itself is not handed to the factory.
            if (EmptyUtils.isEmptyString(category) && !EmptyUtils.isEmptyCollection(categoryIds)) {
                category = StringUtils.join(',', categoryIds);
            }

            return SerializableJobParamsFactory.create(GetExercisesListDataJob.class, eventId)
                    .category(category)
                    .simple(simple)
                    .comment(comment)
                    .ingredients(ingredients)
                    .languages(languages)
                    .project(project)
                    .subproject(subproject)
                    .sort(sort)
                    .select(select)
                    .languages(languages)
                    .hasNextPage(hasNextPage)
                    .page(page)
                    .limit(limit);
        }
    }
}
