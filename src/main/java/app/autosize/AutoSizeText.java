/*
 * Shrinks Android TextView text so it fits inside its view, and can also size text as a percentage
 * of a container's width. The fitting setup methods register a one-shot layout listener on each
 * view. When a view is laid out, its listener measures the text at candidate pixel sizes and
 * applies the result to the whole group. Measurement uses either a StaticLayout binary search over
 * a precomputed size table, or Paint measurements that step down one pixel at a time. Instance
 * fields hold the group, the shared smallest fit and the count of unresolved views, so one
 * instance serves one group. Percent sizes are queued until the bound container reports a nonzero
 * width.
 */
package app.autosize;

import app.contract.VoidCallback;

import app.util.EmptyUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Backward compatible text view auto-resize.
 */
public class AutoSizeText {

    /**
     * Global cache for {@code TextView} reflected methods.
     */
    private static final ConcurrentHashMap<String, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * Reusable paint used to measure the text at candidate sizes.
     */
    private TextPaint textPaint;

    /**
     * Area the text has to fit into.
     */
    private RectF availableArea = new RectF();

    /**
     * Array holding all possible text sizes smaller than the starting text size.
     */
    private int[] textSizes = new int[0];

    /**
     * Strategy for configuring measure and draw text layouts.
     */
    private LayoutConfigurator layouter;

    private boolean sizesReady = false;
    /**
     * Width in pixels of the container given to bindToContainer; zero means it is not known yet,
     * and percent sizes are then queued in pendingViews rather than applied.
     */
    private float containerWidth;
    /**
     * Views waiting for a percent-of-width size, keyed by percent; emptied by applyPendingSizes
     * once the container width is known.
     */
    private HashMap<Float, ArrayList<TextView>> pendingViews;
    /**
     * Smallest size that fits among the views resolved so far in the width and both-dimension
     * modes; starts at Float.MAX_VALUE so the first fit always lowers it.
     */
    private float maxFitSize;
    /**
     * Views in the width mode that have not yet found a fitting size; when it reaches zero the
     * shared size is applied to the whole group.
     */
    private int viewCount;
    /**
     * Group being fitted together; every listener reads it to apply the shared size to all views,
     * not just its own.
     */
    private TextView[] textViews;

    /**
     * Binds at once, so percent sizes can be applied immediately if the container already has a
     * width.
     */
    public AutoSizeText(ViewGroup container) {
        bindToContainer(container);
    }

    /**
     * Leaves containerWidth at zero, so setTextSizeForPercent only queues until bindToContainer is
     * called.
     */
    public AutoSizeText() {

    }

    /**
     * Fits the views starting from the first view's current text size, with no completion
     * callback.
     */
    public static void fitTextNoListener(TextView... textViews) {
        fitTextWithCallback(null, textViews);
    }

    /**
     * Each call uses a fresh instance, so separate groups don't share fit state; the registered
     * listeners keep that instance reachable until they run.
     */
    public static void fitTextWithCallback(final VoidCallback callback, final TextView... textViews) {
        new AutoSizeText().setupAutoSize(true, callback, textViews);
    }

    /**
     * Starts every view at 412sp before fitting, so the result can be larger than the current
     * size.
     */
    public static void fitTextFromMaxSize(final TextView... textViews) {
        new AutoSizeText().setupAutoSize(false, null, textViews);
    }

    /**
     * Shrinks by one pixel at a time until each view's text fits its width, then gives all views
     * the smallest of those sizes.
     */
    public static void fitTextWidth(final TextView... textViews) {
        new AutoSizeText().fitTextWidthOnLayout(textViews);
    }

    /**
     * Shrinks until the text fits both width and single-line height, lowering all views to each
     * new smaller fit as soon as it is found.
     */
    public static void fitTextBothDimensions(final TextView... textViews) {
        new AutoSizeText().fitTextBothOnLayout(textViews);
    }

