/*
 * Drives the sign-up dialog reached from the login screen's register button against a local
 * backend. The app is pointed at the backend, RegisterActivity is built from the intent it
 * started, and the login fragment's secondary button adds the dialog as that fragment's first
 * child, where the fields are filled and submitted. A success must leave exactly one register
 * request, a login with the same credentials, the stored token and a started
 * CompleteProfileActivity. A refusal must leave the dialog showing and editable.
 */
package de.lorletec.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import de.lorletec.BaseApp;
import de.lorletec.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;

/**
 * Signing up from the login screen's register button (RegisterSelectLoginBase.openEventPage:
 * RegisterDialogFragment): the dialog names its fields and buttons; name, e-mail and password go
 * to auth/register; the confirmed account then logs in as the login screen does and the
 * complete-profile page opens; a refused sign-up keeps the dialog and what was typed for another try.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegisterActivityTest {
    /**
     * A single session answers both auth/register and auth/login. Its token tok-2 is what the
     * preferences must hold afterwards, and its profile id p-2 matches the profile path answered
     * in the success test.
     */
    private static final String SESSION = "{\"token\":\"tok-2\",\"refreshToken\":\"ref-2\",\"userId\":\"u-2\",\"profileId\":\"p-2\","
            + "\"user\":{\"_id\":\"u-2\",\"username\":\"bert\",\"confirmed\":true},"
            + "\"profile\":{\"_id\":\"p-2\",\"user\":\"u-2\",\"username\":\"bert\",\"country\":\"de\",\"settings\":{}}}";

    /**
     * Runs after each test, pass or fail, so every test starts with the app closed.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void signUpRegistersAndMovesOn() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The profile answer gives p-2, the profile named by the session's profileId, an empty
            // references object.
            backend.answerAppSettings()
                    .answer("/api/profile/p-2", "{\"_id\":\"p-2\",\"references\":{}}")
                    .answer("/auth/register", SESSION).answer("/auth/login", SESSION);
            BaseApp app = Member.pointAt(backend);
            // start records its intent on the application, where shadowOf(app) reads it back on
            // the next line.
            RegisterActivity.start(app);
            Intent intent = shadowOf(app).getNextStartedActivity();
            RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
            Fragment login = screen.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
            login.requireView().findViewById(R.id.secondaryButton).performClick();
            // This wait is not asserted; if no child is added, the get(0) and the cast below fail
            // instead.
            Member.idleUntil(() -> !login.getChildFragmentManager().getFragments().isEmpty());
            DialogFragment dialog = (DialogFragment) login.getChildFragmentManager().getFragments().get(0);
            View form = dialog.requireView();
            // the dialog names its fields and its checkbox, hides the password, and its cancel is a button with room to tap
            EditText password = form.findViewById(R.id.inputFirst);
            // Hints are compared in the order user name, e-mail, password. Each hint is turned
            // into a String, so a missing hint compares as "null".
            assertEquals(Arrays.asList(screen.getString(R.string.username), screen.getString(R.string.email), screen.getString(R.string.password)),
                    Arrays.asList(String.valueOf(((EditText) form.findViewById(R.id.inputSecond)).getHint()),
                            String.valueOf(((EditText) form.findViewById(R.id.editMail)).getHint()), String.valueOf(password.getHint())));
            // Masking with TYPE_MASK_VARIATION drops the class bits such as TYPE_CLASS_TEXT,
            // leaving only the variation to compare with the password variation.
            assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
            List<String> words = Member.texts(form);
            assertTrue(words.toString(), words.contains("I accept the terms of use and the privacy policy")
                    && words.contains(screen.getString(R.string.cancel)));
            View cancel = form.findViewById(R.id.buttonCancel);
            // 32 dp is converted to pixels with the display density; at a density of 2.625, for
            // example, that is 32 * 2.625 = 84 px.
            assertTrue(Member.idleUntil(() -> cancel.getHeight() >= 32 * screen.getResources().getDisplayMetrics().density));
            ((EditText) form.findViewById(R.id.inputSecond)).setText("bert");
            ((EditText) form.findViewById(R.id.editMail)).setText("bert@");
            ((EditText) form.findViewById(R.id.inputFirst)).setText("Secret123!");
            ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
            // "bert@" has no domain, so this first submit is refused with the invalid e-mail
            // toast.
            form.findViewById(R.id.buttonSubmit).performClick();
            assertEquals(screen.getString(R.string.email_not_valid), ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.editMail)).setText("bert@example.org");
            form.findViewById(R.id.buttonSubmit).performClick();

            assertTrue(backend.requests.toString(), Member.idleUntil(screen::isFinishing));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // the new member completes the profile first
            assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
            // Exactly one register request shows that the refused first submit sent nothing to the
            // backend.
            assertEquals(1, backend.requests.stream().filter(r -> r.startsWith("POST /auth/register")).count());
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("POST /auth/register") && r.contains("\"email\":\"bert@example.org\"")));
            // The login after sign-up must reuse the typed name and password, in that order in the
            // request body.
            assertTrue(backend.requests.stream().anyMatch(r -> r.startsWith("POST /auth/login") && r.contains("\"username\":\"bert\",\"password\":\"Secret123!\"")));
            assertEquals("tok-2", app.getPreferences().getAuthToken());
        }
    }

    @Test
    public void refusedSignUpKeepsTheDialogForAnotherTry() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // only the countries are answered, so auth/register is refused (404)
            BaseApp app = Member.pointAt(backend.answer("/api/country", "[]"));
            RegisterActivity.start(app);
            RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            Fragment login = screen.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
            login.requireView().findViewById(R.id.secondaryButton).performClick();
            Member.idleUntil(() -> !login.getChildFragmentManager().getFragments().isEmpty());
            DialogFragment dialog = (DialogFragment) login.getChildFragmentManager().getFragments().get(0);
            View form = dialog.requireView();
            ((EditText) form.findViewById(R.id.inputSecond)).setText("bert");
            ((EditText) form.findViewById(R.id.editMail)).setText("bert@example.org");
            ((EditText) form.findViewById(R.id.inputFirst)).setText("Secret123!");
            ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
            form.findViewById(R.id.buttonSubmit).performClick();

            // Waits until the register request has been sent and both the name field and the
            // submit button are enabled again after the refusal.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("POST /auth/register"))
                    && form.findViewById(R.id.inputSecond).isEnabled() && form.findViewById(R.id.buttonSubmit).isEnabled()));
            // The refused dialog must still be attached and its window still showing.
            assertTrue(dialog.isAdded() && dialog.requireDialog().isShowing());
            // The name typed before the refusal must still be in its field.
            assertEquals("bert", ((EditText) form.findViewById(R.id.inputSecond)).getText().toString());
        }
    }
}
