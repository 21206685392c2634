/*
 * Stores the given ConversationService into the conversationService field of one
 * ConversationMessageJob through a single static setter.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ConversationService;

public final class ConversationMessageJobInjector {
    public static void injectConversationService(ConversationMessageJob obj, ConversationService conversationService) {
        obj.conversationService = conversationService;
    }
}
