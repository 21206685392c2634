/*
 * Maps the action of an incoming ApplicationMessage to a VisionResultDialogFragment configured
 * through an argument Bundle, and every helper below ends in showDialogFragment. Resource ids are
 * turned into strings first, and a zero id becomes null instead. showDialogFragment dismisses any
 * dialog already shown under the same tag before it shows the new one, so a new result replaces
 * the previous one.
 */
package app.checkin.ui;

import app.json.ApplicationMessage;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class CheckinDialogs {
    /**
     * A null message is ignored, and an action that matches none of the constants below shows
     * nothing. Each branch returns right after showing a dialog, so only the first matching action
     * is handled.
     */
    public static void handleCheckinAction(final FragmentActivity activity, ApplicationMessage applicationMessage) {
        if (applicationMessage == null) {
            return;
        }
        String action = applicationMessage.getAction();
        if ("de.lorletec.ACTION_CHECKIN_SUCCESS_IN".equals(action)) {
            showTextDialog(activity, VisionResultDialogFragment.class, 0, 2131951967, false, true);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_SUCCESS_OUT".equals(action)) {
            showTextDialog(activity, VisionResultDialogFragment.class, 0, 2131951968, false, true);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_DEVICE_NOT_APPROVED".equals(action)) {
            showTextDialog(activity, VisionResultDialogFragment.class, 0, 2131952163, false, true);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_START".equals(action)) {
            // Unlike the success cases, the start case shows a progress indicator, hides the OK
            // button and has no message text.
            showTextDialog(activity, VisionResultDialogFragment.class, 2131951969, 0, true, false);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_NO_ACCESS".equals(action)) {
            // Passing 1 as the icon makes the fragment show its image, because it only does so for
            // icons above zero, and 1 is not the special value 4917, so the default drawable is
            // used.
            showDialogFragment(activity, VisionResultDialogFragment.class, activity.getString(2131951647), null, false, false, 1, 0L);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_ACTION_REQ".equals(action)) {
            // Passes the message's data and message text as the fragment's two values. For type 3
            // they feed the review URL. For any other type the fragment reads neither, and because
            // no OK flag is set it hides its confirm button.
            VisionResultDialogFragment.showResultWithData(activity, applicationMessage.getTitle(), applicationMessage.getData(), applicationMessage.getMessage(), applicationMessage.getType());
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_SUCCESS_GENERAL".equals(action)) {
            // The 1000 ms delay makes the fragment dismiss itself about one second after its view
            // is created.
            showTimedDialog(activity, VisionResultDialogFragment.class, 2131953622, 1000L);
            return;
        }
        if ("de.lorletec.ACTION_CHECKIN_ERROR".equals(action)) {
            // For type -1 a fixed error title is shown with an OK button. Any other type is
            // forwarded as the icon: 4917 picks the alternate image, and 0 or a negative value
            // shows none.
            if (applicationMessage.getType() == -1) {
                showTextDialog(activity, VisionResultDialogFragment.class, 2131952271, 0, false, true);
                return;
            }
            Class<VisionResultDialogFragment> cls = VisionResultDialogFragment.class;
            int type = applicationMessage.getType();
            showDialogFragment(activity, cls, applicationMessage.getTitle(), applicationMessage.getMessage(), false, true, type, 0L);
        }
    }

    /**
     * A zero resource id stands for no text and becomes null rather than being looked up. Icon -1
     * keeps the image from being shown, and delay 0 turns auto-close off.
     */
    public static void showTextDialog(FragmentActivity activity, Class<? extends DialogFragment> cls, int titleRes, int messageRes, boolean showProgress, boolean showOk) {
        showDialogFragment(activity, cls, titleRes != 0 ? activity.getString(titleRes) : null, messageRes != 0 ? activity.getString(messageRes) : null, showProgress, showOk, -1, 0L);
    }

    public static void showTimedDialog(FragmentActivity activity, Class<? extends DialogFragment> cls, int titleRes, long closeDelay) {
        showDialogFragment(activity, cls, titleRes != 0 ? activity.getString(titleRes) : null, null, false, false, -1, closeDelay);
    }

    /**
     * The tag is the class's full name, so a later call with the same class finds this dialog and
     * dismisses it first. The fragment is created through the manager's FragmentFactory and gets
     * its arguments before show. The keys must match those read in onViewCreated, which falls back
     * to type -1 because KEY_TYPE is never set here.
     */
    public static void showDialogFragment(FragmentActivity activity, Class<? extends DialogFragment> cls, String title, String message, boolean showProgress, boolean showOk, int icon, long closeDelay) {
        String name = cls.getName();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        DialogFragment existing = (DialogFragment) supportFragmentManager.findFragmentByTag(name);
        if (existing != null) {
            existing.dismiss();
        }
        DialogFragment dialog = (DialogFragment) supportFragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), name);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_MESSAGE", message);
        bundle.putBoolean("KEY_PROGRESS", showProgress);
        bundle.putBoolean("KEY_OK", showOk);
        bundle.putInt("KEY_ICON", icon);
        bundle.putLong("KEY_CLOSE_DELAY", closeDelay);
        dialog.setArguments(bundle);
        dialog.show(supportFragmentManager, name);
    }
}
