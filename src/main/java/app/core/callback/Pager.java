/*
 * Walks a position through the items taken from an adapter controller at construction, and tells
 * the caller when another page should be loaded.
 */
package app.core.callback;

import adapters2.RecyclerAdapterController;

import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.ProfileSearchJob;

import java.util.List;

public class Pager<T> {

    public List<T> items;
    public JobParamsBuilder loader;
    public int position;
    public int pageSize;
    public int itemCount;
    public boolean pagingEnabled;
    public boolean reachedEnd;

    public Pager(RecyclerAdapterController ac, JobParamsBuilder loader, int position) {
        this(ac, loader, position, ProfileSearchJob.PAGE_SIZE);
    }

    public Pager(RecyclerAdapterController ac, JobParamsBuilder loader, int position, int pageSize) {
        this.items = ac.getData();
        this.loader = loader;
        this.position = position;
        this.pageSize = pageSize;
        this.itemCount = ac.page;
        this.pagingEnabled = ac.hasMore;
    }

    public T current() {
        // Returns null for a null or empty list and for a position out of range.
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public T next() {
        // next can move position to items.size(), one past the last item, where current returns
        // null; hasNext compares with size - 1 instead.
        if (position < items.size()) position++;
        return current();
    }

    public T previous() {
        if (position > 0) position--;
        return current();
    }

    public boolean hasNext() {
        return position < items.size() - 1;
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public boolean shouldPrefetch() {
        // Asks for more once fewer than 10 items remain after position. With 25 items, position 15
        // gives 25 > 25, which is false, and position 16 gives 26 > 25, which is true.
        return !reachedEnd && pagingEnabled && (this.position + 10) > items.size();
    }

}
