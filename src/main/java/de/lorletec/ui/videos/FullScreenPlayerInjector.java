/*
 * Static helpers that write a JobManager, an AppConfig and an ActivityActions instance into the
 * matching package-visible fields of a given FullScreenPlayerActivity; each helper only assigns
 * the value it is given and checks nothing.
 */
package de.lorletec.ui.videos;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;

import app.image.ActivityActions;

/**
 * Field injection helpers for {@link FullScreenPlayerActivity}
 */
public final class FullScreenPlayerInjector {

    public static void injectJobManager(FullScreenPlayerActivity target, JobManager jobManager) {
        target.jobManager = jobManager;
    }

    public static void injectAccountManager(FullScreenPlayerActivity target, AppConfig accountManager) {
        target.accountManager = accountManager;
    }

    public static void injectShareHelper(FullScreenPlayerActivity target, ActivityActions shareHelper) {
        target.shareHelper = shareHelper;
    }
}
