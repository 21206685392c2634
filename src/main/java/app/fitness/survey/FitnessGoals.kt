/*
 * Holds a user's fitness-goal survey answers as mutable fields, each tagged with a TypedField key.
 * The PreferenceStore constructor fills five of the fields from store keys prefixed "essential_",
 * which differ from the annotation names. healthRoutineGoal is never loaded from the store. copy
 * and equals both cover all six fields, so any added field must be added to both.
 */
package app.fitness.survey

import app.annotation.TypedField
import app.prefs.PreferenceStore
import app.contract.ValueProvider
import app.util.EqualityUtils

class FitnessGoals : ValueProvider<FitnessGoals> {
    @TypedField("goal")
    var goal: String? = null

    @TypedField("goal_secondary")
    var goalSecondary: String? = null

    @TypedField("in_studio")
    var inStudio: Boolean = false

    @TypedField("days_per_week")
    var daysPerWeek: Int = 0

    @TypedField("include_classes")
    var includeClasses: Boolean = false

    /**
     * With a null store every field keeps its initial value: null strings, false flags and zero
     * days.
     */
    constructor(context: PreferenceStore? = null) {
        if (context != null) {
            this.goal = context.getString("essential_goal","")
            this.goalSecondary = context.getString("essential_goal_secondary","")
            this.inStudio = context.readBoolean("essential_in_studio")
            this.daysPerWeek = context.readIntDefault("essential_days_per_week")
            this.includeClasses = context.readBoolean("essential_include_classes")
        }
    }

    constructor()

    /**
     * This field differs from the others by its type = 1 annotation argument, and the constructor
     * never sets it.
     */
    @TypedField(type = 1, value = "health_routine_goal")
    var healthRoutineGoal: String? = null

    /**
     * Builds a fresh instance and assigns each field, so the copy shares only its String
     * references with the source.
     */
    override fun copy(): FitnessGoals {
        val result = FitnessGoals()
        result.goal = this.goal
        result.goalSecondary = this.goalSecondary
        result.inStudio = this.inStudio
        result.daysPerWeek = this.daysPerWeek
        result.includeClasses = this.includeClasses
        result.healthRoutineGoal = this.healthRoutineGoal
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The primitive fields are compared first, which is cheap. healthRoutineGoal uses plain
        // ==, while the two goal strings go through EqualityUtils.stringsEqual.
        return other is FitnessGoals &&
                this.inStudio == other.inStudio &&
                this.daysPerWeek == other.daysPerWeek &&
                this.includeClasses == other.includeClasses &&
                this.healthRoutineGoal == other.healthRoutineGoal &&
                EqualityUtils.stringsEqual(this.goal, other.goal) &&
                EqualityUtils.stringsEqual(this.goalSecondary, other.goalSecondary)
    }

    companion object
}
