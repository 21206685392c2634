/*
 * Holds a packet tag in a public message field.
 */
package feedback;

public class MessageHolder {
    public String message;

    public MessageHolder(String packetTag) {
        this.message = packetTag;
    }
}
