package de.lorletec.ui.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.LocalBackend;
import testing.Member;
import testing.MembershipPage;

/**
 * Withdrawing from the membership page: first the suspension, then the cancellation, each with its
 * own request id; the withdrawn cancellation leaves its page at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipCancellationFragmentTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void suspensionThenCancellationWithdrawnEachByItsRequest() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            EditProfileActivity editor = MembershipPage.open(backend);

            MembershipPage.row(editor, "Membership suspend").performClick();
            withdraw(editor);
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") == null
                    && backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/membershiprequest/mrq::s1?"))));

            editor.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(Member.idleUntil(() -> MembershipPage.row(editor, "Membership cancel") != null));
            MembershipPage.row(editor, "Membership cancel").performClick();
            withdraw(editor);
            assertTrue(backend.requests + "\n" + MembershipPage.rows(editor), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") == null
                    && backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/membershiprequest/mrq::c1?"))));
            // the suspension's request was withdrawn once, and each withdrawal disapproves its request
            assertEquals(1, backend.requests.stream().filter(r -> r.startsWith("PATCH /api/membershiprequest/mrq::s1?")).count());
            assertTrue(backend.requests.stream().filter(r -> r.startsWith("PATCH /api/membershiprequest/")).allMatch(r -> r.contains("\"disapproved\"")));
        }
    }

    /** Taps the withdraw link of the page's period and confirms the question that it asks. */
    private static void withdraw(EditProfileActivity editor) {
        assertTrue(String.valueOf(MembershipPage.rows(editor)), Member.idleUntil(() -> MembershipPage.row(editor, "Withdraw") != null));
        MembershipPage.row(editor, "Withdraw").findViewById(R.id.button).performClick();
        assertTrue(Member.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
