/*
 * Static setter that assigns the ConversationApi used by WebRtcCredsJob.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class WebRtcCredsJobInjector {

  public static void injectApi(WebRtcCredsJob instance, ConversationApi conversationApi) {
    instance.api = conversationApi;
  }
}
