/*
 * Bridges a confirmation dialog to a StreamController: confirming removes the held stream item,
 * and cancelling passes this listener to ConfirmationCallbacks.ignore.
 */
package app.stream;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.home.model.StreamItem;

public final class ItemActionListener implements ConfirmationDialog.ConfirmationCallback {


    /**
     * Owner and item are fixed at construction, so each listener acts on exactly one item.
     */
    private final StreamController owner;
    private final StreamItem item;


    public ItemActionListener(StreamController owner, StreamItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onCancelled() {
        ConfirmationCallbacks.ignore(this);
    }

    @Override
    public final void onConfirmed() {
        StreamController.removeStreamItem(owner, item);
    }


}
