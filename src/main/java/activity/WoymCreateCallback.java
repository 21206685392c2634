/*
 * Reacts to a finished WOYM creation for ImportProcessFragment: it shows a success toast while the
 * fragment still has a context. Unless the fragment is being removed, it also passes the
 * hasGlobal, hasGym and hasGymChain flags to host.setBackEnabled.
 */
package activity;

import android.widget.Toast;

import de.lorletec.R;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.woym.model.WOYM;

class WoymCreateCallback implements WOYM.Callback {

    final ImportProcessFragment f;

    WoymCreateCallback(ImportProcessFragment f) {
        this.f = f;
    }

    @Override
    public void onCreated(WOYM woym) {
        if (f.getContext() != null) {
            Toast.makeText(f.getContext(), R.string.account_success_new_wois, Toast.LENGTH_SHORT).show();
        }
        if (!f.isRemoving() && f.host != null) {
            f.host.setBackEnabled(woym.hasGlobal, woym.hasGym, woym.hasGymChain);
        }
    }

    @Override
    public void onItemUpdated(UserActivity activity, WOYM woym, String gymName) {
        // not used currently
    }
}
