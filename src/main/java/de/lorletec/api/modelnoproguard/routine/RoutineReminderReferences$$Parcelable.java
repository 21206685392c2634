/*
 * Wraps a RoutineReminderReferences for an Android Parcel; its single field, routine, is handed to
 * Routine$$Parcelable with the same flags and IdentityCollection. write emits an index and, on
 * first sight, the routine; read consumes them in that order. RoutineReminder's wrapper calls
 * these static methods between a reminder's date and id, so this layout is also part of the
 * reminder's layout and both must change together.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineReminderReferences$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineReminderReferences>
{

  private RoutineReminderReferences routineReminderReferences;

  public RoutineReminderReferences$$Parcelable(RoutineReminderReferences references) {
    routineReminderReferences = references;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineReminderReferences, parcel, flags, new IdentityCollection());
  }

  /**
   * The output is one int index, followed by the routine only when this references object is new
   * to the collection.
   */
  public static void write(RoutineReminderReferences references, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(references);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(references));
      Routine$$Parcelable.write(references.routine, parcel , flags, identities);
    }
  }

  public static RoutineReminderReferences read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineReminderReferences) identities .get(index));
    }
    // Registered in a reserved slot before the routine is read, then stored under the parcel's
    // index once routine is set.
    int reservedIndex = identities .reserve();
    RoutineReminderReferences references = new RoutineReminderReferences();
    identities .put(reservedIndex, references);
    references.routine = Routine$$Parcelable.read(parcel, identities);
    identities .put(index, references);
    return references;
  }

  public RoutineReminderReferences getParcel() {
    return routineReminderReferences;
  }

  public final static Parcelable.Creator<RoutineReminderReferences$$Parcelable> CREATOR = new Parcelable.Creator<RoutineReminderReferences$$Parcelable>() {

    // Each rebuilt wrapper reads its graph with a new IdentityCollection, never one shared with another parcel.
    public RoutineReminderReferences$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineReminderReferences$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineReminderReferences$$Parcelable[] newArray(int size) {
      return new RoutineReminderReferences$$Parcelable[size] ;
    }

  }
  ;

}
