/*
 * Wraps a RoutineSchedule for an Android Parcel and is the reader and writer the profile wrapper
 * uses for each schedule entry. write stores an identity index and, on first sight, date, is_done,
 * routine and day; read mirrors that order, reusing an instance already read under the same index.
 * The transient routineModel is not written, so it is null on a schedule built by read.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineSchedule>
{

  private RoutineSchedule routineSchedule;

  public RoutineSchedule$$Parcelable(RoutineSchedule schedule) {
    routineSchedule = schedule;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineSchedule, parcel, flags, new IdentityCollection());
  }

  public static void write(RoutineSchedule schedule, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(schedule);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(schedule));
      // date goes through Java serialization, so read casts it back to Date.
      parcel .writeSerializable(schedule.date);
      // The boolean travels as an int, 1 for true and 0 for false, written before the routine
      // string.
      parcel .writeInt(schedule.is_done ? 1 : 0 );
      parcel .writeString(schedule.routine);
      parcel .writeInt(schedule.day);
    }
  }

  public static RoutineSchedule read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineSchedule) identities .get(index));
    }
    int reservedIndex = identities .reserve();
    RoutineSchedule schedule = new RoutineSchedule();
    identities .put(reservedIndex, schedule);
    schedule.date = ((java.util.Date) parcel .readSerializable());
    // Only the value 1 becomes true; any other int gives false.
    schedule.is_done = (parcel .readInt() == 1);
    schedule.routine = parcel .readString();
    schedule.day = parcel .readInt();
    identities .put(index, schedule);
    return schedule;
  }

  public RoutineSchedule getParcel() {
    return routineSchedule;
  }

  public final static Parcelable.Creator<RoutineSchedule$$Parcelable> CREATOR = new Parcelable.Creator<RoutineSchedule$$Parcelable>() {

    public RoutineSchedule$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineSchedule$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineSchedule$$Parcelable[] newArray(int size) {
      return new RoutineSchedule$$Parcelable[size] ;
    }

  }
  ;

}
