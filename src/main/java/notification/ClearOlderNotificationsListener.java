package notification;

import de.lorletec.ui.dialog.ConfirmationDialog;
import de.lorletec.ui.notifications.NotificationsFragment;

/**
 * Confirmation callback that clears the notifications older than the given time once confirmed.
 */
public final class ClearOlderNotificationsListener implements ConfirmationDialog.ConfirmationCallback {

    public final NotificationsFragment fragment;
    public final long before;

    public ClearOlderNotificationsListener(NotificationsFragment fragment, long before) {
        this.fragment = fragment;
        this.before = before;
    }

    @Override
    public final void onConfirmed() {
        NotificationsFragment.clearOlderNotifications(fragment, before);
    }
}
