package de.lorletec.core.jobs.profile

import de.lorletec.core.model.user.Profile
import kotlin.jvm.internal.Ref

/**
 * Predicate for removeAll: true removes the entry. As a side effect the entry matching myProfileId
 * is stored in myProfileInList.
 */
class ScoreFilter(private val myProfileId: String, private var myProfileInList: Ref.ObjectRef<Profile>) : (Profile) -> Boolean {
    override fun invoke(element: Profile): Boolean {
        // keep my own entry and remember it
        if (element.id == myProfileId) {
            myProfileInList.element = element
            return false
        }
        // don't display profiles with no fitpoints
        return element.fitpoint_number == 0
    }
}
