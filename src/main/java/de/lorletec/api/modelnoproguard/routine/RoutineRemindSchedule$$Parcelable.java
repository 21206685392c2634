/*
 * Wraps a RoutineRemindSchedule for an Android Parcel and is the reader and writer the profile
 * wrapper uses for each entry of its reminds list. write stores an identity index and, on first
 * sight, date, is_sent and routine; read mirrors that order, reusing an instance already read
 * under the same index. Because the profile wrapper passes its own IdentityCollection, indices
 * here share one numbering with the profile and its other nested objects.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineRemindSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineRemindSchedule>
{

  private RoutineRemindSchedule routineRemindSchedule;

  public RoutineRemindSchedule$$Parcelable(RoutineRemindSchedule schedule) {
    routineRemindSchedule = schedule;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineRemindSchedule, parcel, flags, new IdentityCollection());
  }

  /**
   * New objects are written as index, serialized date, is_sent as an int, routine string; a repeat
   * writes the index alone.
   */
  public static void write(RoutineRemindSchedule schedule, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(schedule);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(schedule));
      parcel .writeSerializable(schedule.date);
      // The boolean travels as an int: 1 for true, 0 for false.
      parcel .writeInt(schedule.is_sent ? 1 : 0 );
      parcel .writeString(schedule.routine);
    }
  }

  public static RoutineRemindSchedule read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineRemindSchedule) identities .get(index));
    }
    int reservedIndex = identities .reserve();
    RoutineRemindSchedule schedule = new RoutineRemindSchedule();
    identities .put(reservedIndex, schedule);
    // The cast assumes this slot holds the Date that write serialized.
    schedule.date = ((java.util.Date) parcel .readSerializable());
    // Only the value 1 becomes true; any other int read here gives false.
    schedule.is_sent = (parcel .readInt() == 1);
    schedule.routine = parcel .readString();
    identities .put(index, schedule);
    return schedule;
  }

  public RoutineRemindSchedule getParcel() {
    return routineRemindSchedule;
  }

  public final static Parcelable.Creator<RoutineRemindSchedule$$Parcelable> CREATOR = new Parcelable.Creator<RoutineRemindSchedule$$Parcelable>() {

    public RoutineRemindSchedule$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineRemindSchedule$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineRemindSchedule$$Parcelable[] newArray(int size) {
      return new RoutineRemindSchedule$$Parcelable[size] ;
    }

  }
  ;

}
