/*
 * Edits muscle distribution data through a MuscleHealthAdapter presenter. Loading profiles also
 * loads the cached profile's appearance data when that profile exists. BodycheckJobPage events,
 * delivered on the main thread, go to the base class's handleResponse. Saving adds a muscle update
 * job built from the current and cached profiles.
 */
package de.lorletec.ui.profile.edit.training;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;
import de.lorletec.ui.profile.edit.BaseProfileEditFragment;
import de.lorletec.ui.profile.edit.training.adapter.MuscleHealthAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class TrainingFragment extends BaseProfileEditFragment {

    @Override
    protected void loadUserProfiles() {
        super.loadUserProfiles();
        // The cached profile can be null after loading, so its appearance data is loaded only when
        // it exists.
        if (cachedProfile != null) {
            cachedProfile.appearanceData.load();
        }
    }

    @Override
    public String getScreenName() {
        return "Muscle Distribution";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.BodycheckJobPage event) {
        handleResponse(event);
    }

    @Override
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        AuthenticatedJob job = ProfileUpdateJob.createMuscleChanges(currentProfile, cachedProfile, requestId);
        // When the factory returns null, nothing is added to the jobs list.
        if (job != null) {
            jobs.add(job);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new MuscleHealthAdapter(this, userStore.getSession(), session, cachedProfile);
    }

}
