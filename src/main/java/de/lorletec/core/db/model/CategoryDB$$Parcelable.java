/*
 * Flattens a CategoryDB and its whole child tree into an Android Parcel and rebuilds it, so
 * categories can be passed between components. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, which the static write and read then pass through their recursion over
 * childs. Write gives each instance an index, and read uses the same indexes to return the already
 * built object when an instance appears again. The two methods must stay in lockstep: the same
 * fields, in the same order, with the same encodings.
 */
package de.lorletec.core.db.model;

import app.model.NewsSource;
import app.model.SearchKey;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;

import parcelable.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryDB$$Parcelable
        implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.CategoryDB> {

    /**
     * The wrapped category; only the constructor sets it, and getParcel hands it back.
     */
    private de.lorletec.core.db.model.CategoryDB categoryDB$$0;

    public CategoryDB$$Parcelable(de.lorletec.core.db.model.CategoryDB categoryDB$$2) {
        categoryDB$$0 = categoryDB$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int i) {
        write(categoryDB$$0, parcel$$0, i, new IdentityCollection());
    }

    /**
     * Each instance is written once per IdentityCollection. A repeat writes only its index, so shared or
     * cyclic children are not duplicated. The field order here must match read() exactly.
     */
    public static void write(de.lorletec.core.db.model.CategoryDB categoryDB$$1, android.os.Parcel parcel$$1, int i, IdentityCollection objectStore$$0) {
        int identity$$0 = objectStore$$0.getKey(categoryDB$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(objectStore$$0.put(categoryDB$$1));
            // Scalar fields follow the index. Enums go as their name() or null, and booleans as 1
            // or 0. transactionActive and view are not written at all, so they come back at their
            // defaults.
            parcel$$1.writeInt(categoryDB$$1.countChilds);
            parcel$$1.writeInt(categoryDB$$1.level);
            parcel$$1.writeString(categoryDB$$1.poi_department);
            parcel$$1.writeString(categoryDB$$1.description);
            parcel$$1.writeString(categoryDB$$1.title);
            parcel$$1.writeString(categoryDB$$1.type == null ? null : categoryDB$$1.type.name());
            parcel$$1.writeLong(categoryDB$$1.countChildsCached);
            parcel$$1.writeString(categoryDB$$1.child_ids);
            // A null list is marked with -1 so read can tell it apart from an empty list, which is
            // written as size 0.
            if (categoryDB$$1.childs == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(categoryDB$$1.childs.size());
                for (de.lorletec.core.db.model.CategoryDB categoryDB$$2 : categoryDB$$1.childs) {
                    write(categoryDB$$2, parcel$$1, i, objectStore$$0);
                }
            }
            parcel$$1.writeString(categoryDB$$1.sections);
            parcel$$1.writeInt(categoryDB$$1.is_child ? 1 : 0);
            parcel$$1.writeInt(categoryDB$$1.hide ? 1 : 0);
            parcel$$1.writeString(categoryDB$$1.subtype != null ? categoryDB$$1.subtype.name() : null);
            parcel$$1.writeString(categoryDB$$1.imageUrl);
            parcel$$1.writeInt(categoryDB$$1.checked ? 1 : 0);
            parcel$$1.writeString(categoryDB$$1.id);
            parcel$$1.writeInt(categoryDB$$1.order);
            parcel$$1.writeInt(categoryDB$$1.isFavorite ? 1 : 0);
        }
    }

    @Override
    public de.lorletec.core.db.model.CategoryDB getParcel() {
        return categoryDB$$0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal the wrapper; each call
     * reads with its own new IdentityCollection.
     */
    public static final Creator<de.lorletec.core.db.model.CategoryDB$$Parcelable> CREATOR = new Creator<de.lorletec.core.db.model.CategoryDB$$Parcelable>() {

        @Override
        public CategoryDB$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new CategoryDB$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public CategoryDB$$Parcelable[] newArray(int size) {
            return new CategoryDB$$Parcelable[size];
        }
    };

    public static de.lorletec.core.db.model.CategoryDB read(android.os.Parcel parcel$$4, IdentityCollection objectStore$$1) {
        int identity$$1 = parcel$$4.readInt();
        // An index already in the store means this instance was written earlier in the same
        // parcel, so the stored object is returned instead of reading its fields again. A slot
        // that is only reserved means that object is still being built, and the read cannot
        // continue.
        if (objectStore$$1.containsKey(identity$$1)) {
            if (objectStore$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (de.lorletec.core.db.model.CategoryDB) objectStore$$1.get(identity$$1);
        }

        // The new object is stored before any field is read, so a child that refers back to this
        // category resolves to this same instance.
        int size$$0 = objectStore$$1.reserve();
        de.lorletec.core.db.model.CategoryDB content = new de.lorletec.core.db.model.CategoryDB();
        objectStore$$1.put(size$$0, content);

        content.countChilds = parcel$$4.readInt();

        content.level = parcel$$4.readInt();

        content.poi_department = parcel$$4.readString();

        content.description = parcel$$4.readString();

        content.title = parcel$$4.readString();
        String string$$0 = parcel$$4.readString();
        // Enum.valueOf throws IllegalArgumentException if the written name does not exist in
        // SearchKey.
        content.type = string$$0 == null ? null : Enum.valueOf(SearchKey.class, string$$0);

        content.countChildsCached = parcel$$4.readLong();

        content.child_ids = parcel$$4.readString();

        // A negative size restores null and zero gives an empty list; each child is read
        // recursively with the same store.
        int size$$1 = parcel$$4.readInt();
        java.util.ArrayList<de.lorletec.core.db.model.CategoryDB> list$$1;
        if (size$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<de.lorletec.core.db.model.CategoryDB>(size$$1);
            for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                list$$1.add(read(parcel$$4, objectStore$$1));
            }
        }

        content.childs = list$$1;

        content.sections = parcel$$4.readString();

        content.is_child = parcel$$4.readInt() == 1;

        content.hide = parcel$$4.readInt() == 1;
        String string$$1 = parcel$$4.readString();
        content.subtype = string$$1 == null ? null : Enum.valueOf(NewsSource.class, string$$1);

        content.imageUrl = parcel$$4.readString();

        content.checked = parcel$$4.readInt() == 1;

        content.id = parcel$$4.readString();

        content.order = parcel$$4.readInt();

        content.isFavorite = parcel$$4.readInt() == 1;

        // The object is stored again under the index read from the parcel, which is the key a
        // later repeat of this instance will carry.
        objectStore$$1.put(identity$$1, content);
        return content;
    }
}
