/*
 * Wraps a fixed value with GoalMapper display text; setValue hands new values to the supplied
 * setter, leaving value unchanged.
 */
package de.lorletec.ui.profile.edit

import app.extensions.GoalMapper

class ObservableValue<T>(val value: T, newValueSetter: (T) -> Unit) {

    val displayText: String
        get() = GoalMapper.format(value)

    private var valueSetter: (T) -> Unit = newValueSetter

    fun setValue(v: T) {
        valueSetter(v)
    }
}
