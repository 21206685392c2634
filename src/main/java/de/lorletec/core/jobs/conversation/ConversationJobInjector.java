/*
 * Static setters for the four collaborator fields of a ConversationJob: the conversation, poi and
 * profile APIs plus a PreferenceStore. Each call assigns the given reference without checking it.
 */
package de.lorletec.core.jobs.conversation;

import app.prefs.PreferenceStore;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Static setters for the fields of ConversationJob; injectRealtime assigns the PreferenceStore to
 * prefs2.
 */
public final class ConversationJobInjector {

  public static void injectApi(ConversationJob instance, ConversationApi conversationApi) {
    instance.api = conversationApi;
  }

  public static void injectPoiApi(ConversationJob instance, PoiApi poiApi) {
    instance.poiApi = poiApi;
  }

  public static void injectRealtime(ConversationJob instance, PreferenceStore preferenceStore) {
    instance.prefs2 = preferenceStore;
  }

  public static void injectProfileApi(ConversationJob instance, ProfileApi profileApi) {
    instance.profileApi = profileApi;
  }
}
