/*
 * Moves a MediaSimple through an Android Parcel by writing its eleven fields and reading them back
 * in the same order. The static write and read do the work with a caller-supplied
 * IdentityCollection, so other parcelables can embed a MediaSimple in their own parcel.
 * writeToParcel and CREATOR are the top-level entry points, and each starts a new collection.
 * Every object is preceded by an int identity, so a repeated instance is written once and restored
 * as the same object.
 */
package de.lorletec.api.modelnoproguard.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "all" })
public class MediaSimple$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.base.MediaSimple>
{

  private de.lorletec.api.modelnoproguard.base.MediaSimple mediaSimple$$0;

  public MediaSimple$$Parcelable(de.lorletec.api.modelnoproguard.base.MediaSimple
      mediaSimple$$2) { mediaSimple$$0 = mediaSimple$$2; }

  // Zero means the parcel holds no file descriptors.
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts with a fresh IdentityCollection, so identities are numbered per parcel.
    write(mediaSimple$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.base.MediaSimple mediaSimple$$1,
      Parcel parcel$$3, int flags, IdentityCollection objectStore$$0) {
    // A key other than -1 means this instance was already written with this collection, so only
    // its identity goes out, and read returns the earlier object for it.
    int identity$$0 = objectStore$$0.getKey(mediaSimple$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
      return;
    }
    // The first time an instance is seen, it is registered and its new identity is written ahead
    // of its fields.
    int identity$$1 = objectStore$$0.put(mediaSimple$$1);
    parcel$$3.writeInt(identity$$1);
    // Read consumes these values strictly in this order: cloudinary_name, media_type, src, thumb,
    // imageUrl, width, description, id, cloudinary_id, url, height. Adding, removing or moving one
    // here without the same change in read shifts every later value.
    parcel$$3.writeString(mediaSimple$$1.cloudinary_name);
    parcel$$3.writeString(mediaSimple$$1.media_type);
    parcel$$3.writeString(mediaSimple$$1.src);
    parcel$$3.writeString(mediaSimple$$1.thumb);
    parcel$$3.writeString(mediaSimple$$1.imageUrl);
    parcel$$3.writeFloat(mediaSimple$$1.width);
    parcel$$3.writeString(mediaSimple$$1.description);
    parcel$$3.writeString(mediaSimple$$1.id);
    parcel$$3.writeString(mediaSimple$$1.cloudinary_id);
    parcel$$3.writeString(mediaSimple$$1.url);
    parcel$$3.writeFloat(mediaSimple$$1.height);
  }

  @Override
  public de.lorletec.api.modelnoproguard.base.MediaSimple getParcel() {
    return mediaSimple$$0;
  }

  public static de.lorletec.api.modelnoproguard.base.MediaSimple read(Parcel parcel$$4, IdentityCollection objectStore$$1) {
    int identity$$2 = parcel$$4.readInt();
    if (objectStore$$1.containsKey(identity$$2)) {
      // A known identity returns the instance built earlier. If that identity is still reserved,
      // the instance is not finished, so this throws rather than hand out a half-filled object.
      if (objectStore$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.base.MediaSimple)objectStore$$1.get(identity$$2);
    }
    // The new instance is put in the collection before its fields are read, and stored again under
    // the parcel's identity once complete.
    int index$$2 = objectStore$$1.reserve();
    de.lorletec.api.modelnoproguard.base.MediaSimple mediaSimple$$3 = new de.lorletec.api.modelnoproguard.base.MediaSimple();
    objectStore$$1.put(index$$2, mediaSimple$$3);
    mediaSimple$$3.cloudinary_name = parcel$$4.readString();
    mediaSimple$$3.media_type = parcel$$4.readString();
    mediaSimple$$3.src = parcel$$4.readString();
    mediaSimple$$3.thumb = parcel$$4.readString();
    mediaSimple$$3.imageUrl = parcel$$4.readString();
    mediaSimple$$3.width = parcel$$4.readFloat();
    mediaSimple$$3.description = parcel$$4.readString();
    mediaSimple$$3.id = parcel$$4.readString();
    mediaSimple$$3.cloudinary_id = parcel$$4.readString();
    mediaSimple$$3.url = parcel$$4.readString();
    mediaSimple$$3.height = parcel$$4.readFloat();
    objectStore$$1.put(identity$$2, mediaSimple$$3);
    return mediaSimple$$3;
  }

  public static final Parcelable.Creator<MediaSimple$$Parcelable> CREATOR = new Parcelable.Creator<MediaSimple$$Parcelable>() {
    @Override
    public de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable createFromParcel(
        Parcel parcel$$0) {
      // A fresh IdentityCollection per parcel keeps identities from different parcels apart.
      return new de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }
    @Override
    public MediaSimple$$Parcelable[] newArray(int size) {
      return new de.lorletec.api.modelnoproguard.base.MediaSimple$$Parcelable[size];
    }
  }; 
   
}
