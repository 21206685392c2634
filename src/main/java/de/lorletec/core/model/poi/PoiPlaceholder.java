/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package de.lorletec.core.model.poi;

public final class PoiPlaceholder {}
