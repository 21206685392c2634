/*
 * Drives one in-app purchase of a fixed product by wrapping a BillingManager and acting as its
 * listener, so every billing callback passes through here before it reaches the UI's
 * PurchaseListener. The caller starts with startPurchase and receives results through uiListener.
 * It may then call acknowledgePurchase, which records the product in prefs before acknowledging
 * it. showError and shouldRetry turn a BillingEvent and its numeric message into a toast and a
 * retry decision, and disconnect releases the manager.
 */
package app.billing

import billing.BillingEvent
import billing.BillingEvent.*
import billing.BillingManager

import app.prefs.PreferenceStore
import de.lorletec.R

import android.app.Activity
import android.widget.Toast

class PurchaseFlow(
    private val activity: Activity,
    private val prefs: PreferenceStore,
    private val productId: String,
    private val obfuscatedAccountId: String?,
    private val uiListener: PurchaseListener
) : PurchaseListener {

    /**
     * Created from the activity and owned by this object; dispose is called on it from both
     * onPurchaseSuccess and disconnect.
     */
    private val billing = BillingManager(activity)

    fun startPurchase() {
        // Passes this object rather than uiListener as the listener, so billing results come back
        // through the overrides below before the UI sees them.
        billing.startBilling(productId, obfuscatedAccountId, this)
    }

    // PurchaseListener implementation from BillingManager
    override fun onPurchaseSuccess(token: String?) {
        // The manager is disposed before uiListener is told of success, so the UI's handler runs
        // after the release has already been requested.
        billing.dispose()
        uiListener.onPurchaseSuccess(token)
    }

    override fun onError2(error: BillingEvent, message: Int) {
        uiListener.onError2(error, message)
    }

    override fun onCancel() {
        uiListener.onCancel()
    }

    override fun onPurchaseCompleted(orderId: String, productId: String, purchaseToken: String) {
        uiListener.onPurchaseCompleted(orderId, productId, purchaseToken)
    }

    fun acknowledgePurchase(purchaseToken: String, orderId: String?) {
        // The product is stored in prefs before the acknowledge call is made, so it is recorded
        // even if that call throws.
        prefs.addSubscription(productId)
        billing.acknowledgePurchase(purchaseToken, orderId)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String = activity.getString(resId, *formatArgs)

    fun showError(error: BillingEvent, message: Int): Boolean {
        // Only the VERIFICATION case sets this to true, telling the caller to finish; every other
        // event returns false.
        var finish = false
        when (error) {
            GOOGLE_PLAY -> {
                Toast.makeText(activity, getString(R.string.billing_error_google_play, message), Toast.LENGTH_LONG).show()
            }
            PRODUCTS_NOT_AVAILABLE -> {
                Toast.makeText(activity, R.string.billing_error_products_not_available, Toast.LENGTH_LONG).show()
            }
            VERIFICATION -> {
                Toast.makeText(activity, R.string.billing_error_verification, Toast.LENGTH_LONG).show()
                finish = true
            }
            SUBSCRIPTIONS_NO_PLAN -> {
                Toast.makeText(activity, R.string.billing_error_no_plan, Toast.LENGTH_LONG).show()
            }
            PURCHASE_PENDING -> {
                Toast.makeText(activity, R.string.billing_purchase_pending, Toast.LENGTH_LONG).show()
            }
            // A message of exactly 4 shows the cancel text with the code formatted in; any other
            // value shows the plain cancel text.
            USER_CANCEL -> if (message == 4)
                Toast.makeText(
                    activity,
                    getString(R.string.billing_error_cancel_with_code, message),
                    Toast.LENGTH_LONG
                ).show() else Toast.makeText(activity, R.string.billing_error_user_cancel, Toast.LENGTH_LONG).show()
            else -> {
                // Any event not listed above formats both the event's own code and the message
                // into the generic error text.
                Toast.makeText(
                    activity,
                    getString(R.string.billing_error_generic, error.code, message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        return finish
    }

    fun shouldRetry(error: BillingEvent, message: Int): Boolean {
        return when (error) {
            // PRODUCTS_GENERAL retries unless the message is -2, 3, 4 or 5, so message 6 gives
            // true and message 3 gives false; GOOGLE_PLAY and PRODUCTS_NOT_AVAILABLE never retry,
            // and all other events do.
            PRODUCTS_GENERAL -> message != -2 && message != 3 && message != 4 && message != 5
            GOOGLE_PLAY, PRODUCTS_NOT_AVAILABLE -> false
            else -> true
        }
    }

    fun openSubscriptions() {
        // Hands only the activity to the manager's startPurchase; no product id or listener is
        // passed here, unlike startPurchase above.
        billing.startPurchase(activity)
    }

    fun disconnect() {
        billing.dispose()
    }
}
