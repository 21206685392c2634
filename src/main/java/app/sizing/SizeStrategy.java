/*
 * Base class for choosing a preview size. Subclasses score each size against a desired one, and
 * the list is ordered by that score with the best size first.
 */
package app.sizing;

import android.graphics.Rect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.camera.PreviewSize;

public abstract class SizeStrategy {
    /**
     * Sorts the given list in place, highest score first, and recomputes both scores on every
     * comparison. A null desired returns the list untouched.
     */
    public List<PreviewSize> sortBySize(List<PreviewSize> sizes, final PreviewSize desired) {
        if (desired == null) {
            return sizes;
        }

        Collections.sort(sizes, new Comparator<PreviewSize>() {
            @Override
            public int compare(PreviewSize size1, PreviewSize size2) {
                float score1 = score(size1, desired);
                float score2 = score(size2, desired);
                return Float.compare(score2, score1);
            }
        });

        return sizes;
    }

    /**
     * Takes the first element, so an empty list throws IndexOutOfBoundsException and a null
     * desired returns the caller's first entry.
     */
    public PreviewSize findBest(List<PreviewSize> sizes,
            final PreviewSize desired) {
        return sortBySize(sizes, desired).get(0);
    }

    protected abstract float score(PreviewSize size, PreviewSize desired);

    public abstract Rect computeCropRect(PreviewSize size,
            PreviewSize desired);
}
