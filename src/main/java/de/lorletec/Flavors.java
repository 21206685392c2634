package de.lorletec;

/**
 * The product flavor of this build. This is the main app (BoolConstants.IS_MAIN_FLAVOR): not the
 * club app of a single studio, not a studio chain's app and not a white label app.
 */
public final class Flavors {

    private Flavors() {
    }

    public static boolean isClubFlavor() {
        return false;
    }

    public static boolean isChainFlavor() {
        return false;
    }

    public static boolean isWhiteLabel() {
        return false;
    }
}
