/*
 * Gson-mapped holder of a customer's payment card strings, read from payment_cards.
 */
package app.shop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethods {
    @SerializedName("payment_cards")
    public List<String> payment_cards;
}
