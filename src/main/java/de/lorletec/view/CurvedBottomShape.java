package de.lorletec.view;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Edge drawn as a straight line with a circular notch of radius width/2 centred on its right end.
 */
public class CurvedBottomShape extends EdgeTreatment {

    private float width;
    private float curveOffset;

    public CurvedBottomShape(float h) {
        width = h * 0.98f;
        // For h = 100 this gives width 98, radius 49 and curveOffset −4.9.
        curveOffset = -width * 0.05f;
    }

    @Override
    public void getEdgePath(float left, float right, float interpolation, ShapePath shapePath) {
        float radius = width / 2;
        //Find the curve offset size between a flat line and the calculated curveOffset based on the interpolation.
        float curveOffsetCurrent = (interpolation * curveOffset) + ((1 - interpolation) * radius);
        float wedgePercent = curveOffsetCurrent / radius;
        // Interpolation 0 makes the offset equal the radius, so wedgePercent is 1 and the edge
        // stays flat.
        if (wedgePercent >= 1) {
            shapePath.lineTo(left, 0);
            return;
        }

        //This defines the circle that is behind the shape. It's a circle with it's center pushed down based on the curveOffsetCurrent.
        //x = Mx + Rcos(t)
        //y = My + Rsin(t)
        //Mx, My = Center
        //R = radius
        //t = angle

        //Get tangent points
        float tangentOffset = (float) Math.sqrt((radius * radius) - (curveOffsetCurrent * curveOffsetCurrent));
        // A zero offset divides to infinity. atan then returns 90°, so adjustmentAngle becomes 0.
        float adjustmentAngle = 90 - (float) Math.toDegrees(Math.atan(tangentOffset / Math.abs(curveOffsetCurrent)));
        float rightEdge = right - tangentOffset;
        shapePath.lineTo(rightEdge, 0);
        // The arc's circle is centred at (right, −curveOffsetCurrent) and sweeps 180°.
        shapePath.addArc(right - radius, -radius - curveOffsetCurrent, right + radius, radius - curveOffsetCurrent, 180 - adjustmentAngle, 180);
        shapePath.lineTo(left, 0);
    }
}
