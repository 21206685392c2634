/*
 * Holds a creation date, an optional ShowTargetObject and a nullable exclusion flag, all mapped by
 * Gson. The no-argument constructor leaves every field null.
 */
package de.lorletec.api.modelnoproguard.activity;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TimelineItem {

    @SerializedName("created")
    public Date created;

    @SerializedName("show_target")
    public ShowTargetObject show_target;

    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    public TimelineItem() {
    }

    /**
     * Stores the inverse of addToTimeline, so passing true sets exclude_from_timeline to false.
     */
    public TimelineItem(Date created, boolean addToTimeline, ShowTargetObject show_target) {
        this.created = created;
        exclude_from_timeline = !addToTimeline;
        this.show_target = show_target;
    }

}
