/*
 * Heart rate sensor of type 1 that turns each rate update into a rounded average-rate callback on
 * the livestream listener set up by activate().
 */
package app.heartrate;

import hr.velraria.AbstractHrSensor;
import hr.velraria.HrStore;
import hr.velraria.LivestreamListener;
import app.util.EmptyUtils;

public class MemberListHeartRateSink extends AbstractHrSensor {

    public MemberListHeartRateSink(String deviceName, HrStore store) {
        super(deviceName, store);
    }

    @Override
    public void activate(String webId, LivestreamListener l, Object... data) {
        // Any data the caller passes is ignored; the two fixed strings are always passed on in its
        // place.
        super.activate(webId, l, "member_list_hr", "member_list_update");
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onHrUpdate(float hr) {
        // Forwards only when enabled, a store is present and activeId is non-empty; Math.round
        // rounds half up, so 72.5 becomes 73.
        if (enabled && store != null && !EmptyUtils.isEmptyString(activeId)) {
            listener.onAverageHr(Math.round(hr));
        }
    }
}
