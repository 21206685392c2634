/*
 * Holds a single Media result for a request identified by tag.
 */
package app.media.requests;

import de.lorletec.core.model.media.Media;
import feedback.ResultHolder;

public class SingleMediaRequest extends ResultHolder<Media> {
    public SingleMediaRequest(String tag) {
        super(tag);
    }
}
