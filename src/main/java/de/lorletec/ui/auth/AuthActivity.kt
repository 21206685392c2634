package de.lorletec.ui.auth

import androidx.viewbinding.ViewBinding
import app.prefs.AuthDataStore
import app.pusher.PusherService
import de.lorletec.ui.base.ErrorHandlingActivity
import javax.inject.Inject

/**
 * Base of the screens that log a user in. The fragments reach their host's navigator through
 * [authNavigator] and end the login with [onLoginFinished].
 */
abstract class AuthActivity<B : ViewBinding> : ErrorHandlingActivity<B>() {

    @Inject
    lateinit var sessionState: AuthDataStore

    @Inject
    lateinit var pusherClient: PusherService

    var authNavigator: AuthNavigator? = null
        protected set

    /**
     * A new account first completes its profile; any other login opens the home screen.
     */
    fun onLoginFinished(registered: Boolean, finish: Boolean) {
        pusherClient.connect()
        if (registered) {
            CompleteProfileActivity.start(this)
        } else {
            authNavigator?.openHomeScreen(this)
        }
        if (finish) {
            finish()
        }
    }
}
