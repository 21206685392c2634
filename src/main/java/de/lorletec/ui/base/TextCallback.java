package de.lorletec.ui.base;

/**
 * Used to pass some text as strings
 */
public interface TextCallback {

    /**
     * Each value arrives through its own call; nothing here fixes their order or requires both.
     */
    void onFirst(String value);
    void onSecond(String value);
}
