/*
 * Fetches a page of news events by passing the whole params object to NewsService. The params
 * builder holds the filters. Its createJob turns a one-sided LocalDate range into a UTC date
 * string before building the job, and setTodayBoundary can set one side to the current time
 * instead.
 */
package de.lorletec.core.jobs.event;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.api.service.NewsService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;

import events.EventsEvent;

import feedback.ResultHolder;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import org.joda.time.LocalDate;

public class NewsEventsJob extends AuthenticatedJob<List<News>> {

    public static class NewsEventsParams extends JobParamsBuilder<NewsEventsJob> {

        public String tag = null;
        public String q;
        public String fromDateFilter = null;
        public String toDateFilter = null;
        public LocalDate fromDate = null;
        public LocalDate toDate = null;
        public String category = null;
        public String subcategory = null;
        public String toDateString = null;
        public String fromDateString = null;

        public String searchScope = null;

        public NewsEventsParams(final String eventId) {
            super(eventId);
        }

        public NewsEventsParams setCategory(String category) {
            this.category = category;
            return this;
        }

        @Override
        public NewsEventsJob createJob() {
            // The conversion runs only when neither date string is set yet, so a boundary set
            // earlier through setTodayBoundary takes precedence over fromDate and toDate.
            if (EmptyUtils.isEmptyString(fromDateString) && EmptyUtils.isEmptyString(toDateString)) {
                // Example: toDate set and fromDate null gives a toDateString formatted from toDate
                // and clears toDateFilter. With both dates set or neither, nothing changes here.
                if (fromDate == null && toDate != null) {
                    DateFormat sdf = TimeUtils.createUtcMillisFormat();
                    toDateString = sdf.format(toDate.toDate());
                    toDateFilter = null;
                } else if (toDate == null && fromDate != null) {
                    DateFormat sdf = TimeUtils.createUtcMillisFormat();
                    fromDateString = sdf.format(fromDate.toDate());
                    fromDateFilter = null;
                }
            }
            return new NewsEventsJob(this);
        }

        /**
         * true -> x >= today -> fromDateString = today
         * false -> x <= today -> toDateString = today
         */
        public NewsEventsParams setTodayBoundary(Boolean gtLt) {
            if (gtLt == null) return this;

            DateFormat sdf = TimeUtils.createUtcMillisFormat();
            if (gtLt) {
                // Uses the current instant rather than the start of the day, written in the UTC
                // millisecond format.
                fromDateString = sdf.format(new Date());
            } else {
                toDateString = sdf.format(new Date());
            }
            return this;
        }

        /**
         * The field the events are sorted by.
         */
        public NewsEventsParams sort(String sort) {
            this.sort = sort;
            return this;
        }

        /**
         * The POI whose events are listed.
         */
        public NewsEventsParams poi(String poiId) {
            this.poi = poiId;
            return this;
        }

        @Override
        public NewsEventsParams withQ(String q) {
            this.q = q;
            return this;
        }
    }

    NewsService newsService;

    public NewsEventsJob(final NewsEventsParams params) {
        super(params);
    }

    public static NewsEventsParams createParams(final String eventId) {
        return new NewsEventsParams(eventId);
    }

    @Override
    protected ResultHolder<List<News>> createResultEvent() {
        return new EventsEvent(page, eventId);
    }

    @Override
    protected List<News> loadResult() {
        // The cast holds because the only constructor takes NewsEventsParams.
        return newsService.getEvents((NewsEventsParams) jobParams);
    }
}
