/*
 * Assigns a ConversationService to a ConversationMessagesJob's field directly. Each call
 * overwrites the previous value.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationMessagesJobInjector {
    public static void injectConversationService(ConversationMessagesJob instance, ConversationService conversationService) {
        instance.conversationService = conversationService;
    }
}
