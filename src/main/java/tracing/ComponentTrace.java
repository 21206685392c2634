package tracing;

import android.os.Trace;

/**
 * Marks the creation of a named component as a section of the system trace.
 */
final class ComponentTrace {

    private ComponentTrace() {
    }

    static void push(String name) {
        Trace.beginSection(name);
    }

    static void pop() {
        Trace.endSection();
    }
}
