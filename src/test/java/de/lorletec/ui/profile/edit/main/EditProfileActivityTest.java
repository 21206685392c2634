/*
 * Runs EditProfileActivity under Robolectric on a fixed 411x891dp screen against a LocalBackend of
 * canned answers. Most tests log in through Member and have a plain AppCompatActivity launch the
 * editor at page 0, then build the recorded intent into the activity; the membership tests use
 * MembershipPage.open instead. Each page is a fragment in R.id.fragmentContainer. The helpers find
 * the open page, find a row of its RecyclerView by its text (scrolling as needed), and read the
 * titles of the top list. Assertions check both what the screen shows and the recorded backend
 * requests, which are matched by method and path prefix and by body content.
 */
package de.lorletec.ui.profile.edit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.settings.SuspensionPeriod;
import app.profile.field.ProfileField;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.BlockedUsersFragment;
import de.lorletec.ui.profile.edit.ChangeEmailFragment;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.IntegrationsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment;
import de.lorletec.ui.profile.edit.PrivacySettingsFragment2;
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment;
import de.lorletec.ui.profile.edit.ProfileSettingsFragment;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testing.LocalBackend;
import testing.Member;
import testing.MembershipPage;

/**
 * The profile editor as the home toolbar opens it (page 0): its rows, each offered when the
 * project's setting for it is on, and a page opened from its row; Yes on Fitness professional,
 * which opens the professional page; the account's password and
 * e-mail, the privacy page's AI dashboard and blocked members, and the integrations' saves. The
 * membership page as the home page opens it (page 2): its open fees and manage members rows, the
 * withdrawal of a suspension and then of the cancellation, and the bank data of a default account
 * that is the second of two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditProfileActivityTest {

    /**
     * Runs after each test, so that one test's login and activities do not carry into the next.
     */
    @After
    public void closeApp() throws Exception {
        Member.closeApp();
    }

    @Test
    public void rowsFollowTheSettingsAndOpenTheirPages() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Every other call gets an empty object, or an empty list where a list is read; the
            // project's settings turn Magicline on.
            backend.answerAppSettings().answer("/api/prj::", "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"enableMagicline\":true}}");
            // Logs in only after the canned answers are set, so the requests made during login
            // already see them.
            Member.logIn(backend);
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Page 0 is the top list of rows; launch only records an intent on home, and the
            // editor is built from that intent.
            EditProfileActivity.Companion.launch(home, 0, null);
            EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView list = editor.findViewById(R.id.recyclerView);

            // The expected top titles in order; the fourth, the sync row, is present only because
            // the project answer turns its setting on.
            List<String> magicline = Arrays.asList("Profile", "Membership", "Pending changes", "Magicline sync", "Sports data",
                    "Chats and feed", "Privacy settings", "Integrations");
            // rows reads only the children that are attached, so this exact match relies on all
            // eight rows fitting on the configured screen height.
            assertEquals(magicline, rows(list));
            // The footer entries are searched among all of the editor's texts, not among the list
            // rows.
            assertTrue(Member.texts(editor).containsAll(Arrays.asList("Contact", "Imprint", "Log out",
                    "Share the app", "Terms and conditions")));

            row(list, "Privacy settings").performClick();
            // page returns null until a fragment is in the container, so this waits for the
            // privacy page to be added.
            Member.idleUntil(() -> page(editor) != null);
            assertTrue(String.valueOf(page(editor)), page(editor) instanceof PrivacySettingsFragment2);
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).contains("Take part in the scoring"));

            // Back on the list, the rows are built again from the settings: Magicline's are there.
            editor.getOnBackPressedDispatcher().onBackPressed();
            // After back the container is empty again, which means the top list is what the screen
            // shows.
            Member.idleUntil(() -> page(editor) == null);
            assertEquals(magicline, rows(list));
        }
    }

    @Test
    public void passwordChangeIsSentAndAMismatchRefused() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Only the app settings are answered, so the password request gets the default answer.
            backend.answerAppSettings();
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Profile").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof ProfileSettingsFragment));
            // tapRowView finds these two rows without clicking them; because it scrolls when a row
            // is further down, these calls move the list before Change password is searched.
            tapRowView(editor, "Home city");
            tapRowView(editor, "Fitness professional");
            tapRow(editor, "Change password");
            assertTrue(Member.idleUntil(() -> page(editor) instanceof ChangePasswordFragment));
            RecyclerView fields = page(editor).requireView().findViewById(R.id.recyclerView);
            // The three fields are the current password, the new one and its repeat; the repeat
            // differs, so the first save must be refused.
            String[] typed = {"secret", "Passw0rd1", "Passw0rd2"};
            for (int i = 0; i < typed.length; i++) {
                ((EditText) fields.getChildAt(i).findViewById(R.id.edit_text)).setText(typed[i]);
            }

            // Child 3, after the three inputs, is the save row, and with the mismatch it only
            // shows the password_doesnt_match toast.
            fields.getChildAt(3).performClick();
            assertEquals(editor.getString(R.string.password_doesnt_match), ShadowToast.getTextOfLatestToast());
            ((EditText) fields.getChildAt(2).findViewById(R.id.edit_text)).setText("Passw0rd1");
            fields.getChildAt(3).performClick();
            // The body pairs oldPassword with the first field and password with the second, once
            // the repeat matches.
            assertTrue(ShadowToast.getTextOfLatestToast() + backend.requests, Member.idleUntil(() -> backend.requests.stream().anyMatch(r ->
                    r.startsWith("PUT /api/user/u-1/password?") && r.endsWith(" {\"oldPassword\":\"secret\",\"password\":\"Passw0rd1\"}"))));
            // Exactly one PUT was sent, so the refused attempt sent nothing.
            assertEquals(1, backend.requests.stream().filter(r -> r.startsWith("PUT /api/user/u-1/password")).count());
        }
    }

    /**
     * Yes on Fitness professional, then the profile page's save, opens the professional page; there Athlete,
     * then Sports and fields: its dialog cancels with nothing chosen, confirms two fields, and the save sends them.
     */
    @Test
    public void professionalYesOpensTheProfessionalPage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // athletePage has already passed through the profile page's save and picked Athlete,
            // so the professional page is open.
            EditProfileActivity editor = athletePage(backend).get();
            String sportsTitle = editor.getString(ProfileField.pro_subtype.titleRes);
            // The choice is built in the same ", " joined form that the row shows afterwards, and
            // it is split again below to tick each box.
            String chosen = editor.getString(R.string.badminton) + ", " + editor.getString(R.string.basketball);
            // Two passes: confirmButton, which is labelled Cancel, and then continueB, labelled
            // Confirm, so only the second pass should keep the choice.
            for (int button : new int[] {R.id.confirmButton, R.id.continueB}) {
                tapRow(editor, sportsTitle);
                // the dialog opens and the looper goes idle; a layout asked for again on every frame keeps it busy, so a hundred tasks at most
                ShadowLooper looper = shadowOf(Looper.getMainLooper());
                // Each round runs a single queued main-thread task and stops as soon as the dialog
                // exists, is showing and the looper has nothing left to run.
                for (int task = 0; task < 100 && !(sportsDialog(editor) != null && sportsDialog(editor).isShowing() && looper.isIdle()); task++) {
                    looper.runOneTask();
                }
                Dialog sports = sportsDialog(editor);
                // This repeats the loop's stop condition, so it fails when all hundred tasks ran
                // without the looper going idle with the dialog open.
                assertTrue("the looper goes idle with the dialog open", sports != null && sports.isShowing() && looper.isIdle());
                assertEquals(Arrays.asList(sportsTitle, editor.getString(R.string.cancel), editor.getString(R.string.confirm)), Arrays.asList(
                        text(sports, R.id.messageText), text(sports, R.id.confirmButton), text(sports, R.id.continueB)));
                // getLocationOnScreen writes x into at[0] and y into at[1]; only the top, at[1],
                // is used.
                int[] at = new int[2];
                for (int id : new int[] {R.id.messageText, R.id.confirmButton, R.id.continueB}) {
                    TextView shown = sports.findViewById(id);
                    shown.getLocationOnScreen(at);
                    // Each text must have a nonzero size and end on the screen; for example, a top
                    // of 800 and a height of 120 give a bottom of 920, which must not exceed
                    // heightPixels.
                    assertTrue(editor.getResources().getResourceEntryName(id) + " at " + at[1] + " sized " + shown.getHeight(), shown.getHeight() > 0 && shown.getWidth() > 0
                            && at[1] + shown.getHeight() <= editor.getResources().getDisplayMetrics().heightPixels);
                }
                for (String sport : chosen.split(", ")) {
                    ArrayList<View> boxes = new ArrayList<>();
                    // The first view in the dialog whose text matches the sport is the one that
                    // gets tapped.
                    sports.getWindow().getDecorView().findViewsWithText(boxes, sport, View.FIND_VIEWS_WITH_TEXT);
                    long now = SystemClock.uptimeMillis();
                    // A down and an up at (1,1) in the box's own coordinates form a tap delivered
                    // as touch events rather than through performClick; idling the looper
                    // afterwards lets the tap's work run.
                    boxes.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    boxes.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
                    ShadowLooper.idleMainLooper();
                }
                sports.findViewById(button).performClick();
                assertTrue(Member.idleUntil(() -> !sports.isShowing()));
                // The row shows the choice only after Confirm, so the expected result is true for
                // continueB and false for confirmButton.
                assertEquals(button == R.id.continueB, Member.texts(tapRowView(editor, sportsTitle)).contains(chosen));
            }
            // The professional page's save sends the chosen fields in a PATCH under
            // sub_profession.
            shadowOf(editor).clickMenuItem(R.id.action_save);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile/p-1")
                    && r.contains("sub_profession") && r.contains("\"badminton\"") && r.contains("\"basketball\""))));
        }
    }

    /** The Sports and fields dialog, open when the screen is turned, closes: the listener that takes its choice is not kept. */
    @Test
    public void sportsDialogClosesWhenTurned() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            ActivityController<EditProfileActivity> controller = athletePage(backend);
            EditProfileActivity editor = controller.get();
            tapRow(editor, editor.getString(ProfileField.pro_subtype.titleRes));
            assertTrue(Member.idleUntil(() -> sportsDialog(editor) != null && sportsDialog(editor).isShowing()));
            // recreate destroys the activity and builds a new one, as when the screen is turned;
            // the check is made on the new instance.
            EditProfileActivity turned = controller.recreate().get();
            assertTrue("the sports dialog closes once turned", Member.idleUntil(() -> page(turned) instanceof ProfessionalSettingsFragment
                    && page(turned).getChildFragmentManager().findFragmentByTag("MultiSelectListDialog") == null));
        }
    }

    /** Yes on Fitness professional and the profile page's save open the professional page, where Athlete is picked. */
    private static ActivityController<EditProfileActivity> athletePage(LocalBackend backend) {
        // a member whose profile has the user name and birth date that the profile page requires before it saves
        backend.answerAppSettings().answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"}",
                "\"last_name\":\"Berg\",\"username\":\"anna\",\"birthdate\":\"1990-05-01T00:00:00.000Z\"}"));
        // String.replace returns LOGIN unchanged if the text it looks for is missing, in which
        // case the profile would lack the user name and birth date the save needs.
        ActivityController<EditProfileActivity> controller = loggedInEditorController(backend);
        EditProfileActivity editor = controller.get();
        row(editor.findViewById(R.id.recyclerView), "Profile").performClick();
        assertTrue(Member.idleUntil(() -> page(editor) instanceof ProfileSettingsFragment));
        // The switch inside the row is clicked, because the row itself is only located here.
        tapRowView(editor, "Fitness professional").findViewById(R.id.switchOn).performClick();
        shadowOf(editor).clickMenuItem(R.id.action_save);

        // On failure the message shows the latest toast, for example one from a refused save, next
        // to the editor's texts.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + Member.texts(editor), Member.idleUntil(() -> page(editor) instanceof ProfessionalSettingsFragment));
        assertEquals(editor.getString(R.string.lbl_contributor), String.valueOf(editor.getSupportActionBar().getTitle()));

        // In the row, the type's title is followed by " *".
        tapRow(editor, editor.getString(ProfileField.pro_type.titleRes) + " *");
        // The popup's items use string resource ids as their ids, so R.string.athlete selects
        // Athlete.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.string.athlete, 0);
        assertTrue(Member.texts(editor).toString(), Member.idleUntil(() -> Member.texts(editor).contains(editor.getString(R.string.athlete))));
        return controller;
    }

    private static Dialog sportsDialog(EditProfileActivity editor) {
        // The dialog is a child of the open page, not of the activity, and returns null while that
        // fragment or its dialog is absent.
        DialogFragment dialog = (DialogFragment) page(editor).getChildFragmentManager().findFragmentByTag("MultiSelectListDialog");
        return dialog == null ? null : dialog.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void emailRowShowsTheNewAddress() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The login answer gets an email field added next to the user name, which the Email
            // row then shows.
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN.replace("\"username\":\"anna\"}",
                    "\"username\":\"anna\",\"email\":\"anna@mail.de\"}"));
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Profile").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof ProfileSettingsFragment));
            String emailTitle = "Email";
            ArrayList<View> shown = new ArrayList<>();
            // The address is searched only within the Email row, so a match elsewhere on the page
            // would not count.
            tapRowView(editor, emailTitle).findViewsWithText(shown, "anna@mail.de", View.FIND_VIEWS_WITH_TEXT);
            assertFalse(Member.texts(editor).toString(), shown.isEmpty());
            tapRow(editor, emailTitle);
            assertTrue(Member.idleUntil(() -> page(editor) instanceof ChangeEmailFragment));
            RecyclerView fields = page(editor).requireView().findViewById(R.id.recyclerView);
            ((EditText) fields.getChildAt(0).findViewById(R.id.edit_text)).setText("anna.berg@mail.de");
            fields.getChildAt(1).performClick();

            // The confirmation dialog appears as a child of the e-mail page once the change has
            // been sent.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> page(editor).getChildFragmentManager()
                    .findFragmentByTag("SimpleConfirmationDialogFragment") != null));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r ->
                    r.startsWith("PATCH /api/user/u-1") && r.contains("anna.berg@mail.de")));
            DialogFragment done = (DialogFragment) page(editor).getChildFragmentManager().findFragmentByTag("SimpleConfirmationDialogFragment");
            ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof ProfileSettingsFragment));
            // The row is looked up again on each check, because after returning it may be a newly
            // bound view.
            assertTrue(Member.texts(editor).toString(), Member.idleUntil(() -> {
                ArrayList<View> changed = new ArrayList<>();
                tapRowView(editor, emailTitle).findViewsWithText(changed, "anna.berg@mail.de", View.FIND_VIEWS_WITH_TEXT);
                return !changed.isEmpty();
            }));
        }
    }

    @Test
    public void aiDashboardRowOpensItsPage() throws Exception {
        // Each %s pair fills the activity id's suffix and the day, so format(like, 1, 1) yields id
        // l-1.
        String like = "{\"_id\":\"l-%s\",\"activity_type\":\"like\",\"created\":\"2026-12-0%sT10:00:00.000Z\"}";
        try (LocalBackend backend = new LocalBackend()) {
            // The login answer adds has_ai_profiling, and the acts answer holds two likes.
            backend.answerAppSettings().answer("/auth/login", Member.LOGIN.replace("\"last_name\":\"Berg\"}",
                    "\"last_name\":\"Berg\",\"has_ai_profiling\":true}"))
                    .answer("/api/acts/byTarget", "[" + String.format(like, 1, 1) + "," + String.format(like, 2, 2) + "]");
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Privacy settings").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof PrivacySettingsFragment2));
            // The AI dashboard row opens PrivacySettingsFragment, a different class from the
            // privacy list that holds that row, PrivacySettingsFragment2.
            tapRow(editor, editor.getString(ProfileField.ai_privacy_dashboard.titleRes));
            assertTrue(Member.idleUntil(() -> page(editor) instanceof PrivacySettingsFragment));
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).containsAll(Arrays.asList("Chats", "Nutrition summaries", "Meal plans", "Likes")));

            tapRow(editor, "Likes");
            RecyclerView options = page(editor).requireView().findViewById(R.id.recyclerView);
            // Two children, one for each like in the canned acts answer.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> options.getChildCount() == 2 && options.isShown()));
            // The query asks for likes and dislikes together, with the comma URL-encoded as %2C.
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/acts/byTarget?type=like%2Cdislike")));
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).contains("Likes"));
        }
    }

    @Test
    public void blockedMemberIsUnblockedFromTheList() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Two members are blocked, and the answer to unblocking p-3 leaves only p-4 in the
            // blocker's list.
            backend.answerAppSettings()
                    .answer("/api/profile/p-1/blocking", "[{\"_id\":\"p-3\",\"username\":\"carl\"},{\"_id\":\"p-4\",\"username\":\"dora\"}]")
                    .answer("/api/profile/p-1/blocking/p-3", "{\"blocker\":{\"_id\":\"p-1\",\"blocking\":[\"p-4\"]}}");
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Privacy settings").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof PrivacySettingsFragment2));
            tapRow(editor, editor.getString(ProfileField.account_blocked.titleRes));
            assertTrue(Member.idleUntil(() -> page(editor) instanceof BlockedUsersFragment));
            RecyclerView blocked = page(editor).requireView().findViewById(R.id.recyclerView);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> blocked.getChildCount() == 2));

            // The action view in carl's row is checked by its unblock label before it is clicked.
            TextView unblock = tapRowView(editor, "carl").findViewById(R.id.action);
            assertEquals(editor.getString(R.string.chat_unblock_user), unblock.getText().toString());
            unblock.performClick();
            // The list drops to one row, and the check below shows that it is carl who was
            // removed.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> blocked.getChildCount() == 1));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("DELETE /api/profile/p-1/blocking/p-3?")));
            assertTrue(Member.texts(editor).toString(), Member.texts(editor).contains("dora") && !Member.texts(editor).contains("carl"));
        }
    }

    @Test
    public void workoutIdSaveEndsWithItsSuccessMessage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // The POST to accessid answers with the saved code, and the member starts with no
            // access ids of their own.
            backend.answerAppSettings().answer("/api/accessid", "{\"_id\":\"ac-1\",\"access_code\":\"ABC123\"}")
                    .answer("/api/accessid/own", "[]");
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Integrations").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof IntegrationsFragment));
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /api/accessid/own"))));
            // Lets the work from the loaded list settle before the workout ID row is read.
            ShadowLooper.idleMainLooper();
            EditText workoutId = tapRowView(editor, editor.getString(ProfileField.training_workout_id.titleRes)).findViewById(R.id.edit_text);
            // Five characters are refused locally with a toast, before the page is left.
            workoutId.setText("ABC12");
            shadowOf(editor).clickMenuItem(R.id.action_save);
            assertEquals("The workout ID must have 6 characters", ShadowToast.getTextOfLatestToast());
            workoutId.setText("ABC123");

            shadowOf(editor).clickMenuItem(R.id.action_save);
            // With six characters the save leaves the integrations page, and then shows the
            // success toast.
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> !(page(editor) instanceof IntegrationsFragment)));
            assertEquals(editor.getString(R.string.success_profile_changed), ShadowToast.getTextOfLatestToast());
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/accessid") && r.contains("ABC123")));
        }
    }

    @Test
    public void wellpassTanShowsOnTheIntegrationsPage() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // the member's studio gym1, whose sub project's settings turn Wellpass on
            backend.answerAppSettings().answer("/api/accessid/own", "[]")
                    .answer("/api/profile/p-1", "{\"_id\":\"p-1\",\"first_name\":\"Anna\",\"last_name\":\"Berg\",\"wellpass_tan\":\"TAN-4711\",\"references\":{}}")
                    .answer("/auth/login", Member.LOGIN_AT_GYM1)
                    .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\","
                            + "\"references\":{\"sub_project\":{\"id\":\"prj::nord\",\"settings\":{\"enableEgymWellpass\":true}}}}");
            EditProfileActivity editor = loggedInEditor(backend);
            row(editor.findViewById(R.id.recyclerView), "Integrations").performClick();
            assertTrue(Member.idleUntil(() -> page(editor) instanceof IntegrationsFragment));
            tapRow(editor, editor.getString(ProfileField.egym_wellpass.titleRes));
            // The TAN editor is a dialog fragment of the activity, not of the open page, so it is
            // looked up in the activity's manager.
            assertTrue(Member.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("EgymWellpassFragment") != null));
            DialogFragment wellpass = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("EgymWellpassFragment");
            ((EditText) wellpass.requireView().findViewById(R.id.textInput2)).setText("TAN-4711");
            // Saving sends a PATCH to the profile, closes the dialog and leaves the integrations
            // page open.
            wellpass.requireView().findViewById(R.id.saveIcon).performClick();

            assertTrue(backend.requests.toString(), Member.idleUntil(() -> Member.texts(editor).contains("TAN-4711")
                    && editor.getSupportFragmentManager().findFragmentByTag("EgymWellpassFragment") == null));
            assertTrue(backend.requests.toString(), backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile/p-1") && r.contains("TAN-4711")));
            assertEquals("Your changes to the Wellpass TAN were saved", ShadowToast.getTextOfLatestToast());
            assertTrue(String.valueOf(page(editor)), page(editor) instanceof IntegrationsFragment);
        }
    }

    /** The open fees and manage members rows read their words and open the payment page and the family members screen. */
    @Test
    public void membershipActionRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            EditProfileActivity editor = MembershipPage.open(backend);

            View fees = MembershipPage.row(editor, "Open fees");
            View members = MembershipPage.row(editor, "Manage members");
            // A height above zero shows that the manage members row has been laid out, not only
            // found.
            assertTrue(MembershipPage.rows(editor).toString(), fees != null && members != null && members.getHeight() > 0);
            fees.performClick();
            Intent payment = shadowOf(editor).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), payment.getComponent().getClassName());
            // The payment page is a WebViewActivity titled through the KEY_TITLE extra.
            assertEquals("My account", payment.getStringExtra("KEY_TITLE"));
            members.performClick();
            assertEquals(MultimemberActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
            // Starting the other screens only records intents, so the editor keeps its Membership
            // title.
            assertEquals("Membership", String.valueOf(editor.getSupportActionBar().getTitle()));
            // Each of these texts must appear in a row of the membership page.
            for (String words : Arrays.asList("Shared membership", "Other members can be added", "Maximum members", "Members, including you", "Membership fee")) {
                assertTrue(words + " in " + MembershipPage.rows(editor), MembershipPage.row(editor, words) != null);
            }
        }
    }

    /** Each withdrawal sends its own request id, and the withdrawn cancellation leaves its page at once. */
    @Test
    public void membershipSuspensionThenCancellationWithdrawnEachByItsRequest() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            EditProfileActivity editor = MembershipPage.open(backend);

            MembershipPage.row(editor, "Suspend membership").performClick();
            // The suspension's page offers a Withdraw link, and confirming it sends a PATCH for
            // request mrq::s1.
            withdrawPeriod(editor);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") == null
                    && backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/membershiprequest/mrq::s1?"))));

            // Back returns to the membership page, which then offers the cancellation row.
            editor.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(Member.idleUntil(() -> MembershipPage.row(editor, "Cancel membership") != null));
            MembershipPage.row(editor, "Cancel membership").performClick();
            withdrawPeriod(editor);
            assertTrue(backend.requests + "\n" + MembershipPage.rows(editor), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") == null
                    && backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/membershiprequest/mrq::c1?"))));
            // the suspension's request was withdrawn once, and each withdrawal disapproves its request
            assertEquals(1, backend.requests.stream().filter(r -> r.startsWith("PATCH /api/membershiprequest/mrq::s1?")).count());
            // Every withdrawal PATCH carries "disapproved" in its body.
            assertTrue(backend.requests.stream().filter(r -> r.startsWith("PATCH /api/membershiprequest/")).allMatch(r -> r.contains("\"disapproved\"")));
            // two periods that start on the same day are both kept, each with its own request
            assertEquals(2, SuspensionPeriod.parse(Set.of("2030-03-01---2030-04-01---mrq::s1", "2030-03-01---2030-05-01---mrq::s2")).size());
        }
    }

    /** Taps the withdraw link of the page's period and confirms the question that it asks. */
    private static void withdrawPeriod(EditProfileActivity editor) {
        // Waits for the Withdraw row, clicks its button, and presses the positive button of the
        // dialog that appears.
        assertTrue(String.valueOf(MembershipPage.rows(editor)), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") != null));
        MembershipPage.row(editor, "Withdraw").findViewById(R.id.button).performClick();
        assertTrue(Member.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The IBAN row shows the default account's IBAN in its one input, and a new owner is patched into that account. */
    @Test
    public void bankDataChangedOwnerIsPatchedIntoTheDefaultAccount() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            // Two accounts, of which only the second (index 1) is the default, so the page shows
            // that one.
            backend.answerAppSettings().answer("/api/profiles/p-1/private-info", "{\"_id\":\"pi-1\",\"bank_accounts\":["
                    + "{\"bank_account_owner\":\"Anna Berg\",\"iban\":\"DE02120300000000202051\",\"is_default\":false},"
                    + "{\"bank_account_owner\":\"A. Berg\",\"iban\":\"DE89370400440532013000\",\"bank_name\":\"Commerzbank\",\"bic\":\"COBADEFFXXX\",\"is_default\":true}]}");
            EditProfileActivity editor = MembershipPage.open(backend);
            MembershipPage.row(editor, "Bank data").performClick();
            assertTrue(backend.requests + "\n" + MembershipPage.rows(editor), Member.idleUntil(() -> MembershipPage.row(editor, "A. Berg") != null));

            // Exactly one visible input sits in the IBAN row.
            assertEquals(1, inputsOf(MembershipPage.row(editor, "DE89370400440532013000")).size());
            // The owner field of the default account is changed, and the action bar's save sends
            // it.
            inputsOf(MembershipPage.row(editor, "A. Berg")).get(0).setText("Anna Berg");
            shadowOf(editor).clickMenuItem(R.id.action_save);
            // The PATCH path addresses index 1 in bank_accounts, the default account's place in
            // the array, and not the first account.
            boolean patched = Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile-info/pi-1")
                    && r.contains("bank_accounts/1/bank_account_owner") && r.contains("Anna Berg")));
            assertTrue(backend.requests.toString(), patched);
        }
    }

    /**
     * Collects visible EditTexts depth first, starting with the view itself; visibility is checked
     * on each EditText only, not on its parents.
     */
    private static List<EditText> inputsOf(View view) {
        List<EditText> inputs = new ArrayList<>();
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            inputs.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inputs.addAll(inputsOf(((ViewGroup) view).getChildAt(i)));
        }
        return inputs;
    }

    /** Logs in as Member does and opens the profile editor as the home toolbar does (page 0). */
    private static EditProfileActivity loggedInEditor(LocalBackend backend) {
        return loggedInEditorController(backend).get();
    }

    /**
     * Returns the controller after setup, so callers can recreate the activity; it reuses the
     * login and launch steps of rowsFollowTheSettingsAndOpenTheirPages.
     */
    private static ActivityController<EditProfileActivity> loggedInEditorController(LocalBackend backend) {
        Member.logIn(backend);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditProfileActivity.Companion.launch(home, 0, null);
        return Robolectric.buildActivity(EditProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Taps the row of the open page's list that shows this text. */
    private static void tapRow(EditProfileActivity editor, String text) {
        tapRowView(editor, text).performClick();
    }

    /** The row of the open page's list that shows this very text, scrolled to if it is further down. */
    private static View tapRowView(EditProfileActivity editor, String text) {
        // Searches the attached children for up to 20 rounds, scrolling half the list's height
        // between rounds; for example, an 800 px list moves 400 px each time.
        RecyclerView list = page(editor).requireView().findViewById(R.id.recyclerView);
        for (int tries = 0; tries < 20; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Member.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            // The minimum of 1 makes even a zero-height list scroll, and idling binds the rows
            // that come into view before the next search.
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            ShadowLooper.idleMainLooper();
        }
        // Failing lists every text of the editor, to show which rows were there.
        throw new AssertionError("no row " + text + " in " + Member.texts(editor));
    }

    private static Fragment page(EditProfileActivity editor) {
        // Returns null when no fragment is in the container, which is the case on the top list.
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Each attached child must hold a TextView with R.id.text; rows further down are not read.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return rows;
    }

    private static View row(RecyclerView list, String title) {
        // indexOf returns -1 for a missing title, and getChildAt(-1) then returns null instead of
        // throwing.
        return list.getChildAt(rows(list).indexOf(title));
    }
}
