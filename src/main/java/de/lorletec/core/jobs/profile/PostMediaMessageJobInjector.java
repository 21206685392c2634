/*
 * Assigns a ConversationService to a PostMediaMessageJob's conversationService field through one
 * static method.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

public final class PostMediaMessageJobInjector {
    public static void injectConversationService(PostMediaMessageJob instance, ConversationService conversationService) {
        instance.conversationService = conversationService;
    }
}
