/*
 * Converts a LivestreamReferences to and from a Parcel: first its parent Livestream, then the
 * members list, then the categories list. parent goes through Livestream$$Parcelable, whose write
 * in turn writes that livestream's references, so the two types point at each other. The shared
 * IdentityCollection stops this from looping, because an object it has already seen is written as
 * its identity alone. Members are handed to LivestreamMember$$Parcelable, and categories are
 * Parcelable and written directly.
 */
package de.lorletec.core.model.courses;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LivestreamReferences$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.courses.LivestreamReferences> {

    private de.lorletec.core.model.courses.LivestreamReferences livestreamReferences$$0;
    public static final Parcelable.Creator<LivestreamReferences$$Parcelable> CREATOR = new Parcelable.Creator<LivestreamReferences$$Parcelable>() {
        @Override
        public LivestreamReferences$$Parcelable createFromParcel(Parcel parcel) {
            return new LivestreamReferences$$Parcelable(LivestreamReferences$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LivestreamReferences$$Parcelable[] newArray(int size) {
            return new LivestreamReferences$$Parcelable[size];
        }
    };

    public LivestreamReferences$$Parcelable(de.lorletec.core.model.courses.LivestreamReferences livestreamReferences$$2) {
        livestreamReferences$$0 = livestreamReferences$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(livestreamReferences$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.courses.LivestreamReferences livestreamReferences$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // Example: writing Livestream L writes L's identity and then its references R. R writes
        // its parent L again, getKey finds L, so only L's identity is written and the recursion
        // ends.
        int identity$$0 = identityMap$$0.getKey(livestreamReferences$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(livestreamReferences$$3));
            // parent is written before the two lists, and read must take it at the same place.
            Livestream$$Parcelable.write(livestreamReferences$$3.parent, parcel$$1, flags, identityMap$$0);
            // A null list is written as -1 and reads back as null; an empty list writes 0 and
            // reads back empty.
            if (livestreamReferences$$3.members == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(livestreamReferences$$3.members.size());
                for (de.lorletec.core.model.courses.LivestreamMember livestreamMember : livestreamReferences$$3.members) {
                    // Each member goes through the same IdentityCollection, so a member listed
                    // twice is written in full once and as its identity the second time.
                    LivestreamMember$$Parcelable.write(livestreamMember, parcel$$1, flags, identityMap$$0);
                }
            }
            if (livestreamReferences$$3.categories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(livestreamReferences$$3.categories.size());
                for (de.lorletec.core.model.Category category : livestreamReferences$$3.categories) {
                    // Categories are written one by one with writeParcelable, which records each
                    // one's class so that read can rebuild it.
                    parcel$$1.writeParcelable(category, flags);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public de.lorletec.core.model.courses.LivestreamReferences getParcel() {
        return livestreamReferences$$0;
    }

    public static de.lorletec.core.model.courses.LivestreamReferences read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // An identity that is only reserved has no finished instance, so reading fails with
            // ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.courses.LivestreamReferences) identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        de.lorletec.core.model.courses.LivestreamReferences livestreamReferences$$4 = new de.lorletec.core.model.courses.LivestreamReferences();
        // Registering before parent is read matters: when this read was reached from a Livestream
        // read, parent's identity belongs to that Livestream, which is already stored, so it is
        // looked up rather than read again.
        identityMap$$1.put(reservation$$0, livestreamReferences$$4);
        livestreamReferences$$4.parent = Livestream$$Parcelable.read(parcel$$2, identityMap$$1);
        int int$$3 = parcel$$2.readInt();
        java.util.ArrayList<de.lorletec.core.model.courses.LivestreamMember> arrayList$$1;
        if (int$$3 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new java.util.ArrayList<de.lorletec.core.model.courses.LivestreamMember>(int$$3);
            for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                de.lorletec.core.model.courses.LivestreamMember livestreamMember$$1;
                livestreamMember$$1 = LivestreamMember$$Parcelable.read(parcel$$2, identityMap$$1);
                arrayList$$1.add(livestreamMember$$1);
            }
        }
        livestreamReferences$$4.members = arrayList$$1;
        int int$$5 = parcel$$2.readInt();
        java.util.ArrayList<de.lorletec.core.model.Category> arrayList$$3;
        if (int$$5 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new java.util.ArrayList<de.lorletec.core.model.Category>(int$$5);
            for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
                de.lorletec.core.model.Category category$$1;
                category$$1 = (de.lorletec.core.model.Category) parcel$$2.readParcelable(LivestreamReferences$$Parcelable.class.getClassLoader());
                arrayList$$3.add(category$$1);
            }
        }
        livestreamReferences$$4.categories = arrayList$$3;
        // It is stored under the identity from the parcel, so later references to it return this
        // instance.
        identityMap$$1.put(identity$$1, livestreamReferences$$4);
        return livestreamReferences$$4;
    }
}
