package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.PurchaseListener
import billing2.AcknowledgeParams
import billing2.QueryParams
import billing2.StateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2

// Monitors a product list and delivers orders if complete.
// It also allows acknowledging purchases to the PlayMarket.
//
class BillingManager( private val appContext: Context) {

    private var callback: PurchaseListener? = null
    private var productId: String? = null
    private var offerId: String? = null
    /**
     * When non-null, a successful connection acknowledges these tokens instead of querying
     * purchases. The list is kept by reference, and tryNextAcknowledge removes entries from it in
     * place.
     */
    private var tokens: List<String>? = null
    private lateinit var client: a_2
    private var released = false
    private var started = false
    /**
     * Counts connection attempts since the last connect(); checked against MAX_CONNECTION_TRIES.
     */
    private var retryCount = 0

    companion object {
        private const val debug = false
        private const val LOG_TAG = "DBG.CalculateBilling"
        private const val MAX_CONNECTION_TRIES = 3
    }

    /**
     * Acknowledgement-only setup: purchase updates go to a no-op listener. Results reach a
     * listener only if startBilling set one earlier.
     */
    fun initialize(tokens: List<String>) {
        this.tokens = tokens
        client = a_2.f(appContext)
            .d { _, _ -> }
            .b()
            .a()
        connect()
    }

    fun dispose() {
        // Set before anything else so late async callbacks see it and return early.
        released = true
        started = false
        client.b()
    }

    /**
     * Replaces the client with one whose purchase updates go to handlePurchasesUpdated.
     * startPurchase relies on this.
     */
    fun startBilling(productId: String, offerId: String?, listener: PurchaseListener) {
        this.productId = productId
        this.offerId = offerId
        callback = listener
        client = a_2.f(appContext)
            .d { billingResult, purchases -> handlePurchasesUpdated(billingResult, purchases) }
            .b()
            .a()
        connect()
    }

    private fun connect() {
        // Starting at 1 means the first attempt raises it to 2 and allows only one retry (3). A
        // fourth try would be 4 > 3 and report CONNECTION.
        retryCount = 1
        startConnection(-1)
    }

    private fun startConnection(prevErrorCode: Int) {
        try {
            // -1 means there is no previous error, so canContinue always lets it through.
            if (released || !canContinue(prevErrorCode))  return
            retryCount++
            if (retryCount > MAX_CONNECTION_TRIES) {
                callback?.onError2(BillingEvent.CONNECTION, -1)
                return
            }
            client.i(object : StateListener {
                override fun onSetupFinished(billingResult: d_2) {
                    if (released) return
                    if (debug) Log.d(LOG_TAG, "connect.onBillingSetupFinished: $billingResult")
                    // Zero is the success code throughout this class.
                    if (billingResult.b() == 0) {
                        val result: d_2 = client.c("subscriptions")
                        if (result.b() != 0) {
                            callback?.onError2(BillingEvent.GOOGLE_PLAY, 6)
                            return
                        }
                        //need to check the client has the actual connection
                        if (!client.d()) {
                            callback?.onError2(BillingEvent.CONNECTION, -1)
                            return

                        }
                        // Acknowledgement mode: skip the purchase query entirely.
                        if (tokens != null) {
                            tryNextAcknowledge()
                            return
                        }
                        queryPurchases()
                    } else {
                        // The failure code decides in canContinue whether to retry.
                        startConnection(billingResult.b())
                    }
                }

                override fun onServiceDisconnected() {
                    if (released) return
                    if (debug) Log.d(LOG_TAG, "connect.onBillingServiceDisconnected")
                    startConnection(-1)
                }
            })
        } catch (e: Exception) {
            e.message?.let { Log.e(LOG_TAG, it) }
            // Retries share retryCount, so repeated exceptions still stop after the limit.
            startConnection(-1)
        }
    }

