package de.lorletec.common.model;

/**
 * A button a web page asks the app to show in its toolbar: the event it sends back and its icon.
 */
public class NavigationButton {

    public String event;

    public String icon;
}
