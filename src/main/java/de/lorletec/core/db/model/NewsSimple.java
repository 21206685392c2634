/*
 * Holds a flat, display-ready copy of a news item, event, offer, exercise or search result, with
 * preformatted date strings, address text and image URLs, and can be stored through DBFlow's
 * BaseModel and parcelled with Parceler. Constructors copy the basic identifiers from each source
 * type, and the static factories wrap the News constructor, then pick the date text, the category
 * type and header or thumbnail URLs sized to optional Dimensions. Dates come from getEventDate or
 * getEventCreationDate, with text from NewsDates or TimeUtils formats. fromNews, fromExercises and
 * fromNewsWithDateCreation return null for a null list, and fromNewsSearch also for an empty one.
 */
package de.lorletec.core.db.model;

import app.model2.Dimensions;
import app.model2.Grid;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.cache.IMultiKeyCacheConverter;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.news.DateInterval;
import de.lorletec.api.modelnoproguard.news.EventAddress;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.ui.search.SearchResultModel;

import app.image.AddressFormatter;
import app.image.MediaImageUrls;
import app.image.NewsDates;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import app.db.adapter.CategoryType;

import workout.model.Exercise;

import org.parceler.Parcel;

/**
 * Simple model for news items.
 */
@Parcel

public class NewsSimple extends BaseModel {
    /**
     * Every field is public and copied one by one by NewsSimple$$Parcelable; date, dateStart and
     * dateEnd hold formatted text, while eventDate, eventDateStart and eventDateEnd hold raw Date
     * values.
     */
    public String id, parentId, title, date, poiId, description, address, addressFull, categoryId,
            dateStart, dateEnd, imageThumb, imageHeader, selfieLogo;
    /**
     * Category value, set from CategoryType in the offer, exercise and event paths or passed in by
     * the caller; it stays 0 wherever no code sets it.
     */
    public int type;
    public Date eventDate, eventDateStart, eventDateEnd;
    public boolean isShared;
    public boolean isVideo;
    public float avgRate;
    public int likeCount;
    public int shareCount;
    public int commentCount;
    public boolean isRated, isLiked;

    public int countChilds;

    /**
     * Joins the first three key values into one cache key in parentheses, e.g. values {"7", "a",
     * 3} give "(7,a,3)"; a null element appears as the text null, and fewer than three values
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final IMultiKeyCacheConverter<String> multiKeyCacheModel = new IMultiKeyCacheConverter<String>() {
        @Override
        public String getCachingKey(Object[] values) {
            return "(" + values[0] + "," + values[1] + "," + values[2] + ")";
        }
    };


    /**
     * No-argument constructor used when rebuilding from a parcel; every field keeps its default.
     */
    public NewsSimple() {
    }

    /**
     * Copies only id, title, header image, description and date from a search hit; type and the
     * social counters stay at their defaults.
     */
    public NewsSimple(SearchResultModel item) {
        id = item.id;
        title = item.title;
        imageHeader = item.imgSrc;
        description = item.description;
        date = item.date;
    }

    public NewsSimple(News newsRec) {
        id = newsRec.getId();
        // parentId is set to the empty string rather than left null for items built from a News
        // record.
        parentId = "";
        title = newsRec.title;
        poiId = newsRec.getPoiId();
        categoryId = newsRec.getCategoryId();
        fillSocial(newsRec);
    }

    /**
     * Copies id, title and description only; fromExercises then fills type and imageHeader.
     */
    public NewsSimple(Exercise exercise) {
        id = exercise.id;
        title = exercise.title;
        description = exercise.desc;
    }

    public NewsSimple(int typeId) {
        type = typeId;
    }

    /**
     * Copies rating average, counters and the liked, rated and shared flags; isVideo and
     * countChilds are not set here.
     */
    private void fillSocial(News newsRec) {
        avgRate = newsRec.getRatingAverage();
        likeCount = newsRec.getLikeCount();
        shareCount = newsRec.getShareCount();
        commentCount = newsRec.getCommentCount();
        isLiked = newsRec.isLiked;
        isRated = newsRec.isRated;
        isShared = newsRec.isShared;
    }

    /**
     * Generate simple news items.
     *
     * @param items - origin list of news
     * @param grid
     * @return list of NewsSimple
     */
    public static List<NewsSimple> fromNews(List<News> items, Grid grid, boolean preferVideoForHeader, int type) {
        // A null grid means no target size and also turns off the video preference, so the header
        // then comes from the header-or-thumb media.
        if (grid == null) {
            return fromNews(items, (Dimensions) null, false, type);
        }
        return fromNews(items, grid.dimensions, preferVideoForHeader, type);
    }


