package shop;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An order of the shop, as far as the membership needs it: when it was created.
 */
public class ShopOrder {

    @SerializedName("created")
    public Date created;
}
