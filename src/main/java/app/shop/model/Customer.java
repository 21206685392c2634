/*
 * Customer record holding billing and shipping address lists plus payment details. The two getters
 * each return the first address in their list that is flagged is_default, or null.
 */
package app.shop.model;

import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Customer {
    @SerializedName("_id")
    public String _id;
    @SerializedName("billing_address")
    public List<Address> billing_address;
    @SerializedName("shipping_address")
    public List<Address> shipping_address;
    @SerializedName("payment_details")
    public PaymentMethods payment_details;

    public Address getDefaultBillingAddress() {
        if (EmptyUtils.isEmptyCollection(billing_address)) {
            return null;
        }
        // List order decides the result, so when several addresses are flagged the earliest wins.
        // Returns null when the list is empty according to EmptyUtils or none is flagged.
        for (Address address : billing_address) {
            if (address.is_default) {
                return address;
            }
        }
        return null;
    }

    public Address getDefaultShippingAddress() {
        if (EmptyUtils.isEmptyCollection(shipping_address)) {
            return null;
        }
        // Same first-flagged-wins rule as the billing lookup, applied to the shipping list.
        for (Address address : shipping_address) {
            if (address.is_default) {
                return address;
            }
        }
        return null;
    }
}