    public static List<NewsSimple> fromNews(List<News> items, Dimensions dimensions, boolean preferVideoForHeader, int type) {
        if (items == null) return null;
        ArrayList<NewsSimple> ret = new ArrayList<>(items.size());
        // The two builders are created only when the first item with events appears, then reused
        // for every later item, so lists without events never allocate them.
        StringBuilder sb = null, sbAddress = null;
        for (News news : items) {
            NewsSimple ns = new NewsSimple(news);
            // Every item in the list gets the same type from the caller.
            ns.type = type;
            ns.eventDate = getEventDate(news);
            // Items with an events list get their date text from NewsDates.formatEventDates, which
            // receives ns itself; the rest use the news item's formatted interval.
            if (!EmptyUtils.isEmptyCollection(news.events)) {
                if (sb == null) {
                    sb = new StringBuilder();
                    sbAddress = new StringBuilder();
                }
                NewsDates.formatEventDates(ns, news, TimeUtils.dateTimeFormat, sb, sbAddress);
            } else {
                ns.date = news.getIntervalFormatted();
            }

            MediaContainerSimple media = news.media;
            // The first video's image is used only when the caller asks for it and the item has
            // videos; imageThumb is never set in this loop.
            if (preferVideoForHeader && !EmptyUtils.isEmptyCollection(media.videos)) {
                ns.imageHeader = MediaImageUrls.getSimpleImageUrlForSize(media.videos.get(0), dimensions);
            } else {
                ns.imageHeader = MediaImageUrls.buildSimpleImageUrlForSize(media.getHeaderOrThumbMedia(), dimensions);
            }
            ret.add(ns);
        }
        return ret;
    }

    public static List<NewsSimple> fromExercises(List<Exercise> items, Grid grid) {
        // A null list returns null; a null grid leaves dimensions null.
        if (items == null) return null;
        Dimensions dimensions = null;
        if (grid != null) {
            dimensions = grid.dimensions;
        }
        ArrayList<NewsSimple> ret = new ArrayList<>(items.size());
        for (Exercise e : items) {
            NewsSimple ns = new NewsSimple(e);
            ns.type = CategoryType.exercises.getValue();

            MediaContainerSimple media = e.media;
            MediaSimple video = media.video;
            // An exercise with a video uses the video's image, built with option value 30;
            // otherwise the header-or-thumb media is used as in fromNews.
            if (video != null) {
                ns.imageHeader = MediaImageUrls.getSimpleImageUrlWithOption(video, dimensions, 30);
            } else {
                ns.imageHeader = MediaImageUrls.buildSimpleImageUrlForSize(media.getHeaderOrThumbMedia(), dimensions);
            }
            ret.add(ns);
        }
        return ret;
    }

    /**
     * Generate simple news item
     *
     * @param item       - origin news item
     * @param dimensions
     * @return {@link NewsSimple}
     */
    public static NewsSimple fromNews(News item, Dimensions dimensions) {
        // Unlike the list version, this leaves type at 0, passes no shared builders to
        // formatEventDates, and fills imageThumb as well as imageHeader.
        NewsSimple ns = new NewsSimple(item);

        ns.eventDate = getEventDate(item);
        if (!EmptyUtils.isEmptyCollection(item.events)) {
            NewsDates.formatEventDates(ns, item, TimeUtils.dateTimeFormat, null, null);
        } else {
            ns.date = item.getIntervalFormatted();
        }

        ns.imageThumb = MediaImageUrls.buildSimpleImageUrlForSize(item.media.getThumbOrHeaderMedia(), dimensions);
        ns.imageHeader = MediaImageUrls.buildSimpleImageUrlForSize(item.media.getHeaderOrThumbMedia(), dimensions);
        return ns;

    }

    public static ArrayList<NewsSimple> fromNewsSearch(List<SearchResultModel> items) {
        // When isEmptyCollection reports the list empty, the result is null rather than an empty
        // list.
        if (EmptyUtils.isEmptyCollection(items)) {
            return null;
        }

        ArrayList<NewsSimple> ret = new ArrayList<>(items.size());
        for (SearchResultModel item : items) {
            ret.add(new NewsSimple(item));
        }

        return ret;
    }


    public static ArrayList<NewsSimple> fromNewsWithDateCreation(List<News> items, Dimensions dimensions) {
        if (items == null) return null;
        ArrayList<NewsSimple> ret = new ArrayList<>(items.size());
        for (News news : items) {
            NewsSimple ns = new NewsSimple(news);
            // eventDate here is the update or creation time, not an event start, and date is
            // formatted with longDateFormat only when that Date is not empty.
            ns.eventDate = getEventCreationDate(news);
            if (!EmptyUtils.isEmptyDate(ns.eventDate)) {
                ns.date = TimeUtils.longDateFormat.format(ns.eventDate);
            }
            ns.imageThumb = MediaImageUrls.buildSimpleImageUrlForSize(news.media.getThumbOrHeaderMedia(), dimensions);
            ns.imageHeader = MediaImageUrls.buildSimpleImageUrlForSize(news.media.getHeaderOrThumbMedia(), dimensions);
            ret.add(ns);
        }
        return ret;
    }


