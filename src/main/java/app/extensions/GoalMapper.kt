package app.extensions

/**
 * The training goals as the onboarding API takes them: a goal key (a HealthGoalsNew or
 * SecondaryGoals name) goes over unchanged, an empty key as none; format gives a value's text.
 */
object GoalMapper {

    @JvmStatic
    fun map(goal: String?): String? = if (goal.isNullOrEmpty()) null else goal

    @JvmStatic
    fun format(value: Any?): String = value?.toString() ?: ""
}
