/*
 * A password-recovery dialog that takes an email address, shows a spinner on its button and starts
 * the request through AuthNavigator.sendSessionJob. The results come back as AuthCommand codes
 * from the activity-scoped LoginViewModel, observed from onCreate. Code 1 closes the dialog, and
 * code 2 removes the spinner and enables the button again. When created, the dialog drops its
 * title bar, and onStart stretches it to full width. The keyboard Done action is wired in
 * onViewCreated and uses the same submit path as the button.
 */
package de.lorletec.ui.auth.fragment

import android.app.Dialog
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import de.lorletec.R
import de.lorletec.databinding.FragmentDialogRecoveryBinding
import de.lorletec.ui.auth.AuthCommand
import de.lorletec.ui.auth.AuthNavigator
import de.lorletec.ui.auth.LoginViewModel
import de.lorletec.ui.base.AttachingActivityFragment
import ui.ime.ImeInsetsHelper
import app.core.ui.ThemeManager
import app.util.ButtonStyler

class RecoveryDialogFragment : AttachingActivityFragment<FragmentDialogRecoveryBinding>() {
    /**
     * bindSettings reads this without a check, so it must be assigned before bindSettings runs, or
     * the read throws.
     */
    lateinit var configuration: ThemeManager

    private val viewModel by activityViewModels<LoginViewModel>()

    private fun submitRecovery() {
        val email: String = binding.editText.text.toString()
        // Only an empty field is rejected; any other text is sent with no format check.
        if (email.isEmpty()) {
            Toast.makeText(context, R.string.error_field_required, Toast.LENGTH_SHORT).show()
            return
        }
        val button = binding.button
        // The button shows a spinning progress icon while the request runs.
        ButtonStyler.setProgressIcon(button, ButtonStyler.createProgressDrawable(button.context, button.textColors.defaultColor))
        // The button stays disabled until onCommand receives code 2; code 1 dismisses the dialog
        // instead.
        button.isEnabled = false
        AuthNavigator.sendSessionJob(this, email, true)
    }

    private fun onCommand(command: AuthCommand) {
        // Any code other than 1 or 2 is ignored.
        when (command.code) {
            // 1: finished, close the dialog
            1 -> dismiss()
            // 2: stop the loading state of the reset button
            2 -> {
                val button = binding.button
                // Only an Animatable icon can be stopped, so the check comes before the cast; the
                // spinner is then cleared.
                if (button.icon is Animatable) {
                    (button.icon as Animatable).stop()
                }
                button.icon = null
                button.isEnabled = true
            }
        }
    }

    private fun onResetClick(view: View) {
        submitRecovery()
    }

    override fun getScreenName(): String {
        return "Forgot password"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before any content is added to the window, so it is called
        // straight after the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentDialogRecoveryBinding.inflate(inflater, container, false).also {
            it.button.setOnClickListener { view ->
                onResetClick(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observeCommands(this) {
            onCommand(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, once the dialog window exists, so the dialog spans the
        // full width and its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImeInsetsHelper.setDoneAction(binding.editText) { submitRecovery() }
    }

    override fun bindSettings() {
        if (configuration.isThemeEnabled) {
            // Only the reset button is tinted, and only when theming is enabled.
            configuration.applySecondaryTint(context, binding.button)
        }
    }

    companion object {
        /**
         * The caller supplies the fragment tag, so the dialog can be shown under different tags.
         */
        fun show(fragmentManager: FragmentManager, tag: String) {
            RecoveryDialogFragment().show(fragmentManager, tag)
        }
    }
}
