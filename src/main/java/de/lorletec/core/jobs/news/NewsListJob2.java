/*
 * Authenticated job that loads news lists, configured mostly through the NewsListParams builder,
 * and can finish in one of several ways. With params it first joins the category set into a comma
 * list, then either posts per-category counts, stores a total count, checks for past events when
 * page one comes back empty, posts a compact NewsSimple list, or returns the full list in a
 * NewsListRequest. Without params it uses its own fields for a plain listing or a text search. The
 * count and simple branches post their own event and clear publishResult.
 */
package de.lorletec.core.jobs.news;

import app.model.FeedSection;
import app.news.request.NewsListRequest;
import app.news.request.NewsSimpleListRequest;
import app.util.EmptyUtils;
import app.util.StringUtils;
import api.RequestBodies;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.SerializableJobParamsFactory;
import de.lorletec.core.model.Category;
import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class NewsListJob2 extends AuthenticatedJob<List<News>> {

    /**
     * Transient, so Java serialization skips it; NewsListJobInjector sets it.
     */
    transient NewsService newsService;

    /**
     * Filled from the joined categories in the params path; the no-params path passes it straight
     * to the service.
     */
    private String categoryId;

    private String searchText;
    private String searchTerms;
    /**
     * Passed to NewsListRequest by createResultEvent; only the past-event check sets it to true.
     */
    private boolean hasPast;
    /**
     * Section used for the result event and for both no-params service calls.
     */
    private FeedSection section;

    public NewsListJob2(NewsListParams params) {
        super(params);
    }

    public static NewsListParams paramsFor(String key) {
        return new NewsListParams(key);
    }

    /**
     * Carries a map from category id to news count, posted straight on the bus by the
     * count-by-category branch.
     */
    public static class NewsCategoryCountEvent extends ResultHolder<HashMap<String, Integer>> {
        public NewsCategoryCountEvent(HashMap<String, Integer> value, String eventId) {
            super(eventId);
            this.value = value;
        }
    }

    @Override
    protected ResultHolder<List<News>> createResultEvent() {
        return new NewsListRequest(page, eventId, section, hasPast);
    }

    @Override
    protected List<News> loadResult() {
        // With params every decision comes from NewsListParams; searchText and searchTerms only
        // matter when jobParams is null.
        if (jobParams != null) {
            NewsListParams newsListParams = (NewsListParams) jobParams;
            if (!EmptyUtils.isEmptyCollection(newsListParams.categories)) {
                // Overwrites both the params' category and categoryId, e.g. the set {a, b} becomes
                // "a,b" or "b,a", since HashSet order is not defined.
                categoryId = newsListParams.category = StringUtils.join(',', newsListParams.categories);
            }
            // 1. count news in categories. Can not be combined with "simple" and "countMode" or "dateMode"
            if (newsListParams.countByCategory) {
                // Cleared up front because this branch reports through NewsCategoryCountEvent and
                // returns null.
                publishResult = false;
                List<News> categoryResult = newsService.getNewsInCategory(newsListParams, newsListParams.category);
                // A cancelled job stops here without posting any count.
                if (isCancelled()) {
                    publishResult = false;
                    return null;
                }
                // This branch expects categories to be set; each requested id starts at 0 so ids
                // without matches still show up in the map.
                HashMap<String, Integer> map = new HashMap<>(newsListParams.categories.size());
                for (String id : newsListParams.categories) {
                    map.put(id, 0);
                }
                if (!EmptyUtils.isEmptyCollection(categoryResult)) {
                    for (News item : categoryResult) {
                        // Ids outside the requested set start at 1; e.g. items in a, a, b with
                        // requested {a, c} give a=2, b=1, c=0.
                        Integer count = map.get(item.getCategoryId());
                        if (count == null) {
                            map.put(item.getCategoryId(), 1);
                        } else {
                            map.put(item.getCategoryId(), ++count);
                        }
                    }
                }
                bus.post(new NewsCategoryCountEvent(map, eventId));
                return null;
            } else


            // 2. count news
            if (Boolean.TRUE.equals(jobParams.countMode)) {
                // Boolean.TRUE.equals treats a null countMode as off; the total goes into the
                // inherited count field and no list is returned.
                count = newsService.getCount(newsListParams);
                return null;
            }

            // 3. now load news
            List<News> result = newsService.get(newsListParams);
            // Cancellation after loading clears publishResult and drops the loaded list.
            if (isCancelled()) {
                publishResult = false;
                return null;
            }
            //If empty check for past Event
            if (page.intValue() == 1 && EmptyUtils.isEmptyCollection(result) && newsListParams.checkPast) {
                // Switches these same params to past dates and count mode, so the follow-up
                // request counts news dated before now; the changes remain on the params object.
                newsListParams.setDateMode(false);
                newsListParams.countMode = true;
                int count = newsService.getCount(newsListParams);
                // Any past match sets hasPast; either way this empty first page returns null
                // instead of the empty list.
                if (count > 0) {
                    hasPast = true;
                }
                return null;
            }

            // 4. eventually transform to simple
            if (newsListParams.simple) {
                // Simple mode reports through a NewsSimpleListRequest posted on the bus, so
                // publishResult is cleared and null is returned.
                publishResult = false;
                ResultHolder<List<NewsSimple>> event = new NewsSimpleListRequest(page, eventId);
                // A shop image size selects the conversion that keeps creation dates; otherwise
                // image sizes, removeMedia and simpleType drive the conversion.
                if (newsListParams.shopImageSize != null) {
                    event.value = NewsSimple.fromNewsWithDateCreation(result, newsListParams.shopImageSize);
                } else {
                    event.value = NewsSimple.fromNews(result, newsListParams.imageSizes, newsListParams.removeMedia, newsListParams.simpleType);
                }
                bus.post(event);
                return null;
            }
            return result;
        }
        // Without params an empty search text means a plain listing by section and category; any
        // other text runs a search with the search terms.
        if (EmptyUtils.isEmptyString(searchText)) {
            return newsService.get(page, limit, section, categoryId, false);
        }
        return newsService.search(page, limit, section, searchText, searchTerms);
    }

    /**
     * Builder for NewsListJob2; the job reads its public fields directly, and every setter returns
     * this for chaining.
     */
    public static class NewsListParams extends JobParamsBuilder<NewsListJob2> {

        public String tags;

        //fetchTags contains also section information
        public String fetchTags;
        public Boolean includeFNVT;
        public Boolean includeFNCF;
        public Boolean onlyFNFree;
        public Boolean onlyCF;
        public Boolean onlyFNCF;
        public Boolean onlyVT;
        public Boolean onlyFNVT;
        public Boolean onlyFree;
        public String searchFilter;
        /**
         * Set by enableSimple, setSimpleType or setSimple; turns the loaded list into NewsSimple
         * items posted as their own event.
         */
        public boolean simple;
        public int simpleType;
        public String news_id;
        public String category;
        /**
         * Wins over category when the job runs: a non-empty set is joined into category.
         */
        public HashSet<String> categories;
        public Integer pageLimit;
        public boolean removeMedia;

        public String upcomingDate;
        public String pastDate;
        /**
         * Only acts on page 1 when the loaded list is empty.
         */
        public boolean checkPast;
        public String dateFilter;
        /**
         * Needs categories to be set; the job then reports counts per category instead of a list.
         */
        public boolean countByCategory;
        public String extraFilter;

        public NewsListParams(String key) {
            super(key);
        }

        @Override
        public NewsListJob2 createJob() {
            return new NewsListJob2(this);
        }

        /**
         * Null or empty input leaves any existing set untouched; otherwise the set is replaced by
         * the non-empty ids, so duplicate ids collapse into one.
         */
        public NewsListParams setCategoriesFromList(List<Category> categories) {
            if (EmptyUtils.isEmptyCollection(categories)) {
                return this;
            }
            this.categories = new HashSet<>();
            for (Category category : categories) {
                if (!EmptyUtils.isEmptyString(category.getId())) {
                    this.categories.add(category.getId());
                }
            }
            return this;
        }

        public NewsListParams setCategory(String category) {
            this.category = category;
            return this;
        }

        public NewsListParams setCategories(HashSet<String> categories) {
            this.categories = categories;
            return this;
        }

        public NewsListParams enableCheckPast() {
            this.checkPast = true;
            return this;
        }

        public NewsListParams setIncludeFNCF(Boolean includeFNCF) {
            this.includeFNCF = includeFNCF;
            return this;
        }

        public NewsListParams setIncludeFNVT(Boolean includeFNVT) {
            this.includeFNVT = includeFNVT;
            return this;
        }

        /**
         * Null leaves both dates as they are; true sets upcomingDate to now and clears pastDate,
         * false does the reverse, so this call leaves exactly one of them set.
         */
        public NewsListParams setDateMode(Boolean upcoming) {
            if (upcoming == null) {
                return this;
            }
            if (upcoming) {
                upcomingDate = RequestBodies.formatNow();
                pastDate = null;
            } else {
                upcomingDate = null;
                pastDate = RequestBodies.formatNow();
            }
            return this;
        }

        public NewsListParams setOnlyCF(Boolean onlyCF) {
            this.onlyCF = onlyCF;
            return this;
        }

        public NewsListParams setOnlyFNCF(Boolean onlyFNCF) {
            this.onlyFNCF = onlyFNCF;
            return this;
        }

        public NewsListParams setOnlyFNVT(Boolean onlyFNVT) {
            this.onlyFNVT = onlyFNVT;
            return this;
        }

        public NewsListParams setOnlyVT(Boolean onlyVT) {
            this.onlyVT = onlyVT;
            return this;
        }

        public NewsListParams setNewsId(String news_id) {
            this.news_id = news_id;
            return this;
        }

        public NewsListParams setRemoveMedia(boolean removeMedia) {
            this.removeMedia = removeMedia;
            return this;
        }

        public NewsListParams setDateFilter(String dateFilter) {
            this.dateFilter = dateFilter;
            return this;
        }

        /**
         * Stores the enum's section name in fetchTags; a null section clears it.
         */
        public NewsListParams setSectionFromEnum(FeedSection section) {
            if (section == null) {
                this.fetchTags = null;
            } else {
                this.fetchTags = section.getSectionName();
            }
            return this;
        }

        /**
         * Writes the raw string into fetchTags, the same field setSectionFromEnum uses.
         */
        public NewsListParams setSection(String section) {
            this.fetchTags = section;
            return this;
        }


        public NewsListParams enableSimple() {
            this.simple = true;
            return this;
        }

        public NewsListParams setSimpleType(int simpleType) {
            // Also switches simple mode on, unlike setSimple which sets both values as given.
            this.simple = true;
            this.simpleType = simpleType;
            return this;
        }

        public NewsListParams setSimple(boolean simple, int simpleType) {
            this.simple = simple;
            this.simpleType = simpleType;
            return this;
        }

        public NewsListParams setTags(ArrayList<String> tags) {
            // Tags are stored as one comma-joined string, e.g. [x, y] becomes "x,y".
            this.tags = StringUtils.join(',', tags);
            return this;
        }

        public SerializableJobParams toJobParams() {
            // Fills category from the set first when category is empty, so the serialized params
            // carry both forms; fetchTags is written as both subType and section.
            if (EmptyUtils.isEmptyString(category) && !EmptyUtils.isEmptyCollection(categories)) {
                category = StringUtils.join(',', categories);
            }
            return SerializableJobParamsFactory
                    .create(NewsListJob2.class, key)
                    .id(news_id)
                    .category(category)
                    .categories(categories)
                    .subType(fetchTags)
                    .comment(comment)
                    .ingredients(ingredients)
                    .project(project)
                    .subproject(subproject)
                    .onlyCF(onlyCF)
                    .onlyVT(onlyVT)
                    .onlyFNCF(onlyFNCF)
                    .onlyFNVT(onlyFNVT)
                    .includeFNVT(includeFNVT)
                    .includeFNCF(includeFNCF)
                    .section(fetchTags)
                    .simple(simple)
                    .simpleType(simpleType)
                    .removeMedia(removeMedia)
                    .sort(sort)
                    .select(select)
                    .languages(primaryLanguage, fallbackLanguage)
                    .hasNextPage(hasNextPage)
                    .page(page)
                    .limit(limit);
        }
    }
}
