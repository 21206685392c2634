package bluetooth;

/**
 * Fixed switches of the Bluetooth scanning code.
 */
public final class BluetoothConstants {
    /**
     * Scan with BluetoothLeScanner (false) rather than classic discovery and its ACTION_FOUND
     * broadcasts (true).
     */
    public static final boolean USE_RECEIVER = false;

    /**
     * Whether the permission chain skips the check that location services are on.
     */
    public static final boolean SKIP_LOCATION_CHECK = false;

    private BluetoothConstants() {
    }
}
