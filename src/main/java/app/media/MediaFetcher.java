/*
 * Base class for the MediaStore fetchers. It holds the size cut-off they share and a duration
 * lookup that reads the media itself through one lazily created MediaMetadataRetriever.
 */
package app.media;

import app.util.EmptyUtils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;

import java.util.List;

import media.MediaItem;

public class MediaFetcher {

    /**
     * Shared by every fillDuration call on this instance, which is why that method is
     * synchronized.
     */
    private MediaMetadataRetriever retriever;

    public List<MediaItem> queryMedia(Context context, boolean includeImages, boolean includeVideos) {
        // throw null raises a NullPointerException, so only a subclass version of queryMedia can
        // return results.
        throw null;
    }

    protected boolean isOversized(Cursor cursor, int columnIndex) {
        // 1024*1024*1024 is 1073741824 bytes and fits in an int. A row larger than that is
        // oversized, while a missing size column (index -1) never is.
        long limit = 1024 * 1024 * 1024;
        return columnIndex >= 0 && cursor.getLong(columnIndex) > limit;
    }

    protected synchronized void fillDuration(Context context, MediaItem item) {

        // A non-zero duration, such as one already read from the cursor, is kept and no file is
        // opened.
        if (item.durationSeconds != 0) {
            return;
        }

        if (retriever == null) {
            retriever = new MediaMetadataRetriever();
        }

        if (!EmptyUtils.isEmptyString(item.path)) {

            try {
                retriever.setDataSource(item.path);
                item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (Throwable fail) {

                // Integer.parseInt throws NumberFormatException for null or non-numeric metadata.
                // That case ends here without trying the URI, leaving the duration unchanged.
                if (fail instanceof NumberFormatException) {
                    return;
                }

                // Any other failure on the path is retried through the content URI. If that also
                // fails, the trace is printed and the duration stays as it was.
                try {
                    retriever.setDataSource(context, item.uri);
                    item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                } catch (Throwable failAgain) {
                    failAgain.printStackTrace();
                }

            }
        } else {
            try {
                retriever.setDataSource(context, item.uri);
                item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (Throwable fail) {
                fail.printStackTrace();
            }
        }
    }


}
