/*
 * Exposes a value taken from the app class and streams an OkHttp response body into a file with
 * Okio, replacing any file already at that path.
 */
package app.image;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import de.lorletec.LorleTecApp;

import okhttp3.ResponseBody;

import files.FileUtils;

import java.io.File;
import java.io.IOException;

public class ResponseFileUtil {

    /**
     * Returns the session token from LorleTecApp, not a directory path.
     */
    public static String getDataDirectory() {
        return LorleTecApp.getSessionToken();
    }

    /**
     * Does nothing when either argument is null, and stops without writing if an existing file
     * cannot be deleted.
     */
    public static void writeBodyToFile(final ResponseBody body, final File file) {
        if (body == null || file == null) {
            return;
        }

        if (file.exists()) {
            if (!file.delete()) {
                return;
            }
        }

        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            source = body.source();
            sink.writeAll(source);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally; source is still null if opening the sink threw.
            FileUtils.closeQuietly(source);
            FileUtils.closeQuietly(sink);
        }
    }

}
