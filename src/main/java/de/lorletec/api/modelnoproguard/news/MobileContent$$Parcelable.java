/*
 * Wraps one MobileContent for an Android Parcel. Its two containers are written and read through
 * NewsMediaContainer$$Parcelable with the same IdentityCollection. So if images and videos are one
 * container object, the second write emits only that object's key. On read, videos then resolves
 * to the very instance rebuilt for images.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for MobileContent: the identity int, then images and videos.
 */
public class MobileContent$$Parcelable
    implements Parcelable, ParcelWrapper<MobileContent>
{

    private MobileContent mobileContent;

    public MobileContent$$Parcelable(MobileContent mobileContent) {
        this.mobileContent = mobileContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mobileContent, parcel, flags, new IdentityCollection());
    }

    public static void write(MobileContent content, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this content has not yet been written with this collection.
        int identity = identityCollection.getKey(content);
        if (identity == -1) {
            parcel.writeInt(identityCollection.put(content));
            // images must be written before videos, because read takes them back in that order;
            // reversing one side only would swap the two containers.
            NewsMediaContainer$$Parcelable.write(content.images, parcel, flags, identityCollection);
            NewsMediaContainer$$Parcelable.write(content.videos, parcel, flags, identityCollection);
        } else {
            // A repeated content object is written as its key alone.
            parcel.writeInt(identity);
        }
    }

    @Override
    public MobileContent getParcel() {
        return mobileContent;
    }

    public static final Parcelable.Creator<MobileContent$$Parcelable> CREATOR = new Parcelable.Creator<MobileContent$$Parcelable>() {

        @Override
        public MobileContent$$Parcelable createFromParcel(Parcel parcel) {
            return new MobileContent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MobileContent$$Parcelable[] newArray(int size) {
            return new MobileContent$$Parcelable[size];
        }
    };

    public static MobileContent read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the shared instance. A key that is still only reserved throws
        // instead of returning a half-built object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MobileContent) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        MobileContent content = new MobileContent();
        // The object is registered before the nested container reads, which share the same
        // collection.
        identityCollection.put(reservation, content);
        content.images = NewsMediaContainer$$Parcelable.read(parcel, identityCollection);
        content.videos = NewsMediaContainer$$Parcelable.read(parcel, identityCollection);
        // Filing the object under the key from the parcel lets later references to it resolve to
        // this instance.
        identityCollection.put(identity, content);
        return content;
    }
}
