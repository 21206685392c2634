/*
 * Handles an API failure, given a response id and retry count.
 */
package app.contract;

public interface ApiExceptionHandler {
    void handleApiException(int responseId, final int retryCount);
}
