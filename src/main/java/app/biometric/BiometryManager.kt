/*
 * Gates app access behind Android biometric or device-credential prompts, and separately ties a
 * keystore cipher to a biometric prompt to encrypt or decrypt stored data. Construction queries
 * BiometricManager once and caches two status codes, which isBiometryAvailable and authenticate
 * read instead of asking again. authenticate handles plain unlocks through SuccessCallback; when
 * the status is unknown it tries a weak-biometric prompt and then the system confirm-credential
 * screen. authenticateWithCipher and authenticateActivity first get a cipher from KeystoreCipher
 * and wrap it in a CryptoObject. They report through AuthCallback, with errors routed through
 * notifyError, so cancellations stay quiet and other errors show a toast.
 */
package app.biometric

import de.lorletec.R
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.ERROR_CANCELED
import androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON
import androidx.biometric.BiometricPrompt.ERROR_NO_BIOMETRICS
import androidx.biometric.BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt.ERROR_UNABLE_TO_PROCESS
import androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contract.SuccessCallback
import app.locale.ActivityLauncher

/**
 * Prefix for every debug log here; the logs print only when the companion DBG flag is true.
 */
private const val TAG = "DBG.BiometryManager"

@Suppress("deprecation", "RedundantSuppression")
class BiometryManager {
    @Suppress("PropertyName", "MemberVisibilityCanBePrivate")
    private var cipherParams: EncryptedData? = null
    /**
     * Created lazily by whichever of isCryptoReady, authenticateWithCipher or authenticateActivity
     * runs first, then reused by the others.
     */
    private var cryptoHelper: KeystoreCipher? = null
    private lateinit var context: Context

    /**
     * Both statuses start at a none-enrolled value, so if initialize skips the query,
     * isBiometryAvailable stays false. This happens below API M, or when the two-argument
     * constructor gets null params.
     */
    private var authStatus: Int = BIOMETRIC_ERROR_NONE_ENROLLED
    /**
     * Holds the result of canAuthenticate(BIOMETRIC_WEAK) alone; authenticate only compares it
     * with BIOMETRIC_STATUS_UNKNOWN.
     */
    private var strongAuthStatus: Int = BIOMETRIC_ERROR_NONE_ENROLLED

    constructor(context: Context) {
        initialize(context)
    }

    /**
     * Assigns context before the null check so prompt strings and toasts can still use it, then
     * skips the status query entirely when params is null, leaving biometry reported as
     * unavailable.
     */
    constructor(context: Context, params: EncryptedData?) {
        this.context = context
        if (params == null) return
        initialize(context)
        if (isBiometryAvailable) {
            cipherParams = params
        }
    }

    /**
     * Plain unlock with no crypto, in three cases. If no authenticator is usable, onSuccess fires
     * at once. An unknown weak-biometric status goes through verifyBiometry. Otherwise a single
     * prompt accepts strong or weak biometrics or the device credential.
     */
    fun authenticate(
        fragment: Fragment,
        title: String,
        subtitle: String,
        description: String,
        usePassword: String,
        callback: SuccessCallback,
    ) {
        if (!isBiometryAvailable) {
            callback.onSuccess() // no biometrics: unlock
            return
        }
        if (strongAuthStatus == BIOMETRIC_STATUS_UNKNOWN) {
            verifyBiometry(fragment, title, subtitle, description, usePassword, callback)
            return
        }
        // No negative button is set because androidx BiometricPrompt rejects one when
        // DEVICE_CREDENTIAL is among the allowed authenticators; the system offers the credential
        // option instead.
        val info =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build()
        val prompt =
            BiometricPrompt(
                fragment,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (DBG) Log.d(
                            TAG, "onAuthenticationError: " + describeError(errorCode
                            ) + " " + errString
                        )
                        // Cancellation by the user, the system or the negative button gives
                        // onFailure(null), so the caller can stay quiet. Any other code passes the
                        // system's message text.
                        if (shouldReportError(errorCode)) {
                            callback.onFailure(errString.toString())
                        } else callback.onFailure(null)
                    }

                    override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    if (DBG) Log.d(TAG, "onAuthenticationSucceeded: $result")
                    callback.onSuccess()
                }

