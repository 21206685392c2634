/*
 * Confirmation callback that, once the user confirms the dialog, hands the stored fragment and
 * weight measurement to WeightHistoryFragment.Companion.removeEntry.
 */
package de.lorletec.ui.profile.edit.training;

import app.model3.WeightMeasurement;
import de.lorletec.ui.dialog.ConfirmationDialog;

public final class ClearPhotoDialogListener implements ConfirmationDialog.ConfirmationCallback {

    /**
     * Both fields are fixed at construction and are read only when the dialog is confirmed.
     */
    public final WeightHistoryFragment fragment;

    public final WeightMeasurement slot;

    public ClearPhotoDialogListener(WeightHistoryFragment fragment, WeightMeasurement slot) {
        this.fragment = fragment;
        this.slot = slot;
    }

    @Override
    public final void onConfirmed() {
        WeightHistoryFragment.Companion.removeEntry(fragment, slot);
    }
}
