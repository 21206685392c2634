package resourceids;

/**
 * Holds a single fixed int constant and nothing else.
 */
public final class TextIds {

    public static final int TEXT_ONE = 2131952629;
}
