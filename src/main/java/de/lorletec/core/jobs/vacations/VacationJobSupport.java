/*
 * Empty final class with no fields or methods.
 */
package de.lorletec.core.jobs.vacations;

public final class VacationJobSupport {
}
