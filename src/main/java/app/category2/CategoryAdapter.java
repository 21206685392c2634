/*
 * Turns a list of CategoryDB items into pager pages and tabs. Each bind creates a fresh
 * MagazineListPage and stores it on both the holder and the item, so later calls reach the pages
 * by walking the item list. The same items supply the tab titles through onConfigureTab. Lifecycle
 * calls fan out over those stored pages, recycling a holder stops its page, and updateCategories
 * either only refreshes the counts or swaps the list in, stopping the old pages first when the new
 * list is empty.
 */
package app.category2;

import app.model2.Dimensions;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.view.ViewGroup;

import adapters2.RecyclerAdapterController;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.ui.magazine.MagazineListPage;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryAdapter extends RecyclerAdapterController.BaseListAdapter<CategoryDB, CategoryAdapter.CategoryViewHolder> implements TabLayoutMediator.TabConfigurationStrategy {
    private final AppCompatActivity activity;
    private final Dimensions callback;
    private final CategoryCallback listener;
    private final boolean showTitles;

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so it follows the item's contents rather than its
        // position.
        return this.items.get(position).hashCode();
    }

    public interface CategoryCallback {
        void onDeselected();

        void onRefresh();

        void onSelected();
    }

    public class CategoryViewHolder extends RecyclerAdapterController.BindableViewHolder<CategoryDB> {
        public MagazineListPage view;

        public CategoryViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void bindData(CategoryDB categoryDB, int position) {
            // A new page is built on every bind, and the item keeps a reference to it for
            // resumeViews, pauseViews, canLoadMoreAt and release.
            MagazineListPage create = MagazineListPage.newInstance(CategoryAdapter.this.activity, categoryDB, CategoryAdapter.this.callback, CategoryAdapter.this.listener, CategoryAdapter.this.showTitles);
            this.view = create;
            categoryDB.view = create;
            create.bindView(this.itemView);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder inflates the same layout, whatever viewType is.
        return new CategoryViewHolder(viewGroup, 2131558681);
    }

    public CategoryAdapter(AppCompatActivity activity, boolean showTitles, Dimensions callback, CategoryCallback listener) {
        // The base class gets -1, while onCreateViewHolder passes its own layout id to each
        // holder.
        super(-1);
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
        this.showTitles = showTitles;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.items.get(position).title);
    }

    @Override
    public void onViewRecycled(CategoryViewHolder categoryViewHolder) {
        // Only the page is stopped; the item still refers to it afterwards, so the later fan-out
        // methods can reach it again.
        MagazineListPage magazineListPage = categoryViewHolder.view;
        if (magazineListPage != null) {
            magazineListPage.onStop();
        }
    }

    public void resumeViews() {
        // Items whose view is not a MagazineListPage, for example items that were never bound and
        // so have a null view, are skipped.
        List<CategoryDB> list = this.items;
        if (list != null) {
            for (CategoryDB categoryDB : list) {
                Object obj = categoryDB.view;
                if (obj instanceof MagazineListPage) {
                    ((MagazineListPage) obj).onStart();
                }
            }
        }
    }

    public void pauseViews() {
        List<CategoryDB> list = this.items;
        if (list != null) {
            for (CategoryDB categoryDB : list) {
                Object obj = categoryDB.view;
                if (obj instanceof MagazineListPage) {
                    ((MagazineListPage) obj).onResume();
                }
            }
        }
    }

    private void replaceCategories(List<CategoryDB> list) {
        // An empty or null new list stops the current pages before the list is replaced; a
        // non-empty list replaces them without stopping them.
        if (EmptyUtils.isEmptyCollection(list)) {
            release();
        }
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Linear search comparing ids with EqualityUtils.stringsEqual; an empty list or no match
     * returns -1.
     */
    public int indexOfCategory(String str) {
        if (EmptyUtils.isEmptyCollection(this.items)) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (EqualityUtils.stringsEqual(this.items.get(i).id, str)) {
                return i;
            }
        }
        return -1;
    }

    public boolean canLoadMoreAt(int position) {
        Object obj;
        // Only negative positions and empty lists are rejected here, so the caller must pass a
        // position below the item count.
        if (position < 0 || EmptyUtils.isEmptyCollection(this.items)) {
            return false;
        }
        CategoryDB categoryDB = this.items.get(position);
        if (categoryDB == null || (obj = categoryDB.view) == null || !(obj instanceof MagazineListPage)) {
            return false;
        }
        // The result comes from the page's handleBackNavigation; an item without a bound page
        // yields false.
        return ((MagazineListPage) obj).handleBackNavigation();
    }

    public boolean updateCategories(List<CategoryDB> list) {
        // If both lists are null, nothing changes and the method returns false. If both are
        // non-null and equal apart from counts, the cached child counts are reset to 0 and the
        // rows rebind over the existing list, returning false. Any other case, including exactly
        // one side being null, replaces the list and returns true.
        List<CategoryDB> list2 = this.items;
        if (list2 == null && list == null) {
            return false;
        }
        if (list2 != null && list != null) {
            if (CategoryDB.equalsIgnoreCount(list2, list)) {
                for (CategoryDB categoryDB : this.items) {
                    categoryDB.countChildsCached = 0;
                }
                notifyDataSetChanged();
                return false;
            }
            replaceCategories(list);
            return true;
        }
        replaceCategories(list);
        return true;
    }

    public void release() {
        // Pages are stopped only here, since onStart does not attach a stopped page again.
        if (this.items != null) {
            for (CategoryDB categoryDB : this.items) {
                if (categoryDB.view instanceof MagazineListPage) {
                    ((MagazineListPage) categoryDB.view).onStop();
                }
            }
        }
    }
}
