/*
 * Wraps a RoutineReminder for an Android Parcel. write stores an identity index and, on first
 * sight, date, the references block through RoutineReminderReferences$$Parcelable, id and day;
 * read consumes them in that order with the same IdentityCollection so nested objects keep their
 * identity. The done flag is not written, so a reminder built by read has done false.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineReminder$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineReminder>
{

  private RoutineReminder routineReminder;

  public RoutineReminder$$Parcelable(RoutineReminder reminder) {
    routineReminder = reminder;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineReminder, parcel, flags, new IdentityCollection());
  }

  /**
   * Layout for a new object: index, serialized date, references block, id string, day int; an
   * object already in identities writes its index alone.
   */
  public static void write(RoutineReminder reminder, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(reminder);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(reminder));
      parcel .writeSerializable(reminder.date);
      RoutineReminderReferences$$Parcelable.write(reminder.references, parcel , flags, identities);
      parcel .writeString(reminder.id);
      parcel .writeInt(reminder.day);
    }
  }

  public static RoutineReminder read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineReminder) identities .get(index));
    }
    // The reminder is registered in a reserved slot before date and references are read, and
    // stored under the parcel's index only once day is set.
    int reservedIndex = identities .reserve();
    RoutineReminder reminder = new RoutineReminder();
    identities .put(reservedIndex, reminder);
    reminder.date = ((java.util.Date) parcel .readSerializable());
    // The references block sits between date and id, so its reader must consume exactly what its
    // writer produced or id and day are read from the wrong position.
    reminder.references = RoutineReminderReferences$$Parcelable.read(parcel, identities);
    reminder.id = parcel .readString();
    reminder.day = parcel .readInt();
    identities .put(index, reminder);
    return reminder;
  }

  public RoutineReminder getParcel() {
    return routineReminder;
  }

  public final static Parcelable.Creator<RoutineReminder$$Parcelable> CREATOR = new Parcelable.Creator<RoutineReminder$$Parcelable>() {

    public RoutineReminder$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineReminder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineReminder$$Parcelable[] newArray(int size) {
      return new RoutineReminder$$Parcelable[size] ;
    }

  }
  ;

}
