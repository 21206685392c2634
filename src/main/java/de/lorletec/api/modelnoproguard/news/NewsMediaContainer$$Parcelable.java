/*
 * Wraps a NewsMediaContainer so it can travel in an Android Parcel, writing and reading its two
 * MediaSimple lists in a fixed order. An IdentityCollection is shared with the nested
 * MediaSimple$$Parcelable calls and gives each object an integer key, so an object met a second
 * time is written only as its key and read back as the same instance. writeToParcel and CREATOR
 * each start a fresh collection, so keys only have meaning within one parcel.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsMediaContainer$$Parcelable
    implements Parcelable, ParcelWrapper<NewsMediaContainer>
{

    /**
     * The wrapped container that writeToParcel sends and getParcel hands back.
     */
    private NewsMediaContainer newsMediaContainer$$0;

    public static final Parcelable.Creator<NewsMediaContainer$$Parcelable> CREATOR = new Parcelable.Creator<NewsMediaContainer$$Parcelable>() {
        public NewsMediaContainer$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new NewsMediaContainer$$Parcelable(NewsMediaContainer$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public NewsMediaContainer$$Parcelable[] newArray(int size) {
            return new NewsMediaContainer$$Parcelable[size] ;
        }

    }
    ;

    public NewsMediaContainer$$Parcelable(NewsMediaContainer newsMediaContainer$$2) {
        newsMediaContainer$$0 = newsMediaContainer$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(newsMediaContainer$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the key first. If the store already knows this container, the key alone stands for
     * it; otherwise the container is registered and its lists follow.
     */
    public static void write(NewsMediaContainer newsMediaContainer$$1, Parcel parcel$$1, int flags, IdentityCollection objectStore$$0) {
        int identity$$0 = objectStore$$0 .getKey(newsMediaContainer$$1);
        if (identity$$0!= (-1)) {
            parcel$$1 .writeInt(identity$$0);
        }
         else {
            identity$$0 = objectStore$$0 .put(newsMediaContainer$$1);
            parcel$$1 .writeInt(identity$$0);
            // Each list is written as a count followed by its elements, with -1 for null. For
            // example, two videos give 2 followed by two MediaSimple records, while an empty list
            // gives 0 and reads back as an empty list rather than null.
            if (newsMediaContainer$$1 .youtubeVideos == null) {
                parcel$$1 .writeInt((-1));
            }
             else {
                parcel$$1 .writeInt(newsMediaContainer$$1 .youtubeVideos.size());
                Iterator iterator$$0 = newsMediaContainer$$1 .youtubeVideos.iterator();
                while (iterator$$0 .hasNext()) {
                    MediaSimple mediaSimple$$0 = ((MediaSimple) iterator$$0 .next());
                    // Passing the same store lets repeated MediaSimple objects be written as keys.
                    MediaSimple$$Parcelable.write(mediaSimple$$0, parcel$$1, flags, objectStore$$0);
                }
            }
            if (newsMediaContainer$$1 .cloudinaryIds == null) {
                parcel$$1 .writeInt((-1));
            }
             else {
                parcel$$1 .writeInt(newsMediaContainer$$1 .cloudinaryIds.size());
                Iterator iterator$$1 = newsMediaContainer$$1 .cloudinaryIds.iterator();
                while (iterator$$1 .hasNext()) {
                    MediaSimple mediaSimple$$1 = ((MediaSimple) iterator$$1 .next());
                    MediaSimple$$Parcelable.write(mediaSimple$$1, parcel$$1, flags, objectStore$$0);
                }
            }
        }
    }

    /**
     * Must consume exactly what write produced, in the same order: the key, then the youtube list,
     * then the cloudinary list.
     */
    public static NewsMediaContainer read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (objectStore$$1 .containsKey(identity$$1)) {
            // A key still marked reserved belongs to an object that is still being built, so
            // reading cannot go on and an exception is thrown.
            if (objectStore$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((NewsMediaContainer) objectStore$$1 .get(identity$$1));
        }
        // The empty container is stored in a freshly reserved slot before its lists are read, so
        // nested reads that run into it can get this instance.
        int index$$0 = objectStore$$1 .reserve();
        NewsMediaContainer newsMediaContainer$$3 = new NewsMediaContainer();
        objectStore$$1 .put(index$$0, newsMediaContainer$$3);
        int int$$0 = parcel$$3 .readInt();
        ArrayList<MediaSimple> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        }
         else {
            list$$0 = new ArrayList<MediaSimple>(int$$0);
            for (int i$$0 = 0; i$$0 <int$$0; i$$0 ++) {
                MediaSimple mediaSimple$$2 = MediaSimple$$Parcelable.read(parcel$$3, objectStore$$1);
                list$$0 .add(mediaSimple$$2);
            }
        }
        newsMediaContainer$$3 .youtubeVideos= list$$0;
        int int$$1 = parcel$$3 .readInt();
        ArrayList<MediaSimple> list$$1;
        if (int$$1 < 0) {
            list$$1 = null;
        }
         else {
            list$$1 = new ArrayList<MediaSimple>(int$$1);
            for (int i$$1 = 0; i$$1 <int$$1; i$$1 ++) {
                MediaSimple mediaSimple$$3 = MediaSimple$$Parcelable.read(parcel$$3, objectStore$$1);
                list$$1 .add(mediaSimple$$3);
            }
        }
        newsMediaContainer$$3 .cloudinaryIds= list$$1;
        NewsMediaContainer newsMediaContainer$$2 = newsMediaContainer$$3;
        // Stores the finished container under the key read from the parcel, so later references
        // with that key return it.
        objectStore$$1 .put(identity$$1, newsMediaContainer$$2);
        return newsMediaContainer$$2;
    }

    @Override
    public NewsMediaContainer getParcel() {
        return newsMediaContainer$$0;
    }

}
