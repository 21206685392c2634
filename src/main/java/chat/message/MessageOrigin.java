package chat.message;

/**
 * A flag where a message came from
 */

public enum MessageOrigin {

    /**
     * Declaration order fixes ordinal() and values(), so reordering changes both.
     */
    SENDER,
    OWN,
    SYSTEM
}
