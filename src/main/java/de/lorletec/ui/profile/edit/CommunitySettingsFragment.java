/*
 * Edits favorite sports and preferences through a TrainingPartnerAdapter and saves them with the
 * base flow. Replies of two types, EntitiesRequest and BodycheckJobPage, both go to
 * handleResponse.
 */
package de.lorletec.ui.profile.edit;

import app.api.request2.EntitiesRequest;
import org.greenrobot.eventbus.Subscribe;
import app.profile.edit.TrainingPartnerAdapter;
import app.shop.util.StringLists;

import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.ProfileUpdateJob;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class CommunitySettingsFragment extends BaseProfileEditFragment {
    @Override
    public String getScreenName() {
        return "Community settings";
    }

    @Override
    protected void confirmLeave() {
        // While any picker is expanded, a save tap only re-enables editing and nothing is saved.
        if (((TrainingPartnerAdapter) this.presenter).isAnyPickerExpanded()) {
            enableEditing();
        } else {
            super.confirmLeave();
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(final EntitiesRequest j) {
        handleResponse(j);
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onBodycheckJobEvent(final BodycheckJob.BodycheckJobPage j) {
        handleResponse(j);
    }

    @Override
    protected void addJobs(ArrayList<AuthenticatedJob> jobs) {
        // The selections are written into cachedProfile first, because createWorkoutChanges
        // compares currentProfile with cachedProfile; written afterwards, they would be missing
        // from the job.
        cachedProfile.profileRecord.favoriteSports = StringLists.joinList(((TrainingPartnerAdapter) presenter).selectedSportsNames());
        cachedProfile.profileRecord.preferences = StringLists.joinList(((TrainingPartnerAdapter) presenter).selectedPrefsNames());
        ProfileUpdateJob pup = ProfileUpdateJob.createWorkoutChanges(currentProfile, cachedProfile, requestId);
        if (pup != null) {
            jobs.add(pup);
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new TrainingPartnerAdapter(getContext(), cachedProfile, userStore.getSession(), session);
    }
}
