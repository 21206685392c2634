/*
 * Runs as an authenticated job whose CategoryListParams builder both describes the request and
 * creates the job through createJob. loadResult sends those params to the injected CategoryService
 * and shapes the answer in one of two modes, chosen by filterByTitle. Without title filtering it
 * returns the fetched list, or, with includeChildren, the flattened children of every fetched
 * category. With title filtering it picks one category and makes a second request for that
 * category's children. The result is delivered in a CategoryListRequest keyed by eventId.
 */
package de.lorletec.core.jobs.category;

import static app.util.EmptyUtils.isEmptyCollection;
import static app.util.EmptyUtils.isEmptyString;

import app.model.FeedSection;
import app.model.SearchKey;

import app.contract.AppConfig;

import app.core.ui.Language;

import api.model.SortOrder;

import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Category;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads categories; optionally picks one by title and loads its child categories.
 * Be aware that filtering by title happens locally.
 */
public class CategoryListJob2 extends AuthenticatedJob<List<Category>> {

    /**
     * These fields are set from outside by CategoryListJobInjector. api is used on every path, and
     * language is used when building the child request, so both must be assigned before loadResult
     * runs.
     */
    CategoryService api;
    Language language;
    AppConfig settings;

    public CategoryListJob2(CategoryListParams params) {
        super(params);
    }

    public static CategoryListParams newParams(String eventId) {
        return new CategoryListParams(eventId);
    }

    @Override
    protected ResultHolder<List<Category>> createResultEvent() {
        return new CategoryListRequest(eventId);
    }

    @Override
    protected List<Category> loadResult() {
        final CategoryListParams jobParams = (CategoryListParams) this.jobParams;
        final List<Category> list = api.get(jobParams);
        // filterByTitle defaults to true, so a caller has to call setFilterByTitle(false) to reach
        // this plain-list branch.
        if (!jobParams.filterByTitle) {
            // includeChildren stays null unless setIncludeChildren ran, and Boolean.TRUE.equals
            // treats null as false. Only one level is flattened: parents P1{a,b} and P2{} give
            // [a,b].
            if (Boolean.TRUE.equals(jobParams.includeChildren)) {
                ArrayList<Category> result = new ArrayList<>();
                if (!isEmptyCollection(list)) {
                    for (Category category : list) {
                        if (!isEmptyCollection(category.children)) {
                            result.addAll(category.children);
                        }
                    }
                }
                // When no parent has children, the flattened list is empty and the code falls back
                // to the parent list. So an answer requested with includeChildren can still hold
                // parents.
                if (!isEmptyCollection(result)) {
                    return result;
                }
            }
            return list;
        }

        Category category = null;
        // On the title path, an empty answer from the service yields null rather than an empty
        // list.
        if (isEmptyCollection(list)) {
            return null;
        }
        // An empty label selects the first category in the order the service returned.
        if (isEmptyString(jobParams.label)) { // get first
            if (!isEmptyCollection(list)) {
                category = list.get(0);
            }
        } else { // search for item
            if (!isEmptyCollection(list)) {
                for (final Category c : list) {
                    // The title is lowercased before startsWith, while label is used exactly as
                    // given. The first category in list order wins: label "spo" picks "Sports"
                    // ahead of a later "Spots".
                    if (c.title != null && c.title.toLowerCase().startsWith(jobParams.label)) {
                        category = c;
                        break;
                    }
                }
            }
        }

        // When nothing matches, the result is null. This differs from the empty list returned when
        // a match has no children.
        if (category == null) {
            return null;
        } else {
            // load the child categories of the found category by using its id as parentId
            final JobParamsBuilder sepReq = newParams(eventId)
                .setCategoryType(jobParams.categoryType)
                .setSortField(jobParams.sortField)
                .setParentId(category.getId())
                .withQFrom(SortOrder.ORDER_NUMBER)
                .withValue(language.getCode())
                .withProject(jobParams.project)
                .withTarget(jobParams.target)
                .withScope(jobParams.scope)
                .withSortField("title");
            final List<Category> result = new ArrayList<>();
            // The second request copies categoryType, sortField, project, target and scope from
            // the first, sets parentId to the found category's id and passes the language code.
            // The builder chain is then cast back to CategoryListParams.
            final List<Category> subCategories = api.get((CategoryListParams) sepReq);
            if (!isEmptyCollection(subCategories)) {
                result.addAll(subCategories);
            }
            return result;
        }
    }

    public static class CategoryListRequest extends ResultHolder<List<Category>> {
        public CategoryListRequest(String eventId) {
            super(eventId);
        }
    }


    public static class CategoryListParams extends JobParamsBuilder {

        /**
         * Category type name, e.g. menu
         */
        public String categoryType;
        /**
         * Whether to pick a category by title and load its child categories
         */
        public boolean filterByTitle = true;
        public String parentId;
        public Boolean rootOnly;
        public Boolean includeChildren;
        public Boolean includeHidden;
        public Boolean activeOnly;
        public Boolean visibleOnly;
        public String sortField;
        public String filter = "-$true";

        public CategoryListParams(String eventId) {
            super(eventId);
        }

        public CategoryListParams setFilter(String filter) {
            this.filter = filter;
            return this;
        }

        @Override
        public CategoryListJob2 createJob() {
            return new CategoryListJob2(this);
        }

        public CategoryListParams setIncludeChildren() {
            this.includeChildren = Boolean.TRUE;
            return this;
        }

        public CategoryListParams setVisibleOnly(boolean visibleOnly) {
            // Boolean.TRUE.equals boxes the primitive, so true stores TRUE and false stores null
            // rather than FALSE. setActiveOnly behaves the same way.
            this.visibleOnly = Boolean.TRUE.equals(visibleOnly) ? Boolean.TRUE : null;
            return this;
        }

        public CategoryListParams setActiveOnly(boolean activeOnly) {
            this.activeOnly = Boolean.TRUE.equals(activeOnly) ? Boolean.TRUE : null;
            return this;
        }

        public CategoryListParams setIncludeHidden() {
            this.includeHidden = Boolean.TRUE;
            return this;
        }

        public CategoryListParams setRootOnly() {
            this.rootOnly = Boolean.TRUE;
            return this;
        }

        public CategoryListParams setFilterByTitle(boolean filterByTitle) {
            this.filterByTitle = filterByTitle;
            return this;
        }

        public CategoryListParams setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        /**
         * A null section clears sortField; otherwise the section's name is stored.
         */
        public CategoryListParams setSortField(FeedSection sortField) {
            if (sortField == null) {
                this.sortField = null;
            } else {
                this.sortField = sortField.getSectionName();
            }
            return this;
        }

        public CategoryListParams setSortField(String sortField) {
            this.sortField = sortField;
            return this;
        }

        /**
         * The enum constant's name() is stored, so SearchKey.menu becomes "menu". A null key
         * clears the field.
         */
        public CategoryListParams setCategoryType(SearchKey searchKey) {
            if (searchKey == null) {
                this.categoryType = null;
            } else {
                this.categoryType = searchKey.name();
            }
            return this;
        }

        public CategoryListParams setCategoryType(String categoryType) {
            this.categoryType = categoryType;
            return this;
        }
    }
}
