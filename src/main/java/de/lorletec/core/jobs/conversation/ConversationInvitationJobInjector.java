/*
 * Sets the ConversationApi that ConversationInvitationJob.loadResult calls by writing its
 * package-visible field directly.
 */
package de.lorletec.core.jobs.conversation;

public final class ConversationInvitationJobInjector {

    public static void setApi( de.lorletec.core.jobs.conversation.ConversationInvitationJob instance, de.lorletec.core.api.interfaces.ConversationApi v ) {
         instance.api = v;
     }
}
