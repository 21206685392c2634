package contract;

/**
 * The colours and dialog style that pickers and upload dialogs take from the app's theme.
 */
public interface ThemeColors {
    int primaryColor();

    int accentColor();

    /**
     * A dialog style resource id.
     */
    int theme();
}
