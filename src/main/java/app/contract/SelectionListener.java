package app.contract;

/**
 * Sensor events for the workout page: connection progress in percent, counted repetitions, and a
 * Keiser request from the page (a WebBridge and its JSON data).
 */
public interface SelectionListener {
    void onConnectProgress(int value);

    void onRepCount(int count);

    boolean handleKeiserRequest(WebBridge webBridge, String data);
}
