/*
 * Static setters that write dependencies straight into ChatActivity's fields, one field per
 * method; they do no checks and keep no state, so any value, null included, replaces what the
 * field held.
 */
package de.lorletec.ui.messages;

import app.pusher.PusherService;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.core.ui.ThemeManager;

public final class ChatActivityInjector {
    public static void setDispatcher(ChatActivity target, ThemeManager dispatcher) {
        target.messageList = dispatcher;
    }

    public static void setJobManager(ChatActivity target, JobManager jobManager) {
        target.jobs = jobManager;
    }

    public static void setCacheManager(ChatActivity target, PusherService cacheManager) {
        target.chatPusher = cacheManager;
    }

    public static void setSession(ChatActivity target, AppConfig session) {
        target.session = session;
    }
}
