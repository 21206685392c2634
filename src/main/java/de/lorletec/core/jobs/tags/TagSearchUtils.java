/*
 * Declares a final class with no members in the tag search package.
 */
package de.lorletec.core.jobs.tags;

public final class TagSearchUtils {
}
