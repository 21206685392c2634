/*
 * Static setters fill the three package-private dependencies of a ConversationListFragment,
 * including subclasses such as PoiMessagesFragment. userSession must be set before onCreate,
 * chatService before onStart and userManager before onViewCreated.
 */
package de.lorletec.ui.messages;

import app.contract.AppConfig;

import app.prefs.PreferenceStore;

import app.pusher.PusherService;

public final class ConversationFragmentSetters {
    public static void setUserSession(de.lorletec.ui.messages.ConversationListFragment instance,
            PreferenceStore userSession) {
        instance.userSession = userSession;
    }

    public static void setChatService(de.lorletec.ui.messages.ConversationListFragment instance,
            PusherService chatService) {
        instance.chatService = chatService;
    }

    public static void setUserManager(de.lorletec.ui.messages.ConversationListFragment instance,
            AppConfig userManager) {
        instance.userManager = userManager;
    }
}
