/*
 * Static setter that assigns the ConversationApi used by ConversationListJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationListJobInjector {

  public static void injectApi(ConversationListJob instance, ConversationApi conversationApi) {
    instance.api = conversationApi;
  }
}
