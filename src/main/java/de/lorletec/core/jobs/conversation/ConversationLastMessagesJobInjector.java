/*
 * Static setter that assigns the ConversationApi used by ConversationLastMessagesJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationLastMessagesJobInjector {

  public static void injectApi(ConversationLastMessagesJob instance, ConversationApi conversationApi) {
    instance.conversationService = conversationApi;
  }
}
