package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The profile editor's membership page in a test: a member with a studio and a managed membership
 * (the owner of a family membership, with a suspension and a cancellation still ahead), logged in,
 * and the rows of the page that the editor shows.
 */
public final class MembershipPage {
    public static final String MEMBERSHIP = "{\"_id\":\"p-1\",\"references\":{\"membership_membership_plan\":{\"_id\":\"mp-1\",\"title\":\"Gold\"},"
            + "\"membership\":{\"_id\":\"ms-1\",\"status\":\"active\",\"is_multimember\":true,\"multi_limit\":3,\"profile\":\"p-1\","
            + "\"start_date\":\"2026-01-01T00:00:00.000Z\",\"expiration_date\":\"2031-01-01T00:00:00.000Z\","
            + "\"cancellation_request\":\"mrq::c1\",\"cancellation_date\":\"2030-12-31T00:00:00.000Z\","
            + "\"suspensions\":[{\"start\":\"2030-03-01\",\"end\":\"2030-04-01\",\"membership_request\":\"mrq::s1\"}]}}}";

    private MembershipPage() {
    }

    /**
     * Logs the member in and opens the editor on the membership page as the home page opens it (page 2).
     * A test's own answers go to the backend after its answerAppSettings, so that they win over them.
     */
    public static EditProfileActivity open(LocalBackend backend) {
        backend.answerAppSettings()
                .answer("/api/prj::", "{\"_id\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\",\"settings\":{\"enableMembershipManagement\":true}}")
                .answer("/api/poi/gym1", "{\"_id\":\"gym1\",\"title\":\"Fit Nord\",\"project\":\"prj::a1566598-1ae3-4d4e-b977-fba1451fc36c\"}")
                .answer("/api/profile/p-1", MEMBERSHIP)
                .answer("/api/shop/order/membership-payable", "2")
                .answer("/api/membership/ms-1/members", "[{\"profile\":\"p-1\",\"username\":\"anna\"},{\"profile\":\"p-2\",\"username\":\"bert\"}]")
                .answer("/auth/login", Member.LOGIN_AT_GYM1);
        Member.logIn(backend);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditProfileActivity.Companion.launch(home, 2, null);
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(backend.requests.toString(), Member.idleUntil(() -> row(editor, "Membership: Gold") != null));
        return editor;
    }

    /** The row of the page open in the editor that shows this text, scrolled into view and laid out; null if there is none. */
    public static View row(EditProfileActivity editor, String text) {
        RecyclerView list = list(editor);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            if (holder != null && Member.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The page open in the editor and the visible texts of its rows, for messages. */
    public static String rows(EditProfileActivity editor) {
        List<List<String>> rows = new ArrayList<>();
        RecyclerView list = list(editor);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            rows.add(holder == null ? null : Member.texts(holder.itemView));
        }
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) + " " + rows;
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null || holder.getBindingAdapterPosition() != position ? null : holder;
    }

    private static RecyclerView list(EditProfileActivity editor) {
        Fragment page = editor.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }
}
