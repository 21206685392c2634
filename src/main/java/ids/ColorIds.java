/*
 * Holds three public int constants, used by name without creating an instance.
 */
package ids;

public final class ColorIds {
    public static final int firstColor = 2131101044;
    public static final int secondColor = 2131101045;
    public static final int thirdColor = 2131101046;
}
