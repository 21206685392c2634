package de.lorletec.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.model.AppAction
import auth.AuthenticationEvent
import de.lorletec.core.jobs.auth.LogoutMessage
import de.lorletec.databinding.ActivityRegisterBinding
import errors.ErrorMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * Hosts the login and registration screens in R.id.login_fragment_container. Login results come
 * through the activity-scoped [LoginViewModel], registration results as [AuthenticationEvent] and
 * recovery results as [ErrorMessage]; a login opens the home screen, the login after a sign-up
 * the complete-profile page.
 */
class RegisterActivity : AuthActivity<ActivityRegisterBinding>() {

    private val loginViewModel: LoginViewModel by viewModels()

    /** Set when the login follows this screen's registration: the new account completes its profile first. */
    private var registered = false

    override fun getScreenName(): String {
        return "Register"
    }

    private fun onLoginResult(result: LogoutMessage) {
        if (result.isForAllDevices()) {
            onLoginFinished(registered, true)
        } else {
            showLoginResult(result.getMessage(this), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        authNavigator = AuthNavigator(supportFragmentManager, jobManagerLazy.get()!!, prefs)
        loginViewModel.observe(this) { onLoginResult(it) }
        // A recreated activity keeps the fragments that its fragment manager restored.
        if (savedInstanceState == null) {
            authNavigator?.showSelectFragment(UUID.randomUUID().toString(), false)
        }
    }

    /**
     * Registration and the classic login form end here; only a stored session opens the home
     * screen, so an account that still waits for its e-mail confirmation stays on the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationEvent(event: AuthenticationEvent) {
        if (event.isSuccessful && prefs.isAuthenticated) {
            onLoginFinished(event.action == AppAction.Register, true)
        } else if (event.isSuccessful && event.action == AppAction.Register && event.value.isUserConfirmed) {
            // This variant stores a session only through the login screen's login: the confirmed
            // account logs in with the credentials that its registration kept.
            val credentials = authServiceLazy.get()!!.authDataStore.credentials
            registered = true
            loginViewModel.login(this, credentials.username, credentials.password, null, false)
        }
    }

    /**
     * The answer of a password reset or username recovery, sent on to the open dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoveryEvent(event: ErrorMessage) {
        if (event.isOk) {
            if (!event.value.isNullOrEmpty()) {
                Toast.makeText(this, event.value, Toast.LENGTH_LONG).show()
            }
            loginViewModel.postCommand(AuthCommand(1))
        } else {
            Toast.makeText(this, event.getErrorMessage(this), Toast.LENGTH_LONG).show()
            loginViewModel.postCommand(AuthCommand(2))
        }
    }

    companion object {
        /**
         * The login replaces the whole task, so back from it never returns to a screen of the
         * logged-out session.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
