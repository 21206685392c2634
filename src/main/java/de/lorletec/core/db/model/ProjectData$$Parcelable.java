/*
 * Serializes a ProjectData into an Android Parcel and rebuilds it, following the scheme Parceler
 * uses for its wrappers. The wrapper holds one ProjectData. writeToParcel and the CREATOR each
 * start a new IdentityCollection and call the static write and read, which can also be called with
 * a collection shared across several objects. Each instance goes out as an identity number
 * followed, on its first appearance only, by its field values. read consumes that same sequence,
 * so write and read must list the same fields in the same order with the same encodings.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Adapter that exposes a ProjectData through both the platform Parcelable contract and Parceler's
 * ParcelWrapper; getParcel hands back either the instance given to the constructor or the one
 * rebuilt by the CREATOR.
 */
public class ProjectData$$Parcelable implements Parcelable, ParcelWrapper<ProjectData>
{

    /**
     * Set once in the constructor and never reassigned, so writeToParcel always writes and
     * getParcel always returns this same object.
     */
    private ProjectData projectData;

    /**
     * Each unparcel starts a fresh IdentityCollection, so identity numbers only have meaning within one parcel.
     */
    public static final Parcelable.Creator<ProjectData$$Parcelable> CREATOR = new Parcelable.Creator<ProjectData$$Parcelable>()
    {


        @Override
        public ProjectData$$Parcelable createFromParcel(Parcel parcel)
        {
            // read consumes the leading identity number and every field value from the parcel's
            // current position; the rebuilt object is then wrapped so callers reach it through
            // getParcel.
            return new ProjectData$$Parcelable(ProjectData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProjectData$$Parcelable[] newArray(int size)
        {
            // Required by the Parcelable contract for typed arrays; every slot starts out null.
            return new ProjectData$$Parcelable[size];
        }
    }
    ;

    /**
     * Only the reference is stored, so changes made to the object after construction appear in
     * what writeToParcel later writes.
     */
    public ProjectData$$Parcelable(ProjectData projectData)
    {
        this.projectData = projectData;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Uses a fresh IdentityCollection per top-level write, matching the fresh one the CREATOR hands to read.
        write(projectData, parcel, flags, new IdentityCollection());
    }

    /**
     * Appends projectData to the parcel. identities maps instances already written in this pass to
     * their numbers, so a repeated write of the same instance emits only that number. Example:
     * writing one ProjectData twice with a shared collection emits a new key plus 68 field values
     * the first time, and just that key the second time.
     */
    public static void write(ProjectData projectData, Parcel parcel, int flags, IdentityCollection identities)
    {
        // getKey gives -1 for an instance not yet in the collection, and only that case writes the
        // fields.
        final int identity = identities.getKey(projectData);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        }
        else
        {

            // put registers the instance and returns its new number. That number is written ahead
            // of the fields so read can register the object before it reads any of them.
            parcel .writeInt(identities.put(projectData));
            // Booleans go out as int 1 or 0, and read maps exactly 1 back to true. Strings use
            // writeString, which also carries null, so null strings come back as null.
            parcel .writeInt(((projectData) .enableAppointment) ? 1 : 0);
            parcel .writeInt(((projectData) .enableFnCompanyFitness) ? 1 : 0);
            parcel .writeInt(((projectData) .enableLuci) ? 1 : 0);
            parcel .writeInt(((projectData) .enableMagicline) ? 1 : 0);
            parcel .writeString(((projectData) .magazineContentType));
            parcel .writeInt(((projectData) .passport_number_mandatory) ? 1 : 0);
            parcel .writeInt(((projectData) .enableRoutine) ? 1 : 0);
            parcel .writeString(((projectData) .webRouteNews));
            parcel .writeString(((projectData) .separator_before_decimal));
            parcel .writeInt(((projectData) .hasOwnShopFn) ? 1 : 0);
            parcel .writeString(((projectData) .exercisesContentType));
            parcel .writeString(((projectData) .webRouteEvent));
            parcel .writeInt(((projectData) .enableLesMillsBaseContent) ? 1 : 0);
            parcel .writeInt(((projectData) .enableLesMillsGfContent) ? 1 : 0);
            parcel .writeString(((projectData) .price_separator));
            // id sits in the middle of the sequence rather than first; the position of each value
            // is fixed only by matching it in read, not by what the field means.
            parcel .writeString(((projectData) .id));
            parcel .writeInt(((projectData) .enable_bring_friend) ? 1 : 0);
            parcel .writeString(((projectData) .webRoutePoi));
            parcel .writeInt(((projectData) .hasOwnShop) ? 1 : 0);
            parcel .writeInt(((projectData) .enableFNSubscriptionFree) ? 1 : 0);
            parcel .writeInt(((projectData) .enablePopups) ? 1 : 0);
            parcel .writeString(((projectData) .trainingCatTitle));
            parcel .writeInt(((projectData) .enable_trial_training) ? 1 : 0);
            parcel .writeInt(((projectData) .autoTrackWorkouts) ? 1 : 0);
            parcel .writeInt(((projectData) .enableMemeberGroup) ? 1 : 0);
            parcel .writeInt(((projectData) .shopPayStripe) ? 1 : 0);
            parcel .writeInt(((projectData) .enableBodycheck) ? 1 : 0);
            parcel .writeInt(((projectData) .enableMembershipManagement) ? 1 : 0);
            parcel .writeInt(((projectData) .enablePsTechIntegration) ? 1 : 0);
            parcel .writeInt(((projectData) .enableSportrick) ? 1 : 0);
            parcel .writeInt(((projectData) .enableFitpoint) ? 1 : 0);
            parcel .writeString(((projectData) .webRouteAttendEvent));
            parcel .writeInt(((projectData) .isCountryAllowed) ? 1 : 0);
            parcel .writeInt(((projectData) .enableLesMillsFullContent) ? 1 : 0);
            parcel .writeInt(((projectData) .enableCardioCockpit) ? 1 : 0);
            parcel .writeInt(((projectData) .enableEvent) ? 1 : 0);
            parcel .writeInt(((projectData) .enableKaiserConnection) ? 1 : 0);
            parcel .writeInt(((projectData) .bank_data_mandatory) ? 1 : 0);
            parcel .writeString(((projectData) .webRoutePoiNews));
            parcel .writeInt(((projectData) .enableEsolution) ? 1 : 0);
            parcel .writeInt(((projectData) .enableEgymWellpass) ? 1 : 0);
            parcel .writeInt(((projectData) .enableCalculate) ? 1 : 0);
            parcel .writeInt(((projectData) .enableWod) ? 1 : 0);
            parcel .writeString(((projectData) .webBaseUrl));
            parcel .writeInt(((projectData) .enableBodyScanIQ) ? 1 : 0);
            parcel .writeString(((projectData) .nutritionCatTitle));
            parcel .writeInt(((projectData) .enableQRCodeCheckIn) ? 1 : 0);
            parcel .writeString(((projectData) .currency));
            parcel .writeInt(((projectData) .enablePsTechBridge) ? 1 : 0);
            parcel .writeString(((projectData) .classScheduleContentType));
            parcel .writeInt(((projectData) .isMusicAllowed) ? 1 : 0);
            parcel .writeInt(((projectData) .isBookingAllowed) ? 1 : 0);
            parcel .writeInt(((projectData) .enableHC) ? 1 : 0);
            parcel .writeInt(((projectData) .enableEsolutionBooking) ? 1 : 0);
            parcel .writeInt(((projectData) .enableFNSubscription) ? 1 : 0);
            parcel .writeInt(((projectData) .isLanguageAllowed) ? 1 : 0);
            parcel .writeInt(((projectData) .isLivestreamsAllowed) ? 1 : 0);
            parcel .writeInt(((projectData) .enablePhotoStream) ? 1 : 0);
            parcel .writeInt(((projectData) .enableShowPoiCheckins) ? 1 : 0);
            parcel .writeString(((projectData) .videosTutorialsContentType));
            parcel .writeInt(((projectData) .enableVirtualCoach) ? 1 : 0);
            parcel .writeInt(((projectData) .enableCompanyFitness) ? 1 : 0);
            parcel .writeInt(((projectData) .enableEsolutionAppt) ? 1 : 0);
            parcel .writeString(((projectData) .currency_position));
            parcel .writeInt(((projectData) .enableWG) ? 1 : 0);
            parcel .writeInt(((projectData) .isFnLivestreamsAllowed) ? 1 : 0);
            parcel .writeString(((projectData) .companyFitnessContentType));
            // Must stay the last value, mirroring the last assignment in read; a new field needs
            // its write appended here and its read appended at the same point in read.
            parcel .writeInt(((projectData) .enableLesMillsCycleContent) ? 1 : 0);
        }
    }

    @Override
    public ProjectData getParcel()
    {
        return projectData;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds a ProjectData from the parcel's current position. The first int is the identity
     * number. A number already known to this collection returns the cached instance without
     * reading any fields, which matches the short form write emits for repeated instances.
     */
    public static ProjectData read(Parcel parcel, IdentityCollection identities)
    {
        final int identity = parcel .readInt();
        if (identities.containsKey(identity)) 
        {
            // A number that is only reserved belongs to an object whose construction is still in
            // progress. Returning it would hand out an unfinished instance, so reading stops with
            // an exception.
            if (identities.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return ((ProjectData) identities.get(identity));
        }
        // The fresh instance is stored under a reserved key before its fields are filled, so the
        // collection never holds that key without an object while the reads below run.
        final int key = identities.reserve();
        final ProjectData projectData = new ProjectData();

        identities.put(key, projectData);
        // Reads must follow write's order and types exactly. Any int other than 1 yields false
        // rather than an error, so a misaligned read silently produces wrong flags instead of
        // failing.
        projectData .enableAppointment = (parcel .readInt() == 1);
        projectData .enableFnCompanyFitness = (parcel .readInt() == 1);
        projectData .enableLuci = (parcel .readInt() == 1);
        projectData .enableMagicline = (parcel .readInt() == 1);
        projectData .magazineContentType = (parcel .readString());
        projectData .passport_number_mandatory = (parcel .readInt() == 1);
        projectData .enableRoutine = (parcel .readInt() == 1);
        projectData .webRouteNews = (parcel .readString());
        projectData .separator_before_decimal = (parcel .readString());
        projectData .hasOwnShopFn = (parcel .readInt() == 1);
        projectData .exercisesContentType = (parcel .readString());
        projectData .webRouteEvent = (parcel .readString());
        projectData .enableLesMillsBaseContent = (parcel .readInt() == 1);
        projectData .enableLesMillsGfContent = (parcel .readInt() == 1);
        projectData .price_separator = (parcel .readString());
        projectData .id = (parcel .readString());
        projectData .enable_bring_friend = (parcel .readInt() == 1);
        projectData .webRoutePoi = (parcel .readString());
        projectData .hasOwnShop = (parcel .readInt() == 1);
        projectData .enableFNSubscriptionFree = (parcel .readInt() == 1);
        projectData .enablePopups = (parcel .readInt() == 1);
        projectData .trainingCatTitle = (parcel .readString());
        projectData .enable_trial_training = (parcel .readInt() == 1);
        projectData .autoTrackWorkouts = (parcel .readInt() == 1);
        projectData .enableMemeberGroup = (parcel .readInt() == 1);
        projectData .shopPayStripe = (parcel .readInt() == 1);
        projectData .enableBodycheck = (parcel .readInt() == 1);
        projectData .enableMembershipManagement = (parcel .readInt() == 1);
        projectData .enablePsTechIntegration = (parcel .readInt() == 1);
        projectData .enableSportrick = (parcel .readInt() == 1);
        projectData .enableFitpoint = (parcel .readInt() == 1);
        projectData .webRouteAttendEvent = (parcel .readString());
        projectData .isCountryAllowed = (parcel .readInt() == 1);
        projectData .enableLesMillsFullContent = (parcel .readInt() == 1);
        projectData .enableCardioCockpit = (parcel .readInt() == 1);
        projectData .enableEvent = (parcel .readInt() == 1);
        projectData .enableKaiserConnection = (parcel .readInt() == 1);
        projectData .bank_data_mandatory = (parcel .readInt() == 1);
        projectData .webRoutePoiNews = (parcel .readString());
        projectData .enableEsolution = (parcel .readInt() == 1);
        projectData .enableEgymWellpass = (parcel .readInt() == 1);
        projectData .enableCalculate = (parcel .readInt() == 1);
        projectData .enableWod = (parcel .readInt() == 1);
        projectData .webBaseUrl = (parcel .readString());
        projectData .enableBodyScanIQ = (parcel .readInt() == 1);
        projectData .nutritionCatTitle = (parcel .readString());
        projectData .enableQRCodeCheckIn = (parcel .readInt() == 1);
        projectData .currency = (parcel .readString());
        projectData .enablePsTechBridge = (parcel .readInt() == 1);
        projectData .classScheduleContentType = (parcel .readString());
        projectData .isMusicAllowed = (parcel .readInt() == 1);
        projectData .isBookingAllowed = (parcel .readInt() == 1);
        projectData .enableHC = (parcel .readInt() == 1);
        projectData .enableEsolutionBooking = (parcel .readInt() == 1);
        projectData .enableFNSubscription = (parcel .readInt() == 1);
        projectData .isLanguageAllowed = (parcel .readInt() == 1);
        projectData .isLivestreamsAllowed = (parcel .readInt() == 1);
        projectData .enablePhotoStream = (parcel .readInt() == 1);
        projectData .enableShowPoiCheckins = (parcel .readInt() == 1);
        projectData .videosTutorialsContentType = (parcel .readString());
        projectData .enableVirtualCoach = (parcel .readInt() == 1);
        projectData .enableCompanyFitness = (parcel .readInt() == 1);
        projectData .enableEsolutionAppt = (parcel .readInt() == 1);
        projectData .currency_position = (parcel .readString());
        projectData .enableWG = (parcel .readInt() == 1);
        projectData .isFnLivestreamsAllowed = (parcel .readInt() == 1);
        projectData .companyFitnessContentType = (parcel .readString());
        projectData .enableLesMillsCycleContent = (parcel .readInt() == 1);
        // Also registers the object under the number read from the parcel, so a later occurrence
        // of that number in the same parcel returns this instance.
        identities.put(identity, projectData);
        return projectData;
    }

}
