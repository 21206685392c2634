package de.lorletec.core.jobs.category;

import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import feedback.ResultHolder;

/**
 * Marks a category (e.g. a livestream program) as favorite (action 0) or removes the mark
 * (action 1). The result event names the category and the action.
 */
public class FavoriteCategoryJob extends AuthenticatedJob<Void> {

    CategoryApi api;

    private final String categoryId;
    private final int action;

    /**
     * @param categoryType not used by this job
     */
    public FavoriteCategoryJob(String categoryId, int action, String categoryType, String eventId) {
        super(eventId);
        this.categoryId = categoryId;
        this.action = action;
    }

    @Override
    protected ResultHolder<Void> createResultEvent() {
        return new Event(categoryId, action, eventId);
    }

    @Override
    protected Void loadResult() {
        if (action == 0) {
            api.addFavorite(categoryId);
        } else {
            api.deleteFavorite(categoryId);
        }
        return null;
    }

    public static class Event extends ResultHolder<Void> {
        public final String id;
        public final int action;

        public Event(String id, int action, String eventId) {
            super(eventId);
            this.id = id;
            this.action = action;
        }
    }
}
