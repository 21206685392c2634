/*
 * Callback receiving a Play Billing result together with the list of product details.
 */
package billing2;

import java.util.List;

public interface ProductDetailsListener {
    void onResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetails);
}
