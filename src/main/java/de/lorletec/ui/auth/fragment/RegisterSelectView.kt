/*
 * A sign-up screen controller that switches between two layouts. The base state shows the action
 * button and label. The other state shows the email field, primary button, divider, header and
 * agreement checkbox. openEventPage either submits, when the state is already initialState, or
 * moves to that state; onDetach then redraws visibility to match currentState. A submission is
 * validated and then enqueued as a RegisterJob on the BusManager. The AuthenticationEvent it
 * produces arrives on the main thread and is passed through postWithCallback. After a failed
 * Register event, a dialog asks whether to import the email, and both answers copy it into the
 * code field and reset to the base state.
 */
package de.lorletec.ui.auth.fragment

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.progressindicator.IndeterminateDrawable
import app.contract.ThemeView
import de.lorletec.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.auth.RegisterJob
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.LoginViewModel
import auth.AuthenticationEvent
import org.greenrobot.eventbus.Subscribe
import ui.ime.ImeInsetsHelper
import app.model.AppAction
import org.greenrobot.eventbus.ThreadMode
import app.model3.ProfilingSettings
import api.LoginRequest
import app.util.AndroidUtils
import app.util.ButtonStyler
import app.util.ShareUtils
import app.util.ViewUtils2
import app.image.ValidationUtil

class RegisterSelectView(binding: FragmentRegisterSelectBinding, private val lifecycleOwner: FragmentActivity?, resources: Resources, private val busManager: BusManager, private val fragment: Fragment) : RegisterSelectBase(binding) {
    init {
        // Each new instance appends one asterisk to the hint already set in the layout, marking
        // the three fields as required.
        binding.codeInput.hint = "${binding.codeInput.hint} *"
        binding.emailInput.hint = "${binding.emailInput.hint} *"
        binding.searchInput.hint = "${binding.searchInput.hint} *"
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.unregistered_email).setMessage(R.string.import_question)
            .setPositiveButton(R.string.yes) { dialog, which -> onEmailDialogConfirm(dialog, which) }
            .setNegativeButton(R.string.no) { dialog, which -> onEmailDialogSkip(dialog, which) }.show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEmailDialogSkip(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The entered email is copied into codeInput, the field attemptLogin reads as the
        // username. Unlike the confirm path, skipping also calls ShareUtils.sendEmail after the
        // reset.
        binding.codeInput.setText(ViewUtils2.getText(binding.emailInput))
        openIntroAndFinish(fragment.activity)
        ShareUtils.sendEmail(fragment.requireContext())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEmailDialogConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        binding.codeInput.setText(ViewUtils2.getText(binding.emailInput))
        openIntroAndFinish(fragment.activity)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckboxChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ticking the checkbox enables secondaryButton, and unticking it disables the button
        // again.
        setSubmitEnabled(isChecked)
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // The three inputs, secondaryButton and headerText change together; actionButton and
        // primaryButton are left as they are.
        binding.codeInput.isEnabled = enabled
        binding.emailInput.isEnabled = enabled
        binding.searchInput.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
        binding.headerText.isEnabled = enabled
    }

