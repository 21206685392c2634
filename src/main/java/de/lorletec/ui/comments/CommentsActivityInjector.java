/*
 * Assigns CommentsActivity's package-private ThemeManager and JobManager fields from outside the
 * class.
 */
package de.lorletec.ui.comments;

import com.birbit.android.jobqueue.JobManager;

import app.core.ui.ThemeManager;

public final class CommentsActivityInjector {
    public static void setCastHelper(CommentsActivity instance, ThemeManager castHelper) {
        instance.castHelper = castHelper;
    }

    public static void setJobManager(CommentsActivity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
