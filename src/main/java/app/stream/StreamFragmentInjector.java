/*
 * Static setters that fill a StreamController's event bus, job queue, access checker, session,
 * media store and current-user fields by direct assignment.
 */
package app.stream;

import app.contract.AppConfig;

import app.core.callback.ValueStore;

import org.greenrobot.eventbus.EventBus;

import app.image.ApiDateFormatter;

import com.birbit.android.jobqueue.JobManager;

import app.prefs.PreferenceStore;

public final class StreamFragmentInjector {

    /**
     * Each setter only assigns its field and checks nothing, so it must run before the controller
     * reads that field.
     */
    public static void injectSection(StreamController target, EventBus section) {
        target.eventBus = section;
    }

    public static void injectLoader(StreamController target, JobManager streamLoader) {
        target.jobQueue = streamLoader;
    }

    public static void injectPresenter(StreamController target, PreferenceStore contractUnlockHandler) {
        target.accessChecker = contractUnlockHandler;
    }

    public static void injectFeedSource(StreamController target, AppConfig clubProvider) {
        target.session = clubProvider;
    }

    public static void injectClickHandler(StreamController target, ValueStore postActionController) {
        target.mediaStore = postActionController;
    }

    public static void injectItemProvider(StreamController target, ApiDateFormatter userProvider) {
        target.currentUser = userProvider;
    }
}
