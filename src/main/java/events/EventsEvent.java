package events;

import de.lorletec.api.modelnoproguard.news.News;

import feedback.ResultHolder;

import java.util.List;

/**
 * One page of news events, tagged with the event id of the request.
 */
public class EventsEvent extends ResultHolder<List<News>> {

    public final Integer page;

    public EventsEvent(Integer page, String eventId) {
        super(page, eventId);
        this.page = page;
    }
}
