/*
 * Drives the article section of a feed screen. It requests the news categories and the first page
 * of articles through background jobs, then fills two RecyclerViews from the results that arrive
 * on the event bus. Each handler first passes the result and requestId to showErrorIfMatchContext
 * and stops when that returns true. Picking a category narrows the selection to that one category
 * and reloads page 1, and scrolling asks the pager for further pages. The paging state (articles,
 * page, hasMore) is tracked only while the full category list is selected, and the view-all button
 * hands it to the magazine list screen.
 */
package app.feed;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.AppConfig;
import app.core.ui.Language;
import app.feed2.NewsAdapter;
import com.birbit.android.jobqueue.JobManager;
import app.model.FeedSection;
import app.model.SearchKey;
import app.news.request.NewsSimpleListRequest;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import de.lorletec.R;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.core.model.Category;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFeedController extends FeedController<NewsSimple, NewsAdapter.NewsViewHolder> {
    private RecyclerAdapterController<Category, CategoriesAdapter.ViewHolder> categoriesPager;
    private TextView viewAllButton;
    private ViewGroup emptyView;
    private RecyclerView categoriesList;
    private RecyclerView articlesList;
    private ProgressBar progressBar;

    /**
     * Full list from the last non-empty category response. It is compared with selectedCategories
     * to tell whether the unfiltered feed is showing.
     */
    private List<Category> allCategories;

    // needed for category click
    private List<Category> selectedCategories;
    /**
     * Articles, page and hasMore change only for responses that arrive while the selection equals
     * allCategories.
     */
    private List<NewsSimple> articles;

    private int page;
    private boolean hasMore;

    /**
     * viewAllButton is assigned by bindViews inside the super constructor, so it can only be
     * underlined after super returns. These view fields must keep having no initializer, or Java
     * would reset them once super() returns.
     */
    public ArticleFeedController(Activity activity, View rootView, PreferenceStore dataSource, Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus) {
        super(activity, rootView, dataSource, session, config, jobDispatcher, eventBus);
        underlineText(viewAllButton);
    }

    /**
     * Chooses the project key and filters for one articles request. Users who are not premium, or
     * who are in the company network, use subProjectId if set, else projectId, else the default
     * key. With exactly one selected category, the key comes from that category's sub_project, or
     * from its project when sub_project is empty. For example, a company user with one selected
     * category whose sub_project is empty gets cat.getProject().
     */
    private NewsListJob2.NewsListParams buildArticlesJob(int page, List<Category> categories) {
        String projectKey = defaultProjectKey;

        if (!isPremium || isCompany) {
            if (!EmptyUtils.isEmptyString(subProjectId)) {
                projectKey = subProjectId;
            } else if (!EmptyUtils.isEmptyString(projectId)) {
                projectKey = projectId;
            }
        }

        NewsListJob2.NewsListParams paramsBuilder = NewsListJob2.paramsFor(requestId);

        if (!EmptyUtils.isEmptyCollection(categories)) {
            paramsBuilder.setCategoriesFromList(categories);

            if (!isPremium || isCompany) {
                if (categories.size() == 1) {
                    Category cat = categories.get(0);
                    projectKey = !EmptyUtils.isEmptyString(cat.sub_project) ? cat.sub_project : cat.getProject();
                }
            }
        } else {
            // only for user from company network
            if (isCompany) {
                // With no categories, company users get the CF flag, plus the FNCF include flag
                // when premium. Premium users outside the company get only FNCF, and everyone else
                // gets neither.
                paramsBuilder.setOnlyCF(true);
                if (isPremium) {
                    paramsBuilder.setIncludeFNCF(true);
                }
                // for premium members
            } else if (isPremium) {
                paramsBuilder.setOnlyFNCF(true);
            }
        }

        // The page size of 10 must match the size check for hasMore and the 10 passed to
        // replaceDataWithViews in onGetNewsListEvent.
        paramsBuilder.setSectionFromEnum(FeedSection.article)
                .enableSimple()
                .withImageSizes(decorator)
                .withNonEmpty(session.getLanguageCode())
                .withQ("-order_number")
                .withSelect("events,title,media.headers.cloudinary_id,media.headers.width,media.headers.height,media.headers.cloudinary_name,event_date_interval,created")
                .withCount(page)
                .withY(projectKey)
                .withLimit(10);

        return paramsBuilder;
    }

    /**
     * Runs from the base constructor before activity, session and the flags are assigned, so it
     * may use only rootView and this class's own view fields.
     */
    @Override
    protected void bindViews(View rootView) {
        emptyView = (ViewGroup) rootView.findViewById(R.id.fl_article_empty_state);
        categoriesList = (RecyclerView) rootView.findViewById(R.id.rlv_article_categories);
        articlesList = (RecyclerView) rootView.findViewById(R.id.rlv_article_articles);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_article_progress);

        viewAllButton = (TextView) rootView.findViewById(R.id.tv_article_all);
        viewAllButton.setOnClickListener(this::onViewAllClicked);
    }

    @Override
    protected void setupList() {
        // initPager creates pager, so the click listener can only be attached after it.
        initPager(articlesList, new NewsAdapter(activity, false));
        pager.setOnItemClickListener(this::onArticleClicked);
    }

    @Override
    public void loadData() {
        // premium users outside the company network load categories of a fixed project
        if (isPremium && !isCompany) {
            defaultProjectKey = "prj::5bff9111-48b3-440c-9e3e-b41ca831f638";
            // Clearing both ids also drops them from the withD and withE2 filters of the category
            // job below.
            projectId = subProjectId = null;
        }

        dispatchJob(CategoryListJob2.newParams(requestId)
                .setCategoryType(SearchKey.news)
                .setSortField(FeedSection.article)
                .setRootOnly().setVisibleOnly(isPremium)
                .setIncludeChildren()
                .setFilterByTitle(false)
                .setFilter(null)
                .withSelect("title,children,children.title,project,sub_project")
                .withNonEmpty(session.getLanguageCode())
                .withYAndFlag(defaultProjectKey, true)
                .withD(projectId)
                .withE2(subProjectId)
                .createJob());

        // The first page is requested at once, with selectedCategories still null, so it carries
        // no category filter and does not wait for the category response.
        loadPage(1);
    }

    @Override
    protected void loadPage(int page) {
        // When the pager does not accept this page number, no request is sent.
        if (!pager.updatePage(page)) {
            return;
        }

        dispatchJob(buildArticlesJob(page, selectedCategories).createJob());
    }

    private void onViewAllClicked(View v) {
        openMagazineList();
    }

    private void onArticleClicked(NewsSimple model, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // open magazine details for individual article
        MagazineDetailsActivity.startWithNewsSimple(activity, model);
    }

    private void onCategoryClicked(Category category, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // A new one-element list makes the selection differ from allCategories, unless the full
        // list holds just that category. The response handler then leaves the view-all paging
        // state alone.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(category);
        loadPage(1);
    }

    private void openMagazineList() {
        // Passing null builds the unfiltered request. The list screen gets it together with the
        // page and hasMore from the last unfiltered response and the articles gathered so far.
        NewsListJob2.NewsListParams params = buildArticlesJob(page, null);
        params.hasMore = hasMore;
        MagazineListActivity.startWithNews(activity, activity.getString(R.string.articles), activity.getString(R.string.magazine), articles, params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(NewsSimpleListRequest request) {
        if (request.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        // statusCode is treated as the page number. For example, page 1 with 10 items sets
        // articles to those items and hasMore to true, and page 2 with 4 items appends them and
        // sets hasMore to false. An empty page 1 shows the empty view and returns before the pager
        // is touched.
        if (EqualityUtils.objectsEqual(selectedCategories, allCategories)) {
            if (request.statusCode.intValue() == 1 && EmptyUtils.isEmptyCollection(request.value)) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            page = request.statusCode;
            hasMore = !EmptyUtils.isEmptyCollection(request.value) && request.value.size() >= 10;

            if (request.statusCode == 1) {
                articles = request.value;
            } else {
                articles.addAll(request.value);
            }
        }

        // This runs for filtered and unfiltered results alike, replacing or extending the visible
        // list for the page given by statusCode.
        pager.replaceDataWithViews(request.value, request.statusCode, 10, articlesList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(CategoryListJob2.CategoryListRequest request) {
        if (request.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        if (EmptyUtils.isEmptyCollection(request.value)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Both fields point to the same list, so the unfiltered check passes until a category
            // is clicked. Pages loaded by scrolling after this send the full list as the filter.
            allCategories = selectedCategories = request.value;

            // The categories pager is built once, on the first non-empty response, and is only
            // refilled afterwards.
            if (categoriesPager == null) {
                categoriesPager = new RecyclerAdapterController<>(categoriesList, new CategoriesAdapter(request.value), false, false);
                categoriesPager.setOnItemClickListener(this::onCategoryClicked);
            } else {
                categoriesPager.setData(request.value);
            }
        }
    }
}
