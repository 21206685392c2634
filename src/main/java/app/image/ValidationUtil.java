/*
 * Checks sign-up input (username, email, password) and bank details (IBAN, BIC). Failures in the
 * username and email checks show a Toast, and a failed password check shows a Tooltip anchored to
 * its field. validateSignUp runs the checks in order and stops at the first one that fails, so
 * only one message appears.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.EmptyUtils;

import validation.InputValidator;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.view.Tooltip;

public class ValidationUtil {

    /**
     * True when upper-casing changes the string, meaning it holds at least one lowercase letter;
     * "ABC1" gives false and "aB1" gives true.
     */
    private static boolean hasLowerCase(final String input) {
        return !input.equals(input.toUpperCase());
    }

    private static boolean hasDigit(final String input) {
        // Matches if the string has at least one digit anywhere.
        return input.matches(".*\\d+.*");
    }

    /**
     * Only the plain space character counts; tabs and other whitespace do not.
     */
    private static boolean hasSpace(String input) {
        return input.contains(" ");
    }

    /**
     * The mirror of hasLowerCase: true when lower-casing changes the string, meaning it holds an
     * uppercase letter.
     */
    private static boolean hasUpperCase(String input) {
        return !input.equals(input.toLowerCase());
    }

    public static boolean isValidBic(String bic) {
        return InputValidator.Companion.isValidBic(bic);
    }

    public static boolean isValidEmail(String email) {
        // Empty input is rejected before Android's email pattern is applied.
        return !EmptyUtils.isEmptyString(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * IBANs under 5 characters are rejected before delegating.
     */
    public static boolean isValidIban(String iban) {
        if (!EmptyUtils.isEmptyString(iban) && iban.length() >= 5) {
            return InputValidator.Companion.isValidIban(iban);
        }
        return false;
    }

    /**
     * The minimum password length is 8 characters.
     */
    private static boolean isLongEnough(String input) {
        return !EmptyUtils.isEmptyString(input) && input.length() >= 8;
    }

    /**
     * @return true if valid
     */
    public static boolean validatePassword(TextView from, int duration, int gravity) {
        String input = from.getText().toString();
        // A password passes only if it has no space, is at least 8 long, and has a digit, an
        // uppercase and a lowercase letter; "Passw0rd" passes, while "password1" fails for lack of
        // an uppercase letter.
        if (hasSpace(input) || !isLongEnough(input) || !hasDigit(input) || !hasUpperCase(input) || !hasLowerCase(input)) {
            Tooltip.create(R.string.password_not_valid, from, duration, gravity);
            return false;
        }
        return true;
    }

    /**
     * summon Toast if something shmecks
     *
     * @return true if all is fineee
     */
    public static boolean validateUsername(Context context, String username) {
        // The checks run in order (too short, too long, invalid characters), and only the first
        // failure is reported.
        if (!Profile.isUsernameLongEnough(username)) {
            Toast.makeText(context, context.getString(R.string.username_too_short), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Profile.isUsernameTooLong(username)) {
            Toast.makeText(context, context.getString(R.string.username_too_long), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Profile.isUsernameValid(username)) {
            Toast.makeText(context, context.getString(R.string.username_has_special_chars), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean validateSignUp(Activity activity, String username, EditText email, EditText password) {
        if (!validateUsername(activity, username)) {
            // toast is summoned
            return false;
        }
        // The email is checked only after the username passes.
        String emailStr = email.getText().toString();
        if (!isValidEmail(emailStr)) {
            Toast.makeText(activity, activity.getString(R.string.email_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Uses the local rules above and shows the tooltip for 5000 at START
        // gravity.
        return validatePassword(password, 5000, Gravity.START);
    }

}
