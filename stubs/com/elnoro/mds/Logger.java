// Stand-in for Movesense MDS's Logger: the log settings of the native SDK, which is not here, so they change nothing.
package com.elnoro.mds;

public class Logger {

    public static void setLogLevel(LogLevel level) {
    }

    public static void setPipeToOSLoggingEnabled(boolean enabled) {
    }

    public enum LogLevel {
        ERROR
    }
}
