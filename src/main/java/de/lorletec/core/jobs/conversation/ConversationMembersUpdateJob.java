/*
 * Sends invite and kick requests for a conversation's members, one API call per profile, and
 * publishes no result.
 */
package de.lorletec.core.jobs.conversation;

import static app.util.EmptyUtils.isEmptyCollection;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

/*
 * Invite or Kick conversation members.
 */

public class ConversationMembersUpdateJob extends AuthenticatedJob<Void> {

    ConversationApi api;

    private String conversationId;
    private ArrayList<Profile> addedProfiles;
    private ArrayList<Profile> removedProfiles;

    public ConversationMembersUpdateJob(String conId, ArrayList<Profile> added, ArrayList<Profile> removed,
                                        String eventId) {
        super(eventId);
        this.publishResult = false;
        this.conversationId = conId;

        // The lists are copied, so changes the caller makes afterwards don't affect the job. An
        // empty list leaves the field null, and loadResult skips it.
        if (!isEmptyCollection(added)) {
            addedProfiles = new ArrayList<>(added);
        }
        if (!isEmptyCollection(removed)) {
            removedProfiles = new ArrayList<>(removed);
        }
    }

    @Override
    protected Void loadResult() {
        // All invites run before any kick. If one call throws, the loop stops, and the calls
        // already made stay in effect.
        if (!isEmptyCollection(addedProfiles)) {
            for (Profile profile : addedProfiles) {
                api.invite(conversationId, profile.getId());
            }
        }
        if (!isEmptyCollection(removedProfiles)) {
            for (Profile profile : removedProfiles) {
                api.kick(conversationId, profile.getId());
            }
        }
        return null;
    }
}
