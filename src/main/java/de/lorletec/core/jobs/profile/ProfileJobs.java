/*
 * Declares an empty final class with no fields or methods.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileJobs {}
