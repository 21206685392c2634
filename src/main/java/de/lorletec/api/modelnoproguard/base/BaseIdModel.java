package de.lorletec.api.modelnoproguard.base;

import com.google.gson.annotations.SerializedName;

/**
 * A backend object known by its id alone; the models with more fields extend it.
 */
public class BaseIdModel {

    @SerializedName("_id")
    public String _id;

    public BaseIdModel() {
    }

    public BaseIdModel(String id) {
        this._id = id;
    }

    public String getId() {
        return _id;
    }
}
