/*
 * Extends BaseStatusStrModel with the list of completed week/day entries read from the completed
 * key.
 */
package workout.model;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import java.util.List;

public class ProgressStatus extends BaseStatusStrModel {

    @SerializedName("completed")
    public List<CompletedDay> completed;
}
