package de.lorletec.ui.base;

/**
 * The answer to an invitation, with the id of what it invites to
 */
public interface TextCallback {

    /**
     * Each value arrives through its own call; nothing here fixes their order or requires both.
     */
    void onAccepted(String value);
    void onDeclined(String value);
}
