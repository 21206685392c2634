/*
 * Base for profile-edit screens that skip the profile download and keep the save item hidden
 * unless a subclass calls setMenuItemVisible.
 */
package de.lorletec.ui.profile.edit

import android.view.Menu
import de.lorletec.R
import app.extensions.showLongToast

abstract class BaseMenuFragment : BaseProfileEditFragment() {

    override fun loadUserProfiles() {} /* do not download profile */

    protected fun showErrorAndReload(){
        showLongToast(R.string.something_went_wrong)
        finishEditing()
    }

    /**
     * Hiding runs after super, so each menu preparation overrides whatever super set.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        saveMenuItem.isVisible = false
    }

    fun setMenuItemVisible(visible: Boolean) {
        saveMenuItem.isVisible = visible
    }
}
