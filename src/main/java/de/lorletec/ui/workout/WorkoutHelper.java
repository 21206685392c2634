/*
 * Declares an empty final class with no members or behaviour.
 */
package de.lorletec.ui.workout;

public final class WorkoutHelper {

}
