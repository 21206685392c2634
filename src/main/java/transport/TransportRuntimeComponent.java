/*
 * Abstract dependency graph that exposes the runtime and its SchedulingConfig; closing the
 * component closes that config, and its Builder takes the application context before build.
 */
package transport;

import android.content.Context;

import persistence.SchedulingConfig;

import java.io.Closeable;
import java.io.IOException;

abstract class TransportRuntimeComponent implements Closeable {

    abstract TransportRuntime getTransportRuntime();

    abstract SchedulingConfig getSchedulingConfig();

    @Override
    public void close() throws IOException {
        getSchedulingConfig().close();
    }

    interface Builder {
        Builder setApplicationContext(Context applicationContext);

        /** Build the component. */
        TransportRuntimeComponent build();
    }
}
