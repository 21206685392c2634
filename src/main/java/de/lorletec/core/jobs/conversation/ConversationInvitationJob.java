/*
 * Loads one conversation by id and turns it into a ConversationInvitation only when it is a video
 * call started by another profile. The invitation carries the initiator's username, a thumbnail
 * and a bold HTML title. The api field must be set through ConversationInvitationJobInjector
 * before loadResult runs. Returning null together with publishResult set to false tells the base
 * job that there is nothing to show.
 */
package de.lorletec.core.jobs.conversation;

import android.text.Html;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;

import feedback.ResultHolder;

public class ConversationInvitationJob extends AuthenticatedJob<ConversationInvitation> {

    private String id;

    ConversationApi api;

    /**
     * The event id is cleared after the base constructor, so the result holder is created with a
     * null event id.
     */
    public ConversationInvitationJob(String id) {
        super("");
        this.eventId = null;
        this.id = id;
    }

    @Override
    protected ResultHolder<ConversationInvitation> createResultEvent() {
        return new ConversationInvitationRequest(eventId);
    }

    @Override
    protected ConversationInvitation loadResult() {

        Conversation c = api.getConversationPinged(id).response;

        // A missing response and a conversation that is not a video call are handled alike, and
        // nothing is published.
        if (c == null || !c.is_video_call) {
            publishResult = false;
            return null;
        }

        if (c.getOwner().equals(prefs.getProfileId())) {
            // we started this video call, we don't need to show an invitation for it
            publishResult = false;
            return null;
        }

        ConversationInvitation ci = new ConversationInvitation(0);
        ci.id = c.getId();
        String title = c.getTitle();
        Profile owner = c.getOwnerProfile();
        if (owner != null) {
            ci.initiator = owner.getUsername();
        }
        // The thumbnail is requested at 64 dp, converted to pixels for the current display
        // density.
        ci.imageUrl = c.getThumb(AndroidUtils.dpToPixels(getApplicationContext(), 64));
        // Without a title, the initiator's username is shown in bold instead; it stays null when
        // the conversation has no owner profile.
        if (EmptyUtils.isEmptyString(title)) {
            ci.titleSpan = Html.fromHtml(getApplicationContext().getString(R.string.chat_video_call_invitation) + ": <b>" + ci.initiator + "</b>");
        } else {
            ci.titleSpan = Html.fromHtml(getApplicationContext().getString(R.string.chat_video_call_invitation) + ": <b>" + title + "</b>");
        }
        return ci;
    }

    public static class ConversationInvitationRequest extends ResultHolder<ConversationInvitation> {

        public ConversationInvitationRequest(String eventId) {
            super(eventId);
        }
    }
}
