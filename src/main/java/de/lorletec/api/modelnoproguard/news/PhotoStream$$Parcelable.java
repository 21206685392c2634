/*
 * Wraps a PhotoStream, a News subtype with a parent News, so it can travel in an Android Parcel.
 * write emits every field, the parent and the inherited ones, in one fixed order, and read builds
 * a new PhotoStream by consuming the values in exactly that order, so a change to one method must
 * be mirrored in the other. Nested Parceler types go through their own static write and read with
 * the same IdentityCollection, so an object seen twice is sent as a key and restored as one
 * instance. Plain Parcelable fields instead go through writeParcelable and readParcelable.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple$$Parcelable;
import de.lorletec.api.modelnoproguard.courses.HoursSchedule$$Parcelable;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile$$Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhotoStream$$Parcelable
    implements Parcelable, ParcelWrapper<PhotoStream>
{

    /**
     * The wrapped stream that writeToParcel sends and getParcel hands back.
     */
    private PhotoStream photoStream$$0;

    public static final Parcelable.Creator<PhotoStream$$Parcelable> CREATOR = new Parcelable.Creator<PhotoStream$$Parcelable>() {
        public PhotoStream$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read gets a fresh IdentityCollection, matching the fresh one made in
            // writeToParcel.
            return new PhotoStream$$Parcelable(PhotoStream$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public PhotoStream$$Parcelable[] newArray(int size) {
            return new PhotoStream$$Parcelable[size] ;
        }

    }
    ;

    public PhotoStream$$Parcelable(PhotoStream photoStream$$2) {
        photoStream$$0 = photoStream$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(photoStream$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The leading int is the object's key. A known object stops there; a new one is registered
     * first, so references to it met while writing its own fields are written as the key.
     */
    public static void write(PhotoStream photoStream$$1, Parcel parcel$$2, int flags, IdentityCollection objectStore$$0) {
        int identity$$0 = objectStore$$0 .getKey(photoStream$$1);
        if (identity$$0!= (-1)) {
            parcel$$2 .writeInt(identity$$0);
        }
         else {
            identity$$0 = objectStore$$0 .put(photoStream$$1);
            parcel$$2 .writeInt(identity$$0);
            // The parent goes first, through News$$Parcelable with the shared store, so read must
            // restore it before settings.
            News$$Parcelable.write(photoStream$$1 .parent, parcel$$2, flags, objectStore$$0);
            // settings, eventDateInterval and rating are written as ordinary Parcelables outside
            // the identity store, and are read back with this class's ClassLoader.
            parcel$$2 .writeParcelable(photoStream$$1 .settings, flags);
            ReferencesSimple$$Parcelable.write(photoStream$$1 .references, parcel$$2, flags, objectStore$$0);
            // Dates go through Java serialization rather than as longs.
            parcel$$2 .writeSerializable(photoStream$$1 .created);
            parcel$$2 .writeString(photoStream$$1 .description);
            EventAddress$$Parcelable.write(photoStream$$1 .event_address, parcel$$2, flags, objectStore$$0);
            // The array and the lists use a length prefix with -1 for null. For example, tags
            // ["a","b"] become 2, "a", "b", and an empty list becomes 0 and reads back empty, not
            // null.
            if (photoStream$$1 .sections == null) {
                parcel$$2 .writeInt((-1));
            }
             else {
                parcel$$2 .writeInt(photoStream$$1 .sections.length);
                for (String field$$0 : photoStream$$1 .sections) {
                    parcel$$2 .writeString(field$$0);
                }
            }
            if (photoStream$$1 .tags == null) {
                parcel$$2 .writeInt((-1));
            }
             else {
                parcel$$2 .writeInt(photoStream$$1 .tags.size());
                for (String field$$1 : photoStream$$1 .tags) {
                    parcel$$2 .writeString(field$$1);
                }
            }
            parcel$$2 .writeString(photoStream$$1 .eventPriceStr);
            if (photoStream$$1 .artists == null) {
                parcel$$2 .writeInt((-1));
            }
             else {
                parcel$$2 .writeInt(photoStream$$1 .artists.size());
                for (String field$$2 : photoStream$$1 .artists) {
                    parcel$$2 .writeString(field$$2);
                }
            }
            // mobileContent, publishSettings, hoursSchedule, media and ratingDetailed are Parceler
            // types too, so they share the store like the parent.
            MobileContent$$Parcelable.write(photoStream$$1 .mobileContent, parcel$$2, flags, objectStore$$0);
            if (photoStream$$1 .members == null) {
                parcel$$2 .writeInt((-1));
            }
             else {
                parcel$$2 .writeInt(photoStream$$1 .members.size());
                for (SimpleProfile field$$3 : photoStream$$1 .members) {
                    SimpleProfile$$Parcelable.write(field$$3, parcel$$2, flags, objectStore$$0);
                }
            }
            News$PublishSettings$$Parcelable.write(photoStream$$1 .publishSettings, parcel$$2, flags, objectStore$$0);
            parcel$$2 .writeString(photoStream$$1 .descriptionHtml);
            parcel$$2 .writeString(photoStream$$1 .refId);
            parcel$$2 .writeString(photoStream$$1 .poiId);
            parcel$$2 .writeParcelable(photoStream$$1 .eventDateInterval, flags);
            HoursSchedule$$Parcelable.write(photoStream$$1 .hoursSchedule, parcel$$2, flags, objectStore$$0);
            parcel$$2 .writeSerializable(photoStream$$1 .updated);
            parcel$$2 .writeString(photoStream$$1 .categoryId);
            parcel$$2 .writeSerializable(photoStream$$1 .eventDate);
            MediaContainerSimple$$Parcelable.write(photoStream$$1 .media, parcel$$2, flags, objectStore$$0);
            parcel$$2 .writeString(photoStream$$1 .title);
            parcel$$2 .writeString(photoStream$$1 .desc);
            // shareCount, likeCount and commentCount go as bare ints with no null marker.
            parcel$$2 .writeInt(photoStream$$1 .shareCount);
            RatingDetailed$$Parcelable.write(photoStream$$1 .ratingDetailed, parcel$$2, flags, objectStore$$0);
            // Booleans become 1 or 0, and read treats only 1 as true.
            parcel$$2 .writeInt((photoStream$$1 .isRated) ? (1) : (0));
            parcel$$2 .writeInt((photoStream$$1 .isLiked) ? (1) : (0));
            parcel$$2 .writeParcelable(photoStream$$1 .rating, flags);
            parcel$$2 .writeString(photoStream$$1 .project);
            parcel$$2 .writeInt(photoStream$$1 .likeCount);
            parcel$$2 .writeInt((photoStream$$1 .isShared) ? (1) : (0));
            // The nullable Float is written as a flag int and then the value. 4.5 is written as 1
            // followed by 4.5f, null as -1 alone, and read skips the float when the flag is
            // negative.
            if (photoStream$$1 .userRating == null) {
                parcel$$2 .writeInt((-1));
            }
             else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeFloat(photoStream$$1 .userRating);
            }
            parcel$$2 .writeInt(photoStream$$1 .commentCount);
            parcel$$2 .writeString(photoStream$$1 ._id);
        }
    }

    /**
     * Returns the instance already known for the leading key, or else builds a new one; every
     * later read must match the order used by write.
     */
    public static PhotoStream read(Parcel parcel$$4, IdentityCollection objectStore$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (objectStore$$1 .containsKey(identity$$1)) {
            // A key that is still reserved belongs to an object whose construction has not
            // finished, so deserialization cannot continue and an exception ends the read.
            if (objectStore$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PhotoStream) objectStore$$1 .get(identity$$1));
        }
        // The blank PhotoStream is put in a reserved slot before any field is read, so nested
        // reads that refer to it can be resolved to this instance.
        int index$$0 = objectStore$$1 .reserve();
        PhotoStream photoStream$$3 = new PhotoStream();
        objectStore$$1 .put(index$$0, photoStream$$3);
        photoStream$$3 .parent = News$$Parcelable.read(parcel$$4, objectStore$$1);
        // readParcelable needs a ClassLoader that can see the app's classes; this class's loader
        // is used for News.NewsSettings, DateInterval and Rating.
        photoStream$$3 .settings = ((News.NewsSettings) parcel$$4 .readParcelable((PhotoStream$$Parcelable.class.getClassLoader())));
        photoStream$$3 .references = ReferencesSimple$$Parcelable.read(parcel$$4, objectStore$$1);
        photoStream$$3 .created = ((Date) parcel$$4 .readSerializable());
        photoStream$$3 .description = parcel$$4 .readString();
        // Each read consumes one value and must sit at the same position as its write counterpart.
        // For example, moving the description read below event_address would hand a string's data
        // to EventAddress$$Parcelable.
        photoStream$$3 .event_address = EventAddress$$Parcelable.read(parcel$$4, objectStore$$1);
        String[] strings$$0;
        int int$$0 = parcel$$4 .readInt();
        if (int$$0 < 0) {
            strings$$0 = null;
        }
         else {
            strings$$0 = new String[int$$0];
            for (int i$$0 = 0; i$$0 <int$$0; i$$0 ++) {
                String string$$0 = parcel$$4 .readString();
                strings$$0 [i$$0]= string$$0;
            }
        }
        photoStream$$3 .sections= strings$$0;
        ArrayList<String> list$$0;
        int int$$1 = parcel$$4 .readInt();
        if (int$$1 < 0) {
            list$$0 = null;
        }
         else {
            list$$0 = new ArrayList<String>(int$$1);
            for (int i$$1 = 0; i$$1 <int$$1; i$$1 ++) {
                String string$$1 = parcel$$4 .readString();
                list$$0 .add(string$$1);
            }
        }
        photoStream$$3 .tags= list$$0;
        photoStream$$3 .eventPriceStr = parcel$$4 .readString();
        ArrayList<String> list$$1;
        int int$$2 = parcel$$4 .readInt();
        if (int$$2 < 0) {
            list$$1 = null;
        }
         else {
            list$$1 = new ArrayList<String>(int$$2);
            for (int i$$2 = 0; i$$2 <int$$2; i$$2 ++) {
                String string$$2 = parcel$$4 .readString();
                list$$1 .add(string$$2);
            }
        }
        photoStream$$3 .artists= list$$1;
        photoStream$$3 .mobileContent = MobileContent$$Parcelable.read(parcel$$4, objectStore$$1);
        ArrayList<SimpleProfile> list$$2;
        int int$$3 = parcel$$4 .readInt();
        if (int$$3 < 0) {
            list$$2 = null;
        }
         else {
            list$$2 = new ArrayList<SimpleProfile>(int$$3);
            for (int i$$3 = 0; i$$3 <int$$3; i$$3 ++) {
                SimpleProfile simpleProfile$$0 = SimpleProfile$$Parcelable.read(parcel$$4, objectStore$$1);
                list$$2 .add(simpleProfile$$0);
            }
        }
        photoStream$$3 .members= list$$2;
        photoStream$$3 .publishSettings = News$PublishSettings$$Parcelable.read(parcel$$4, objectStore$$1);
        photoStream$$3 .descriptionHtml = parcel$$4 .readString();
        photoStream$$3 .refId = parcel$$4 .readString();
        photoStream$$3 .poiId = parcel$$4 .readString();
        photoStream$$3 .eventDateInterval = ((DateInterval) parcel$$4 .readParcelable((PhotoStream$$Parcelable.class.getClassLoader())));
        photoStream$$3 .hoursSchedule = HoursSchedule$$Parcelable.read(parcel$$4, objectStore$$1);
        photoStream$$3 .updated = ((Date) parcel$$4 .readSerializable());
        photoStream$$3 .categoryId = parcel$$4 .readString();
        photoStream$$3 .eventDate = ((Date) parcel$$4 .readSerializable());
        photoStream$$3 .media = MediaContainerSimple$$Parcelable.read(parcel$$4, objectStore$$1);
        photoStream$$3 .title = parcel$$4 .readString();
        photoStream$$3 .desc = parcel$$4 .readString();
        photoStream$$3 .shareCount = parcel$$4 .readInt();
        photoStream$$3 .ratingDetailed = RatingDetailed$$Parcelable.read(parcel$$4, objectStore$$1);
        photoStream$$3 .isRated = (parcel$$4 .readInt()== 1);
        photoStream$$3 .isLiked = (parcel$$4 .readInt()== 1);
        photoStream$$3 .rating = ((Rating) parcel$$4 .readParcelable((PhotoStream$$Parcelable.class.getClassLoader())));
        photoStream$$3 .project = parcel$$4 .readString();
        photoStream$$3 .likeCount = parcel$$4 .readInt();
        photoStream$$3 .isShared = (parcel$$4 .readInt()== 1);
        Float float$$0;
        // Only the flag's sign is checked: any negative flag means null, and otherwise exactly one
        // float follows.
        if (parcel$$4 .readInt() < 0) {
            float$$0 = null;
        }
         else {
            float$$0 = parcel$$4 .readFloat();
        }
        photoStream$$3 .userRating = float$$0;
        photoStream$$3 .commentCount = parcel$$4 .readInt();
        photoStream$$3 ._id = parcel$$4 .readString();
        PhotoStream photoStream$$2 = photoStream$$3;
        // Records the finished stream under the key taken from the parcel, so later occurrences of
        // that key return it.
        objectStore$$1 .put(identity$$1, photoStream$$2);
        return photoStream$$2;
    }

    @Override
    public PhotoStream getParcel() {
        return photoStream$$0;
    }

}
