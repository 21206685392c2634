/*
 * Gson-mapped promotion with id, url, title, start and end Dates, the poi_list strings, media, and
 * the SectionTab places where it is displayed. interval_days is boxed and stays null when absent.
 * The class only holds data; nothing in it checks dates or intervals.
 */
package app.core.intro;

import app.promo.SectionTab;

import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Promotion {
    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("title")
    public String title;
    @SerializedName("start_date")
    public Date start_date;
    @SerializedName("end_date")
    public Date end_date;
    @SerializedName("poi_list")
    public ArrayList<String> poi_list;
    @SerializedName("media")
    public MediaContainerOffer media;
    @SerializedName("display_locations")
    public ArrayList<SectionTab> display_locations;
    @SerializedName("interval_days")
    public Integer interval_days;
}
