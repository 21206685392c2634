/*
 * Decides where the app goes after the intro. handleIntro checks the inherited `prefs`: an
 * authenticated user is routed to Dorvovex, and anyone else is sent to registration. onPreCreate
 * uses two stored flags to choose the next screen. It opens either the main chat or onboarding in
 * a new, cleared task.
 */
package de.lorletec.ui.intro

import android.content.Intent
import android.util.Log

import androidx.activity.ComponentActivity

import de.lorletec.LorleTecApp

import app.dorvovex.DorvovexSetup

class DorvovexIntroRouter : IntroStrategy() {

    companion object {
        private val DEBUG = false
    }

    override fun handleIntro(activity: ComponentActivity, callback: IntroStrategy.Callback): Boolean {
        if (prefs.isAuthenticated) {
            // A failed Dorvovex route reports (false, true) to the callback and returns false;
            // every other path returns true.
            if (!DorvovexSetup.routeToDorvovex(activity, prefs)) {
                callback.onResult(false, true)
                return false
            }
        } else {
            LorleTecApp.startRegistration(activity)
        }
        return true
    }

    /**
     * The quiz flag is read only when onboarding is not complete, and it then adds
     * `EXTRA_PROGRESS`. A finished onboarding ignores the quiz state.
     */
    override fun onPreCreate(activity: ComponentActivity) {
        val onboardingComplete = prefs.readBoolean("DORVOVEX_ONBOARDING_COMPLETED")
        val i: Intent
        if (onboardingComplete) {
            if (DEBUG) Log.d("DBG.IntroRouterDorvovex", "launchContinue: DorvovexMainChatActivity")
            // Class.forName looks up the activity class by name at runtime, so a wrong name throws
            // ClassNotFoundException here.
            i = Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexMainChatActivity"))
        } else {
            if (DEBUG) Log.d("DBG.IntroRouterDorvovex", "launchContinue: DorvovexOnboardingActivity + progress")
            i = Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexOnboardingActivity"))
        }
        if (!onboardingComplete) {
            if (prefs.readBoolean("DORVOVEX_QUIZ_COMPLETED")) {
                i.putExtra("EXTRA_PROGRESS", true)
            }
        }
        // NEW_TASK combined with CLEAR_TASK removes the existing task, so the started activity
        // becomes its root and Back cannot return to the intro.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(i)
    }
}
