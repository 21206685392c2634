/*
 * Wraps a Google Play BillingClient for one subscription product and reports outcomes through a
 * PurchaseListener. Both entry calls share one counted connection loop. After initialize, a
 * successful connection acknowledges the stored tokens one at a time and disposes after the last.
 * After startBilling, it checks owned subscriptions and, if there are none, whether the product
 * exists; startPurchase then launches the flow, whose result arrives in handlePurchasesUpdated.
 * Asynchronous handlers check released before reporting, so dispose silences them.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.PurchaseListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

// Monitors a product list and delivers orders if complete.
// It also allows acknowledging purchases to the PlayMarket.
//
class BillingManager( private val appContext: Context) {

    /**
     * All reports use ?., so nothing is delivered while no listener is set, as on the initialize
     * path.
     */
    private var callback: PurchaseListener? = null
    private var productId: String? = null
    /**
     * Whether this is null also decides if a product without offers can still be launched.
     */
    private var offerId: String? = null
    /**
     * A non-null value makes a successful connection take the acknowledgment path instead of the
     * purchase query; tryNextAcknowledge removes items from it in place.
     */
    private var tokens: List<String>? = null
    /**
     * Rebuilt by initialize and by startBilling; as a lateinit, it throws if used before either
     * has run.
     */
    private lateinit var client: BillingClient
    /**
     * Set by dispose and never cleared here, so later callbacks and connection attempts all return
     * early.
     */
    private var released = false
    private var started = false
    /**
     * Not reset after a successful setup, so later disconnects spend the same attempt budget.
     */
    private var retryCount = 0

    companion object {
        private const val debug = false
        private const val LOG_TAG = "DBG.CalculateBilling"
        /**
         * With connect starting retryCount at 1, this limit allows two startConnection attempts
         * per connect.
         */
        private const val MAX_CONNECTION_TRIES = 3
    }

    /**
     * The purchase-update listener discards results; once connected, the stored tokens are
     * acknowledged.
     */
    fun initialize(tokens: List<String>) {
        this.tokens = tokens
        client = BillingClient.newBuilder(appContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        connect()
    }

    /**
     * Setting released before ending the connection makes callbacks that arrive afterwards return
     * early; acknowledgePurchase also calls this after the last stored token.
     */
    fun dispose() {
        released = true
        started = false
        client.endConnection()
    }

    /**
     * The new client routes purchase updates to handlePurchasesUpdated; once connected, owned
     * subscriptions are queried unless initialize stored tokens earlier.
     */
    fun startBilling(productId: String, offerId: String?, listener: PurchaseListener) {
        this.productId = productId
        this.offerId = offerId
        callback = listener
        client = BillingClient.newBuilder(appContext)
            .setListener { billingResult, purchases -> handlePurchasesUpdated(billingResult, purchases) }
            .enablePendingPurchases()
            .build()
        connect()
    }

    private fun connect() {
        retryCount = 1
        startConnection(-1)
    }

    /**
     * Each failed setup, disconnect or thrown exception re-enters here. Example: connect sets
     * retryCount to 1, the first attempt raises it to 2, a failed setup raises it to 3 and
     * retries, and the next failure makes it 4, which reports CONNECTION.
     */
    private fun startConnection(prevErrorCode: Int) {
        try {
            // canContinue stops on codes that will not be retried, before they count as an
            // attempt.
            if (released || !canContinue(prevErrorCode))  return
            retryCount++
            if (retryCount > MAX_CONNECTION_TRIES) {
                callback?.onError2(BillingEvent.CONNECTION, -1)
                return
            }
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (released) return
                    if (debug) Log.d(LOG_TAG, "connect.onBillingSetupFinished: $billingResult")
                    // Code 0 is the library's OK response; any other setup code goes back into the
                    // retry loop.
                    if (billingResult.responseCode == 0) {
                        // Every product query here uses the subs type, so missing subscription
                        // support is reported without a retry.
                        val result: BillingResult = client.isFeatureSupported("subscriptions")
                        if (result.responseCode != 0) {
                            callback?.onError2(BillingEvent.GOOGLE_PLAY, 6)
                            return
                        }
                        //need to check the client has the actual connection
                        if (!client.isReady) {
                            // A client that is not ready is reported as CONNECTION without
                            // retrying.
                            callback?.onError2(BillingEvent.CONNECTION, -1)
                            return

                        }
                        // An empty but non-null list stops here, because tryNextAcknowledge
                        // returns at once.
                        if (tokens != null) {
                            tryNextAcknowledge()
                            return
                        }
                        queryPurchases()
                    } else {
                        startConnection(billingResult.responseCode)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (released) return
                    if (debug) Log.d(LOG_TAG, "connect.onBillingServiceDisconnected")
                    startConnection(-1)
                }
            })
        } catch (e: Exception) {
            // Exceptions are logged and retried through the counted loop, so repeated throws end
            // in a CONNECTION report.
            e.message?.let { Log.e(LOG_TAG, it) }
            startConnection(-1)
        }
    }

    /**
     * Returns true to allow a retry. Code 1 and codes 3, 4, 5 and -2 are reported to the listener
     * and return false; any other code, including -1, retries.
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
     * Requires a client and productId from startBilling; the query result is handled
     * asynchronously.
     */
    fun startPurchase(activity: Activity) {
        client.queryProductDetailsAsync(
            buildProductDetailParams()
        ) { billingResult, productDetailsList ->
            handleProductsForPurchase(activity, billingResult, productDetailsList)
        }
    }

    private fun handleProductsForPurchase(
        activity: Activity,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "purchaseStart: $billingResult")
        // The query names a single product id, and only the first returned product is bought.
        if (billingResult.responseCode == 0) {
            if (productDetailsList.isEmpty()) {
                if (debug) Log.d(LOG_TAG, "purchaseStart: isEmpty()")
                callback?.onError2(
                    BillingEvent.PRODUCTS_NOT_AVAILABLE,
                    6
                )
            } else {
                if (debug) Log.d(LOG_TAG, "purchaseStart size: " + productDetailsList.size)
                launchBillingFlow2(
                    activity,
                    productDetailsList.first()
                )
            }
        } else {
            callback?.onError2(
                BillingEvent.PRODUCTS_GENERAL,
                billingResult.responseCode
            )
        }
    }

    private fun queryPurchases() {
        client.queryPurchasesAsync(
            buildSubscriptionQueryParams(),
        ) { billingResult, purchases ->
            handlePurchasesQueried(
                billingResult,
                purchases
            )
        }
    }

    private fun handlePurchasesQueried(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "getCurrentPurchases: $billingResult purchases: $purchases")
        //проверяем результат запроса
        if (billingResult.responseCode == 0) {
            //если пустой - ищем подписки
            if (purchases.isEmpty()) {
                // With no owned subscription, the product lookup decides between onCancel and
                // PRODUCTS_NOT_AVAILABLE.
                querySubscriptions()
            } else {
                handlePurchases(purchases)
            }
        } else {
            callback?.onError2(
                BillingEvent.PURCHASE_GET_LIST,
                billingResult.responseCode
            )
        }
    }

    private fun querySubscriptions() {
        client.queryProductDetailsAsync(buildProductDetailParams()) { billingResult, productDetailsList -> handleSubscriptionsResult(billingResult, productDetailsList) }
    }

    /**
     * An existing product with nothing owned sends onCancel; a missing product gives
     * PRODUCTS_NOT_AVAILABLE. Any non-zero code falls past the when to PURCHASE_GET_LIST.
     */
    private fun handleSubscriptionsResult(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (released) return
        if (debug) Log.d(LOG_TAG, "ensureSubscriptionsAvailable: $billingResult products: $productDetailsList")
        when (billingResult.responseCode) {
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
        callback?.onError2(
            BillingEvent.PURCHASE_GET_LIST,
            billingResult.responseCode
        )
    }

    /**
     * An OK result with no purchases is reported as USER_CANCEL with detail 4, code 1 as
     * USER_CANCEL with detail 1, and any other code as PURCHASE_GENERAL.
     */
    private fun handlePurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (debug) Log.d(LOG_TAG, "billingClient.onPurchasesUpdated: $billingResult")
        if (released) return
        if (billingResult.responseCode == 0) {
            if (purchases != null && purchases.isNotEmpty()) {
                handlePurchases(purchases)
            } else {
                callback?.onError2(
                    BillingEvent.USER_CANCEL,
                    4
                )
            }
        } else if (billingResult.responseCode == 1) {
            callback?.onError2(
                BillingEvent.USER_CANCEL,
                1
            )
        } else {
            callback?.onError2(
                BillingEvent.PURCHASE_GENERAL,
                billingResult.responseCode
            )
        }
    }

    /**
     * Example: a pending purchase followed by an unacknowledged purchased one reports
     * PURCHASE_PENDING, then onPurchaseCompleted, and no onCancel. onCancel is sent only when
     * nothing was pending or completed, including after a null order id error.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        if (debug) Log.d(LOG_TAG, "handlePurchases: $purchases")
        var firstPurchaseFound = false
        for (purchase in purchases) {
            if (debug) Log.d(LOG_TAG, "handlePurchases orderId: " + purchase.orderId + " state: " + purchase.purchaseState + " ack:" + purchase.isAcknowledged)
            when (purchase.purchaseState) {
                // In the library's purchase states, 1 is purchased and 2 is pending; other states
                // are skipped.
                1 -> {
                    // объект подписки или разового заказа
                    if (purchase.isAcknowledged) {
                        if (debug) Log.d(LOG_TAG, "handlePurchases: isAcknowledged")
                        callback?.onPurchaseSuccess()
                        // An already acknowledged purchase ends the scan, skipping later items and
                        // the final onCancel.
                        return
                    } else {
                        val orderId = purchase.orderId
                        if (orderId == null) {
                            callback?.onError2(BillingEvent.PURCHASE_ORDER_INCORRECT, 6)
                          //если в списке попалось что-то несуразное, покажем следующие элементы
                        } else {
                            val productId = purchase.products.first()
                            val purchaseToken = purchase.purchaseToken
                            firstPurchaseFound = true
                            // This method does not acknowledge the order; the listener gets the
                            // first product id and the token.
                            callback?.onPurchaseCompleted(orderId, productId, purchaseToken)
                        }
                    }
                }
                2 -> {
                    // Pending purchases count as found, so they suppress the final onCancel.
                    firstPurchaseFound = true
                    callback?.onError2(
                        BillingEvent.PURCHASE_PENDING,
                        6
                    )
                }
            }
        }
        if (!firstPurchaseFound) {
            callback?.onCancel()
        }
    }

    /**
     * SUBSCRIPTIONS_NO_PLAN is reported only when an offerId was requested and the product has no
     * offers. A non-zero launch result is reported as BILLING_START; the purchase result itself
     * arrives later in handlePurchasesUpdated.
     */
    private fun launchBillingFlow2(activity: Activity, productDetails: ProductDetails) {
        if (debug) Log.d(LOG_TAG, "launchBillingFlow: $productDetails")
        val offerDetails = productDetails.subscriptionOfferDetails
        if (!offerDetails.isNullOrEmpty() || offerId == null) {
            val result = client.launchBillingFlow(activity, buildBillingFlowParams(productDetails, offerDetails))
            if (debug) Log.d(LOG_TAG, "launchBillingFlow result: $result")
            if (result.responseCode != 0) callback?.onError2(
                BillingEvent.BILLING_START,
                result.responseCode
            )
            return
        }
        if (debug) Log.d(LOG_TAG, "launchBillingFlow: no offers available $productDetails")
        callback?.onError2(
            BillingEvent.SUBSCRIPTIONS_NO_PLAN,
            6
        )
    }

    /**
     * Takes the front token and marks the call as the last one when the list becomes empty. The
     * list is consumed only when it is an ArrayList, and removal changes the list passed to
     * initialize. Example: with tokens a and b, a is acknowledged without a disconnect, then b
     * with pendingDisconnect true.
     */
    private fun tryNextAcknowledge() {
        if (tokens.isNullOrEmpty()) return
        if (tokens is ArrayList) {
            val mutableTokens = tokens as ArrayList<String>
            val nextToken = mutableTokens.removeAt(0)
            if (debug) Log.d(LOG_TAG, "tryNextAcknowledge: $nextToken")
            acknowledgePurchase(nextToken, null,mutableTokens.isEmpty() )
        }
    }

    /**
     * Success reports successToken, and failure reports ACKNOWLEDGE with its code; either way the
     * chain goes on, ending in dispose when pendingDisconnect is set and otherwise taking any
     * remaining stored token.
     */
    fun acknowledgePurchase(purchaseToken: String, successToken: String? = null, pendingDisconnect: Boolean = false) {
        client.acknowledgePurchase((buildAcknowledgeParams(purchaseToken))) { billingResult ->
            if (released) return@acknowledgePurchase
            if (debug) Log.d(LOG_TAG, "acknowledgeDelivery result: : $billingResult pendingDisconnect: $pendingDisconnect")
            if (billingResult.responseCode == 0) {
                callback?.onPurchaseSuccess(successToken)
            } else {
                callback?.onError2(BillingEvent.ACKNOWLEDGE, billingResult.responseCode)
            }
            if (pendingDisconnect) dispose()
        else tryNextAcknowledge()
        }
    }

    /**
     * Always builds a single-product flow; when offer details are null, no offer token is set.
     */
    private fun buildBillingFlowParams(productDetails: ProductDetails, offerDetails: List<ProductDetails.SubscriptionOfferDetails>?): BillingFlowParams {
        val paramOfferId = offerId ?: ""
        if (debug) Log.d(LOG_TAG, "billingFlowParams. offerId: $paramOfferId")
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // picks the offer matching offerId, or the first offer
        if (offerDetails != null) {
            productParams.setOfferToken(
                (offerDetails.firstOrNull { it.offerId == paramOfferId }
                    ?: offerDetails.first()).offerToken
            )
        }
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    productParams.build()
                )
            )
            .build()
    }

    /**
     * Used both before a purchase and when no subscription is owned.
     */
    private fun buildProductDetailParams(): QueryProductDetailsParams {
        val paramProductId = productId ?: ""
        if (debug) Log.d(LOG_TAG, "productDetailParams. productId: $paramProductId")
        return QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    // у нас все производится только по подписке - subs, inapp не обрабатывается
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(paramProductId)
                        .setProductType("subs")
                        .build()
                )
            )
            .build()
    }

    private fun buildSubscriptionQueryParams(): QueryPurchasesParams {
        return QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
    }

    private fun buildAcknowledgeParams(purchaseToken: String): AcknowledgePurchaseParams {
        return AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

    }
}
