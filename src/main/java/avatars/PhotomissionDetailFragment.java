/*
 * Shows photomissions in a swipeable pager under two tabs and loads them ten at a time. Featured
 * events go to the first tab and the rest to the second. onViewCreated builds the tabs and the
 * pager, then starts a count request and the event list requests. Results arrive on the main
 * thread through the two subscriber methods. Only one pair of page and hasMore drives loading at a
 * time: switching tabs saves the current tab's pair into spare fields and restores the other tab's
 * pair. An optional id from the arguments picks a page to jump to once its photomission has
 * loaded.
 */
package avatars;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.image.ListSizes;
import app.search.TextItem;
import app.ui.widget.FragmentTabPagerAdapter;
import app.util.AndroidUtils;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.core.api.RequestParams;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.databinding.FragmentPhotomissionBinding;
import de.lorletec.ui.base.BaseFragment;
import de.lorletec.view.viewpager2.NoOpTabSelectedListener;

import events.GetPhotomissionEventListEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PhotomissionDetailFragment extends BaseFragment<FragmentPhotomissionBinding> {

    /**
     * Both dependency fields are set by PhotomissionDetailInjector. userProvider must be in place
     * before onCreate, and tutorialHelper before onViewReady.
     */
    ThemeManager tutorialHelper;
    AppConfig userProvider;
    private PhotomissionPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private RequestParams requestParams;
    private FragmentTabPagerAdapter tabAdapter;
    /**
     * Page number of the visible tab, also passed through withCount in every event list request.
     */
    private int page;
    /**
     * Saved page of the first tab while the second tab is shown.
     */
    private int lastPage;
    /**
     * Saved page of the second tab while the first tab is shown.
     */
    private int count;
    /**
     * Whether the visible tab may request another page; loadEvents returns at once when this is
     * false.
     */
    private boolean hasMore;
    /**
     * Saved hasMore of the first tab while the second tab is shown.
     */
    private boolean showAll;
    /**
     * Saved hasMore of the second tab while the first tab is shown.
     */
    private boolean pageLoaded;
    /**
     * True while the first, featured tab is selected.
     */
    private boolean firstTab = true;
    /**
     * Id of a photomission to jump to, set to null once it is found.
     */
    private String highlightId;

    @Override
    public String getScreenName() {
        return "Photochallenge detail";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPhotomissionBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onViewReady() {
        if (tutorialHelper.isThemeEnabled()) {
            tutorialHelper.applySecondaryTint(getContext(), binding.tabLayout);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setHasOptionsMenu(false);
        requestParams = RequestParams.photomissions(userProvider);
        // With no arguments, or no value under the key, nothing is highlighted.
        highlightId = (getArguments() != null) ? getArguments().getString("KEY_ID") : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventListEvent(GetPhotomissionEventListEvent e) {
        if (checkAndHandleValue(e, requestId)) return;
        boolean more = ListSizes.canLoadMore(e, 10);
        // Stores the more-pages flag in the slot of the tab the response belongs to. The active
        // tab's flag goes into hasMore. The second tab's flag goes into pageLoaded while the first
        // tab is shown, and the first tab's flag goes into showAll while the second tab is shown.
        if (e.featured == firstTab) hasMore = more;
        else if (firstTab) pageLoaded = more;
        else showAll = more;
        if (e.featured) {
            pagerAdapter.addOpenPhotomissions((List) e.value);
            // If the highlighted photomission was found, that handles the selection; otherwise it
            // is looked for on the closed tab.
            if (!selectHighlightedPage() && firstTab && !EmptyUtils.isEmptyString(highlightId)) viewPager.setCurrentItem(1);
        } else {
            pagerAdapter.addClosedPhotomissions((List) e.value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotomissionCountEvent(GetPhotomissionsJob.PhotomissionsRequest e) {
        if (checkAndHandleValue(e, requestId) || e.value == null)
            return;
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        // Writing the text to both the adapter item and the tab keeps the two labels in step.
        // trueCount labels the first tab and falseCount the second.
        tab.setText(tabAdapter.getItemAt(0).text = getString(R.string.request_interactions_open) + " (" + ((GetPhotomissionsJob.PhotomissionsResult) e.value).trueCount + ")");
        tab = binding.tabLayout.getTabAt(1);
        tab.setText(tabAdapter.getItemAt(1).text = getString(R.string.request_interactions_closed) + " (" + ((GetPhotomissionsJob.PhotomissionsResult) e.value).falseCount + ")");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs and pager must exist before loading starts, because both subscriber methods write
        // into pagerAdapter and tabAdapter.
        setupTabsAndPager();

        // Both tabs start on page 1 with more pages assumed, so the first loadEvents call fetches
        // the first page of each list.
        page = 1;
        lastPage = 1;
        count = 1;
        hasMore = showAll = pageLoaded = true;
        loadAll();
    }

    private GetPhotomissionEventListJob.GetPhotomissionEventListParams buildEventListJob() {
        // Each call builds fresh params, which lets loadEvents submit two independent requests on
        // the first page. The limit of 10 matches the threshold passed to canLoadMore.
        return (GetPhotomissionEventListJob.GetPhotomissionEventListParams) GetPhotomissionEventListJob.createParams(requestId).withLimit(10).withCount(page).withQ("-start").withRequestParams(requestParams);
    }

    // --- select page --------------------------------------------------------------------------------------------------------------------------------------------------

    private void selectPage(int page) {
        binding.pager.setCurrentItem(page);
    }

    // --- loader -------------------------------------------------------------------------------------------------------------------------------------------------------

    private void loadPhotomissions() {
        submitRequestWithProgress(GetPhotomissionsJob.createParams(requestId)
                .withCFlag()
                .withRequestParams(requestParams)
                .createJob());
    }

    private void loadAll() {
        loadPhotomissions();
        loadEvents();
    }

    private void loadEvents() {
        if (!hasMore) return;

        GetPhotomissionEventListJob.GetPhotomissionEventListParams params = buildEventListJob();
        // On page 1 both lists are requested, the non-featured one first. Later pages fetch only
        // the list of the selected tab.
        if (page == 1) {
            submitRequestWithProgress(params.setFeatured(Boolean.FALSE).createJob());
            params = buildEventListJob().setFeatured(Boolean.TRUE);
        } else {
            params.setFeatured(firstTab);
        }
        submitRequestWithProgress(params.createJob());
    }

    // --- tabs ---------------------------------------------------------------------------------------------------------------------------------------------------------

    private void setupTabsAndPager() {
        ArrayList<TextItem> tabs = new ArrayList<>();
        tabs.add(new TextItem(getString(R.string.request_interactions_open)));
        tabs.add(new TextItem(getString(R.string.request_interactions_closed)));
        tabAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), tabs);
        // The tabs are bound to this separate ViewPager, which holds tabAdapter, and not to
        // binding.pager. Setting its current item selects a tab and runs the listener below.
        viewPager = new ViewPager(getContext());
        viewPager.setAdapter(tabAdapter);

        binding.tabLayout.setupWithViewPager(viewPager);
        binding.tabLayout.addOnTabSelectedListener(new NoOpTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swap the paging state of the two tabs
                if (tab.getPosition() == 0) {
                    firstTab = true;
                    count = page;
                    page = lastPage;
                    pageLoaded = hasMore;
                    hasMore = showAll;
                } else {
                    firstTab = false;
                    lastPage = page;
                    page = count;
                    showAll = hasMore;
                    hasMore = pageLoaded;
                }
                // After the swap, pagerAdapter shows the chosen tab's list, and a pending
                // highlight is looked for in that list.
                pagerAdapter.setShowOpen(firstTab);
                selectHighlightedPage();
            }
        });

        pagerAdapter = new PhotomissionPagerAdapter(getChildFragmentManager());
        // The negative 24 dp margin makes neighbouring pages overlap, and four offscreen pages are
        // kept on each side.
        binding.pager.setPageMargin(AndroidUtils.dpToPixels(getContext(), -24));
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Requests the next page once the selection moves past the first item of the last
                // loaded page. With page 1, selecting position 1 gives 11 > 10, so page becomes 2.
                // The next load then waits for position 11.
                if (position + 10 > page * 10) {
                    ++page;
                    loadEvents();
                }
            }
        });
        binding.pager.setAdapter(pagerAdapter);
    }

    /**
     * Returns true once highlightId is found and clears it, so later loads don't jump again. The
     * page change is posted 100 ms later, on either tab.
     */
    private boolean selectHighlightedPage() {
        if (!EmptyUtils.isEmptyString(highlightId)) {
            int idx = pagerAdapter.indexOfPhotomission(highlightId);
            if (idx >= 0) {
                highlightId = null;
                binding.pager.postDelayed(() -> selectPage(idx), 100);
                return true;
            }
        }
        return false;
    }
}
