/*
 * Base result message for an API call that may carry an error: the packet tag in the inherited
 * message field, an error resource id, error text, detail and the caught throwable. Only a set
 * throwable makes these methods treat the result as an error. Without one, nothing is shown and
 * getErrorMessage returns an empty string. The text shown comes from ErrorMessages.messageFor,
 * built from errorRes, errorMessage and detail, and appears as a long toast.
 */
package feedback;

import app.api.response.ErrorMessages;
import app.common.BaseMessage;
import app.util.EmptyUtils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.lorletec.api.model.qr.RichError;

public abstract class ApiError extends BaseMessage {

    public boolean hasFailed;

    public int errorRes;

    /**
     * Error string
     */
    public String errorMessage;


    /**
     * details; falls back to the exception message when no status message is given
     */
    public String detail;

    /**
     * caught exception
     */
    public Throwable throwable;

    public RichError richError;


    public ApiError(String packetTag) {
        this.message = packetTag;
    }

    /**
     * Returns true only when the fragment cannot show anything. It returns false otherwise, even
     * after showing a toast.
     */
    public boolean showErrorOnFragment(Fragment f) {
        if (f == null || f.isDetached() || f.getContext() == null || f.getActivity() == null || f.getActivity().isFinishing()) {
            return true;
        }
        if (throwable == null) return false;
        String s = ErrorMessages.messageFor(f.getContext(), errorRes, errorMessage, detail, true);
        if (!EmptyUtils.isEmptyString(s)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(f.getContext(), s, Toast.LENGTH_LONG).show();
            } else {
                // the toast has to be shown on the UI thread
                f.getActivity().runOnUiThread(() -> showFragmentToast(f, s));
            }
        }
        return false;
    }

    private static void showFragmentToast(Fragment f, String s) {
        // Rechecks the activity because it may finish before the posted toast runs.
        if (f.getActivity() == null || f.getActivity().isFinishing()) {
            return;
        }
        Toast.makeText(f.getContext(), s, Toast.LENGTH_LONG).show();
    }

    public String getErrorMessage(Context ctx) {
        if (throwable == null) {
            return "";
        }
        return ErrorMessages.messageFor(ctx, errorRes, errorMessage, detail, true);
    }

    /**
     * Unlike showErrorOnFragment, returns true only when a toast was actually shown.
     */
    public boolean showError(Context ctx) {
        if (throwable == null) return false;
        String s = ErrorMessages.messageFor(ctx, errorRes, errorMessage, detail, true);
        if (!EmptyUtils.isEmptyString(s)) {
            Toast.makeText(ctx, s, Toast.LENGTH_LONG).show();
            return true;
        }


        return false;
    }


    public boolean hasException() {
        return throwable != null;
    }

    public boolean isOk() {
        return !hasException();
    }

    public ApiError(final Throwable throwable, final String packetTag, String statusMessage) {
        this.throwable = throwable;

        message = packetTag;

        // A status message wins over the exception text. For example, an empty status with an
        // exception whose message is "timeout" gives detail "timeout".
        if (EmptyUtils.isEmptyString(statusMessage)) {
            if (throwable != null) {
                detail = throwable.getMessage();
            }
        } else {
            detail = statusMessage;
        }
    }
}
