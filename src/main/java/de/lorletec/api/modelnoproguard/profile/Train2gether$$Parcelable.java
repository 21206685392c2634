/*
 * Wraps a Train2gether as a Parcelable, writing each instance in full once per parcel and
 * afterwards only its IdentityCollection key. The record is the identity, then preferences,
 * short_text and favorite_sports, with each list written as a size int followed by that many
 * strings. A size of -1 stands for a null list, so null and empty lists survive the round trip as
 * distinct values. read reverses write step by step, and the two must stay in the same order.
 */
package de.lorletec.api.modelnoproguard.profile;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Train2gether$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.profile.Train2gether>
{

  private de.lorletec.api.modelnoproguard.profile.Train2gether train2gether;

  public Train2gether$$Parcelable(de.lorletec.api.modelnoproguard.profile.Train2gether train2gether) {
    this.train2gether = train2gether;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new store for each top-level write limits identity sharing to this one parcel.
    write(train2gether, parcel, flags, new IdentityCollection());
  }

  @Override
  public de.lorletec.api.modelnoproguard.profile.Train2gether getParcel() {
    return train2gether;
  }

  public static final android.os.Parcelable.Creator<Train2gether$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Train2gether$$Parcelable>()
  {


    @Override
    public Train2gether$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Train2gether$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Train2gether$$Parcelable[] newArray(int size) {
      return new Train2gether$$Parcelable[size];
    }
  }
  ;

  public static Train2gether read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel .readInt();
    // An identity seen before returns the instance already rebuilt in this parcel, which preserves
    // shared references.
    if (objectStore .containsKey(identity)) {
      if (objectStore .isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.api.modelnoproguard.profile.Train2gether) objectStore .get(identity));
    }
    int key = objectStore .reserve();
    de.lorletec.api.modelnoproguard.profile.Train2gether train2gether = new de.lorletec.api.modelnoproguard.profile.Train2gether();
    // Registering the object before its lists are read lets a back-reference to it resolve while
    // reading is still in progress.
    objectStore .put(key, train2gether);
    java.util.List<java.lang.String> preferences;
    int preferencesSize = parcel .readInt();
    // Any negative size, which write emits as -1 for a null list, yields null, while 0 yields an
    // empty list; for example, ["run","swim"] arrives as 2, "run", "swim".
    if (preferencesSize < 0) {
      preferences = null;
    } else {
      // The list is pre-sized to the count that was read, so filling it never resizes the backing
      // array.
      preferences = new java.util.ArrayList<java.lang.String>(preferencesSize);
      for (int i = 0; i < preferencesSize; i++) {
        String element;
        element = parcel .readString();
        preferences .add(element);
      }
    }
    train2gether .preferences = preferences;
    train2gether .short_text = parcel .readString();
    java.util.List<java.lang.String> favoriteSports;
    int favoriteSportsSize = parcel .readInt();
    // The same null and size rule as preferences applies, and this block must come after
    // short_text because write puts short_text between the two lists.
    if (favoriteSportsSize < 0) {
      favoriteSports = null;
    } else {
      favoriteSports = new java.util.ArrayList<java.lang.String>(favoriteSportsSize);
      for (int i = 0; i < favoriteSportsSize; i++) {
        String element;
        element = parcel .readString();
        favoriteSports .add(element);
      }
    }
    train2gether .favorite_sports = favoriteSports;
    // The object is also stored under the identity from the stream, the number later
    // back-references will use.
    objectStore .put(identity, train2gether);
    return train2gether;
  }

  public static void write(de.lorletec.api.modelnoproguard.profile.Train2gether train2gether, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    int identity = objectStore .getKey(train2gether);
    // The object was already written in this parcel, so only its key goes out and read returns the
    // shared instance.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // The key is written first so that read can recognise the object before it reads any fields.
      parcel .writeInt(objectStore .put(train2gether));
      if (train2gether .preferences == null) {
        // -1 marks a null list so that read can tell it apart from an empty one, which is written
        // as 0.
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(train2gether .preferences .size());
        for (String preference: train2gether .preferences) {
          parcel .writeString(preference);
        }
      }
      parcel .writeString(train2gether .short_text);
      if (train2gether .favorite_sports == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(train2gether .favorite_sports .size());
        for (String sport: train2gether .favorite_sports) {
          parcel .writeString(sport);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
