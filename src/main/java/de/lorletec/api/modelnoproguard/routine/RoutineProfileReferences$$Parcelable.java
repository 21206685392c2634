/*
 * Wraps a RoutineProfileReferences for an Android Parcel; its only payload is the nested routine
 * category, and that category's writer and reader receive the same IdentityCollection. write emits
 * an index and, on first sight, the category; read consumes them in the same order. The profile
 * wrapper calls these static methods between a profile's other fields, so this block's layout is
 * also part of the profile's layout, and both must change together.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineProfileReferences$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfileReferences>
{

  private RoutineProfileReferences routineProfileReferences;

  public RoutineProfileReferences$$Parcelable(RoutineProfileReferences references) {
    routineProfileReferences = references;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineProfileReferences, parcel, flags, new IdentityCollection());
  }

  /**
   * Output is one int index, followed by the category only when this references object has not yet
   * been written with this collection.
   */
  public static void write(RoutineProfileReferences references, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(references);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(references));
      RoutineCategory$$Parcelable.write(references.routine_category, parcel , flags, identities);
    }
  }

  public static RoutineProfileReferences read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineProfileReferences) identities .get(index));
    }
    // Registered before the category is read, then stored under the parcel's index once
    // routine_category is set, so later references to that index in the same parcel return this
    // object.
    int reservedIndex = identities .reserve();
    RoutineProfileReferences references = new RoutineProfileReferences();
    identities .put(reservedIndex, references);
    references.routine_category = RoutineCategory$$Parcelable.read(parcel, identities);
    identities .put(index, references);
    return references;
  }

  public RoutineProfileReferences getParcel() {
    return routineProfileReferences;
  }

  public final static Parcelable.Creator<RoutineProfileReferences$$Parcelable> CREATOR = new Parcelable.Creator<RoutineProfileReferences$$Parcelable>() {

    public RoutineProfileReferences$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineProfileReferences$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineProfileReferences$$Parcelable[] newArray(int size) {
      return new RoutineProfileReferences$$Parcelable[size] ;
    }

  }
  ;

}
