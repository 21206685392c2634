/*
 * Extends the API error result with a typed value, a status code, an error code and extra data.
 * The packet tag in message identifies the request that produced the result. The match methods
 * show an error only when that tag equals one of the given ids.
 */
package feedback;

import app.api.response.ErrorMessages;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Collection;

public class ResultHolder<T> extends ApiError {

    /**
     * Skips the toast once the activity is finishing; showErrorDialog posts this call to the UI
     * thread.
     */
    private static void showToast(Activity a, String text) {
        if (a.isFinishing()) return;
        Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
    }

    public Integer statusCode;

    public int errorCode;

    public T value;


    /**
     * extra info
     */
    public Object extra;

    public boolean hasFlag;

    public ResultHolder(String packetTag) {
        super(packetTag);
    }

    /**
     * A null value or an empty collection counts as no data. Any other non-null value counts as
     * data, so an empty string gives true.
     */
    public boolean hasData() {
        if (value == null) {
            return false;
        }
        if (value instanceof Collection) {
            return !((Collection) value).isEmpty();
        }
        return true;
    }

    /**
     * show error message if {@link #message} matches one of the given tags
     *
     * @param c        activity
     * @param errorIds tags to match against
     */
    public boolean showErrorIfMatch(final Activity c, String... errorIds) {
        // A non-matching tag also returns true, the same as a shown error, so the result alone
        // does not tell the two cases apart.
        if (hasErrorIn(c, errorIds)) {
            return showErrorDialog(c);
        }
        return true;
    }

    public boolean showErrorIfMatchContext(final Context c, String... errorIds) {
        if (hasErrorIn(c, errorIds)) {
            return showError(c);
        }
        return true;
    }

    public boolean showErrorIfMatchFragment(final Fragment f, String... errorIds) {
        if (f == null) return true;
        return showErrorIfMatchContext(f.getContext(), errorIds);
    }

    public boolean hasErrorIn(Context context, String... errorIds) {
        // A null context or no ids means no match. Otherwise the first id equal to message gives
        // true.
        if (context == null || EmptyUtils.isEmptyObjects((Object[]) errorIds)) {
            return false;
        }

        for (String i : errorIds) {
            if (EqualityUtils.stringsEqual(message, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the activity is gone or a toast was posted, and false when there is no
     * throwable or the text is empty.
     */
    public boolean showErrorDialog(Activity a) {
        if (a == null || a.isFinishing()) {
            return true;
        }
        if (throwable == null) {
            return false;
        }
        String s = ErrorMessages.messageFor(a, errorRes, errorMessage, detail, true);
        if (!EmptyUtils.isEmptyString(s)) {
            a.runOnUiThread(() -> showToast(a, s));
            return true;
        }
        return false;
    }

    public boolean showErrorFor(Context c, String errorId) {
        // A different tag returns true without showing anything.
        if (!EqualityUtils.stringsEqual(message, errorId)) {
            return true;
        }
        return showError(c);
    }

    public boolean hasMessageFor(String errorId) {
        // True only when the tag matches, there is no throwable and detail is empty.
        return EqualityUtils.stringsEqual(message, errorId) && !hasException() && EmptyUtils.isEmptyString(detail);
    }

    public boolean matchesField(String field) {
        return EqualityUtils.stringsEqual(message, field);
    }

    public ResultHolder(Integer statusCode, String statusMessage) {
        // Here the status message becomes the packet tag in message, not detail, unlike the
        // three-argument ApiError constructor.
        super(statusMessage);
        this.statusCode = statusCode;
    }
}
