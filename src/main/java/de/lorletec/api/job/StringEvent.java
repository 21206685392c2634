/*
 * Result holder for String results whose value starts as its own event id, so a holder that
 * receives no other value still reports which event it belongs to.
 */
package de.lorletec.api.job;

import feedback.ResultHolder;

public class StringEvent extends ResultHolder<String> {

    public StringEvent(String eventId) {
        super(eventId);
        value = eventId;
    }
}
