/*
 * Coupon record read from JSON, where the id arrives under "_id".
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class CouponItem {
    /**
     * Static, so Gson does not serialize it as a field.
     */
    public static final CharSequence COUPON_ID_KEY = "coupon_id";

	@SerializedName("_id")
	public String id;
	@SerializedName("coupon_code")
	public String coupon_code;
	@SerializedName("quantity")
	public int quantity;
}