    /**
     * Nothing to do when no percent sizes were queued, or the map was never created.
     */
    private void applyPendingSizes() {
        if (EmptyUtils.isEmptyMap(pendingViews)) {
            return;
        }
        for (Map.Entry<Float, ArrayList<TextView>> entry : pendingViews.entrySet()) {
            final float percent = entry.getKey();
            // For example a 1080px container and percent 5 give 1080 * 5 / 100 = 54px.
            float size = percentOfContainer(percent);
            for (final TextView view : entry.getValue()) {
                setViewTextSize(view, size);
            }
        }
        // After clearing, later width changes only update containerWidth and don't resize these
        // views again.
        pendingViews.clear();
    }

    /**
     * Pixel units, because every size computed here is already in pixels.
     */
    private void setViewTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * At least one view is required, since the display metrics and starting size come from
     * textViews[0]; an empty array throws there.
     */
    private void setupAutoSize(final boolean useLeftoverSize, final VoidCallback callback, final TextView... textViews) {
        AutoSizeText.this.textViews = textViews;
        viewCount = textViews.length;
        // A fresh area; each listener below resets it and fills it with its own view's inner size
        // before searching.
        availableArea = new RectF();

        // Picks how text direction is set on the StaticLayout builder: the public getter from API
        // 29, reflection from API 23, and nothing below that, where buildStaticLayout does not use
        // a builder.
        if (Build.VERSION.SDK_INT >= 29) {
            layouter = new Api29Configurator();
        } else if (Build.VERSION.SDK_INT >= 23) {
            layouter = new Api23Configurator();
        } else {
            layouter = (builder, textView) -> {
            };
        }

        final DisplayMetrics displayMetrics = textViews[0].getResources().getDisplayMetrics();
        // 6sp is the lower bound of the size table, converted to pixels with the screen's scaled
        // density.
        final float minTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, displayMetrics);
        float maxTextSizePixels;
        if (useLeftoverSize) {
            // Leftover mode: the first view's current size is the ceiling for all views.
            maxTextSizePixels = textViews[0].getTextSize();
        } else {
            // General max for this screen.
            maxTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 412, displayMetrics);
        }
        // Every view starts at the maximum, so the listeners below only ever lower sizes.
        for (TextView tv : textViews) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSizePixels);
        }

        // Number of candidate sizes between the min and the max size.
        final int sizesCount = (int) Math.floor(maxTextSizePixels - minTextSizePixels) + 1;
        // This is zero or negative when max falls below min. textSizes then stays
        // empty and no listener is added.
        if (sizesCount <= 0) {
            return;
        }

        // Initialize text sizes.
        textSizes = new int[sizesCount];
        for (int i = 0; i < sizesCount; ++i) {
            // Entries step by one pixel from the minimum. With a 12px minimum and a 40px maximum,
            // sizesCount is floor(28) + 1 = 29 and the table holds 12, 13, ..., 40.
            textSizes[i] = Math.round(i + minTextSizePixels);
        }
        sizesReady = true;

        // One listener per view; each measures against its own view's area but caps the sizes of
        // the whole group, so the smallest view's fit is what remains once all have run.
        for (final TextView tv : textViews) {
            tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed before anything else, so it runs only for the first layout change
                    // after registration.
                    v.removeOnLayoutChangeListener(this);

                    // Inner width from the measured width minus start and end compound padding,
                    // which covers padding plus any compound drawables.
                    int view1Width = tv.getMeasuredWidth() -
                            tv.getCompoundPaddingStart() - tv.getCompoundPaddingEnd();
                    // Height uses the laid-out height, not the measured one.
                    int view1Height = tv.getHeight() - tv.getCompoundPaddingBottom() -
                            tv.getCompoundPaddingTop();
                    // A view with no inner room is skipped for good, since its listener is already
                    // removed; the callback is not invoked for it.
                    if (view1Width <= 0 || view1Height <= 0) {
                        return;
                    }

                    // The shared area is reset and sized to this view's inner box: right is the
                    // width and bottom the height, with left and top at zero.
                    getAvailableArea(AutoSizeText.this).setEmpty();
                    getAvailableArea(AutoSizeText.this).right = view1Width;
                    getAvailableArea(AutoSizeText.this).bottom = view1Height;

                    // Searches the size table with StaticLayout measurements of this view's
                    // displayed text.
                    final int maxFit = computeMaxFit(AutoSizeText.this, tv, getAvailableArea(AutoSizeText.this));
                    // Prevent text size from going over max fit
                    for (TextView view : getTextViews(AutoSizeText.this)) {
                        // Only lowers sizes: a view already below maxFit keeps its size.
                        if (view.getTextSize() > maxFit) {
                            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFit);
                        }
                    }
                    // Runs once per view that gets this far, so with several views the callback
                    // may be invoked several times.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Overwrites textViews, viewCount and maxFitSize, which every listener of this group reads and
     * updates.
     */
    private void fitTextWidthOnLayout(final TextView... textViews) {
        AutoSizeText.this.textViews = textViews;
        viewCount = textViews.length;
        // Initially it is at it's biggest value
        maxFitSize = Float.MAX_VALUE;
        for (final TextView tv : textViews) {
            tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // One-shot: only the first layout change after registration is measured.
                    v.removeOnLayoutChangeListener(this);

                    // Inner width from the new layout bounds, less compound padding.
                    int viewWidth = right - left - tv.getCompoundPaddingStart() - tv.getCompoundPaddingEnd();

                    // Measures the plain text, without any transformation method applied.
                    final String text = tv.getText().toString();
                    // A copy, so the shrinking sizes never touch the view's own paint.
                    final TextPaint paint = new TextPaint(tv.getPaint());
                    float textSize = tv.getTextSize();
                    // Resize text so that it fits width
                    while (textSize > 0) {
                        // Single-line width of the whole string at the paint's current size.
                        float textWidth = paint.measureText(text);
                        // Strictly less than: text exactly as wide as the view does not count as
                        // fitting.
                        if (textWidth < viewWidth) {
                            // We got a size that fits
                            setMaxFitSize(AutoSizeText.this, Math.min(getMaxFitSize(AutoSizeText.this), textSize));
                            // Decrement the count of unresolved text views count - get how many we still have to resolve
                            setViewCount(AutoSizeText.this, getViewCount(AutoSizeText.this) - 1);
                            // If everything was resolved we find the biggest size that will fit all text views
                            if (getViewCount(AutoSizeText.this) <= 0) {
                                // Runs only in the listener of the last view to resolve, applying
                                // the smallest fit among all views. If one view's text never fits
                                // before its size reaches zero, the count never reaches zero and
                                // no size is applied.
                                for (final TextView view : getTextViews(AutoSizeText.this)) {
                                    applyTextSize(AutoSizeText.this, view, getMaxFitSize(AutoSizeText.this));
                                }
                                // Reset resources
                                setTextViews(AutoSizeText.this, null);
                            }
                            return;
                        }
                        // One pixel per step: text at 40px that fits only at 31px takes ten
                        // measurements.
                        textSize--;
                        // Reset and copy restore the view's paint settings before the new size is
                        // set.
                        paint.reset();
                        paint.set(tv.getPaint());
                        paint.setTextSize(textSize);
                    }
                }
            });
        }
    }

    /**
     * Shares maxFitSize and textViews with all listeners in the group; unlike the width mode it
     * keeps no resolved count and applies sizes as it goes.
     */
    private void fitTextBothOnLayout(final TextView... textViews) {
        AutoSizeText.this.textViews = textViews;
        viewCount = textViews.length;
        // Initially it is at it's biggest value
        maxFitSize = Float.MAX_VALUE;
        for (final TextView tv : textViews) {
            tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);

                    // Width excludes compound padding, while the height below excludes only plain
                    // top and bottom padding.
                    int viewWidth = right - left - tv.getCompoundPaddingStart() - tv.getCompoundPaddingEnd();
                    int viewHeight = bottom - top - tv.getPaddingTop() - tv.getPaddingBottom();

                    final String text = tv.getText().toString();
                    final TextPaint paint = new TextPaint(tv.getPaint());
                    // Starts from the view's current size and steps down by one pixel.
                    float textSize = tv.getTextSize();
                    // Each flag is set the first time its dimension fits, so that dimension is no
                    // longer tested as the size keeps shrinking.
                    boolean widthFits = false;
                    boolean heightFits = false;
                    // Shrink the text until it fits both the width and the height
                    while (textSize > 0) {
                        float textWidth = paint.measureText(text);
                        // When the width first fits, the shared size drops to this size if it is
                        // lower, and every view in the group is resized at once.
                        if (!widthFits && textWidth < viewWidth) {
                            if (getMaxFitSize(AutoSizeText.this) > textSize) {
                                setMaxFitSize(AutoSizeText.this, textSize);
                                for (final TextView view : getTextViews(AutoSizeText.this)) {
                                    applyTextSize(AutoSizeText.this, view, getMaxFitSize(AutoSizeText.this));
                                }
                            }
                            widthFits = true;
                        }
                        // Height of one line from font metrics, so line wrapping is not
                        // considered.
                        float textHeight = measureLineHeight(AutoSizeText.this, paint);
                        // Since the size only decreases, the later of the two first fits is the
                        // lower size and is what stays; width fitting at 30 and height at 22
                        // leaves maxFitSize at 22 unless another view went lower.
                        if (!heightFits && textHeight < viewHeight) {
                            if (getMaxFitSize(AutoSizeText.this) > textSize) {
                                setMaxFitSize(AutoSizeText.this, textSize);
                                for (final TextView view : getTextViews(AutoSizeText.this)) {
                                    applyTextSize(AutoSizeText.this, view, getMaxFitSize(AutoSizeText.this));
                                }
                            }
                            heightFits = true;
                        }
                        // Both dimensions fit and the listener stops; if the size reaches zero
                        // first, the loop ends with whatever was applied so far.
                        if (widthFits && heightFits) {
                            return;
                        }
                        textSize--;
                        paint.setTextSize(textSize);
                    }
                }
            });
        }
    }

    /**
     * Static accessors used by the anonymous listeners; each just reads or writes a field, or
     * calls a method, of the given instance.
     */
    private static RectF getAvailableArea(AutoSizeText instance) {
        return instance.availableArea;
    }

    private static float getContainerWidth(AutoSizeText instance) {
        return instance.containerWidth;
    }

    private static TextView[] getTextViews(AutoSizeText instance) {
        return instance.textViews;
    }

    private static float getMaxFitSize(AutoSizeText instance) {
        return instance.maxFitSize;
    }

    private static int getViewCount(AutoSizeText instance) {
        return instance.viewCount;
    }

    private static void setContainerWidth(AutoSizeText instance, float containerWidth) {
        instance.containerWidth = containerWidth;
    }

    private static void setTextViews(AutoSizeText instance, TextView[] textViews) {
        instance.textViews = textViews;
    }

    private static void setMaxFitSize(AutoSizeText instance, float maxFitSize) {
        instance.maxFitSize = maxFitSize;
    }

    private static void setViewCount(AutoSizeText instance, int viewCount) {
        instance.viewCount = viewCount;
    }

    /**
     * Delegates to findBestTextSize, which needs textSizes already built.
     */
    private static int computeMaxFit(AutoSizeText instance, TextView view, RectF availableArea) {
        return instance.findBestTextSize(view, availableArea);
    }

    private static float measureLineHeight(AutoSizeText instance, Paint textPaint) {
        return instance.getTextHeight(textPaint);
    }

    private static void applyPending(AutoSizeText instance) {
        instance.applyPendingSizes();
    }

    private static void applyTextSize(AutoSizeText instance, TextView textView, float size) {
        instance.setViewTextSize(textView, size);
    }

    /**
     * Finds the biggest text size at which this TextView's text fits the given area.
     */
    private int findBestTextSize(TextView textView, RectF availableArea) {
        // Until setupAutoSize or computeAutoSize fills the table, this throws.
        final int sizesCount = textSizes.length;
        if (sizesCount == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }

        // When the transformation method returns non-null, its output, such as all-caps text, is
        // what gets measured.
        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            CharSequence transformed = method.getTransformation(text, textView);
            if (transformed != null) {
                // Measure the text as it will be displayed.
                text = transformed;
            }
        }
        // maxLines of -1 is treated as no limit by buildStaticLayout and fitsInArea.
        final int maxLines = textView.getMaxLines();

        // Alignment comes by reflection; ALIGN_NORMAL is used if the lookup or call fails.
        final Layout.Alignment alignment = invokeTextViewMethod(textView, "getLayoutAlignment",
                Layout.Alignment.ALIGN_NORMAL);

        // The smallest size is the fallback.
        int bestPosition = 0;
        // Search the sizes above it.
        int startPosition = 1;
        // The rightmost boundary is inclusive since we want the last value.
        int endPosition = sizesCount - 1;

        // Binary search for the biggest size that still fits.
        while (startPosition <= endPosition) {
            // Each probe builds a full StaticLayout at textSizes[midPosition].
            final int midPosition = (startPosition + endPosition) / 2;
            final boolean fits = fitsInArea(textView, text, maxLines, alignment,
                    textSizes[midPosition], availableArea);

            if (fits) {
                // This size fits, try the next larger.
                bestPosition = startPosition;
                startPosition = midPosition + 1;
            } else {
                // This size doesn't fit, we need to try something smaller
                endPosition = midPosition - 1;
                // After a miss the fallback follows the new end; when mid was 1 it falls back to
                // index 0, the 6sp minimum.
                bestPosition = endPosition;
            }
        }
        // The result is always a table entry, in pixels.
        return textSizes[bestPosition];
    }

    /**
     * Same search as findBestTextSize, but for a given string, limited to one line, with the
     * alignment passed in.
     */
    private int findBestTextSizeForText(CharSequence text, TextView textView, Layout.Alignment alignment,
                                        RectF availableArea) {
        final int sizesCount = textSizes.length;
        if (sizesCount == 0) {
            throw new IllegalStateException("No available text sizes to choose from.");
        }

        int bestPosition = 0;
        int endPosition = sizesCount - 1;
        int startPosition = 1;

        // Binary search for the biggest size at which the text fits on one line.
        while (startPosition <= endPosition) {
            final int midPosition = (startPosition + endPosition) / 2;
            // maxLines 1 makes any wrap or cut a miss, so only single-line fits count.
            final boolean fits = fitsInArea(textView, text, 1, alignment, textSizes[midPosition], availableArea);
            if (fits) {
                bestPosition = startPosition;
                startPosition = midPosition + 1;
            } else {
                endPosition = midPosition - 1;
                bestPosition = endPosition;
            }
        }
        return textSizes[bestPosition];
    }

    /**
     * Sizes are a percent of the container's width: percent 10 on a 720px container gives 72px.
     */
    public void setTextSizeForPercent(float percent, TextView... textViews) {
        // Width not known yet: queue the views under their percent, to be sized by
        // applyPendingSizes.
        if (containerWidth == 0) {
            if (pendingViews == null) {
                pendingViews = new HashMap<>();
            }
            // Views for an equal percent share one list; passing the same view twice adds it
            // twice, and it is simply sized twice later.
            ArrayList<TextView> views = pendingViews.get(percent);
            if (views == null) {
                views = new ArrayList<>();
            }
            views.addAll(Arrays.asList(textViews));
            pendingViews.put(percent, views);
        } else {
            // Width known: size the views now.
            float size = percentOfContainer(percent);
            for (final TextView view : textViews) {
                setViewTextSize(view, size);
            }
        }
    }

    public void bindToContainer(ViewGroup container) {
        // Width is 0 before the container's first layout; a nonzero width here is kept for good,
        // as no listener is added.
        containerWidth = container.getWidth();
        if (containerWidth == 0) {
            // This listener is never removed, so it keeps tracking later width changes.
            container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v == null) {
                        return;
                    }

                    final float w = right - left;
                    // Only a change to a positive width counts; zero-width passes and repeats of
                    // the same width are ignored.
                    if (w != getContainerWidth(AutoSizeText.this) && w > 0) {
                        setContainerWidth(AutoSizeText.this, w);
                        applyPending(AutoSizeText.this);
                    }
                }
            });
        }
    }

    /**
     * Width times percent over 100, in pixels.
     */
    private float percentOfContainer(float percent) {
        return containerWidth * percent / 100;
    }

    /**
     * Re-usable method to build a static layout ensuring the correct calls are made to
     * support all API levels.
     */
    StaticLayout buildStaticLayout(TextView textView, CharSequence text, Layout.Alignment alignment,
                                   int availableWidth, int maxLines) {

        // From API 23 the builder is used so maxLines, break strategy, hyphenation and text
        // direction can be set; textPaint must already be set up by prepareMeasurePaint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final StaticLayout.Builder builder = StaticLayout.Builder
                    .obtain(text, 0, text.length(), textPaint, availableWidth)
                    .setAlignment(alignment)
                    .setLineSpacing(textView.getLineSpacingExtra(),
                            textView.getLineSpacingMultiplier())
                    .setIncludePad(textView.getIncludeFontPadding())
                    .setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines);
            // Break strategy and hyphenation only matter when text may wrap onto several lines.
            if (maxLines > 1) {
                builder.setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency());
            }
            // The reflected direction heuristic is cast without a runtime check, so a wrong type
            // only fails here as a ClassCastException; the layout is then built without a
            // direction.
            try {
                layouter.configure(builder, textView);
            } catch (ClassCastException e) {
                Log.w("DBG.AutosizeText", "Failed to obtain TextDirectionHeuristic, auto size may be incorrect");
            }
            return builder.build();
        } else {
            // Before API 23 the constructor takes no maxLines or text direction, so the line
            // checks in fitsInArea judge the fully wrapped text.
            final float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
            final float lineSpacingExtra = textView.getLineSpacingExtra();
            final boolean includePad = textView.getIncludeFontPadding();
            return new StaticLayout(text, textPaint, availableWidth, alignment, lineSpacingMultiplier,
                    lineSpacingExtra, includePad);
        }
    }

    /**
     * Looks up a no-argument TextView method by name, caching it in the map shared by all
     * instances.
     */
    private static Method getTextViewMethod(String methodName) {
        try {
            Method method = methodCache.get(methodName);
            if (method == null) {
                // getDeclaredMethod finds methods declared on TextView itself, including
                // non-public ones, which setAccessible makes callable.
                method = TextView.class.getDeclaredMethod(methodName);
                method.setAccessible(true);
                methodCache.put(methodName, method);
            }

            return method;
        } catch (Exception ex) {
            // Failures are not cached, so the lookup is tried again on the next call.
            Log.w("DBG.AutosizeText", "Failed to retrieve TextView#" + methodName + "() method", ex);
            return null;
        }
    }

    /**
     * Returns the method's result, or defaultValue when the method can't be found or the call
     * throws; the cast is unchecked, so a result of the wrong type only fails where the caller
     * uses it.
     */
    @SuppressWarnings("unchecked")
    static <T> T invokeTextViewMethod(Object target, String methodName, T defaultValue) {
        try {
            final Method method = getTextViewMethod(methodName);
            if (method != null) {
                defaultValue = (T) method.invoke(target);
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            Log.w("DBG.AutosizeText", "Failed to invoke TextView#" + methodName + "() method", ex);
        }
        return defaultValue;
    }

    /**
     * Sets text direction on a StaticLayout builder; the implementation is chosen by API level in
     * the setup methods.
     */
    private interface LayoutConfigurator {
        void configure(StaticLayout.Builder builder, TextView textView);
    }

    private static class Api23Configurator implements LayoutConfigurator {
        @Override
        public void configure(StaticLayout.Builder builder, TextView textView) {
            // Reflection, with first-strong LTR as the fallback direction.
            builder.setTextDirection(invokeTextViewMethod(textView,
                    "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
        }
    }

    private static class Api29Configurator implements LayoutConfigurator {
        @Override
        public void configure(StaticLayout.Builder builder, TextView textView) {
            // Public getter from API 29.
            builder.setTextDirection(textView.getTextDirectionHeuristic());
        }
    }

    /**
     * True when the text, laid out at textSize and the area's width, stays within maxLines without
     * being cut and its height does not exceed the area's bottom.
     */
    private boolean fitsInArea(TextView textView, CharSequence text, int maxLines, Layout.Alignment alignment,
                               int textSize, RectF availableArea) {
        // Must come first, because buildStaticLayout measures with textPaint.
        prepareMeasurePaint(textView, textSize);
        // left is 0, so right is the width; it is rounded to whole pixels.
        final StaticLayout sl = buildStaticLayout(textView, text, alignment, Math.round(availableArea.right), maxLines);
        // Lines overflow.
        if (maxLines != -1 && (sl.getLineCount() > maxLines ||
                sl.getLineEnd(sl.getLineCount() - 1) != text.length())) {
            // With maxLines 2 and a 50-character text whose second line ends at character 38, the
            // last line end differs from the length, so the text counts as cut.
            return false;
        }

        // A height equal to the area's bottom still fits.
        return !(sl.getHeight() > availableArea.bottom);
    }

    /**
     * One paint is reused across probes; reset then set copies the view's paint fresh, so nothing
     * from the previous probe remains.
     */
    void prepareMeasurePaint(TextView textView, int textSize) {
        if (textPaint == null) {
            textPaint = new TextPaint();
        } else {
            textPaint.reset();
        }
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(textSize);
    }

    /**
     * Full line extent: top is negative above the baseline, so top -40 and bottom 10 give 50.
     */
    private float getTextHeight(Paint textPaint) {
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    /**
     * Returns the largest table size, in pixels, at which every message fits on one line in a
     * width by height area; with an empty list it returns the 412sp maximum. The view supplies
     * paint, spacing and alignment.
     */
    public float computeAutoSize(TextView textView, List<String> messages, Context context,
                                 float width, float height) {
        availableArea = new RectF();

        if (Build.VERSION.SDK_INT >= 29) {
            layouter = new Api29Configurator();
        } else if (Build.VERSION.SDK_INT >= 23) {
            layouter = new Api23Configurator();
        } else {
            layouter = (builder, tv) -> {
            };
        }

        // Display metrics come from the context, not the view.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final float minTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, displayMetrics);
        // General max for this screen.
        float maxTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 412, displayMetrics);

        // Same table as setupAutoSize but always from 6sp to 412sp; at a scaled density of 3 that
        // is 18px to 1236px, so 1219 entries.
        final int sizesCount = (int) Math.floor(maxTextSizePixels - minTextSizePixels) + 1;
        if (sizesCount == 0) {
            return textView.getTextSize();
        }

        textSizes = new int[sizesCount];
        for (int i = 0; i < sizesCount; ++i) {
            textSizes[i] = Math.round(i + minTextSizePixels);
        }
        sizesReady = true;
        final Layout.Alignment alignment = invokeTextViewMethod(textView, "getLayoutAlignment",
                Layout.Alignment.ALIGN_NORMAL);
        // Each message is searched on its own and the running maximum only goes down, so the
        // result is the smallest fit; fits of 40, 30 and 35 give 30.
        for (String s : messages) {
            // Reset for each message, since the search reads right and bottom.
            availableArea.setEmpty();
            availableArea.right = width;
            availableArea.bottom = height;
            final float fit = findBestTextSizeForText(s, textView, alignment, availableArea);
            // If it fits at the current size, we just proceed to next message
            if (fit >= maxTextSizePixels) {
                continue;
            }
            // else we save the size with lower fit and go further
            maxTextSizePixels = fit;
        }
        // The smallest size that fits every message, or the max size
        return maxTextSizePixels;
    }
}
