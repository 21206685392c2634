package ui.ime

import app.util.AndroidUtils
import app.util.ButtonStyler
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.systemBars

/**
 * Configurable implementation for IME keyboard handling
 */
class ImeBottomAdjuster(
        private val root: View,
        private val button: View,
        private val imeView: View?
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP), OnApplyWindowInsetsListener {

    /**
     * maxTranslation, imeHeight and baseBottomMargin are measured once, on the first IME
     * animation, and then kept. 0 means not measured yet.
     */
    private var maxTranslation = 0
    private var baseBottomMargin = 0
    private var imeHeight = 0
    private var lastInsets: WindowInsetsCompat? = null
    private var animating = false

    private fun updateMargins(b: Insets) {
        // happens if event occurs before "onPrepare"
        if (b == Insets.NONE || maxTranslation == 0 && imeHeight == 0) {
            return
        }

        // Height in pixels of the IME inset.
        val remainingVisibleHeight = b.bottom - b.top

        if (imeView != null && imeView.visibility == View.VISIBLE) {
            val newIMEHeight: Int =
                    if (remainingVisibleHeight > maxTranslation) {
                        // Only the part of the keyboard beyond the free space shrinks the view.
                        // E.g. maxTranslation 1200 and keyboard 1400 turn imeHeight 600 into 400.
                        imeHeight - (remainingVisibleHeight - maxTranslation)
                    } else {
                        imeHeight
                    }
            val params = imeView.layoutParams as ViewGroup.MarginLayoutParams
            // Setting layoutParams requests a layout. This runs every animation frame, so it is
            // skipped when nothing changed.
            if (params.height != newIMEHeight) {
                params.height = newIMEHeight
                imeView.layoutParams = params
            }
        } else {
            // animate buttonView proportionately
            val sendButtonBottomMargin =
                    if (remainingVisibleHeight > maxTranslation) {
                        // E.g. baseBottomMargin 16, keyboard 900 and maxTranslation 700 give a
                        // bottom margin of 216.
                        baseBottomMargin + (remainingVisibleHeight - maxTranslation)
                    } else {
                        baseBottomMargin
                    }

            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            if (params.bottomMargin != sendButtonBottomMargin) {
                params.bottomMargin = sendButtonBottomMargin
                button.layoutParams = params
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sb = insets.getInsets(systemBars())
        if (sb != Insets.NONE) {
            // we don't handle paddingTop, so we don't know the height of the statusBar (probably on top of the screen) ...
            // Just make sure, that our footer stays to the bottom of the screen.
            v.setPadding(sb.left, 0, sb.right, sb.bottom)
        }

        // While the IME animates, onProgress drives the margins. Applying static insets as well
        // would make the two fight.
        if (!animating) {
            // if there's a resize in progress, ignore the insets until animation end
            val b = insets.getInsets(ime())
            this.updateMargins(b)
        }

        // Stored even while animating, so onEnd can replay the latest insets.
        lastInsets = insets
        return WindowInsetsCompat.CONSUMED
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Only an IME animation releases the block. A system-bar animation leaves the flag set.
        if (animating && (animation.typeMask and ime()) != 0) {
            animating = false
            // animation finished - dispatch pending
            if (lastInsets != null) {
                // one last time onApplyWindowInsets is called; this will be the final dispatch
                ViewCompat.dispatchApplyWindowInsets(root, lastInsets!!)
            }
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // we need to "cancel" "onApply" until the animation finishes
        if ((animation.typeMask and ime()) == 0) {
            return
        }

        animating = true // animation start: block "onApply", set flag

        if (imeView != null && imeView.visibility == View.VISIBLE) {
            if (imeHeight == 0) {
                imeHeight = imeView.height
                // Measured on the layout from before the keyboard moved. E.g. root 2000, button
                // 120, margins 32 and 4 dp = 12 px give 1836.
                maxTranslation = (root.height
                        - button.height -
                        ButtonStyler.verticalMargins(button)
                        - AndroidUtils.dpToPixels(imeView.context, 4))
            }
        } else {
            if (maxTranslation == 0) {
                val params = button.layoutParams as ViewGroup.MarginLayoutParams
                baseBottomMargin = params.bottomMargin

                // distance between imeTarget bottom and parentViewGroup bottom
                maxTranslation = (root.height
                        - button.height
                        - ButtonStyler.verticalMargins(button)
                        - baseBottomMargin)
            }
        }
    }

    override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnims: MutableList<WindowInsetsAnimationCompat?>
    ): WindowInsetsCompat {
        val b = insets.getInsets(ime())
        this.updateMargins(b)
        return insets
    }
}
