package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Pressed feedback for plain icon views: a view dims while it is touched and comes back when the
 * touch ends. The touch itself goes on to the view's click handling.
 */
object TouchFeedback {

    private const val PRESSED_ALPHA = 0.5f

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attach(vararg views: View?) {
        for (view in views) {
            view?.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                }
                false
            }
        }
    }
}
