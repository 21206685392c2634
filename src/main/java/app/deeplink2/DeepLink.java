package app.deeplink2;

import static app.util.EmptyUtils.isEmptyString;

public class DeepLink {
    @B5.c_2("type")
    public String type;
    @B5.c_2("id")
    public String id;
    @B5.c_2("room_id")
    public String room_id;
    @B5.c_2("facility")
    public String facility;
    @B5.c_2("facility_id")
    public String facility_id;
    @B5.c_2("token")
    public String token;
    @B5.c_2("poi_id")
    public String poi_id;
    @B5.c_2("device_id")
    public String device_id;

    /**
     * A matching type alone is not enough; id must also be non-empty.
     */
    public boolean isShopCartRedirect() {
        return "shop-cart-redirect".equals(type) && !isEmptyString(id);
    }

    /**
     * Needs a non-empty id. Calling this for solarium_access overwrites facility, so call it
     * before reading facility.
     */
    public boolean isFacilityOrSolariumAccess() {
        if (isEmptyString(id)) return false;
        if ("facility_access".equals(type)) {
            // facility_access needs facility or facility_id; both empty gives false.
            return !isEmptyString(facility) || !isEmptyString(facility_id);
        }
        if ("solarium_access".equals(type)) {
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
