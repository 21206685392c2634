/*
 * Assigns a ConversationApi straight into a ConversationMarkReadJob's package-visible field, from
 * outside the job.
 */
package de.lorletec.core.jobs.conversation;

public final class ConversationApiInjector {

    public static void setConversationApi( de.lorletec.core.jobs.conversation.ConversationMarkReadJob instance, de.lorletec.core.api.interfaces.ConversationApi v ) {
         instance.conversationApi = v;
     }
}
