/*
 * Callback receiving a Play Billing result together with a list of purchases.
 */
package billing2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onResponse(com.android.billingclient.api.BillingResult result, List<Purchase> purchases);
}
