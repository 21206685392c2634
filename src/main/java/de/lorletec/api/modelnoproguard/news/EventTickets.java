/*
 * Plain data holder for an event's ticket window and price text, whose public fields Gson fills
 * from the matching JSON keys.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class EventTickets {

    /**
     * Leaves tickets and vip_tickets null.
     */
    public EventTickets(Date start, Date end, String price_str) {
        this.start = start;
        this.end = end;
        this.price_str = price_str;
    }

    @SerializedName("start")
    public Date start;

    @SerializedName("end")
    public Date end;

    @SerializedName("tickets")
    public String tickets;


    @SerializedName("vip_tickets")
    public String vip_tickets;

    @SerializedName("price_str")
    public String price_str;
}
