/*
 * Gives a view an outline provider whose shape depends on whether the view has a background at the
 * moment the outline is queried.
 */
package app.image;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewOutlines {

    public static void setRoundedOutline(final View view, final int leftShadow, final int topShadow, final int rightShadow, final int bottomShadow, final float radius, final float alpha) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rect extends past the view by each shadow inset, so leftShadow 4
                // starts it at x = -4, and it uses the given alpha. A view without a background
                // gets a fully transparent plain rect that matches its bounds.
                if (view.getBackground() != null) {
                    outline.setRoundRect(-leftShadow, -topShadow, view.getWidth() + rightShadow, view.getHeight() + bottomShadow,
                            radius);
                    outline.setAlpha(alpha);
                } else {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    outline.setAlpha(0.0f);
                }
            }
        });
    }
}
