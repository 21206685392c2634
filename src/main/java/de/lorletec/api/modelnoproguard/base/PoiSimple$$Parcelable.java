/*
 * Moves a PoiSimple through an Android Parcel. The static write sends its strings, its location
 * array and its nested media container, and read restores them in the same order. The
 * IdentityCollection handed in is passed on to MediaContainerSimple$$Parcelable, so one collection
 * spans the parcel's whole object graph and a shared instance is written once. writeToParcel and
 * CREATOR each start a fresh collection, while write and read serve callers such as
 * ReferencesSimple$$Parcelable.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "all" })
public class PoiSimple$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.PoiSimple>
{

  private de.lorletec.api.modelnoproguard.base.PoiSimple poiSimple$$0;

  public PoiSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.PoiSimple
      poiSimple$$2) { poiSimple$$0 = poiSimple$$2; }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(poiSimple$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.base.PoiSimple poiSimple$$1,
      Parcel parcel$$3, int flags, IdentityCollection objectStore$$0) {
    // A key other than -1 means this instance is already in the parcel, so only its identity is
    // written and repeated references don't recurse.
    int identity$$0 = objectStore$$0.getKey(poiSimple$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
      return;
    }
    int identity$$1 = objectStore$$0.put(poiSimple$$1);
    parcel$$3.writeInt(identity$$1);
    // The order here is the contract with read: zip, city, street, location, _id, media, title.
    parcel$$3.writeString(poiSimple$$1.zip);
    parcel$$3.writeString(poiSimple$$1.city);
    parcel$$3.writeString(poiSimple$$1.street);
    // A length of -1 marks a null array, which read tells apart from an empty one written as 0.
    // For example, {52.5, 13.4} goes out as 2, 52.5, 13.4.
    if (poiSimple$$1.location == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(poiSimple$$1.location.length);
      for (double double$$0 : poiSimple$$1.location) {
        parcel$$3.writeDouble(double$$0);
      }
    }
    parcel$$3.writeString(poiSimple$$1._id);
    // The nested container shares this collection and writes its own identity, so a container
    // already written earlier in this parcel is emitted as its key alone.
    de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.write(poiSimple$$1.media, parcel$$3, flags, objectStore$$0);
    parcel$$3.writeString(poiSimple$$1.title);
  }

  @Override
  public de.lorletec.api.modelnoproguard.base.PoiSimple getParcel() {
    return poiSimple$$0;
  }

  public static de.lorletec.api.modelnoproguard.base.PoiSimple read(Parcel parcel$$4, IdentityCollection objectStore$$1) {
    int identity$$2 = parcel$$4.readInt();
    // A known identity returns the instance built earlier. If that identity is still reserved, the
    // instance is not finished, and reading stops with an exception.
    if (objectStore$$1.containsKey(identity$$2)) {
      if (objectStore$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.base.PoiSimple)objectStore$$1.get(identity$$2);
    }
    // The new PoiSimple is registered in the collection before its fields and nested media are
    // read.
    int index$$2 = objectStore$$1.reserve();
    de.lorletec.api.modelnoproguard.base.PoiSimple poiSimple$$3 = new de.lorletec.api.modelnoproguard.base.PoiSimple();
    objectStore$$1.put(index$$2, poiSimple$$3);
    poiSimple$$3.zip = parcel$$4.readString();
    poiSimple$$3.city = parcel$$4.readString();
    poiSimple$$3.street = parcel$$4.readString();
    {
      int int$$0 = parcel$$4.readInt();
      double[] t_double0$$0 = null;
      // Any negative length yields null, and a length of 0 yields an empty array.
      if (int$$0 >= 0) {
        t_double0$$0 = new double[int$$0];
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          double double$$0 = parcel$$4.readDouble();
          t_double0$$0[i$$0] = double$$0;
        }
      }
      poiSimple$$3.location = t_double0$$0;
    }
    poiSimple$$3._id = parcel$$4.readString();
    // Media is read at the same point where write wrote it, between _id and title, with the same
    // collection.
    poiSimple$$3.media = de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.read(parcel$$4, objectStore$$1);
    poiSimple$$3.title = parcel$$4.readString();
    // Storing the instance under the identity from the parcel lets later occurrences of that
    // identity return this instance.
    objectStore$$1.put(identity$$2, poiSimple$$3);
    return poiSimple$$3;
  }

  public static final Parcelable.Creator<PoiSimple$$Parcelable> CREATOR = new Parcelable.Creator<PoiSimple$$Parcelable>() {
    @Override
    public de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable createFromParcel(
        Parcel parcel$$0) {
      // A fresh IdentityCollection per parcel keeps identities from different parcels apart.
      return new de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }
    @Override
    public PoiSimple$$Parcelable[] newArray(int size) {
      return new de.lorletec.api.modelnoproguard.base.PoiSimple$$Parcelable[size];
    }
  }; 
   
}
