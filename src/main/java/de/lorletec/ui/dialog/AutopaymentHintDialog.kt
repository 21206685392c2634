/*
 * Shows a three-button hint dialog. Each button records its own result code through
 * ShopSettings.trackResult with the injected preference store and then closes the dialog. Only the
 * confirm path also posts AutopaymentHintDialogResult to the activity-scoped HomeCommandViewModel,
 * so the host can react to it.
 */
package de.lorletec.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import de.lorletec.databinding.AutopaymentHintDialogBinding
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.home.HomeCommandViewModel
import javax.inject.Inject
import app.json.ShopSettings
import app.prefs.PreferenceStore

class AutopaymentHintDialog : ThemedDialogFragment<AutopaymentHintDialogBinding>() {
    @Inject
    lateinit var prefs: PreferenceStore
    /**
     * The view model is scoped to the host activity, so the command posted on confirm goes to the
     * instance shared with the other fragments of that activity.
     */
    private val viewModel: HomeCommandViewModel by activityViewModels()

    override fun getScreenName(): String = "Add billing hint dialog"

    private fun onConfirmClicked() {
        onConfirmHint()
    }

    private fun onSkipClicked() {
        onSkipHint()
    }

    private fun onCancelClicked() {
        onCancelHint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons map by position: the third confirms, the second skips and the first cancels.
        binding.thirdButton.setOnClickListener { onConfirmClicked() }
        binding.secondButton.setOnClickListener { onSkipClicked() }
        binding.firstButton.setOnClickListener { onCancelClicked() }
    }

    private fun onCancelHint() {
        ShopSettings.instance.trackResult(prefs, 2)
        dismiss()
    }

    private fun onSkipHint() {
        ShopSettings.instance.trackResult(prefs, -1)
        dismiss()
    }

    private fun onConfirmHint() {
        ShopSettings.instance.trackResult(prefs, 1)
        viewModel.postCommand(HomeCommand.AutopaymentHintDialogResult, true)
        dismiss()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            AutopaymentHintDialog().show(fragmentManager, AutopaymentHintDialog::class.java.simpleName)
        }
    }
}
