package network;

/**
 * The status code and the body text of an HTTP response.
 */
public class HttpResponse {

    public final int code;

    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