    /**
     * Generate simple news item from offer
     *
     * @param offer      - offer
     * @param dimensions
     * @return {@link NewsSimple}
     */
    public static NewsSimple fromOffer(News offer, Dimensions dimensions) {
        NewsSimple ns = new NewsSimple(offer);
        // Every offer is tagged with the offers category value.
        ns.type = CategoryType.offers.getValue();
        final de.lorletec.api.modelnoproguard.base.PoiSimple gs = offer.getReferencesPoi();
        // With a referenced POI, address holds its title and city and addressFull the simple
        // address; without one both stay null.
        if (gs != null) {
            ns.address = AddressFormatter.formatTitleCity(gs);
            ns.addressFull = AddressFormatter.formatSimpleAddress(gs, false);
        }

        final News.PublishSettings ps = offer.getPublishSettings();
        // Publish settings supply the period text in date plus separate start and end strings;
        // without them those three strings stay null.
        if (ps != null) {
            ns.date = NewsDates.formatPublishPeriod(ps);

            ns.dateStart = NewsDates.formatDateAndText(ps.begin, ps.start);
            ns.dateEnd = NewsDates.formatDateAndText(ps.end, ps.stop);
        }

        ns.imageThumb = MediaImageUrls.buildSimpleImageUrlForSize(offer.media.getThumbOrHeaderMedia(), dimensions);
        // The header uses the default image URL and ignores dimensions, while the thumbnail is
        // sized.
        ns.imageHeader = MediaImageUrls.getSimpleDefaultImageUrl(offer.media.getHeaderOrThumbMedia());
        return ns;
    }

    public static ArrayList<NewsSimple> fromOffers(LinkedHashSet<News> offers, Dimensions dimensions) {
        // Output order follows the set's iteration order, which for a LinkedHashSet is insertion
        // order.
        ArrayList<NewsSimple> ret = new ArrayList<>(offers.size());
        for (News item : offers) {
            ret.add(fromOffer(item, dimensions));
        }

        return ret;
    }


    /**
     * Generate simple news items.
     *
     * @param items - origin list of offers
     * @return ArrayList of NewsSimple
     */
    public static ArrayList<NewsSimple> toOffers(List<News> items, int maxCount, Dimensions dimensions) {
        // Sorts the caller's list in place, earliest publish begin first, before any item is
        // taken.
        Collections.sort(items, new Comparator<News>() {
            @Override
            public int compare(News lhs, News rhs) {
                return lhs.getPublishSettings().begin.compareTo(rhs.getPublishSettings().begin);
            }
        });

        // cnt runs one ahead of the items added, so the loop stops after maxCount items: with
        // maxCount 3, cnt reaches 4 after the third add and breaks. The check comes after adding,
        // so one item is added whenever the list is non-empty.
        int cnt = 1;
        ArrayList<NewsSimple> ret = new ArrayList<>();
        for (News item : items) {
            ret.add(fromOffer(item, dimensions));
            cnt++;
            if (cnt > maxCount) break;
        }
        return ret;
    }

    public void fillEvent(News item, Dimensions dimensions, SimpleDateFormat tf, StringBuilder sb, StringBuilder sbAddress) {
        // Fills this existing instance in place as an event, overwriting type, date text, address
        // and image fields.
        type = CategoryType.events.getValue();
        // Without an events list the date comes from getEventDateText; with one, formatEventDates
        // writes into this object using the caller's time format and builders.
        if (EmptyUtils.isEmptyCollection(item.events)) {
            date = NewsDates.getEventDateText(item, null, true, null);
        } else {
            NewsDates.formatEventDates(this, item, tf, sb, sbAddress);
        }

        final de.lorletec.api.modelnoproguard.base.PoiSimple gs = item.getReferencesPoi();
        // A referenced POI takes precedence over the event's own address, and in both cases
        // address holds only the city.
        if (gs != null) {
            address = gs.city;
            addressFull = AddressFormatter.formatSimpleAddress(gs, true);
        } else {
            final EventAddress eventAddress = item.event_address;
            if (eventAddress != null) {
                address = eventAddress.city;
                addressFull = AddressFormatter.formatEventAddress(eventAddress, true);
            }
        }

        imageThumb = MediaImageUrls.buildSimpleImageUrlForSize(item.media.getThumbOrHeaderMedia(), dimensions);
        imageHeader = MediaImageUrls.buildSimpleImageUrlForSize(item.media.getHeaderOrThumbMedia(), dimensions);
        MediaContainerSimple media = item.media;
        // selfieLogo is overwritten only when a logo is present, so an earlier value survives
        // otherwise.
        if (media != null && media.logo != null) {
            selfieLogo = media.logo.cloudinary_id;
        }
    }

    // start of the first event, else the interval's start or end, else the creation date
    public static Date getEventDate(News event) {
        if (event == null) {
            return null;
        }

        // Only the first entry of events is used; the others are not compared.
        if (!EmptyUtils.isEmptyCollection(event.events)) {
            return event.events.get(0).start;
        }

        DateInterval di = event.getEventDateInterval();
        if (di != null) {
            // The interval's start is preferred, then its end; e.g. an interval with no start but
            // an end returns that end.
            if (di.getStart() != null) return di.getStart();
            if (di.getEnd() != null) return di.getEnd();
        }

        return event.created;
    }

    /**
     * @param news
     * @return first positive will be returned value from [updated, created]
     */
    private static Date getEventCreationDate(News news) {
        return !EmptyUtils.isEmptyDate(news.updated) ? news.updated : news.created;
    }


}
