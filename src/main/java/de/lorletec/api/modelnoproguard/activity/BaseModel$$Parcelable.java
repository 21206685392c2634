/*
 * Writes and reads a BaseModel to and from an Android Parcel for Parceler, and tracks each object
 * in an IdentityCollection so that an instance already written is sent only as its key. write and
 * read must handle the fields in exactly the same order and with the same encodings, because the
 * parcel holds no field names. CREATOR rebuilds the wrapper through read, and getParcel hands back
 * the wrapped model.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("all") public class BaseModel$$Parcelable implements Parcelable, ParcelWrapper<BaseModel> {

    private BaseModel baseModel;

    public BaseModel$$Parcelable(BaseModel baseModel) {
        this.baseModel = baseModel;
    }

    @Override public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so back-references only span
        // objects inside this one parcel.
        write(baseModel, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(BaseModel object$$0, Parcel parcel$$0, int flags$$0, IdentityCollection objectstore$$0) {
        // getKey returns -1 for an object not yet stored; any other value means the object was
        // written earlier, so only its key goes out.
        int identity$$0 = objectstore$$0.getKey(object$$0);
        if(-1 != identity$$0) {
            parcel$$0.writeInt(identity$$0);
        } else {
            // The key from put is written first, so that read can register the new instance under
            // it before it reads any field.
            parcel$$0.writeInt(objectstore$$0.put(object$$0));
            parcel$$0.writeInt(object$$0.isShared() ? 1 : 0);
            parcel$$0.writeSerializable(object$$0.getCreated());
            parcel$$0.writeParcelable(object$$0.getRating(), flags$$0);
            parcel$$0.writeString(object$$0.getProject());
            parcel$$0.writeInt(object$$0.getLikeCount());
            parcel$$0.writeString(object$$0.getType());
            parcel$$0.writeInt(object$$0.isLiked() ? 1 : 0);
            // A nullable Float is written as a marker int: 1 followed by the value, or -1 with no
            // value, so read can tell null apart from 0.
            if (object$$0.getUserRating() != null) {
                parcel$$0.writeInt(1);
                parcel$$0.writeFloat(object$$0.getUserRating());
            }
            else {
                parcel$$0.writeInt(-1);
            }
            parcel$$0.writeInt(object$$0.getCommentCount());
            parcel$$0.writeInt(object$$0.isRated() ? 1 : 0);
            parcel$$0.writeInt(object$$0.getShareCount());
            parcel$$0.writeString(object$$0.getId());
            parcel$$0.writeSerializable(object$$0.getUpdated());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public BaseModel getParcel() {
        return baseModel;
    }

    public static final Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.api.modelnoproguard.activity.BaseModel$$Parcelable>() {

        @Override public BaseModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new BaseModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override public BaseModel$$Parcelable[] newArray(int size) {
            return new BaseModel$$Parcelable[size];
        }
    };

    public static BaseModel read(Parcel parcel$$1, IdentityCollection objectstore$$1) {
        int identity$$1 = parcel$$1.readInt();
        // A known key is either a finished instance, which is returned as-is, or a slot that is
        // still reserved, which means a loop reached an object still being built.
        if(objectstore$$1.containsKey(identity$$1)) {
            if(objectstore$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (BaseModel)objectstore$$1.get(identity$$1);
            }
        } else {
            // The bare instance fills a reserved slot before any field is read; it is stored under
            // the key from the parcel only after every field has been set.
            int adding$$0 = objectstore$$1.reserve();
            BaseModel object$$1 = new BaseModel();
            objectstore$$1.put(adding$$0, object$$1);
            object$$1.setShared(parcel$$1.readInt() == 1);
            object$$1.created = (java.util.Date)parcel$$1.readSerializable();
            object$$1.setRating((Rating)parcel$$1.readParcelable(BaseModel$$Parcelable.class.getClassLoader()));
            object$$1.setProject(parcel$$1.readString());
            object$$1.setLikeCount(parcel$$1.readInt());
            object$$1.setType(parcel$$1.readString());
            object$$1.setLiked(parcel$$1.readInt() == 1);
            // Any negative marker restores null, and a marker of 1 is followed by the float value.
            if(parcel$$1.readInt() < 0) {
                object$$1.setUserRating(null);
            } else {
                object$$1.setUserRating(parcel$$1.readFloat());
            }
            object$$1.setCommentCount(parcel$$1.readInt());
            object$$1.setRated(parcel$$1.readInt() == 1);
            object$$1.setShareCount(parcel$$1.readInt());
            object$$1.setId(parcel$$1.readString());
            object$$1.setUpdated((java.util.Date)parcel$$1.readSerializable());
            objectstore$$1.put(identity$$1, object$$1);
            return object$$1;
        }
    }
}
