/*
 * Final utility class that declares no members.
 */
package de.lorletec.ui.dialog;

public final class DialogUtils {
}
