/*
 * Gson-mapped child entry of a Product, carrying a hide flag and a quantity.
 */
package app.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * children model
 */
public class ChildItem {
    @SerializedName("hide")
    public boolean hide;
    @SerializedName("quantity")
    public float quantity;
}
