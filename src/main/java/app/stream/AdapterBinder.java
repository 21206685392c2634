/*
 * Static setters that give a StreamAdapter its image loader, service client, event bus and job
 * manager by assigning each field directly.
 */
package app.stream;

import org.greenrobot.eventbus.EventBus;

import app.image.ServiceClient;

import app.image2.ImageLoader;

import com.birbit.android.jobqueue.JobManager;

public final class AdapterBinder {

    /**
     * Each setter only assigns its field, so it must run before the adapter first reads that
     * field.
     */
    public static void injectPostSource(StreamAdapter target, ImageLoader qualifierService) {
        target.imageLoader = qualifierService;
    }

    public static void injectStreamSource(StreamAdapter target, ServiceClient postClient) {
        target.userProvider = postClient;
    }

    public static void injectContentModel(StreamAdapter target, EventBus contentBus) {
        target.eventBus = contentBus;
    }

    public static void injectPager(StreamAdapter target, JobManager activityManager) {
        target.jobManager = activityManager;
    }
}
