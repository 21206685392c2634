package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Takes the view out of the layout (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
