/*
 * A Void-result ResultHolder carrying a final MediaType payload that is fixed at construction
 * alongside the id.
 */
package activity.request;

import app.upload2.MediaType;

import feedback.ResultHolder;

public class UploadRequest extends ResultHolder<Void> {

    public final MediaType payload;

    public UploadRequest(MediaType payload, String id) {
        super(id);
        this.payload = payload;
    }
}
