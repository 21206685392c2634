/*
 * Holds one news or event item as bound from JSON by Gson through @SerializedName, and parcelled
 * by Parceler through the generated wrapper. Most accessors return fields as they are. The date
 * helpers choose a source in turn: the events list when it has entries, then eventDateInterval,
 * eventDate and finally created. From that source they build display text or EventTickets entries.
 * NewsSettings parcels itself by hand, while PublishSettings is parcelled by its generated
 * wrapper.
 */
package de.lorletec.api.modelnoproguard.news;

import com.google.gson.annotations.SerializedName;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple;
import de.lorletec.api.modelnoproguard.courses.HoursSchedule;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import app.model.FeedSection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@org.parceler.Parcel
public class News extends BaseTitleMediaModel {

    @SerializedName("category")
    public String categoryId;
    @SerializedName("event_address")
    public EventAddress event_address;

    @SerializedName("hours_schedule")
    public HoursSchedule hoursSchedule;

    @SerializedName("event_date")
    public Date eventDate;

    @SerializedName("event_date_interval")
    public DateInterval eventDateInterval;

    @SerializedName("event_price_str")
    public String eventPriceStr;

    @SerializedName("desc_str")
    public String description;

    @SerializedName("desc_mobile")
    public MobileContent mobileContent;

    @SerializedName("desc_html")
    public String descriptionHtml;

    @SerializedName("artists")
    public List<String> artists;

    @SerializedName("members")
    public List<SimpleProfile> members;

    @SerializedName("poi")
    public String poiId;

    @SerializedName("references")
    public ReferencesSimple references;

    @SerializedName("created")
    public Date created;

    @SerializedName("updated")
    public Date updated;

    @SerializedName("refId")
    public String refId;

    @SerializedName("publish_settings")
    public PublishSettings publishSettings;

    @SerializedName("tags")
    public ArrayList<String> tags;

    /**
     * used to display date start-end intervals
     * if news have multiple date ranges
     */
    @SerializedName("events")
    public ArrayList<EventTickets> events;

    @SerializedName("settings")
    public NewsSettings settings;

    @SerializedName("sections")
    public String[] sections;

    @org.parceler.Parcel
    public static class PublishSettings {
        @SerializedName("stop")
        public String stop;
        @SerializedName("start")
        public String start;
        @SerializedName("end")
        public Date end;
        @SerializedName("begin")
        public Date begin;
    }

    /**
     * Hand-written Parcelable holding a single flag. News$$Parcelable passes it through
     * writeParcelable and readParcelable.
     */
    public static class NewsSettings implements Parcelable {
        @SerializedName("canHaveMemberUploads")
        boolean canHaveMemberUploads;

        public NewsSettings() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag takes one byte, 1 or 0. The Parcel constructor below must read exactly that
            // one byte back.
            dest.writeByte(this.canHaveMemberUploads ? (byte) 1 : (byte) 0);
        }

        /**
         * Any nonzero byte counts as true, the mirror of writeToParcel.
         */
        protected NewsSettings(Parcel in) {
            this.canHaveMemberUploads = in.readByte() != 0;
        }

