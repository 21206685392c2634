package calculate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The link to the subscription's web page, and the purchase tokens the app still has to
 * acknowledge.
 */
public class CalculateResponse {

    @SerializedName("url")
    public String url;

    @SerializedName("ack_purchase_tokens")
    public List<String> ack_purchase_tokens;

    public boolean needsAcknowledgement() {
        return ack_purchase_tokens != null && !ack_purchase_tokens.isEmpty();
    }
}
