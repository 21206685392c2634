/*
 * Wraps a RoutinePublish so it can cross Android components in a Parcel. write stores an identity
 * index and then time and day; read takes back the index, returns an instance already rebuilt
 * under it, or else builds one and fills time then day in that order. writeToParcel and CREATOR
 * each start a new IdentityCollection, so indices only refer to objects inside one parcel.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutinePublish$$Parcelable
    implements Parcelable, ParcelWrapper<RoutinePublish>
{

  private RoutinePublish routinePublish;

  public RoutinePublish$$Parcelable(RoutinePublish publish) {
    routinePublish = publish;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routinePublish, parcel, flags, new IdentityCollection());
  }

  /**
   * For a new object the layout is index, time string, day int; an object already in identities
   * writes its index alone.
   */
  public static void write(RoutinePublish publish, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(publish);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(publish));
      parcel .writeString(publish.time);
      parcel .writeInt(publish.day);
    }
  }

  public static RoutinePublish read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutinePublish) identities .get(index));
    }
    int reservedIndex = identities .reserve();
    RoutinePublish publish = new RoutinePublish();
    identities .put(reservedIndex, publish);
    // time must be read before day because write put them in that order.
    publish.time = parcel .readString();
    publish.day = parcel .readInt();
    identities .put(index, publish);
    return publish;
  }

  public RoutinePublish getParcel() {
    return routinePublish;
  }

  public final static Parcelable.Creator<RoutinePublish$$Parcelable> CREATOR = new Parcelable.Creator<RoutinePublish$$Parcelable>() {

    public RoutinePublish$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutinePublish$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutinePublish$$Parcelable[] newArray(int size) {
      return new RoutinePublish$$Parcelable[size] ;
    }

  }
  ;

}
