/*
 * Lists images and videos from the shared MediaStore files table in one query, filtered by media
 * type and ordered by date added. queryMedia builds a type filter from the two flags and picks a
 * projection. It then walks the cursor from the last row back to the first, so the newest rows
 * come out first, and turns each row into a MediaItem. Rows over the MediaFetcher size limit are
 * skipped. Video durations come from the cursor, with MediaFetcher.fillDuration as a fallback.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

public class LegacyMediaFetcher extends MediaFetcher {

    private static final String COLUMN_URI = MediaStore.Files.FileColumns._ID;
    private static final String COLUMN_DATA = MediaStore.Files.FileColumns.DATA;
    private static final String COLUMN_SIZE = MediaStore.Files.FileColumns.SIZE;
    private static final String COLUMN_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE;
    private static final String COLUMN_WIDTH = MediaStore.Files.FileColumns.WIDTH;
    private static final String COLUMN_HEIGHT = MediaStore.Files.FileColumns.HEIGHT;
    private static final String DURATION_COLUMN = MediaStore.Files.FileColumns.DURATION;

    private static final String SORT_ORDER = MediaStore.Files.FileColumns.DATE_ADDED;

    private static final String[] FULL_PROJECTION = {
            COLUMN_URI,
            COLUMN_DATA,
            COLUMN_WIDTH,
            COLUMN_HEIGHT,
            COLUMN_SIZE,
            COLUMN_TYPE,
            DURATION_COLUMN
    };

    /**
     * FULL_PROJECTION without the duration column. It is used only when images alone are
     * requested, since no row then needs a duration.
     */
    private static final String[] IMAGE_PROJECTION = {
            COLUMN_URI,
            COLUMN_DATA,
            COLUMN_WIDTH,
            COLUMN_HEIGHT,
            COLUMN_SIZE,
            COLUMN_TYPE
    };

    @Override
    public List<MediaItem> queryMedia(Context context, boolean includeImages, boolean includeVideos) {

        Uri externalUri = MediaStore.Files.getContentUri("external");

        Integer typeImage = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        Integer typeVideo = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        String selectionClause;

        // With both flags the clause is an OR of the two type codes. With neither flag it stays
        // null, so the query has no type filter and returns every row of the files table.
        if (includeImages && includeVideos) {
            selectionClause = String.format("%s = %s OR %s = %s", COLUMN_TYPE, typeImage, COLUMN_TYPE, typeVideo);
        } else if (includeImages) {
            selectionClause = String.format("%s = %s ", COLUMN_TYPE, typeImage);
        } else if (includeVideos) {
            selectionClause = String.format("%s = %s", COLUMN_TYPE, typeVideo);
        } else {
            selectionClause = null;
        }

        Cursor cursor;

        if (includeImages && !includeVideos) {
            cursor = context.getContentResolver().query(externalUri, IMAGE_PROJECTION, selectionClause, null, SORT_ORDER);
        } else {
            cursor = context.getContentResolver().query(externalUri, FULL_PROJECTION, selectionClause, null, SORT_ORDER);
        }

        // A null cursor yields null rather than an empty list, and MediaLoader hands that null
        // straight to its callback.
        if (cursor == null) {
            return null;
        }

        List<MediaItem> results = new ArrayList<>(cursor.getCount());

        // SORT_ORDER sorts by date added ascending, so starting at the last row and stepping back
        // gives newest first. An empty cursor skips the loop and returns an empty list.
        if (cursor.moveToLast()) {

            int indexId = cursor.getColumnIndex(COLUMN_URI);
            int indexPath = cursor.getColumnIndex(COLUMN_DATA);
            int indexWidth = cursor.getColumnIndex(COLUMN_WIDTH);
            int indexHeight = cursor.getColumnIndex(COLUMN_HEIGHT);
            int indexSize = cursor.getColumnIndex(COLUMN_SIZE);
            int indexType = cursor.getColumnIndex(COLUMN_TYPE);

            // Looked up lazily on the first video row, since only video rows read a duration.
            int durationIndex = -1;

            do {
                // In a do-while, continue jumps to the moveToPrevious condition, so an oversized
                // row is dropped and the walk still moves on.
                if (isOversized(cursor, indexSize)) {
                    continue;
                }

                MediaItem media = new MediaItem();

                if (indexPath >= 0) {
                    media.path = cursor.getString(indexPath);
                }

                if (indexId >= 0) {
                    // The item URI is the external files URI with the row id appended, so id 42
                    // becomes that URI followed by /42.
                    media.uri = ContentUris.withAppendedId(externalUri, cursor.getInt(indexId));
                }

                if (indexType >= 0) {
                    media.mediaType = cursor.getInt(indexType);
                }

                if (indexWidth >= 0) {
                    media.width = cursor.getInt(indexWidth);
                }

                if (indexHeight >= 0) {
                    media.height = cursor.getInt(indexHeight);
                }

                // Only rows whose type column holds the video code get a duration. The cursor
                // value is set first, and fillDuration then reads the file only if durationSeconds
                // is still zero.
                if (media.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {

                    if (durationIndex < 0) {
                       durationIndex = cursor.getColumnIndex(DURATION_COLUMN);
                    }

                    long duration = cursor.getLong(durationIndex);

                    media.setDuration(duration);

                    fillDuration(context, media);
                }

                results.add(media);

            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return results;
    }

}
