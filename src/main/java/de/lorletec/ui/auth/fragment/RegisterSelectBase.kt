/*
 * Defines the contract for one way of presenting the register/select screen over a shared view
 * binding. Subclasses supply view binding, enabling of buttons, the loading icon, login submission
 * and navigation. Simple hooks have empty defaults.
 */
package de.lorletec.ui.auth.fragment

import androidx.fragment.app.FragmentActivity
import android.view.View
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.auth.LoginViewModel
import app.contract.ThemeView

abstract class RegisterSelectBase(val binding: FragmentRegisterSelectBinding) {
    protected val baseState = 0
    protected val initialState = 1

    /**
     * This starts at baseState (0). The only other value defined here is initialState (1).
     */
    protected var currentState: Int = baseState

    open fun onDetach() {}

    abstract fun setButtonsEnabled(enabled: Boolean)

    abstract fun stopLoadingAnimation()

    open fun applyInputStyle() {}

    abstract fun openEventPage(activity: FragmentActivity?)

    abstract fun bindViews(rootView: View, configuration: ThemeView, callbacks: Callbacks)

    abstract fun submitLogin(loginSupervisor: LoginViewModel, usernameStr: String, passwordStr: String)

    abstract fun openIntroAndFinish(activity: FragmentActivity?)

    abstract fun setLoginIcon(button: View?, isButtonClicked: Boolean)

    /**
     * Subclasses call onConfirm from their own controls, such as the skip button in
     * RegisterSelectLoginBase.
     */
    interface Callbacks {
        fun onConfirm()
    }
}
