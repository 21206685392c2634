/*
 * Takes one message string to show, named as error text.
 */
package app.contract;

public interface MessageSink {
    void showMessage(String errorString);
}
