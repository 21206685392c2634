package app.api.request2;

import feedback.ResultHolder;

/**
 * Posted (sticky) when a reload of the profile from the server changed something; each flag names
 * what changed.
 */
public class ProfileUpdatedEvent extends ResultHolder<Void> {

    public boolean approvedChanged;
    public boolean poiChanged;
    public boolean livestreamsChanged;
    public boolean onlineWorkoutChanged;
    public boolean companyFitnessChanged;
    public boolean fnCompanyFitnessChanged;
    public boolean virtualCoachChanged;
    public boolean ttcChanged;
    public boolean subscriptionFacilityChanged;
    public boolean settingsChanged;
    public boolean profileChanged;
    public boolean refreshRequired;

    public ProfileUpdatedEvent() {
        super("SERVER_PROFILE_UPDATE");
    }
}
