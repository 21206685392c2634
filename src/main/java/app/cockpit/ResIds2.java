package app.cockpit;

/**
 * Exposes one fixed integer as the constant value.
 */
public final class ResIds2 {
    public static final int value = 2131689479;
}
