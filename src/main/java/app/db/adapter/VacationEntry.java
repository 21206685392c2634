package app.db.adapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A profile (id) that the profile profileId blocks.
 */
public class VacationEntry extends BaseModel {

    public String id;

    public String profileId;

    public VacationEntry() {}

    /**
     * Argument order is the blocked profile, then the profile that blocks it.
     */
    public VacationEntry(String id, String profileId) {
        this.id = id;
        this.profileId = profileId;
    }
}
