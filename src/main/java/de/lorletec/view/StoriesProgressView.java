/*
 * Lays out one ColorFadeView per story in a horizontal row, with fixed-width spacer views between
 * neighbours. setStoriesCount rebuilds the row from scratch; setProgress then resets the segment
 * at the given position and highlights every other one. setProgress indexes segments up to
 * storiesCount, so it must follow setStoriesCount.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    /**
     * One static params instance gives every spacer a width of 12 px.
     */
    private static final LinearLayout.LayoutParams segmentParams = new LinearLayout.LayoutParams(12, ViewGroup.LayoutParams.WRAP_CONTENT);

    private int storiesCount;
    private final List<ColorFadeView> segments = new ArrayList<>();

    public StoriesProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }

    private void rebuildSegments() {
        segments.clear();
        removeAllViews();

        // A count of 3 yields segment, spacer, segment, spacer, segment: five children, three of
        // them in segments.
        for (int i = 0; i < storiesCount; i++) {
            ColorFadeView segment = new ColorFadeView(getContext());
            segments.add(segment);
            addView(segment);

            if (i + 1 < storiesCount) {
                addView(createSpacer());
            }
        }
    }

    private View createSpacer() {
        View spacer = new View(getContext());
        spacer.setLayoutParams(segmentParams);
        return spacer;
    }

    private void setupLayout() {
        setOrientation(HORIZONTAL);

        // During construction storiesCount is still zero, so only the orientation is set here.
        if (storiesCount == 0) {
            return;
        }

        rebuildSegments();
    }

    public void setStoriesCount(int count) {
        this.storiesCount = count;
        rebuildSegments();
    }

    /**
     * A position outside 0 to storiesCount - 1, such as -1, highlights every segment.
     */
    public void setProgress(int position) {
        for (int i = 0; i < storiesCount; i++) {
            ColorFadeView segment = segments.get(i);
            if (i == position) {
                segment.reset();
            } else {
                segment.highlight();
            }
        }
    }
}
