/*
 * Gson-mapped shop product whose price and currency can be replaced by a per-country entry, and
 * whose image URL is computed on the client. applyCountryPricing is what fills imageUrl: it
 * rebuilds the URL first, then overwrites price and currency from the first PriceEntry matching
 * the country code. buildImageUrl takes the header or thumb media and passes its Cloudinary name,
 * id and size, plus optional target dimensions, to CloudinaryUrls.
 */
package app.shop.model;

import app.model2.Dimensions;
import app.util.CloudinaryUrls;
import app.util.EmptyUtils;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    @SerializedName("_id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("media")
    public MediaContainerSimple media;
    @SerializedName("price")
    public float price;
    @SerializedName("quantity")
    public float quantity;
    @SerializedName("inventory_type")
    public String inventory_type;
    @SerializedName("children")
    public List<ChildItem> children;
    @SerializedName("prices")
    public List<PriceEntry> prices;
    @SerializedName("currency")
    public String currency;

    /**
     * Marked transient so Gson neither reads nor writes it; only applyCountryPricing sets it.
     */
    public transient String imageUrl;

    public void applyCountryPricing(Dimensions d, String countryCode) {
        // The URL is set before the early return, so it is refreshed even when there is no country
        // code or no price list.
        this.imageUrl = buildImageUrl(d);
        if (EmptyUtils.isEmptyString(countryCode) || EmptyUtils.isEmptyCollection(prices)) {
            return;
        }
        // The first matching entry wins. For example, with entries for "AT" and "DE" and the code
        // "DE", the DE price and currency replace the JSON values. When nothing matches, the JSON
        // values stay.
        for (PriceEntry countryPrice : prices) {
            if (countryCode.equals(countryPrice.countryCode)) {
                this.price = countryPrice.price;
                this.currency = countryPrice.currency;
                break;
            }
        }
    }

    public String buildImageUrl(Dimensions d) {
        // build the picture url
        if (media == null) {
            return null;
        }
        MediaSimple mediaSimple = media.getHeaderOrThumbMedia();
        if (mediaSimple == null) {
            return null;
        }
        if (EmptyUtils.isEmptyString(mediaSimple.cloudinary_id)) {
            return null;
        }
        // With no target dimensions, 0 and 0 are passed as the target width and height.
        if (d == null) {
            return CloudinaryUrls.buildUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, 0, 0, "");
        }
        return CloudinaryUrls.buildUrl(mediaSimple.cloudinary_name, mediaSimple.cloudinary_id, (int) mediaSimple.width, (int) mediaSimple.height, d.width, d.height, "");
    }
}
