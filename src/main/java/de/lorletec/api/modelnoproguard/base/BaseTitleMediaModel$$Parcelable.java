/*
 * Converts a BaseTitleMediaModel, together with every field it inherits from BaseRatingsModel, to
 * and from an Android Parcel. write emits an identity int, then media, title, desc, the rating and
 * counter fields, and finally _id. It delegates media to MediaContainerSimple$$Parcelable and
 * ratingDetailed to RatingDetailed$$Parcelable with the same IdentityCollection, so objects shared
 * within one call are written only once. read mirrors that order exactly, so any change on one
 * side must be made on the other. writeToParcel and CREATOR begin each call with a new collection.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseTitleMediaModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel>
{

    /**
     * Model held by this wrapper, which getParcel returns.
     */
    private de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel baseTitleMediaModel;

    public BaseTitleMediaModel$$Parcelable(de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel model) {
        baseTitleMediaModel = model;
    }

    @Override
    public int describeContents() {
        // Zero means the written data contains no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write gets its own collection, so identities are not shared across
        // separate parcel writes.
        write(baseTitleMediaModel, parcel, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(model);
        // -1 means this is the first time the collection sees the model, so a fresh identity and
        // every field are written; otherwise only the earlier identity is written.
        if (identity == -1) {
            parcel .writeInt(identityCollection .put(model));
            // media is written first, before the title and rating fields, and shares the caller's
            // collection so a repeated container becomes a back-reference.
            MediaContainerSimple$$Parcelable.write(model .media, parcel, flags, identityCollection);
            parcel .writeString(model .title);
            parcel .writeString(model .desc);
            parcel .writeInt(model .shareCount);
            RatingDetailed$$Parcelable.write(model .ratingDetailed, parcel, flags, identityCollection);
            parcel .writeInt((model .isRated)?1:0);
            parcel .writeInt((model .isLiked)?1:0);
            // Rating goes through its own Parcelable code, and writeParcelable also records the
            // class so read can recreate it.
            parcel .writeParcelable(model .rating, flags);
            parcel .writeString(model .project);
            parcel .writeInt(model .likeCount);
            parcel .writeInt((model .isShared)?1:0);
            // A null userRating writes flag -1 with no float; a value writes 1 and then the float,
            // so 3.0 becomes 1, 3.0.
            if (model .userRating == null) {
                parcel .writeInt(-1);
            }
             else {
                parcel .writeInt(1);
                parcel .writeFloat(model .userRating);
            }
            parcel .writeInt(model .commentCount);
            parcel .writeString(model ._id);
        }
         else {
            parcel .writeInt(identity);
        }
    }

    @Override
    public de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel getParcel() {
        return baseTitleMediaModel;
    }

    public static final android.os.Parcelable.Creator<BaseTitleMediaModel$$Parcelable> CREATOR = new Creator<BaseTitleMediaModel$$Parcelable>() {


        @Override
        public BaseTitleMediaModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseTitleMediaModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseTitleMediaModel$$Parcelable[] newArray(int size) {
            return new BaseTitleMediaModel$$Parcelable[size] ;
        }

    }
    ;

    public static de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved identity belongs to an object still being built further up in this read;
            // it cannot be handed out, so deserialisation stops here.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel) identityCollection .get(identity));
        }
        de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel model = null;
        // The empty model is held under a reservation while its fields and the nested media and
        // ratingDetailed objects are read.
        int reservation = identityCollection .reserve();
        model = new de.lorletec.api.modelnoproguard.base.BaseTitleMediaModel();
        identityCollection .put(reservation, model);
        MediaContainerSimple media = (MediaContainerSimple)null;
        media = MediaContainerSimple$$Parcelable.read(parcel, identityCollection);
        model .media = media;
        String title = (String)null;
        title = parcel .readString();
        model .title = title;
        String desc = (String)null;
        desc = parcel .readString();
        model .desc = desc;
        int shareCount = (int)0;
        shareCount = parcel .readInt();
        model .shareCount = shareCount;
        RatingDetailed ratingDetailed = (RatingDetailed)null;
        ratingDetailed = RatingDetailed$$Parcelable.read(parcel, identityCollection);
        model .ratingDetailed = ratingDetailed;
        boolean isRated = (boolean)false;
        isRated = parcel .readInt() == 1;
        model .isRated = isRated;
        boolean isLiked = (boolean)false;
        isLiked = parcel .readInt() == 1;
        model .isLiked = isLiked;
        Rating rating = (Rating)null;
        // Uses this wrapper's class loader to load the Rating class named in the parcel.
        rating = (Rating)parcel .readParcelable(BaseTitleMediaModel$$Parcelable.class.getClassLoader());
        model .rating = rating;
        String project = (String)null;
        project = parcel .readString();
        model .project = project;
        int likeCount = (int)0;
        likeCount = parcel .readInt();
        model .likeCount = likeCount;
        boolean isShared = (boolean)false;
        isShared = parcel .readInt() == 1;
        model .isShared = isShared;
        Float userRating = (Float)null;
        int userRatingFlag = (int)0;
        // A negative flag means null and no float follows; -1 leaves userRating null, and the next
        // readInt is commentCount.
        userRatingFlag = parcel .readInt();
        userRating = ((userRatingFlag < 0)?(Float)null:((Float)parcel .readFloat()));
        model .userRating = userRating;
        int commentCount = (int)0;
        commentCount = parcel .readInt();
        model .commentCount = commentCount;
        String _id = (String)null;
        _id = parcel .readString();
        model ._id = _id;
        // The model is stored under its parcel identity only after every field is set, so later
        // back-references in the same read get the finished model.
        identityCollection .put(identity, model);
        return model;
    }

}
