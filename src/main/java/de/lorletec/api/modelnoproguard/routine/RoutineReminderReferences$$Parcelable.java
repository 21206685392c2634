package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.a_2;
import parcelable.e_2;

import org.parceler.ParcelerRuntimeException;

public class RoutineReminderReferences$$Parcelable
    implements Parcelable, e_2<RoutineReminderReferences>
{

  private RoutineReminderReferences routineReminderReferences;

  public RoutineReminderReferences$$Parcelable(RoutineReminderReferences references) {
    routineReminderReferences = references;
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineReminderReferences, parcel, flags, new a_2());
  }

  /**
   * After the index, only the routine is written, so read must take exactly that value next.
   */
  public static void write(RoutineReminderReferences references, Parcel parcel, int flags, a_2 identities) {
    int index = identities .c(references);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .e(references));
      // Written with this same identities object within one writeToParcel pass.
      Routine$$Parcelable.write(references.routine, parcel , flags, identities);
    }
  }

  /**
   * Mirrors write: index first, then the routine.
   */
  public static RoutineReminderReferences read(Parcel parcel, a_2 identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .a(index)) {
      if (identities .d(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineReminderReferences) identities .b(index));
    }
    int reservedIndex = identities .g();
    RoutineReminderReferences references = new RoutineReminderReferences();
    identities .f(reservedIndex, references);
    // Must consume exactly what write emitted; adding a field needs the same order on both sides.
    references.routine = Routine$$Parcelable.read(parcel, identities);
    identities .f(index, references);
    return references;
  }

  public RoutineReminderReferences getParcel() {
    return routineReminderReferences;
  }

  public final static Parcelable.Creator<RoutineReminderReferences$$Parcelable> CREATOR = new Parcelable.Creator<RoutineReminderReferences$$Parcelable>() {

    // Each rebuilt wrapper reads its graph with a new a_2, never one shared with another parcel.
    public RoutineReminderReferences$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineReminderReferences$$Parcelable(read(parcel, new a_2()));
    }

    public RoutineReminderReferences$$Parcelable[] newArray(int size) {
      return new RoutineReminderReferences$$Parcelable[size] ;
    }

  }
  ;

}
