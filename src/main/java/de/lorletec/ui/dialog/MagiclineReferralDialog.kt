/*
 * Shows a dialog with a Magicline referral code and lets the user copy it to the clipboard. The
 * text field first shows the code stored in the profile settings. Once the view exists, a
 * BalanceJob fetches the code again and replaces the field's text with the result. A null or empty
 * result shows a generic error and closes the dialog. The copy button takes whatever the field
 * holds at that moment, so user edits are copied too.
 */
package de.lorletec.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.contract.AppConfig
import app.extensions.showShortToast
import app.util.AndroidUtils
import de.lorletec.R
import de.lorletec.core.jobs.course.BalanceJob
import de.lorletec.databinding.DialogMagiclineReferralBinding
import de.lorletec.ui.base.AttachingActivityFragment
import de.lorletec.ui.home.HomeFragment

class MagiclineReferralDialog: AttachingActivityFragment<DialogMagiclineReferralBinding>() {

    /**
     * Lateinit and read in createBinding, so it must be assigned before the dialog's view is
     * created, or the first read throws.
     */
    lateinit var settings: AppConfig

    override fun getScreenName() = "Magicline Referral"
    override fun getTheme() = R.style.LasContentTheme_AppCompat_Dialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogMagiclineReferralBinding.inflate(inflater, container, false).apply {
            button.setOnClickListener {onCopyClick()}
            textInput.setText(settings.profileInfo.magiclineReferralCode)
        }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetched code overwrites the stored one shown at creation, and a failed fetch closes
        // the dialog even if a stored code was already visible.
        BalanceJob(this).
                setReferralUiCallback {
                    if(!it.isNullOrEmpty()) {
                        binding.textInput.setText(it)
                    } else {
                        showShortToast(context, R.string.error_generic)
                        dismiss()
                    }
                }.withUiErrorCallback { _, error ->  showShortToast(context, error)
                }.run()
    }

    /**
     * Copies, confirms with a toast and closes. When the clipboard service is unavailable, nothing
     * happens: there is no toast and the dialog stays open.
     */
    private fun onCopyClick() {
        // get hold of your text (perhaps from your text field)
        val data: String = binding.textInput.text.toString()
        if (data.isNotEmpty()) {
            hideKeyboard()
            // Gets a handle to the clipboard service.
            val clipboard: ClipboardManager? = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            // Creates a new text clip to put on the clipboard
            clipboard?.apply {
                val clip: ClipData = ClipData.newPlainText("Magicline referral code", data)
                setPrimaryClip(clip)
                showShortToast(this@MagiclineReferralDialog.context, R.string.copied_to_clipboard)
                dismiss()
            }
        } else {
            showShortToast(context, R.string.referral_code_none)
        }
    }

    private fun hideKeyboard() {
        // Tries hiding the soft keyboard through the button first and falls back to the text input
        // only when that call reports false.
        if(!AndroidUtils.hideSoftInput(activity, binding.button)) {
            AndroidUtils.hideSoftInput(activity, binding.textInput)
        }
    }

    companion object {
        /**
         * Attaches the dialog to the home fragment's child fragment manager, so it is tied to that
         * fragment's lifecycle.
         */
        fun show(parent: HomeFragment) {
            MagiclineReferralDialog().show(parent.childFragmentManager, "MagiclineReferralFragment")
        }
    }
}
