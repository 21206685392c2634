/*
 * Receives livestream events: session start and disconnect, batches of heart-rate events, an
 * average heart rate and user updates.
 */
package hr.velraria;

import de.lorletec.common.model.LivestreamUsersEvent;
import de.lorletec.common.model.LivestreamsHrEvent;

import java.util.List;

public interface LivestreamListener {
    void onAverageHr(float f);

    void onDisconnected();

    void onHrBatch(List<LivestreamsHrEvent> list);

    void onStart();

    void onUserUpdate(LivestreamUsersEvent livestreamUsersEvent);
}
