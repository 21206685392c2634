package app.contract;

/**
 * Gives access to a ThemeView and a WorkoutStats.
 */
public interface ServiceProvider {

    ThemeView getSession();

    /**
     * The session's theme (the same object as getSession()).
     */
    default ThemeView getThemeView() {
        return getSession();
    }

    WorkoutStats getProfileSettings();

    /**
     * The Bluetooth permission and adapter checks of the heart-rate and cockpit screens.
     */
    app.bluetooth.BluetoothHelper getBluetoothHelper();
}
