/*
 * An empty final class that declares no fields, methods or constructors.
 */
package de.lorletec.core.jobs.profile;

public final class ProfileLoadJobMarker {
}