    private fun attemptLogin(activity: FragmentActivity?) {
        // codeInput supplies the username and searchInput the password. If either is empty, the
        // method returns quietly and nothing is disabled.
        val username = ViewUtils2.getText(binding.codeInput)
        val password = ViewUtils2.getText(binding.searchInput)
        if (username.isEmpty() || password.isEmpty()) {
            return
        }
        AndroidUtils.hideKeyboard(activity)
        setButtonsEnabled(false)
        // If validation fails, the controls are enabled again at once. On success they stay
        // disabled until onLoginResult runs.
        if (ValidationUtil.validateSignUp(activity, username, binding.emailInput, binding.searchInput)) {
            // activity!! throws if no activity is available. attach receives this object, which
            // carries the @Subscribe handler below.
            busManager.attach(activity!!, this)
            val request = LoginRequest(username, password, binding.emailInput.text.toString())
            // Every sign-up request carries ProfilingSettings(true).
            request.profile = ProfilingSettings(true)
            busManager.enqueueJob(RegisterJob(request, busManager.tag))
        } else {
            setButtonsEnabled(true)
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus call this method on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthenticationEvent) {
        busManager.postWithCallback(event) {
            onLoginResult(event, it)
        }
    }

    private fun onLoginResult(event: AuthenticationEvent, result: Boolean?) {
        // The controls are enabled again in every outcome. A result that is not true, including
        // null, for a failed Register event also shows the import question.
        if (result == true) {
            setButtonsEnabled(true)
        } else {
            if (event.action == AppAction.Register && !event.isSuccessful) {
                showConfirmDialog()
            }
            setButtonsEnabled(true)
        }
    }

    override fun openIntroAndFinish(activity: FragmentActivity?) {
        AndroidUtils.hideKeyboard(activity)
        // The email is cleared and currentState set to baseState before onDetach, so the base
        // layout is drawn.
        binding.emailInput.setText("")
        currentState = baseState
        onDetach()
    }

    override fun stopLoadingAnimation() {
        setLoginIcon(binding.searchInput, false)
    }

    override fun openEventPage(activity: FragmentActivity?) {
        // Example: starting from baseState, the first call switches to initialState and redraws
        // the layout; the second call then runs attemptLogin.
        if (currentState == initialState) {
            attemptLogin(activity)
        } else {
            currentState = initialState
            onDetach()
        }
    }

    override fun bindViews(rootView: View, configuration: ThemeView, callbacks: RegisterSelectBase.Callbacks) {
        (binding.root.findViewById<View>(R.id.termsCheckBox) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked -> onCheckboxChanged(buttonView, isChecked) }
        val imeTarget = binding.root.findViewById<View>(R.id.scrollView)
        ImeInsetsHelper.setupImeInsets(lifecycleOwner, rootView, binding.actionButton, imeTarget)
    }

    override fun submitLogin(loginSupervisor: LoginViewModel, usernameStr: String, passwordStr: String) {
        // lifecycleOwner is cast to a non-null LifecycleOwner, so a null activity makes this cast
        // throw.
        loginSupervisor.login(lifecycleOwner as LifecycleOwner, usernameStr, passwordStr, null, false)
    }

    override fun setLoginIcon(view: View?, loading: Boolean) {
        // While loading, view only supplies the context for the tint colour and the spinner, and
        // view!! throws if it is null. Ending the load stops the spinner drawable and shows
        // avatarImage again.
        if (loading) {
            ViewUtils2.hide(binding.avatarImage)
            view!!
            val color = ContextCompat.getColor(view.context, R.color.tintWhite)
            val indicatorSpec = ButtonStyler.indicatorSpec(view.context, color)
            val iconDrawable = IndeterminateDrawable.createCircularDrawable(view.context, indicatorSpec)
            // setVisible(true, true) restarts the indeterminate animation from the beginning.
            iconDrawable.setVisible(true, true)
            binding.avatarImage.setImageDrawable(iconDrawable)
        } else {
            val drawable = binding.avatarImage.drawable
            if (drawable is Animatable) {
                (drawable as Animatable).stop()
            }
            ViewUtils2.show(binding.avatarImage)
        }
    }

    override fun onDetach() {
        // Example: in baseState, actionButton and labelText are visible and the five sign-up views
        // are gone; in any other state it is the other way round.
        val isBaseState = currentState == baseState
        if (!isBaseState) {
            // Outside the base state, the Done key on searchInput is bound to a no-op, so pressing
            // it does not submit.
            ImeInsetsHelper.setDoneAction(binding.searchInput) { doNothing() }
        }
        ViewUtils2.setVisible(binding.actionButton, isBaseState)
        ViewUtils2.setVisible(binding.labelText, isBaseState)
        ViewUtils2.setVisible(binding.emailInput, !isBaseState)
        ViewUtils2.setVisible(binding.primaryButton, !isBaseState)
        ViewUtils2.setVisible(binding.dividerView, !isBaseState)
        ViewUtils2.setVisible(binding.headerText, !isBaseState)
        ViewUtils2.setVisible(binding.agreeCheckBox, !isBaseState)
        // In baseState, secondaryButton is always enabled; in any other state it follows the
        // agreement checkbox.
        binding.secondaryButton.isEnabled = isBaseState || binding.agreeCheckBox.isChecked
    }

    private fun doNothing() {
    }

    fun setSubmitEnabled(enabled: Boolean) {
        // onDetach also sets this button whenever the layout is redrawn, so a later redraw
        // replaces this value.
        binding.secondaryButton.isEnabled = enabled
    }
}
