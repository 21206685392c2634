/*
 * Gson-mapped fitness-point standing: level bounds, shop discount level, gym and global rank, and
 * point count.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class FitpointStatus {
    /**
     * These are primitive ints, so any key missing from the JSON leaves its field at 0.
     */
    @SerializedName("fitpoint_level_min")
    public int fitpoint_level_min;

    @SerializedName("fitpoint_level_max")
    public int fitpoint_level_max;

    @SerializedName("shop_discount_level")
    public int shop_discount_level;

    @SerializedName("fitpoint_gym_position")
    public int fitpoint_gym_position;

    @SerializedName("fitpoint_global_position")
    public int fitpoint_global_position;

    @SerializedName("fitpoint_number")
    public int fitpoint_number;
}
