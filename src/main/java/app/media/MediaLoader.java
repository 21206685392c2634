/*
 * Loads the media list off the main thread and hands it to a SelectionChangeListener on the main
 * thread. load queues a FetchTask on a lazily created single-thread executor. The task calls the
 * fetcher chosen for the running Android version and posts the results back through a main-looper
 * Handler.
 */
package app.media;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.selection.SelectionChangeListener;
import media.MediaItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaLoader {

    private Context context;
    private Handler mainHandler;
    private ExecutorService executor;

    /**
     * Static, so every MediaLoader shares one fetcher and that fetcher's single
     * MediaMetadataRetriever.
     */
    private static MediaFetcher fetcher;

    static {
        // Android 10 (Q) and later use the per-collection queries, while older versions use the
        // files-table query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fetcher = new ModernMediaFetcher();
        } else {
            fetcher = new LegacyMediaFetcher();
        }
    }

    public MediaLoader(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.includeVideos = true;
        this.includeImages = true;
    }

    public boolean includeImages;
    public boolean includeVideos;

    private ExecutorService getExecutor() {

        // A single thread means queued loads run one after another, never at the same time.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        return executor;
    }

    public void shutdown() {

        // After shutdown, the next load creates a fresh executor, and tasks already queued still
        // run.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    private class FetchTask implements Runnable {

        private SelectionChangeListener callback;
        private List<MediaItem> results;

        public FetchTask(SelectionChangeListener callback) {
            this.callback = callback;
        }

        private void deliverResults() {
            callback.onSelectionChanged(results);
        }

        @Override
        public void run() {

            // The include flags are read when the task runs, not when load was called, so changes
            // made in between take effect. A null result is delivered unchanged.
            results = fetcher.queryMedia(context, includeImages, includeVideos);

            mainHandler.post(() -> deliverResults());
        }

    }

    public void load(SelectionChangeListener callback) {
        getExecutor().execute(new FetchTask(callback));
    }

}
