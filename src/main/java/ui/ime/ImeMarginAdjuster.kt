/*
 * Lifts `imeTarget` above the keyboard while it animates in, by growing its bottom margin, and
 * keeps `contentRoot` clear of the system bars through its top and bottom margins. On the first
 * IME animation, `onPrepare` records the target's base bottom margin and how tall the keyboard can
 * get before reaching the target. `onProgress` then passes each frame's IME inset to
 * `updateMargins`, which adds only the part beyond that height.
 */
package ui.ime

import app.util.ButtonStyler
import app.util.ViewUtils2
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.systemBars

private const val debugLogging = false

class ImeMarginAdjuster(
        private val decorView: View,
        private val contentRoot: View,
        private val imeTarget: View
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP), OnApplyWindowInsetsListener {

    /**
     * Stays zero until the first IME animation is prepared; while zero, `updateMargins` changes
     * nothing.
     */
    private var maxKeyboardHeight = 0
    private var baseBottomMargin = 0

    private fun updateMargins(b: Insets) {
        // happens if event occurs before "onPrepare"
        if (b == Insets.NONE || maxKeyboardHeight == 0) {
            return
        }

        if (debugLogging) {
            Log.d("DBG.ImeUtils", "updateMargins: imeInsets.bottom=$b.bottom")
        }
        // Example: decor 2000, target 100, `verticalMargins` 32, base margin 16 gives a limit of
        // 1852; an IME bottom of 1900 adds 48, so the margin becomes 64.
        val additionalMarginBottom = if (b.bottom > maxKeyboardHeight) {
            b.bottom - maxKeyboardHeight
        } else {
            0
        }

        if (debugLogging) {
            Log.d("DBG.ImeUtils", "updateMargins: additionalMarginBottom=$additionalMarginBottom")
        }
        ViewUtils2.setMargins(imeTarget, bottom = baseBottomMargin + additionalMarginBottom)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sb = insets.getInsets(systemBars())
        if (sb != Insets.NONE) {
            // keep the content clear of the system bars
            ViewUtils2.setMargins(contentRoot, top = sb.top, bottom = sb.bottom)
        }
        // Insets go on to the default handling instead of being consumed.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and ime()) != 0) {
            // Measured once, then reused by every later IME animation.
            if (maxKeyboardHeight == 0) {
                val params = imeTarget.layoutParams as ViewGroup.MarginLayoutParams
                baseBottomMargin = params.bottomMargin
                maxKeyboardHeight = (decorView.height
                        - imeTarget.height
                        - ButtonStyler.verticalMargins(imeTarget)
                        - baseBottomMargin)
                if (debugLogging) {
                    Log.d("DBG.ImeUtils", "onPrepare: maxKeyboardHeightBeforeMove=$maxKeyboardHeight")
                }
            }
        }
    }

    /**
     * Called on every animation frame.
     */
    override fun onProgress(insets: WindowInsetsCompat, runningAnims: List<WindowInsetsAnimationCompat?>): WindowInsetsCompat {
        val b = insets.getInsets(ime())
        this.updateMargins(b)
        return insets
    }

}
