/*
 * Wraps a SimpleProfile as an Android Parcelable through Parceler's IdentityCollection, so that an
 * object met more than once in a parcel is written in full the first time and afterwards only as
 * its integer key. write emits the identity, then last_name, media, first_name, username and _id,
 * and read must take them back in exactly that order. CREATOR starts read with a fresh store for
 * each top-level parcel.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SimpleProfile$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.profile.SimpleProfile>
{

  private de.lorletec.api.modelnoproguard.profile.SimpleProfile simpleProfile;

  public SimpleProfile$$Parcelable(de.lorletec.api.modelnoproguard.profile.SimpleProfile simpleProfile) {
    this.simpleProfile = simpleProfile;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write gets its own store, and nested writes such as media share it, so
    // repeats are detected only within this one parcel.
    write(simpleProfile, parcel, flags, new IdentityCollection());
  }

  @Override
  public de.lorletec.api.modelnoproguard.profile.SimpleProfile getParcel() {
    return simpleProfile;
  }

  public static final android.os.Parcelable.Creator<SimpleProfile$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SimpleProfile$$Parcelable>()
  {


    @Override
    public SimpleProfile$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new SimpleProfile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SimpleProfile$$Parcelable[] newArray(int size) {
      return new SimpleProfile$$Parcelable[size];
    }
  }
  ;

  public static SimpleProfile read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel .readInt();
    // A known identity means this profile was already rebuilt earlier in the same parcel, and
    // returning that instance keeps shared references shared instead of making copies.
    if (objectStore .containsKey(identity)) {
      if (objectStore .isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.api.modelnoproguard.profile.SimpleProfile) objectStore .get(identity));
    }
    int key = objectStore .reserve();
    de.lorletec.api.modelnoproguard.profile.SimpleProfile simpleProfile = new de.lorletec.api.modelnoproguard.profile.SimpleProfile();
    // The instance is registered before its fields are read so that a nested back-reference, for
    // example through media, resolves to it rather than recursing.
    objectStore .put(key, simpleProfile);
    // The field order here must mirror write exactly, because a parcel holds no field names;
    // swapping two reads would put first_name into last_name and so on.
    simpleProfile .last_name = parcel .readString();
    // Media is read with the same store, so a media object shared with other profiles in the
    // parcel comes back as one instance.
    simpleProfile .media = MediaContainerThumbSimple$$Parcelable.read(parcel, objectStore);
    simpleProfile .first_name = parcel .readString();
    simpleProfile .username = parcel .readString();
    simpleProfile ._id = parcel .readString();
    // The profile is stored again under the identity read from the parcel, which is the number
    // later back-references in the stream will carry.
    objectStore .put(identity, simpleProfile);
    return simpleProfile;
  }

  public static void write(de.lorletec.api.modelnoproguard.profile.SimpleProfile simpleProfile, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    // When the same profile is written twice in one parcel, the first call returns -1 and writes
    // the full record, and the second writes only the key it received.
    int identity = objectStore .getKey(simpleProfile);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // The key is assigned and written before the fields, so a nested write that reaches this
      // same profile finds it in the store.
      parcel .writeInt(objectStore .put(simpleProfile));
      parcel .writeString(simpleProfile .last_name);
      MediaContainerThumbSimple$$Parcelable.write(simpleProfile .media, parcel, flags, objectStore);
      parcel .writeString(simpleProfile .first_name);
      parcel .writeString(simpleProfile .username);
      parcel .writeString(simpleProfile ._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
