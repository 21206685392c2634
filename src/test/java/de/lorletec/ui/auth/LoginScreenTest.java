package de.lorletec.ui.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.BaseApp;
import de.lorletec.LorleTecApp;
import de.lorletec.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.LocalBackend;
import testing.Member;

/** The login screen as the app opens it for a member who is not logged in: its words, not its layout's placeholders. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void loginScreenShowsItsLabels() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Member.checkActivities();
        LorleTecApp.startRegistration(start);
        Intent intent = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        Member.idleUntil(() -> Member.texts(screen).contains(screen.getString(R.string.login_forgot))
                && ((TextView) screen.findViewById(R.id.errorText)).getText().toString().contains(screen.getString(R.string.imprint_link)));

        List<String> texts = Member.texts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.register)));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.login)));
        // the forgot-password link, with the words that the recovery link highlights
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.login_forgot)));
        assertTrue(screen.getString(R.string.login_forgot).contains(screen.getString(R.string.forgot_password)));
        // the legal text holds its three links
        String legal = ((TextView) screen.findViewById(R.id.errorText)).getText().toString();
        assertTrue(legal, legal.contains(screen.getString(R.string.terms_of_use_link))
                && legal.contains(screen.getString(R.string.privacy_policy_link))
                && legal.contains(screen.getString(R.string.imprint_link)));
        // the user name field's hint stands on its input layout
        CharSequence hint = ((TextInputLayout) screen.findViewById(R.id.inputLayout)).getHint();
        assertTrue(String.valueOf(hint), String.valueOf(hint).startsWith(screen.getString(R.string.username)));
    }

    @Test
    public void refusedLoginUnlocksTheForm() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // the backend knows no such member: auth/login is refused
            BaseApp app = Member.pointAt(backend);
            RegisterActivity.start(app);
            RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // as the register form's login link opens it
            screen.getAuthNavigator().showLoginFragment(0, "login-1");
            assertTrue(Member.idleUntil(() -> screen.findViewById(R.id.buttonSubmit) != null));
            ((EditText) screen.findViewById(R.id.inputSecond)).setText("anna");
            ((EditText) screen.findViewById(R.id.secondTextInput)).setText("wrong");
            View submit = screen.findViewById(R.id.buttonSubmit);
            submit.performClick();
            assertFalse(submit.isEnabled());

            // the refusal unlocks the form for another try
            assertTrue(Member.idleUntil(() -> submit.isEnabled()
                    && ((EditText) screen.findViewById(R.id.secondTextInput)).isEnabled()));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("POST /auth/login")));
        }
    }
}
