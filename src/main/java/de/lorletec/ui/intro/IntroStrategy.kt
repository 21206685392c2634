package de.lorletec.ui.intro

import androidx.activity.ComponentActivity
import app.prefs.PreferenceStore

/**
 * Lets IntroActivity hand its start decision to a variant-specific strategy. prefs must be set
 * before handleIntro is called, and onPreCreate does nothing unless a subclass overrides it.
 */
abstract class IntroStrategy {
    fun interface Callback {
        fun onResult(proceed: Boolean, skip: Boolean)
    }

    lateinit var prefs: PreferenceStore

    /**
     * @return true when the calling activity should be finished
     */
    abstract fun handleIntro(activity: ComponentActivity, callback: Callback): Boolean

    @Throws(ClassNotFoundException::class)
    open fun onPreCreate(activity: ComponentActivity) {

    }
}
