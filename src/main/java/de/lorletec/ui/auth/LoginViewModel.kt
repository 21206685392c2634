package de.lorletec.ui.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lorletec.core.jobs.auth.LoginJob2
import de.lorletec.core.jobs.auth.LogoutMessage

/**
 * Activity-scoped ViewModel of the login screens: runs the login and passes its result and the
 * host's commands to the observers.
 */
class LoginViewModel : ViewModel() {

    private val results = MutableLiveData<LogoutMessage>()
    private val commands = MutableLiveData<AuthCommand>()

    /**
     * A failed call is reported as a result that is not for all devices, carrying the error text.
     */
    fun login(owner: LifecycleOwner, username: String, password: String, loginPoi: String?, biometryEnabled: Boolean) {
        LoginJob2(owner, username, password)
            .setLoginPoi(loginPoi)
            .setBiometryEnabled(biometryEnabled)
            .withUiErrorCallback { _, message -> results.value = LogoutMessage(false, message) }
            .run { results.value = it }
    }

    /**
     * The first sign-up of a member who already has a contract: the server mails a link that sets
     * the password, the same request as a password reset.
     */
    fun registerEmail(fragment: Fragment, email: String) {
        AuthNavigator.sendSessionJob(fragment, email, true)
    }

    /**
     * A value posted before the observer came is not handed to it again.
     */
    fun observe(owner: LifecycleOwner, observer: (LogoutMessage) -> Unit) {
        val seen = results.value
        results.observe(owner) { if (it !== seen) observer(it) }
    }

    fun postCommand(command: AuthCommand) {
        commands.value = command
    }

    fun observeCommands(owner: LifecycleOwner, observer: (AuthCommand) -> Unit) {
        val seen = commands.value
        commands.observe(owner) { if (it !== seen) observer(it) }
    }
}
