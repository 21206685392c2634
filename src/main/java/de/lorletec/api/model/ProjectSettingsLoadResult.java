/*
 * Carries the outcome of loading project settings: the project itself, the store links, the names
 * of project and user fields that changed, and boolean flags for areas that changed or still need
 * an update. Callers should test single fields through hasChanges and hasChangesUser rather than
 * read the sets directly, because either set may be null.
 */
package de.lorletec.api.model;

import app.core.intro.Project;

import java.util.Set;

public class ProjectSettingsLoadResult {
    private static final String TAG = "DBG.ProjectSettingsLoadResult";
    public Project project;
    public String google_play_url;
    public String itunes_url;
    public String subproject;
    public Set<String> changedFields;
    public boolean changedPoi;
    public boolean changedLivestreams;
    public boolean changedMembershipFees;
    public boolean changedMembershipEnabled;
    public boolean changedShopProjects;
    public boolean changedShopVisibility;
    public boolean changedShopOpenPayments;
    public boolean changedTrialTrainings;
    public boolean changedEsolution;
    public boolean changedHealthPoints;
    public boolean changedFitPoints;
    public boolean singleGym;
    public boolean selectPoiAtLogin;
    public boolean pendingUpdateUserProfile;
    public boolean pendingUpdateUserData;
    public boolean pendingUpdateCustomization;
    public Set<String> changedFieldsUser;
    private static final boolean DEBUG = false;
    public boolean hasProjectChanges;
    public boolean hasCompanyFitnessChanges;
    public boolean hasHCChanges;
    public boolean hasPsTechIntegrationChanges;
    public boolean hasGlobalMusicChanges;
    public boolean hasOnlineTrainingVisibilityChanges;
    public boolean hasIsApprovedChanges;

    public AdResult adResult;

   /**
    * Returns false when changedFields is null, so a result without a change set reads as no
    * change. For example, hasChanges("x") with changedFields {"x","y"} is true.
    */
   public  boolean hasChanges(String fieldName){
        return changedFields != null && changedFields.contains(fieldName);
    }

    /**
     * Checks if the given user field has changed.
     * @return true if changed
     */
    public boolean hasChangesUser(String fieldName) {
        return changedFieldsUser != null && changedFieldsUser.contains(fieldName);
    }

}
