package de.lorletec.core.jobs.category;

import app.category.CategoryDbListRequest;
import app.contract.AppConfig;
import app.core.ui.Language;
import app.db.store.DatabaseStore;
import app.model.FeedSection;
import app.model.SearchKey;
import app.util.EmptyUtils;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.service.CategoryService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.Category;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the categories of one search key, e.g. the course categories of the livestream filter, and
 * publishes them as CategoryDB rows. The app project's categories and the gym's own categories
 * (those with a sub project or department) are kept as the builder asks; the studio categories are
 * appended on request, and a persistent job also stores the rows.
 */
public class CategoryListJob extends AuthenticatedJob<List<CategoryDB>> {

    CategoryService categoryService;
    Language language;
    NewsApi newsService;
    ProfileService profileService;
    AppConfig settings;

    public CategoryListJob(CategoryListJobParams params) {
        super(params);
    }

    public static CategoryListJobParams create(String eventId) {
        return new CategoryListJobParams(eventId);
    }

    @Override
    protected ResultHolder<List<CategoryDB>> createResultEvent() {
        return new CategoryDbListRequest(((CategoryListJobParams) jobParams).contentType, eventId);
    }

    @Override
    protected List<CategoryDB> loadResult() {
        CategoryListJobParams p = (CategoryListJobParams) jobParams;
        List<Category> categories = categoryService.get(p, null, null,
                settings.getProfileSettings().getProject(), settings.getProfileSettings().getSubprojectId(), null,
                EmptyUtils.isEmptyString(p.language) ? language.getCode() : p.language);

        List<Category> kept = new ArrayList<>();
        if (categories != null) {
            for (Category c : categories) {
                boolean gymCategory = !EmptyUtils.isEmptyString(c.sub_project)
                        || !EmptyUtils.isEmptyString(c.sub_sub_project)
                        || !EmptyUtils.isEmptyCollection(c.poi_departments);
                if (gymCategory ? p.gymCategories : p.fnCategories) {
                    kept.add(c);
                }
            }
        }
        ArrayList<CategoryDB> result = CategoryDB.fromList(kept, p.searchKey, false, null);
        if (p.poiCategories) {
            result.addAll(CategoryDB.getPoiCategoriesWithTags(getApplicationContext().getResources()));
        }
        if (p.persistent) {
            DatabaseStore.saveCategories(result);
        }
        return result;
    }

    public static class CategoryListJobParams extends JobParamsBuilder<CategoryListJob> {
        public SearchKey searchKey;
        public String extraFilter;
        public FeedSection contentType;
        public Boolean includeAll;
        public String sortKey;
        public boolean fnCategories;
        public boolean gymCategories;
        public boolean poiCategories;
        public boolean persistent;

        public CategoryListJobParams(String eventId) {
            super(eventId);
        }

        @Override
        public CategoryListJob createJob() {
            CategoryListJob job = new CategoryListJob(this);
            job.setSticky(sticky);
            return job;
        }

        public CategoryListJobParams setSearchKey(SearchKey searchKey) {
            this.searchKey = searchKey;
            this.type = searchKey.name();
            return this;
        }

        public CategoryListJobParams setIncludeAll(boolean includeAll) {
            this.includeAll = includeAll;
            return this;
        }

        public CategoryListJobParams setFnCategories(boolean fnCategories) {
            this.fnCategories = fnCategories;
            return this;
        }

        public CategoryListJobParams setGymCategories(boolean gymCategories) {
            this.gymCategories = gymCategories;
            return this;
        }

        public CategoryListJobParams setPoiCategories(boolean poiCategories) {
            this.poiCategories = poiCategories;
            return this;
        }

        /**
         * Without the mode check (false) every loaded category is kept; with it, only those of the
         * modes set by setFnCategories/setGymCategories.
         */
        public CategoryListJobParams checkModes(boolean checkModes) {
            if (!checkModes) {
                this.fnCategories = true;
                this.gymCategories = true;
            }
            return this;
        }

        /**
         * The feed section whose categories are loaded.
         */
        public CategoryListJobParams section(FeedSection section) {
            this.contentType = section;
            return this;
        }

        /**
         * The language the categories are asked in; without it the app's language.
         */
        public CategoryListJobParams language(String languageCode) {
            this.language = languageCode;
            return this;
        }

        /**
         * The loaded rows are also stored in the database.
         */
        public CategoryListJobParams setPersistent() {
            this.persistent = true;
            return this;
        }

        /**
         * The result is posted as a sticky event.
         */
        public CategoryListJobParams setSticky() {
            this.sticky = true;
            return this;
        }
    }
}
