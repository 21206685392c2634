/*
 * Holds one public int constant, readable by name without an instance.
 */
package ids;

public final class LayoutIds {
    public static final int layoutId = 2131558879;
}
