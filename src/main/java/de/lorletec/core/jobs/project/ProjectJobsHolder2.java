/*
 * An empty final class with no fields, methods or constructors declared.
 */
package de.lorletec.core.jobs.project;

public final class ProjectJobsHolder2 {
}
