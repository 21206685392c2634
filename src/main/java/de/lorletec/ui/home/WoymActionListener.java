/*
 * WOYM callback holding one WOYM and one HomeCommunityFragment; on each item update it passes
 * both, plus the callback's activity, WOYM and string, to HomeCommunityFragment.openWoymTarget.
 */
package de.lorletec.ui.home;

import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

public final class WoymActionListener implements WOYM.Callback {

    public final HomeCommunityFragment listener;
    public final WOYM woym;

    public WoymActionListener(WOYM woym, HomeCommunityFragment listener) {
        this.woym = woym;
        this.listener = listener;
    }

    @Override
    public final void onItemUpdated(UserActivity activity, WOYM woym, String woymString) {
        HomeCommunityFragment.openWoymTarget(this.woym, listener, activity, woym, woymString);
    }
}
