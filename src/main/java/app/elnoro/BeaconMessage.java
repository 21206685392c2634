/*
 * Carries a beacon address and a flag as the payload of a queued handler message.
 */
package app.elnoro;

public class BeaconMessage {
    public String address;
    public boolean enabled;

    public BeaconMessage(String address, boolean enabled) {
        this.address = address;
        this.enabled = enabled;
    }
}
