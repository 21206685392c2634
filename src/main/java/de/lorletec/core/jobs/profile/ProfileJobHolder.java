/*
 * Declares an empty final class with no members or behavior.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileJobHolder {}
