/*
 * Turns conversation data into text for display. getConversationTitle builds a title from the
 * participant list, leaving out the profile whose id matches sMyId; for two or fewer participants
 * it delegates to findOtherProfile. getDisplayText passes ordinary messages through unchanged. For
 * system messages it rebuilds the line from a user name taken out of the message text and a
 * localized status string, and it falls back to the raw text whenever that cannot be done.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import de.lorletec.R;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;

import app.util.EmptyUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {

    public static String getConversationTitle(List<Profile> participants, String sMyId) {

        String conversationName = "";
        // A null or empty list gives the empty title rather than null.
        if (EmptyUtils.isEmptyCollection(participants)) return conversationName;

        // Group chats join every other user's name with a bare comma and no space, e.g.
        // participants me, Ann and Bob give "Ann,Bob". sMyId must be non-null here, because equals
        // is called on it.
        if (participants.size() > 2) {
            List<String> usernames = new ArrayList<>();
            for (Profile p : participants) {
                if (!sMyId.equals(p.getId())) {
                    usernames.add(p.getUsername());
                }
            }
            conversationName = TextUtils.join(",", usernames);
        } else {
            // With one participant findOtherProfile returns null, so the title stays "".
            Profile other = findOtherProfile(participants, sMyId);
            if (other != null) {
                conversationName = other.getUsername();
            }
        }
        return conversationName;
    }

    /**
     * Returns the first profile whose id differs from sMyId, but only when the list holds exactly
     * two entries; any other size gives null. If both ids equal sMyId, the result is also null.
     * Each profile's id must be non-null.
     */
    public static Profile findOtherProfile(List<Profile> participants, String sMyId) {
        if (!EmptyUtils.isEmptyCollection(participants) && participants.size() == 2) {
            for (Profile p : participants) {
                if (!p.getId().equals(sMyId)) {
                    return p;
                }
            }
        }
        return null;
    }


    /**
     * Non-system messages are returned verbatim, so message must be non-null.
     */
    public static String getDisplayText(Context ctx, ConversationMessage message) {
        if (!message.isSystem) {
            return message.getText();
        }

        try {
            String userNamePart;
            String statusText = message.getText();
            // Only an "@" after position 0 counts. The name runs from just past it to one
            // character before the end, e.g. "hi @ann." gives "ann". An "@" at the very end makes
            // the substring bounds invalid, and the catch below then returns the raw text.
            int atIndex = statusText.indexOf("@");
            if (atIndex > 0) {
                userNamePart = statusText.substring(atIndex + 1, statusText.length() - 1);
            } else {
                userNamePart = statusText;
            }

            // Keeps only the first word, e.g. "ann was" becomes "ann". A leading space (index 0)
            // is left in place.
            int spaceIndex = userNamePart.indexOf(" ");
            if (spaceIndex > 0) {
                userNamePart = userNamePart.substring(0, spaceIndex);
            }

            String statusPart = null;
            // Other message types leave statusPart null, so the raw text is returned. A null type
            // makes the enum switch throw, which the catch also turns into the raw text.
            switch (message.systemMessageType) {

                case INVITED:
                    statusPart = ctx.getString(R.string.chat_system_invited);
                    break;
                case JOINED:
                    statusPart = ctx.getString(R.string.chat_system_joined);
                    break;
                case KICKED:
                    statusPart = ctx.getString(R.string.chat_system_kicked);
                    break;
                case LEFT:
                    statusPart = ctx.getString(R.string.chat_system_left);
                    break;
            }

            if (!EmptyUtils.isEmptyString(statusPart) && !EmptyUtils.isEmptyString(userNamePart)) {
                return userNamePart + " " + statusPart;
            } else {
                return message.getText();
            }
        } catch (Exception e) {
            Logger.d(e);
            return message.getText();
        }
    }
}
