/*
 * Runs a login screen that takes a name and password, or credentials unlocked through a biometric
 * prompt, and passes them to the shared LoginViewModel. A RegisterSelectBase router, picked per
 * app variant in onViewCreated, handles loading icons, input styling and navigation, so it must
 * exist before any click, biometric callback or setInputsEnabled call. The prompt is tried by
 * itself at most once on start, tracked by manualLogin, which travels with sessionId through
 * arguments and saved state. Login results come back through the view model observer, and
 * onboarding job events matching sessionId restyle the inputs.
 */
package de.lorletec.ui.auth.fragment

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.biometric.AuthCallback
import app.util.EqualityUtils
import app.biometric.BiometryManager
import app.config.BoolConstants
import app.util.AndroidUtils
import app.util.ViewUtils2
import api.model.LoginCredentials
import com.google.gson.JsonSyntaxException
import de.lorletec.BaseApp
import de.lorletec.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.auth.LogoutMessage
import de.lorletec.core.jobs.project.DorvovexOnboardingJob
import de.lorletec.ui.auth.LoginViewModel
import org.greenrobot.eventbus.ThreadMode
import ui.ime.ImeInsetsHelper

class LoginFragment : RegisterSelectFragment() {

    /**
     * Passed to RegisterSelectView in the simple variant; being lateinit, it must be set before
     * onViewCreated runs there.
     */
    lateinit var busManager: BusManager

    /**
     * Built in onCreate from the stored biometry data; isCryptoReady decides whether the biometric
     * button is shown and whether onStart opens the prompt by itself.
     */
    private lateinit var biometryManager: BiometryManager

    private lateinit var mNavigationRouter: RegisterSelectBase

    private var biometryChecked = false

    /**
     * When true, onStart does not open the biometric prompt. It is saved under TAG_MANUAL, so a
     * recreated fragment does not prompt again.
     */
    private var manualLogin = false

    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Lets the next onStart open the biometric prompt automatically again.
     */
    fun clearManualFlag() {
        manualLogin = false
    }

    /**
     * Called for each value the view model emits; results flagged for all devices leave the form
     * locked, any other unlocks it and clears the action button's loading state.
     */
    private fun handleLoginResult(result: LogoutMessage) {
        if (result.isForAllDevices()) return
        restoreLoginForm()
    }

    /**
     * We try to automatically open the biometry prompt when the fragment is shown
     */
    private fun maybeStartBiometryOnStart() {
        // Already manual or already prompted: keep the flag set and skip the prompt.
        if (manualLogin) {
            manualLogin = true
            return
        }
        if (biometryChecked) {
            manualLogin = true
            return
        }

        // Set before prompting, so any later onStart takes the early return above.
        manualLogin = true
        if (biometryManager.isCryptoReady) {
            // A null view marks the call as automatic, which is passed as true to
            // authenticateWithCipher and suppresses the help-error toast.
            startBiometricLogin(null)
        }
    }

    /**
     * Reads codeInput as the name and searchInput as the password, and returns without feedback if
     * either is empty. Otherwise the form stays locked with a loading action button until
     * restoreLoginForm runs.
     */
    private fun attemptLogin() {
        val name = binding.codeInput.getText().toString()
        val pass = binding.searchInput.getText().toString()
        if (name.isEmpty() || pass.isEmpty()) return

        AndroidUtils.hideKeyboard(activity)
        setInputsEnabled(false)
        showButtonLoading(binding.actionButton, true)
        mNavigationRouter.submitLogin(loginViewModel, name, pass)
    }

