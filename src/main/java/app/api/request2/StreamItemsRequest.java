package app.api.request2;

import de.lorletec.ui.home.model.StreamItem;

import feedback.ResultHolder;

import java.util.List;

/**
 * Holds a StreamItem list; hash code and url are passed on unchanged.
 */
public class StreamItemsRequest extends ResultHolder<List<StreamItem>> {

    public StreamItemsRequest(int hashCode, String url) {
        super(hashCode, url);
    }
}
