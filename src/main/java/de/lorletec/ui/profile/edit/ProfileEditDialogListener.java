/*
 * Connects a ConfirmationDialog to a PrivacySettingsFragment2. Confirming calls the fragment's
 * deleteAccount, while cancelling is passed to ConfirmationCallbacks.ignore and leaves the
 * fragment untouched.
 */
package de.lorletec.ui.profile.edit;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;

public final class ProfileEditDialogListener implements ConfirmationDialog.ConfirmationCallback {
    public final PrivacySettingsFragment2 fragment;

    public ProfileEditDialogListener(PrivacySettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        ConfirmationCallbacks.ignore(this);
    }

    @Override
    public final void onConfirmed() {
        fragment.deleteAccount();
    }
}
