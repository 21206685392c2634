package anim

import android.view.animation.Interpolator

/**
 * Eases the toolbar content in and out while a header collapses: fast at the start, slowing down
 * towards the end (a quadratic ease-out, 0 maps to 0 and 1 to 1).
 */
class CollapseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest
    }
}
