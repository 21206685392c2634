// Stand-in for Movesense MDS's native BLE callbacks: what the native layer asks of the Java side.
package ngble;

public interface NgBleCallbacks {
    boolean cancelConnectCb(String serial);

    boolean cancelSendCb(long bleToken);

    boolean connectCb(String serial);

    Object deviceToWhiteboardCb(int status);

    boolean disconnectCb(String serial);

    Object getConnectedBleDevicesCb();

    boolean sendCb(String serial, byte[] data, int channel, long bleToken);

    int whiteboardToDevice(String serial);
}
