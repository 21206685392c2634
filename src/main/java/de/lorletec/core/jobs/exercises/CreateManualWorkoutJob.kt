/*
 * Either creates a single-exercise manual workout on the server or, once a callback is set,
 * deletes a workout that was created earlier. In create mode, execute reuses a template image or
 * uploads a custom one. It then builds an Exercise whose sets all repeat the same weight and
 * repetitions and posts it with the interceptor's projectId. Afterwards it deletes the local
 * custom image when the model asks for that. In rollback mode it deletes
 * manualWorkout.createdWorkoutId and then runs the callback through runUi. For this reason
 * withCallback has to be called before execute to select rollback.
 */
package de.lorletec.core.jobs.exercises

import androidx.lifecycle.LifecycleOwner
import api.AuthInterceptor
import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.api.modelnoproguard.base.MediaSimple
import de.lorletec.core.api.interfaces.NewsApi
import de.lorletec.core.image.PictureUploader
import de.lorletec.model.common.Image
import de.lorletec.ui.workout.NewWorkoutModel
import kotlinx.coroutines.CoroutineScope
import workout.model.Equipment
import workout.model.Exercise
import workout.model.ExerciseList
import workout.model.ExerciseSettings
import workout.model.SetData
import workout.model.WorkoutExercises
import javax.inject.Inject

class CreateManualWorkoutJob constructor(lifecycleOwner: LifecycleOwner, private val manualWorkout: NewWorkoutModel) : CoroutineJob<WorkoutExercises?>(lifecycleOwner) {

    @Inject
    lateinit var api: NewsApi

    @Inject
    lateinit var authInt: AuthInterceptor
    /**
     * Null means execute creates a workout, and non-null means it rolls one back.
     */
    private var callback: (() -> Unit)? = null


    private fun createWorkout(): WorkoutExercises? {
        val img = uploadTemplateMedia()
        val created = buildManualWorkout(img)

        // This runs only after buildManualWorkout returns, so the file is still there while it is
        // uploaded. A null server result does not skip the deletion.
        if (manualWorkout.customDeleteFileAfterUpload) {
            manualWorkout.deleteCustomImage(resolveContext())
        }
        return created
    }

    private fun buildManualWorkout(image: MediaSimple?): WorkoutExercises? {
        val ex = Exercise()
        // the same weight and repetitions for every set
        val completed = SetData(manualWorkout.weight, manualWorkout.repeats)
        // The argument is only the capacity. The loop adds the same SetData instance once per set,
        // so sets = 3 gives three references to one object.
        val completedSets = ArrayList<SetData>(manualWorkout.sets)
        for (i in 0 until manualWorkout.sets) {
            completedSets.add(completed)
        }
        val setSettings = ExerciseSettings(manualWorkout.sets, completedSets)
        ex.exercise_settings = setSettings
        // setSettings is already attached to ex, so these later assignments still reach the posted
        // exercise.
        setSettings.set_type = "repetition"
        setSettings.keiser_device = manualWorkout.keiserMac
        ex.completed = true
        ex.completion_date = manualWorkout.date
        ex.setHeader(image)
        ex.title = manualWorkout.title
        ex.parent = manualWorkout.parentExerciseId
        ex.equipment = Equipment(manualWorkout.keiserEquipment)

        val exercises = ExerciseList()
        exercises.exercises = listOf(ex)
        return api.createManualWorkout(exercises, authInt.projectId).data
    }

    private fun rollbackWorkout() {
        // The response data is discarded, and the callback runs only after the delete call
        // returns.
        api.deleteWorkout(manualWorkout.createdWorkoutId, authInt.projectId).data
        runUi(callback)
    }

    private fun uploadTemplateMedia(): MediaSimple? {
        val cuid = manualWorkout.templateCloudinaryId

        // A template id takes precedence, so any custom uri, file or path is ignored when it is
        // set.
        if (cuid != null && cuid.isNotEmpty()) {
            // predefined picture
            val img = MediaSimple()
            img.cloudinary_name = manualWorkout.templateCloudinaryName
            img.cloudinary_id = manualWorkout.templateCloudinaryId
            img.width = manualWorkout.templateWidth
            img.height = manualWorkout.templateHeight
            return img
        }

        // Any one of a uri, a file or a non-empty path is enough to trigger an upload.
        if (manualWorkout.customUri != null || manualWorkout.customFile != null || !manualWorkout.customFilePath.isNullOrEmpty()) {
            // upload the custom picture
            val img = Image()
            img.uri = manualWorkout.customUri
            img.file = manualWorkout.customFile
            img.filePath = manualWorkout.customFilePath
            val result = PictureUploader(resolveContext()).uploadImage(img)
            // On upload failure the method returns null, and the workout is still built, just with
            // a null image.
            if (result.hasException()) {
                return null
            }
            val media = MediaSimple()
            media.cloudinary_name = result.app
            media.cloudinary_id = result.publicId
            // The upload result's dimensions are converted to Float for MediaSimple.
            media.width = result.width.toFloat()
            media.height = result.height.toFloat()
            return media
        }

        return null

    }

    /**
     * Setting a callback switches execute to rollback. Returns this so calls can be chained.
     */
    fun withCallback(function: () -> Unit): CreateManualWorkoutJob {
        this.callback = function
        return this
    }

    override suspend fun execute(coroutineScope: CoroutineScope): WorkoutExercises? {
        // Mode is chosen solely by whether withCallback was called; rollback always returns null.
        return if (callback == null) {
            createWorkout()
        } else {
            rollbackWorkout()
            null
        }

    }

}
