/*
 * Adapts WOYM.Callback to GymDetailsActivity by forwarding each item update, with its parent and
 * request id, to the activity's static dispatchWoymTarget together with the activity held since
 * construction.
 */
package de.lorletec.ui.gyms;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

public final class GymDetailsWoymCallback implements WOYM.Callback {
    public final GymDetailsActivity activity;

    public GymDetailsWoymCallback(GymDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemUpdated(UserActivity item, WOYM parent, String requestId) {
        GymDetailsActivity.dispatchWoymTarget(this.activity, item, parent, requestId);
    }
}
