/*
 * Heart-rate sensor that sends each reading as a JSON "client-hr" event to a store channel named
 * from a studio id. activate() acquires the channel and records the station and seat; it releases
 * the previous registration when the channel id or the station changes. onHrUpdate() sends only
 * while enabled with an active id. Each successful acquire calls removeUsers on the store and each
 * unregisterStore calls addUsers, both with this sensor's type.
 */
package heartrate;

import hr.velraria.AbstractHrSensor;
import hr.velraria.HrStore;
import hr.velraria.LivestreamListener;

import app.util.EmptyUtils;
import app.util.EqualityUtils;
import app.util.StringUtils;

import java.util.Locale;

public class PresenceHeartRate extends AbstractHrSensor {
    private int station = -1;
    private int seat = -1;

    public PresenceHeartRate(String name, HrStore store) {
        super(name, store);
    }

    @Override
    protected void unregisterStore() {
        // Unregistering the active channel is paired with adding back the users that activate
        // removed, both keyed by getType().
        store.unregister(activeId);
        store.addUsers(getType());
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void activate(String studioId, LivestreamListener listener, Object... params) {
        if(null == store)
            return;

        // params[0] is the station and must be an int; the seat is read from params[1] when
        // present and is otherwise -1.
        int stat = (int)params[0];
        seat = params.length > 1 ? (int)params[1] : -1;
        String id = "presence-hr-" + StringUtils.sanitize(studioId);
        // If the channel id is unchanged (or none is active yet), the channel is re-registered
        // only when a station was already set and now differs; a different channel id always
        // releases the old one first.
        if(EmptyUtils.isEmptyString(activeId) || EqualityUtils.stringsEqual(id, activeId)) {
            if(station >= 0 && !EqualityUtils.objectsEqual(station, stat))
                unregisterStore();
        } else {
            unregisterStore();
        }

        station = stat;
        // If acquiring fails, the sensor is disabled, and the earlier listener and activeId stay
        // as they were.
        if(store.isAcquired(id, listener)) {
            store.removeUsers(getType());
            this.listener = listener;
            activeId = id;
            enabled = true;
        } else {
            enabled = false;
        }
    }

    @Override
    public void onHrUpdate(float hr) {
        if(enabled && null != store && !EmptyUtils.isEmptyString(activeId)) {
            if(station >= 0) {
                // Station and seat are added only when set: the station when it is at least 0, and
                // the seat only when it is above 0. Locale.ROOT keeps a dot as the decimal
                // separator; for example, hr 72.46 at station 3 with no seat gives
                // {"hr":72.5,"profile":"<name>","station":"3"}.
                if(seat > 0)
                    store.triggerChannelEvent(activeId, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\",\"seat\":\"%d\"}", hr, name, station, seat));
                else
                    store.triggerChannelEvent(activeId, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\",\"station\":\"%d\"}", hr, name, station));
            } else {
                store.triggerChannelEvent(activeId, "client-hr", String.format(Locale.ROOT, "{\"hr\":%.1f,\"profile\":\"%s\"}", hr, name));
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        // Resetting to -1 means the next activate will not compare against an old station.
        station = seat = -1;
    }
}
