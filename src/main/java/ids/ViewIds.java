/*
 * Holds two public int constants, readable by name without an instance.
 */
package ids;

public final class ViewIds {
    public static final int firstViewId = 2131362855;
    public static final int secondViewId = 2131364059;
}
