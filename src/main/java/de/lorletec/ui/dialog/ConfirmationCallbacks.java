/*
 * Offers a no-op target for the default ConfirmationCallback.onCancelled.
 */
package de.lorletec.ui.dialog;

public final class ConfirmationCallbacks {
    public static void ignore(ConfirmationDialog.ConfirmationCallback target) {
    
    }
}
