/*
 * Runs the exercises section with a category row and a paged list, using the news adapter and the
 * magazine screens. loadData only asks for categories; the first page is requested when they
 * arrive, with the full list as the filter. Each bus handler stops when showErrorIfMatchContext
 * returns true for requestId. Clicking a category narrows the filter to it and reloads page 1. The
 * view-all button opens the exercises list with the params, items, page and hasMore gathered while
 * unfiltered.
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
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MagazineFeedController extends FeedController<NewsSimple, NewsAdapter.NewsViewHolder> {
    private RecyclerAdapterController<Category, CategoriesAdapter.ViewHolder> categoriesPager;
    private RecyclerView categoriesList;
    private RecyclerView articlesList;
    private TextView viewAllButton;
    private ViewGroup emptyView;

    private ProgressBar progressBar;

    /**
     * Set from each non-empty category response; compared with selectedCategories to tell whether
     * the unfiltered list is showing.
     */
    private List<Category> allCategories;
    // needed for category click
    private List<Category> selectedCategories;
    /**
     * Items, page and hasMore change only for responses that arrive while the selection equals
     * allCategories.
     */
    private List<NewsSimple> articles;
    private int page;
    private boolean hasMore;

    private CategoriesAdapter categoriesAdapter;

    /**
     * viewAllButton is assigned by bindViews inside super, so it can only be underlined after
     * super returns.
     */
    public MagazineFeedController(Activity activity, View rootView, PreferenceStore dataSource, Language session, AppConfig config, JobManager jobDispatcher, EventBus eventBus) {
        super(activity, rootView, dataSource, session, config, jobDispatcher, eventBus);
        underlineText(viewAllButton);
    }

    /**
     * Page size 10 must match the hasMore check and the 10 passed to replaceDataWithViews in
     * onGetNewsSimpleListEvent.
     */
    private GetExercisesListDataJob.GetExercisesListDataJobParams buildExercisesJob(int page, List<Category> categories) {
        return (GetExercisesListDataJob.GetExercisesListDataJobParams) GetExercisesListDataJob.newParams(requestId)
                .withCategories(categories)
                .withSimple()
                .withImageSizes(decorator)
                .withNonEmpty(session.getLanguageCode())
                .withQ("-order_number")
                .withSelect("title,desc,created," + Cloudinary.toSelect("media.header", "media.thumb", "media.video"))
                .withCount(page)
                .withLimit(10);
    }

    /**
     * Runs from the base constructor before session and the flags are set, so it may use only
     * rootView and this class's view fields.
     */
    @Override
    protected void bindViews(View rootView) {
        emptyView = (ViewGroup) rootView.findViewById(R.id.fl_magazine_empty);
        categoriesList = (RecyclerView) rootView.findViewById(R.id.rlv_magazine_categories);
        articlesList = (RecyclerView) rootView.findViewById(R.id.rlv_magazine_articles);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_magazine_progress);

        viewAllButton = (TextView) rootView.findViewById(R.id.tv_magazine_all);
        viewAllButton.setOnClickListener(this::onViewAllClicked);
    }

    @Override
    protected void setupList() {
        initPager(articlesList, new NewsAdapter(activity, false));
        pager.setOnItemClickListener(this::onArticleClicked);
    }

    @Override
    public void loadData() {
        // Requests categories only. The first exercise page waits for the category response so it
        // can carry the full list as its filter.
        dispatchJob(CategoryListJob2.newParams(requestId)
                .setFilterByTitle(false)
                .setVisibleOnly(isPremium)
                .setParentId("$null")
                .setCategoryType(SearchKey.exercise)
                .setSortField(FeedSection.company_fitness)
                .withSelect("title")
                .withNonEmpty(session.languageCode)
                .withYAndFlag(defaultProjectKey, true)
                .withD(projectId)
                .withE2(subProjectId)
                .createJob());
    }

    @Override
    protected void loadPage(int page) {
        // When the pager does not accept this page number, no request is sent.
        if (!pager.updatePage(page)) {
            return;
        }
        dispatchJob(buildExercisesJob(page, selectedCategories).createJob());
    }

    private void onViewAllClicked(View v) {
        openMagazineList();
    }

    private void onArticleClicked(NewsSimple article, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // open magazine details for individual article
        MagazineDetailsActivity.startWithNewsSimple(activity, article);
    }

    private void onCategoryClicked(Category category, int position, View view, RecyclerView.ViewHolder viewHolder) {
        // A new one-element list makes the selection differ from allCategories, unless the full
        // list holds just that category, so the paging state for view-all stays untouched.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(category);
        loadPage(1);
    }

    private void openMagazineList() {
        // Uses allCategories rather than the current selection, with page and hasMore from the
        // last unfiltered response.
        GetExercisesListDataJob.GetExercisesListDataJobParams params = buildExercisesJob(page, allCategories);
        params.hasMore = hasMore;
        MagazineListActivity.startWithExercises(activity, activity.getString(R.string.exercises), activity.getString(R.string.magazine), articles, params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsSimpleListEvent(NewsSimpleListRequest request) {
        if (request.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        // statusCode is treated as the page number. For example, page 1 with 10 items replaces
        // articles and sets hasMore to true, and page 3 with 2 items appends them and sets hasMore
        // to false. An empty page 1 shows the empty view and returns without touching the pager.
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

        // Filtered and unfiltered results both reach the pager, for the page given by statusCode.
        pager.replaceDataWithViews(request.value, request.statusCode, 10, articlesList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(CategoryListJob2.CategoryListRequest request) {
        if (request.showErrorIfMatchContext(activity, requestId)) {
            return;
        }

        // An empty category list hides the progress bar, shows the empty view and sends no
        // exercise request.
        if (EmptyUtils.isEmptyCollection(request.value)) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // Both fields are set before loadPage, so the first response passes the unfiltered check
        // and fills the paging state.
        allCategories = selectedCategories = request.value;

        loadPage(1);

        // The adapter and pager are created on the first non-empty response and only refilled
        // afterwards.
        if (categoriesPager == null) {
            categoriesAdapter = new CategoriesAdapter(request.value);
            categoriesPager = new RecyclerAdapterController<>(categoriesList, categoriesAdapter, false, false);
            categoriesPager.setOnItemClickListener(this::onCategoryClicked);
        } else {
            categoriesPager.setData(request.value);
        }
    }
}
