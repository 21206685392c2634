/*
 * Sends a fixed byte array as an OkHttp request body labelled UTF-8 JSON whatever its bytes are;
 * the exact length is reported up front and the whole array is written each time.
 */
package api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ByteArrayRequestBody extends RequestBody {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final byte[] content;

    ByteArrayRequestBody(byte[] content) {
        this.content = content;
    }

    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public MediaType contentType() {
        return JSON_MEDIA_TYPE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws java.io.IOException {
        sink.write(content, 0, content.length);
    }
}
