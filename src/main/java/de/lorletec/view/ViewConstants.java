/*
 * Declares an empty final class with no fields or methods.
 */
package de.lorletec.view;

public final class ViewConstants {
}
