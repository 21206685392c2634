/*
 * A Gson model of exercise settings: the set count, per-set data, a keiser_device string and the
 * set type. Its constructor fills only sets and set_data.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class representing exercise settings.
 */
public class ExerciseSettings {

    @SerializedName("sets")
    public int sets;

    @SerializedName("set_data")
    public List<SetData> set_data;

    @SerializedName("keiser_device")
    public String keiser_device;

    @SerializedName("set_type")
    public String set_type;

    public ExerciseSettings(int sets, List<SetData> set_data) {
        this.sets = sets;
        this.set_data = set_data;
    }

}
