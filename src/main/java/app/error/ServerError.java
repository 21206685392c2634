/*
 * Tags an API error as a server error; all four fields pass through unchanged.
 */
package app.error;

public class ServerError extends ApiError {

    public ServerError(String detail, String reason, String value, String detail2) {
        super(detail, reason, value, detail2);
    }

}
