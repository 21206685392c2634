/*
 * Turns a SubProjectSettings into a flat run of ints and strings in an Android Parcel and rebuilds
 * an instance from that run. writeToParcel and the CREATOR's createFromParcel are the Android
 * entry points, and each passes a fresh IdentityCollection to the static write or read, which
 * share one layout. The store gives each instance an integer index, so an instance met twice under
 * one store is written once and resolves to the same object on reading. The parcel holds no field
 * names, so read must consume values in exactly the order write produces them.
 */
package de.lorletec.api.modelnoproguard.project;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Wraps one SubProjectSettings so it can go wherever a Parcelable is expected, and getParcel hands
 * the instance back after unparcelling.
 */
public class SubProjectSettings$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.project.SubProjectSettings>
{

  /**
   * The wrapped instance, held by reference as passed to the constructor or as built by read.
   */
  private de.lorletec.api.modelnoproguard.project.SubProjectSettings subProjectSettings;

  public SubProjectSettings$$Parcelable(de.lorletec.api.modelnoproguard.project.SubProjectSettings settings) {
    subProjectSettings = settings;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Each top-level write uses a new IdentityCollection, so identity indices are only valid within this
    // one parcel.
    write(subProjectSettings, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity index is written first in both branches, so read can always begin with readInt. A
   * first occurrence takes its index from objectStore.put and is followed by every persisted
   * field. A later occurrence under the same store writes only that index, e.g. a single int 0
   * when getKey returns 0.
   */
  public static void write(de.lorletec.api.modelnoproguard.project.SubProjectSettings settings, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    int identity = objectStore.getKey(settings);
    if (identity != -1) {  // Second occurrence.
      parcel.writeInt(identity);
    } else {                  // First occurrence.
      identity = objectStore.put(settings);
      parcel.writeInt(identity);
      // Booleans travel as 1 for true and 0 for false, and read counts only 1 as true. The
      // position of each write is the format: adding, removing or reordering a line here without
      // the same change in read shifts every later value.
      parcel.writeInt(settings.enable_online_membership ? 1 : 0);
      parcel.writeInt(settings.enableAppointment ? 1 : 0);
      parcel.writeInt(settings.enableFnCompanyFitness ? 1 : 0);
      parcel.writeInt(settings.enableLuci ? 1 : 0);
      parcel.writeInt(settings.enableTencard ? 1 : 0);
      parcel.writeInt(settings.enableMagicline ? 1 : 0);
      parcel.writeInt(settings.enableRoutine ? 1 : 0);
      parcel.writeInt(settings.enableLesMillsBaseContent ? 1 : 0);
      parcel.writeInt(settings.enableLesMillsGfContent ? 1 : 0);
      parcel.writeInt(settings.enableBeacons ? 1 : 0);
      parcel.writeInt(settings.enableLeads ? 1 : 0);
      parcel.writeInt(settings.enableFitnessNationSellingTickets ? 1 : 0);
      // id is the one String field among these, and a null id is written as such so that
      // readString gives null back for it.
      parcel.writeString(settings.id);
      parcel.writeInt(settings.enable_bring_friend ? 1 : 0);
      parcel.writeInt(settings.enableFNSubscriptionFree ? 1 : 0);
      parcel.writeInt(settings.enableFNLivestreams ? 1 : 0);
      parcel.writeInt(settings.enable_trial_training ? 1 : 0);
      parcel.writeInt(settings.enableChat ? 1 : 0);
      parcel.writeInt(settings.enableScoring ? 1 : 0);
      parcel.writeInt(settings.enableBarmer ? 1 : 0);
      parcel.writeInt(settings.enableMemeberGroup ? 1 : 0);
      parcel.writeInt(settings.shopPayStripe ? 1 : 0);
      parcel.writeInt(settings.enableBodycheck ? 1 : 0);
      parcel.writeInt(settings.enableMembershipManagement ? 1 : 0);
      parcel.writeInt(settings.enableOneTimeOffer ? 1 : 0);
      parcel.writeInt(settings.enablePsTechIntegration ? 1 : 0);
      parcel.writeInt(settings.enableSportrick ? 1 : 0);
      parcel.writeInt(settings.enableGymShop ? 1 : 0);
      parcel.writeInt(settings.enableFitpoint ? 1 : 0);
      parcel.writeInt(settings.enableLesMillsFullContent ? 1 : 0);
      parcel.writeInt(settings.enableCardioCockpit ? 1 : 0);
      parcel.writeInt(settings.enableGuestPass ? 1 : 0);
      parcel.writeInt(settings.enableEvent ? 1 : 0);
      parcel.writeInt(settings.enableKaiserConnection ? 1 : 0);
      parcel.writeInt(settings.enableAutomaticallyTrackingWorkouts ? 1 : 0);
      parcel.writeInt(settings.enableBooking ? 1 : 0);
      parcel.writeInt(settings.enableEsolution ? 1 : 0);
      // A count of -1 marks a null list so read can tell it apart from an empty one: null writes
      // only -1, an empty list writes 0, and ["shop", "spa"] writes 2 and then both strings.
      if (settings.extra_areas == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(settings.extra_areas.size());
        for (java.lang.String string : settings.extra_areas) {
          parcel.writeString(string);
        }
      }
      parcel.writeInt(settings.enableEgymWellpass ? 1 : 0);
      parcel.writeInt(settings.enableLivestream ? 1 : 0);
      parcel.writeInt(settings.enableCalculate ? 1 : 0);
      parcel.writeInt(settings.enableWod ? 1 : 0);
      parcel.writeInt(settings.enableBodyScanIQ ? 1 : 0);
      parcel.writeInt(settings.enableQRCodeCheckIn ? 1 : 0);
      parcel.writeInt(settings.enablePsTechBridge ? 1 : 0);
      parcel.writeInt(settings.enableEsolutionBooking ? 1 : 0);
      parcel.writeInt(settings.enableFNSubscription ? 1 : 0);
      parcel.writeInt(settings.enableActionButton ? 1 : 0);
      parcel.writeInt(settings.enableVirtualCoach ? 1 : 0);
      parcel.writeInt(settings.enableCompanyFitness ? 1 : 0);
      parcel.writeInt(settings.enableEsolutionAppt ? 1 : 0);
      // The nullable Boolean gets a presence marker: null writes -1, TRUE writes 1 then 1, FALSE
      // writes 1 then 0, so it takes one or two ints.
      if (settings.healthCheckIsPublic == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(settings.healthCheckIsPublic ? 1 : 0);
      }
      parcel.writeInt(settings.displayNumberOfCheckInsInMobApp ? 1 : 0);
      parcel.writeInt(settings.enableHealthCheck ? 1 : 0);
      parcel.writeInt(settings.enableLesMillsCycleContent ? 1 : 0);
    }
  }

  /**
   * Returns 0 because the parcel carries only ints and strings and no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.project.SubProjectSettings getParcel() {
    return subProjectSettings;
  }

  /**
   * Android looks up a Parcelable's creator through this public static field named CREATOR, so its
   * name and modifiers must stay as they are.
   */
  public static final android.os.Parcelable.Creator<de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable> CREATOR = new android.os.Parcelable.Creator<de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable>() {
    @Override
    public de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reading also starts from a new IdentityCollection, matching the one used by writeToParcel.
      return new de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable[] newArray(int size) {
      return new de.lorletec.api.modelnoproguard.project.SubProjectSettings$$Parcelable[size];
    }
  };

  /**
   * A known index returns the stored instance, so shared references come back shared. A known
   * index that is still only reserved means that instance is still being built higher up the call
   * chain, and the exception stops the endless recursion that would otherwise follow.
   */
  public static de.lorletec.api.modelnoproguard.project.SubProjectSettings read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel.readInt();
    if (objectStore.containsKey(identity)) {
      if (objectStore.isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.project.SubProjectSettings) objectStore.get(identity);
    } else {
      // The empty instance is stored at a reserved slot before any field is read, and is stored
      // again under the parcel's identity once all fields are set, so later occurrences of that
      // index resolve to this object.
      int reservation = objectStore.reserve();
      de.lorletec.api.modelnoproguard.project.SubProjectSettings settings = new de.lorletec.api.modelnoproguard.project.SubProjectSettings();
      objectStore.put(reservation, settings);
      settings.enable_online_membership = (parcel.readInt() == 1);
      settings.enableAppointment = (parcel.readInt() == 1);
      settings.enableFnCompanyFitness = (parcel.readInt() == 1);
      settings.enableLuci = (parcel.readInt() == 1);
      settings.enableTencard = (parcel.readInt() == 1);
      settings.enableMagicline = (parcel.readInt() == 1);
      settings.enableRoutine = (parcel.readInt() == 1);
      settings.enableLesMillsBaseContent = (parcel.readInt() == 1);
      settings.enableLesMillsGfContent = (parcel.readInt() == 1);
      settings.enableBeacons = (parcel.readInt() == 1);
      settings.enableLeads = (parcel.readInt() == 1);
      settings.enableFitnessNationSellingTickets = (parcel.readInt() == 1);
      settings.id = parcel.readString();
      settings.enable_bring_friend = (parcel.readInt() == 1);
      settings.enableFNSubscriptionFree = (parcel.readInt() == 1);
      settings.enableFNLivestreams = (parcel.readInt() == 1);
      settings.enable_trial_training = (parcel.readInt() == 1);
      settings.enableChat = (parcel.readInt() == 1);
      settings.enableScoring = (parcel.readInt() == 1);
      settings.enableBarmer = (parcel.readInt() == 1);
      settings.enableMemeberGroup = (parcel.readInt() == 1);
      settings.shopPayStripe = (parcel.readInt() == 1);
      settings.enableBodycheck = (parcel.readInt() == 1);
      settings.enableMembershipManagement = (parcel.readInt() == 1);
      settings.enableOneTimeOffer = (parcel.readInt() == 1);
      settings.enablePsTechIntegration = (parcel.readInt() == 1);
      settings.enableSportrick = (parcel.readInt() == 1);
      settings.enableGymShop = (parcel.readInt() == 1);
      settings.enableFitpoint = (parcel.readInt() == 1);
      settings.enableLesMillsFullContent = (parcel.readInt() == 1);
      settings.enableCardioCockpit = (parcel.readInt() == 1);
      settings.enableGuestPass = (parcel.readInt() == 1);
      settings.enableEvent = (parcel.readInt() == 1);
      settings.enableKaiserConnection = (parcel.readInt() == 1);
      settings.enableAutomaticallyTrackingWorkouts = (parcel.readInt() == 1);
      settings.enableBooking = (parcel.readInt() == 1);
      settings.enableEsolution = (parcel.readInt() == 1);
      int count = parcel.readInt();
      java.util.ArrayList<java.lang.String> list;
      // A negative count restores null, while 0 yields a new empty ArrayList, which keeps the
      // null-versus-empty distinction that write recorded.
      if (count < 0) {
        list = null;
      } else {
        list = new java.util.ArrayList<java.lang.String>(count);
        for (int i = 0; i < count; i++) {
          java.lang.String string;
          string = parcel.readString();
          list.add(string);
        }
      }
      settings.extra_areas = list;
      settings.enableEgymWellpass = (parcel.readInt() == 1);
      settings.enableLivestream = (parcel.readInt() == 1);
      settings.enableCalculate = (parcel.readInt() == 1);
      settings.enableWod = (parcel.readInt() == 1);
      settings.enableBodyScanIQ = (parcel.readInt() == 1);
      settings.enableQRCodeCheckIn = (parcel.readInt() == 1);
      settings.enablePsTechBridge = (parcel.readInt() == 1);
      settings.enableEsolutionBooking = (parcel.readInt() == 1);
      settings.enableFNSubscription = (parcel.readInt() == 1);
      settings.enableActionButton = (parcel.readInt() == 1);
      settings.enableVirtualCoach = (parcel.readInt() == 1);
      settings.enableCompanyFitness = (parcel.readInt() == 1);
      settings.enableEsolutionAppt = (parcel.readInt() == 1);
      // The marker int is read first, and the value int only when the marker is not negative: -1
      // yields null after one read, while 1 followed by 0 yields FALSE after two. Reading both
      // ints unconditionally would misalign every field after this one.
      settings.healthCheckIsPublic = parcel.readInt() < 0
        ? null
        : parcel.readInt() == 1;
      settings.displayNumberOfCheckInsInMobApp = (parcel.readInt() == 1);
      settings.enableHealthCheck = (parcel.readInt() == 1);
      settings.enableLesMillsCycleContent = (parcel.readInt() == 1);
      de.lorletec.api.modelnoproguard.project.SubProjectSettings result = settings;
      objectStore.put(identity, settings);
      return result;
    }
  }

}
