/*
 * An empty final class declaring no fields, methods or constructors.
 */
package de.lorletec.core.jobs.routines;

public final class RoutineJobsHolder {
}
