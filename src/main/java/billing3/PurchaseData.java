package billing3;

import B5.c_2;

/**
 * data class representing purchase
 */
public class PurchaseData {
    /**
     * The annotation values repeat the field names. Fields are public and mutable, and the
     * constructor stores every argument as given, nulls included.
     */
    @c_2("type")
    public String type;

    @c_2("packageName")
    public String packageName;

    @c_2("orderId")
    public String orderId;

    @c_2("productId")
    public String productId;

    @c_2("purchaseToken")
    public String purchaseToken;

    @c_2("provider")
    public String provider;

    public PurchaseData(String type, String packageName, String orderId, String productId, String purchaseToken, String provider) {
        this.type = type;
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.provider = provider;
    }
}
