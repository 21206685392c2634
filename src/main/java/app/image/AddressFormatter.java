/*
 * Builds one-line address strings from several point-of-interest and event models. A null model
 * gives an empty string. Each method appends only the parts that are not empty, and adds a
 * separator only when text already comes before it, so a skipped field never leaves a separator at
 * the start of the result.
 */
package app.image;

import static app.util.EmptyUtils.isEmptyString;

import android.text.TextUtils;

import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.news.EventAddress;
import de.lorletec.core.model.gyms.Poi;

public class AddressFormatter {

    /*
     * Formatted address of a full poi
     */
    public static String formatPoiAddress(Poi poi) {
        if (poi == null) {
            return "";
        }

        // Parts are joined in the order street, zip, city. With only the city set, the result is
        // just the city name.
        String address = "";

        if (!isEmptyString(poi.getStreet())) {
            address += poi.getStreet();
        }
        if (!isEmptyString(poi.getZip())) {
            address += (address.isEmpty() ? "" : ", ") + poi.getZip() + " ";
        }
        if (!isEmptyString(poi.getCity())) {
            address += (address.isEmpty() ? "" : " ") + poi.getCity();
        }

        return address;
    }

    /*
     * Formatted address of a simple poi
     */
    public static String formatSimpleAddress(PoiSimple poi, boolean includeZip) {
        if (poi == null) {
            return "";
        }

        String address = "";

        // The order is title, street, zip, city. Title and street are joined by " - " and later
        // parts by ", ", so title "Gym", street "Main St" and city "Berlin" give "Gym - Main St,
        // Berlin".
        if (!isEmptyString(poi.title)) {
            address += poi.title;
        }
        if (!isEmptyString(poi.street)) {
            address += (address.isEmpty() ? "" : " - ") + poi.street;
        }
        if (includeZip && !isEmptyString(poi.zip)) {
            address += (address.isEmpty() ? "" : ", ") + poi.zip;
        }
        if (!isEmptyString(poi.city)) {
            address += (address.isEmpty() ? "" : ", ") + poi.city;
        }

        return address;
    }

    /*
     * Formatted address of an event poi
     */
    public static String formatEventAddress(EventAddress poi, boolean includeZip) {
        if (poi == null) {
            return "";
        }

        String address = "";

        if (!isEmptyString(poi.street)) {
            address += poi.street;
        }
        // With includeZip false the zip is dropped even when set, so street "Main St", zip "10115"
        // and city "Berlin" give "Main St, Berlin".
        if (includeZip && !isEmptyString(poi.zip)) {
            address += (address.isEmpty() ? "" : ", ") + poi.zip;
        }
        if (!isEmptyString(poi.city)) {
            address += (address.isEmpty() ? "" : ", ") + poi.city;
        }

        return address;
    }

    /**
     * Returns the title and city of the Poi in a comma separated string.
     */
    public static String formatTitleCity(PoiSimple poi) {
        if (poi == null) {
            return "";
        }
        return TextUtils.join(", ", new String[]{poi.title, poi.city});
    }

    /**
     * poi must not be null. Unlike the other formatters, this returns null rather than an empty
     * string when both zip and city are empty.
     */
    public static String formatZipCity(Poi poi) {
        String cityAndZip = null;
        final String zip = poi.getZip(), city = poi.getCity();
        if (isEmptyString(city) && isEmptyString(zip)) {
            //no text
        } else if (isEmptyString(zip)) {
            cityAndZip = city;
        } else if (isEmptyString(city)) {
            cityAndZip = zip;
        } else {
            // When both are present the zip comes first, for example "10115, Berlin".
            cityAndZip = zip + ", " + city;
        }

        return cityAndZip;
    }
}
