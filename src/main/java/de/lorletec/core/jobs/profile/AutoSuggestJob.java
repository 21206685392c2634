/*
 * Queries ProfileService for autosuggest entries matching a text and publishes the list through
 * AutoSuggestCallback, a ResultHolder keyed by eventId.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.AutoSuggest;
import feedback.ResultHolder;

import java.util.List;

public class AutoSuggestJob extends AuthenticatedJob<List<AutoSuggest>> {
    private final String query;

    @Inject
    ProfileService profileService;

    public AutoSuggestJob(String query, String eventId) {
        // Passes 1 and 10 where ConversationMessagesJob passes page and limit; loadResult reads
        // the inherited limit back.
        super(1, 10, eventId);
        this.query = query;
    }

    @Override
    protected ResultHolder<List<AutoSuggest>> createResultEvent() {
        return new AutoSuggestCallback(eventId);
    }

    @Override
    protected List<AutoSuggest> loadResult() {
        // The second argument is always null, and query goes through exactly as given.
        return profileService.queryAutosuggest(query, null, limit);
    }

    public static class AutoSuggestCallback extends ResultHolder<List<AutoSuggest>> {
        public AutoSuggestCallback(String eventId) {
            super(eventId);
        }
    }
}
