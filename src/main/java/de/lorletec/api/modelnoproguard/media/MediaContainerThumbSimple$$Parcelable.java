/*
 * Turns a MediaContainerThumbSimple into Parcel data and back; its single thumb field is delegated
 * to MediaSimple$$Parcelable under the same IdentityCollection. The collection maps each instance
 * to an int, so a repeated reference costs one int and returns as the same object on read.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaContainerThumbSimple$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerThumbSimple>
{

    private MediaContainerThumbSimple mediaContainerThumbSimple;
    /**
     * Android's required static CREATOR; each rebuild starts its own identity table.
     */
    public final static Parcelable.Creator<MediaContainerThumbSimple$$Parcelable> CREATOR = new Parcelable.Creator<MediaContainerThumbSimple$$Parcelable>() {


        public MediaContainerThumbSimple$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerThumbSimple$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerThumbSimple$$Parcelable[] newArray(int size) {
            return new MediaContainerThumbSimple$$Parcelable[size] ;
        }
    }
    ;

    public MediaContainerThumbSimple$$Parcelable(MediaContainerThumbSimple mediaContainerThumbSimple) {
        this.mediaContainerThumbSimple = mediaContainerThumbSimple;
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerThumbSimple, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the identity int; the thumb record follows only when getKey returned -1, the first
     * time this instance is seen in the pass.
     */
    public static void write(MediaContainerThumbSimple mediaContainerThumbSimple, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore .getKey(mediaContainerThumbSimple);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(objectStore .put(mediaContainerThumbSimple));
            MediaSimple$$Parcelable.write(mediaContainerThumbSimple .thumb, parcel, flags, objectStore);
        }
    }

    /**
     * Reads the identity int first. A complete entry returns the stored instance, a reserved one
     * throws because the object would contain itself before it is finished, and otherwise a new
     * instance is filled from the thumb record.
     */
    public static MediaContainerThumbSimple read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel .readInt();
        if (objectStore .containsKey(identity)) {
            if (objectStore .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((MediaContainerThumbSimple) objectStore .get(identity) );
            }
        } else {
            // reserve a slot first so that a reference back to this instance is detected as a loop
            int reservedIdentity = objectStore .reserve();
            MediaContainerThumbSimple mediaContainerThumbSimple = new MediaContainerThumbSimple();
            objectStore .put(((int) reservedIdentity ), (mediaContainerThumbSimple));
            (mediaContainerThumbSimple).thumb = MediaSimple$$Parcelable.read(parcel, objectStore);
            // Stores the instance under the parcel's identity so later references resolve to it.
            objectStore .put(((int) identity ), (mediaContainerThumbSimple));
            return mediaContainerThumbSimple;
        }
    }

    /**
     * Returns the wrapped model for ParcelWrapper callers.
     */
    public MediaContainerThumbSimple getParcel() {
        return mediaContainerThumbSimple;
    }
}
