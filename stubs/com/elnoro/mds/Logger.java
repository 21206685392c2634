// Stand-in for Movesense MDS's Logger: the log level of the native SDK, which is not here, so it changes nothing.
package com.elnoro.mds;

public class Logger {

    public static void setLogLevel(LogLevel level) {
    }

    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }
}
