/*
 * A dialog that takes an email address, shows a spinner on the submit button and hands the address
 * to the shared LoginViewModel for registration. The view model replies with AuthCommand codes,
 * which are observed from onCreate. Code 1 shows a success toast, clears the spinner and closes
 * the dialog. Code 2 only clears the spinner and enables the button again. The cancel button, the
 * submit button and the keyboard Done action all go through the same few handlers.
 */
package de.lorletec.ui.auth.fragment

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.contract.AppConfig
import app.extensions.showShortToast
import app.util.ButtonStyler
import app.util.ViewUtils
import ui.ime.ImeInsetsHelper
import de.lorletec.R
import de.lorletec.databinding.FragmentMagiclineRegisterBinding
import de.lorletec.ui.auth.AuthCommand
import de.lorletec.ui.auth.LoginViewModel
import de.lorletec.ui.base.AttachingActivityFragment

class MagiclineRegisterFragment : AttachingActivityFragment<FragmentMagiclineRegisterBinding>() {
    /**
     * activityViewModels scopes the view model to the host activity, so this dialog shares one
     * LoginViewModel instance with the other fragments of that activity.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    /**
     * bindSettings reads this without a check, so it must be assigned before bindSettings runs, or
     * the read throws UninitializedPropertyAccessException.
     */
    lateinit var settings: AppConfig

    private fun submitEmail() {
        val email: String = binding?.email?.text.toString()
        // Only an empty string is rejected here; any other text, including spaces, is passed to
        // registerEmail without a format check.
        if (email.isEmpty()) {
            showShortToast(R.string.error_field_required)
            return
        }
        val button = binding?.submitButton
        // The spinner takes the button's current default text colour, so it matches the label. The
        // button stays disabled until onCommand receives code 1 or 2.
        if (button != null) {
            val c = button.context
            val textColor = button.textColors.defaultColor
            val indicatorSpec = ButtonStyler.indicatorSpec(c, textColor)
            ButtonStyler.applyIndicatorSpec(button, indicatorSpec)
            button.isEnabled = false
        }
        // No result comes back here; the outcome arrives later as an AuthCommand through
        // onCommand.
        viewModel.registerEmail(this, email)
    }

    private fun onCommand(command: AuthCommand) {
        // Any command code other than 1 or 2 is ignored and leaves the button as it is.
        when (command.code) {
            // 1: registration done, close the dialog
            1 -> {
                showShortToast(R.string.toast_register_magicline_ok)
                val button = binding?.submitButton
                if (button != null) {
                    // Only an Animatable icon can be stopped, so the check comes before the cast.
                    // Clearing the icon then removes the spinner set in submitEmail.
                    if (button.icon is Animatable) {
                        (button.icon as Animatable).stop()
                    }
                    button.icon = null
                    button.isEnabled = true
                }
                dismiss()
            }
            // 2: stop the loading state of the submit button
            2 -> {
                val button = binding?.submitButton
                if (button != null) {
                    if (button.icon is Animatable) {
                        (button.icon as Animatable).stop()
                    }
                    button.icon = null
                    button.isEnabled = true
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        submitEmail()
    }

    private fun onEditorAction() {
        submitEmail()
    }

    override fun getTheme(): Int {
        // dialog style resource
        return R.style.AppTheme_Dialog_Register
    }

    override fun getScreenName(): String {
        return "First sign-up"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentMagiclineRegisterBinding.inflate(inflater, container, false).also {
            it.imageButton.setOnClickListener { view -> onCancelClick(view) }
            it.submitButton.setOnClickListener { view -> onSubmitClick(view) }
            // The keyboard Done action submits in exactly the same way as the button.
            ImeInsetsHelper.setDoneAction(it.email) { onEditorAction() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCommand is registered when the fragment is created, so it is in place before the user
        // can submit.
        viewModel.observeCommands(this) {
            onCommand(it)
        }
    }

    override fun bindSettings() {
        // The submit button and the email field are tinted only when theming is enabled; otherwise
        // they keep the layout's own colours.
        if (settings.session.isThemeEnabled) {
            settings.session.applyTint(binding?.submitButton)
            val primaryColor = settings.session.primaryColor
            ViewUtils.setTint(primaryColor, binding?.email)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance and shows it under a fixed tag.
            MagiclineRegisterFragment().show(fragmentManager, "RegisterMagiclineFragment")
        }
    }
}
