/*
 * Result holder for LoadCommentsJob, mapping each parent id to its list of comment stream items,
 * tagged with an eventId.
 */
package de.lorletec.core.jobs.profile.stream;

import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadCommentsEvent extends ResultHolder<HashMap<String, ArrayList<StreamItem>>> {

    public LoadCommentsEvent(String eventId) {
        super(eventId);
    }
}
