package ui.ime

import app.contract.VoidCallback
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars

/**
 * Keyboard & IME hilfe
 *
 *
 * Windows, in denen die Activity Views liegen,
 * können mit einem Inset versehen werden, welches die System-bars (Statusbar + Navigationbar)
 * mit einschließt. Wenn auf einer Display-Ecke z.B. eine Navigationbar eingeblendet wird,
 * oder die Tastatur/IME ausgefahren wird, oder der Nutzer an einer Notch "vorbei-swipt",
 * kann es sonst zu seltsamen Effekten kommen.
 *
 * Mit dem Windowinsets-API kann die App:
 * - nachfragen, wo die Views platziert werden können (um ggf. überlappende Bereich auszusparen)
 * - steuern, wo die Systembars auftreten dürfen, (und wie sie aussehen)
 * - animationen an das Einblenden der System-Bars binden
 */
object ImeInsetsHelper {

    /**
     * Does the given `actionId` or `event` indicate that the user has pressed "Done"/"Enter"
     * on the software keyboard?
     */
    @JvmStatic
    fun isDoneKey(actionId: Int, event: KeyEvent?): Boolean {
        // A key press arrives as a down and an up event. Only the down counts, so the callback
        // runs once for each Enter press.
        return (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
    }

    @JvmStatic
    fun setDoneAction(editText: EditText, callback: VoidCallback) {
        // The listener consumes only done keys. Every other editor action keeps the TextView's
        // default handling.
        editText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            dispatchDoneAction(callback, v, actionId, event)
        }
    }

    /**
     * Returning true marks the action as handled. Returning false leaves it to the TextView's
     * default handling, e.g. moving focus for "Next".
     */
    private fun dispatchDoneAction(callback: VoidCallback, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (this.isDoneKey(actionId, event)) {
            callback.onSuccess()
            return true
        }
        return false
    }

    /**
     * Configure this Activity to resize for IME(keyboard)
     *
     * @param activity     the Activity that is currently shown, and in which we want to inset things...
     * @param root         the root view-group on which all other views sit in the screen
     * @param buttonView   view that should be moved above the IME (e.g. "send" button)
     * @param editTextView view that is resized instead of moving `buttonView`, while it is visible
     */
    @JvmStatic
    fun setupImeInsets(activity: Activity?, root: View, buttonView: View, editTextView: View?) {
        // Without an activity nothing is changed, and root keeps whatever listeners it already
        // had.
        if (activity == null) return

        // configure window to lay out from edge to edge; this code is independent from a View and can be done once
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // From API 30 the IME insets reach the listeners below. Older releases still need the
        // window itself to resize for the keyboard.
        if (android.os.Build.VERSION.SDK_INT < 30) {
            // below API 30
            @Suppress("DEPRECATION")
            activity.window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        val adjuster = ImeBottomAdjuster(root, buttonView, editTextView)

        // One object takes both the animation frames and the static insets, so both share its
        // animating flag and measured heights.
        ViewCompat.setWindowInsetsAnimationCallback(root, adjuster)

        ViewCompat.setOnApplyWindowInsetsListener(root, adjuster)
    }

    /**
     * Handle window insets, e.g. systemPadding and others.
     *
     * @param window  Activity window
     * @param root    view that gets padded by the system bars (left, right and bottom)
     * @param padView view that gets padded horizontally by the system bars
     */
    @JvmStatic
    fun applyInsetPadding(window: Window, root: View, padView: View) {
        // Edge to edge, the window no longer pads for the system bars, so the listener below must
        // supply that padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(root) { v: View, i: WindowInsetsCompat ->
            this.padWithInsets(padView, root, v, i)
        }
    }

    /**
     * `onApplyWindowInsets`-Event Handler
     *
     * Hint: set all child-insets as "handled" to avoid redundant calculations
     */
    private fun padWithInsets(padView: View, root: View, v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // cutout ... | statusBar
        // -----------+------------
        // caption Bar
        // ------------------------
        // navigation bar
        val sb: Insets = windowInsets.getInsets(systemBars())
        // With no system bars (e.g. immersive mode), the padding from the last dispatch is left as
        // it was.
        if (sb != Insets.NONE) {
            // we don't handle paddingTop, so we don't know the height of the statusBar (probably on top of the screen) ...
            // Just make sure, that our footer stays to the bottom of the screen.
            padView.setPadding(sb.left, 0, sb.right, 0)
            // Top stays 0, so content draws under the status bar. Left, right and bottom clear the
            // bars.
            root.setPadding(sb.left, 0, sb.right, sb.bottom)
        }

        // the insets are consumed here
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Lays the window out edge to edge and moves `buttonView` above the IME while it animates in.
     *
     * @param animated also handle `onApply` (system bar margins of `root`)
     */
    fun adjustForKeyboard(
        activity: Activity, root: View, buttonView: View, animated: Boolean
    ) {
        val window = activity.window

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Below API 30 the window resizes and the keyboard starts hidden. From 30 on the window is
        // never resized, so only the margin of buttonView moves.
        if (android.os.Build.VERSION.SDK_INT < 30) {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN or LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val decor = window.decorView
        // Attached to the decor view, whose height bounds how far buttonView can travel.
        val handler = ImeMarginAdjuster(decor, root, buttonView)

        // When animated is false, the system-bar margins of root are not set here and only the
        // animation callback is installed.
        if (animated) {
            ViewCompat.setOnApplyWindowInsetsListener(decor, handler)
        }
        // progressive resize:
        ViewCompat.setWindowInsetsAnimationCallback(decor, handler)
    }
}
