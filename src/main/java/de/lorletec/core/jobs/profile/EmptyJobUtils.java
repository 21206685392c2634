/*
 * Declares no members, so it carries no state or behaviour.
 */
package de.lorletec.core.jobs.profile;

public final class EmptyJobUtils {
}
