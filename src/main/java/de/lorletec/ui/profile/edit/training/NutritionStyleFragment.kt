/*
 * Edits the nutrition style section of the profile. After the base loading, loadUserProfiles also
 * loads appearanceData of cachedProfile when one exists. On save, addJobs queues a nutrition
 * change job built from currentProfile and cachedProfile, and the presenter edits that same
 * cachedProfile.
 */
package de.lorletec.ui.profile.edit.training

import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.profile.edit.BaseProfileEditFragment
import de.lorletec.ui.profile.edit.training.adapter.NutritionProfileAdapter

class NutritionStyleFragment : BaseProfileEditFragment() {
    override fun loadUserProfiles() {
        super.loadUserProfiles()
        cachedProfile?.let {
            it.appearanceData.load()
        }
    }

    override fun getScreenName(): String {
        return "Nutrition Style"
    }

    /**
     * createNutritionChanges may return null; then no job is added, so saving sends nothing for
     * this screen.
     */
    protected override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>?>) {
        // add the profile changes
        ProfileUpdateJob.createNutritionChanges(
            currentProfile,
            cachedProfile,
            requestId
        )?.let {
            patchJobs.add(it)
        }
    }

    /**
     * initializes the presenter
     */
    protected override fun initPresenter() {
        presenter = NutritionProfileAdapter(
            this, userStore.session, session, cachedProfile)
    }
}
