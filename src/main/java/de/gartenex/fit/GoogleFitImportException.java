package de.gartenex.fit;

/**
 * A Google Fit read that failed or timed out, with the reason as its message.
 */
public class GoogleFitImportException extends Exception {
    public GoogleFitImportException(String message) {
        super(message);
    }
}
