/*
 * Promotional banner read from JSON by Gson, each field filled from the key named in its
 * SerializedName annotation, and compared by value.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Banner {

    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("start")
    public Date start;
    @SerializedName("end")
    public Date end;
    @SerializedName("media")
    public MediaSimple media;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("display_locations")
    public List<SectionTab> display_locations;
    @SerializedName("order_number")
    public int order_number;

    /**
     * Equal only to another object of exactly this class with the same order number and matching
     * fields; Objects.equals treats two nulls as equal, and display_locations, as a List, must
     * hold the same tabs in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Banner banner = (Banner) o;

        if (order_number != banner.order_number) return false;
        if (!Objects.equals(name, banner.name)) return false;
        if (!Objects.equals(url, banner.url)) return false;
        if (!Objects.equals(media, banner.media)) return false;
        if (!Objects.equals(start, banner.start)) return false;
        if (!Objects.equals(end, banner.end)) return false;
        if (!Objects.equals(display_locations, banner.display_locations))
            return false;
        return Objects.equals(imageUrl, banner.imageUrl);
    }
}
