package app.promo;

import B5.c_2;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Banner {

    @c_2("name")
    public String name;
    @c_2("url")
    public String url;
    @c_2("start")
    public Date start;
    @c_2("end")
    public Date end;
    @c_2("media")
    public MediaSimple media;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("display_locations")
    public List<SectionTab> display_locations;
    @c_2("order_number")
    public int order_number;

    /**
     * Every field is compared. Objects.equals makes two null fields count as equal. order_number
     * goes first as the only primitive. display_locations must also match in order, since List
     * equality is ordered.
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