                // Called for each rejected attempt while the prompt stays open, so onFailure(null)
                // can arrive several times before a final success or error.
                override fun onAuthenticationFailed() {
                    if (DBG) Log.d(TAG, "onAuthenticationFailed: ")
                    callback.onFailure(null)
                }
            },
        )
        prompt.authenticate(info)
    }

    /**
     * Besides answering, this caches a new KeystoreCipher for later cipher calls. It returns false
     * whenever biometry is unavailable, without touching the keystore.
     */
    val isCryptoReady: Boolean get() {
        if (!isBiometryAvailable) return false
        if (cryptoHelper == null) cryptoHelper = KeystoreCipher()
        return cryptoHelper != null && cryptoHelper!!.hasKey()
    }

    /**
     * Decryption path. It builds a decrypt cipher from the stored iv, shows a prompt bound to it
     * and, on success, decrypts enc with the unlocked cipher. The plaintext is passed to the
     * callback's onAuthenticationHelp.
     */
    fun authenticateWithCipher(
        fragment: Fragment,
        flagClearToken:
        Boolean,
        callback: AuthCallback?,
    ) {
        // When this returns early, no prompt is shown and no toast appears, because notifyError is
        // bypassed. The caller sees only the error code with a null message.
        val cipherData =
            cipherParams ?: run {
                callback?.onAuthenticationError(ERROR_NO_DEVICE_CREDENTIAL, null)
                return
            }

        if (cryptoHelper == null) cryptoHelper = KeystoreCipher()
        val cipher = cryptoHelper?.createDecryptCipher(cipherData.iv, callback)
        // A null cipher from KeystoreCipher becomes ERROR_UNABLE_TO_PROCESS through
        // notifyAuthFailed, which also shows the default error toast.
        if (cipher == null) {
            notifyAuthFailed(callback, flagClearToken)
            return
        }
        val prompt =
            BiometricPrompt(
                fragment,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (DBG) Log.d(TAG, "onAuthenticationError: $errorCode $errString")
                        notifyError(errorCode, flagClearToken, errString, callback)
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult,
                    ) {
                        if (DBG) Log.d(TAG, "onAuthenticationSucceeded: $result")
                        // With no callback there is nobody to receive the plaintext, so decryption
                        // is skipped.
                        if (callback == null) return
                        val obj = result.cryptoObject
                        if (obj == null) {
                            if (DBG) Log.d(
                                TAG, "onAuthenticationSucceeded: result.getCryptoObject == null"
                            )
                            notifyAuthFailed(callback, flagClearToken)
                            return
                        }
                        val cipher = obj.cipher
                        if (cipher == null) {
                            if (DBG) Log.d(TAG, "onAuthenticationSucceeded: cipher == null")
                            notifyAuthFailed(callback, flagClearToken)
                            return
                        }
                        // do the real job: decode
                        val decoded = cryptoHelper?.decrypt(cipher, cipherParams?.enc, callback)
                        // Null or empty output from decrypt counts as a failure; only a non-empty
                        // result reaches the callback.
                        if (decoded.isNullOrEmpty()) notifyAuthFailed(callback, flagClearToken)
                        else callback.onAuthenticationHelp(decoded)
                    }

                    override fun onAuthenticationFailed() {
                        if (DBG) Log.d(TAG, "onAuthenticationFailed: ")
                        notifyAuthFailed(callback, flagClearToken)
                    }
                },
            )

        // This prompt sets a negative button and no allowed authenticators, so it uses the
        // library's default biometric mode, and the device credential is not offered.
        val info =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.promptTitle))
                .setSubtitle(context.getString(R.string.promptSubtitle))
                .setNegativeButtonText(context.getString(R.string.promptNegativeButton))
                .setConfirmationRequired(false)
                .build()
        // Binding the prompt to this cipher means the instance returned in result.cryptoObject is
        // the authenticated one used for decryption.
        prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    }

    // Authenticates with an encrypt cipher and hands the unlocked cipher to the callback.
    fun authenticateActivity(activity: FragmentActivity, callback: AuthCallback?) {
        // Unlike authenticateWithCipher, this needs no cipherParams.
        if (cryptoHelper == null) cryptoHelper = KeystoreCipher()
        val cipher = cryptoHelper?.createEncryptCipher()
        if (cipher == null) {
            notifyAuthFailed(callback, false)
            return
        }

        val prompt =
            BiometricPrompt(
                activity,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (DBG) Log.d(TAG, "onAuthenticationError: $errorCode $errString")
                        // With a null callback, errors are dropped here, and no toast is shown
                        // either.
                        if (callback != null) notifyError(errorCode, false, errString, callback)
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult,
                    ) {
                        if (DBG) Log.d(TAG, "onAuthenticationSucceeded: $result")
                        if (callback == null) return
                        val obj = result.cryptoObject
                        if (obj == null) {
                            if (DBG) Log.d(
                                TAG, "onAuthenticationSucceeded: result.getCryptoObject == null"
                            )
                            return  // nope: no success
                        }
                        val cipher = obj.cipher
                        if (cipher == null) {
                            if (DBG) Log.d(TAG, "onAuthenticationSucceeded: cipher == null")
                            notifyAuthFailed(callback, false)
                            return
                        }
                        // do the real job in the caller
                        callback.onAuthenticationSucceeded(cryptoHelper, cipher)
                    }

                    override fun onAuthenticationFailed() {
                        if (DBG) Log.d(TAG, "onAuthenticationFailed: ")
                        notifyAuthFailed(callback, false)
                    }
                },
            )

        val info =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.promptTitle))
                .setDescription(context.getString(R.string.promptDescription))
                .setNegativeButtonText(context.getString(R.string.promptNegativeButton))
                .setConfirmationRequired(false)
                .build()
        prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Funnels each local failure into ERROR_UNABLE_TO_PROCESS with no message, so notifyError
     * falls back to the default error toast.
     */
    private fun notifyAuthFailed(callback: AuthCallback?, @Suppress("unused") flagClearToken: Boolean) {
        notifyError(ERROR_UNABLE_TO_PROCESS, flagClearToken, null, callback)
    }

    /**
     * The callback always hears the error first. Then the canceled, negative-button and
     * user-canceled codes end silently. Other codes show a short toast with the system text, or
     * with the default error string when that text is null or empty.
     */
    private fun notifyError(
        errorCode: Int,
        flagClearToken: Boolean,
        errString: CharSequence?,
        callback: AuthCallback?,
    ) {
        // Returning here also skips the toast, so the user sees an error only when a callback was
        // supplied.
        if (callback == null) return
        callback.onAuthenticationError(errorCode, errString)
        if (!shouldReportError(errorCode)) return
        if (errString.isNullOrEmpty()) Toast.makeText(
            context, R.string.defaultError, Toast.LENGTH_SHORT
        ).show()
        else Toast.makeText(context, errString, Toast.LENGTH_SHORT).show()
    }

    /**
     * BIOMETRIC_STATUS_UNKNOWN counts as available, which is what lets authenticate reach its
     * verifyBiometry branch. Any other code, such as none enrolled or no hardware, reads as
     * unavailable.
     */
    val isBiometryAvailable: Boolean
        get() = authStatus == BIOMETRIC_SUCCESS || authStatus == BIOMETRIC_STATUS_UNKNOWN

    /**
     * Queried only during construction and never refreshed, so credentials enrolled or removed
     * later are not seen by this instance.
     */
    private fun initAuthStatus() {
        val mgr = BiometricManager.from(context)
        strongAuthStatus = mgr.canAuthenticate(BIOMETRIC_WEAK)
        authStatus = mgr.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
    }

    /**
     * Used only for debug logs; an unlisted code comes back as its decimal number in string form.
     */
    private fun describeError(errorCode: Int): String {
        when (errorCode) {
            ERROR_NEGATIVE_BUTTON -> return "ERROR_NEGATIVE_BUTTON"
            ERROR_USER_CANCELED -> return "ERROR_USER_CANCELED"
            ERROR_CANCELED -> return "ERROR_CANCELED"
            ERROR_NO_BIOMETRICS -> return "ERROR_NO_BIOMETRICS"
        }
        return errorCode.toString() + ""
    }

    /**
     * Public, so callers can apply the same silent-cancel rule that notifyError and the prompt
     * callbacks use.
     */
    fun shouldReportError(errorCode: Int): Boolean {
        return when (errorCode) {
            ERROR_CANCELED, ERROR_NEGATIVE_BUTTON, ERROR_USER_CANCELED ->
                false

            else -> true
        }
    }

    /**
     * Below API 23, neither context nor the statuses are set, so both statuses keep their initial
     * value.
     */
    private fun initialize(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        this.context = context
        initAuthStatus()
    }

    /**
     * Reached only when the weak-biometric status is unknown. The prompt allows only
     * BIOMETRIC_WEAK, and in that mode the library requires the caller-supplied negative button
     * text.
     */
    private fun verifyBiometry(
        fragment: Fragment,
        title: String,
        subtitle: String,
        description: String,
        negative: String,
        callback: SuccessCallback,
    ) {
        if (DBG) Log.d(TAG, "verifyBiometryCompat: ")
        val info =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title).setSubtitle(subtitle).setDescription(description).setNegativeButtonText(
                negative).setConfirmationRequired(false).setAllowedAuthenticators(BIOMETRIC_WEAK)
                .build()
        val prompt =
            BiometricPrompt(
                fragment,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (DBG) Log.d(
                            TAG, "onAuthenticationError: " + describeError(errorCode
                            ) + " " + errString
                        )
                        // fall back to the device credentials when the biometric prompt is dismissed or unusable
                        if (errorCode == ERROR_CANCELED || errorCode == ERROR_NO_BIOMETRICS || errorCode == ERROR_NEGATIVE_BUTTON) verifyDeviceCredentials(
                            fragment, title, subtitle, callback
                        )
                        else if (shouldReportError(errorCode))
                                // The credential fallback above is taken only for the canceled,
                                // no-biometrics and negative-button codes. A user cancel ends in
                                // onFailure(null), and any other code passes the system message.
                                callback.onFailure(errString.toString())
                        else callback.onFailure(null)
                    }

                    override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    if (DBG) Log.d(TAG, "onAuthenticationSucceeded: $result")
                    callback.onSuccess()
                }

                override fun onAuthenticationFailed() {
                    if (DBG) Log.d(TAG, "onAuthenticationFailed: ")
                    callback.onFailure(null)
                }
            },
        )
        prompt.authenticate(info)
    }

    /**
     * Opens the system confirm-credential screen and maps its result: RESULT_OK calls onSuccess,
     * and any other result calls onFailure(null). The caller passes its subtitle as this method's
     * description.
     */
    private fun verifyDeviceCredentials(
        fragment: Fragment,
        title: String?,
        description: String?,
        callback: SuccessCallback,
    ) {
        if (DBG) Log.d(TAG, "verifyDeviceCreds: ")
        val mgr: KeyguardManager? =
            if (Build.VERSION.SDK_INT >= 23) context.getSystemService(
                KeyguardManager::class.java
            )
            else context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A missing KeyguardManager and a null intent both end in onFailure(null). KeyguardManager
        // returns no intent when the device has no secure lock screen.
        if (mgr == null) {
            callback.onFailure(null)
            return
        }
        val intent = mgr.createConfirmDeviceCredentialIntent(title, description)
        if (intent == null) {
            callback.onFailure(null)
            return
        }
        // Assigning flags replaces any flags already on the intent rather than adding to them.
        intent.flags =
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        ActivityLauncher.launchForResult(fragment, intent, 269) {
                result ->
            if (result.resultCode == Activity.RESULT_OK) {
                callback.onSuccess()
                if (DBG) Log.d(TAG, "verifyDeviceCreds: RESULT_OK")
            } else {
                callback.onFailure(null)
                if (DBG) Log.d(TAG, "verifyDeviceCreds: RESULT_CANCELED")
            }
        }
    }

    companion object {
        /**
         * Fixed at false, so every Log.d call guarded by it is skipped.
         */
        private val DBG = false
    }
}
