/*
 * Adds padding, resolved left and right padding, a measured size and child measuring to the widget
 * container. Both measuring paths reuse one shared MeasureSpec: they fill in behaviours and
 * dimensions, call the MeasurerCallback, then copy the measured values back into the child.
 * setupSolver only marks every child's bounds as dirty, and resolveRtl maps start and end padding
 * onto the resolved sides once the direction is known. The parent is cast to SolverProvider, so
 * these helpers require a parent that implements it.
 */
package layout.widgets;

import java.util.HashSet;

import layout.solver.Measurer.MeasureSpec;
import layout.solver.Measurer.MeasurerCallback;

public class VirtualLayout extends WidgetContainer {
    private int measuredHeight = 0;
    private int measuredWidth = 0;
    private boolean needsBounds = false;
    /**
     * Fetched from the parent on the first measureWidget call and then kept.
     */
    MeasurerCallback measurer = null;
    /**
     * Shared by every measure call, so each call overwrites the previous call's input and result.
     */
    protected MeasureSpec measureSpec = new MeasureSpec();
    private int paddingBottom = 0;
    private int paddingEnd = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingStart = 0;
    private int paddingTop = 0;
    private int resolvedLeft = 0;
    private int resolvedRight = 0;

    public void onLayout(int i, int i2, int i3, int i4) {
    }

    protected void setNeedsBounds(boolean z) {
        this.needsBounds = z;
    }

    public int getResolvedRight() {
        return this.resolvedRight;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public boolean isNeedsBounds() {
        return this.needsBounds;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public void setMeasuredSize(int width, int height) {
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    /**
     * Sets every side plus start and end, but leaves resolvedLeft and resolvedRight as they were.
     */
    public void setPadding(int padding) {
        this.paddingRight = padding;
        this.paddingLeft = padding;
        this.paddingBottom = padding;
        this.paddingTop = padding;
        this.paddingStart = padding;
        this.paddingEnd = padding;
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    public void setPaddingEnd(int padding) {
        this.paddingEnd = padding;
    }

    /**
     * Also overwrites resolvedRight, which resolveRtl replaces later if the start or end padding
     * is positive.
     */
    public void setPaddingRight(int padding) {
        this.paddingRight = padding;
        this.resolvedRight = padding;
    }

    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    /**
     * Copies start padding into both resolved sides; for example, start 12 gives resolvedLeft and
     * resolvedRight of 12 until resolveRtl reassigns them.
     */
    public void setPaddingStart(int padding) {
        this.paddingStart = padding;
        this.resolvedLeft = padding;
        this.resolvedRight = padding;
    }

    public void setPaddingLeft(int padding) {
        this.paddingLeft = padding;
    }

    public int getResolvedLeft() {
        return this.resolvedLeft;
    }

    @Override
    public void setupSolver(SolverProvider solverProvider) {
        updateChildren();
    }

    // Maps start/end padding to the resolved left/right values for the given direction.
    public void resolveRtl(boolean z) {
        int start = this.paddingStart;
        // When start and end are both 0 or below, nothing changes, so values from setPaddingRight
        // or setPaddingStart stay. Otherwise z true swaps the sides: start 4 and end 10 give left
        // 10 and right 4, while z false gives left 4 and right 10.
        if (start > 0 || this.paddingEnd > 0) {
            if (z) {
                this.resolvedLeft = this.paddingEnd;
                this.resolvedRight = start;
                return;
            }
            this.resolvedLeft = start;
            this.resolvedRight = this.paddingEnd;
        }
    }

    public void updateChildren() {
        // Only the first widgetCount slots are read, and null slots are skipped.
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.setBoundsDirty(true);
            }
        }
    }

    protected void measureWidget(ConstraintWidget constraintWidget, DimensionBehaviour dimensionBehaviour, int horizontalDimension, DimensionBehaviour dimensionBehaviour2, int verticalDimension) {
        // A measurer must already be set or be reachable through the parent before the first call,
        // because measure below is called on it directly.
        if (this.measurer == null && getParent() != null) {
            this.measurer = ((SolverProvider) getParent()).getMeasurerCallback();
        }
        MeasureSpec measureSpec2 = this.measureSpec;
        measureSpec2.horizontalBehavior = dimensionBehaviour;
        measureSpec2.verticalBehavior = dimensionBehaviour2;
        measureSpec2.horizontalDimension = horizontalDimension;
        measureSpec2.verticalDimension = verticalDimension;
        this.measurer.measure(constraintWidget, measureSpec2);
        constraintWidget.setWidth(this.measureSpec.measuredWidth);
        constraintWidget.setHeight(this.measureSpec.measuredHeight);
        // Unlike measureChildren, this path also copies the baseline distance.
        constraintWidget.setBaselineDistance(this.measureSpec.measuredBaseline);
        constraintWidget.setHasBaseline(this.measureSpec.measuredHasBaseline);
    }

    protected boolean measureChildren() {
        ConstraintWidget constraintWidget = this.parent;
        MeasurerCallback measurerCallback = constraintWidget != null ? ((SolverProvider) constraintWidget).getMeasurerCallback() : null;
        // Returns false without measuring when there is no parent or the parent gives no callback;
        // otherwise it returns true after every eligible child has been measured.
        if (measurerCallback == null) {
            return false;
        }
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget2 = this.widgets[i];
            // Null slots and Guideline2 children are not measured.
            if (!(constraintWidget2 == null || (constraintWidget2 instanceof Guideline2))) {
                DimensionBehaviour dimensionBehaviour = constraintWidget2.getDimensionBehaviour(0);
                DimensionBehaviour dimensionBehaviour2 = constraintWidget2.getDimensionBehaviour(1);
                DimensionBehaviour dimensionBehaviour3 = DimensionBehaviour.MATCH_CONSTRAINT;
                // A child that is match-constraint in both directions, with neither default equal
                // to 1, is left unmeasured; in every other case a match-constraint side is
                // measured as wrap-content, starting from the child's current width and height.
                if (!(dimensionBehaviour == dimensionBehaviour3 && constraintWidget2.matchWidthDefault != 1 && dimensionBehaviour2 == dimensionBehaviour3 && constraintWidget2.matchHeightDefault != 1)) {
                    if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        dimensionBehaviour = DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (dimensionBehaviour2 == DimensionBehaviour.MATCH_CONSTRAINT) {
                        dimensionBehaviour2 = DimensionBehaviour.WRAP_CONTENT;
                    }
                    MeasureSpec measureSpec2 = this.measureSpec;
                    measureSpec2.horizontalBehavior = dimensionBehaviour;
                    measureSpec2.verticalBehavior = dimensionBehaviour2;
                    measureSpec2.horizontalDimension = constraintWidget2.getWidth();
                    this.measureSpec.verticalDimension = constraintWidget2.getHeight();
                    measurerCallback.measure(constraintWidget2, this.measureSpec);
                    constraintWidget2.setWidth(this.measureSpec.measuredWidth);
                    constraintWidget2.setHeight(this.measureSpec.measuredHeight);
                    // Only whether a baseline exists is copied here, not its distance.
                    constraintWidget2.setHasBaseline(this.measureSpec.measuredHasBaseline);
                }
            }
        }
        return true;
    }

    /**
     * True when any of the first widgetCount children is in the set.
     */
    public boolean containsAny(HashSet<ConstraintWidget> hashSet) {
        for (int i = 0; i < this.widgetCount; i++) {
            if (hashSet.contains(this.widgets[i])) {
                return true;
            }
        }
        return false;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }
}
