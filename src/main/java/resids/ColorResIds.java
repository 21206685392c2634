/*
 * Holds two int constants, primaryId and secondaryId, for reference by name.
 */
package resids;

public final class ColorResIds {
    public static final int primaryId = 2131100271;
    public static final int secondaryId = 2131100925;
}