        public static final Creator<NewsSettings> CREATOR = new Creator<NewsSettings>() {
            @Override
            public NewsSettings createFromParcel(Parcel source) {
                return new NewsSettings(source);
            }

            @Override
            public NewsSettings[] newArray(int size) {
                return new NewsSettings[size];
            }
        };
    }

    public NewsSettings getSettings() {
        return settings;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryRefId() {
        return references == null ? null : references.getCategoryRefId();
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public List<String> getArtists() {
        return artists;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public DateInterval getEventDateInterval() {
        return eventDateInterval;
    }

    public List<SimpleProfile> getMembers() {
        return members;
    }

    public MobileContent getMobileContent() {
        return mobileContent;
    }

    public String getPoiId() {
        return poiId;
    }

    /**
     * With entries in events, returns fillDateAndPrices text in TimeUtils.dateTimeFormat and fills
     * both builders. Otherwise it returns getIntervalFormatted and leaves the builders as they
     * were.
     */
    public String getDateStr(StringBuilder sb, StringBuilder sbPrice) {
        if (!app.util.EmptyUtils.isEmptyCollection(events)) {
            return fillDateAndPrices(TimeUtils.dateTimeFormat, sb, sbPrice);
        }

        return getIntervalFormatted();
    }

    /**
     * Builds "start - end" with TimeUtils.formatDateOrDefault. An empty start drops the separator,
     * so only the end shows; an empty end gives only the start; both empty give "".
     */
    public static String getDateFormatted(EventTickets et) {
        String res = app.util.EmptyUtils.isEmptyDate(et.start) ? "" : TimeUtils.formatDateOrDefault(et.start, null);

        if (!app.util.EmptyUtils.isEmptyDate(et.end)) {
            res += (res.isEmpty() ? "" : " - ") + TimeUtils.formatDateOrDefault(et.end, null);
        }

        return res;
    }

    /**
     * Requires events to be non-null and non-empty, because the final substring(1) strips a
     * leading newline that must exist. A null sdf falls back to TimeUtils.dateTimeFormat. A null
     * builder is replaced by a local one, so its text is reachable only through the return value.
     */
    public String fillDateAndPrices(SimpleDateFormat sdf, final StringBuilder dateSB, final StringBuilder priceSB) {
        sdf = sdf == null ? TimeUtils.dateTimeFormat : sdf;

        StringBuilder sb = dateSB == null ? new StringBuilder() : dateSB;
        // The caller's builder is emptied first, so any text it held is lost.
        sb.setLength(0);

        // Prices are gathered only when there are at least two events. With one event, only the
        // date line is returned and priceSB stays empty.
        boolean useTickets = events.size() > 1;
        StringBuilder sbPrice = priceSB == null ? new StringBuilder() : priceSB;
        sbPrice.setLength(0);

        for (EventTickets et : events) {
            sb.append("\n");
            if (useTickets) {
                sbPrice.append("\n");
            }

            if (!app.util.EmptyUtils.isEmptyDate(et.start)) {
                String s = sdf.format(et.start);
                sb.append(s);
                if (useTickets) {
                    sbPrice.append(s);
                }
            }

            if (!app.util.EmptyUtils.isEmptyDate(et.end)) {
                String s = sdf.format(et.end);
                sb.append(app.util.EmptyUtils.isEmptyDate(et.start) ? "" : " - ").append(s);

                if (useTickets) {
                    sbPrice.append(app.util.EmptyUtils.isEmptyDate(et.start) ? "" : " - ").append(s);
                }
            }

            // Example with two events, first with start S1, end E1 and price P, second with start
            // S2 only: priceSB becomes "\nS1 - E1 (P)\nS2". The method returns "S1 - E1 (P)\nS2".
            if (useTickets && !app.util.EmptyUtils.isEmptyString(et.price_str)) {
                // append price
                sbPrice.append(" (").append(et.price_str).append(")");
            }
        }
        // substring(1) drops the newline that the loop puts before the first entry.
        String s = useTickets ? sbPrice.substring(1) : null;
        String d = sb.substring(1);
        return useTickets ? s : d;
    }


    /**
     * Returns the events list itself, not a copy, when it has entries. Otherwise it builds at most
     * one EventTickets, priced with eventPriceStr.
     */
    public ArrayList<EventTickets> getDates() {
        if (!app.util.EmptyUtils.isEmptyCollection(events)) {
            return events;
        }
        ArrayList<EventTickets> res = new ArrayList<>();
        if (eventDateInterval != null) {
            // if start and end have the same time, we have only start date
            if (eventDateInterval.getStart() != null && eventDateInterval.getEnd() != null && !eventDateInterval.getStart().equals(eventDateInterval.getEnd())) {
                res.add(new EventTickets(eventDateInterval.getStart(), eventDateInterval.getEnd(), eventPriceStr));
            } else if (eventDateInterval.getStart() != null) {
                res.add(new EventTickets(eventDateInterval.getStart(), null, eventPriceStr));
            } else if (eventDateInterval.getEnd() != null) {
                res.add(new EventTickets(eventDateInterval.getEnd(), null, eventPriceStr));
            }
        } else if (eventDate != null) {
            res.add(new EventTickets(eventDate, null, eventPriceStr));
        } else {
            // Reached only when both eventDateInterval and eventDate are null. created may also be
            // null here, and it is passed on unchanged.
            res.add(new EventTickets(created, null, eventPriceStr));
        }
        return res;
    }

    public HoursSchedule getHoursSchedule() {
        return hoursSchedule;
    }

    public PoiSimple getReferencesPoi() {
        return references == null ? null : references.poi;
    }

    /**
     * Uses longDateFormat for the interval, unlike getDateStr, which uses dateTimeFormat. It
     * returns "" when there is no interval or the interval has no dates.
     */
    public String getIntervalFormatted() {
        if (!app.util.EmptyUtils.isEmptyCollection(events)) {
            return getMultidate();
        }

        DateInterval d = getEventDateInterval();
        if (d == null) {
            return "";
        }
        if (d.getStart() != null && d.getEnd() != null && !d.getStart().equals(d.getEnd())) {
            DateFormat df = TimeUtils.longDateFormat;
            return df.format(d.getStart()) + " - " + df.format(d.getEnd());
        } else if (d.getStart() != null) {
            return TimeUtils.longDateFormat.format(d.getStart());
        } else if (d.getEnd() != null) {
            return TimeUtils.longDateFormat.format(d.getEnd());
        }
        return "";
    }

    /**
     * Format multiple date to text
     */
    public String getMultidate() {
        // Like fillDateAndPrices, it needs a non-empty events list. Each entry is prefixed with a
        // newline, and substring(1) removes the first one. For example, two events give "A\nB".
        String res = "";
        for (EventTickets e : events) {
            res += "\n" + getDateFormatted(e);
        }
        return res.substring(1);
    }

    /**
     * Two News objects are equal when their _id values are equal; no other field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof News) {
            return _id.equals(((News) o)._id);
        }
        return false;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDateInterval(DateInterval eventDateInterval) {
        this.eventDateInterval = eventDateInterval;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHoursSchedule(HoursSchedule hoursSchedule) {
        this.hoursSchedule = hoursSchedule;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setMembers(List<SimpleProfile> members) {
        this.members = members;
    }

    public void setMobileContent(MobileContent mobileContent) {
        this.mobileContent = mobileContent;
    }

    /**
     * Round-trips through JSON so the copy shares no mutable objects with this one. Only what the
     * given Gson writes and reads is carried over.
     */
    public News clone(Gson gson) {
        // deep clone
        return gson.fromJson(gson.toJson(this), News.class);
    }

    public PublishSettings getPublishSettings() {
        return publishSettings;
    }

    public String[] getSections() {
        return sections;
    }

    /**
     * Return type of section/topic.<br/>
     * It returns first section always<br/>
     * if there are no sections, return null
     */
    public FeedSection getSectionType() {
        // Only the first entry of sections is used. A null or empty array gives null without
        // calling FeedSection.
        return app.util.EmptyUtils.isEmptyObjects(sections) ? null : FeedSection.fromSectionName(sections[0]);
    }


}
