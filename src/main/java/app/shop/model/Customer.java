package app.shop.model;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customer {
    @SerializedName("_id")
    public String _id;
    @SerializedName("billing_address")
    public List<Address2> billing_address;
    @SerializedName("shipping_address")
    public List<Address2> shipping_address;
    @SerializedName("payment_details")
    public PaymentMethods payment_details;

    /**
     * Returns the first billing address flagged default, or null when the list is null, empty or
     * has none flagged.
     */
    public Address2 getDefaultBillingAddress() {
        if (EmptyUtils.isEmptyCollection(billing_address)) {
            return null;
        }
        for (Address2 address2 : billing_address) {
            if (address2.is_default) {
                return address2;
            }
        }
        return null;
    }

    /**
     * Same rule as the billing lookup, applied to shipping addresses.
     */
    public Address2 getDefaultShippingAddress() {
        if (EmptyUtils.isEmptyCollection(shipping_address)) {
            return null;
        }
        for (Address2 address2 : shipping_address) {
            if (address2.is_default) {
                return address2;
            }
        }
        return null;
    }
}
