/*
 * Holds per-project feature switches plus an id, a few strings and a list of extra areas, filled
 * by Gson from the JSON keys named in @SerializedName and carried between Android components
 * through SubProjectSettings$$Parcelable. Almost all fields are primitive booleans, so a key
 * absent from the JSON leaves that switch false. healthCheckIsPublic is a Boolean and stays null
 * instead. hasOwnShop is the one piece of logic, deriving a shop flag from extra_areas.
 */
package de.lorletec.api.modelnoproguard.project;

import com.google.gson.annotations.SerializedName;

import app.annotation.KeyName;

import app.util.EmptyUtils;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * SubProjectSettings$$Parcelable.read calls new SubProjectSettings() and assigns the public fields
 * directly, so the class needs an accessible no-argument constructor and its parcelled fields must
 * stay public. A field added here is not parcelled until write and read both gain it at the same
 * position.
 */
@Parcel
public class SubProjectSettings {

    @SerializedName("enable_online_membership")
    public boolean enable_online_membership;

    @SerializedName("enableAppointment")
    @KeyName("enableAppointment")
    public boolean enableAppointment;

    @SerializedName("enableBooking")
    @KeyName("enableBooking")
    public boolean enableBooking;

    @SerializedName("enableLesMillsBaseContent")
    @KeyName("enableLesMillsBaseContent")
    public boolean enableLesMillsBaseContent;

    @SerializedName("enableLesMillsGfContent")
    @KeyName("enableLesMillsGfContent")
    public boolean enableLesMillsGfContent;

    @SerializedName("enableLesMillsCycleContent")
    @KeyName("enableLesMillsCycleContent")
    public boolean enableLesMillsCycleContent;

    @SerializedName("enableLesMillsFullContent")
    @KeyName("enableLesMillsFullContent")
    public boolean enableLesMillsFullContent;

    @SerializedName("enableLivestream")
    @KeyName("enableLivestream")
    public boolean enableLivestream;

    @SerializedName("enableSportrick")
    @KeyName("enableSportrick")
    public boolean enableSportrick;

    @SerializedName("enableRoutine")
    @KeyName("enableRoutine")
    public boolean enableRoutine;

    @SerializedName("enableMagicline")
    @KeyName("enableMagicline")
    public boolean enableMagicline;

    @SerializedName("enableChat")
    @KeyName("enableChat")
    public boolean enableChat;

    @SerializedName("enableScoring")
    @KeyName("enableScoring")
    public boolean enableScoring;

    @SerializedName("enableLuci")
    @KeyName("enableLuci")
    public boolean enableLuci;

    @SerializedName("enableBeacons")
    @KeyName("enableBeacons")
    public boolean enableBeacons;

    @SerializedName("enableCalculate")
    @KeyName("enableCalculate")
    public boolean enableCalculate;

    @SerializedName("enableWod")
    @KeyName("enableWod")
    public boolean enableWod;

    @SerializedName("enableBarmerLoginCodes")
    public boolean enableBarmer;

    @SerializedName("enableMemeberGroup")
    @KeyName("enableMemeberGroup")
    public boolean enableMemeberGroup;

    @SerializedName("shopPayStripe")
    @KeyName("shopPayStripe")
    public boolean shopPayStripe;

    @SerializedName("enableTencard")
    public boolean enableTencard;

    @SerializedName("enableBodycheck")
    @KeyName("enableBodycheck")
    public boolean enableBodycheck;

    @SerializedName("enableVirtualCoach")
    @KeyName("enableVirtualCoach")
    public boolean enableVirtualCoach;

    @SerializedName("enableMembershipManagement")
    @KeyName("enableMembershipManagement")
    public boolean enableMembershipManagement;

    @SerializedName("enableOneTimeOffer")
    @KeyName("enableOneTimeOffer")
    public boolean enableOneTimeOffer;

    @SerializedName("enableCompanyFitness")
    @KeyName("enableCompanyFitness")
    public boolean enableCompanyFitness;

    @SerializedName("enablePsTechIntegration")
    @KeyName("enablePsTechIntegration")
    public boolean enablePsTechIntegration;
    @SerializedName("enablePsTechBridge")
    @KeyName("enablePsTechBridge")
    public boolean enablePsTechBridge;

