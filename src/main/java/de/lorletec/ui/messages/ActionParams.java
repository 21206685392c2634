/*
 * Holds an action name and an id, which Gson serializes under the JSON keys "action" and "id".
 */
package de.lorletec.ui.messages;

import com.google.gson.annotations.SerializedName;

public class ActionParams {
    @SerializedName("action")
    public String action;

    @SerializedName("id")
    public String id;

    public ActionParams(String action, String id) {
        this.action = action;
        this.id = id;
    }
}
