/*
 * Holds two int constants, primaryId and secondaryId, for reference by name.
 */
package resids;

public final class DimenResIds {
    public static final int primaryId = 2131165422;
    public static final int secondaryId = 2131165424;
}
