/*
 * Holds four int constants, firstId through fourthId, for reference by name.
 */
package resids;

public final class StyleResIds {
    public static final int firstId = 2131820565;
    public static final int secondId = 2131820566;
    public static final int thirdId = 2131820567;
    public static final int fourthId = 2131820568;
}
