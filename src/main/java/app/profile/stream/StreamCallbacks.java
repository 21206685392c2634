/*
 * Callbacks for actions on stream items and for delivering a body-analysis result.
 */
package app.profile.stream;

import app.model3.BodyAnalysis;

public interface StreamCallbacks {

    void onStreamAction(String action, String itemId, String contentVerb);
    void onResult(BodyAnalysis history);

}
