/*
 * Shows a category-filterable news list inside a feed screen, with a category list and a link to
 * the full magazine list. loadData sends two jobs, one for categories and one for page 1 of news,
 * and both results return as EventBus events on the main thread, matched by requestId. The
 * category result sets categories and selectedCategories to the same list, which marks the
 * unfiltered state; tapping a category narrows the selection and reloads page 1. Only unfiltered
 * results are kept in news, page and hasMore, which openMagazine hands to MagazineListActivity.
 */
package app.feed;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;
import app.core.ui.Language;
import app.db.adapter.CategoryType;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.feed2.NewsAdapter;
import app.model.FeedSection;
import app.model.SearchKey;
import app.news.request.NewsSimpleListRequest;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import adapters2.RecyclerAdapterController;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.jobs.news.NewsListJob2;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.ui.companyfitness.adapters.CategoriesAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CompanyNewsSection extends FeedController<NewsSimple, NewsAdapter.NewsViewHolder> {
    private ViewGroup categoriesContainer;
    private RecyclerView categoriesRecycler;
    private RecyclerView newsRecycler;
    private ProgressBar progressBar;
    private TextView moreButton;
    private RecyclerAdapterController<Category, CategoriesAdapter.ViewHolder> categoriesAdapter;
    /**
     * Unfiltered pages, appended in order; passed to the magazine list as its starting items.
     */
    private List<NewsSimple> news;
    private List<Category> categories;
    /**
     * Compared with categories through EqualityUtils.objectsEqual to decide whether a news result
     * counts as unfiltered.
     */
    private List<Category> selectedCategories;
    /**
     * Page number of the last unfiltered result, taken from the event's statusCode.
     */
    private int page;
    /**
     * True when the last unfiltered page was full, meaning 10 items, the same as the request
     * limit.
     */
    private boolean hasMore;

    public CompanyNewsSection(Activity activity, View rootLayout, PreferenceStore controller, Language tracker, AppConfig navigator, JobManager requestManager, EventBus eventBus) {
        super(activity, rootLayout, controller, tracker, navigator, requestManager, eventBus);
        underlineText(moreButton);
    }

    private NewsListJob2.NewsListParams createNewsRequest(int page, List<Category> categoriesList) {
        // The default key is replaced for non-premium or company users by subProjectId, or by
        // projectId when that is empty. For example, a company with an empty subProjectId and
        // projectId P uses P.
        String project = defaultProjectKey;
        if (!isPremium || isCompany) {
            //companies will be based on these, not defaultProjectKey
            if (!EmptyUtils.isEmptyString(subProjectId)) {
                project = subProjectId;
            } else if (!EmptyUtils.isEmptyString(projectId)) {
                project = projectId;
            }
        }

        NewsListJob2.NewsListParams p = NewsListJob2.paramsFor(requestId);
        if (!EmptyUtils.isEmptyCollection(categoriesList)) {
            p.setCategoriesFromList(categoriesList);
            // With exactly one selected category, its sub_project, or its project when that is
            // empty, overrides the key. With several categories the key chosen above stays.
            if ((!isPremium || isCompany) && categoriesList.size() == 1) {
                Category c = categoriesList.get(0);
                // companies will be based on these, not defaultProjectKey
                project = !EmptyUtils.isEmptyString(c.sub_project) ? c.sub_project : c.getProject();
            }
        } else {
            // With no category filter, companies ask for VT items only and also include FNVT when
            // premium. Premium non-company users ask for FNVT only, and everyone else gets neither
            // flag.
            if (isCompany) {
                p.setOnlyVT(Boolean.TRUE);
                if (isPremium) {
                    p.setIncludeFNVT(Boolean.TRUE);
                }
            } else if (isPremium) {
                p.setOnlyFNVT(Boolean.TRUE);
            }
        }
        // The page number goes in through withCount and the chosen project through withY. The
        // limit of 10 matches the full-page test in onGetNewsSimpleListEvent.
        p.setSectionFromEnum(FeedSection.article).setSimpleType(CategoryType.video_and_tutor.getValue())
                .setRemoveMedia(true).withImageSizes(this.decorator)
                .withNonEmpty(session.getLanguageCode())
                .withQ("-order_number")
                .withFields("events,title,event_date_interval,created," + Cloudinary.toSelect("media.headers", "media.videos"))
                .withCount(page).withY(project)
                .withLimit(10);
        return p;
    }

    private void onMoreClicked(View v) {
        openMagazine();
    }

    private void onNewsClicked(NewsSimple item, int adapterPosition, View view, RecyclerView.ViewHolder vh) {
        MagazineDetailsActivity.startWithNewsSimple(activity, item);
    }

    private void onCategoryClicked(Category item, int adapterPosition, View view, RecyclerView.ViewHolder vh) {
        // Replaces the selection with only the tapped category. From then on it differs from
        // categories, so later news results refresh the list but leave news, page and hasMore
        // unchanged.
        selectedCategories = new ArrayList<>(1);
        selectedCategories.add(item);
        loadPage(1);
    }

    private void openMagazine() {
        // Rebuilds the unfiltered request for the last loaded page, so the magazine list gets the
        // same parameters and hasMore along with the items loaded so far.
        NewsListJob2.NewsListParams d = createNewsRequest(page, null);
        d.hasMore = hasMore;
        MagazineListActivity.startWithNews(activity, activity.getString(R.string.trainLabel), activity.getString(R.string.companyFitnessInfo), news, d);
    }

    @Override
    protected void bindViews(View root) {
        categoriesContainer = root.findViewById(R.id.categoriesContainer);
        categoriesRecycler = root.findViewById(R.id.categories);
        newsRecycler = root.findViewById(R.id.news);
        progressBar = root.findViewById(R.id.progressBar);
        moreButton = root.findViewById(R.id.more);
        moreButton.setOnClickListener(this::onMoreClicked);
    }

    @Override
    protected void setupList() {
        initPager(newsRecycler, new NewsAdapter(activity, false));
        pager.setOnItemClickListener(this::onNewsClicked);
    }

    @Override
    public void loadData() {
        // Premium users outside a company use a fixed project key with no project ids;
        // createNewsRequest never reads those ids for them anyway.
        if (isPremium && !isCompany) {
            defaultProjectKey = "prj::5bff9111-48b3-440c-9e3e-b41ca831f638";
            projectId = null;
            subProjectId = null;
        }

        // Category and news jobs are sent back to back, so their responses can arrive in either
        // order.
        dispatchJob(CategoryListJob2.newParams(requestId).setCategoryType(SearchKey.news)
                .setSortField(FeedSection.article)
                .setVisibleOnly(isPremium).setIncludeChildren()
                .setFilterByTitle(false).setFilter(null).withDefaults()
                .withFields("title,children,children.title,project,sub_project")
                .withNonEmpty(session.getLanguageCode()).withYAndFlag(defaultProjectKey, true)
                .withD(projectId).withE2(subProjectId).createJob());

        loadPage(1);
    }

    @Override
    protected void loadPage(int page) {
        // Nothing is requested when the pager does not accept this page number.
        if (!pager.updatePage(page)) {
            return;
        }
        dispatchJob(createNewsRequest(page, selectedCategories).createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsSimpleListEvent(NewsSimpleListRequest event) {
        // Processing stops when showErrorIfMatch returns true for this event.
        if (event.showErrorIfMatch(activity, requestId)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Unfiltered results only: an empty first page hides the category area and returns without
        // updating the pager.
        if (EqualityUtils.objectsEqual(selectedCategories, categories)) {
            if (event.statusCode == 1 && EmptyUtils.isEmptyCollection(event.value)) {
                categoriesContainer.setVisibility(View.GONE);
                return;
            }
            // statusCode carries the page number. A page-2 result with 10 items sets page to 2 and
            // hasMore to true, while 7 items sets hasMore to false.
            page = event.statusCode;
            hasMore = !EmptyUtils.isEmptyCollection(event.value) && event.value.size() >= 10;

            // Page 1 replaces the stored list; later pages append to it.
            if (event.statusCode == 1) {
                news = event.value;
            } else {
                news.addAll(event.value);
            }
        }
        //always add news
        pager.replaceDataWithViews(event.value, event.statusCode, 10, this.newsRecycler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnGetCategoryEvent(CategoryListJob2.CategoryListRequest event) {
        if (event.showErrorIfMatch(activity, requestId)) {
            return;
        }
        if (EmptyUtils.isEmptyCollection(event.value)) {
            categoriesContainer.setVisibility(View.GONE);
        } else {
            // Both fields point to one list, so the unfiltered check in onGetNewsSimpleListEvent
            // holds until a category is tapped.
            selectedCategories = categories = event.value;
            // The adapter is created once and reused with new data for later category results.
            if (categoriesAdapter == null) {
                categoriesAdapter = new RecyclerAdapterController<>(categoriesRecycler, new CategoriesAdapter(categories), false, false);
                categoriesAdapter.setOnItemClickListener(this::onCategoryClicked);
            } else {
                categoriesAdapter.setData(categories);
            }
        }
    }
}
