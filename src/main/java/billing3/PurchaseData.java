/*
 * Holds one purchase record for Gson: each SerializedName key names the JSON field that its public
 * field maps to, and the constructor sets all six fields in the order they are declared.
 */
package billing3;

import com.google.gson.annotations.SerializedName;

/**
 * data class representing purchase
 */
public class PurchaseData {
    @SerializedName("type")
    public String type;

    @SerializedName("packageName")
    public String packageName;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("purchaseToken")
    public String purchaseToken;

    @SerializedName("provider")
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