    /**
     * Code 1 and codes 3, 4, 5 and -2 stop retrying and report an error. Any other code, including
     * -1, allows another attempt.
     */
    private fun canContinue(code: Int): Boolean {
        when (code) {
            1 -> {
                callback?.onError2(BillingEvent.USER_CANCEL, 1)
                return false
            }
            3,
            4,
            5,
            -2 -> {
                callback?.onError2(BillingEvent.GOOGLE_PLAY, code)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * client is lateinit. Calling this before initialize or startBilling throws
     * UninitializedPropertyAccessException.
     */
    fun startPurchase(activity: Activity) {
        client.g(
            buildProductDetailParams()
        ) { billingResult, productDetailsList ->
            handleProductsForPurchase(activity, billingResult, productDetailsList)
        }
    }

    private fun handleProductsForPurchase(
        activity: Activity,
        billingResult: d_2,
        productDetailsList: List<f_2>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "purchaseStart: $billingResult")
        if (billingResult.b() == 0) {
            if (productDetailsList.isEmpty()) {
                if (debug) Log.d(LOG_TAG, "purchaseStart: isEmpty()")
                callback?.onError2(
                    BillingEvent.PRODUCTS_NOT_AVAILABLE,
                    6
                )
            } else {
                if (debug) Log.d(LOG_TAG, "purchaseStart size: " + productDetailsList.size)
                // Only the first product is offered, because the query asks for a single
                // productId.
                launchBillingFlow2(
                    activity,
                    productDetailsList.first()
                )
            }
        } else {
            callback?.onError2(
                BillingEvent.PRODUCTS_GENERAL,
                billingResult.b()
            )
        }
    }

    private fun queryPurchases() {
        client.h(
            buildSubscriptionQueryParams(),
        ) { billingResult, purchases ->
            handlePurchasesQueried(
                billingResult,
                purchases
            )
        }
    }

    private fun handlePurchasesQueried(
        billingResult: d_2,
        purchases: List<Purchase>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "getCurrentPurchases: $billingResult purchases: $purchases")
        //проверяем результат запроса
        if (billingResult.b() == 0) {
            //если пустой - ищем подписки
            if (purchases.isEmpty()) {
                // Nothing is owned, so check whether the product is still offered. That decides
                // between onCancel and PRODUCTS_NOT_AVAILABLE.
                querySubscriptions()
            } else {
                handlePurchases(purchases)
            }
        } else {
            callback?.onError2(
                BillingEvent.PURCHASE_GET_LIST,
                billingResult.b()
            )
        }
    }

    private fun querySubscriptions() {
        client.g(buildProductDetailParams()) { billingResult, productDetailsList -> handleSubscriptionsResult(billingResult, productDetailsList) }
    }

    private fun handleSubscriptionsResult(
        billingResult: d_2,
        productDetailsList: List<f_2>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "ensureSubscriptionsAvailable: $billingResult products: $productDetailsList")
        when (billingResult.b()) {
            0 -> {
                if (productDetailsList.isEmpty())
                    callback?.onError2(
                        BillingEvent.PRODUCTS_NOT_AVAILABLE,
                        6
                    )
                else
                    callback?.onCancel()
                return
            }
        }
        // Every nonzero code falls through to here.
        callback?.onError2(
            BillingEvent.PURCHASE_GET_LIST,
            billingResult.b()
        )
    }

