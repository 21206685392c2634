/*
 * Lets a PoiSimple travel through an Android Parcel by writing city, id and title as strings in
 * that order after an identity key, and reading them back in the same order. An instance already
 * seen in the same pass is written as its key alone; reading such a key returns the earlier
 * instance, and a key whose slot is still reserved throws ParcelerRuntimeException. writeToParcel
 * and CREATOR each begin with a new IdentityCollection, while the static write and read accept one
 * from a caller.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PoiSimple$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.PoiSimple> {

  private de.lorletec.core.db.model.PoiSimple poiSimple$$0;

  public PoiSimple$$Parcelable(de.lorletec.core.db.model.PoiSimple poiSimple$$2) {
    poiSimple$$0 = poiSimple$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(poiSimple$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.PoiSimple poiSimple$$1, Parcel parcel$$1, int flags$$0, IdentityCollection objectStore$$0) {
    // A key other than -1 means this instance was already written in this pass, so only its key is
    // written.
    int identity$$0 = objectStore$$0.getKey(poiSimple$$1);
    if ((identity$$0 != (-1))) {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    int index$$0 = objectStore$$0.put(poiSimple$$1);
    parcel$$1.writeInt(index$$0);
    parcel$$1.writeString(poiSimple$$1.city);
    parcel$$1.writeString(poiSimple$$1.id);
    parcel$$1.writeString(poiSimple$$1.title);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.db.model.PoiSimple getParcel() {
    return poiSimple$$0;
  }

  public static final Parcelable.Creator<PoiSimple$$Parcelable> CREATOR = new Parcelable.Creator<PoiSimple$$Parcelable>() {
    @Override
    public de.lorletec.core.db.model.PoiSimple$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new de.lorletec.core.db.model.PoiSimple$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.PoiSimple$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.db.model.PoiSimple$$Parcelable[size];
    }
  };

  public static de.lorletec.core.db.model.PoiSimple read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (objectStore$$1.containsKey(identity$$1)) {
      if (objectStore$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.PoiSimple) objectStore$$1.get(identity$$1);
    }
    // The empty instance is stored before its fields are read, so a back-reference met in the
    // meantime resolves to it.
    int index$$1 = objectStore$$1.reserve();
    de.lorletec.core.db.model.PoiSimple poiSimple$$3 = new de.lorletec.core.db.model.PoiSimple();
    objectStore$$1.put(index$$1, poiSimple$$3);
    // Fields are read in the order write emits them: city, id, title.
    poiSimple$$3.city = parcel$$3.readString();
    poiSimple$$3.id = parcel$$3.readString();
    poiSimple$$3.title = parcel$$3.readString();
    objectStore$$1.put(identity$$1, poiSimple$$3);
    return poiSimple$$3;
  }

}
