/*
 * Holds the fields of a deep link, which Gson fills from JSON through the SerializedName keys.
 * Predicates classify the link by its type string and check that the field each kind of link needs
 * is non-empty.
 */
package app.deeplink2;

import static app.util.EmptyUtils.isEmptyString;

import com.google.gson.annotations.SerializedName;

public class DeepLink {
    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("room_id")
    public String room_id;
    @SerializedName("facility")
    public String facility;
    @SerializedName("facility_id")
    public String facility_id;
    @SerializedName("token")
    public String token;
    @SerializedName("poi_id")
    public String poi_id;
    @SerializedName("device_id")
    public String device_id;

    public boolean isShopCartRedirect() {
        return "shop-cart-redirect".equals(type) && !isEmptyString(id);
    }

    public boolean isFacilityOrSolariumAccess() {
        if (isEmptyString(id)) return false;
        if ("facility_access".equals(type)) {
            return !isEmptyString(facility) || !isEmptyString(facility_id);
        }
        if ("solarium_access".equals(type)) {
            // A solarium link needs only an id. The method also writes "solarium" into facility,
            // so a caller that reads facility afterwards sees that value even when the payload
            // left it out.
            facility = "solarium";
            return true;
        }
        return false;
    }

    public boolean isQrLogin() {
        return "qr-login".equals(type) && !isEmptyString(token);
    }

    public boolean isOpenProfile() {
        return "open_profile".equals(type) && !isEmptyString(device_id);
    }

    public boolean hasPoi() {
        return !isEmptyString(poi_id);
    }

    public boolean hasRoom() {
        return !isEmptyString(room_id);
    }
}
