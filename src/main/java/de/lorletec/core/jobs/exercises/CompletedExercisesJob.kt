/*
 * Loads a user's completed workouts through the profile API and turns them into one summary entry
 * per exercise. loadResult fetches the workouts and buildResult groups their completed exercises
 * by copy_from plus title. For each group it keeps the latest value per calendar day and runs
 * markTrend over the days in ascending order. The finished exercises are then sorted by title. The
 * job is created via Factory.create and CompletedExercisesJobParams.createJob, and
 * createResultEvent supplies an EventLoader for the job's eventId.
 */
package de.lorletec.core.jobs.exercises

import app.day.DayValue
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import app.extensions.addToMultiMap
import feedback.ResultHolder
import app.util.StringFormatter
import workout.model.ExerciseEntry
import workout.model.WorkoutEntry
import java.util.Date
import org.joda.time.DateTime
import java.util.TreeMap
import javax.inject.Inject

class CompletedExercisesJob(jobParams: CompletedExercisesJobParams) : AuthenticatedJob<CompletedExercisesJob.Result>(jobParams) {

    @Inject
    lateinit var api: ProfileApi

    class Result(private val exercises: List<ExerciseEntry>? = null) {
        fun getExercises2(): List<ExerciseEntry>? {
            return exercises
        }
    }

    /**
     * sets the trend for all values.
     * the first value is always true - all other
     * are true if they are not lower than the previous value.
     */
    private fun markTrend(values: TreeMap<Date, DayValue>) {
        var prev: DayValue? = null
        for (cur in values.values) {
            if (prev != null) {
                // Equal values count as a rising trend: 50 after 50 gives true, 47.5 after 50
                // gives false.
                cur.trend = cur.value >= prev.value
            } else {
                cur.trend = true
            }
            prev = cur
        }
    }

    private fun buildResult(workouts: List<WorkoutEntry>?): Result {
        // A null or empty workout list yields a Result whose exercises are null, not an empty
        // list.
        return if (!workouts.isNullOrEmpty()) {
            // map exercise name to list of values
            val exerciseMap = HashMap<String, MutableList<ExerciseEntry>>()
            val exercises = ArrayList<ExerciseEntry>()
            for (w in workouts) {
                val list = w.getCompletedExercises()
                for (cex in list) {
                    // the copy_from info is used to determine the source of the exercise
                    val uniqueExerciseName = (cex.copy_from ?: "") + cex.exerciseTitle
                    // exerciseId is overwritten with the grouping key; copy_from "a" with title
                    // "Squat" gives "aSquat", and a null copy_from gives just "Squat".
                    cex.exerciseId = uniqueExerciseName
                    exerciseMap.addToMultiMap(uniqueExerciseName, cex)
                }
            }
            for (values in exerciseMap.values) {
                // The summary entry only carries the title and the per-day values built below.
                val ex = ExerciseEntry()
                ex.exerciseTitle = values[0].exerciseTitle
                exercises.add(ex)

                // keep only the latest value per day, ordered by day
                val ascending = { d1: Date, d2: Date -> d1.compareTo(d2) }
                val distinctValuesByDay: TreeMap<Date, DayValue> =
                    TreeMap<Date, DayValue>(ascending)


                for (cex in values) {
                    // Joda truncates the timestamp to midnight in the default time zone, so
                    // entries at 07:10 and 18:30 on the same day share one key.
                    val day = DateTime(cex.date).withTimeAtStartOfDay().toDate()
                    val existing = distinctValuesByDay[day]
                    // only add if there is no value yet or the existing one is older
                    if (existing == null || existing.date < cex.date) {
                        val value = cex.maxWeight
                        // The stored value is the maxWeight of the newest entry of that day, with
                        // a formatted label ending in " kg".
                        distinctValuesByDay[day] = DayValue(value, StringFormatter.formatDecimal(value) + " kg", cex.date)
                    }
                }
                // Trends are computed while the map is still ascending, so each day is compared
                // with the day before it.
                markTrend(distinctValuesByDay)
                val descending = { d1: Date, d2: Date -> d2.compareTo(d1) }
                // The copy is ordered newest day first.
                ex.valuesByDate = distinctValuesByDay.toSortedMap(descending)

            }
            val sorted = exercises.sortedBy { it.exerciseTitle }
            Result(sorted)
        } else {
            Result()
        }
    }

    override fun createResultEvent(): ResultHolder<Result> {
        return EventLoader(eventId)
    }

    override fun loadResult(): Result {
        // Only the response's data is passed on, so null data gives an empty Result.
        return buildResult(api.getCompletedExercises(jobParams.userId, 1, 0).data)
    }

    companion object Factory {
        fun create(eventId: String?): CompletedExercisesJobParams {
            return CompletedExercisesJobParams(eventId)
        }
    }

    class CompletedExercisesJobParams constructor(eventId: String?) : JobParamsBuilder<CompletedExercisesJob>(eventId) {
        override fun createJob(): CompletedExercisesJob {
            return CompletedExercisesJob(this)
        }

    }

    class EventLoader constructor(eventId: String) : ResultHolder<Result>(eventId)
}
