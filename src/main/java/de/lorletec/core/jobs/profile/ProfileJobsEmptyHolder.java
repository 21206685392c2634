/*
 * Final class with no members, so it holds no state and runs no code.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileJobsEmptyHolder {
}
