/*
 * Wraps a RoutineProfile so Android can pass it in a Parcel, writing and reading its fields in one
 * fixed order. writeToParcel starts a fresh IdentityCollection and hands it down through write to
 * the schedule, references and remind writers, so an object met twice in one graph is written in
 * full once and afterwards only as an index. read walks the same sequence with the collection that
 * CREATOR starts, rebuilding the nested objects and lists before storing the profile. Any change
 * to the field order in write must be made the same way in read, or every later value is taken
 * from the wrong position.
 */
package de.lorletec.api.modelnoproguard.routine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RoutineProfile$$Parcelable
    implements Parcelable, ParcelWrapper<RoutineProfile>
{

  /**
   * The wrapped profile; getParcel returns this same reference, and writeToParcel serializes
   * whatever it holds at the moment of the call.
   */
  private RoutineProfile routineProfile;

  public RoutineProfile$$Parcelable(RoutineProfile profile) {
    routineProfile = profile;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(routineProfile, parcel, flags, new IdentityCollection());
  }

  /**
   * For a first sighting the layout is index, schedule list, references block, created, progress,
   * id, routine_category, status, reminds list; the same identities must be passed to every nested
   * writer so shared objects get one index per parcel.
   */
  public static void write(RoutineProfile profile, Parcel parcel, int flags, IdentityCollection identities) {
    int index = identities .getKey(profile);
    if (index != -1) {
      // Already written to this parcel: only its index is stored
      parcel .writeInt(index);
    } else {
      parcel .writeInt(identities .put(profile));
      // A null list is written as size -1 and an empty one as size 0, so read can tell them apart;
      // for example two schedules write 2 followed by both entries in list order.
      if (profile.schedule == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(profile.schedule.size());
        for (RoutineSchedule routineSchedule : profile.schedule) {
          RoutineSchedule$$Parcelable.write(routineSchedule, parcel , flags, identities);
        }
      }
      RoutineProfileReferences$$Parcelable.write(profile.references, parcel , flags, identities);
      parcel .writeSerializable(profile.created);
      parcel .writeFloat(profile.progress);
      parcel .writeString(profile.id);
      parcel .writeString(profile.routine_category);
      parcel .writeString(profile.status);
      if (profile.reminds == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(profile.reminds.size());
        for (RoutineRemindSchedule routineRemindSchedule : profile.reminds) {
          RoutineRemindSchedule$$Parcelable.write(routineRemindSchedule, parcel , flags, identities);
        }
      }
    }
  }

  public static RoutineProfile read(Parcel parcel, IdentityCollection identities) {
    int index = parcel .readInt();
    // An instance already read from this parcel is reused; one still being built means a loop
    if (identities .containsKey(index)) {
      if (identities .isReserved(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RoutineProfile) identities .get(index));
    }
    // The new profile is put in a reserved slot before any field is read, and it is stored under
    // the parcel's index only once all fields are set.
    int reservedIndex = identities .reserve();
    RoutineProfile profile = new RoutineProfile();
    identities .put(reservedIndex, profile);
    int scheduleSize = parcel .readInt();
    List<RoutineSchedule> scheduleList;
    // Any negative size yields null, matching the -1 written for a null list; otherwise exactly
    // scheduleSize entries are read, each consuming its own index and fields.
    if (scheduleSize < 0) {
      scheduleList = null;
    } else {
      scheduleList = new ArrayList<RoutineSchedule>(scheduleSize);
      for (int i = 0; (i <scheduleSize); i ++) {
        scheduleList .add(RoutineSchedule$$Parcelable.read(parcel, identities));
      }
    }
    profile.schedule = scheduleList;
    profile.references = RoutineProfileReferences$$Parcelable.read(parcel, identities);
    // The cast assumes this slot holds the Date that write serialized for created.
    profile.created = ((java.util.Date) parcel .readSerializable());
    profile.progress = parcel .readFloat();
    profile.id = parcel .readString();
    profile.routine_category = parcel .readString();
    profile.status = parcel .readString();
    int remindsSize = parcel .readInt();
    List<RoutineRemindSchedule> remindsList;
    if (remindsSize < 0) {
      remindsList = null;
    } else {
      remindsList = new ArrayList<RoutineRemindSchedule>(remindsSize);
      for (int i = 0; (i <remindsSize); i ++) {
        remindsList .add(RoutineRemindSchedule$$Parcelable.read(parcel, identities));
      }
    }
    profile.reminds = remindsList;
    identities .put(index, profile);
    return profile;
  }

  public RoutineProfile getParcel() {
    return routineProfile;
  }

  /**
   * Android rebuilds the wrapper through this, and each parcel is read with a new IdentityCollection.
   */
  public final static Parcelable.Creator<RoutineProfile$$Parcelable> CREATOR = new Parcelable.Creator<RoutineProfile$$Parcelable>() {

    public RoutineProfile$$Parcelable createFromParcel(Parcel parcel) {
      return new RoutineProfile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RoutineProfile$$Parcelable[] newArray(int size) {
      return new RoutineProfile$$Parcelable[size] ;
    }

  }
  ;

}
