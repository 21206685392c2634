/*
 * Wraps a Relations object as an Android Parcelable. writeToParcel calls write, and
 * CREATOR.createFromParcel calls read, each with a fresh IdentityCollection used for that whole
 * pass. Each object is written as an identity index; only on its first occurrence do its three
 * string lists follow, in the order activity_tags, profiles, pois. read consumes them in exactly
 * that order, so the two methods must change together. When reading, an index that was already
 * seen returns the stored instance, so repeated references come back as one object.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Relations$$Parcelable
    implements Parcelable, ParcelWrapper<Relations>
{

    private Relations relations$$0;
    public static final Parcelable.Creator<Relations$$Parcelable> CREATOR = new Parcelable.Creator<Relations$$Parcelable>() {


        // A new IdentityCollection per parcel means identity indexes only have meaning within this
        // one read.
        public Relations$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Relations$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Relations$$Parcelable[] newArray(int size) {
            return new Relations$$Parcelable[size] ;
        }

    }
    ;

    public Relations$$Parcelable(Relations relations$$2) {
        relations$$0 = relations$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(relations$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Reserves a slot and stores the new object before reading its lists, so an index that is
     * reserved but not yet filled is treated as a loop and throws. After the fields are set, the
     * finished object is also stored under the index read first, so later references to that index
     * resolve to it.
     */
    public static Relations read(Parcel parcel$$2, IdentityCollection objectStore$$1) {
        int index$$1 = parcel$$2 .readInt();
        if (objectStore$$1 .containsKey(index$$1)) {
            if (objectStore$$1 .isReserved(index$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
             else {
                return ((Relations) objectStore$$1 .get(index$$1));
            }
        }
         else {
            int index$$2 = objectStore$$1 .reserve();
            Relations relations$$1 = new Relations();
            objectStore$$1 .put(index$$2, relations$$1);
            int int$$2 = parcel$$2 .readInt();
            java.util.ArrayList<String> list$$1;
            // A negative count stands for a null list, so null and empty stay distinct. A null
            // list writes -1 and reads back as null, while an empty list writes 0 and reads back
            // as an empty ArrayList.
            if (int$$2 < 0) {
                list$$1 = null;
            }
             else {
                // Sizes the list to the count just read. For example, the count 2 followed by "a"
                // and "b" yields ["a", "b"].
                list$$1 = new java.util.ArrayList<String>(int$$2);
                for (int count$$1 = 0; (count$$1 < int$$2); count$$1++) {
                    String string$$1 = parcel$$2 .readString();
                    list$$1 .add(string$$1);
                }
            }
            relations$$1.activity_tags = list$$1;
            int int$$3 = parcel$$2 .readInt();
            java.util.ArrayList<String> list$$3;
            if (int$$3 < 0) {
                list$$3 = null;
            }
             else {
                list$$3 = new java.util.ArrayList<String>(int$$3);
                for (int count$$3 = 0; (count$$3 < int$$3); count$$3++) {
                    String string$$3 = parcel$$2 .readString();
                    list$$3 .add(string$$3);
                }
            }
            relations$$1.profiles = list$$3;
            int int$$4 = parcel$$2 .readInt();
            java.util.ArrayList<String> list$$4;
            if (int$$4 < 0) {
                list$$4 = null;
            }
             else {
                list$$4 = new java.util.ArrayList<String>(int$$4);
                for (int count$$4 = 0; (count$$4 < int$$4); count$$4++) {
                    String string$$4 = parcel$$2 .readString();
                    list$$4 .add(string$$4);
                }
            }
            relations$$1.pois = list$$4;
            objectStore$$1 .put(index$$1, relations$$1);
            return relations$$1;
        }
    }

    /**
     * An object that already has a key in objectStore is written as that key alone. Otherwise put
     * assigns a key, which is written before the lists so that it matches the index read expects
     * first.
     */
    public static void write(Relations relations$$2, Parcel parcel$$3, int flags$$1, IdentityCollection objectStore$$2) {
        int identity$$1 = objectStore$$2 .getKey(relations$$2);
        // A key of -1 from getKey is taken to mean the object has not been written in this pass.
        if (identity$$1 != -(1)) {
            parcel$$3 .writeInt(identity$$1);
        }
         else {
            parcel$$3 .writeInt(objectStore$$2 .put(relations$$2));
            // Each list goes out as its size followed by its strings, or -1 when the list is null.
            // For example, ["a", "b"] writes 2, "a", "b".
            java.util.ArrayList<String> list$$5 = relations$$2 .activity_tags;
            if (list$$5 == null) {
                parcel$$3 .writeInt(-1);
            }
             else {
                parcel$$3 .writeInt(list$$5 .size());
                Iterator<String> iter$$3 = list$$5 .iterator();
                while (iter$$3 .hasNext()) {
                    String string$$6 = iter$$3 .next();
                    parcel$$3 .writeString(string$$6);
                }
            }
            java.util.ArrayList<String> list$$7 = relations$$2 .profiles;
            if (list$$7 == null) {
                parcel$$3 .writeInt(-1);
            }
             else {
                parcel$$3 .writeInt(list$$7 .size());
                Iterator<String> iter$$6 = list$$7 .iterator();
                while (iter$$6 .hasNext()) {
                    String string$$9 = iter$$6 .next();
                    parcel$$3 .writeString(string$$9);
                }
            }
            java.util.ArrayList<String> list$$9 = relations$$2 .pois;
            if (list$$9 == null) {
                parcel$$3 .writeInt(-1);
            }
             else {
                parcel$$3 .writeInt(list$$9 .size());
                Iterator<String> iter$$9 = list$$9 .iterator();
                while (iter$$9 .hasNext()) {
                    String string$$12 = iter$$9 .next();
                    parcel$$3 .writeString(string$$12);
                }
            }
        }
    }

    public Relations getParcel() {
        return relations$$0;
    }

}
