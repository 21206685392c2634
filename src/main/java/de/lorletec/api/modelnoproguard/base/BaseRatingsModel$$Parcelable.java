/*
 * Writes a BaseRatingsModel into an Android Parcel and rebuilds it, tracking identities in a
 * Parceler IdentityCollection so each instance is written in full only once per call.
 * writeToParcel and CREATOR start a fresh collection. The static write and read pass that
 * collection on to RatingDetailed$$Parcelable, so nested objects share it. The field order is
 * shareCount, ratingDetailed, isRated, isLiked, rating, project, likeCount, isShared, userRating,
 * commentCount, _id, and read must follow it exactly or every later value is misread.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseRatingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.BaseRatingsModel>
{

    private BaseRatingsModel baseRatingsModel;

    public BaseRatingsModel$$Parcelable(BaseRatingsModel model) {
        baseRatingsModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Starts a new IdentityCollection, so identity ints only match within this one call.
        write(baseRatingsModel, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseRatingsModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(model);
        // -1 from getKey means the model is new to this collection, so a new identity and all
        // fields follow; otherwise only the earlier identity is written.
        if (identity == -1) {
            parcel .writeInt(identityCollection .put(model));
            parcel .writeInt(model .shareCount);
            // The same identityCollection is passed down, so a RatingDetailed already written in
            // this call goes out as a back-reference.
            RatingDetailed$$Parcelable.write(model .ratingDetailed, parcel, flags, identityCollection);
            // Booleans go out as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel .writeInt((model .isRated)?1:0);
            parcel .writeInt((model .isLiked)?1:0);
            // Rating is written through its own Parcelable code, and writeParcelable also records
            // its class so readParcelable can recreate it.
            parcel .writeParcelable(model .rating, flags);
            parcel .writeString(model .project);
            parcel .writeInt(model .likeCount);
            parcel .writeInt((model .isShared)?1:0);
            // The boxed userRating needs a presence flag: null writes -1 and no float, while a
            // value writes 1 and then the float, so 4.5 becomes 1, 4.5.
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
    public BaseRatingsModel getParcel() {
        return baseRatingsModel;
    }

    public static final android.os.Parcelable.Creator<de.lorletec.api.modelnoproguard.base.BaseRatingsModel$$Parcelable> CREATOR = new Creator<BaseRatingsModel$$Parcelable>() {


        @Override
        public BaseRatingsModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseRatingsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseRatingsModel$$Parcelable[] newArray(int size) {
            return new BaseRatingsModel$$Parcelable[size] ;
        }

    }
    ;

    public static BaseRatingsModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            // A reserved identity belongs to an object still under construction higher up in this
            // read, so it cannot be returned and read stops with ParcelerRuntimeException.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BaseRatingsModel) identityCollection .get(identity));
        }
        BaseRatingsModel model = null;
        // The empty model is registered under a reservation before any nested read, and is stored
        // under its parcel identity only at the end.
        int reservation = identityCollection .reserve();
        model = new BaseRatingsModel();
        identityCollection .put(reservation, model);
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
        // This wrapper's class loader is used to load the Rating class named in the parcel by
        // writeParcelable.
        rating = (Rating)parcel .readParcelable(BaseRatingsModel$$Parcelable.class.getClassLoader());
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
        userRatingFlag = parcel .readInt();
        // Any negative flag means null and no float is consumed; with flag -1 the result is null,
        // and the next int read is commentCount.
        userRating = ((userRatingFlag < 0)?(Float)null:((Float)parcel .readFloat()));
        model .userRating = userRating;
        int commentCount = (int)0;
        commentCount = parcel .readInt();
        model .commentCount = commentCount;
        String _id = (String)null;
        _id = parcel .readString();
        model ._id = _id;
        identityCollection .put(identity, model);
        return model;
    }

}
