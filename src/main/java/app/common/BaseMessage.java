package app.common;

/**
 * Base of the bus messages: message is the tag that tells which request a message answers.
 */
public class BaseMessage {

    public String message;
}
