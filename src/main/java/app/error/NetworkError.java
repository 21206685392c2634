/*
 * Tags an API error as a network error; all four fields pass through unchanged.
 */
package app.error;

public class NetworkError extends ApiError {

    public NetworkError(String detail, String reason, String value, String detail2) {
        super(detail, reason, value, detail2);
    }

}
