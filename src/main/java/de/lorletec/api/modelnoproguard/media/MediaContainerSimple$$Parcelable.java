/*
 * Serializes a MediaContainerSimple into an Android Parcel and back, covering six single
 * MediaSimple fields and three MediaSimple lists. Every nested MediaSimple goes through
 * MediaSimple$$Parcelable with the same IdentityCollection, so one media object referenced from
 * several fields or lists is written once and rebuilt as one shared instance. write and read walk
 * the fields in one fixed order, which is the whole format; nothing in the stream labels the
 * fields.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaContainerSimple$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerSimple>
{

    private MediaContainerSimple mediaContainerSimple;
    /**
     * Static CREATOR used by Android to rebuild this wrapper; each call starts a fresh identity
     * table.
     */
    public final static Parcelable.Creator<MediaContainerSimple$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerSimple$$Parcelable>() {


        public MediaContainerSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerSimple$$Parcelable[] newArray(int size) {
            return new MediaContainerSimple$$Parcelable[size] ;
        }
    }
    ;

    public MediaContainerSimple$$Parcelable(MediaContainerSimple mediaContainerSimple) {
        this.mediaContainerSimple = mediaContainerSimple;
    }

    /**
     * Zero: no file descriptors in the written data.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Entry point for Android; nested callers use the static write with their own collection
     * instead.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerSimple, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity int and, only if the instance is new, its fields in this order: headers,
     * image, images, thumb, header, logo, videos, audio, video. Any change to this order must be
     * mirrored in read.
     */
    public static void write(MediaContainerSimple mediaContainerSimple, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore .getKey(mediaContainerSimple);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(objectStore .put(mediaContainerSimple));
            // lists are written as their size (-1 for null) followed by the elements
            if (mediaContainerSimple .headers == null) {
                parcel .writeInt(-1);
            } else {
                // An empty list writes 0 and no elements, which read turns back into an empty
                // list, not null.
                parcel .writeInt(mediaContainerSimple .headers.size());
                for (MediaSimple mediaSimple : mediaContainerSimple .headers) {
                    MediaSimple$$Parcelable.write(mediaSimple, parcel, flags, objectStore);
                }
            }
            MediaSimple$$Parcelable.write(mediaContainerSimple .image, parcel, flags, objectStore);
            if (mediaContainerSimple .images == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(mediaContainerSimple .images.size());
                for (MediaSimple mediaSimple : mediaContainerSimple .images) {
                    MediaSimple$$Parcelable.write(mediaSimple, parcel, flags, objectStore);
                }
            }
            MediaSimple$$Parcelable.write(mediaContainerSimple .thumb, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerSimple .header, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerSimple .logo, parcel, flags, objectStore);
            if (mediaContainerSimple .videos == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(mediaContainerSimple .videos.size());
                for (MediaSimple mediaSimple : mediaContainerSimple .videos) {
                    MediaSimple$$Parcelable.write(mediaSimple, parcel, flags, objectStore);
                }
            }
            MediaSimple$$Parcelable.write(mediaContainerSimple .audio, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerSimple .video, parcel, flags, objectStore);
        }
    }

    /**
     * Mirror of write: an identity already complete returns the shared instance, one only reserved
     * means a self-reference during construction and fails, and anything else is read field by
     * field in write's order.
     */
    public static MediaContainerSimple read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel .readInt();
        if (objectStore .containsKey(identity)) {
            if (objectStore .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((MediaContainerSimple) objectStore .get(identity) );
            }
        } else {
            // reserve a slot first so that a reference back to this instance is detected as a loop
            int reservedIdentity = objectStore .reserve();
            MediaContainerSimple mediaContainerSimple = new MediaContainerSimple();
            objectStore .put(((int) reservedIdentity ), (mediaContainerSimple));
            // Example: a size of 2 reads two MediaSimple records, -1 leaves headers null, and 0
            // yields an empty list.
            int headersSize = parcel .readInt();
            ArrayList<MediaSimple> headers;
            if (headersSize < 0) {
                headers = null;
            } else {
                // The rebuilt list is always an ArrayList whatever List type was written, presized
                // to the count read.
                headers = new ArrayList<MediaSimple>(headersSize);
                for (int i = 0; i < headersSize; i ++) {
                    // Each element is read with the shared collection, so a media object that also
                    // appears as image or thumb comes back as the same instance.
                    MediaSimple mediaSimple = MediaSimple$$Parcelable.read(parcel, objectStore);
                    headers .add(mediaSimple);
                }
            }
            (mediaContainerSimple).headers = headers;
            (mediaContainerSimple).image = MediaSimple$$Parcelable.read(parcel, objectStore);
            // Same size-prefixed scheme as headers; the count comes after the image record,
            // matching write.
            int imagesSize = parcel .readInt();
            ArrayList<MediaSimple> images;
            if (imagesSize < 0) {
                images = null;
            } else {
                images = new ArrayList<MediaSimple>(imagesSize);
                for (int i = 0; i < imagesSize; i ++) {
                    MediaSimple mediaSimple = MediaSimple$$Parcelable.read(parcel, objectStore);
                    images .add(mediaSimple);
                }
            }
            (mediaContainerSimple).images = images;
            (mediaContainerSimple).thumb = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerSimple).header = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerSimple).logo = MediaSimple$$Parcelable.read(parcel, objectStore);
            // Videos follow logo in the stream, with the same -1, 0 or n size rule.
            int videosSize = parcel .readInt();
            ArrayList<MediaSimple> videos;
            if (videosSize < 0) {
                videos = null;
            } else {
                videos = new ArrayList<MediaSimple>(videosSize);
                for (int i = 0; i < videosSize; i ++) {
                    MediaSimple mediaSimple = MediaSimple$$Parcelable.read(parcel, objectStore);
                    videos .add(mediaSimple);
                }
            }
            (mediaContainerSimple).videos = videos;
            (mediaContainerSimple).audio = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerSimple).video = MediaSimple$$Parcelable.read(parcel, objectStore);
            // Registered under the parcel's identity so later bare references to it resolve to
            // this object.
            objectStore .put(((int) identity ), (mediaContainerSimple));
            return mediaContainerSimple;
        }
    }

    /**
     * Returns the wrapped model for ParcelWrapper callers.
     */
    public MediaContainerSimple getParcel() {
        return mediaContainerSimple;
    }
}
