/*
 * Names each billing outcome or failure category with a fixed integer, read through code;
 * BillingManager reports these to its listener together with a numeric detail.
 */
package billing

enum class BillingEvent(private val indx: Int) {
    PURCHASE_GENERAL(0),  //billingResponce

    PURCHASE_GET_LIST(1), //billingResponce

    PURCHASE_PENDING(2),

    PRODUCTS_GENERAL(3), //billingResponce

    PRODUCTS_NOT_AVAILABLE(4),

    SUBSCRIPTIONS_NO_PLAN(5),

    ACKNOWLEDGE(6), //billingResponce
    VERIFICATION(7),

    GOOGLE_PLAY(8), //billingResponce

    BILLING_START(9), //billingResponce

    CONNECTION(10), // -1

    USER_CANCEL(11),

    PURCHASE_ORDER_INCORRECT(12);

    val code: Int
        get() = indx
}
