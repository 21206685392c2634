/*
 * Static setter that assigns the ConversationService used by UserStatusJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.service.ConversationService;

public final class UserStatusJobInjector {

  public static void injectConversationService(UserStatusJob instance, ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
