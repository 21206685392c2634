package app.image;

import bufferedio.ByteSink;
import bufferedio.ByteSource;
import bufferedio.ByteStreams;

import de.lorletec.LorleTecApp;

import okhttp3.E_2;

import streamutil.IoUtils;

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
     * Any existing file is deleted first; if the delete fails, nothing is written. An IOException
     * is printed, not rethrown, so a partial file may remain and the caller cannot tell.
     */
    public static void writeBodyToFile(final E_2 body, final File file) {
        if (body == null || file == null) {
            return;
        }

        if (file.exists()) {
            if (!file.delete()) {
                return;
            }
        }

        ByteSource source = null;
        ByteSink sink = null;
        try {
            sink = ByteStreams.buffer(ByteStreams.sink(file));
            source = body.j();
            sink.writeAll(source);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even when writeAll throws.
            IoUtils.closeQuietly(source);
            IoUtils.closeQuietly(sink);
        }
    }

}
