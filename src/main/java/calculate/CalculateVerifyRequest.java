/*
 * Holds the four fields of one purchase, each sent under the JSON key named in its SerializedName.
 */
package calculate;

import com.google.gson.annotations.SerializedName;

/**
 * A purchase for the backend to verify.
 */
public class CalculateVerifyRequest {

    @SerializedName("packageName")
    public String packageName;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("purchaseToken")
    public String purchaseToken;

    /**
     * Each argument goes into the field of the same name, and null is stored as given.
     */
    public CalculateVerifyRequest(String packageName, String orderId, String productId, String purchaseToken) {
        this.packageName = packageName;
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
