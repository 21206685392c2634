/*
 * Moves a ReferencesSimple through an Android Parcel by writing an identity int, then its poi
 * through PoiSimple$$Parcelable with the same IdentityCollection. Only poi is carried: category is
 * neither written nor read, so an instance rebuilt by read has category null and getCategoryRefId
 * returns null. writeToParcel and CREATOR each start a fresh collection, and read mirrors write
 * step for step.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "all" })
public class ReferencesSimple$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.ReferencesSimple>
{

  private de.lorletec.api.modelnoproguard.base.ReferencesSimple referencesSimple$$0;

  public ReferencesSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.ReferencesSimple referencesSimple$$2) { referencesSimple$$0 = referencesSimple$$2; }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts with a fresh IdentityCollection.
    write(referencesSimple$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.base.ReferencesSimple referencesSimple$$1, Parcel parcel$$3, int flags, IdentityCollection objectStore$$0) {
    // A key of -1 means not yet written. Any other key means only that key is emitted, and read
    // returns the instance stored under it.
    int identity$$0 = objectStore$$0.getKey(referencesSimple$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
      return;
    }
    int identity$$1 = objectStore$$0.put(referencesSimple$$1);
    parcel$$3.writeInt(identity$$1);
    // The nested poi shares this collection, so a PoiSimple or MediaContainerSimple that appears
    // more than once in the graph is written in full only once.
    de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable.write(referencesSimple$$1.poi, parcel$$3, flags, objectStore$$0);
  }

  @Override
  public de.lorletec.api.modelnoproguard.base.ReferencesSimple getParcel() {
    return referencesSimple$$0;
  }

  public static de.lorletec.api.modelnoproguard.base.ReferencesSimple read(Parcel parcel$$4, IdentityCollection objectStore$$1) {
    int identity$$2 = parcel$$4.readInt();
    // A known identity returns the earlier instance. If it is still reserved, meaning still under
    // construction, this throws instead.
    if (objectStore$$1.containsKey(identity$$2)) {
      if (objectStore$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.base.ReferencesSimple)objectStore$$1.get(identity$$2);
    }
    // The instance is registered before poi is read, then stored under the parcel identity once
    // complete.
    int index$$2 = objectStore$$1.reserve();
    de.lorletec.api.modelnoproguard.base.ReferencesSimple referencesSimple$$3 = new de.lorletec.api.modelnoproguard.base.ReferencesSimple();
    objectStore$$1.put(index$$2, referencesSimple$$3);
    referencesSimple$$3.poi = de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable.read(parcel$$4, objectStore$$1);
    objectStore$$1.put(identity$$2, referencesSimple$$3);
    return referencesSimple$$3;
  }

  public static final Parcelable.Creator<ReferencesSimple$$Parcelable> CREATOR = new Parcelable.Creator<ReferencesSimple$$Parcelable>() {

    @Override
    public de.lorletec.api.modelnoproguard.base.ReferencesSimple$$Parcelable createFromParcel(
        Parcel parcel$$0) {
      // A fresh IdentityCollection per parcel keeps identities from different parcels apart.
      return new de.lorletec.api.modelnoproguard.base.ReferencesSimple$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public ReferencesSimple$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
      return new de.lorletec.api.modelnoproguard.base.ReferencesSimple$$Parcelable[size];
    }
  };

}
