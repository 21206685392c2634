// Stand-in for MPAndroidChart's XAxis: the horizontal axis, its position and label angle.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /**
     * Holds only two of the library's positions; the library also has both-sided and inside ones.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
