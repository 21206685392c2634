/*
 * Writes the ActivityApi and ConversationApi dependencies into AiPrivacyJob's apiAct and apiConv
 * fields; call both before the job uses them.
 */
package de.lorletec.core.jobs.privacy;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ConversationApi;

public final class PrivacyExportJobInjector {
  public static void injectActivityApi(AiPrivacyJob target, ActivityApi activityApi) {
    target.apiAct = activityApi;
  }

  public static void injectConversationApi(AiPrivacyJob target, ConversationApi conversationApi) {
    target.apiConv = conversationApi;
  }
}
