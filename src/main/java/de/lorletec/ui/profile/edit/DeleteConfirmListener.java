/*
 * Bridges a ConfirmationDialog to a MembershipSuspensionsFragment. Confirming calls
 * cancelSuspension with the EditItem captured at construction, while cancelling passes the
 * listener to ConfirmationCallbacks.ignore.
 */
package de.lorletec.ui.profile.edit;

import app.profile.field.EditItem;

import de.lorletec.ui.dialog.ConfirmationCallbacks;
import de.lorletec.ui.dialog.ConfirmationDialog;

public final class DeleteConfirmListener implements ConfirmationDialog.ConfirmationCallback {
  public final MembershipSuspensionsFragment fragment;

  public final EditItem item;

  public DeleteConfirmListener(MembershipSuspensionsFragment fragment, EditItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onCancelled() {
    ConfirmationCallbacks.ignore(this);
  }

  @Override
  public final void onConfirmed() {
    this.fragment.cancelSuspension(this.item);
  }
}
