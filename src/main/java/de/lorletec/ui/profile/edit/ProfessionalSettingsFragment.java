/*
 * Edits professional profile settings. addJobs saves the cached profile's isPro flag in
 * previousJobFlag, forces the flag to true and builds a profile update job from the current and
 * cached profiles. hasChanges rejects the save when the base class finds no changes, or when a
 * non-empty email fails validation. Both rejections set isPro back to false if it was false
 * before. The restore only reflects the right earlier value when addJobs has already run. Loading
 * profiles also loads the cached profile's appearance data.
 */
package de.lorletec.ui.profile.edit;

import app.profile.edit.ProfessionalEditAdapter;

import app.util.EmptyUtils;

import android.widget.Toast;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;

import app.image.ValidationUtil;

import java.util.ArrayList;

public class ProfessionalSettingsFragment extends BaseProfileEditFragment {

    // value of the cached profile's J flag before addJobs switched it on
    private boolean previousJobFlag;

    @Override
    protected void loadUserProfiles() {
        super.loadUserProfiles();
        // The cached profile can be null after loading, so appearance data is loaded only when it
        // exists.
        if (cachedProfile != null) {
            cachedProfile.appearanceData.load();
        }
    }

    @Override
    public String getScreenName() {
        return "Professional settings";
    }

    @Override
    protected boolean hasChanges() {
        if (!super.hasChanges()) {
            // undo the flag set in addJobs when the changes are rejected
            if (!previousJobFlag) {
                // Example: isPro was false, addJobs set it to true, and the changes are rejected,
                // so it returns to false. Had it been true before, it stays true.
                cachedProfile.isPro = false;
            }
            return false;
        }

        String email = cachedProfile.profileRecord.email;
        // An empty email passes; only a non-empty one has to be valid.
        if (!EmptyUtils.isEmptyString(email) && !ValidationUtil.isValidEmail(email)) {
            Toast.makeText(getContext(), R.string.invalid_email, Toast.LENGTH_SHORT).show();
            if (!previousJobFlag) {
                cachedProfile.isPro = false;
            }
            return false;
        }

        return true;
    }

    @Override
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        // Must be recorded before the flag is overwritten on the next line, or hasChanges could no
        // longer restore it.
        previousJobFlag = cachedProfile.isPro;
        cachedProfile.isPro = true;
        ProfileUpdateJob job = ProfileUpdateJob.createProfileChanges(currentProfile, cachedProfile, requestId);
        if (job != null) {
            jobs.add(job);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new ProfessionalEditAdapter(this, getChildFragmentManager(), userStore.getSession(), session, cachedProfile);
    }

}
