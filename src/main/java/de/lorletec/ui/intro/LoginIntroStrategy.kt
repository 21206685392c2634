/*
 * Decides the intro for the regular login flow. A forced POI choice opens the picker and waits;
 * otherwise the callback tells IntroActivity to skip or proceed, based on SKIP_INTRO_SCREEN,
 * whether the intro was shown and whether it was opened manually. It never asks for the activity
 * to be finished.
 */
package de.lorletec.ui.intro

import androidx.activity.ComponentActivity
import app.config.BoolConstants
import de.lorletec.ui.profile.PoiPickMode
import de.lorletec.ui.profile.SelectPoiActivity

class LoginIntroStrategy : IntroStrategy() {
    override fun handleIntro(activity: ComponentActivity, callback: IntroStrategy.Callback): Boolean {
        if (prefs.hasForceSelectPoi()) {
            // The callback is not called here, because IntroActivity recreates itself when the
            // picker returns with request code 260.
            SelectPoiActivity.startPicker(activity, null, null, 260, true, PoiPickMode.pick_and_save_at_login)
            return false
        }

        if (BoolConstants.SKIP_INTRO_SCREEN) {
            if (!prefs.isIntroShown) {
                callback.onResult(false, true)
            } else {
                callback.onResult(true, false)
            }
        } else if (prefs.isIntroShown) {
            // skip the intro unless it was opened manually
            if (activity.intent == null || !activity.intent.hasExtra("EXTRA_MANUAL")) {
                callback.onResult(true, false)
            }
        }
        return false
    }

    companion object LoginIntroStrategyCompanion
}
