/*
 * Represents one image or video: its path, uri or file, pixel size, type and crop state, and
 * passes through Android parcels. applyCrop hands the crop state and current source to
 * ImageCropper, writing a new JPEG; on success the item is repointed at that file and its uri and
 * file are dropped. Equality compares paths case-insensitively and falls back to the uri only when
 * both paths are null. Only some fields are parcelled: durationSeconds, selected, timestamp and
 * the crop state are not written, so they return to defaults after a round trip.
 */
package media;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.crop.CropRegion;

import java.io.File;

import files.FileUtils;
import imaging.ImageCropper;

public class MediaItem implements Parcelable {

    private long id;

    public long durationSeconds;
    public int mediaType;
    public int width;
    public int height;

    public String path;

    private CropRegion editState;
    private String title;


    public Uri uri;
    public File file;

    public boolean processing;
    public boolean selected;

    public long timestamp;
    public boolean edited;

    public MediaItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MediaItem item = (MediaItem) obj;

        // If the other path is null, both paths must be null and the two non-null uris equal;
        // otherwise the paths must match ignoring case, so "A.jpg" equals "a.jpg".
        return item.getPath() == null ? getPath() == null && item.getUri() != null && item.getUri().equals(getUri()) : item.getPath().equalsIgnoreCase(getPath());
    }

    public boolean isVideo() {
        return mediaType == 3;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the editState
     */
    public CropRegion getEditState() {
        return editState;
    }

    public boolean isOriginal() {
        // With no crop state this returns false, the same as any non-zero aspect ratio, so
        // applyCrop does not skip such an item.
        if (editState == null) return false;
        return editState.aspectRatio == 0;
    }

    public boolean isCropped() {
        if (editState == null) return false;
        return editState.aspectRatio == 1;
    }

    public void setDuration(long duration) {
        // Converts milliseconds to whole seconds, e.g. 2500 gives 2; zero or negative input leaves
        // the previous value.
        if (duration > 0L) durationSeconds = duration / 1000L;
    }

    /**
     * @param cropped the cropped to set
     */
    public void setCropped(boolean cropped) {
        // Both arguments end with aspectRatio 1: false first discards the existing crop state so a
        // fresh CropRegion is used, while true keeps and updates the existing one.
        if (!cropped) editState = null;
        if (editState == null) editState = new CropRegion();
        editState.aspectRatio = 1;
    }

    /**
     * @param editState the editState to set
     */
    public void setEditState(CropRegion editState) {
        this.editState = editState;
    }

    public void applyCrop(Context context) {
        if (!isOriginal()) {
            // The output file is created before cropping, so the failure branch deletes it to
            // leave no leftover file.
            File area = FileUtils.createFile(context, "Cropped", ".jpg", null);
            if (ImageCropper.crop(context, editState, path,
                     file, uri, area.getAbsolutePath())) {

                // Clearing uri and file leaves the new path as the only source for later reads.
                uri = null;
                file = null;

                // Size comes from the crop state's gridKey; without it both dimensions become 0.
                if (editState.gridKey != null) {
                    width = editState.gridKey.width;
                    height = editState.gridKey.height;
                } else {
                    width = height = 0;
                }

                processing = false;
                path = area.getAbsolutePath();
                edited = true;
            } else {
                if (area.exists()) area.delete();
            }
        }
    }

    /**
     * @return the uri
     */
    public Uri getUri() {
        return uri;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly.
        dest.writeLong(id);
        dest.writeInt(mediaType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeSerializable(file);
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (processing ? 1 : 0));
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        mediaType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        title = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        file = (File) in.readSerializable();
        edited = in.readByte() != 0;
        processing = in.readByte() != 0;
    }
}
