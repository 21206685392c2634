/*
 * Fetches the exercise catalogue in the language from the user's profile. It asks the API only for
 * the listed fields, including the Cloudinary fields for the header media.
 */
package de.lorletec.core.jobs.exercises

import androidx.lifecycle.LifecycleOwner
import app.contract.AppConfig
import de.lorletec.api.job.base.CoroutineUiJob
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.model.media.Cloudinary
import kotlinx.coroutines.CoroutineScope
import workout.model.Exercise
import javax.inject.Inject

class ExercisesJob(lifecycleOwner: LifecycleOwner) : CoroutineUiJob<List<Exercise>>(lifecycleOwner) {

    @Inject
    lateinit var api: NewsApi

    @Inject
    lateinit var settings: AppConfig

    override suspend fun execute(coroutineScope: CoroutineScope): List<Exercise> {
        val language = settings.getProfileInfo().getLanguage()
        // The escaped "\$null" passes a literal dollar sign, and Cloudinary.toSelect adds the
        // header media's fields to the field list.
        return api.getExercises(null, true, "\$null",
                "_id,category,title,media.header,category,equipment,exercise_settings.sets,exercise_settings.set_data,exercise_settings.keiser_device,${Cloudinary.toSelect("media.header")}",
                null, null, 1, 0, language).data
    }
}
