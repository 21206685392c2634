/*
 * Callbacks through which a purchase reports completion, success with an optional token, an error
 * with its numeric code, or cancellation.
 */
package app.billing

import billing.BillingEvent

interface PurchaseListener {
    fun onPurchaseCompleted(orderId: String, productId: String, purchaseToken: String)
    fun onPurchaseSuccess(token: String? = null)
    fun onError2(error: BillingEvent, code: Int)
    fun onCancel()
}
