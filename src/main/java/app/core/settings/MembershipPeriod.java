package app.core.settings;

import B5.c_2;

import java.util.Date;

/**
 * Has no equals or hashCode, so instances compare by identity.
 */
public class MembershipPeriod {

    @c_2("order")
    public String order;

    @c_2("payment_date")
    public Date payment_date;
}
