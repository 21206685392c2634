package de.lorletec.ui.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;
import testing.MembershipPage;

/**
 * Bank data opened from the membership page, for a member whose default account is the second of
 * two: the IBAN row shows that account's IBAN in its one input, and a new account owner is patched
 * into that account.
 */
@RunWith(RobolectricTestRunner.class)
public class BankDataFragmentTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void changedOwnerIsPatchedIntoTheDefaultAccount() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/profiles/p-1/private-info", "{\"_id\":\"pi-1\",\"bank_accounts\":["
                    + "{\"bank_account_owner\":\"Anna Berg\",\"iban\":\"DE02120300000000202051\",\"is_default\":false},"
                    + "{\"bank_account_owner\":\"A. Berg\",\"iban\":\"DE89370400440532013000\",\"bank_name\":\"Commerzbank\",\"bic\":\"COBADEFFXXX\",\"is_default\":true}]}");
            EditProfileActivity editor = MembershipPage.open(backend);
            MembershipPage.row(editor, "Bank data").performClick();
            assertTrue(backend.requests + "\n" + MembershipPage.rows(editor), Member.idleUntil(() -> MembershipPage.row(editor, "A. Berg") != null));

            assertEquals(1, inputs(MembershipPage.row(editor, "DE89370400440532013000")).size());
            inputs(MembershipPage.row(editor, "A. Berg")).get(0).setText("Anna Berg");
            shadowOf(editor).clickMenuItem(R.id.action_save);
            boolean patched = Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.startsWith("PATCH /api/profile-info/pi-1")
                    && r.contains("bank_accounts/1/bank_account_owner") && r.contains("Anna Berg")));
            assertTrue(backend.requests.toString(), patched);
        }
    }

    private static List<EditText> inputs(View view) {
        List<EditText> inputs = new ArrayList<>();
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            inputs.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inputs.addAll(inputs(((ViewGroup) view).getChildAt(i)));
        }
        return inputs;
    }
}
