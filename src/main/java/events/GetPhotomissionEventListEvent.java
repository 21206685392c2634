package events;

import de.lorletec.core.model.Photomission;

import feedback.ResultHolder;

import java.util.List;

/**
 * One page of photomissions, with the featured filter it was loaded with.
 */
public class GetPhotomissionEventListEvent extends ResultHolder<List<Photomission>> {

    public final Integer page;

    public final Boolean featured;

    public GetPhotomissionEventListEvent(Integer page, Boolean featured, String eventId) {
        super(page, eventId);
        this.page = page;
        this.featured = featured;
    }
}
