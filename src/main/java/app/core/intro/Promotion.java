package app.core.intro;

import app.promo.SectionTab;

import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.ArrayList;
import java.util.Date;

/**
 * A promotion with a date window, target POIs, media and display tabs.
 */
public class Promotion {
    @B5.c_2("id")
    public String id;
    @B5.c_2("url")
    public String url;
    @B5.c_2("title")
    public String title;
    @B5.c_2("start_date")
    public Date start_date;
    @B5.c_2("end_date")
    public Date end_date;
    @B5.c_2("poi_list")
    public ArrayList<String> poi_list;
    @B5.c_2("media")
    public MediaContainerOffer media;
    @B5.c_2("display_locations")
    public ArrayList<SectionTab> display_locations;
    /**
     * Boxed, so null means no interval was given, which is different from zero.
     */
    @B5.c_2("interval_days")
    public Integer interval_days;
}
