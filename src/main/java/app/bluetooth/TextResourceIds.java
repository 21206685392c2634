/*
 * Groups four fixed text resource identifiers as compile-time integer constants for lookup.
 */
package app.bluetooth;

public final class TextResourceIds {
    public static final int FIRST_ID = 2131951811;

    public static final int SECOND_ID = 2131952197;

    public static final int THIRD_ID = 2131952527;

    public static final int FOURTH_ID = 2131953596;

}
