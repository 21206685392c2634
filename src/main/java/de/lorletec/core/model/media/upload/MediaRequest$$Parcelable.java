/*
 * Turns a MediaRequest into Parcel data and back, using Parceler's IdentityCollection to track
 * instances already handled in one parcel. The write method emits an identity int, then the fields
 * in a fixed order, but only the first time it sees an instance. The read method consumes the same
 * sequence and rebuilds the object. Since the parcel carries no field names, the field order in
 * write and read must match exactly. Callers that nest this, such as the container wrapper, pass
 * in their own collection so that repeated references stay shared after reading.
 */
package de.lorletec.core.model.media.upload;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class MediaRequest$$Parcelable
        implements Parcelable, ParcelWrapper<MediaRequest> {

    public static final Parcelable.Creator<MediaRequest$$Parcelable> CREATOR = new Parcelable.Creator<MediaRequest$$Parcelable>() {
        public MediaRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaRequest$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MediaRequest$$Parcelable[] newArray(int size) {
            return new MediaRequest$$Parcelable[size];
        }
    };
    private MediaRequest mediaRequest;

    public MediaRequest$$Parcelable(MediaRequest request) {
        mediaRequest = request;
    }

    /**
     * A known identity returns the instance already rebuilt in this parcel instead of a copy. A
     * reserved identity means that object is still being built, so reading cannot continue.
     */
    public static MediaRequest read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaRequest) objectStore.get(identity);
        } else {
            // The reservation is registered before any field is read, and the finished request is
            // then stored under its written identity.
            int reservation = objectStore.reserve();
            MediaRequest request = new MediaRequest();

            objectStore.put(reservation, request);
            request.cloudinaryName = parcel.readString();
            // Nullable Integer layout: -1 for null, otherwise the marker 1 followed by the value;
            // e.g. a width of 640 is written as 1, 640.
            request.width = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            request.description = parcel.readString();
            request.mediaType = parcel.readString();
            request.cloudinaryId = parcel.readString();
            request.source = parcel.readString();
            request.title = parcel.readString();

            // A length of -1 means null tags, while 0 gives an empty array, not null.
            int length = parcel.readInt();
            if (length < 0) {
                request.tags = null;
            } else {
                String[] values = new String[length];
                int i = 0;
                while (i < length) {
                    values[i] = parcel.readString();
                    i++;
                }
                request.tags = values;
            }

            request.height = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            objectStore.put(identity, request);
            return request;
        }
    }

    public static void write(MediaRequest request, Parcel
            parcel, int i, IdentityCollection objectStore) {
        // A key of -1 means this request has not been written into this parcel yet; otherwise only
        // its identity is written.
        int id = objectStore.getKey(request);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(objectStore.put(request));

            // This order must match read exactly: cloudinaryName, width, description, mediaType,
            // cloudinaryId, source, title, tags, height.
            parcel.writeString(request.cloudinaryName);
            if (request.width == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(request.width.intValue());
            }
            parcel.writeString(request.description);
            parcel.writeString(request.mediaType);
            parcel.writeString(request.cloudinaryId);
            parcel.writeString(request.source);
            parcel.writeString(request.title);
            if (request.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(request.tags.length);
                for (String s : request.tags) {
                    parcel.writeString(s);
                }
            }
            if (request.height == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(request.height.intValue());
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is used for each top-level write, matching the new one that createFromParcel
        // uses.
        write(mediaRequest, parcel, flags, new IdentityCollection());
    }

    @Override
    public MediaRequest getParcel() {
        return mediaRequest;
    }
}
