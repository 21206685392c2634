/*
 * Implements the register/select contract for a login form. bindViews wires the header text, an
 * optional skip button, the confirm-password field and IME insets, and applies theme tinting.
 * submitLogin adds the confirm field's text and hands everything to LoginViewModel. setLoginIcon
 * and stopLoadingAnimation share iconButton and savedIcon. A click stores the button and its icon
 * before the loading indicator is shown, so a later call can put that icon back.
 */
package de.lorletec.ui.auth.fragment

import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import app.config.BoolConstants
import app.db.adapter.AppSettings
import de.lorletec.R
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.LoginViewModel
import de.lorletec.ui.intro.IntroActivity
import ui.ime.ImeInsetsHelper
import app.prefs.PreferenceStore
import app.contract.ThemeView
import app.util.ButtonStyler
import app.util.ViewUtils2

open class RegisterSelectLoginBase(
    binding: FragmentRegisterSelectBinding,
    val activity: FragmentActivity?,
    val resources: Resources,
    private val prefs: PreferenceStore,
    private val eventId: String,
    val childFragmentManager: FragmentManager
) : RegisterSelectBase(binding) {

    /**
     * This stays null until setupCommonViews runs, or when the layout has no such view.
     */
    private var passwordField: EditText? = null
    /**
     * iconButton and savedIcon are set only by setLoginIcon with isButtonClicked true.
     */
    private var iconButton: MaterialButton? = null
    private var savedIcon: Drawable? = null
    /**
     * This is assigned only when the skip feature is enabled, so it stays null otherwise.
     */
    private var skipButton: Button? = null

    protected fun setupCommonViews(
        configuration: ThemeView,
        callbacks: RegisterSelectBase.Callbacks,
        rootView: View
    ) {
        bindHeaderText()

        if (BoolConstants.ENABLE_LUCY) {
            // If the config check is on, configuration.settings must be an AppSettings, or the
            // cast throws ClassCastException.
            val isEnabled = !BoolConstants.CHECK_LUCY_CONFIG || (configuration.settings as AppSettings).enableLucy

            if (isEnabled) {
                skipButton = binding.root.findViewById(R.id.skip_registration_button)
                skipButton?.let { ViewUtils2.show(it) }
                skipButton?.setOnClickListener { callbacks.onConfirm() }
            }
        }

        // The field is bound even when hidden, so submitLogin still reads its text. Visibility
        // follows prefs.isBarmerEnabled here and again in applyInputStyle.
        passwordField = binding.root.findViewById(R.id.register_confirm_password)
        passwordField?.let { ViewUtils2.setVisible(it, prefs.isBarmerEnabled) }

        ImeInsetsHelper.setupImeInsets(
            activity,
            rootView,
            binding.actionButton,
            null
        )
    }

    private fun bindHeaderText() {
        // The header text is set only when both subheading views exist; otherwise nothing happens.
        val headline = binding.root.findViewById<View>(R.id.fragment_login_subheading) ?: return
        val additionalText = binding.root.findViewById<View>(R.id.fragment_login_subheading_2) ?: return
        LegalTextHelper.setHeadlineText(resources, headline as TextView, additionalText as TextView)
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // Only the skip button and confirm field are toggled here. Views that were never bound are
        // ignored.
        skipButton?.isEnabled = enabled
        passwordField?.isEnabled = enabled
    }

    override fun openIntroAndFinish(activity: FragmentActivity?) {
        activity ?: return

        IntroActivity.start(activity)
        activity.finish()
    }

    override fun stopLoadingAnimation() {
        // If the icon is an animated drawable it is stopped first. The icon is then cleared
        // instead of being restored. Only setLoginIcon(…, false) brings savedIcon back.
        var drawable = iconButton?.icon
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }

        iconButton?.setIcon(null)
    }

    override fun applyInputStyle() {
        passwordField?.let { ViewUtils2.setVisible(it, prefs.isBarmerEnabled) }
    }

    /**
     * The dialog always uses the eventId given to the constructor and the child fragment manager.
     */
    override fun openEventPage(activity: FragmentActivity?) {
        RegisterDialogFragment.showForEvent(eventId, childFragmentManager)
    }

    override fun bindViews(
        rootView: View,
        configuration: ThemeView,
        callbacks: RegisterSelectBase.Callbacks
    ) {
        setupCommonViews(configuration, callbacks, rootView)

        // The secondary button tint and login logo are applied only when theming is enabled.
        if (configuration.isThemeEnabled) {
            configuration.applyTint(binding.secondaryButton)
            binding.logoImage.setImageBitmap(configuration.loginLogo)
        }
    }

    override fun submitLogin(loginSupervisor: LoginViewModel, usernameStr: String, passwordStr: String) {
        // The password is null only before bindViews binds the field. A hidden field still
        // supplies its text. activity must be a non-null LifecycleOwner, or the cast throws.
        val password = if (passwordField != null) passwordField?.text.toString() else null
        loginSupervisor.login(activity as LifecycleOwner, usernameStr, passwordStr, password, false)
    }

    /**
     * Views that are not MaterialButtons are ignored. For example, tapping login stores the button
     * and its current icon, then shows the loading indicator. A later call with false puts that
     * icon back. If no click was recorded, iconButton is null and nothing changes.
     */
    override fun setLoginIcon(button: View?, isButtonClicked: Boolean) {
        if (button !is MaterialButton) return

        if (isButtonClicked) {
            iconButton = button
            savedIcon = button.icon
            ButtonStyler.showLoading(iconButton, R.color.button_loading)
        } else {
            iconButton?.setIcon(savedIcon)
        }
    }
}
