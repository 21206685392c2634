/*
 * Moves a ServiceItem through an Android Parcel: after an identity key it writes imageUrl,
 * description, id and title as strings and selected as an int, then reads them back in that order.
 * The IdentityCollection records each instance, so one already seen in the same pass is written as
 * just its key and read back as the same object; a key still reserved during reading throws
 * ParcelerRuntimeException. Top-level writeToParcel and CREATOR each start a new collection.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ServiceItem$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.ServiceItem> {

  private de.lorletec.core.db.model.ServiceItem serviceItem$$0;

  public ServiceItem$$Parcelable(de.lorletec.core.db.model.ServiceItem serviceItem$$2) {
    serviceItem$$0 = serviceItem$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    write(serviceItem$$0, parcel$$0, i, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.ServiceItem serviceItem$$1, Parcel parcel$$1, int i, IdentityCollection objectStore$$0) {
    int identity$$0 = objectStore$$0.getKey(serviceItem$$1);
    // getKey gives -1 for an unseen instance; any other value is a back-reference, so the fields
    // are skipped.
    if ((identity$$0 != (-1))) {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    int index$$0 = objectStore$$0.put(serviceItem$$1);
    parcel$$1.writeInt(index$$0);
    parcel$$1.writeString(serviceItem$$1.imageUrl);
    parcel$$1.writeString(serviceItem$$1.description);
    parcel$$1.writeString(serviceItem$$1.id);
    parcel$$1.writeString(serviceItem$$1.title);
    // selected is written as 1 or 0, and read restores true only for 1.
    parcel$$1.writeInt(serviceItem$$1.selected ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.db.model.ServiceItem getParcel() {
    return serviceItem$$0;
  }

  public static final Parcelable.Creator<ServiceItem$$Parcelable> CREATOR = new Parcelable.Creator<ServiceItem$$Parcelable>() {
    @Override
    public de.lorletec.core.db.model.ServiceItem$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new de.lorletec.core.db.model.ServiceItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.ServiceItem$$Parcelable[] newArray(int i) {
      // Lets Android allocate typed arrays of wrappers; every slot starts null.
      return new de.lorletec.core.db.model.ServiceItem$$Parcelable[i];
    }
  };

  public static de.lorletec.core.db.model.ServiceItem read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (objectStore$$1.containsKey(identity$$1)) {
      if (objectStore$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.ServiceItem) objectStore$$1.get(identity$$1);
    }
    // The slot is reserved and filled with the empty instance before the fields are read, so
    // back-references to this identity find it.
    int index$$1 = objectStore$$1.reserve();
    de.lorletec.core.db.model.ServiceItem serviceItem$$3 = new de.lorletec.core.db.model.ServiceItem();
    objectStore$$1.put(index$$1, serviceItem$$3);
    serviceItem$$3.imageUrl = parcel$$3.readString();
    serviceItem$$3.description = parcel$$3.readString();
    serviceItem$$3.id = parcel$$3.readString();
    serviceItem$$3.title = parcel$$3.readString();
    serviceItem$$3.selected = parcel$$3.readInt() == 1;
    objectStore$$1.put(identity$$1, serviceItem$$3);
    return serviceItem$$3;
  }

}
