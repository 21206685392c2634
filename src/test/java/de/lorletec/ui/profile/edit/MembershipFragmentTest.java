package de.lorletec.ui.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.MembershipPage;

/**
 * The membership page of a family membership's owner with open fees: its open fees and manage
 * members rows read their words and open the payment page and the family members screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipFragmentTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void actionRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            EditProfileActivity editor = MembershipPage.open(backend);

            View fees = MembershipPage.row(editor, "Open fees");
            View members = MembershipPage.row(editor, "Manage members");
            assertTrue(MembershipPage.rows(editor).toString(), fees != null && members != null && members.getHeight() > 0);
            fees.performClick();
            Intent payment = shadowOf(editor).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), payment.getComponent().getClassName());
            members.performClick();
            assertEquals(MultimemberActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
