package app.api.request2;

import de.lorletec.core.model.media.Avatar;

import feedback.ResultHolder;

/**
 * Holds an Avatar result; the url is the only constructor argument.
 */
public class AvatarRequest extends ResultHolder<Avatar> {
    public AvatarRequest(String url) {
        super(url);
    }
}
