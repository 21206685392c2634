/*
 * Base adapter for editing a value of type T. initValues keeps the original and a copy. Each
 * property made by createProperty writes into the copy, then shows the menu item only while the
 * copy differs from the original according to T's equals.
 */
package de.lorletec.ui.profile.edit

import androidx.lifecycle.LifecycleOwner
import app.contract.ThemeView
import app.contract.ValueProvider
import app.prefs.PreferenceStore

open class ProfileChangesAdapter<T : ValueProvider<T>>(
    lifecycleOwner: LifecycleOwner,
    themeView: ThemeView?,
    preferenceStore: PreferenceStore?,
    val changes: BaseMenuFragment
) : ProfileEditAdapter(lifecycleOwner, themeView, preferenceStore, null) {

    lateinit var existingValues: T
    lateinit var newValues: T

    init {
        useModelBinding = true
    }

    protected fun<V> createProperty(initialValue: V, newValueSetter: (V) -> Unit) =
        ObservableValue(initialValue) {
            newValueSetter(it)
            changes.setMenuItemVisible(existingValues != newValues)
        }

    /**
     * Must run before any property callback fires, because that callback reads both lateinit
     * fields.
     */
    protected fun initValues(existing: T) {
        existingValues = existing
        newValues = existing.copy()
    }
}
