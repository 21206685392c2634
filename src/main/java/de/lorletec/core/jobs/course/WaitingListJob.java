/*
 * Runs one waiting-list action against the course API, picked by an integer mode: 0 creates an
 * entry from a BookingEntry, 1 accepts an entry by id and 2 rejects one by id. The entry
 * constructor suits mode 0 and the id constructor suits modes 1 and 2. The injector must fill api
 * and settings before loadResult runs.
 */
package de.lorletec.core.jobs.course;

import booking.BookingEntry;

import app.contract.AppConfig;

import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.AuthenticatedJob;

import feedback.ResultHolder;

public class WaitingListJob extends AuthenticatedJob<BookingEntry> {

    public static class WaitingListRequest extends ResultHolder<BookingEntry> {

        WaitingListRequest(final String eventId) {
            super(eventId);
        }
    }

    private int mode;
    private String id;
    private BookingEntry data;

    CourseApi api;

    AppConfig settings;

    public WaitingListJob(final int mode, final String id, final String eventId) {
        super(eventId);
        this.mode = mode;
        this.id = id;
    }

    public WaitingListJob(final int mode, final BookingEntry bookingEntry, final String eventId) {
        super(eventId);
        this.mode = mode;
        this.data = bookingEntry;
    }

    @Override
    protected ResultHolder<BookingEntry> createResultEvent() {
        return new WaitingListRequest(eventId);
    }

    @Override
    protected BookingEntry loadResult() {
        // Any mode other than 0, 1 or 2 makes no call and yields null.
        switch (mode) {
            case 0:
                // The caller's profile value is replaced from settings before sending, and the
                // same object is returned as the result.
                data.profile = settings.getProfileId();
                api.createWaitingList(data);
                return data;
            case 1:
                api.acceptWaitingList(id);
                return null;
            case 2:
                api.rejectWaitingList(id);
                return null;
            default:
                return null;
        }
    }
}
