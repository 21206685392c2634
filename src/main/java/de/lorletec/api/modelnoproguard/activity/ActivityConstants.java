/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package de.lorletec.api.modelnoproguard.activity;

public final class ActivityConstants {
}
