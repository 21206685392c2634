/*
 * Static setters that each copy one collaborator into a matching GalleryActivity field: a
 * PopupManager into adProvider, an ImageLoader into imageLoader, a JobManager into pageSaver and
 * an AppConfig into session.
 */
package de.lorletec.ui.image;

import core.ads.PopupManager;
import app.contract.AppConfig;
import app.image2.ImageLoader;
import com.birbit.android.jobqueue.JobManager;

public final class GalleryActivityInjector {
    public static void injectAdProvider(GalleryActivity obj, PopupManager popupManager) {
        obj.adProvider = popupManager;
    }

    public static void injectImageLoader(GalleryActivity obj, ImageLoader imageLoader) {
        obj.imageLoader = imageLoader;
    }

    public static void injectPageSaver(GalleryActivity obj, JobManager jobManager) {
        obj.pageSaver = jobManager;
    }

    public static void injectSession(GalleryActivity obj, AppConfig appConfig) {
        obj.session = appConfig;
    }
}
