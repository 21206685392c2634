package de.lorletec.core.jobs.profile

import de.lorletec.core.model.user.Profile

/**
 * Compares the fitpoints of two profiles, highest first
 */
class FitpointComparator : Comparator<Profile> {
    override fun compare(profile: Profile, profile2: Profile): Int {
        // Arguments are swapped for descending order, e.g. 30 fitpoints sorts before 10.
        return compareValues(profile2.fitpoint_number, profile.fitpoint_number)
    }
}
