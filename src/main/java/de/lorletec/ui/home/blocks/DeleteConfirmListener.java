/*
 * Confirmation callback for deleting a vacation: on confirm, it asks the held VacationBlock to
 * queue the deletion of its vacation.
 */
package de.lorletec.ui.home.blocks;

import de.lorletec.ui.dialog.ConfirmationDialog;

public final class DeleteConfirmListener implements ConfirmationDialog.ConfirmationCallback {

    public final VacationBlock block;

    public DeleteConfirmListener(VacationBlock block) {
        this.block = block;
    }

    @Override
    public final void onConfirmed() {
        VacationBlock.callDelete(block);
    }
}
