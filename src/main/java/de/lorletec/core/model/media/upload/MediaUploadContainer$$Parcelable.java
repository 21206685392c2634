/*
 * Parcels a MediaUploadContainer by writing its identity and then its thumb, photo and video
 * requests, and reads them back in that same order. If write's order changed without read's,
 * requests would land in the wrong slots.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Reads and writes MediaUploadContainer as a Parcel stream. The three requests share one IdentityCollection, so
 * an instance used in more than one slot is written only once and then referred to by its
 * identity.
 */
public class MediaUploadContainer$$Parcelable
        implements Parcelable, ParcelWrapper<MediaUploadContainer> {

    public static final Parcelable.Creator<MediaUploadContainer$$Parcelable> CREATOR = new Parcelable.Creator<MediaUploadContainer$$Parcelable>() {
        public MediaUploadContainer$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaUploadContainer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaUploadContainer$$Parcelable[] newArray(int size) {
            return new MediaUploadContainer$$Parcelable[size];
        }
    };
    private MediaUploadContainer mediaUploadContainer;

    public MediaUploadContainer$$Parcelable(MediaUploadContainer container) {
        mediaUploadContainer = container;
    }

    /**
     * Mirrors MediaRequest$$Parcelable.read: a known identity returns the existing container, and
     * a reserved one means a loop, so it throws.
     */
    public static de.lorletec.core.model.media.upload.MediaUploadContainer read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.media.upload.MediaUploadContainer) objectStore.get(identity);
        } else {
            // The container is stored under a reservation before its requests are read, then under
            // its written identity once all three slots are filled.
            int reservation = objectStore.reserve();
            de.lorletec.core.model.media.upload.MediaUploadContainer container = new de.lorletec.core.model.media.upload.MediaUploadContainer();

            objectStore.put(reservation, container);
            // Passing the same objectStore lets a request shared by two slots, e.g. thumb and
            // photo, come back as a single instance.
            container.thumb = MediaRequest$$Parcelable.read(parcel, objectStore);
            container.photo = MediaRequest$$Parcelable.read(parcel, objectStore);
            container.video = MediaRequest$$Parcelable.read(parcel, objectStore);
            objectStore.put(identity, container);
            return container;
        }
    }

    public static void write(de.lorletec.core.model.media.upload.MediaUploadContainer
                                     container, Parcel parcel, int i, IdentityCollection objectStore) {
        // A key of -1 means the container has not been written into this parcel yet; otherwise
        // only its identity is written.
        int id = objectStore.getKey(container);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(objectStore.put(container));

            // Each request goes through the same objectStore, so a request already written in an
            // earlier slot is emitted as its identity alone.
            MediaRequest$$Parcelable.write(container.thumb, parcel, i, objectStore);
            MediaRequest$$Parcelable.write(container.photo, parcel, i, objectStore);
            MediaRequest$$Parcelable.write(container.video, parcel, i, objectStore);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is used for each top-level write, so identities are only shared within one
        // parcel.
        write(mediaUploadContainer, parcel, flags, new IdentityCollection());
    }

    @Override
    public MediaUploadContainer getParcel() {
        return mediaUploadContainer;
    }
}
