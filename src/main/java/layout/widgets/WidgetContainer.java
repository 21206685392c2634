/*
 * Keeps child widgets in a growable array where only the first widgetCount slots are live, and
 * provides passes over them. addWidget doubles the capacity when the array is full and ignores
 * null or the container itself. reset empties the array, layoutWidgets adds every child to a
 * collector before propagating from each one, and findSolvedPosition returns the first solved
 * coordinate it finds.
 */
package layout.widgets;

import java.util.ArrayList;
import java.util.Arrays;

import layout.solver.Propagator;
import layout.solver.WidgetCollector;

public class WidgetContainer extends ConstraintWidget implements WidgetGroup {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void addWidget(ConstraintWidget constraintWidget) {
        if (constraintWidget != this && constraintWidget != null) {
            int newCount = this.widgetCount + 1;
            ConstraintWidget[] constraintWidgetArr = this.widgets;
            if (newCount > constraintWidgetArr.length) {
                // Capacity doubles: starting from 4 slots, the fifth add grows the array to 8.
                this.widgets = Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
            }
            ConstraintWidget[] constraintWidgetArr2 = this.widgets;
            int i2 = this.widgetCount;
            constraintWidgetArr2[i2] = constraintWidget;
            this.widgetCount = i2 + 1;
        }
    }

    @Override
    public void setupSolver(SolverProvider solverProvider) {
    }

    @Override
    public void reset() {
        // Every slot is cleared, not only the live ones, so dropped children are not held; the
        // capacity is kept.
        this.widgetCount = 0;
        Arrays.fill(this.widgets, null);
    }

    public void layoutWidgets(ArrayList<WidgetCollector> arrayList, int orientation, WidgetCollector widgetCollector) {
        // All children join the collector before any propagation runs, so propagation from an
        // early child already sees the later children collected.
        for (int i2 = 0; i2 < this.widgetCount; i2++) {
            widgetCollector.add(this.widgets[i2]);
        }
        for (int i3 = 0; i3 < this.widgetCount; i3++) {
            Propagator.propagate(this.widgets[i3], orientation, arrayList, widgetCollector);
        }
    }

    public int findSolvedPosition(int orientation) {
        // Returns solvedX for orientation 0 or solvedY for orientation 1 from the first child
        // whose value is not -1; any other orientation, or no solved child, gives -1.
        for (int i2 = 0; i2 < this.widgetCount; i2++) {
            ConstraintWidget constraintWidget = this.widgets[i2];
            if (orientation == 0) {
                int i3 = constraintWidget.solvedX;
                if (i3 != -1) {
                    return i3;
                }
            }
            if (orientation == 1) {
                int i4 = constraintWidget.solvedY;
                if (i4 != -1) {
                    return i4;
                }
            }
        }
        return -1;
    }
}
