package controls

import android.view.View
import com.alsavio.ui.PlaybackControlView

/**
 * Shows and hides a PlaybackControlView: once shown, the controls hide themselves after the
 * view's showTimeoutMs (never when that is 0 or less); each change is reported through
 * notifyVisibilityChanged.
 */
class StringCharacteristic(private val view: PlaybackControlView) {

    private val hideAction = Runnable { hide() }

    fun show() {
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.notifyVisibilityChanged()
            view.updateAllViews()
        }
        resetHideCallbacks()
    }

    /**
     * Shows the controls for the given time; 0 or less keeps them up until hide is called.
     */
    fun showWithTimeout(timeoutMs: Long) {
        show()
        removeHideCallbacks()
        if (timeoutMs > 0) {
            view.postDelayed(hideAction, timeoutMs)
        }
    }

    fun hide() {
        removeHideCallbacks()
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            view.notifyVisibilityChanged()
        }
    }

    fun isVisible(): Boolean = view.visibility == View.VISIBLE

    /**
     * Visible and not faded.
     */
    fun isFullyVisible(): Boolean = isVisible() && view.alpha == 1f

    fun resetHideCallbacks() {
        removeHideCallbacks()
        val timeoutMs = view.showTimeoutMs
        if (timeoutMs > 0 && isVisible()) {
            view.postDelayed(hideAction, timeoutMs)
        }
    }

    fun removeHideCallbacks() {
        view.removeCallbacks(hideAction)
    }
}
