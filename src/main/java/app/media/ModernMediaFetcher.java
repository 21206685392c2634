/*
 * Lists images and videos on Android 10 and later by querying the video and image collections
 * separately and merging the rows into one list sorted newest first. queryMedia calls
 * queryAndAppend once per requested type with that collection's URI, projection and column names.
 * queryAndAppend turns rows into MediaItems and appends them to the shared list. A final sort by
 * date modified puts both collections in one order.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaItem;

public class ModernMediaFetcher extends MediaFetcher {

    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION
    };

    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
    };

    /**
     * Compares b to a, so larger timestamps sort first. For timestamps 200 and 100, passing a=100
     * gives a positive result, placing it after 200.
     */
    private static int compareByDateModifiedDesc(MediaItem a, MediaItem b) {
        return Long.compare(b.timestamp, a.timestamp);
    }

    /**
     * columnDuration also acts as a flag: null means the collection has no duration and none is
     * read.
     */
    private void queryAndAppend(Context context, ArrayList<MediaItem> results, ContentResolver contentResolver,
                                Uri uri, String[] projection, int type, String columnDateModified, String columnUri, String columnSize, String columnDuration,
                                String columnWidth, String columnHeight) {

        // No selection or sort order is passed, since the whole collection is wanted and
        // queryMedia sorts afterwards. A null cursor just adds nothing.
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);

        if (cursor == null) {
            return;
        }

        if (cursor.moveToLast()) {

            int indexId = cursor.getColumnIndex(columnUri);
            int indexSize = cursor.getColumnIndex(columnSize);
            int indexWidth = cursor.getColumnIndex(columnWidth);
            int indexHeight = cursor.getColumnIndex(columnHeight);
            int indexDateModified = cursor.getColumnIndex(columnDateModified);

            int indexDuration = -1;

            if (columnDuration != null) {
                // Looks up the duration column by the video constant rather than by
                // columnDuration. Both name the same column in the only call that passes one.
                indexDuration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            }

            do {
                // continue in the do-while still reaches moveToPrevious, so an oversized row is
                // skipped without ending the walk.
                if (isOversized(cursor, indexSize)) {
                    continue;
                }

                MediaItem item = new MediaItem();

                // The type is fixed per call instead of read from a column, since each query
                // covers one collection.
                item.mediaType = type;

                if (indexId >= 0) {
                    // The id is appended to the collection URI, so video id 42 becomes the video
                    // collection URI followed by /42.
                    item.uri = ContentUris.withAppendedId(uri, cursor.getLong(indexId));
                }

                if (indexWidth >= 0) {
                    item.width = cursor.getInt(indexWidth);
                }

                if (indexHeight >= 0) {
                    item.height = cursor.getInt(indexHeight);
                }

                if (indexDateModified >= 0) {
                    // Date modified is read with getInt into timestamp, which is the only key
                    // queryMedia sorts on.
                    item.timestamp = cursor.getInt(indexDateModified);
                }

                if (indexDuration >= 0) {

                    long duration = cursor.getLong(indexDuration);

                    item.setDuration(duration);

                    fillDuration(context, item);
                }

                results.add(item);

            } while (cursor.moveToPrevious());
        }

        cursor.close();
    }

    @Override
    public List<MediaItem> queryMedia(Context context, boolean includeImages, boolean includeVideos) {

        // With both flags false, no query runs and an empty list is returned, not null.
        ArrayList<MediaItem> results = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();

        if (includeVideos) {
            queryAndAppend(context, results, contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT);
        }

        if (includeImages) {
            queryAndAppend(context, results, contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.SIZE,
                    null,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT);
        }

        // Collections.sort is stable, so items with equal timestamps keep their appended order,
        // with videos ahead of images.
        Collections.sort(results, (a,b) -> compareByDateModifiedDesc(a,b));

        return results;
    }

}
