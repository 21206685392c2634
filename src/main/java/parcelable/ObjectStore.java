/*
 * An index-addressed object list whose constructor puts null at slot 0, so the first add returns
 * 1. addNull stores a shared marker object instead of null, and isNullAt detects that marker.
 */
package parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ObjectStore {

    private static final Object nullMarker = new Object();

    private final List<Object> items = new ArrayList<>();

    public ObjectStore() {
        add(null);
    }

    public boolean hasIndex(int index) {
        return index < items.size();
    }

    public <T> T get(int index) {
        return (T) items.get(index);
    }

    public int indexOf(Object t) {
        for (int i = 0; i < items.size(); i++) {
            // Uses identity comparison, so an equal but distinct object gives -1.
            if (items.get(i) == t)
                return i;
        }
        return -1;
    }

    public boolean isNullAt(int index) {
        return items.get(index) == nullMarker;
    }

    public int add(Object value) {
        items.add(value);
        return items.size() - 1;
    }

    public void setAt(int index, Object value) {
        // Past the end it inserts instead, which works only when index equals size.
        if (items.size() > index)
            items.remove(index);
        items.add(index, value);
    }

    public int addNull() {
        return add(nullMarker);
    }
}
