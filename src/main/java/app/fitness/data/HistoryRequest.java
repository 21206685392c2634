/*
 * Describes a history query for one profile field, configured either by an active flag or by a
 * result limit.
 */
package app.fitness.data;

import app.profile.field.ProfileField;

public class HistoryRequest {
    public ProfileField target;
    public boolean active;
    public int limit;

    public HistoryRequest(ProfileField target, boolean active) {
        this.target = target;
        this.active = active;
    }

    /**
     * Leaves active at false, just as the other constructor leaves limit at 0.
     */
    public HistoryRequest(ProfileField target, int limit) {
        this.target = target;
        this.limit = limit;
    }
}
