/*
 * Holds three int constants, firstId through thirdId, for reference by name.
 */
package resids;

public final class PluralResIds {
    public static final int firstId = 2132017945;
    public static final int secondId = 2132018341;
    public static final int thirdId = 2132018544;
}
