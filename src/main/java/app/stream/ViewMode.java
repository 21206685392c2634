/*
 * Display modes the stream can be shown in.
 */
package app.stream;

public enum ViewMode {
    standard, photochallenge, details
}
