/*
 * Callbacks that MachineController raises for machine ready, parser errors and repetition counts.
 */
package app.nfc;

public interface MachineListener {
    void onMachineReady(String uuid);

    void onParserError(String error);

    void onRepCount(int count);
}
