package machine;

/**
 * Steps of a GATT connection to a BLE device, as reported to its listener.
 */
public enum ConnectionState {
    disconnected,
    connecting,
    discoveringServices,
    connected
}
