package app.garteno.ui;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

import app.garteno.events.WoymEvents;

/**
 * Routes WOYM callbacks. Updates go to MainActivityBase together with owner, and creations go to
 * WoymEvents with this listener.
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
        WoymEvents.onCreated(this, woym);
    }
}
