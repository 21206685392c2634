/*
 * Static setter that assigns the ConversationService used by LeaveConversationJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.service.ConversationService;

public final class LeaveConversationJobInjector {

  public static void injectConversationService(LeaveConversationJob instance, ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