    private fun handlePurchasesUpdated(billingResult: d_2, purchases: List<Purchase>?) {
        if (debug) Log.d(LOG_TAG, "billingClient.onPurchasesUpdated: $billingResult")
        if (released) return
        if (billingResult.b() == 0) {
            if (purchases != null && purchases.isNotEmpty()) {
                handlePurchases(purchases)
            } else {
                // Success with no purchases is reported as a cancel with code 4.
                callback?.onError2(
                    BillingEvent.USER_CANCEL,
                    4
                )
            }
        } else if (billingResult.b() == 1) {
            callback?.onError2(
                BillingEvent.USER_CANCEL,
                1
            )
        } else {
            callback?.onError2(
                BillingEvent.PURCHASE_GENERAL,
                billingResult.b()
            )
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        if (debug) Log.d(LOG_TAG, "handlePurchases: $purchases")
        var firstPurchaseFound = false
        for (purchase in purchases) {
            if (debug) Log.d(LOG_TAG, "handlePurchases orderId: " + purchase.a() + " state: " + purchase.d() + " ack:" + purchase.g())
            // 1 and 2 are the values logged as state. Any other value is skipped and does not
            // count as found.
            when (purchase.d()) {
                1 -> {
                    // объект подписки или разового заказа
                    if (purchase.g()) {
                        if (debug) Log.d(LOG_TAG, "handlePurchases: isAcknowledged")
                        callback?.onPurchaseSuccess()
                        // An acknowledged purchase ends the loop at once. Later purchases are
                        // skipped and onCancel is not called.
                        return
                    } else {
                        val orderId = purchase.a()
                        if (orderId == null) {
                            callback?.onError2(BillingEvent.PURCHASE_ORDER_INCORRECT, 6)
                          //если в списке попалось что-то несуразное, покажем следующие элементы
                        } else {
                            val productId = purchase.c().first()
                            val purchaseToken = purchase.e()
                            firstPurchaseFound = true
                            // The loop continues, so this can fire once per unacknowledged
                            // purchase.
                            callback?.onPurchaseCompleted(orderId, productId, purchaseToken)
                        }
                    }
                }
                2 -> {
                    firstPurchaseFound = true
                    callback?.onError2(
                        BillingEvent.PURCHASE_PENDING,
                        6
                    )
                }
            }
        }
        // This also runs after a null-orderId error if nothing else was found.
        if (!firstPurchaseFound) {
            callback?.onCancel()
        }
    }

    private fun launchBillingFlow2(activity: Activity, productDetails: f_2) {
        if (debug) Log.d(LOG_TAG, "launchBillingFlow: $productDetails")
        val offerDetails = productDetails.d()
        // Launch when offers exist or no particular offer was requested. A requested offer with no
        // offers reports SUBSCRIPTIONS_NO_PLAN.
        if (!offerDetails.isNullOrEmpty() || offerId == null) {
            val result = client.e(activity, buildBillingFlowParams(productDetails, offerDetails))
            if (debug) Log.d(LOG_TAG, "launchBillingFlow result: $result")
            // On zero, the outcome arrives later through handlePurchasesUpdated.
            if (result.b() != 0) callback?.onError2(
                BillingEvent.BILLING_START,
                result.b()
            )
            return
        }
        if (debug) Log.d(LOG_TAG, "launchBillingFlow: no offers available $productDetails")
        callback?.onError2(
            BillingEvent.SUBSCRIPTIONS_NO_PLAN,
            6
        )
    }

    private fun tryNextAcknowledge() {
        if (tokens.isNullOrEmpty()) return
        // Only an ArrayList is consumed. Any other list type leaves the chain without
        // acknowledging.
        if (tokens is ArrayList) {
            val mutableTokens = tokens as ArrayList<String>
            val nextToken = mutableTokens.removeAt(0)
            if (debug) Log.d(LOG_TAG, "tryNextAcknowledge: $nextToken")
            // The last token is flagged so the client is disposed once it finishes.
            acknowledgePurchase(nextToken, null,mutableTokens.isEmpty() )
        }
    }

    fun acknowledgePurchase(purchaseToken: String, successToken: String? = null, pendingDisconnect: Boolean = false) {
        client.a((buildAcknowledgeParams(purchaseToken))) { billingResult ->
            if (released) return@a
            if (debug) Log.d(LOG_TAG, "acknowledgeDelivery result: : $billingResult pendingDisconnect: $pendingDisconnect")
            if (billingResult.b() == 0) {
                callback?.onPurchaseSuccess(successToken)
            } else {
                callback?.onError2(BillingEvent.ACKNOWLEDGE, billingResult.b())
            }
            // A failed acknowledgement does not stop the chain; the next token is still tried.
            if (pendingDisconnect) dispose()
        else tryNextAcknowledge()
        }
    }

    private fun buildBillingFlowParams(productDetails: f_2, offerDetails: List<f_2.e_2>?): c_2 {
        val paramOfferId = offerId ?: ""
        if (debug) Log.d(LOG_TAG, "billingFlowParams. offerId: $paramOfferId")
        val productParams = c_2.b_2.a()
            .c(productDetails)
        // picks the offer matching offerId, or the first offer
        if (offerDetails != null) {
            productParams.b(
                (offerDetails.firstOrNull { it.a() == paramOfferId }
                    ?: offerDetails.first()).b()
            )
        }
        return c_2.a()
            .b(
                listOf(
                    productParams.a()
                )
            )
            .a()
    }

    private fun buildProductDetailParams(): g_2 {
        val paramProductId = productId ?: ""
        if (debug) Log.d(LOG_TAG, "productDetailParams. productId: $paramProductId")
        // A single product of type "subs" is queried.
        return g_2.a()
            .b(
                listOf(
                    // у нас все производится только по подписке - subs, inapp не обрабатывается
                    g_2.b_2.a()
                        .b(paramProductId)
                        .c("subs")
                        .a()
                )
            )
            .a()
    }

    private fun buildSubscriptionQueryParams(): QueryParams {
        return QueryParams.a()
            .b("subs")
            .a()
    }

    private fun buildAcknowledgeParams(purchaseToken: String): AcknowledgeParams {
        return AcknowledgeParams.b()
            .b(purchaseToken)
            .a()

    }
}
