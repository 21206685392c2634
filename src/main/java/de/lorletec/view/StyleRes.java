/*
 * Holds one fixed integer style resource identifier as a compile-time constant.
 */
package de.lorletec.view;

public final class StyleRes {
    public static final int textAppearance = 2132017152;
}
