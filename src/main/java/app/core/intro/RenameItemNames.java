/*
 * Gson-mapped replacement labels for the class booking and class schedule items.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class RenameItemNames {
    @SerializedName("class_booking")
    public String class_booking;
    @SerializedName("my_class_schedule")
    public String my_class_schedule;
}
