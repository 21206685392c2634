package app.contract;

/**
 * Selection works by integer index; handleSelection receives a WebBridge and a string.
 */
public interface SelectionListener {
    void select(int i);

    void deselect(int i);

    boolean handleSelection(WebBridge webBridge, String str);
}
