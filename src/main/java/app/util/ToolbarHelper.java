package app.util;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A toolbar inside an app bar: the bar lifts (casts its shadow) only once the content below has
 * been scrolled, the toolbar itself stays flat.
 */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void setup(Toolbar toolbar, AppBarLayout appBar) {
        if (toolbar != null) {
            toolbar.setElevation(0f);
        }
        if (appBar != null) {
            appBar.setLiftOnScroll(true);
        }
    }

    public static void setupWithAppBar(Toolbar toolbar, AppBarLayout appBar) {
        setup(toolbar, appBar);
    }
}
