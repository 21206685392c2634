/*
 * Empty public class with no fields or methods.
 */
package de.lorletec.core.jobs.vacations;

public class VacationJobMarker {
}
