/*
 * Empty final class that declares no members.
 */
package app.stream;

public final class StreamConstants {}
