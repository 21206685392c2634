/*
 * Declares an empty final class with no members in this package.
 */
package de.lorletec.core.jobs.project;

public final class ProjectJobsHolder {}
