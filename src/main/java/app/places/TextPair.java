package app.places;

/**
 * Holds a primary and a secondary text as plain mutable fields set by the constructor.
 */
public class TextPair {

    public CharSequence primaryText;
    public CharSequence secondaryText;

    public TextPair(CharSequence primaryText, CharSequence secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