    /**
     * Locks or unlocks every input and button plus those the router controls, so no second login
     * can start while one is running.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        binding.codeInput.isEnabled = enabled
        binding.searchInput.isEnabled = enabled
        binding.actionButton.isEnabled = enabled
        binding.nextButton.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
        binding.primaryButton.isEnabled = enabled
        mNavigationRouter.setButtonsEnabled(enabled)
    }

    /**
     * v is the tapped biometric button, or null when called from onStart.
     */
    private fun startBiometricLogin(v: View?) {
        setInputsEnabled(false)
        biometryManager.authenticateWithCipher(this@LoginFragment, v == null,
            object : AuthCallback {
                override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
                    // Error code 14 also clears the stored biometry and hides the biometric
                    // button, so it is not offered again; every error then unlocks the form.
                    if (errCode == 14) {
                        authRepository.clearBiometry()
                        ViewUtils2.hide(binding.nextButton)
                    }
                    restoreLoginForm()
                }

                // Expects the decrypted data to be LoginCredentials JSON.
                override fun onAuthenticationHelp(decryptedData: String) {
                    try {
                        val loginCredentials =
                            gson.fromJson(decryptedData, LoginCredentials::class.java)
                        // Both fields must be non-empty; the inputs then stay disabled and the
                        // biometric button shows loading while the view model logs in.
                        if (loginCredentials.login.isNotEmpty() && !loginCredentials.pass.isNullOrEmpty()) {
                            showButtonLoading(binding.nextButton, true)
                            loginViewModel.login(
                                this@LoginFragment,
                                loginCredentials.login, loginCredentials.pass, null, true
                            )
                            return
                        }
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }

                    restoreLoginForm()
                    if (v != null) { // calling method was not automatic
                        Toast
                            .makeText(
                                context,
                                R.string.login_biometry_help_error,
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                }
            })
    }

    private fun showButtonLoading(v: View, loading: Boolean) {
        mNavigationRouter.setLoginIcon(v, loading)
    }

    /**
     * Clears loading on the action button only.
     */
    fun restoreLoginForm() {
        setInputsEnabled(true)
        showButtonLoading(binding.actionButton, false)
    }

    override fun getScreenName(): String {
        return "Login"
    }

    override fun onViewReady() {
        LegalTextHelper.setupLinkText(
            this, context, binding.labelText,
            BaseApp.isSimpleVariant()
        )
        LegalTextHelper.setLegalText(activity, configProvider.session, binding.headerText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.observe(this) { handleLoginResult(it) }

        // Saved state wins over arguments. Both event_id and TAG_MANUAL are saved.
        var args = savedInstanceState
        if (args == null) {
            args = arguments
        }
        if (args != null) {
            sessionId = args.getString("event_id")
            manualLogin = args.getBoolean("TAG_MANUAL")
        }

        val context = requireContext()
        // biometryManager must exist here, before onViewCreated and onStart read isCryptoReady.
        val cipherData = authRepository.getBiometryData()
        biometryManager = BiometryManager(context, cipherData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mNavigationRouter.stopLoadingAnimation()
    }

    /**
     * Delivered on the main thread; events whose message does not equal sessionId are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroJobEvent(event: DorvovexOnboardingJob.DorvovexOnboardingEvent) {
        if (!EqualityUtils.stringsEqual(event.message, sessionId)) return
        mNavigationRouter.applyInputStyle()
    }

    /**
     * Same keys that onCreate, onViewStateRestored and newInstance read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("event_id", sessionId)
        outState.putBoolean("TAG_MANUAL", manualLogin)
    }

    override fun onStart() {
        super.onStart()
        // Runs before the variant check, so the automatic prompt is tried in every variant.
        maybeStartBiometryOnStart()
        if (BaseApp.isSimpleVariant()) return

        // Outside the simple variant, an onboarding job for sessionId is queued when the stored
        // timestamp is older than 5_000 by isOlderThan; its event returns through onIntroJobEvent.
        if (authRepository.isOlderThan("LAST_GET_BARMER_DATA_TIME", 5_000L)) {
            eventDispatcher.addJobInBackground(DorvovexOnboardingJob.params(sessionId).build())
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Simple variant uses RegisterSelectView with busManager, premium uses
        // RegisterSelectTermsPanel, any other RegisterSelectLoginBase. Set here, before onStart
        // can reach setInputsEnabled through the automatic prompt.
        mNavigationRouter = if (BaseApp.isSimpleVariant()) {
            RegisterSelectView(binding, activity, resources, busManager, this)
        } else if (BaseApp.isPremium()) {
            RegisterSelectTermsPanel(
                binding, activity, resources, authRepository, sessionId, childFragmentManager
            )
        } else {
            RegisterSelectLoginBase(
                binding, activity, resources, authRepository, sessionId, childFragmentManager
            )
        }
        // The router's confirm callback and the action button both lead to attemptLogin.
        mNavigationRouter.bindViews(v, configProvider.session, object : RegisterSelectBase.Callbacks {
            override fun onConfirm() {
                attemptLogin()
            }
        })
        binding.secondaryButton.setOnClickListener { mNavigationRouter.openEventPage(activity) }
        binding.primaryButton.setOnClickListener { mNavigationRouter.openIntroAndFinish(activity) }
        // Passing the tapped view marks the prompt as manual.
        binding.nextButton.setOnClickListener { startBiometricLogin(it) }
        binding.actionButton.setOnClickListener { attemptLogin() }

        if (BoolConstants.SKIP_INTRO_SCREEN) {
            ViewUtils2.hide(binding.primaryButton)
        }

        // Done action login
        ImeInsetsHelper.setDoneAction(binding.searchInput) { attemptLogin() }

        if (BoolConstants.CUSTOM_APP && configProvider.session.isThemeEnabled) {
            eventDispatcher.addJobInBackground(DorvovexOnboardingJob.params(sessionId).build())
        }

        // Shown only when biometry is ready; error code 14 hides it again.
        if (biometryManager.isCryptoReady) {
            ViewUtils2.show(binding.nextButton)
        }
        mNavigationRouter.onDetach()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a saved state holding the key overrides sessionId; otherwise the value from
        // onCreate stays.
        if (savedInstanceState == null) return
        if (!savedInstanceState.containsKey("event_id")) return
        sessionId = savedInstanceState.getString("event_id")
    }

    companion object {

        /**
         * Passing manualLogin as true stops onStart from opening the biometric prompt by itself.
         */
        fun newInstance(manualLogin: Boolean, eventId: String?): LoginFragment {
            val b = Bundle()
            b.putString("event_id", eventId)
            b.putBoolean("TAG_MANUAL", manualLogin)
            val fr = LoginFragment()
            fr.arguments = b
            return fr
        }
    }

}
