/*
 * Holds one invitation between an owner and a target, with its status string and related profiles.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class Invitation {

    @SerializedName("_id")
    public String _id;

    @SerializedName("owner")
    public String owner;

    @SerializedName("target")
    public String target;

    @SerializedName("status")
    public String status;

    @SerializedName("references")
    public ProfileRelations references;

    /**
     * Sets only status; every other field stays null until assigned.
     */
    public Invitation(String status) {
        this.status = status;
    }

    /**
     * True only for the exact string "accept"; any other value, or null, gives false.
     */
    public boolean isAccepted() {
        return "accept".equals(status);
    }
}
