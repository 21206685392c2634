package app.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shapes of views: rounded outlines, shadows and touch ripples drawn in code.
 */
public final class ViewStyler {

    private ViewStyler() {
    }

    /**
     * Clips the view to a rounded rectangle moved in by the given insets, and casts its shadow
     * from that outline.
     */
    public static void setOutline(View view, int inset, int radius, int offsetX, int offsetY) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(inset + offsetX, inset + offsetY,
                        v.getWidth() - inset + offsetX, v.getHeight() - inset + offsetY, radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Rounded corners (the largest of the four radii: top left, top right, bottom right, bottom
     * left), a shadow of the given elevation and its strength (0 to 1).
     */
    public static void applyCorners(View view, int topLeft, int topRight, int bottomRight, int bottomLeft,
                                    int elevation, float shadowAlpha) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(),
                        Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft)));
                outline.setAlpha(shadowAlpha);
            }
        });
        view.setClipToOutline(true);
        view.setElevation(elevation);
    }

    /**
     * A ripple on touch over the view, inside its bounds moved by the insets, with the given
     * corner radius and strength (0 to 1).
     */
    public static void applyRipple(View view, int left, int top, int right, int bottom, int radius, float alpha) {
        GradientDrawable mask = new GradientDrawable();
        mask.setCornerRadius(radius);
        mask.setColor(Color.WHITE);
        int rippleColor = Color.argb(Math.round(alpha * 255), 255, 255, 255);
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(rippleColor), null, mask);
        ripple.setLayerInset(0, left, top, right, bottom);
        view.setForeground(ripple);
    }

    /**
     * Padding (left, top, right, bottom) and a rounded background, white until a tint colours it.
     */
    public static void setPaddingAndRadius(View view, int left, int top, int right, int bottom, int radius) {
        view.setPadding(left, top, right, bottom);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(Color.WHITE);
        view.setBackground(background);
    }
}
