/*
 * Swaps the sign-in screens in and out of the login container, starts the home or intro activity
 * once sign-in is done, and queues sign-in work on a background job queue. Screen changes go
 * through replaceFragment. Only some calls add the change to the back stack. The companion helpers
 * let a fragment reach the navigator owned by its host RegisterActivity.
 */
package de.lorletec.ui.auth

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import api.LoginRequest
import app.config.ActivityLauncher
import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.core.jobs.auth.LoginJob
import de.lorletec.core.jobs.auth.RegisterJob
import de.lorletec.ui.MainActivity
import de.lorletec.ui.auth.fragment.BaseLoginFragment
import de.lorletec.ui.auth.fragment.LoginFragment
import de.lorletec.ui.auth.fragment.RecoveryDialogFragment
import de.lorletec.ui.auth.fragment.RegisterFormFragment
import de.lorletec.ui.intro.IntroActivity
import auth.CredentialRecoveryJob
import app.prefs.PreferenceStore

class AuthNavigator(private val fragmentManager: FragmentManager,
                    private val jobManager: com.birbit.android.jobqueue.JobManager,
                    private val prefs: PreferenceStore) {

    private fun replaceFragmentNoBackStack(fragment: Fragment, tag: String) {
        replaceFragment(fragment, tag, false)
    }

    /**
     * The `fragment!!` throws if the caller passes null. commit() only schedules the transaction,
     * so the new fragment is not attached when this returns. With addToBackStack, pressing back
     * brings the replaced fragment back.
     */
    fun replaceFragment(fragment: Fragment?, tag: String?, addToBackStack: Boolean) {
        val ft = fragmentManager.beginTransaction().replace(R.id.login_fragment_container, fragment!!, tag)
        if (addToBackStack) {
            ft.addToBackStack(null)
        }
        ft.commit()
    }

    fun openHomeScreen(activity: Activity) {
        // There are three outcomes. In the druhr variant the intro is marked as shown and
        // MainActivity is started. If the flag cache is set, IntroActivity starts only when
        // ActivityLauncher.isAllowed is false, and MainActivity is never started. In every other
        // case MainActivity starts directly.
        if (BaseApp.getAppVariant() == BaseApp.AppVariant.druhr) {
            prefs.setIntroShown()
        } else if (BaseApp.getFlagCache()) {
            if (!ActivityLauncher.isAllowed(activity, prefs)) {
                IntroActivity.start(activity)
            }
            return
        }
        MainActivity.start(activity, true)
    }

    fun showRecoveryFragment() {
        RecoveryDialogFragment.show(fragmentManager, "RECOVERY_FRAGMENT_TAG")
    }

    fun showLoginFragment(eventId: Int, tag: String?) {
        replaceFragment(BaseLoginFragment.newInstance(null, eventId, tag), "LOGIN_FRAGMENT_TAG", true)
    }

    /**
     * This passes eventId 0 and keeps no back-stack entry, so back does not return to the previous
     * screen.
     */
    fun showLoginFragmentNoBackStack(tag: String?) {
        replaceFragment(BaseLoginFragment.newInstance(null, 0, tag), "LOGIN_FRAGMENT_TAG", false)
    }

    fun showLoginFragmentWithCredentials(email: String?, tag: String?) {
        replaceFragment(BaseLoginFragment.newInstance(email, 0, tag), "LOGIN_FRAGMENT_TAG", true)
    }

    fun showRegisterFragment(eventId: String?, addToBackStack: Boolean) {
        replaceFragment(RegisterFormFragment.newInstance(eventId), "REGISTER_FRAGMENT_TAG", addToBackStack)
    }

    /**
     * The addToBackStack flag only goes into LoginFragment.newInstance. The transaction itself is
     * never added to the back stack.
     */
    fun showSelectFragment(eventId: String?, addToBackStack: Boolean) {
        replaceFragmentNoBackStack(LoginFragment.newInstance(addToBackStack, eventId), "SELECT_FRAGMENT_TAG")
    }

    fun enqueueSessionJob(email: String?, recover: Boolean) {
        // When recover is true, a password-reset job is queued. When it is false, a
        // username-recovery job is queued. Both use the same email.
        jobManager.addJobInBackground(if (recover) CredentialRecoveryJob.forPasswordReset(email) else CredentialRecoveryJob.forUsernameRecovery(email))
    }

    fun enqueueLoginJob(r: LoginRequest?, tag: String?) {
        jobManager.addJobInBackground(RegisterJob(r, tag))
    }

    fun enqueueAuthJob(email: String?, password: String?, sessionId: String?, tag: String?) {
        val job = LoginJob.create(tag)
                .withUsername(email)
                .withPassword(password)
                .withEmail(sessionId)
                .build()

        jobManager.addJobInBackground(job)
    }

    /**
     * Each helper casts the fragment's activity to RegisterActivity. The call does nothing when
     * the fragment is detached (activity is null), when it is hosted elsewhere, or when the
     * activity has no navigator.
     */
    companion object {
        @JvmStatic
        fun showRecoveryFragment(fragment: Fragment) {
            (fragment.activity as? RegisterActivity)?.authNavigator?.showRecoveryFragment()
        }

        @JvmStatic
        fun showLoginFragment(fragment: Fragment, eventId: Int, tag: String?) {
            (fragment.activity as? RegisterActivity)?.authNavigator?.showLoginFragment(eventId, tag)
        }

        @JvmStatic
        fun enqueueAuthJob(fragment: Fragment,
                           email: String?,
                           password: String?,
                           sessionId: String?,
                           tag: String?) {
            val activity = fragment.activity as? RegisterActivity ?: return
            val navigator = activity.authNavigator ?: return
            navigator.enqueueAuthJob(email, password, sessionId, tag)
        }

        fun sendSessionJob(fragment: Fragment, email: String?, recover: Boolean) {
            val activity = fragment.activity as? RegisterActivity ?: return
            val navigator = activity.authNavigator ?: return
            navigator.enqueueSessionJob(email, recover)
        }

        /**
         * The value passed as sessionId reaches the job as its tag.
         */
        @JvmStatic
        fun enqueueLoginJob(fragment: Fragment, r: LoginRequest?, sessionId: String?) {
            val activity = fragment.activity as? RegisterActivity ?: return
            val navigator = activity.authNavigator ?: return
            navigator.enqueueLoginJob(r, sessionId)
        }
    }
}
