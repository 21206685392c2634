package app.contract;

/**
 * Result of a code scan: the code read with whether it is a QR code, or the failure of the scan.
 */
public interface StatusListener {

    void onVisionResult(String data, boolean isQr);

    void onVisionFailed();
}
