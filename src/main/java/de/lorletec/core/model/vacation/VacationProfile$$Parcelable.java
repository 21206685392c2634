/*
 * Parceler wrapper for VacationProfile that uses the same identity scheme as Vacation's wrapper:
 * an identity int, with the fields written only on an object's first occurrence. Fields travel as
 * avatarUrl, profileId, vacationId, username and then status, and read and write must keep that
 * order. newUser is not carried, so it comes back false.
 */
package de.lorletec.core.model.vacation;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.InvitationStatus;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class VacationProfile$$Parcelable
    implements Parcelable, ParcelWrapper<VacationProfile>
{

    @SuppressWarnings("unused")
    public static final Creator<VacationProfile$$Parcelable> CREATOR = new Creator<VacationProfile$$Parcelable>() {
        @Override
        public VacationProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new VacationProfile$$Parcelable(VacationProfile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VacationProfile$$Parcelable[] newArray(int size) {
            return new VacationProfile$$Parcelable[size];
        }
    };
    private VacationProfile vacationProfile$$0;

    public VacationProfile$$Parcelable(VacationProfile vacationProfile) {
        vacationProfile$$0 = vacationProfile;
    }

    public static VacationProfile read(android.os.Parcel parcel, IdentityCollection store) {
        // Either an identity already read in this parcel or the identity of a new profile whose
        // fields follow.
        int identity = parcel.readInt();
        if (store.containsKey(identity)) {
            // A still-reserved key means that object is not finished yet, so reading stops instead
            // of returning it.
            if (store.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VacationProfile) store.get(identity);
        }
        int reservation = store.reserve();
        VacationProfile vacationProfile = new VacationProfile();
        // Registered under a reservation before the fields are read, so the key is known while it
        // is being built.
        store.put(reservation, vacationProfile);
        vacationProfile.avatarUrl = ((java.lang.String) parcel.readString());
        vacationProfile.profileId = ((java.lang.String) parcel.readString());
        vacationProfile.vacationId = ((java.lang.String) parcel.readString());
        vacationProfile.username = ((java.lang.String) parcel.readString());
        java.lang.String status$$2;
        status$$2 = ((java.lang.String) parcel.readString());
        // status travels as its constant name; null stays null, and Enum.valueOf throws for a name
        // that InvitationStatus does not declare.
        vacationProfile.status = (status$$2 == null ? null : (InvitationStatus) Enum.valueOf(InvitationStatus.class, status$$2));
        // Stored under the stream identity so a later reference to it returns this instance.
        store.put(identity, vacationProfile);
        return vacationProfile;
    }

    public static void write(VacationProfile vacationProfile, android.os.Parcel parcel, int flags, IdentityCollection store) {
        // -1 means not yet written in this parcel; otherwise only the identity goes out.
        int identity = store.getKey(vacationProfile);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(store.put(vacationProfile));
            parcel.writeString(vacationProfile.avatarUrl);
            parcel.writeString(vacationProfile.profileId);
            parcel.writeString(vacationProfile.vacationId);
            parcel.writeString(vacationProfile.username);
            // Writes the enum name so read can restore it with Enum.valueOf.
            parcel.writeString(( vacationProfile.status == null ? null : vacationProfile.status.name() ));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each outer write numbers identities afresh in a new store.
        write(vacationProfile$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public VacationProfile getParcel() {
        return vacationProfile$$0;
    }

}
