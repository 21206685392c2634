package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * The connection of a connected sensor; a device without one has disconnected.
 */
public class MdsConnection {
    @SerializedName("Type")
    public String type;

    @SerializedName("UUID")
    public String uuid;

    @Override
    public String toString() {
        return "MdsConnection{type='" + type + "', uuid='" + uuid + "'}";
    }
}
