package app.contract;

/**
 * Reports a status text with a flag, plus a separate completion signal.
 */
public interface StatusListener {

    void onStatus(String status, boolean b);

    void onComplete();
}
