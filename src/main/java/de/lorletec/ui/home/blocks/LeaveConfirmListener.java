/*
 * Confirmation callback for leaving a vacation: on confirm, it asks the held VacationBlock to
 * queue a leave action for its vacation.
 */
package de.lorletec.ui.home.blocks;

import de.lorletec.ui.dialog.ConfirmationDialog;

public final class LeaveConfirmListener implements ConfirmationDialog.ConfirmationCallback {

    public final VacationBlock block;

    public LeaveConfirmListener(VacationBlock block) {
        this.block = block;
    }

    @Override
    public final void onConfirmed() {
        VacationBlock.callLeave(block);
    }
}
