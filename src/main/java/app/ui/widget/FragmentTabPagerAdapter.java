package app.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;
import androidx.fragment.app.S_2;

import app.search.TextItem;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends S_2 {

    public ArrayList<TextItem> items;

    public FragmentTabPagerAdapter(H_2 fm, ArrayList<TextItem> items) {
        super(fm);
        // The list is kept by reference, so later changes to it show here.
        this.items = items;
    }

    @Override
    public Fragment u(int position) {
        return null;
    }

    @Override
    public int e() {
        // Null items give zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence g(int position) {
        // Unlike the count, this assumes items is non-null and position in range.
        return items.get(position).text;
    }

    @Override
    public int f(Object object) {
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
