/*
 * Writes a MediaContainerRoutine's four MediaSimple fields into a Parcel and reads them back,
 * sharing one IdentityCollection across the pass so an instance met again is stored only as its
 * identity int. The static write and read are the entry points nested wrappers call with their own
 * collection, while writeToParcel and the CREATOR start a new one.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaContainerRoutine$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerRoutine>
{

    private MediaContainerRoutine mediaContainerRoutine;
    /**
     * Android requires this static CREATOR; every createFromParcel starts a new identity table.
     */
    public final static Parcelable.Creator<MediaContainerRoutine$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerRoutine$$Parcelable>() {


        public MediaContainerRoutine$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerRoutine$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerRoutine$$Parcelable[] newArray(int size) {
            return new MediaContainerRoutine$$Parcelable[size] ;
        }
    }
    ;

    public MediaContainerRoutine$$Parcelable(MediaContainerRoutine mediaContainerRoutine) {
        this.mediaContainerRoutine = mediaContainerRoutine;
    }

    /**
     * No file descriptors are carried, so this is zero.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerRoutine, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order here, image, video_image, icon, video, is the wire layout; read takes the
     * same four in the same order, and swapping either side shifts every later value.
     */
    public static void write(MediaContainerRoutine mediaContainerRoutine, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore .getKey(mediaContainerRoutine);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(objectStore .put(mediaContainerRoutine));
            MediaSimple$$Parcelable.write(mediaContainerRoutine .image, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerRoutine .video_image, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerRoutine .icon, parcel, flags, objectStore);
            MediaSimple$$Parcelable.write(mediaContainerRoutine .video, parcel, flags, objectStore);
        }
    }

    /**
     * Returns a previously rebuilt instance when its identity is already complete, throws when it
     * is only reserved, meaning the object refers back to itself before it is finished, and
     * otherwise builds a new one.
     */
    public static MediaContainerRoutine read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel .readInt();
        if (objectStore .containsKey(identity)) {
            if (objectStore .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((MediaContainerRoutine) objectStore .get(identity) );
            }
        } else {
            // reserve a slot first so that a reference back to this instance is detected as a loop
            int reservedIdentity = objectStore .reserve();
            MediaContainerRoutine mediaContainerRoutine = new MediaContainerRoutine();
            objectStore .put(((int) reservedIdentity ), (mediaContainerRoutine));
            (mediaContainerRoutine).image = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerRoutine).video_image = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerRoutine).icon = MediaSimple$$Parcelable.read(parcel, objectStore);
            (mediaContainerRoutine).video = MediaSimple$$Parcelable.read(parcel, objectStore);
            // Registering under the identity from the parcel lets later records that carry only
            // this number resolve to the same object.
            objectStore .put(((int) identity ), (mediaContainerRoutine));
            return mediaContainerRoutine;
        }
    }

    /**
     * Exposes the wrapped model for ParcelWrapper callers.
     */
    public MediaContainerRoutine getParcel() {
        return mediaContainerRoutine;
    }
}
