/*
 * Finds the view with id toolbar in an activity, installs it as the support action bar with the up
 * arrow shown, and tints it when the theme is enabled. An instance keeps the action bar so that
 * its title setters can run later. The static attachToolbar does the same setup once and also sets
 * a title resource.
 */
package app.livestreams;

import app.contract.ThemeView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.lorletec.R;

/**
 * Sets up the activity's Toolbar as its support action bar.
 */
public class ToolbarController {

    public Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * theme is dereferenced here without a null check, so it must not be null. Tinting is skipped
     * when no toolbar was found.
     */
    public ToolbarController(AppCompatActivity activity, ThemeView theme) {
        setupToolbar(activity);
        if (toolbar != null && theme.isThemeEnabled()) {
            theme.tintToolbar(activity, toolbar, false);
        }
    }

    /**
     * Without a toolbar this returns early and leaves actionBar null, so every setter below then
     * does nothing.
     */
    private void setupToolbar(AppCompatActivity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }

        activity.setSupportActionBar(toolbar);
        actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void attachToolbar(AppCompatActivity activity, ThemeView theme, int titleRes) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }

        // Tints before the toolbar is installed; a null theme only skips the tinting.
        if (theme != null && theme.isThemeEnabled()) {
            theme.tintToolbar(activity, toolbar, false);
        }

        activity.setSupportActionBar(toolbar);
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(titleRes);
        }
    }

    public void setTitle(CharSequence title) {
        if (actionBar != null) {
            actionBar.setSubtitle(title);
        }
    }

    public void setTitleRes(int res) {
        if (actionBar != null) {
            actionBar.setTitle(res);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        if (actionBar != null) {
            actionBar.setTitle(subtitle);
        }
    }

    /**
     * Sets both texts in one call and does nothing when there is no action bar.
     */
    public void setTitleAndSubtitle(String title, String subtitle) {
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
    }
}
