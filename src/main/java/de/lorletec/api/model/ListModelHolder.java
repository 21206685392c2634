package de.lorletec.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a list that is stored as one JSON column (ListModelConverter).
 */
public class ListModelHolder<T> {

    @SerializedName("list")
    public List<T> list;

    public ListModelHolder(List<T> list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
