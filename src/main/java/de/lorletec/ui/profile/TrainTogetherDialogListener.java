/*
 * A confirmation callback bound to one TrainTogetherActivity. Confirming calls
 * TrainTogetherActivity.sendRequestFrom with that activity, and cancelling is handed to
 * ConfirmationCallbacks.ignore with this listener.
 */
package de.lorletec.ui.profile;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;

public final class TrainTogetherDialogListener implements ConfirmationDialog.ConfirmationCallback {
    public final TrainTogetherActivity activity;

    public TrainTogetherDialogListener(TrainTogetherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
        ConfirmationCallbacks.ignore(this);
    }

    @Override
    public final void onConfirmed() {
        TrainTogetherActivity.sendRequestFrom(activity);
    }
}
