/*
 * Plain data holder for the room, user, token and region of a call.
 */
package app.webrtc.signaling;

public class CallInfo {
    public String roomId;
    public String userId;
    public String token;
    public String region;
}
