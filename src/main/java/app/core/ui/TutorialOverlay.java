package app.core.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import app.contract.ThemeView;
import de.lorletec.view.Tooltip;

/**
 * A first-visit overlay of a home tab: a tooltip with one hint on the tab's start button, or on
 * its card while the button is hidden. It shows once per install, and only while the app settings
 * enable tutorials.
 */
public class TutorialOverlay {

    private final SharedPreferences prefs;
    private final ThemeView session;
    private final String key;
    private final int text;

    public TutorialOverlay(SharedPreferences prefs, ThemeView session, String key, int text) {
        this.prefs = prefs;
        this.session = session;
        this.key = key;
        this.text = text;
    }

    public boolean shouldShow() {
        return session.getSettings() != null && session.getSettings().isTutorialEnabled()
                && !prefs.getBoolean(key, false);
    }

    public void show(Context context, View button, View card) {
        View anchor = button != null && button.getVisibility() == View.VISIBLE ? button : card;
        if (context == null || anchor == null) return;
        prefs.edit().putBoolean(key, true).apply();
        Tooltip.create(text, anchor, 5000, Gravity.START);
    }
}
