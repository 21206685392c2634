/*
 * Flattens an ActionButton's title and url into an Android Parcel and rebuilds it, wrapping the
 * button so it can be passed as a Parcelable. write and read share an IdentityCollection. The
 * first time a button is seen, a new identity int is written, then both strings. A repeat writes
 * only the identity, and read returns the stored button for it. The strings must be read in the
 * order written: title, then url.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ActionButton$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.model.gyms.ActionButton> {

    private de.lorletec.core.model.gyms.ActionButton actionButton;

    public ActionButton$$Parcelable(de.lorletec.core.model.gyms.ActionButton button) {
        actionButton = button;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call limits identity ints to this one parcel.
        ActionButton$$Parcelable.write(actionButton, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returning -1 means the button is new; put then assigns the key that is written ahead
     * of the fields.
     */
    public static void write(de.lorletec.core.model.gyms.ActionButton button, Parcel parcel, int flags, IdentityCollection objectStore) {
        int identity = objectStore.getKey(button);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(objectStore.put(button));
            // writeString carries null itself, so a missing title or url round-trips as null.
            parcel.writeString(button.title);
            parcel.writeString(button.url);
        }
    }

    @Override
    public de.lorletec.core.model.gyms.ActionButton getParcel() {
        return actionButton;
    }

    public static final Parcelable.Creator<de.lorletec.core.model.gyms.ActionButton$$Parcelable> CREATOR = new Parcelable.Creator<de.lorletec.core.model.gyms.ActionButton$$Parcelable>() {
        @Override
        public de.lorletec.core.model.gyms.ActionButton$$Parcelable createFromParcel(Parcel parcel) {
            // Reading likewise starts from a new IdentityCollection.
            return new de.lorletec.core.model.gyms.ActionButton$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public de.lorletec.core.model.gyms.ActionButton$$Parcelable[] newArray(int size) {
            return new de.lorletec.core.model.gyms.ActionButton$$Parcelable[size];
        }
    };

    /**
     * A stored but still reserved identity means the button is referenced while under
     * construction, and reading stops with ParcelerRuntimeException. A finished identity returns
     * the stored button.
     */
    public static de.lorletec.core.model.gyms.ActionButton read(Parcel parcel, IdentityCollection objectStore) {
        int identity = parcel.readInt();
        if (objectStore.containsKey(identity)) {
            if (objectStore.isReserved(identity)) {
                {
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                }
            } else {
                {
                    return (de.lorletec.core.model.gyms.ActionButton) objectStore.get(identity);
                }
            }
        } else {
            de.lorletec.core.model.gyms.ActionButton button;
            // Reserve the slot first so that reference loops can be detected
            int nextId = objectStore.reserve();
            button = new de.lorletec.core.model.gyms.ActionButton();
            objectStore.put(nextId, button);
            button.title = parcel.readString();
            button.url = parcel.readString();
            // Registering under the parcel's identity makes later repeats of that int resolve to
            // this button.
            objectStore.put(identity, button);
            return button;
        }
    }

}
