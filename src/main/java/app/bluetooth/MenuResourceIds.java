/*
 * Groups three fixed menu resource identifiers as compile-time integer constants.
 */
package app.bluetooth;

public final class MenuResourceIds {
    public static final int FIRST_ID = 2131362969;

    public static final int SECOND_ID = 2131363882;

    public static final int THIRD_ID = 2131363914;

}