    @SerializedName("enableFnCompanyFitness")
    @KeyName("enableFnCompanyFitness")
    public boolean enableFnCompanyFitness;

    @SerializedName("enableLeads")
    public boolean enableLeads;

    @SerializedName("enableFitnessNationSellingTickets")
    public boolean enableFitnessNationSellingTickets;

    @SerializedName("enableEvent")
    @KeyName("enableEvent")
    public boolean enableEvent;

    @SerializedName("id")
    public String id;

    @SerializedName("enable_bring_friend")
    @KeyName("enable_bring_friend")
    public boolean enable_bring_friend;

    @SerializedName("enable_trial_training")
    @KeyName("enable_trial_training")
    public boolean enable_trial_training;

    @SerializedName("enableGuestPass")
    public boolean enableGuestPass;

    @SerializedName("enableFitpoint")
    @KeyName("enableFitpoint")
    public boolean enableFitpoint;

    @SerializedName("enableCardioCockpit")
    @KeyName("enableCardioCockpit")
    public boolean enableCardioCockpit;

    @SerializedName("enableGymShop")
    @KeyName("enableGymShop")
    public boolean enableGymShop;

    @SerializedName("enableFNSubscriptionFree")
    @KeyName("enableFNSubscriptionFree")
    public boolean enableFNSubscriptionFree;

    @SerializedName("enableFNSubscription")
    @KeyName("enableFNSubscription")
    public boolean enableFNSubscription;

    @SerializedName("enableFNLivestreams")
    @KeyName("enableFNLivestreams")
    public boolean enableFNLivestreams;

    @SerializedName("enableKaiserConnection")
    @KeyName("enableKaiserConnection")
    public boolean enableKaiserConnection;

    @SerializedName("enableAutomaticallyTrackingWorkouts")
    @KeyName("enableAutomaticallyTrackingWorkouts")
    public boolean enableAutomaticallyTrackingWorkouts;

    @SerializedName("beaconUuid")
    @KeyName("beaconUuid")
    public String beaconUuid;

    @SerializedName("planPath")
    @KeyName("planPath")
    public String planPath;

    /**
     * This list is null when the JSON has no extra_areas key. The parcel format keeps null and
     * empty apart, and hasOwnShop reads this list.
     */
    @SerializedName("extra_areas")
    @KeyName("extra_areas")
    public ArrayList<String> extra_areas;

    @SerializedName("enableEsolution")
    @KeyName("enableEsolution")
    public boolean enableEsolution;

    @SerializedName("enableEsolutionBooking")
    @KeyName("enableEsolutionBooking")
    public boolean enableEsolutionBooking;

    @SerializedName("enableEsolutionAppt")
    @KeyName("enableEsolutionAppt")
    public boolean enableEsolutionAppt;

    @SerializedName("enableEgymWellpass")
    @KeyName("enableEgymWellpass")
    public boolean enableEgymWellpass;

    @SerializedName("enableBodyScanIQ")
    @KeyName("enableBodyScanIQ")
    public boolean enableBodyScanIQ;

    @SerializedName("enableQRCodeCheckIn")
    @KeyName("enableQRCodeCheckIn")
    public boolean enableQRCodeCheckIn;

    @SerializedName("enableActionButton")
    public boolean enableActionButton;

    /**
     * Boxed so it has three states: null when the key is absent or JSON null, TRUE, or FALSE.
     * Unboxing it while null throws a NullPointerException, so callers must check it first.
     */
    @SerializedName("healthCheckIsPublic")
    @KeyName("healthCheckIsPublic")
    public Boolean healthCheckIsPublic;

    @SerializedName("enableHealthCheck")
    @KeyName("enableHealthCheck")
    public boolean enableHealthCheck;

    @SerializedName("displayNumberOfCheckInsInMobApp")
    @KeyName("displayNumberOfCheckInsInMobApp")
    public boolean displayNumberOfCheckInsInMobApp;


    /**
     * Returns true only when extra_areas holds the exact, case-sensitive string "shop": ["shop",
     * "spa"] gives true and ["Shop"] gives false. The && short-circuit means contains runs only
     * after EmptyUtils.isEmptyCollection has returned false.
     */
    public boolean hasOwnShop() {
        return !EmptyUtils.isEmptyCollection(extra_areas) && extra_areas.contains("shop");
    }
}
