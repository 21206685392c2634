/*
 * Static setter that assigns the ConversationService used by InviteToConversationJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.service.ConversationService;

public final class InviteToConversationJobInjector {

  public static void injectConversationService(InviteToConversationJob instance, ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
