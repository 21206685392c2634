// Stand-in for MPAndroidChart's YAxis: a vertical axis on the left or right of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
