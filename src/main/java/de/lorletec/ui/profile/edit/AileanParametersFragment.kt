/*
 * Shows the Ailean Parameters screen through a TrainingSectionList presenter built from the
 * activity-scoped ProfileEditViewModel.
 */
package de.lorletec.ui.profile.edit

import androidx.fragment.app.activityViewModels
import app.profile.edit.TrainingSectionList
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class AileanParametersFragment : BaseProfileEditFragment() {
    private val viewModel by activityViewModels<ProfileEditViewModel>()

    override fun getScreenName(): String = "Ailean Parameters"

    /**
     * The argument is ignored and super always gets false, so no caller can turn the options menu
     * on for this screen.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(false)
    }

    override fun initPresenter() {
        presenter = TrainingSectionList(context, viewModel, cachedProfile, userStore, session)
    }
}
