package listener;

/**
 * Hears how much of a response body has been read; contentLength is -1 when unknown.
 */
public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
