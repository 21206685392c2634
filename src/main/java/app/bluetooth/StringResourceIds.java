/*
 * Groups two fixed string resource identifiers as compile-time integer constants.
 */
package app.bluetooth;

public final class StringResourceIds {
    public static final int FIRST_ID = 2131558550;

    public static final int SECOND_ID = 2131558725;

}
