/*
 * Gets an auth string for a channel by POSTing a form body to a fixed endpoint and returning the
 * reply text. The constructor parses the URL and sets up a FormAuthPayload. On each call,
 * authorize fills that payload with the channel and socket ID, builds headers, opens the
 * connection, writes the body, reads the reply and checks its status. Headers from setHeaders
 * apply to every call and override the defaults. I/O errors and statuses other than 200 or 201 are
 * thrown as AuthorizationFailureException.
 */
package pusher.auth;

import com.pusher.client.AuthorizationFailureException;


import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpAuthorizer implements com.pusher.client.Authorizer {
    private final URL endpoint;
    /**
     * Caller headers merged into every request after the defaults.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    /**
     * One payload object is reused; authorize overwrites its channel and socket ID before each
     * body is built.
     */
    private AuthPayload payload = null;

    public HttpAuthorizer(final String endpoint) {
        try {
            this.endpoint = new URL(endpoint);
            payload = new FormAuthPayload();
        } catch (final MalformedURLException e) {
            // A malformed endpoint makes construction throw IllegalArgumentException, wrapping the
            // MalformedURLException.
            throw new IllegalArgumentException("Could not parse authentication end point into a valid URL", e);
        }
    }

    @Override
    public String authorize(final String channelName, final String socketId) {
        try {
            payload.setChannelName(channelName);
            payload.setSocketId(socketId);
            final String outputLine = payload.buildBody();
            HttpURLConnection connection;

            // This local map shadows the field. Defaults go in first, so the later putAll lets
            // caller headers replace them.
            final Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", payload.getContentType());
            headers.put("charset", payload.getEncoding());

            // The HTTPS cast holds because isHttps has confirmed the protocol; either way the
            // result is used as an HttpURLConnection.
            if (isHttps()) {
                connection = (HttpsURLConnection) endpoint.openConnection();
            } else {
                connection = (HttpURLConnection) endpoint.openConnection();
            }
            // Setup connection
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Redirects are not followed, so a 3xx reply fails the status check below.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            // Send headers (headers passed in later overwrite any defaults)
            headers.putAll(this.headers);
            // Put after putAll so callers cannot override it. The length is in bytes of the
            // default charset; "channel_name=a&socket_id=1" gives 26.
            headers.put("Content-Length", "" + Integer.toString(outputLine.getBytes().length));
            for (final String header : headers.keySet()) {
                final String value = headers.get(header);
                connection.setRequestProperty(header, value);
            }

            // Send data
            connection.setUseCaches(false);
            try {
                final DataOutputStream wr = new DataOutputStream(
                        connection.getOutputStream());
                try {
                    // writeBytes sends the low byte of each char, and URL-encoded values are
                    // ASCII, one byte each.
                    wr.writeBytes(outputLine);
                    wr.flush();
                } finally {
                    wr.close();
                }

                // Get response
                final InputStream stream = connection.getInputStream();
                final BufferedReader rd = new BufferedReader(new InputStreamReader(stream));
                String line;
                final StringBuffer response = new StringBuffer();
                try {
                    // Lines are joined without separators, so a multi-line reply loses its line
                    // breaks.
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                } finally {
                    rd.close();
                }

                // Only 200 and 201 count as success; on any other status the read body becomes the
                // exception message.
                final int responseCode = connection.getResponseCode();
                if (responseCode != 200 && responseCode != 201) {
                    throw new AuthorizationFailureException(response.toString());
                }
                return response.toString();
            } finally {
                // Runs on success and on failure, after the body has been read.
                connection.disconnect();
            }
        } catch (final IOException e) {
            // Wraps every I/O failure, including connection errors and error statuses, in
            // AuthorizationFailureException.
            throw new AuthorizationFailureException(e);
        }
    }

    /**
     * java.net.URL stores the protocol in lowercase, so an exact comparison with "https" is
     * enough.
     */
    public Boolean isHttps() {
        return endpoint.getProtocol().equals("https");
    }

    /**
     * Sets headers to be sent along with the POST request that fetches the auth string.
     *
     * @param headers Headers to be sent with every auth request.
     */
    public void setHeaders(final Map<String, String> headers) {
        // Keeps the caller's map itself, so later changes to it affect later requests.
        this.headers = headers;
    }
}
