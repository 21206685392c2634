package de.lorletec.ui.messages;

import B5.c_2;

/**
 * Pairs an action name with the id it applies to.
 */
public class ActionParams {
    @c_2("action")
    public String action;

    @c_2("id")
    public String id;

    public ActionParams(String action, String id) {
        this.action = action;
        this.id = id;
    }
}
