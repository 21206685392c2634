/*
 * Writes an AutoSuggest into an Android Parcel and rebuilds it from one. The Parcelable wrapper
 * holds one instance, and the static read and write methods do the field work. Both sides pass an
 * IdentityCollection, so an instance met twice in one pass is written once and afterwards only
 * referenced by its integer key. The field order in write and read must match exactly: identity,
 * refId, id, title, type, username.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.model.AutoSuggestType;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AutoSuggest$$Parcelable
    implements Parcelable, ParcelWrapper<AutoSuggest>
{
    private AutoSuggest autoSuggest$$0;
    public final static Parcelable.Creator<AutoSuggest$$Parcelable> CREATOR = new Creator<AutoSuggest$$Parcelable>() {
        @Override
        public AutoSuggest$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level unparcel starts a fresh identity map, so references are shared only
            // within one parcel pass.
            return new AutoSuggest$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public AutoSuggest$$Parcelable[] newArray(int size) {
            return new AutoSuggest$$Parcelable[size] ;
        }

    }
    ;

    public AutoSuggest$$Parcelable(AutoSuggest autoSuggest) {
        autoSuggest$$0 = autoSuggest;
    }

    /**
     * The leading int is the identity key. If it was already read, the stored instance is
     * returned; if it is only reserved, because its own fields are still being read, an exception
     * ends the loop. Otherwise the new object is registered under a reservation before its fields
     * are read, and under its identity once it is complete.
     */
    public static AutoSuggest read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AutoSuggest) identityMap$$0 .get(identity$$0);
        }
        int reservation$$0 = identityMap$$0 .reserve();
        AutoSuggest de_lorletec_core_model_autoSuggest = new AutoSuggest();
        identityMap$$0 .put(reservation$$0, de_lorletec_core_model_autoSuggest);
        de_lorletec_core_model_autoSuggest.refId = parcel$$3 .readString();
        de_lorletec_core_model_autoSuggest.id = parcel$$3 .readString();
        de_lorletec_core_model_autoSuggest.title = parcel$$3 .readString();
        String string$$0 = parcel$$3 .readString();
        // The enum travels by constant name, so renaming an AutoSuggestType constant makes older
        // parcels fail in Enum.valueOf; null round-trips as null.
        de_lorletec_core_model_autoSuggest.type = string$$0 == null ? null : Enum.valueOf(AutoSuggestType.class, string$$0);
        de_lorletec_core_model_autoSuggest.username = parcel$$3 .readString();
        identityMap$$0 .put(identity$$0, de_lorletec_core_model_autoSuggest);
        return de_lorletec_core_model_autoSuggest;
    }

    public static void write(AutoSuggest autoSuggest, Parcel parcel$$5, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an instance not yet written; put then assigns a key, which is
        // written ahead of the fields.
        int identity$$1 = identityMap$$1 .getKey(autoSuggest);
        if (identity$$1 != -1) {
            parcel$$5 .writeInt(identity$$1);
        } else {
            parcel$$5 .writeInt(identityMap$$1 .put(autoSuggest));
            parcel$$5 .writeString(autoSuggest.refId);
            parcel$$5 .writeString(autoSuggest.id);
            parcel$$5 .writeString(autoSuggest.title);
            AutoSuggestType tmp$type$0 = autoSuggest.type;
            parcel$$5 .writeString(tmp$type$0 == null ? null : tmp$type$0.name());
            parcel$$5 .writeString(autoSuggest.username);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(autoSuggest$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public AutoSuggest getParcel() {
        return autoSuggest$$0;
    }
}
