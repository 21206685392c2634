package res

import android.app.Activity

/**
 * Runs checks against an activity that may already be finishing.
 */
class ResHelper private constructor(private val activity: Activity) {

    /**
     * True when the activity is still alive and the condition holds.
     */
    fun runWhen(condition: () -> Boolean): Boolean {
        return !activity.isFinishing && condition()
    }

    companion object {
        fun get(activity: Activity): ResHelper = ResHelper(activity)
    }
}
