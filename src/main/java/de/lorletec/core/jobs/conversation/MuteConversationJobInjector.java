/*
 * Supplies a MuteConversationJob with its ConversationApi and with the Gson instance used to build
 * the patch, by assigning package-visible fields.
 */
package de.lorletec.core.jobs.conversation;

public final class MuteConversationJobInjector {

    public static void setApi( de.lorletec.core.jobs.conversation.MuteConversationJob instance, de.lorletec.core.api.interfaces.ConversationApi v ) {
         instance.api = v;
     }

    public static void setGson( de.lorletec.core.jobs.conversation.MuteConversationJob instance, com.google.gson.Gson v ) {
         instance.gson = v;
     }
}
