package events;

import de.lorletec.core.model.Photomission;

import feedback.ResultHolder;

/**
 * One photomission loaded by its id.
 */
public class GetEventByIdEvent extends ResultHolder<Photomission> {

    public GetEventByIdEvent(String eventId) {
        super(eventId);
    }
}
