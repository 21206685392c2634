/*
 * Builds the form-encoded body of a channel auth request from the channel name, the socket ID and
 * any extra parameters. Values are URL-encoded as UTF-8.
 */
package pusher.auth;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Auth payload sent as a form-urlencoded body.
 */
public class FormAuthPayload extends AuthPayload {

    /**
     * Extra pairs are appended after socket_id in HashMap iteration order; keys are written as
     * they are and only values are encoded.
     */
    private Map<String, String> extraParams = new HashMap<String, String>();

    @Override
    public String buildBody() {
        final StringBuffer sb = new StringBuffer();
        try {
            sb.append("channel_name=");
            // URLEncoder turns a space into "+", so channel "a b" becomes channel_name=a+b.
            sb.append(URLEncoder.encode(getChannelName(), getEncoding()));
            sb.append("&socket_id=");
            sb.append(URLEncoder.encode(getSocketId(), getEncoding()));
            for (final String key : extraParams.keySet()) {
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode(extraParams.get(key), getEncoding()));
            }
        } catch (final UnsupportedEncodingException e) {
            // The stack trace is printed, and the body built so far is still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public String getEncoding() {
        return "UTF-8";
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }
}
