package app.garteno.ui;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

/**
 * Routes WOYM callbacks. Updates go to MainActivityBase together with owner, and creations to
 * the callback's default.
 */
public final class WoymActionListener implements WOYM.Callback {
    public final MainActivityBase owner;

    public WoymActionListener(MainActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemUpdated(UserActivity ua, WOYM i, String hintAll) {
        MainActivityBase.forwardWoymResult(owner, ua, i, hintAll);
    }

    @Override
    public void onCreated(WOYM woym) {
        WOYM.Callback.super.onCreated(woym);
    }
}
