package de.lorletec.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.webrtc.signaling.CallInfo;

import de.lorletec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.LocalBackend;
import testing.Member;

/**
 * The video chat, as an accepted call invitation opens it: two members who left are each offered
 * for a new invite, and accepting the second invites that member to the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoChatTest {

    @Test
    public void acceptingAnInviteInvitesThatMember() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings().answer("/api/conversation/conv1?", "{\"_id\":\"conv1\",\"title\":\"Leg day crew\",\"is_video_call\":true,"
                    + "\"owner\":\"p-1\",\"members\":[\"p-1\",\"p-2\",\"p-3\"]}");
            Member.logIn(backend);
            FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            VideoChat.startWithTargetId(chat, "conv1");
            VideoChat call = Robolectric.buildActivity(VideoChat.class, shadowOf(chat).getNextStartedActivity()).setup().get();
            call.onInviteRequested(leaver("p-2"));
            call.onInviteRequested(leaver("p-3"));
            RecyclerView invites = call.findViewById(R.id.inviteList);
            // the plain layout gives the renderer above the list all the height, so the list is given its room here
            assertTrue(Member.idleUntil(() -> invites.getAdapter() != null && invites.getAdapter().getItemCount() == 2));
            invites.measure(View.MeasureSpec.makeMeasureSpec(invites.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            invites.layout(0, 0, invites.getWidth(), 800);

            invites.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.acceptButton).performClick();
            assertTrue(backend.requests.toString(), Member.idleUntil(() -> backend.requests.stream().anyMatch(r -> r.contains("/invite/"))));
            assertEquals(backend.requests.toString(), 1, backend.requests.stream().filter(r -> r.startsWith("GET /api/conversation/conv1/invite/p-3")).count());
        }
    }

    /** A member who left the call, as the chat's channel reports it. */
    private static CallInfo leaver(String profileId) {
        CallInfo info = new CallInfo();
        info.roomId = profileId;
        return info;
    }
}
