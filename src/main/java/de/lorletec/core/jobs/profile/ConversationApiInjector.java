/*
 * Writes the ConversationApi that ConversationStartJob.loadResult calls into the job's
 * package-private api field.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationApiInjector {
    public static void setConversationApi(ConversationStartJob obj, ConversationApi v) {
        obj.api = v;
    }
}
