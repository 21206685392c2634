/*
 * Carries a beacon id that is posted on an EventBus.
 */
package notification;

public class BeaconEvent {
    public String beaconId;

    public BeaconEvent(String beaconId) {
        this.beaconId = beaconId;
    }
}
