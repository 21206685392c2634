/*
 * Static setter that assigns the ConversationApi used by ConversationMembersUpdateJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationMembersUpdateJobInjector {

  public static void injectApi(ConversationMembersUpdateJob instance, ConversationApi api) {
    instance.api = api;
  }
}
