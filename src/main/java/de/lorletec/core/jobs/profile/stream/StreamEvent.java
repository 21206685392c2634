/*
 * Result holder for one page of stream items, carrying the page number together with the eventId.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.List;

public class StreamEvent extends ResultHolder<List<StreamItem>> {
    public StreamEvent(int page, String eventId) {
        super(page, eventId);
    }
}
