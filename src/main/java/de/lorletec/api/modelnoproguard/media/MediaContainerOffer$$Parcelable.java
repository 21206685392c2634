/*
 * Flattens a MediaContainerOffer into an Android Parcel and rebuilds it, using an
 * IdentityCollection shared across one write or read pass so each instance is written once and a
 * later reference becomes a bare identity int. writeToParcel and the CREATOR each start a fresh
 * collection, while the static write and read let enclosing wrappers pass their own collection
 * down. The nested mobileThumb is handed to MediaSimple$$Parcelable with the same collection, and
 * read must consume ints in exactly the order write produced them.
 */
package de.lorletec.api.modelnoproguard.media;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaContainerOffer$$Parcelable
    implements Parcelable, ParcelWrapper<MediaContainerOffer>
{

    private MediaContainerOffer mediaContainerOffer;
    /**
     * Android looks up this static CREATOR to rebuild the wrapper; each createFromParcel begins a
     * new identity table, so references are only shared within one parcel read.
     */
    public final static MediaContainerOffer$$Parcelable.Creator<MediaContainerOffer$$Parcelable> CREATOR = new Creator<MediaContainerOffer$$Parcelable>() {


        public MediaContainerOffer$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaContainerOffer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaContainerOffer$$Parcelable[] newArray(int size) {
            return new MediaContainerOffer$$Parcelable[size] ;
        }
    }
    ;

    public MediaContainerOffer$$Parcelable(MediaContainerOffer mediaContainerOffer) {
        this.mediaContainerOffer = mediaContainerOffer;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaContainerOffer, parcel, flags, new IdentityCollection());
    }

    /**
     * Layout: the identity int, then, only on first sight of this instance, the mobileThumb
     * record; a repeat writes the int alone.
     */
    public static void write(MediaContainerOffer mediaContainerOffer, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore .getKey(mediaContainerOffer);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(objectStore .put(mediaContainerOffer));
            MediaSimple$$Parcelable.write(mediaContainerOffer .mobileThumb, parcel, flags, objectStore);
        }
    }

    public static MediaContainerOffer read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel .readInt();
        if (objectStore .containsKey(identity)) {
            if (objectStore .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((MediaContainerOffer) objectStore .get(identity) );
            }
        } else {
            // reserve a slot first so that a reference back to this instance is detected as a loop
            int reservedIdentity = objectStore .reserve();
            MediaContainerOffer mediaContainerOffer = new MediaContainerOffer();
            objectStore .put(((int) reservedIdentity ), (mediaContainerOffer));
            (mediaContainerOffer).mobileThumb = MediaSimple$$Parcelable.read(parcel, objectStore);
            objectStore .put(((int) identity ), (mediaContainerOffer));
            return mediaContainerOffer;
        }
    }

    public MediaContainerOffer getParcel() {
        return mediaContainerOffer;
    }
}
