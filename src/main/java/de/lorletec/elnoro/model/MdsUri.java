package de.lorletec.elnoro.model;

import com.google.gson.annotations.SerializedName;

/**
 * The contract of an MDS event listener subscription: the URI to listen to.
 */
public class MdsUri {
    @SerializedName("Uri")
    public final String uri;

    public MdsUri(String uri) {
        this.uri = uri;
    }
}
