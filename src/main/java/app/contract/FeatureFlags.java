/*
 * Exposes a project's feature switches, almost all as boolean getters, plus a few string values:
 * category titles, a web base URL, an event route, a beacon UUID and a plan path. Only the two
 * category titles and the bank-data flag have setters here, so these are the only values this
 * interface lets callers change. Everything else is read-only.
 */
package app.contract;

public interface FeatureFlags {
    void setNutritionCatTitle(String nutritionCatTitle);

    String nutritionCatTitle();

    boolean enablePopups();

    boolean enableEvent();

    boolean enableVirtualCoach();

    boolean isBookingAllowed();

    boolean enableMagicline();

    boolean enableMemeberGroup();

    void setTrainingCatTitle(String trainingCatTitle);

    boolean isEmpty();

    boolean enableLesMillsBaseContent();

    boolean isFnLivestreamsAllowed();

    boolean enableBringFriend();

    boolean isLivestreamsAllowed();

    boolean enableLesMillsFullContent();

    boolean hasOwnShop();

    boolean enableHC();

    boolean enableEsolutionAppt();

    boolean enableShowPoiCheckins();

    boolean hasOwnShopFn();

    boolean enableAppointment();

    boolean enableRoutineTypes();

    boolean enableQRCodeCheckIn();

    String trainingCatTitle();

    boolean enableLesMillsGfContent();

    boolean enable_trial_training();

    boolean enableSportrick();

    boolean isCountryAllowed();

    boolean enableBodycheck();

    boolean enableKeiser();

    boolean enableFnCompanyFitness();

    String webRouteAttendEvent();

    /**
     * The UUID of the project's hardware beacons that the workout page scans for.
     */
    String getBeaconUuid();

    /**
     * The path of the member's training plan page (ServiceClient.getPlanUrl).
     */
    String getPlanPath();

    boolean autoTrackWorkouts();

    boolean enableEsolution();

    boolean enableFitpoint();

    /**
     * Takes a boxed Boolean, so null is accepted as an argument, while bankDataMandatory returns a
     * primitive boolean.
     */
    void setBankDataMandatory(Boolean bankDataMandatory);

    boolean enableEgymWellpass();

    boolean passport_number_mandatory();

    boolean enableCompanyFitness();

    boolean enableWod();

    boolean enableCalculate();

    boolean enableCardioCockpit();

    boolean enableEsolutionBooking();

    /**
     * Only a base URL; callers must add any route, such as webRouteAttendEvent, themselves.
     */
    String webBaseUrl();

    boolean enablePsTechBridge();

    boolean enableMembershipManagement();

    boolean enablePsTechIntegration();

    boolean enableStripe();

    boolean bankDataMandatory();

    boolean enableLesMillsCycleContent();
}
