/*
 * Holds a user's lifestyle and health survey answers as twelve nullable string fields, each tagged
 * with a TypedField key. An instance is either loaded from a PreferenceStore or left empty. It is
 * then duplicated with copy and compared with equals. Every field appears in all three places: the
 * loading constructor, copy and equals. Adding or renaming a field therefore means editing each of
 * them and the annotation.
 */
package app.fitness.survey

import app.annotation.TypedField
import app.prefs.PreferenceStore
import app.contract.ValueProvider
import app.util.EqualityUtils

class LifestyleProfile : ValueProvider<LifestyleProfile> {
    @TypedField("experience_strength_endurance")
    var experienceStrengthEndurance: String? = null

    @TypedField("endurance_capacity")
    var enduranceCapacity: String? = null

    @TypedField("flexibility")
    var flexibility: String? = null

    @TypedField("medical_conds")
    var medicalConditions: String? = null

    @TypedField("injury_history")
    var injuryHistory: String? = null

    @TypedField("body_structure_joint_problems")
    var bodyStructureJointProblems: String? = null

    @TypedField("sleep_quality")
    var sleepQuality: String? = null

    @TypedField("sleep_duration")
    var sleepDuration: String? = null

    @TypedField("outdoor_activities")
    var outdoorActivities: String? = null

    @TypedField("preferred_types")
    var preferredTypes: String? = null

    @TypedField("interest_in_competitions_events")
    var interestInCompetitionsEvents: String? = null

    @TypedField("fitness_with_hobbies")
    var fitnessWithHobbies: String? = null

    /**
     * When the store is non-null, each field is read under a key identical to its TypedField name.
     * When it is null, all twelve fields stay null.
     */
    constructor(context: PreferenceStore? = null) {
        if (context != null) {
            // Only this field is read through readString. The other eleven use getString with an
            // explicit default.
            this.experienceStrengthEndurance = context.readString("experience_strength_endurance")
            this.enduranceCapacity = context.getString("endurance_capacity", "")
            this.flexibility = context.getString("flexibility", "")
            this.medicalConditions = context.getString("medical_conds", "")
            this.injuryHistory = context.getString("injury_history", "")
            this.bodyStructureJointProblems = context.getString("body_structure_joint_problems", "")
            this.sleepQuality = context.getString("sleep_quality", "")
            this.sleepDuration = context.getString("sleep_duration", "")
            this.outdoorActivities = context.getString("outdoor_activities", "")
            this.preferredTypes = context.getString("preferred_types", "")
            this.interestInCompetitionsEvents = context.getString("interest_in_competitions_events", "")
            this.fitnessWithHobbies = context.getString("fitness_with_hobbies", "")
        }
    }

    constructor()

    /**
     * Creates an empty instance through the no-argument constructor, then assigns all twelve
     * fields one by one. The result is equal to the source by equals, but later changes to either
     * object do not affect the other.
     */
    override fun copy(): LifestyleProfile {
        val result = LifestyleProfile()
        result.experienceStrengthEndurance = this.experienceStrengthEndurance
        result.enduranceCapacity = this.enduranceCapacity
        result.flexibility = this.flexibility
        result.medicalConditions = this.medicalConditions
        result.injuryHistory = this.injuryHistory
        result.bodyStructureJointProblems = this.bodyStructureJointProblems
        result.sleepQuality = this.sleepQuality
        result.sleepDuration = this.sleepDuration
        result.outdoorActivities = this.outdoorActivities
        result.preferredTypes = this.preferredTypes
        result.interestInCompetitionsEvents = this.interestInCompetitionsEvents
        result.fitnessWithHobbies = this.fitnessWithHobbies
        return result
    }

    /**
     * Two profiles are equal only when every one of the twelve strings matches under
     * EqualityUtils.stringsEqual. The && chain stops at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LifestyleProfile &&
                EqualityUtils.stringsEqual(this.experienceStrengthEndurance, other.experienceStrengthEndurance) &&
                EqualityUtils.stringsEqual(this.enduranceCapacity, other.enduranceCapacity) &&
                EqualityUtils.stringsEqual(this.flexibility, other.flexibility) &&
                EqualityUtils.stringsEqual(this.medicalConditions, other.medicalConditions) &&
                EqualityUtils.stringsEqual(this.injuryHistory, other.injuryHistory) &&
                EqualityUtils.stringsEqual(this.bodyStructureJointProblems, other.bodyStructureJointProblems) &&
                EqualityUtils.stringsEqual(this.sleepQuality, other.sleepQuality) &&
                EqualityUtils.stringsEqual(this.sleepDuration, other.sleepDuration) &&
                EqualityUtils.stringsEqual(this.outdoorActivities, other.outdoorActivities) &&
                EqualityUtils.stringsEqual(this.preferredTypes, other.preferredTypes) &&
                EqualityUtils.stringsEqual(this.interestInCompetitionsEvents, other.interestInCompetitionsEvents) &&
                EqualityUtils.stringsEqual(this.fitnessWithHobbies, other.fitnessWithHobbies)
    }
}
