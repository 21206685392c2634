/*
 * Feeds a FragmentStatePagerAdapter from a public list of TextItem: the list's size gives the page
 * count and each item's text gives its tab title. The constructor stores the caller's list
 * reference, so later changes through items show up once the pager is told the data changed.
 */
package app.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.search.TextItem;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<TextItem> items;

    public FragmentTabPagerAdapter(FragmentManager fm, ArrayList<TextItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getPageTitle and getItemAt still throw on null or
        // an out-of-range position.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).text;
    }

    /**
     * Returning this for every object makes the pager treat each existing page as gone after
     * notifyDataSetChanged, so all pages are rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }

    /**
     * Get item at position
     *
     * @param pos Position
     * @return Item
     */
    public TextItem getItemAt(int pos) {
        return items.get(pos);
    }
}
