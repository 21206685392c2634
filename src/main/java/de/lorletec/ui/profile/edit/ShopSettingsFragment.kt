/*
 * Shop settings section of profile editing. It takes ProfileEditViewModel scoped to the host
 * activity, shared with the activity and its other fragments, passes it to the ShopSectionList
 * presenter, and turns the options menu off on create.
 */
package de.lorletec.ui.profile.edit

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.profile.edit.ShopSectionList

class ShopSettingsFragment  : BaseProfileEditFragment() {

    private val viewModel: ProfileEditViewModel by activityViewModels()

    override fun getScreenName() = "Shop settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun initPresenter() {
        presenter = ShopSectionList(this, viewModel, userStore.session, session, cachedProfile)
    }
}
