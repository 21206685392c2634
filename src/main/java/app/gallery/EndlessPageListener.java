package app.gallery;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Basic implementation for infinite scrolling
 */
public abstract class EndlessPageListener implements ViewPager.OnPageChangeListener {

    private final FragmentPagerAdapter adapter;
    /**
     * The maximum requested page or 1 if no page requested yet.
     */
    private int maxRequestedPage = 1;
    /**
     * Advanced each time a page is requested, so the next page considered is pageStep + 1.
     */
    private int pageStep = 1;

    public EndlessPageListener(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        // initial load
        if (shouldLoadMore(0)) {
            // Position 0 matches only when the adapter's e() value is exactly 5.
            loadPage(maxRequestedPage);
        }
    }

    private boolean shouldLoadMore(int position) {
        int itemCount = adapter.getCount();
        // check if position is five items before the end
        if (position == (itemCount - 5)) {
            // Fires only at exactly the position five before the end, so with a value of 20 that
            // is position 15. A jump past that position loads nothing.
            int nextPageStep = pageStep + 1;
            // maxRequestedPage only grows, so the same page is never requested twice.
            if (maxRequestedPage < nextPageStep) {
                maxRequestedPage = nextPageStep;
                pageStep = nextPageStep;
                return true;
            }
        }
        return false;
    }

    public abstract void loadPage(int page);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (shouldLoadMore(position)) {
            loadPage(maxRequestedPage);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
