/*
 * A Gson model wrapping an equipment name string, which is set through the constructor.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

public class Equipment {

    @SerializedName("equipment")
    public String equipment;

    public Equipment(String equipment) {
        this.equipment = equipment;
    }
}
