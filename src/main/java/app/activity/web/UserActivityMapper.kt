/*
 * Converts workout records between the local CalendarEvent form and the UserActivity form, in both
 * directions. It copies id, time, duration, calories, sport type, distance, steps, speed, pace,
 * heart rate and the two display flags. A source value of 1 is handled differently from all others
 * in both directions.
 */
package app.activity.web

import model.CalendarEvent
import app.importer.TrackerNames
import de.lorletec.api.modelnoproguard.activity.WorkoutData
import de.lorletec.api.modelnoproguard.activity.WorkoutSource
import de.lorletec.core.model.useractivity.UserActivity

internal object UserActivityMapper {

    /**
     * Map local event to user activity
     * @param item event
     * @return UserActivity object
     */
    fun toUserActivity(item: CalendarEvent): UserActivity {
        val obj = UserActivity()
        obj._id = item.id
        obj.occurredAt = item.date
        // The nested WorkoutSource and WorkoutData objects are created here, before any of their
        // fields are written.
        obj.workout_import = WorkoutSource()
        obj.workout_import.from = TrackerNames.trackerName(item.source)
        obj.workout_data = WorkoutData()
        // Duration is stored as a string and multiplied by 1000 only when the source is 1. For
        // example, 90 becomes "90000" for source 1 and stays "90" for any other source.
        obj.setDuration((if (item.source == 1) 1000 * item.duration else item.duration).toString())
        obj.workout_data.calories = item.calories
        obj.workout_data.sport_type = item.sportType
        // The distance is rounded to the nearest whole number and kept as a Float, so 12.6 becomes
        // 13.0.
        obj.workout_data.distance = Math.round(item.distance).toFloat()
        obj.workout_data.steps = item.steps
        obj.workout_data.speed = item.speed
        obj.workout_data.pace = item.pace
        obj.workout_data.heartbeat = item.heartRate
        obj.exclude_from_timeline = item.excludeFromTimeline
        obj.show_target = item.showTarget
        return obj
    }

    /**
     * Maps user activity to local event object
     * @param src source object
     * @param from event source
     */
    fun fromUserActivity(src: UserActivity, from: Int): CalendarEvent {
        val localActivity = CalendarEvent(src._id, from, src.getOccurredAtSafe())
        // This flag is true only for source 1, the same case that gets the ×1000 duration on the
        // way out. Duration and pace are read back with it.
        val isFlexFit = from == 1
        localActivity.duration = src.getDurationSec(isFlexFit)
        // Calories and steps are rounded only in this direction: 245.7 becomes 246.0, but
        // toUserActivity copies them unrounded.
        localActivity.calories = Math.round(src.getCaloriesVal()).toFloat()
        localActivity.sportType = src.getSportType()
        localActivity.distance = Math.round(src.getDistance()).toFloat()
        localActivity.steps = Math.round(src.getSteps()).toFloat()
        localActivity.speed = src.getSpeed()
        localActivity.pace = src.getPace(isFlexFit)
        localActivity.heartRate = src.getHr()
        localActivity.excludeFromTimeline = src.exclude_from_timeline
        localActivity.showTarget = src.show_target
        return localActivity
    }
}
