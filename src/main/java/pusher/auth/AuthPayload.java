package pusher.auth;

/**
 * Abstract of the Payload that can be sent in an auth request.
 */
public abstract class AuthPayload {

    /**
     * Both start null; HttpAuthorizer sets them on every authorize call before buildBody reads
     * them. This lets one payload instance be reused across requests.
     */
    private String socketId;
    private String channelName;

    /**
     * @return Auth Payload body
     */
    public abstract String buildBody();

    /**
     * @return Encoding for the payload.
     */
    public abstract String getEncoding();

    /**
     * @return Content type of the payload.
     */
    public abstract String getContentType();

    /**
     * @return The channel name that is to be authorised.
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * @return The socket ID associated with the channel.
     */
    public String getSocketId() {
        return socketId;
    }

    /**
     * @param channelName The channel name that is to be authorised.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * @param socketId The socket ID associated with the channel.
     */
    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }
}
