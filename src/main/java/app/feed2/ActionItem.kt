/*
 * Mutable state of one action button: fixed id, icon and flags, editable title, counts and enabled
 * flag.
 */
package app.feed2

import android.view.View

class ActionItem(val itemId: Int, var title: String, val iconResource: Int, val active: Boolean = false, val alert: Boolean = false, val clickListener: View.OnClickListener) {

    var primaryCount: Int = 0
    var secondaryCount: Int = 0
    var enabled = true

}
