/*
 * Static setter that assigns the ConversationApi used by ConversationLoadJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationLoadJobInjector {

  public static void injectApi(ConversationLoadJob instance, ConversationApi conversationApi) {
    instance.api = conversationApi;
  }
}
