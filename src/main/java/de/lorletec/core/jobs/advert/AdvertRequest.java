package de.lorletec.core.jobs.advert;

import de.lorletec.api.model.AdResult;
import feedback.ResultHolder;

/**
 * Carries the AdResult, or null when AdvertJob loaded no ads.
 */
public class AdvertRequest extends ResultHolder<AdResult> {

    /**
     * Result event of {@link AdvertJob}.
     *
     * @param eventId the id of the result event
     */
    public AdvertRequest(String eventId) {
        super(eventId);
    }
}
