/*
 * Placeholder tab with its own title and a default offset of 0.
 */
package de.lorletec.ui.gyms.tabs

import de.lorletec.R
import de.lorletec.view.viewpager2.TabViewHolder

class EmptyCoursesTab : TabViewHolder(R.string.tabs_empty_courses) {

    override fun getDefaultOffset() = 0
}
